/*
 * Shows a confirmation screen for ordering a single item and then submits the order. initView
 * reads oneId, twoId and totalQuantity from the intent extras and loads the delivery-method list.
 * onResume requests the confirmation data, which fills the address, goods and price views. Picking
 * a delivery method sets expressId, freightFee and payFee, and tapping the address row opens
 * MyAddressActivity to choose another address. Submitting posts the order: an empty or zero pay
 * amount leads to a points-only payment after a confirm dialog, otherwise PayActivity opens and
 * this screen closes.
 */
package com.garteno.card.ui.mine.activity.shop;

import com.garteno.card.http.Http;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.garteno.card.R;
import com.garteno.card.adapter.OrderSureAdapter;
import com.garteno.card.entity.AddressDataBean;
import com.garteno.card.entity.ConfirmOrderDataBean;
import com.garteno.card.entity.ExpressDataBean;
import com.garteno.card.entity.OrderDataBean;
import com.garteno.card.entity.SureSingleOrderDataBean;
import com.garteno.card.ui.mine.activity.person.MyAddressActivity;
import com.garteno.card.uitl.OtherUtils;
import com.garteno.card.uitl.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.widget.dialog.SureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SureSingleOrderActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_freight_fee)
    TextView tvFreightFee;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_go)
    TextView tvGo;

    /**
     * Must match the check in onActivityResult, which accepts the chosen address only for this
     * request code.
     */
    private static final int REQ_CODE_ADDRESS = 101;
    OrderSureAdapter orderSureAdapter;

    private List<ConfirmOrderDataBean.CartListBean> list = new ArrayList<>();

    private String oneId;
    private String twoId;
    private String totalQuantity;
    private List<ExpressDataBean.ExpressBean> expressBeans;
    private String expressId;
    /**
     * Goods price plus freight, recomputed both when confirmation data arrives and when a delivery
     * method is picked; addOrder sends it as the amount to pay.
     */
    private double payFee;
    /**
     * Stays 0 until a delivery method is picked, so the first total shown is the goods price
     * alone.
     */
    private double freightFee;
    private String description;
    /**
     * onActivityResult sets this to false so the following onResume skips one reload, which would
     * otherwise replace the chosen address; onResume then resets it to true.
     */
    private boolean needsRefresh = true;
    private SureSingleOrderDataBean.SureSingleOrderBean sureOrderBean;
    private AddressDataBean.AddressBean addressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_sure_single);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("确认订单");

        // The launching intent must carry extras. oneId and twoId go to both confirmOrder and
        // addOrder, while totalQuantity goes only to confirmOrder; addOrder uses the quantity the
        // server returned.
        oneId = getIntent().getExtras().getString("oneId");
        twoId = getIntent().getExtras().getString("twoId");
        totalQuantity = getIntent().getExtras().getString("totalQuantity");

        orderSureAdapter = new OrderSureAdapter(mContext, list, R.layout.item_order_sure);
        // Only the delivery-method list is fetched here; the order data is fetched from onResume.
        getExpressInfo();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the confirmation data on every resume, including returns from other screens,
        // except right after an address was picked.
        if (needsRefresh) {
            confirmOrder();
        } else {
            needsRefresh = true;
        }
    }

    /**
     * Fetches the confirmation data for the item and quantity and fills the address, goods and
     * totals views from it; a failed request changes nothing.
     */
    private void confirmOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("oneId", oneId);
        params.put("twoId", twoId);
        params.put("totalQuantity", totalQuantity);
        HttpCall.<SureSingleOrderDataBean>post().setContext(mContext)
                .setParams(params)
                .setUrl(Http.ConfirmSingleOrder)
                .build()
                .call(new HttpCallBack<SureSingleOrderDataBean>() {
                    @Override
                    public void successfull(String response, int id, SureSingleOrderDataBean bean) {
                        sureOrderBean = bean.getData();
                        if (sureOrderBean != null) {
                            //收货地址
                            if (sureOrderBean.getAddress() != null && sureOrderBean.getAddress().size() > 0) {
                                // The address picked earlier stays while the server still has it.
                                AddressDataBean.AddressBean picked = addressBean;
                                // Defaults to the first server address, and the loop switches to
                                // the entry whose id matches the earlier pick. Example: earlier
                                // pick id "7" and server ids "3","7" give the "7" entry; if "7" is
                                // gone, "3" stays.
                                addressBean = sureOrderBean.getAddress().get(0);
                                for (AddressDataBean.AddressBean address : sureOrderBean.getAddress()) {
                                    if (picked != null && picked.getId().equals(address.getId())) addressBean = address;
                                }
                            } else {
                                addressBean = null;
                            }
                            // A null address clears the name, phone and address views.
                            updateAddress();

                            tvGoodsName.setText(sureOrderBean.getOneName());
                            tvGoodsType.setText(sureOrderBean.getTwoName());
                            // Turns the totals into per-unit figures by dividing by the quantity,
                            // and the int cast truncates the points. Example: integral "250",
                            // price "100", quantity "3" give 83 points and "33.33". A non-numeric
                            // string throws NumberFormatException.
                            int integral = (int) (Double.parseDouble(sureOrderBean.getIntegral()) / Integer.parseInt(sureOrderBean.getTotalQuantity()));
                            String price = String.format("%.2f", (Double.parseDouble(sureOrderBean.getPrice()) / Integer.parseInt(sureOrderBean.getTotalQuantity())));

                            tvGoodsMoney.setText(OtherUtils.formatMoneyIntegral(price, integral + ""));
                            tvGoodsNum.setText("×" + sureOrderBean.getTotalQuantity());
                            Glide.with(mContext).load(sureOrderBean.getPic()).into(ivGoods);

                            // freightFee still holds the last picked method's price, so a reload
                            // keeps freight in the total. Example: price "100" and freight 10 give
                            // 110.0, shown as "110.0".
                            payFee = Double.parseDouble(sureOrderBean.getPrice()) + freightFee;
                            tvNum.setText(sureOrderBean.getTotalQuantity() + "件");
                            tvFee.setText(OtherUtils.formatMoneyIntegral(sureOrderBean.getPrice(), sureOrderBean.getIntegral()));
                            tvMoney.setText(OtherUtils.formatMoneyIntegral(payFee + "", sureOrderBean.getIntegral()));
                        }
                    }

                    @Override
                    public void defeated(SureSingleOrderDataBean bean, Exception ex, int id) {

                    }
                }, SureSingleOrderDataBean.class);
    }

    private void updateAddress() {
        if (addressBean == null) {
            tvName.setText("");
            tvMobile.setText("");
            tvAddress.setText("");
        } else {
            tvName.setText("收货人：" + addressBean.getLinkMan());
            // The phone number goes through OtherUtils.encriptPhone before it is shown.
            tvMobile.setText(OtherUtils.encriptPhone(addressBean.getLinkWay()));
            tvAddress.setText(addressBean.getAddress());
        }
    }

    /**
     * 获取配送方式列表
     */
    private void getExpressInfo() {
        HashMap<String, String> params = new HashMap<>();
        // Sends no parameters. If the request fails, expressBeans stays null and the next tap on
        // the delivery row retries.
        HttpCall.<ExpressDataBean>post().setContext(mContext)
                .setParams(params)
                .setUrl(Http.ExpressList)
                .build()
                .call(new HttpCallBack<ExpressDataBean>() {
                    @Override
                    public void successfull(String response, int id, ExpressDataBean bean) {
                        expressBeans = bean.getData();
                    }

                    @Override
                    public void defeated(ExpressDataBean bean, Exception ex, int id) {

                    }
                }, ExpressDataBean.class);
    }

    @OnClick({R.id.ll_address, R.id.tv_go, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // When the list is not loaded yet, the tap only refetches it and a later tap opens
                // the picker. sureOrderBean must also be loaded, because the picker's callback
                // reads its price.
                if (expressBeans == null) {
                    getExpressInfo();
                } else if (sureOrderBean != null) {
                    List<String> list = new ArrayList<>();
                    // Names are added in list order, so the index the picker returns also indexes
                    // expressBeans.
                    for (ExpressDataBean.ExpressBean expressBean : expressBeans) {
                        list.add(expressBean.getExpressName());
                    }
                    onOptionPicker(list);
                }
                break;
            case R.id.ll_address:
                Bundle bundle = new Bundle();
                // MyAddressActivity is started with type 1 and is expected to return an
                // "addressBean" extra.
                bundle.putInt("type", 1);
                skipActForResult(MyAddressActivity.class, bundle, REQ_CODE_ADDRESS);
                break;
            case R.id.tv_go:
                description = etMark.getText().toString().trim();
                // Checks the delivery method first and the address second, so only the first
                // missing choice is reported.
                if (TextUtils.isEmpty(expressId)) {
                    showToast("请选择配送方式");
                } else if (addressBean == null) {
                    showToast("请选择收货地址");
                } else {
                    addOrder();
                }
                break;
        }
    }


    /**
     * Posts the order. payFee is sent as Java's double text, such as "110.0". Integral and
     * totalQuantity are taken from the server's confirmation, not the intent.
     */
    private void addOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("expressId", expressId);
        params.put("memberId", Utils.getUserId());
        params.put("oneId", oneId);
        params.put("twoId", twoId);
        params.put("receiptId", addressBean.getId());
        params.put("payFee", payFee + "");
        params.put("integral", sureOrderBean.getIntegral());
        params.put("totalQuantity", sureOrderBean.getTotalQuantity());
        params.put("description", description);
        HttpCall.<OrderDataBean>post().setContext(mContext)
                .setParams(params)
                .setUrl(Http.AddSingleOrder)
                .build()
                .call(new HttpCallBack<OrderDataBean>() {
                    @Override
                    public void successfull(String response, int id, final OrderDataBean bean) {
                        String money = bean.getData().getOrderInfo().getPayFee();
                        // An empty or zero amount means the order is paid fully with points. This
                        // screen stays open until payIntegral succeeds, and closing the dialog
                        // without confirming leaves the created order unpaid.
                        if (TextUtils.isEmpty(money) || Double.parseDouble(money) == 0) {
                            //支付金额为0，则是全积分支付
                            SureDialog dialog = new SureDialog(mContext);
                            dialog.setMessage("将消耗"+bean.getData().getOrderInfo().getIntegral()+"积分，是否确认支付？");
                            dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    payIntegral(bean.getData().getOrderInfo().getId(),bean.getData().getOrderInfo().getIntegral());
                                }
                            });
                            dialog.show();
                        } else {
                            Bundle bundle = new Bundle();
                            // The order number is passed under the key "orderId", while the points
                            // path uses the order's id instead.
                            bundle.putString("orderId", bean.getData().getOrderInfo().getOrderSn());
                            bundle.putString("totalPrice", bean.getData().getOrderInfo().getPayFee());
                            bundle.putString("from", "0");
                            bundle.putString("integral", bean.getData().getOrderInfo().getIntegral());
                            skipAct(PayActivity.class, bundle);
                            finish();
                        }
                    }

                    @Override
                    public void defeated(OrderDataBean bean, Exception ex, int id) {

                    }
                }, OrderDataBean.class);
    }

    /**
     * 全积分支付
     */
    private void payIntegral(String id, String integral) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("integral", integral);
        HttpCall.<BaseBean>post().setContext(mContext)
                .setParams(params)
                .setUrl(Http.PayByIntegral)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successfull(String response, int id, BaseBean bean) {
                        showToast("支付成功");
                        skipAct(OrderActivity.class);
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception ex, int id) {

                    }
                }, BaseBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data leave the current address in place.
        if (requestCode == REQ_CODE_ADDRESS && resultCode == RESULT_OK && data != null) {
            addressBean = (AddressDataBean.AddressBean) data.getExtras().getSerializable("addressBean");
            updateAddress();
            // Keeps the address just picked from being replaced by the reload that onResume would
            // otherwise run.
            needsRefresh = false;
        }
    }

    //配送方式
    public void onOptionPicker(List<String> list) {
        // The picker cannot be dismissed by touching outside it, and its list does not wrap around
        // at the ends.
        OptionPicker picker = new OptionPicker(this, list);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvType.setText(item);
                expressId = expressBeans.get(index).getId();
                freightFee = expressBeans.get(index).getPrice();
                // Recomputed from the goods price and the picked method's price. Example: "100"
                // plus 12.5 gives 112.5.
                payFee = Double.parseDouble(sureOrderBean.getPrice())
                        + expressBeans.get(index).getPrice();
                tvFreightFee.setText("+" + expressBeans.get(index).getPrice());
                tvMoney.setText(OtherUtils.formatMoneyIntegral(payFee+"", sureOrderBean.getIntegral()));
            }
        });
        picker.show();
    }
}
