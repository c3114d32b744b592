/*
 * Lets the user submit an error report about one card: text content plus an optional single image,
 * sent with the user id and the card id from the launching intent. Tapping the image slot opens an
 * image selector with request code 2. onActivityResult stores the chosen path and previews it in
 * the image view, and commit later attaches that path as a file part. On success the screen shows
 * a toast and closes; a failed request leaves the screen as it is.
 */
package com.garteno.card.ui.mine.activity.tool;

import com.garteno.card.http.Http;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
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

public class ErrorActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Taken from the launching intent, which must carry a "cardId" extra for the report to name a
     * card.
     */
    private String cardId;
    /**
     * Local path of the picked image. It stays null until a selection returns, and in that case
     * the report is sent without a file.
     */
    private String imgUrlPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_error);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("报错");

        cardId = getIntent().getExtras().getString("cardId");
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.btn_commit, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commit();
                break;
            case R.id.img_add:
                // Request code 2 must match the check in onActivityResult, and count(1) limits the
                // pick to one image.
                MultiImageSelector.create(mContext)
                        .showCamera(true)
                        .count(1)
                        .single()
                        .multi()
                        .start(mContext, 2);
                break;
            default:
                break;
        }
    }

    private void commit() {
        String msgContent = etContent.getText().toString().trim();
        // Input made only of whitespace is trimmed to empty and rejected before any request is
        // built.
        if (TextUtils.isEmpty(msgContent)) {
            showToast("内容不能为空");
        } else {

            HashMap<String, String> params = new HashMap<>();
            params.put("memberId", Utils.getUserId());
            params.put("cardId", cardId);
            params.put("msgContent", msgContent);

            HashMap<String, File> fileParams = new HashMap<>();
            // When no image was chosen, the file map stays empty and the post carries only the
            // text fields.
            if (!TextUtils.isEmpty(imgUrlPath)) {
                fileParams.put("imgUrlPath", new File(imgUrlPath));
            }

            HttpCall.post().setContext(mContext)
                    .setParams(params)
                    .setFile(fileParams)
                    .setUrl(Http.InsertError)
                    .build().call(new HttpCallBack<BaseBean>() {
                @Override
                public void successfull(String response, int id, BaseBean bean) {
                    showToast("提交成功");
                    finish();
                }

                // Empty on failure: no message is shown and the screen stays open, so the user can
                // submit again.
                @Override
                public void defeated(BaseBean bean, Exception e, int id) {

                }
            }, BaseBean.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // Only the first returned path is used. An empty list keeps any image chosen earlier.
            if (path.size()>0) {
                imgUrlPath = path.get(0);
                Glide.with(mContext).load(path.get(0)).into(imgAdd);
            }
        }
    }
}
