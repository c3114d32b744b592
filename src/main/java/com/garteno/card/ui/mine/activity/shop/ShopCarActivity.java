/*
 * Shows the member's shopping cart as a paged list that can be pulled to refresh and pushed to
 * load more, with a pay mode and an edit mode. Rows the user checks are gathered in selectList.
 * calculate() totals price and points over that list, and delete and checkout send its ids joined
 * by commas. Tapping an item's spec opens a popup of that commodity's specs; confirming a new one
 * posts it, copies its fields into the row and resets the quantity to 1. Reloading page 1 returns
 * the screen to pay mode and clears every selection.
 */
package com.garteno.card.ui.mine.activity.shop;

import com.garteno.card.http.Http;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.CardTypeAdapter;
import com.garteno.card.adapter.ShopCarAdapter;
import com.garteno.card.entity.FindCartSpecDataBean;
import com.garteno.card.entity.GoodsDetailDataBean;
import com.garteno.card.entity.ShopCartDataBean;
import com.garteno.card.uitl.OtherUtils;
import com.garteno.card.uitl.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.popwin.CommonPopupWindow;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.widget.dialog.SureDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCarActivity extends BaseActivity {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_text_normal)
    TextView tvTextNormal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_pay_all)
    CheckBox cbPayAll;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    ShopCarAdapter shopCarAdapter;
    /**
     * Every row loaded so far across pages, shared with shopCarAdapter, so changes here only show
     * after a notify call.
     */
    List<ShopCartDataBean.ShopCartBean> list = new ArrayList<>();
    int num = 1;
    CardTypeAdapter cardTypeAdapter;
    /**
     * Spec options for the popup, shared by reference with cardTypeAdapter and refilled in
     * showCarPop.
     */
    List<GoodsDetailDataBean.TwoListBean> types = new ArrayList<>();
    CommonPopupWindow carPopWin;
    View carPop;
    RecyclerView rv_types;
    private TextView tv_pop_title;
    private TextView tv_pop_score;
    private ImageView img_pop_icon;
    Button btn_add;
    ImageView img_close;
    /**
     * In edit mode, rows whose isSale is "0" can also be selected, so they can be deleted.
     */
    private boolean isEdit = false;
    private boolean isALL = false;
    /**
     * The next page to request. It starts at 1 and only advances after a load that returns rows.
     */
    private int page = 1;
    /**
     * Total page count reported by the server, used to stop load-more.
     */
    private int pages = 1;
    /**
     * Index in list of the row whose spec is being edited. It is set before findCartSpecList and
     * read by showCarPop and updateSpec.
     */
    private int editPosition = -1;
    /**
     * Spec index picked in the popup, where -1 means none. lastSpecPosi is the index that matches
     * the row's current spec, so picking the same one sends nothing.
     */
    private int specSelectPosi = -1;
    private int lastSpecPosi = -1;
    /**
     * Checked rows in the order they were checked; the totals, delete and checkout all read from
     * here.
     */
    private List<ShopCartDataBean.ShopCartBean> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shop_car);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        setBack();
        setTitle("购物车");
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.drawable.bianji);
        tvTextNormal.setVisibility(View.GONE);
        tvTextNormal.setText("完成");
        // A resistance of 4 makes the pull stiffer, and a refresh fires once the header is pulled
        // to 0.8 of its height. With pullToRefresh false, it fires on release rather than while
        // dragging.
        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: with pages = 3, a successful load of page 3 raises page to 4, so the
                // next load-more only shows the toast and closes the footer.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    getData();
                }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh always restarts at page 1, and that load clears the list and the
                // selection.
                page = 1;
                getData();
            }
        });
        shopCarAdapter = new ShopCarAdapter(mContext, list, R.layout.item_shop_car);
        shopCarAdapter.setOnSpecEditListener(new ShopCarAdapter.OnSpecEditListener() {
            @Override
            public void editSpec(int position) {
                // The spec of a row whose isSale is "0" cannot be changed.
                if (!"0".equals(list.get(position).getIsSale())) {
                    editPosition = position;
                    findCartSpecList();
                }

            }
        });
        shopCarAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // In pay mode, a row whose isSale is "0" cannot be checked. In edit mode any row
                // can be checked, so that it can be deleted.
                if (isEdit || !"0".equals(list.get(position).getIsSale())) {
                    ShopCartDataBean.ShopCartBean shopCartBean = list.get(position);
                    shopCartBean.setCheck(!shopCartBean.isCheck());
                    shopCarAdapter.notifyDataSetChanged();
                    if (shopCartBean.isCheck()) {
                        // The contains checks keep selectList free of duplicates, so its size can
                        // be compared with list.size().
                        if (!selectList.contains(shopCartBean))
                            selectList.add(shopCartBean);
                    } else {
                        if (selectList.contains(shopCartBean))
                            selectList.remove(shopCartBean);
                    }
                    // Select-all turns on only when every loaded row is checked. In pay mode, a
                    // list that holds a row with isSale "0" can never reach this by tapping rows.
                    if (selectList.size() == list.size()) {
                        isALL = true;
                    } else {
                        isALL = false;
                    }
                    cbAll.setChecked(isALL);
                    cbPayAll.setChecked(isALL);
                    calculate();
                }else{
                    ToastUtils.show("该商品无货");
                }


            }

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(shopCarAdapter);
        initCarPop();
        getData();
    }

    /**
     * Sums price × quantity and points × quantity over the checked rows only; an empty price or
     * points string adds nothing. Example: a row priced "12.5" with quantity 2 plus a row priced
     * "3" with quantity 1 gives 28.0. A non-numeric string makes parseDouble throw.
     */
    private void calculate() {
        double totalPrice = 0;
        double totalScore = 0;
        for (ShopCartDataBean.ShopCartBean selectBean : selectList) {
            String price = selectBean.getPrice();
            String integral = selectBean.getIntegral();
            int goodsQuantity = selectBean.getGoodsQuantity();
            if (!TextUtils.isEmpty(price)) {
                totalPrice = totalPrice + Double.parseDouble(price) * goodsQuantity;
            }
            if (!TextUtils.isEmpty(integral)) {
                totalScore = totalScore + Double.parseDouble(integral) * goodsQuantity;
            }

        }
        // Both totals are passed as the text of a double, for example "28.0".
        tvMoney.setText(OtherUtils.formatMoneyIntegral("" + totalPrice, "" + totalScore));

        if (selectList.size() > 0) {
            tvGo.setText("去结算（" + selectList.size() + "）");
        } else {
            tvGo.setText("去结算");
        }
    }

    /**
     * Posts the member id and the current page. The pull frame is passed to the call alongside the
     * request.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl(Http.CartList).build().call(new HttpCallBack<ShopCartDataBean>() {
            @Override
            public void successfull(String response, int id, ShopCartDataBean bean) {
                if (bean != null) {
                    // A first-page load replaces the list, drops the selection, leaves edit mode
                    // and turns refresh and load-more back on.
                    if (page == 1) {
                        list.clear();
                        selectList.clear();
                        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                        isEdit = false;
                        shopCarAdapter.setEdit(false);
                        ivSearch.setVisibility(View.VISIBLE);
                        tvTextNormal.setVisibility(View.GONE);
                        llEdit.setVisibility(View.GONE);
                        llPay.setVisibility(View.VISIBLE);
                    }
                    // Select-all is cleared on every load, even a later page that keeps the
                    // existing selection, because the new rows make the list larger.
                    isALL = false;
                    cbAll.setChecked(false);
                    cbPayAll.setChecked(false);
                    // An empty or missing page leaves page and pages unchanged, so the same page
                    // is asked for again next time.
                    if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                        pages = NumberFormat.toInt(bean.getData().getPages());
                        page++;
                        list.addAll(bean.getData().getRows());

                    }

                    calculate();
                    shopCarAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void defeated(ShopCartDataBean bean, Exception ex, int id) {

            }
        }, ShopCartDataBean.class);

    }

    /**
     * Joins the selected ids with commas, for example ids 7 and 9 become "7,9", and posts them as
     * "ids".
     */
    private void delete() {
        String ids = "";
        for (int i = 0; i < selectList.size(); i++) {
            if (i == 0) {
                ids = ids + selectList.get(i).getId();
            } else {
                ids = ids + "," + selectList.get(i).getId();
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", ids);
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.DeleteCartList).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {
                showToast("删除成功");
                // The rows are removed locally only after the server confirms, so a failed call
                // leaves the list as it was.
                list.removeAll(selectList);
                selectList.clear();
                shopCarAdapter.notifyDataSetChanged();
                isALL = false;
                cbAll.setChecked(false);
                cbPayAll.setChecked(false);

            }

            @Override
            public void defeated(BaseBean bean, Exception ex, int id) {

            }
        }, BaseBean.class);
    }

    /**
     * 规格数据
     */
    private void findCartSpecList() {
        // Looks up the specs by the oneCommodityId of the row at editPosition and hands the
        // reply's data to showCarPop.
        HashMap<String, String> params = new HashMap<>();
        params.put("oneCommodityId", list.get(editPosition).getOneCommodityId());
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.FindCartSpecList).build().call(new HttpCallBack<FindCartSpecDataBean>() {
            @Override
            public void successfull(String response, int id, FindCartSpecDataBean bean) {
                showCarPop(bean.getData());
            }

            @Override
            public void defeated(FindCartSpecDataBean bean, Exception ex, int id) {

            }
        }, FindCartSpecDataBean.class);

    }

    /**
     * 更新规格
     */
    private void updateSpec() {
        // With no spec picked, or the row's current spec picked again, the popup just closes and
        // no request is sent.
        if (specSelectPosi == -1 || specSelectPosi == lastSpecPosi) {
            carPopWin.dismiss();
            return;
        }
        // A spec with stock of zero or less is refused and the popup stays open.
        if (types.get(specSelectPosi).getStock() <= 0) {
            showToast("该规格库存不足");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // "id" is the cart row and "twoCommodityId" is the new spec.
        params.put("id", list.get(editPosition).getId());
        params.put("twoCommodityId", types.get(specSelectPosi).getId());
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.UpdateCartSpec).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {
                lastSpecPosi = specSelectPosi;
                carPopWin.dismiss();
                // Copies the chosen spec's price, points, picture, name and id into the row so the
                // list shows it without a reload.
                ShopCartDataBean.ShopCartBean shopCartBean = list.get(editPosition);
                shopCartBean.setPrice(types.get(specSelectPosi).getPrice());
                shopCartBean.setIntegral(types.get(specSelectPosi).getIntegral());
                shopCartBean.setPic(types.get(specSelectPosi).getPic());
                shopCartBean.setTypeName(types.get(specSelectPosi).getTwoName());
                shopCartBean.setTwoCommodityId(types.get(specSelectPosi).getId());
                // Changing the spec also sets the row's quantity on the server to 1.
                updateCartGoodsNum(1,list.get(editPosition));

            }

            @Override
            public void defeated(BaseBean bean, Exception ex, int id) {

            }
        }, BaseBean.class);
    }

    /**
     * 更新购物车商品数量
     */
    private void updateCartGoodsNum(final int num, final ShopCartDataBean.ShopCartBean entity) {

        // Posts the cart row id and the new quantity. The row's local quantity changes only after
        // a successful reply.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", entity.getId());
        params.put("goodsQuantity", num + "");
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.UpdateCartGoodsNum).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {
                entity.setGoodsQuantity(num);
                shopCarAdapter.notifyDataSetChanged();

            }

            @Override
            public void defeated(BaseBean bean, Exception ex, int id) {

            }
        }, BaseBean.class);

    }


    @SuppressLint("WrongConstant")
    @OnClick({R.id.iv_search, R.id.tv_text_normal, R.id.cb_pay_all, R.id.cb_all, R.id.tv_del, R.id.tv_go})
    public void onViewClicked(View view) {
        // All of the header and footer buttons and both select-all boxes are handled here.
        switch (view.getId()) {
            case R.id.iv_search:
                // Entering edit mode drops every selection and disables pull in both directions,
                // because any refresh to page 1 would switch the screen back to pay mode.
                selectList.clear();
                isALL = false;
                cbAll.setChecked(false);
                for (ShopCartDataBean.ShopCartBean entity : list) {
                    entity.setCheck(false);
                }
                mPtrFrame.setMode(PtrFrameLayout.Mode.NONE);
                isEdit = true;
                ivSearch.setVisibility(View.GONE);
                tvTextNormal.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.VISIBLE);
                llPay.setVisibility(View.GONE);
                shopCarAdapter.setEdit(true);
                shopCarAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_text_normal:
                // "完成" leaves edit mode by reloading page 1, which resets the mode, the buttons
                // and the selection.
                page = 1;
                getData();
                break;
            // Both select-all boxes toggle the same flag, and the selection is rebuilt from
            // scratch. In pay mode, rows whose isSale is "0" stay unchecked and are never added.
            case R.id.cb_pay_all:
            case R.id.cb_all:
                selectList.clear();
                isALL = !isALL;
                for (ShopCartDataBean.ShopCartBean entity : list) {
                    if (!isEdit && "0".equals(entity.getIsSale())) {
                        entity.setCheck(false);
                    } else {
                        entity.setCheck(isALL);
                        if (isALL) {
                            selectList.add(entity);
                        }
                    }

                }
                cbPayAll.setChecked(isALL);
                shopCarAdapter.notifyDataSetChanged();
                calculate();
                break;
            case R.id.tv_del:
                // Deletion needs at least one selected row and then a confirmation in the dialog.
                if (selectList.isEmpty()) {
                    showToast("请选择删除的商品");
                    return;
                }
                SureDialog dialog = new SureDialog(mContext);
                dialog.setMessage("是否确定删除？");
                dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        delete();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_go:
                if (selectList.size() == 0) {
                    showToast("请选择要结算的商品");
                    return;
                }
                // The ids are joined the same way as in delete. The string is sent to the confirm
                // endpoint, and on success the same string is passed to SureOrderActivity under
                // "ids".
                String ids = "";
                for (int i = 0; i < selectList.size(); i++) {
                    if (i == 0) {
                        ids = ids + selectList.get(i).getId();
                    } else {
                        ids = ids + "," + selectList.get(i).getId();
                    }
                }
                final String finalIds = ids;
                HashMap<String, String> params = new HashMap<>();
                params.put("ids", finalIds);
                params.put("memberId", Utils.getUserId());
                HttpCall.post().setContext(mContext).setParams(params)
                        .setUrl(Http.ConfirmOrder).build().call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successfull(String response, int id, BaseBean bean) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ids", finalIds);
                        skipAct(SureOrderActivity.class, bundle);

                    }

                    @Override
                    public void defeated(BaseBean bean, Exception ex, int id) {

                    }
                }, BaseBean.class);
                break;

        }
    }


    /**
     * 初始化多规格弹窗
     */
    private void initCarPop() {
        // Builds the spec popup once. showCarPop later only refreshes its contents.
        carPop = LayoutInflater.from(mContext).inflate(
                R.layout.pop_card_, null);

        rv_types = carPop.findViewById(R.id.rv_types);
        tv_pop_title = carPop.findViewById(R.id.tv_pop_title);
        tv_pop_score = carPop.findViewById(R.id.tv_pop_score);
        img_pop_icon = carPop.findViewById(R.id.img_pop_icon);
        btn_add = carPop.findViewById(R.id.btn_add);
        img_close = carPop.findViewById(R.id.img_close);
        // The adapter holds the same types list, so refilling types and calling notify updates the
        // grid.
        cardTypeAdapter = new CardTypeAdapter(mContext, types, R.layout.item_card_type);
        cardTypeAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a spec only previews its picture and price. specSelectPosi is sent only
                // when btn_add calls updateSpec.
                cardTypeAdapter.setSelectPosi(position);
                Glide.with(mContext).load(types.get(position).getPic())
                        .into(img_pop_icon);
                tv_pop_score.setText(OtherUtils.formatMoneyIntegralNoSign(types.get(position).getPrice(),
                        types.get(position).getIntegral()));
                specSelectPosi = position;
            }
        });
        // The spec options are shown in a grid of three columns.
        rv_types.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_types.setAdapter(cardTypeAdapter);
        cardTypeAdapter.addAllAndClear(types);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carPopWin.dismiss();
            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSpec();
            }
        });

        // The popup spans the full display width and wraps its content height.
        carPopWin = new CommonPopupWindow.Builder(mContext)
                .setView(carPop)
                .setWidthAndHeight(getWindowManager().getDefaultDisplay().getWidth(),
                        WindowManager.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        // Restores the full window opacity that showCarPop lowered when it opened the popup.
        carPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().setAttributes(params);

            }
        });

    }

    /**
     * 初始化数据，并显示弹窗
     */
    protected void showCarPop(List<GoodsDetailDataBean.TwoListBean> specList) {
        // Relies on editPosition having been set by the item's spec-edit callback before the specs
        // were requested.
        ShopCartDataBean.ShopCartBean shopCartBean = list.get(editPosition);
        tv_pop_title.setText(shopCartBean.getOneName());
        Glide.with(mContext).load(shopCartBean.getPic()).into(img_pop_icon);
        tv_pop_score.setText(OtherUtils.formatMoneyIntegralNoSign(shopCartBean.getPrice(),
                shopCartBean.getIntegral()));
        // types is replaced in place rather than reassigned, because cardTypeAdapter holds this
        // same list.
        types.clear();
        types.addAll(specList);
        cardTypeAdapter.notifyDataSetChanged();
        if (specList != null && specList.size() > 0) {
            for (int i = 0; i < specList.size(); i++) {
                // Pre-selects the spec whose id matches the row's twoCommodityId and records it as
                // the current one. If none matches, specSelectPosi and lastSpecPosi keep their
                // earlier values.
                if (shopCartBean.getTwoCommodityId().equals(types.get(i).getId())) {
                    specSelectPosi = i;
                    lastSpecPosi = i;
                    break;
                }
            }
        }

        num = 1;
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        // Dims the window to half opacity while the popup is shown; the dismiss listener sets it
        // back to 1.
        params.alpha = 0.5f;
        mContext.getWindow().setAttributes(params);
        carPopWin.showAtLocation(llEdit, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void bindEvent() {

    }
}
