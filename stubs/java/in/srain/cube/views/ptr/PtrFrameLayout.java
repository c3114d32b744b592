/*
 * Turns vertical drags on its first child into a pull-down refresh or a pull-up load-more:
 * onInterceptTouchEvent records the press, and startDrag takes over a move that is mainly
 * vertical, past the touch slop, made while a handler is set, status is IDLE and the content is at
 * that end. onTouchEvent then shifts the view by the drag divided by resistance, clamped to the
 * drag's direction, and setOffset places the header above and the footer below the content and
 * picks their texts. Reaching the trigger, which is headerHeight times the ratio (60dp × 1.2 =
 * 72dp by default), calls begin on release, or at once with pullToRefresh; begin sets status and
 * calls the handler, while a shorter drag animates back to 0. Until refreshComplete returns status
 * to IDLE, no new drag or autoRefresh starts.
 */
package in.srain.cube.views.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the PtrFrameLayout of the pull-to-refresh fork the app was built on (not served;
 * ultra-ptr 1.0.11 has neither Mode nor load-more). Holds one content view from the layout:
 * pulled down at its top it refreshes, pulled up at its end it loads more (as the Mode allows),
 * calling the PtrDefaultHandler2; refreshComplete() closes the header or footer again.
 */
public class PtrFrameLayout extends FrameLayout {

    public enum Mode {NONE, REFRESH, LOAD_MORE, BOTH}

    private static final int IDLE = 0, REFRESHING = 1, LOADING_MORE = 2;

    private final int headerHeight;
    private final int touchSlop;
    private final TextView header;
    private final TextView footer;
    private View content;
    private Mode mode = Mode.BOTH;
    private PtrDefaultHandler2 ptrHandler;
    private int status = IDLE;
    private float resistance = 1.7f;
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    private int durationToClose = 200;
    private int durationToCloseHeader = 1000;
    private boolean pullToRefresh;
    private boolean keepHeaderWhenRefresh = true;
    private float downX, downY;
    private boolean dragging, draggingDown;
    private int offset;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = indicator();
        footer = indicator();
    }

    private TextView indicator() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(13);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.BOTTOM));
        setOffset(0);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPtrHandler(PtrDefaultHandler2 ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        ratioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        durationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    /** true: refreshes as soon as pulled far enough, without waiting for the release. */
    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keepHeaderWhenRefresh) {
        this.keepHeaderWhenRefresh = keepHeaderWhenRefresh;
    }

    /** Opens the header and starts refreshing at once. */
    public void autoRefresh() {
        if (status == IDLE && ptrHandler != null && (mode == Mode.REFRESH || mode == Mode.BOTH)) {
            begin(REFRESHING);
        }
    }

    /** Ends the refresh or the load-more and closes the header or footer. */
    public final void refreshComplete() {
        if (status != IDLE) {
            status = IDLE;
            onRefreshComplete();
            animateTo(0, durationToCloseHeader);
        }
    }

    /** Called when a refresh or load-more has ended. */
    protected void onRefreshComplete() {
    }

    /** The header's text for this state. */
    protected CharSequence headerText(String state) {
        return state;
    }

    private int trigger() {
        return (int) (headerHeight * ratioOfHeaderHeightToRefresh);
    }

    private void begin(int newStatus) {
        status = newStatus;
        int open = newStatus == REFRESHING ? headerHeight : -headerHeight;
        animateTo(keepHeaderWhenRefresh ? open : 0, durationToClose);
        if (newStatus == REFRESHING) {
            ptrHandler.onRefreshBegin(this);
        } else {
            ptrHandler.onLoadMoreBegin(this);
        }
    }

    private void animateTo(int target, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(int offset) {
        this.offset = offset;
        content.setTranslationY(offset);
        header.setTranslationY(offset - headerHeight);
        footer.setTranslationY(offset + headerHeight);
        header.setText(headerText(status == REFRESHING ? "正在刷新..." : offset >= trigger() ? "释放立即刷新" : "下拉刷新"));
        footer.setText(status == LOADING_MORE ? "正在加载..." : -offset >= trigger() ? "释放加载更多" : "上拉加载更多");
    }

    /** Starts a drag when the move is mainly vertical, past the slop, and the content is at that end. */
    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (ptrHandler == null || status != IDLE || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return false;
        }
        draggingDown = dy > 0;
        dragging = draggingDown
                ? (mode == Mode.REFRESH || mode == Mode.BOTH) && ptrHandler.checkCanDoRefresh(this, content, header)
                : (mode == Mode.LOAD_MORE || mode == Mode.BOTH) && !content.canScrollVertically(1);
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || startDrag(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    float pulled = (ev.getY() - downY) / resistance;
                    setOffset((int) (draggingDown ? Math.max(0, pulled) : Math.min(0, pulled)));
                    if (pullToRefresh && Math.abs(offset) >= trigger()) {
                        dragging = false;
                        begin(draggingDown ? REFRESHING : LOADING_MORE);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (Math.abs(offset) >= trigger()) {
                        begin(draggingDown ? REFRESHING : LOADING_MORE);
                    } else {
                        animateTo(0, durationToClose);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
