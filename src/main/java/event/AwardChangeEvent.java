/*
 * Immutable pair of a post id and its new like count, both kept as the strings passed in.
 */
package event;

/**
 * 帖子点赞数变化
 */
public class AwardChangeEvent {
    private String likeCount;
    private String id;

    public AwardChangeEvent(String likeCount, String id) {
        this.likeCount = likeCount;
        this.id = id;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getId() {
        return id;
    }
}
