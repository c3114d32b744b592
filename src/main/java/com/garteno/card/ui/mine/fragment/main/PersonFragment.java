/*
 * Shows the signed-in user's profile tab and sends taps on its rows to other screens. Each time
 * the fragment resumes, getUserInfo posts the stored user id to Http.GetUserInfo with no progress
 * dialog and no error toast. A usable reply is saved through Utils.setUser and then drawn into the
 * head image and the text views. onViewClicked maps each bound row id to an activity, a web page
 * or a confirmation dialog, and logout clears the stored user before moving to LoginActivity. The
 * ButterKnife bindings made in onCreateView are released in onDestroyView, so the bound views may
 * be touched only between those two calls.
 */
package com.garteno.card.ui.mine.fragment.main;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garteno.card.R;
import com.garteno.card.entity.UserDataBean;
import com.garteno.card.jpush.AliasUtils;
import com.garteno.card.ui.mine.activity.login.ForgetPwdActivity;
import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.garteno.card.ui.mine.activity.login.PhoneActivity;
import com.garteno.card.ui.mine.activity.person.EditPersonActivity;
import com.garteno.card.ui.mine.activity.person.IntegralActivity;
import com.garteno.card.ui.mine.activity.person.MessageActivity;
import com.garteno.card.ui.mine.activity.person.MyAddressActivity;
import com.garteno.card.ui.mine.activity.person.MyDayActivity;
import com.garteno.card.ui.mine.activity.shop.OrderActivity;
import com.garteno.card.uitl.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.ui.Hybrid.WebActivity;
import com.qinq.library.widget.dialog.SureDialog;

import java.util.HashMap;

public class PersonFragment extends BaseFragment {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.ll_pass)
    LinearLayout llPass;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_us)
    LinearLayout llUs;
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    Unbinder unbinder;
    @BindView(R.id.ll_rec_code)
    LinearLayout llRecCode;
    @BindView(R.id.tv_recommend_code)
    TextView tv_recommend_code;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_person;
    }


    @Override
    public void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is fetched again on every resume rather than once in initView, so the header
        // matches the server's current record each time this tab returns to the foreground,
        // including after a screen opened from here closes.
        getUserInfo();
    }
    //获取个人信息
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The request carries only the id that Utils.getUserId returns, under the key "id".
        map.put("id",Utils.getUserId());
        HttpCall.post()
                .setContext(mContext)
                .setParams(map)
                .setUnShowDialog()
                .setUnShowToast()
                .setUrl(Http.GetUserInfo)
                .build()
                .call(new HttpCallBack<UserDataBean>() {
                    @Override
                    public void successfull(String response, int id, UserDataBean bean) {
                        //更新个人信息
                      if (bean.getData() != null && Utils.isLogin() && isAdded()){
                          // The record is stored through Utils.setUser before the views are
                          // filled. Null data, or a reply that comes after logout or after this
                          // tab has gone, leaves both the stored user and the views unchanged.
                          Utils.setUser(bean.getData());
                          // Glide shows R.drawable.error_head in place of the head image when the
                          // URL fails to load.
                          Glide.with(mContext)
                            .load(bean.getData().getHeadImgUrlPath())
                            .error(R.drawable.error_head)
                            .into(imgHead);
                          tvName.setText(bean.getData().getNickName());
                          tvMark.setText(bean.getData().getSignature());
                          // The level is appended to a fixed prefix, so a level of 3 shows as
                          // "VIP3".
                          tvVip.setText("VIP"+bean.getData().getLevel());
                          tv_recommend_code.setText(bean.getData().getRecommend());
                      }
                    }

                    // A failed request is ignored: setUnShowToast was set, so no message appears
                    // and the header keeps whatever it showed before.
                    @Override
                    public void defeated(UserDataBean bean, Exception e, int id) {

                    }
                }, UserDataBean.class);
    }


    @Override
    public void bindEvent() {

    }

    /**
     * One handler serves every id listed here; a view whose id is not in this list never reaches
     * the switch.
     */
    @OnClick({R.id.img_head, R.id.ll_msg, R.id.ll_my_day,R.id.ll_phone, R.id.ll_address, R.id.ll_jifen, R.id.ll_order, R.id.ll_pass, R.id.ll_update, R.id.ll_us,R.id.ll_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                skipAct(EditPersonActivity.class);
                break;
            case R.id.ll_msg:
                skipAct(MessageActivity.class);
                break;
            case R.id.ll_my_day:
                skipAct(MyDayActivity.class);
                break;
            case R.id.ll_address:
                skipAct(MyAddressActivity.class);
                break;
            case R.id.ll_jifen:
                skipAct(IntegralActivity.class);
                break;
            case R.id.ll_order:
                skipAct(OrderActivity.class);
                break;
            case R.id.ll_pass:
                // ForgetPwdActivity receives the current user id under the key "id", the same key
                // getUserInfo sends to the server.
                Bundle bundle=new Bundle();
                bundle.putString("id",Utils.getUserId());
                skipAct(ForgetPwdActivity.class,bundle);
                break;
            case R.id.ll_phone:
                skipAct(PhoneActivity.class);
                break;
            case R.id.ll_update:
                SureDialog updateDialog = new SureDialog(mContext);
                updateDialog.setMessage("发现有新的版本，是否打开网页进行更新？");
                updateDialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {

                    }
                });
                updateDialog.show();
                break;
            case R.id.ll_us:
                // Opens Http.FullText with the query "code=1" appended inside WebActivity, titled
                // by the third argument.
                WebActivity.start(mContext,Http.FullText + "?code=1", "关于我们");
                break;
            case R.id.ll_out:
                SureDialog sureDialog = new SureDialog(mContext);
                sureDialog.setMessage("是否退出登陆？");
                sureDialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The stored user is removed first, then the push alias is dropped and the
                        // login screen opened. Calling finish on mContext closes the host
                        // activity, so Back from the login screen does not return to this tab.
                        Utils.removUser();
                        AliasUtils.getInstance(mContext).unRegisterAlias(Utils.getUserId());
                        skipAct(LoginActivity.class);
                        mContext.finish();
                    }
                });
                sureDialog.show();
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bound fields stay null until ButterKnife.bind runs on the view that
        // super.onCreateView returns; the Unbinder is kept so that onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the layout is destroyed; the fields must not be used again
        // until onCreateView binds a new view.
        unbinder.unbind();
    }

}
