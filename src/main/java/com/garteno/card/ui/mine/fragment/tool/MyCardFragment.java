/*
 * Lists the user's card groups of one "type", page by page, with pull-to-refresh and load-more.
 * The same list supports an edit mode for multi-select deletion, and a code field creates a new
 * group. initData posts the current page and appends the rows to list, which the adapter reads
 * directly. page and pages track the paging, and deleteIds, isALL and isEdit hold the selection
 * state shared by the item click, the buttons and delete. Every onResume and every successful
 * delete reloads from page 1, which also drops the selection.
 */
package com.garteno.card.ui.mine.fragment.tool;

import com.garteno.card.http.Http;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.MyCardAdapter;
import com.garteno.card.app.Constants;
import com.garteno.card.entity.MyCardDataBean;
import com.garteno.card.entity.NewCardGroupDataBean;
import com.garteno.card.ui.mine.activity.tool.CardsDetailActivity;
import com.garteno.card.ui.mine.activity.tool.CardsDetailActivity2;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCardFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    /**
     * The adapter holds this same list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<MyCardDataBean.MyCardBean> list = new ArrayList<>();
    MyCardAdapter myCardAdapter;
    /**
     * page is the next page to request and pages the server's total; e.g. with pages = 3, loading
     * page 3 leaves page = 4, and the next load-more only shows a toast.
     */
    private int page = 1;
    private int pages = 1;


    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.cb_all)
    CheckBox cbAll;//是否全部选中
    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.img_edit)
    ImageView imgEdit;


    private String type;

    private boolean isALL = false;//是否全部选中
    private boolean isEdit = false;//是否是删除状态

    /**
     * Holds the ids of checked items. It is cleared whenever page 1 is reloaded, so it never
     * refers to rows from an older load.
     */
    private List<String> deleteIds = new ArrayList<>();//要删除的id


    @Override
    public int onSetLayoutId() {
        return R.layout.fg_my_card;
    }

    @Override
    public void initView() {
        // type is sent with every list request and also picks the detail screen opened on an item
        // click.
        type = getArguments().getString("type");
        myCardAdapter = new MyCardAdapter(mContext, list, R.layout.item_my_card);
        myCardAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // In edit mode a tap only toggles that item's check and keeps deleteIds in step,
                // without opening any screen.
                if (isEdit) {//如果是编辑状态
                    list.get(position).setCheck(!list.get(position).isCheck());
                    myCardAdapter.notifyDataSetChanged();
                    if (list.get(position).isCheck()) {
                        deleteIds.add(list.get(position).getId());
                    } else {
                        deleteIds.remove(list.get(position).getId());
                    }

                    //判断是否能让全部选中按钮变为选中状态
                    for (MyCardDataBean.MyCardBean entity : list) {
                        isALL = entity.isCheck();
                        if (!entity.isCheck()) {
                            break;
                        }
                    }
                    cbAll.setChecked(isALL);
                    return;
                }

                // For type "1" the group's own id opens CardsDetailActivity2; any other type opens
                // CardsDetailActivity with the groupId.
                if ("1".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", list.get(position).getId());
                    bundle.putString("title", list.get(position).getGroupName());
                    bundle.putString("type", type);

                    skipAct(CardsDetailActivity2.class, bundle);
                }
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", list.get(position).getGroupId());
                    skipAct(CardsDetailActivity.class, bundle);
                }

            }

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(myCardAdapter);
        mPtrFrame.setResistance(4.0f);
        // the length of pull that has to be reached to cause a refresh
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        // how long will it take to bounce back
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release rather than as soon as the pull
        // reaches the header-height ratio.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);


        //下拉刷新与上拉加载更多
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page > pages means the last known page was already loaded, so the frame is
                // closed without a request.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarting at page 1 makes initData clear the list before adding the fresh rows.
                page = 1;
                initData();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in the detail screens opened from this
        // list.
        page = 1;
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page + "");
        params.put("memberId", Utils.getUserId());

        HttpCall
                .post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.MyCardGroup)
                .build()
                .call(new HttpCallBack<MyCardDataBean>() {
                    @Override
                    public void successfull(String response, int id, MyCardDataBean bean) {
                        //修改 全部卡片数量
                        if (bean.getData() != null) {
                            // The total count shown on the tab comes from each response, whatever
                            // the page.
                            tvAll.setText("全部（" + bean.getData().getAmount() + "）");
                        }

                        // Clearing on page 1 is what turns a refresh into a replace, not an
                        // append.
                        if (page == 1) {
                            list.clear();
                            deleteIds.clear();
                        }
                        // An empty page leaves page and pages unchanged, so the list stays as it
                        // was. Note that getPageInfo() is assumed non-null whenever data is
                        // present.
                        if (bean.getData() != null && !bean.getData().getPageInfo().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPageInfo().getPages());
                            page++;
                            list.addAll(bean.getData().getPageInfo().getRows());
                        }
                        myCardAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(MyCardDataBean bean, Exception e, int id) {

                    }
                }, MyCardDataBean.class);
    }

    @Override
    public void bindEvent() {

    }


    @SuppressLint("WrongConstant")
    @OnClick({R.id.cb_all, R.id.tv_add, R.id.tv_del, R.id.img_edit, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all://全选
                // Flips the select-all flag and applies it to every item in the list.
                isALL = isALL ? false : true;
                for (MyCardDataBean.MyCardBean entity : list) {
                    entity.setCheck(isALL);
                }
                myCardAdapter.notifyDataSetChanged();

                if (isALL) {
                    for (MyCardDataBean.MyCardBean myCardBean : list) {
                        // The contains check keeps ids unique when some items were already picked
                        // one by one.
                        if (!deleteIds.contains(myCardBean.getId())) {
                            deleteIds.add(myCardBean.getId());
                        }
                    }
                } else {
                    deleteIds.clear();
                }
                break;
            case R.id.img_edit://编辑
                // Entering edit mode hides the edit icon and add bar and shows the commit button
                // and delete bar; tv_commit reverses each of these.
                isEdit = isEdit ? false : true;
                tv_commit.setVisibility(View.VISIBLE);
                imgEdit.setVisibility(View.GONE);
                llAdd.setVisibility(View.GONE);
                myCardAdapter.setEdit(true);
                llEdit.setVisibility(View.VISIBLE);
                myCardAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add://创建卡片
                createCardCode();
                break;

            case R.id.tv_commit://完成
                isEdit = isEdit ? false : true;
                tv_commit.setVisibility(View.GONE);
                imgEdit.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.VISIBLE);
                myCardAdapter.setEdit(false);
                llEdit.setVisibility(View.GONE);
                myCardAdapter.notifyDataSetChanged();
                break;


            // delete() builds its id string from deleteIds before the request is sent, so clearing
            // deleteIds right after it does not empty the request.
            case R.id.tv_del:
                delete();
                isALL = false;
                cbAll.setChecked(isALL);
                for (MyCardDataBean.MyCardBean entity : list) {
                    entity.setCheck(isALL);
                }
                deleteIds.clear();
                myCardAdapter.notifyDataSetChanged();
                break;

        }
    }

    //删除
    private void delete() {
        // With nothing selected only a toast is shown and no request is made.
        if (deleteIds.isEmpty()) {
            showToast("请选择要删除的套牌");
        } else {
            // Joins ids with commas, e.g. ["3","7","9"] becomes "3,7,9".
            String ids = "";
            for (int i = 0; i < deleteIds.size(); i++) {
                if (i == 0) {
                    ids += deleteIds.get(i);
                } else {
                    ids += ("," + deleteIds.get(i));
                }
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("ids", ids);

            HttpCall
                    .post()
                    .setContext(mContext)
                    .setParams(params)
                    .setUrl(Http.DeleteMyCard)
                    .build()
                    .call(new HttpCallBack<BaseBean>() {
                        @Override
                        public void successfull(String response, int id, BaseBean bean) {
                            // After a successful delete the list is reloaded from page 1 so that
                            // the removed groups disappear.
                            showToast("删除成功");
                            deleteIds.clear();
                            isALL = false;
                            cbAll.setChecked(isALL);
                            page = 1;
                            initData();//重新获取数据
                        }

                        @Override
                        public void defeated(BaseBean bean, Exception e, int id) {

                        }
                    }, BaseBean.class);
        }
    }


    //创建新卡片
    private void createCardCode() {
        String groupCode = edit.getText().toString().trim();
        // A blank or whitespace-only code is rejected with a toast before any request.
        if (TextUtils.isEmpty(groupCode)) {
            ToastUtils.show("请输入套牌编码");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("groupCode", groupCode);
            params.put("memberId", Utils.getUserId());
            params.put("sourceType", Constants.Code_From);

            HttpCall
                    .post()
                    .setContext(mContext)
                    .setParams(params)
                    .setUrl(Http.CreateCardCode)
                    .build()
                    .call(new HttpCallBack<NewCardGroupDataBean>() {
                        @Override
                        public void successfull(String response, int id, NewCardGroupDataBean bean) {
                            showToast("创建成功");

                            Bundle bundle = new Bundle();
                            // The new group opens in CardsDetailActivity2 with type "1", the same
                            // screen a type "1" item click opens.
                            bundle.putString("id", bean.getData().getId());
                            bundle.putString("type", "1");

                            skipAct(CardsDetailActivity2.class, bundle);
                        }

                        @Override
                        public void defeated(NewCardGroupDataBean bean, Exception e, int id) {

                        }
                    }, NewCardGroupDataBean.class);
        }
    }

}
