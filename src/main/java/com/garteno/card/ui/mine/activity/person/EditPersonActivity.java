/*
 * Lets the signed-in user edit nickname, signature, sex and avatar, then sends them with an
 * optional image file to the member-update endpoint. initView fills the form from the locally
 * stored user. Tapping the avatar opens an image selector whose result arrives in onActivityResult
 * and sets headPath. The commit button reads the form into fields before commit builds the
 * request, and the avatar file is attached only once a new image has been chosen.
 */
package com.garteno.card.ui.mine.activity.person;

import com.garteno.card.http.Http;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.entity.UserDataBean;
import com.garteno.card.uitl.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class EditPersonActivity extends BaseActivity {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_man)
    RadioButton rvMan;
    @BindView(R.id.rv_women)
    RadioButton rvWomen;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * "1" for man, "2" for woman, the same values initView reads.
     */
    private String sex;
    private String nickName;
    private String signature;
    /**
     * Local path of a newly picked avatar; null until an image is selected.
     */
    private String headPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_person);
    }

    @Override
    public void initView() {
        setTitle("个人信息");
        setBack();

        UserDataBean.UserBean user = Utils.getUser();
        etName.setText(user.getNickName());
        etContent.setText(user.getSignature());
        // Any sex value other than "1", null included, checks the woman button.
        if ("1".equals(user.getSex())) {
            rvMan.setChecked(true);
        } else {
            rvWomen.setChecked(true);
        }

        // Falls back to the error_head drawable when the stored avatar URL fails to load.
        Glide.with(mContext)
                .load(user.getHeadImgUrlPath())
                .error(R.drawable.error_head)
                .into(imgHead);

    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.img_head, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                // Request code 2 ties this picker to the check in onActivityResult.
                MultiImageSelector.create(mContext)
                        .showCamera(true)
                        .count(1)
                        .single()
                        .multi()
                        .start(mContext, 2);
                break;
            case R.id.btn_commit:
                nickName = etName.getText().toString().trim();
                signature = etContent.getText().toString().trim();
                // Sex defaults to "1" and becomes "2" only when the woman button is checked, so it
                // is always sent.
                sex = "1";
                if (rvWomen.isChecked()) {
                    sex = "2";
                }
                commit();
                break;
        }
    }


    private void commit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", Utils.getUserId());
        // Empty fields are left out of the request instead of being sent as empty strings.
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(signature)) {
            params.put("signature", signature);
        }
        HashMap<String, File> fileParams = new HashMap<>();
        if (!TextUtils.isEmpty(headPath)) {
            // Uploaded under the part name headImgUrlPath; without a new pick no file is attached.
            fileParams.put("headImgUrlPath", new File(headPath)) ;
        }

        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setFile(fileParams)
                .setUrl(Http.UpdateMember)
                .build()
                .call(new HttpCallBack<BaseBean>() {

                    @Override
                    public void successfull(String response, int id, BaseBean bean) {
                        showToast("修改成功");
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, which leaves headPath and the shown
        // avatar unchanged.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            // Only the first path is used, since the picker was asked for one image.
            if (paths.size() > 0) {
                headPath = paths.get(0);

                Glide.with(mContext)
                        .load(headPath)
                        .into(imgHead);
            }
        }
    }
}
