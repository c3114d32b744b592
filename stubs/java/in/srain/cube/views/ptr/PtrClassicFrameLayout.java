package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the PtrClassicFrameLayout of the pull-to-refresh fork the app was built on (see
 * PtrFrameLayout): its header also tells when the related object's list was last refreshed.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private static final Map<String, Long> LAST_UPDATE = new HashMap<>();
    private String lastUpdateKey;

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The last-update time is kept per class of this object (a screen or fragment). */
    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateKey = object.getClass().getName();
    }

    @Override
    protected void onRefreshComplete() {
        if (lastUpdateKey != null) {
            LAST_UPDATE.put(lastUpdateKey, System.currentTimeMillis());
        }
    }

    @Override
    protected CharSequence headerText(String state) {
        Long time = LAST_UPDATE.get(lastUpdateKey);
        return time == null ? state : state + "\n上次更新 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }
}
