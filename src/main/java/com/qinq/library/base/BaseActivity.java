/*
 * Base class for screens. setContentView inflates the subclass layout inside base_activity beneath
 * a hidden shared title bar, installs that as the window content, and binds ButterKnife fields.
 * onPostCreate then calls initView and bindEvent, but only if setContentView ran. The title
 * helpers look for the control in the page layout first and otherwise reveal the shared bar. Each
 * instance registers with ActivityPageManager in onCreate and is removed in onDestroy, after its
 * loading dialog is dismissed.
 */
package com.qinq.library.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.card.R;
import com.qinq.library.common.ActivityPageManager;
import com.qinq.library.util.ToastUtils;

import butterknife.ButterKnife;

/**
 * 页面基类：内容放在标题栏（base_title_bar）下方，setContentView 后绑定控件，
 * onCreate 结束后依次调用 initView、bindEvent
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseActivity mContext;
    /** 整个页面的根布局（标题栏 + 内容） */
    protected View mContentView;
    private ViewGroup mContent;
    private View mTitleBar;
    private ProgressDialog mLoadingDialog;

    public abstract void initView();

    public abstract void bindEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityPageManager.getInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent; it is attached to the window by super.setContentView below.
        mContentView = getLayoutInflater().inflate(R.layout.base_activity, null);
        mContent = mContentView.findViewById(R.id.base_content);
        getLayoutInflater().inflate(layoutResID, mContent);
        mTitleBar = mContentView.findViewById(R.id.ll_tittle);
        // Hidden until a title helper needs it, so a page that never sets a title shows no bar.
        mTitleBar.setVisibility(View.GONE);
        super.setContentView(mContentView);
        // Runs after the window content is set, so ButterKnife can find the page's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 子类在 onCreate 里 setContentView（及 ButterKnife.bind）之后才初始化
        if (mContentView != null) {
            initView();
            bindEvent();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity is torn down.
        hideLoadingDialog();
        ActivityPageManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 标题栏控件：页面布局自带的优先，否则用上方的标题栏并显示它
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T titleView(int id) {
        // Example: setTitle on a page whose own layout has tv_title_name fills that view and
        // leaves the shared bar hidden. Without one, the shared bar is shown and its tv_title_name
        // is used. The id must exist in one of the two, or the setVisibility call below throws
        // NullPointerException.
        View view = mContent.findViewById(id);
        if (view == null) {
            mTitleBar.setVisibility(View.VISIBLE);
            view = mTitleBar.findViewById(id);
        }
        view.setVisibility(View.VISIBLE);
        return (T) view;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Before setContentView there is no title view, so only the framework title is updated.
        if (mContentView != null) {
            TextView tvTitle = titleView(R.id.tv_title_name);
            tvTitle.setText(title);
        }
    }

    /**
     * 显示返回键，点击关闭页面
     */
    public void setBack() {
        // Each call replaces the back button's click listener.
        titleView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setRight(String text, View.OnClickListener listener) {
        TextView tvRight = titleView(R.id.tv_right);
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
    }

    public void setRight(Drawable drawable, View.OnClickListener listener) {
        ImageView ivRight = titleView(R.id.iv_search);
        ivRight.setImageDrawable(drawable);
        ivRight.setOnClickListener(listener);
    }

    /**
     * 隐藏标题栏
     */
    public void hideAction() {
        // Hides the page's own ll_tittle if its layout has one; otherwise hides the shared bar.
        View titleBar = mContent.findViewById(R.id.ll_tittle);
        (titleBar != null ? titleBar : mTitleBar).setVisibility(View.GONE);
    }

    /**
     * 收起软键盘
     */
    public void hideInput() {
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to close the keyboard with, so nothing
        // happens.
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void skipAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void skipActForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    public void showLoadingDialog() {
        // No dialog is shown on an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        // Created on first use and reused for later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
