/*
 * Shows one card deck loaded from the server by the "id" extra, split into three card lists with a
 * summed card count for each, and offers share, copy-code, collect or edit, and add-to-cart
 * actions. initList wires three adapters to the mainList, extraList and fuList lists. Each
 * onResume runs initData, whose success stores detailBean and calls updateView to refill those
 * lists in place. The "type" extra picks what the collect button does: "1" opens the editor, while
 * any other value toggles collection through collect(). isCollect chooses both the request sent
 * and the button label.
 */
package com.garteno.card.ui.mine.activity.tool;

import com.garteno.card.http.Http;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.CardsDetailAdapter;
import com.garteno.card.app.Constants;
import com.garteno.card.dialog.ShowShareDialog;
import com.garteno.card.entity.DeckDetailDataBean;
import com.garteno.card.entity.NoStockDataBean;
import com.garteno.card.uitl.Utils;
import com.garteno.card.view.dialog.CardsNoStockDialog;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.widget.dialog.SureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardsDetailActivity2 extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.rv_fu)
    RecyclerView rvFu;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_card_main)
    TextView tv_card_main;
    @BindView(R.id.tv_card_extra)
    TextView tv_card_extra;
    @BindView(R.id.tv_card_fu)
    TextView tv_card_fu;

    private CardsDetailAdapter mainAdapter;
    private CardsDetailAdapter otherAdapter;
    private CardsDetailAdapter fuAdapter;

    /**
     * These lists are the adapters' backing data. They are only cleared and refilled, never
     * reassigned, so the adapters built in initList keep showing the current contents.
     */
    private List<DeckDetailDataBean.CardBean> mainList = new ArrayList();
    private List<DeckDetailDataBean.CardBean> extraList = new ArrayList();
    private List<DeckDetailDataBean.CardBean> fuList = new ArrayList();
    /**
     * Deck id taken from the launching intent. It is sent to every request, put into the share URL
     * and passed on to EditCardActivity.
     */
    private String id;
    /**
     * "1" turns the collect button into an edit button; any other value, including null, keeps
     * collect/uncollect behaviour.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cards_detail_2);
    }

    @Override
    public void initView() {
        // The launching intent must carry extras, or getExtras() returns null and this line throws
        // before the screen is set up.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        setBack();
        setTitle("套牌详情");
        // Builds the share dialog on each click, so it picks up whatever detailBean holds at that
        // moment.
        setRight(getDrawable(R.drawable.share_black), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowShareDialog dialog = new ShowShareDialog(mContext);
                dialog.setTitle("卡迷");
                String title = "";
                // Until the first load succeeds, detailBean is null. The title then falls back to
                // "套牌详情", and it does the same when the group name is empty.
                if (detailBean != null) {
                    title = detailBean.getGroupName();
                }
                if (TextUtils.isEmpty(title)) {
                    title = "套牌详情";
                }
                dialog.setInfo(title);
                // With id "12" and user "7", the URL ends in "?id=12&type=1&memberId=7". The type
                // here is always 1, whatever the activity's own type is.
                dialog.setUrl(Http.CardGroupShare + "?id=" + id + "&type=1&memberId=" + Utils.getUserId());
                dialog.show();
            }
        });
        initList();
        updateCollect();
    }

    /**
     * Sets the collect button's icon and text from type and isCollect. setBounds is needed because
     * setCompoundDrawablesRelative draws nothing for a drawable with empty bounds.
     */
    private void updateCollect() {
        if ("1".equals(type)) {
            Drawable drawable = this.getResources().getDrawable(R.drawable.bianji_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawablesRelative(drawable, null, null, null);
            tvCollect.setText("编辑我的套牌");
        } else {
            // isCollect starts true, so a non-"1" type first shows "取消收藏" until collect() succeeds
            // and flips it.
            if (isCollect) {
                Drawable drawable = this.getResources().getDrawable(R.drawable.shocuang_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawablesRelative(drawable, null, null, null);
                tvCollect.setText("取消收藏");
            } else {
                Drawable drawable = this.getResources().getDrawable(R.drawable.shocuang);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawablesRelative(drawable, null, null, null);
                tvCollect.setText("收藏到我的套牌");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on create, so returning from EditCardActivity or a
        // card page refreshes the deck.
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("memberId", Utils.getUserId());
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.MyCardGroupDetail)
                .build()
                .call(new HttpCallBack<DeckDetailDataBean>() {
                    @Override
                    public void successfull(String response, int id, DeckDetailDataBean bean) {
                        // The anonymous callback's id parameter hides the activity's id field;
                        // only bean.getData() is used here.
                        detailBean = bean.getData();
                        updateView();
                    }

                    @Override
                    public void defeated(DeckDetailDataBean bean, Exception e, int id) {

                    }
                }, DeckDetailDataBean.class);
    }

    /**
     * Latest deck detail from the server. Share, copy and updateView all read it and treat null as
     * not loaded.
     */
    private DeckDetailDataBean.DeckDetailBean detailBean;

    /**
     * Copies the three card groups of detailBean into the adapter lists and refreshes the
     * headings. It relies on initList having created the adapters, and on the principal,
     * additional and vice maps being non-null.
     */
    private void updateView() {
        if (detailBean == null) {
            return;
        }
        tvName.setText(detailBean.getGroupCode());
        DeckDetailDataBean.DeckDetailBean.PrincipalMapBean principalMap = detailBean.getPrincipalMap();
        DeckDetailDataBean.DeckDetailBean.AdditionalMapBean additionalMap = detailBean.getAdditionalMap();
        DeckDetailDataBean.DeckDetailBean.ViceMapBean viceMap = detailBean.getViceMap();
        // Clearing first keeps a reload from appending cards onto the previous load's lists.
        mainList.clear();
        extraList.clear();
        fuList.clear();
        if (principalMap.getCard() != null && principalMap.getCard().size() > 0) {
            mainList.addAll(principalMap.getCard());
        }
        if (additionalMap.getCard() != null && additionalMap.getCard().size() > 0) {
            extraList.addAll(additionalMap.getCard());
        }
        if (viceMap.getCard() != null && viceMap.getCard().size() > 0) {
            fuList.addAll(viceMap.getCard());
        }
        // Lists are changed in place, so each adapter must be told explicitly or its RecyclerView
        // keeps drawing stale rows.
        mainAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
        fuAdapter.notifyDataSetChanged();
        // Headings show summed copy counts, not row counts. For example, two rows with counts "3"
        // and "2" give "主卡组（5）".
        tv_card_main.setText("主卡组（" + getCardNum(mainList) + "）");
        tv_card_extra.setText("额外卡组（" + getCardNum(extraList) + "）");
        tv_card_fu.setText("副卡组（" + getCardNum(fuList) + "）");
    }

    /**
     * Adds up each card's cardCount string. Null or empty lists give 0, and entries with an empty
     * count are skipped; for example "2", "", "1" sums to 3.
     */
    private int getCardNum(List<DeckDetailDataBean.CardBean> list) {
        int num = 0;
        if (list != null && list.size() > 0) {
            for (DeckDetailDataBean.CardBean cardBean : list) {
                if (!TextUtils.isEmpty(cardBean.getCardCount())) {
                    // A count that is not a plain integer makes parseInt throw
                    // NumberFormatException, which stops updateView.
                    num += Integer.parseInt(cardBean.getCardCount());
                }
            }
        }
        return num;
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Gives each list its own adapter with the same item layout and a vertical
     * LinearLayoutManager.
     */
    private void initList() {
        mainAdapter = new CardsDetailAdapter(mContext, mainList, R.layout.item_cards_detail);
        otherAdapter = new CardsDetailAdapter(mContext, extraList, R.layout.item_cards_detail);
        fuAdapter = new CardsDetailAdapter(mContext, fuList, R.layout.item_cards_detail);

        // Turns off nested scrolling so these lists do not dispatch nested-scroll events to a
        // scrolling parent.
        rvMain.setNestedScrollingEnabled(false);
        rvFu.setNestedScrollingEnabled(false);
        rvOther.setNestedScrollingEnabled(false);

        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        rvFu.setLayoutManager(new LinearLayoutManager(mContext));
        rvOther.setLayoutManager(new LinearLayoutManager(mContext));

        rvMain.setAdapter(mainAdapter);
        rvFu.setAdapter(fuAdapter);
        rvOther.setAdapter(otherAdapter);
        // Each listener indexes the list bound to its own adapter, so the position maps to the
        // card that was tapped; the card id opens CardDetilActivity.
        fuAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", fuList.get(position).getCardId());
                skipAct(CardDetilActivity.class, bundle);
            }
        });
        mainAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mainList.get(position).getCardId());
                skipAct(CardDetilActivity.class, bundle);
            }
        });
        otherAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", extraList.get(position).getCardId());
                skipAct(CardDetilActivity.class, bundle);
            }
        });
    }

    /**
     * Single handler for the three click targets that the binding class attaches.
     */
    @OnClick({R.id.tv_copy, R.id.ll_collect, R.id.ll_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_car:
                addCardGroupToCar();
                break;
            case R.id.tv_copy:
                // nothing to copy until the deck detail has loaded
                if (detailBean == null) {
                    break;
                }
                //获取剪贴板管理服务
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(detailBean.getGroupCode());
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                Constants.Code_From = "1";
                break;
            case R.id.ll_collect:
                // For type "1" the button opens the editor for this deck instead of changing
                // collection state.
                if ("1".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    skipAct(EditCardActivity.class, bundle);
                } else {
                    // Collecting runs at once, but cancelling asks for confirmation first. Either
                    // way collect() reads isCollect at request time to choose the endpoint.
                    if (!isCollect) {
                        collect();
                    } else {
                        SureDialog sureDialog = new SureDialog(mContext);
                        sureDialog.setMessage("是否取消收藏此套牌");
                        sureDialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                collect();
                            }
                        });
                        sureDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * True means the deck is shown as collected. It is flipped only after a successful
     * collect/cancel response.
     */
    private boolean isCollect = true;

    /**
     * 收藏或取消收藏套牌
     */
    private void collect() {
        // If the deck is already collected this sends the cancel request; otherwise it sends the
        // collect request.
        String url = Http.Collect;
        if (isCollect) {
            url = Http.CancelCollect;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("id", id);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(url)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successfull(String response, int id, BaseBean bean) {
                        // Flips the flag, then redraws the button and shows a toast for the new
                        // state. It repeats updateCollect's non-"1" branch because this path is
                        // only reached when type is not "1".
                        isCollect = !isCollect;
                        if (isCollect) {
                            Drawable drawable = getResources().getDrawable(R.drawable.shocuang_on);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvCollect.setCompoundDrawablesRelative(drawable, null, null, null);
                            tvCollect.setText("取消收藏");
                            ToastUtils.show("收藏成功");
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.shocuang);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvCollect.setCompoundDrawablesRelative(drawable, null, null, null);
                            tvCollect.setText("收藏到我的套牌");
                            ToastUtils.show("已取消收藏");
                        }
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    /**
     * 加入购物车
     */
    private void addCardGroupToCar() {
        HashMap<String, String> params = new HashMap<>();
        // Adds the whole deck by its id, with sourceType "1" sent as a fixed value.
        params.put("groupId", id);
        params.put("sourceType", "1");
        params.put("memberId", Utils.getUserId());

        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.AddCardGroupToCar)
                .build()
                .call(new HttpCallBack<NoStockDataBean>() {
                    @Override
                    public void successfull(String response, int id, NoStockDataBean bean) {
                        // The response's data must be non-null. An empty or missing stock list
                        // counts as full success; otherwise the returned stock entries are shown
                        // in CardsNoStockDialog instead of the success toast.
                        List<NoStockDataBean.StockListBean> stockList = bean.getData().getStockList();
                        if (stockList == null || stockList.size() == 0) {
                            showToast("已加入购物车");
                        } else {
                            CardsNoStockDialog dialog = new CardsNoStockDialog(mContext);
                            dialog.setDatas(stockList);
                            dialog.show();
                        }
                    }

                    @Override
                    public void defeated(NoStockDataBean bean, Exception e, int id) {

                    }
                }, NoStockDataBean.class);
    }
}
