/*
 * Collects a free-text review for one order item and posts it to the comment endpoint. The three
 * ids arrive as intent extras, which initView stores in fields, so they are set before the commit
 * button can be pressed. The button handler calls commit, which checks the text and sends the ids
 * with the member id and the text. The screen closes once the server reports success.
 */
package com.garteno.card.ui.mine.activity.shop;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.VerifyUtil;

import java.util.HashMap;

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private String oneId;
    private String twoId;
    private String itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_evaluate);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("订单评价");
        setBack();

        // getExtras() is used directly, so the launching intent must carry a bundle. A missing key
        // just leaves the matching id field null.
        oneId = getIntent().getExtras().getString("oneId");
        twoId = getIntent().getExtras().getString("twoId");
        itemId = getIntent().getExtras().getString("itemId");
    }

    /**
     * 提交评价内容
     */
    private void commit() {
        String content = etContent.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty and shows the
        // prompt instead of sending a request.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评价内容");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("memberId", Utils.getUserId());
            params.put("oneId", oneId);
            params.put("twoId", twoId);
            params.put("itemId", itemId);
            params.put("content", content);
            HttpCall.post().setContext(mContext).setParams(params)
                    .setUrl(Http.AddComment).build()
                    .call(new HttpCallBack<BaseBean>() {
                        @Override
                        public void successfull(String result, int id, BaseBean baseBean) {
                            showToast("评价成功");
                            // The screen closes only on success, so after a failed request the
                            // typed text stays on screen and the user can press commit again.
                            finish();
                        }

                        @Override
                        public void defeated(BaseBean bean, Exception e, int id) {

                        }
                    }, BaseBean.class);
        }
    }

    @Override
    public void bindEvent() {
        // Content reaches commit only through this field, so whatever restriction noEmoji places
        // on the input also applies to the posted text.
        VerifyUtil.noEmoji(etContent);
    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        commit();
    }
}
