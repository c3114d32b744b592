/*
 * Lists the member's saved addresses and lets the user add a new one. The list is reloaded from
 * the server in every onResume, so coming back from AddAddressActivity shows the new entry. When
 * started with int extra "type" set to 1, tapping an address returns it to the caller and closes
 * the screen; otherwise taps do nothing.
 */
package com.garteno.card.ui.mine.activity.person;

import com.garteno.card.http.Http;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.AddressManageAdapter;
import com.garteno.card.entity.AddressDataBean;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地址管理
 */
public class MyAddressActivity extends BaseActivity {
    private static final String TAG = "【AddressManageActivity】";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_adr)
    TextView tvAddAdr;
    AddressManageAdapter adapter;
    /**
     * Shared with the adapter and replaced in full on each successful load.
     */
    private List<AddressDataBean.AddressBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_address_manage);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        setBack();
        tvTitleName.setVisibility(View.VISIBLE);
        tvTitleName.setText("我的地址");
        initAdapter();

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initAdapter() {
        adapter = new AddressManageAdapter(mContext, list, R.layout.item_address_manage);
        // A GridLayoutManager with one column extends LinearLayoutManager and lays the items out
        // as a single vertical list.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // type 1 means pick mode; the default 0 applies when the extra is absent.
                if (getIntent().getIntExtra("type",0) == 1) {
                    // Reuses the launching intent as the result, so its existing extras go back to
                    // the caller along with addressBean.
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    // position indexes list directly, so this relies on the adapter showing list
                    // in the same order.
                    bundle.putSerializable("addressBean", list.get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }


    @OnClick(R.id.tv_add_adr)
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_add_adr:
                // Passes the string "0", unlike the int "type" extra that this screen reads for
                // pick mode.
                bundle.putString("type", "0");
                skipAct(AddAddressActivity.class,bundle);
                break;
        }
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());

        HttpCall.post().setContext(mContext).setParams(params).setUrl(Http.AddressList).
                build().call(new HttpCallBack<AddressDataBean>() {
            @Override
            public void successfull(String jsonString, int code, AddressDataBean bean) {
                    // Clearing before addAll means repeated resumes replace the rows instead of
                    // duplicating them.
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
            }

            // On failure the previous list stays on screen.
            @Override
            public void defeated(AddressDataBean bean, Exception e, int code) {

            }
        }, AddressDataBean.class);
    }
    @Override
    public void bindEvent() {

    }
}
