/*
 * Confirms a shopping-cart order before payment. A confirm request for the cart ids passed in the
 * Intent fills in the shipping address, the item list and the goods price. The delivery list is
 * loaded separately, and the price and freight of the chosen courier make up the total in payFee.
 * The submit click checks that a courier and an address are set, then creates the order. The order
 * either goes to PayActivity for a cash payment or, when the server returns no cash amount, is
 * paid with points after the user confirms. The address picker screen reports back through
 * onActivityResult, and the needsRefresh flag keeps the following onResume from reloading over
 * that choice.
 */
package com.garteno.card.ui.mine.activity.shop;

import com.garteno.card.http.Http;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.garteno.card.ui.mine.activity.person.MyAddressActivity;
import com.garteno.card.uitl.OtherUtils;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.widget.dialog.SureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SureOrderActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv)
    RecyclerView rv;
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
     * Its adapter shares the list field below, so changes to list must be followed by a notify
     * call to show up.
     */
    OrderSureAdapter orderSureAdapter;
    private List<ConfirmOrderDataBean.CartListBean> list = new ArrayList<>();
    private ConfirmOrderDataBean.DataBean confirmOrderBean;
    private AddressDataBean.AddressBean addressBean;
    /**
     * Stays null until the delivery list request succeeds; the courier click uses null to mean
     * "not loaded yet".
     */
    private List<ExpressDataBean.ExpressBean> expressBeans;
    /**
     * The chosen courier's id; it is empty until a courier is picked, and submitting is blocked
     * until then.
     */
    private String expressId;
    /**
     * The cart ids from the Intent extras; they are sent both to load the confirmation and as
     * cartId when the order is created.
     */
    private String ids;
    private String description;
    /**
     * The goods price plus freightFee. It is sent as payFee when the order is created.
     */
    private double payFee;
    /**
     * Stays 0 until a courier is picked, so a total computed before that is the goods price alone.
     */
    private double freightFee;
    /**
     * Android delivers onActivityResult before onResume, so setting this to false there makes
     * exactly the next onResume skip its reload.
     */
    private boolean needsRefresh = true;
    private static final int REQ_CODE_ADDRESS = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_sure);
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        setBack();
        setTitle("确认订单");
        // Reads the extras without a null check, so this screen must be started with a Bundle that
        // holds "ids".
        ids = getIntent().getExtras().getString("ids");
        orderSureAdapter = new OrderSureAdapter(mContext, list, R.layout.item_order_sure);
        // Nested scrolling is turned off so the list scrolls with its enclosing layout instead of
        // on its own.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(orderSureAdapter);
        // The courier list is fetched once here. The courier click fetches it again if this
        // request has not filled expressBeans.
        getExpressInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the flag set, the confirmation is reloaded on every resume, including the first
        // one. With it cleared, the reload is skipped once and the flag is reset so later resumes
        // reload again.
        if (needsRefresh) {
            confirmOrder();
        } else {
            needsRefresh = true;
        }

    }

    /**
     * Posts the cart ids and the user id. On success it rebuilds the address, the item list and
     * the price labels from the response; on failure nothing changes.
     */
    private void confirmOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", ids);
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.ConfirmOrder)
                .build()
                .call(new HttpCallBack<ConfirmOrderDataBean>() {
                    @Override
                    public void successfull(String result, int id, ConfirmOrderDataBean bean) {
                        confirmOrderBean = bean.getData();
                        if (confirmOrderBean != null) {
                            if (confirmOrderBean.getAddress() != null && confirmOrderBean.getAddress().size() > 0) {
                                // The address picked earlier stays while the server still has it.
                                AddressDataBean.AddressBean picked = addressBean;
                                // The server's first address is the default. The loop then swaps
                                // in the entry whose id matches the address held before the
                                // reload. For example, with a held id "7" and server ids 3 and 7,
                                // address 7 stays; if 7 is gone, address 3 is used.
                                addressBean = confirmOrderBean.getAddress().get(0);
                                for (AddressDataBean.AddressBean address : confirmOrderBean.getAddress()) {
                                    if (picked != null && picked.getId().equals(address.getId())) addressBean = address;
                                }
                            } else {
                                // With no addresses on the server, any earlier choice is dropped,
                                // so submitting will ask for an address.
                                addressBean = null;
                            }
                            updateAddress();
                            // The list is cleared first so a reload replaces the items rather than
                            // adding to them. The adapter is only notified when the response has a
                            // cart list.
                            list.clear();
                            if (confirmOrderBean.getCartList() != null) {
                                list.addAll(confirmOrderBean.getCartList());
                                orderSureAdapter.notifyDataSetChanged();
                            }

                            // Keeps a courier chosen before this reload in the total. For example,
                            // a price "12.5" with freight 6 gives 18.5, and with no courier yet it
                            // gives 12.5. parseDouble throws if the price is null or not numeric.
                            payFee = Double.parseDouble(confirmOrderBean.getPrice()) + freightFee;
                            tvNum.setText(confirmOrderBean.getTotalCount()+"件");
                            tvFee.setText(OtherUtils.formatMoneyIntegral(confirmOrderBean.getPrice(),confirmOrderBean.getIntegral()));
                            tvMoney.setText(OtherUtils.formatMoneyIntegral(payFee + "",confirmOrderBean.getIntegral()));

                        }
                    }

                    @Override
                    public void defeated(ConfirmOrderDataBean bean, Exception e, int id) {

                    }
                }, ConfirmOrderDataBean.class);
    }

    private void updateAddress() {
        if (addressBean == null) {
            tvName.setText("");
            tvMobile.setText("");
            tvAddress.setText("");
        } else {
            tvName.setText("收货人：" + addressBean.getLinkMan());
            tvMobile.setText(OtherUtils.encriptPhone(addressBean.getLinkWay()));
            tvAddress.setText(addressBean.getAddress());
        }
    }

    /**
     * Posts with no parameters; only a success stores the list, and a failure leaves expressBeans
     * null.
     */
    private void getExpressInfo() {
        HashMap<String, String> params = new HashMap<>();
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.ExpressList)
                .build()
                .call(new HttpCallBack<ExpressDataBean>() {
                    @Override
                    public void successfull(String result, int id, ExpressDataBean bean) {
                        expressBeans = bean.getData();
                    }

                    @Override
                    public void defeated(ExpressDataBean bean, Exception e, int id) {

                    }
                }, ExpressDataBean.class);
    }

    @OnClick({R.id.ll_address, R.id.tv_type, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                skipActForResult(MyAddressActivity.class, bundle, REQ_CODE_ADDRESS);
                break;
            case R.id.tv_type:
                // While the courier list is missing, this tap only retries the fetch and opens no
                // picker. The picker also waits for the confirmation data, because a pick adds the
                // freight to its price.
                if (expressBeans == null) {
                    getExpressInfo();
                } else if (confirmOrderBean != null) {
                    // The names are added in expressBeans order, so an index from the picker
                    // points at the same courier in expressBeans.
                    List<String> list = new ArrayList<>();
                    for (ExpressDataBean.ExpressBean expressBean : expressBeans) {
                        list.add(expressBean.getExpressName());
                    }
                    onOptionPicker(list);
                }
                break;
            case R.id.tv_go:
                description = etMark.getText().toString().trim();
                // The courier is checked before the address, so when both are missing only the
                // courier prompt shows.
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
     * Sends the fields collected on this screen, with payFee including any freight. On success the
     * server's amount decides the payment path; on failure nothing happens and the screen stays
     * open.
     */
    private void addOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("expressId", expressId);
        params.put("receiptId", addressBean.getId());
        params.put("memberId", Utils.getUserId());
        params.put("totalQuantity", confirmOrderBean.getTotalCount());
        params.put("cartId", ids);
        params.put("payFee", payFee + "");
        params.put("integral",confirmOrderBean.getIntegral());
        params.put("description", description);
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.CartAddOrder)
                .build()
                .call(new HttpCallBack<OrderDataBean>() {
                    @Override
                    public void successfull(String result, int id, final OrderDataBean bean) {
                        String money = bean.getData().getOrderInfo().getPayFee();
                        // An empty amount or zero means nothing is owed in cash. The user is asked
                        // to confirm spending the points, and only "确定" triggers payIntegral. This
                        // screen stays open behind the dialog.
                        if(TextUtils.isEmpty(money)||Double.parseDouble(money)==0){
                            SureDialog dialog = new SureDialog(mContext);
                            dialog.setMessage("将消耗"+bean.getData().getOrderInfo().getIntegral()+"积分，是否确认支付？");
                            dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    payIntegral(bean.getData().getOrderInfo().getId(),bean.getData().getOrderInfo().getIntegral());
                                }
                            });
                            dialog.show();
                        }else {
                            // The cash path passes the order number, not the order id, together
                            // with the server's amount and points to PayActivity. This screen then
                            // closes, so going back does not lead to the submitted form.
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", bean.getData().getOrderInfo().getOrderSn());
                            bundle.putString("totalPrice", bean.getData().getOrderInfo().getPayFee());
                            bundle.putString("from", "0");
                            bundle.putString("integral",bean.getData().getOrderInfo().getIntegral());
                            skipAct(PayActivity.class, bundle);
                            finish();
                        }
                    }

                    @Override
                    public void defeated(OrderDataBean bean, Exception e, int id) {

                    }
                }, OrderDataBean.class);
    }

    /**
     * Pays an existing order with points, using the order id and the points from the create
     * response. On success it opens the order list and closes this screen.
     */
    private void payIntegral(String id,String integral){
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("integral", integral);
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.PayByIntegral)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successfull(String result, int id, BaseBean bean) {
                        showToast("支付成功");
                        skipAct(OrderActivity.class);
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
        if (requestCode == REQ_CODE_ADDRESS && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The picked address replaces the current one straight away, without checking it
                // against the server's list.
                addressBean = (AddressDataBean.AddressBean) data.getExtras().getSerializable("addressBean");
                updateAddress();
                needsRefresh = false;
            }
        }
    }

    /**
     * Shows a single-column, non-looping chooser that cannot be dismissed by tapping outside it. A
     * pick sets the courier, the freight and the total.
     */
    public void onOptionPicker(List<String> list) {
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
                // The total is rebuilt from the goods price, not added to the old payFee, so
                // changing courier does not add freight twice. For example, price 10 with freight
                // 8 gives 18, and a later pick with freight 5 gives 15.
                payFee = Double.parseDouble(confirmOrderBean.getPrice()) + expressBeans.get(index).getPrice();
                tvFreightFee.setText("+"+expressBeans.get(index).getPrice());
                tvMoney.setText(OtherUtils.formatMoneyIntegral(payFee+"",confirmOrderBean.getIntegral()));
            }
        });
        picker.show();
    }
}
