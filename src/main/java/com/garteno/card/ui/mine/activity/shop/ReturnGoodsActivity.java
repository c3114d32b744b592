/*
 * Lets the user type a reason for returning an order's goods and submit it. The order id comes
 * from the launching intent's "orderId" extra and is posted to the return endpoint along with the
 * trimmed reason. A successful reply closes the screen.
 */
package com.garteno.card.ui.mine.activity.shop;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.card.R;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.HashMap;

public class ReturnGoodsActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_return_goods);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Reads the order id once, so every later submit sends this same id.
        orderId = getIntent().getExtras().getString("orderId");
        setBack();
        setTitle("退货申请");
    }

    @Override
    public void bindEvent() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        commit();
    }

    private void commit() {
        // Trimming makes a reason made only of spaces count as empty, so the request is not sent.
        String content = etContent.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            showToast("请输入退款理由");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The server takes the order under the key "id" and the text under "returnReason".
        params.put("id", orderId);
        params.put("returnReason", content);

        HttpCall.post()
                .setContext(this)
                .setParams(params)
                .setUrl(Http.ReturnGoods)
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean baseBean) {
                // Only a successful reply leaves the screen.
                finish();
            }

            @Override
            public void defeated(BaseBean baseBean, Exception e, int id) {

            }
        }, BaseBean.class);
    }
}
