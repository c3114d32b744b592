package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (not the real library): showUser signs in with the local
 * account (see ShareSDK) and share only reports completion; the listener is called at once.
 */
public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db = new PlatformDb();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        String user = ShareSDK.account();
        db = new PlatformDb(name + "_" + user, user);
        HashMap<String, Object> info = new HashMap<>();
        info.put("id", db.getUserId());
        info.put("nickname", db.getUserName());
        listener.onComplete(this, ACTION_USER_INFOR, info);
    }

    public void share(ShareParams params) {
        listener.onComplete(this, ACTION_SHARE, params);
    }

    /** What is shared: title, text and link. */
    public static class ShareParams extends HashMap<String, Object> {
        public void setTitle(String title) {
            put("title", title);
        }

        public void setText(String text) {
            put("text", text);
        }

        public void setUrl(String url) {
            put("url", url);
        }
    }
}
