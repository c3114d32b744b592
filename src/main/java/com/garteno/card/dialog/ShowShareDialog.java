/*
 * A bottom sheet dialog that shares a title, text and link to one of three platforms through
 * ShareSDK and reports each outcome with a toast. The setters only store values, and share reads
 * them when a platform button is tapped, so they must be called before the user taps. Every
 * button, cancel included, dismisses the dialog after any share call has been issued. Results come
 * back through the platform listener methods on this object. A successful share also posts the
 * info id and the user id to the server when an info id was set, and the reply is ignored.
 */
package com.garteno.card.dialog;

import com.garteno.card.http.Http;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garteno.card.R;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.ToastUtils;

import java.util.HashMap;

/**
 * 分享弹窗：标题、内容、链接分享到所选平台；设置了资讯id时，分享成功后通知服务器
 */
public class ShowShareDialog extends Dialog implements View.OnClickListener, PlatformActionListener {
    /**
     * Kept for the toasts and the HTTP request made in the share callbacks, which may arrive after
     * the dialog has been dismissed.
     */
    private Context mContext;
    private String title;
    private String info;
    private String infoId;
    private String url;

    public ShowShareDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Removing the decor padding lets the full-width layout reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(dialogView);
        dialogView.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_share_weibo).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Overrides Dialog.setTitle without calling it, so no window title appears; a null title
     * throws NullPointerException at toString.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title.toString();
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The cancel button has no case and only reaches the dismiss call below.
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                share(Wechat.NAME);
                break;
            case R.id.tv_share_qq:
                share(QQ.NAME);
                break;
            case R.id.tv_share_weibo:
                share(SinaWeibo.NAME);
                break;
        }
        dismiss();
    }

    private void share(String name) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(info);
        sp.setUrl(url);
        Platform platform = ShareSDK.getPlatform(name);
        // The listener is set before share so that the result callbacks reach this dialog.
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        ToastUtils.show(mContext, "分享成功");
        // With a null or empty info id, the share is only acknowledged by the toast.
        if (TextUtils.isEmpty(infoId)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("informationId", infoId);
        params.put("memberId", Utils.getUserId());
        // Both callbacks are empty, so a failed report is neither retried nor shown to the user.
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.ShareSuccess).build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successfull(String response, int id, BaseBean bean) {

                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        ToastUtils.show(mContext, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.show(mContext, "取消分享");
    }
}
