/*
 * Base class for fragments. onCreateView inflates the layout from onSetLayoutId without attaching
 * it and binds ButterKnife fields to it; onViewCreated then calls initView and bindEvent. Toast
 * and navigation calls are forwarded to the hosting activity captured in onAttach.
 */
package com.qinq.library.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载 onSetLayoutId 的布局并绑定控件，视图创建后依次调用 initView、bindEvent
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity mContext;

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mContext = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(onSetLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindEvent();
    }

    public void showToast(String msg) {
        mContext.showToast(msg);
    }

    public void skipAct(Class<?> cls) {
        mContext.skipAct(cls);
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        mContext.skipAct(cls, bundle);
    }
}
