package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb (not the real library): the signed-in account of a
 * platform; the stand-in knows no icon or gender, so those are empty.
 */
public class PlatformDb {
    private final String userId;
    private final String userName;

    PlatformDb() {
        this(null, null);
    }

    PlatformDb(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return "";
    }

    public String getUserGender() {
        return "";
    }
}
