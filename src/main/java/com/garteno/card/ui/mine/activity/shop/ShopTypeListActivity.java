/*
 * Shows goods categories in two levels: a vertical list of first-level types on the left and a
 * three-column grid of their second-level types on the right. getLeftData loads the left list on
 * start and, when that list is not empty, loads the right side for the first entry. Tapping a left
 * entry highlights it and reloads the right side through getRightData. Tapping a right entry opens
 * ShopListActivity with both type ids and the second-level name.
 */
package com.garteno.card.ui.mine.activity.shop;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.card.R;
import com.garteno.card.adapter.CardTypeLeftAdapter;
import com.garteno.card.adapter.CardTypeRightAdapter;
import com.garteno.card.entity.ShopTypeListDataBean;
import com.garteno.card.entity.ShopTypeRightDataBean;
import com.garteno.card.entity.StoreMainDataBean;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 商品分类
 */
public class ShopTypeListActivity extends BaseActivity {

    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.rcv_right)
    RecyclerView rcvRight;

    private CardTypeLeftAdapter leftAdapter;
    private CardTypeRightAdapter rightAdapter;

    private List<StoreMainDataBean.TypeListBean> leftList = new ArrayList<>();
    private List<ShopTypeRightDataBean.ShopTypeRightBean> rightList = new ArrayList<>();
    /**
     * Id of the first-level type whose children fill rightList. It stays null until the first
     * right-side reply, and rightList is empty until then.
     */
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shop_type_list);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("分类");
        setBack();

        leftAdapter = new CardTypeLeftAdapter(mContext, leftList, R.layout.item_type_left);
        leftAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The highlight moves at once, while the right grid keeps the old children until
                // the new reply arrives.
                leftAdapter.setSelectPosi(position);
                getRightData(leftList.get(position).getId());
            }
        });
        rcvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        rcvLeft.setAdapter(leftAdapter);

        rightAdapter = new CardTypeRightAdapter(mContext, rightList, R.layout.item_type_right);
        rightAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Pairs the chosen child with its parent id. No priceType is sent, so
                // ShopListActivity filters by the two type ids only.
                bundle.putString("typeId",typeId);
                bundle.putString("twoTypeId", rightList.get(position).getId());
                bundle.putString("typeName", rightList.get(position).getTypeName());
                skipAct(ShopListActivity.class, bundle);
            }
        });
        rcvRight.setLayoutManager(new GridLayoutManager(mContext, 3));
        rcvRight.setAdapter(rightAdapter);

        getLeftData();
    }

    @Override
    public void bindEvent() {
    }


    /**
     * 获取商品类型列表
     */
    private void getLeftData() {
        // The first-level list is requested with no parameters.
        HashMap<String, String> params = new HashMap<>();

        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.GetOneList)
                .build()
                .call(new HttpCallBack<ShopTypeListDataBean>() {
                    @Override
                    public void successfull(String response, int id, ShopTypeListDataBean bean) {
                        // Cleared before the check, so an empty or missing reply shows an empty
                        // list rather than stale entries.
                        leftList.clear();
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            leftList.addAll(bean.getData());
                        }

                        leftAdapter.notifyDataSetChanged();

                        // The right side starts with the children of the first entry. With no
                        // entries it stays empty and no second request is made.
                        if (!leftList.isEmpty()) {
                            getRightData(leftList.get(0).getId());
                        }
                    }

                    @Override
                    public void defeated(ShopTypeListDataBean bean, Exception e, int id) {

                    }
                }, ShopTypeListDataBean.class);
    }

    /** 获取二级类别
     * @param  oneId 一级类别id */
    private void getRightData(final String oneId) {
        HashMap<String, String> params = new HashMap<>();
        // oneId is final so that the callback can record it in typeId.
        params.put("oneTypeId", oneId);

        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.GetSencondList)
                .build()
                .call(new HttpCallBack<ShopTypeRightDataBean>() {
                    @Override
                    public void successfull(String response, int id, ShopTypeRightDataBean bean) {
                        // typeId follows the items shown, so it is set with them.
                        typeId = oneId;
                        // Old children are dropped on every success, so a parent with no children
                        // shows an empty grid.
                        rightList.clear();
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            rightList.addAll(bean.getData());
                        }

                        rightAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(ShopTypeRightDataBean bean, Exception e, int id) {

                    }
                }, ShopTypeRightDataBean.class);
    }

}
