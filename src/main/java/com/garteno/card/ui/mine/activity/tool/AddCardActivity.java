/*
 * Lets the user choose how many copies of each searched card to add, then hands the chosen cards
 * back to the screen that opened it. Search filters arrive as intent extras and feed a paged
 * server search whose rows fill the list. Pulling down reloads from page 1 and pulling up fetches
 * the next page. Tapping a row's add control first asks the server for that card's type, then
 * opens a bottom popup whose counters edit working copies until confirm writes them into the row.
 * The right title button returns every row whose main or extra count is not "0".
 */
package com.garteno.card.ui.mine.activity.tool;

import com.garteno.card.http.Http;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.card.R;
import com.garteno.card.adapter.AddCardsAdapter;
import com.garteno.card.entity.CardGroupResultDataBean;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.popwin.CommonPopupWindow;
import com.qinq.library.util.JsonUtil;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddCardActivity extends BaseActivity {
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.tv_ewai)
    TextView tvEwai;
    @BindView(R.id.tv_fu)
    TextView tvFu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    /**
     * Rows shown by the adapter, which holds this same list, so edits here plus
     * notifyDataSetChanged refresh the screen. Each bean keeps its counts as strings.
     */
    private List<CardGroupResultDataBean.CardGroupResultBean> list = new ArrayList<>();
    AddCardsAdapter addCardsAdapter;
    View addCardsPop;

    TextView tv_type1;
    ImageView img_subtraction_assistant;
    TextView tv_num_assistant;
    ImageView img_add_assistant;

    ImageView img_subtraction_main;
    TextView tv_num_main;
    ImageView img_add_main;

    Button btn_cancel;
    Button btn_sure;
    CommonPopupWindow addCardsPopWin;
    /**
     * Index of the row being edited. getCardType, showAddcard and the popup's confirm button all
     * read it, so it must be set before the type request starts.
     */
    private int showPosi;
    /**
     * Working counts while the popup is open. showAddcard loads them from the row, and the add
     * buttons keep their sum at three or less.
     */
    int num_assistant = 0;
    int num_main = 0;
    /**
     * page is the next page to request and pages is the total the server last reported. Load-more
     * stops once page exceeds pages.
     */
    private int page = 1;
    private int pages = 1;
    /**
     * Rebuilt from scratch on every commit.
     */
    private ArrayList<CardGroupResultDataBean.CardGroupResultBean> sureList = new ArrayList<>();
    private String categoryTwoIds;
    private String type;
    private String linkType;
    private String linkIds;
    private String cardName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_card);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Needs the launching intent to carry an extras bundle; any filter may be absent, and
        // initData then skips it.
        categoryTwoIds = getIntent().getExtras().getString("categoryTwoIds");
        type = getIntent().getExtras().getString("type");
        linkType = getIntent().getExtras().getString("linkType");
        linkIds = getIntent().getExtras().getString("linkIds");
        cardName = getIntent().getExtras().getString("cardName");
        setBack();
        setTitle("添加单卡");
        setRight("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
        // The adapter receives the shared list rather than a copy of it.
        addCardsAdapter = new AddCardsAdapter(mContext, list, R.layout.item_cards_add);
        addCardsAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getCardId());
                skipAct(CardDetilActivity.class, bundle);

            }
        });
        addCardsAdapter.setOnAddClick(new AddCardsAdapter.OnAddClick() {
            @Override
            public void onAddClick(int position) {
                // The row index is recorded before the request so the response and the popup know
                // which row to edit.
                showPosi = position;
                getCardType();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(addCardsAdapter);
        //下拉刷新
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
                // Example: after page 3 of 3 loads, page becomes 4, which is greater than 3, so
                // the footer closes without a request.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                    return;
                }
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the success callback clear the list before appending, so a
                // refresh replaces rows instead of duplicating them.
                page = 1;
                initData();
            }
        });
        // The first load is posted through autoRefresh, so it takes the same onRefreshBegin path
        // with page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
        // The popup is built once and reused for every row; showAddcard refills it each time.
        initAddCardsPop();
    }

    private void commit() {
        sureList.clear();
        for (CardGroupResultDataBean.CardGroupResultBean resultBean : list) {
            // The empty branch skips rows where both counts are exactly the string "0".
            if ("0".equals(resultBean.getNumMain()) && "0".equals(resultBean.getNumExtra())) {
            } else {
                sureList.add(resultBean);
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The whole list goes in as one Serializable extra under the key "CardGroupResultBean",
        // which the caller must read.
        bundle.putSerializable("CardGroupResultBean", sureList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        if (!TextUtils.isEmpty(categoryTwoIds))
            params.put("categoryTwoIds", categoryTwoIds);
        if (!TextUtils.isEmpty(linkType))
            params.put("linkType", linkType);
        if (!TextUtils.isEmpty(linkIds))
            params.put("linkIds", linkIds);
        if (!TextUtils.isEmpty(cardName))
            params.put("cardName", cardName);
        // wayType is always "2". The page number is sent as a string.
        params.put("wayType","2");
        params.put("page", "" + page);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.SingleSearch)
                .build()
                .call(new HttpCallBack<CardGroupResultDataBean>() {
                    @Override
                    public void successfull(String json, int id, CardGroupResultDataBean data) {
                        // Only a first-page response clears the list.
                        if (page == 1) {
                            list.clear();
                        }
                        // With no data or no rows, page is not advanced. A refresh that returns
                        // nothing still redraws the cleared list as empty.
                        if (data.getData() == null || data.getData().getList().getRows().isEmpty()) {
                            addCardsAdapter.notifyDataSetChanged();
                        } else {
                            // pages is refreshed from each response, and page moves forward only
                            // when rows arrived.
                            pages = NumberFormat.toInt(data.getData().getList().getPages());
                            page++;
                            list.addAll(data.getData().getList().getRows());
                            addCardsAdapter.notifyDataSetChanged();
                        }
                    }

                    // On failure the list, page and pages stay as they were.
                    @Override
                    public void defeated(CardGroupResultDataBean data, Exception e, int id) {

                    }
                }, CardGroupResultDataBean.class);

    }

    private void initAddCardsPop() {
        // Inflated without a parent, because the view is hosted by the popup window.
        addCardsPop = LayoutInflater.from(mContext).inflate(R.layout.pop_cards_add, null);
        img_subtraction_assistant = (ImageView) addCardsPop.findViewById(R.id.img_subtraction_assistant);
        img_subtraction_main = (ImageView) addCardsPop.findViewById(R.id.img_subtraction_main);
        tv_type1 = (TextView) addCardsPop.findViewById(R.id.tv_type1);
        img_add_assistant = (ImageView) addCardsPop.findViewById(R.id.img_add_assistant);
        img_add_main = (ImageView) addCardsPop.findViewById(R.id.img_add_main);
        tv_num_assistant = (TextView) addCardsPop.findViewById(R.id.tv_num_assistant);
        tv_num_main = (TextView) addCardsPop.findViewById(R.id.tv_num_main);
        btn_cancel = (Button) addCardsPop.findViewById(R.id.btn_cancel);
        btn_sure = (Button) addCardsPop.findViewById(R.id.btn_sure);
        img_subtraction_assistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the count from going below zero.
                if (num_assistant > 0) {
                    num_assistant--;
                    tv_num_assistant.setText(num_assistant + "");
                }
            }
        });
        img_add_assistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both add buttons check the combined total. Example: with main at 2 and extra at
                // 1 the sum is 3, so neither counter can grow.
                if (num_main + num_assistant < 3) {
                    num_assistant++;
                    tv_num_assistant.setText(num_assistant + "");
                } else {
                    showToast("套卡内同一种卡最多三张");
                }
            }
        });
        img_subtraction_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (num_main > 0) {
                    num_main--;
                    tv_num_main.setText(num_main + "");
                }
            }
        });
        img_add_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (num_main + num_assistant < 3) {
                    num_main++;
                    tv_num_main.setText(num_main + "");
                } else {
                    showToast("套卡内同一种卡最多三张");
                }
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the working counts back into the edited row as strings, then recomputes
                // the totals shown at the top.
                list.get(showPosi).setNumMain(num_main + "");
                list.get(showPosi).setNumExtra(num_assistant + "");
                addCardsAdapter.notifyDataSetChanged();
                addCardsPopWin.dismiss();
                caculateNum();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel changes no row. The working counts are discarded when showAddcard reloads
                // them from the row next time.
                addCardsPopWin.dismiss();

            }
        });
        //初始化添加卡片popwindow
        addCardsPopWin = new CommonPopupWindow.Builder(mContext)
                .setView(addCardsPop)
                .setWidthAndHeight(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight() / 3)
                .setBackGroundLevel(1F)
                .setOutsideTouchable(true)
                .create();
        // Undoes the 0.5 dimming set in showAddcard. It runs on every dismissal, including an
        // outside touch, since the popup is outside-touchable.
        addCardsPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popwindow消失监听方法
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1.0f;
                mContext.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Recomputes the three totals from all rows. A row of type "1" adds its main count to the main
     * total, and any other type adds it to the extra total. Every row's extra count goes to the
     * third total. Example: type "1" with 2 and 1, plus type "2" with 1 and 0, shows 2, 1 and 1.
     */
    private void caculateNum() {
        int mainNum = 0;
        int extraNum = 0;
        int fuNum = 0;
        for (CardGroupResultDataBean.CardGroupResultBean resultBean : list) {
            if ("0".equals(resultBean.getNumMain()) && "0".equals(resultBean.getNumExtra())) {
            } else {
                if ("1".equals(resultBean.getCardType())) {
                    // The stored count strings are parsed as base-10 ints.
                    mainNum = mainNum + Integer.parseInt(resultBean.getNumMain());
                } else {
                    extraNum = extraNum + Integer.parseInt(resultBean.getNumMain());
                }
                if (!"0".equals(resultBean.getNumExtra())) {
                    fuNum = fuNum + Integer.parseInt(resultBean.getNumExtra());
                }
            }
        }
        tvMain.setText("主卡：" + mainNum);
        tvEwai.setText("额外卡：" + extraNum);
        tvFu.setText("副卡：" + fuNum);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Fills the popup for the row at showPosi and shows it. The label depends on the card type,
     * which getCardType has just stored.
     */
    protected void showAddcard() {
        CardGroupResultDataBean.CardGroupResultBean resultBean = list.get(showPosi);
        if ("1".equals(resultBean.getCardType())) {
            tv_type1.setText("主卡");
        } else {
            tv_type1.setText("额外卡");
        }
        tv_num_main.setText(resultBean.getNumMain());
        tv_num_assistant.setText(resultBean.getNumExtra());
        // The fields persist between popups, so they must be reloaded from this row. Otherwise the
        // last row's counts would carry over.
        num_main = Integer.parseInt(resultBean.getNumMain());
        num_assistant = Integer.parseInt(resultBean.getNumExtra());
        //设置popwindow显示位置
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        // Dims the activity window while the popup is open; the dismiss listener restores it.
        params.alpha = 0.5f;
        mContext.getWindow().setAttributes(params);
        // The popup is shown at the bottom of the window, using the title view only as the anchor
        // that supplies the window.
        addCardsPopWin.showAtLocation((View) mContentView.findViewById(R.id.ll_tittle), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 查询卡片归属类型
     */
    private void getCardType() {
        HashMap<String, String> params = new HashMap<>();
        // Captured as final so the response can confirm it still belongs to the same row.
        final String cardId = list.get(showPosi).getCardId();
        params.put("cardId", cardId);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.CheckCardType)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successfull(String json, int id, BaseBean data) {
                        // Another row was tapped or the list reloaded meanwhile: this answer is stale.
                        if (showPosi >= list.size() || !cardId.equals(list.get(showPosi).getCardId())) {
                            return;
                        }
                        // Reads data.cardType from the raw JSON. If it is empty, the row keeps its
                        // existing type.
                        String cardType = JsonUtil.GetStringByLevel(json, "data", "cardType");
                        if (TextUtils.isEmpty(cardType)) {
                            cardType = list.get(showPosi).getCardType();
                        }
                        // Storing the type lets both the popup label and caculateNum use the
                        // server's answer.
                        list.get(showPosi).setCardType(cardType);
                        showAddcard();
                    }

                    // On failure the popup is not shown.
                    @Override
                    public void defeated(BaseBean data, Exception e, int id) {

                    }
                }, BaseBean.class);
    }
}
