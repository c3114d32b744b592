/*
 * Lets the user edit one of their saved card decks, identified by an "id" extra, and save it back
 * to the server. The deck arrives from a detail request and is split into three in-memory lists:
 * main, extra and vice (fu). Each list backs its own RecyclerView. Tapping a card's edit control
 * opens a bottom popup with two counters, one for the main-or-extra copy and one for the vice
 * copy. Confirming writes both counts into the lists, and cards picked in a search screen are
 * merged in the same way. The save action turns all three lists into one JSON array tagged with
 * section codes and posts it.
 */
package com.garteno.card.ui.mine.activity.tool;

import com.garteno.card.http.Http;

import android.app.Activity;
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
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.EditCardsAdapter;
import com.garteno.card.entity.AddCardBean;
import com.garteno.card.entity.CardGroupResultDataBean;
import com.garteno.card.entity.DeckDetailDataBean;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.popwin.CommonPopupWindow;
import com.qinq.library.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Screen state is spread over fields: the three card lists, the selected row and section, and the
 * popup counters. The edit callbacks set these fields before showing the popup, and the popup's
 * confirm handler reads them.
 */
public class EditCardActivity extends BaseActivity {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.rv_fu)
    RecyclerView rvFu;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.tv_card_main)
    TextView tv_card_main;
    @BindView(R.id.tv_card_extra)
    TextView tv_card_extra;
    @BindView(R.id.tv_card_fu)
    TextView tv_card_fu;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.register_btn)
    Button registerBtn;
    /**
     * Each adapter is given one of the lists below and renders that list object directly, so
     * changes made to a list appear after a notify call.
     */
    private EditCardsAdapter fuAdapter;
    private EditCardsAdapter mainAdapter;
    private EditCardsAdapter extraAdapter;
    /**
     * These lists are filled and changed in place and never replaced. Replacing one would cut it
     * off from its adapter, leaving the RecyclerView showing stale data.
     */
    private List<DeckDetailDataBean.CardBean> mainList = new ArrayList<>();
    private List<DeckDetailDataBean.CardBean> extraList = new ArrayList<>();
    private List<DeckDetailDataBean.CardBean> fuList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_eait_cards);
        ButterKnife.bind(this);
    }

    /**
     * Deck id taken from the launching intent. It is sent both when loading and when saving the
     * deck.
     */
    private String id;

    @Override
    public void initView() {
        id = getIntent().getExtras().getString("id");
        setBack();
        setTitle("编辑我的套牌");
        // The title bar's right-hand action is the save entry point. It has no confirmation step
        // and calls commit directly.
        setRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // All three adapters share one item layout. Only the list they wrap and the edit and click
        // callbacks set in bindEvent tell them apart.
        mainAdapter = new EditCardsAdapter(mContext, mainList, R.layout.item_cards_edit);
        fuAdapter = new EditCardsAdapter(mContext, fuList, R.layout.item_cards_edit);
        extraAdapter = new EditCardsAdapter(mContext, extraList, R.layout.item_cards_edit);

        rvMain.setNestedScrollingEnabled(false);
        rvFu.setNestedScrollingEnabled(false);
        rvOther.setNestedScrollingEnabled(false);

        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        rvFu.setLayoutManager(new LinearLayoutManager(mContext));
        rvOther.setLayoutManager(new LinearLayoutManager(mContext));

        rvMain.setAdapter(mainAdapter);
        rvFu.setAdapter(fuAdapter);
        rvOther.setAdapter(extraAdapter);

        // The popup is built before any data or click handler exists, so the popup views are ready
        // before the first edit tap can reach showAddcardView.
        initAddCardsPop();
        initData();
    }

    /**
     * 保存
     */
    private void commit() {
        // Until the deck has loaded, saving would replace its cards with the empty lists.
        if (detailBean == null) {
            showToast("数据初始化失败");
            return;
        }
        // The server receives one flat array, and each entry carries a section code: "1" for main,
        // "2" for extra and "3" for vice. For example, a main-deck card with count "2" becomes an
        // AddCardBean with that card id, code "1" and count "2". Entries are added in the order
        // main, extra, vice.
        List<AddCardBean> list = new ArrayList<>();
        for (int i = 0; i < mainList.size(); i++) {
            AddCardBean bean = new AddCardBean(mainList.get(i).getCardId(), "1", mainList.get(i).getCardCount());
            list.add(bean);
        }

        for (int i = 0; i < extraList.size(); i++) {
            AddCardBean bean = new AddCardBean(extraList.get(i).getCardId(), "2", extraList.get(i).getCardCount());
            list.add(bean);
        }

        for (int i = 0; i < fuList.size(); i++) {
            AddCardBean bean = new AddCardBean(fuList.get(i).getCardId(), "3", fuList.get(i).getCardCount());
            list.add(bean);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The name is sent only when the trimmed text is non-blank. Leaving the field empty omits
        // groupName from the request rather than sending an empty value.
        if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
            params.put("groupName", etName.getText().toString().trim());
        }
        // The whole card array is serialized into this single form parameter, not sent as separate
        // fields.
        params.put("jsonDate", JsonUtil.toJson(list));
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.EditMyCard)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successfull(String response, int id, BaseBean bean) {
                        // The screen closes only after the server reports success. If the request
                        // fails, the user stays here with their edits still in memory.
                        showToast("保存成功");
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);

    }

    /**
     * Deck detail returned by the load request. Besides feeding updateView, it acts as the
     * "loaded" flag that commit checks.
     */
    private DeckDetailDataBean.DeckDetailBean detailBean;

    private void initData() {
        // With an empty id no request is made. detailBean then stays null and the lists stay
        // empty, so commit refuses to save.
        if (!TextUtils.isEmpty(id)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id);
            HttpCall.post()
                    .setContext(mContext)
                    .setParams(params)
                    .setUrl(Http.MyCardGroupDetail)
                    .build()
                    .call(new HttpCallBack<DeckDetailDataBean>() {
                        @Override
                        public void successfull(String response, int id, DeckDetailDataBean bean) {
                            // The response's data is stored before updateView runs, because
                            // updateView reads only the field.
                            detailBean = bean.getData();
                            updateView();
                        }

                        @Override
                        public void defeated(DeckDetailDataBean bean, Exception e, int id) {

                        }
                    }, DeckDetailDataBean.class);
        }
    }

    /**
     * Copies the loaded deck's name and its three card sections into the screen. Cards are
     * appended to the existing lists, not used to replace them.
     */
    private void updateView() {
        if (detailBean != null) {
            etName.setText(detailBean.getGroupName());
            DeckDetailDataBean.DeckDetailBean.PrincipalMapBean principalMap = detailBean.getPrincipalMap();
            DeckDetailDataBean.DeckDetailBean.AdditionalMapBean additionalMap = detailBean.getAdditionalMap();
            DeckDetailDataBean.DeckDetailBean.ViceMapBean viceMap = detailBean.getViceMap();

            // A section whose card list is null or empty is skipped, so a deck with no extra
            // cards, for example, leaves extraList empty.
            if (principalMap.getCard() != null && principalMap.getCard().size() > 0) {
                mainList.addAll(principalMap.getCard());
            }
            if (additionalMap.getCard() != null && additionalMap.getCard().size() > 0) {
                extraList.addAll(additionalMap.getCard());
            }
            if (viceMap.getCard() != null && viceMap.getCard().size() > 0) {
                fuList.addAll(viceMap.getCard());
            }
            refreshList();
        }
    }

    /**
     * Views inside the add-card popup. Their references are kept as fields because the counter
     * handlers, showAddcardView and changeNum all read or write them after the popup is built.
     */
    View addCardsPop;
    CommonPopupWindow addCardsPopWin;
    Button btn_cancel;
    Button btn_sure;
    ImageView img_subtraction_assistant;
    ImageView img_subtraction_main;
    ImageView img_add_assistant;
    ImageView img_add_main;
    TextView tv_type1;
    TextView tv_num_assistant;
    TextView tv_num_main;

    /**
     * 初始化添加卡牌PopWindow
     */
    private void initAddCardsPop() {
        addCardsPop = LayoutInflater.from(mContext).inflate(R.layout.pop_cards_add, null);
        img_subtraction_assistant = (ImageView) addCardsPop.findViewById(R.id.img_subtraction_assistant);
        img_subtraction_main = (ImageView) addCardsPop.findViewById(R.id.img_subtraction_main);
        img_add_assistant = (ImageView) addCardsPop.findViewById(R.id.img_add_assistant);
        img_add_main = (ImageView) addCardsPop.findViewById(R.id.img_add_main);
        tv_type1 = (TextView) addCardsPop.findViewById(R.id.tv_type1);
        tv_num_assistant = (TextView) addCardsPop.findViewById(R.id.tv_num_assistant);
        tv_num_main = (TextView) addCardsPop.findViewById(R.id.tv_num_main);
        btn_cancel = (Button) addCardsPop.findViewById(R.id.btn_cancel);
        btn_sure = (Button) addCardsPop.findViewById(R.id.btn_sure);

        // Decrementing stops at 0 and needs no combined-limit check. A count of 0 later makes
        // changeNum drop that entry.
        img_subtraction_assistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num_assistant > 0) {
                    num_assistant--;
                    tv_num_assistant.setText("" + num_assistant);
                }

            }
        });
        img_add_assistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before incrementing, the combined total of both counters is checked against 3.
                // Once the total reaches 3, the plus buttons show a warning toast instead of
                // counting up.
                if (isMaxEnd()) {
                    showToast("套卡内同一种卡最多三张");
                } else {
                    if (num_assistant < 99) {
                        num_assistant++;
                        tv_num_assistant.setText("" + num_assistant);
                    }
                }
            }
        });
        img_subtraction_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num_main > 0) {
                    num_main--;
                    tv_num_main.setText("" + num_main);
                }
            }
        });
        img_add_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMaxEnd()) {
                    showToast("套卡内同一种卡最多三张");
                } else {
                    if (num_main < 99) {
                        num_main++;
                        tv_num_main.setText("" + num_main);
                    }
                }
            }
        });
        // Confirm applies the counters to the lists before dismissing the popup. Cancel only
        // dismisses, so the counters are simply overwritten the next time the popup opens.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNum();
                addCardsPopWin.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCardsPopWin.dismiss();
            }
        });

        // The popup spans the full display width and one third of its height. Tapping outside the
        // popup dismisses it.
        addCardsPopWin = new CommonPopupWindow.Builder(mContext)
                .setView(addCardsPop)
                .setWidthAndHeight(getWindowManager().getDefaultDisplay().getWidth()
                        , getWindowManager().getDefaultDisplay().getHeight() / 3)
                .setBackGroundLevel(1.0f)
                .setOutsideTouchable(true).create();
        // showAddcardView dims the window to half opacity, and this listener restores full opacity
        // on every dismissal, whether it comes from confirm, cancel or an outside tap.
        addCardsPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 改变卡牌数量
     */
    private void changeNum() {
        // Uses type, selectPosi and curCardType as last set by the edit callback and getCardType.
        // The selected card takes one counter, and the same card id in the paired list takes the
        // other.
        List<DeckDetailDataBean.CardBean> otherList = fuList;
        // For a vice-list row, the paired list is main when curCardType is 1 and extra for any
        // other value. The selected vice card takes the assistant counter, and its main or extra
        // twin takes the main counter.
        if (type == 3) {
            DeckDetailDataBean.CardBean cardBean = fuList.get(selectPosi);
            if (curCardType == 1) {
                otherList = mainList;
            } else {
                otherList = extraList;
            }
            cardBean.setCardCount(tv_num_assistant.getText().toString().trim());
            boolean contains = false;
            for (DeckDetailDataBean.CardBean bean : otherList) {
                if (bean.getCardId().equals(cardBean.getCardId())) {
                    bean.setCardCount(tv_num_main.getText().toString().trim());
                    contains = true;
                    break;
                }
            }
            // When the paired list has no entry for this card id, a new one is added even if its
            // count is 0. The checkList calls below then remove such zero entries.
            if (!contains) {
                DeckDetailDataBean.CardBean bean = new DeckDetailDataBean.CardBean(cardBean.getCardType(), cardBean.getCardId(), "" + num_main, cardBean.getCardName());
                otherList.add(bean);
            }
        } else {
            // For a main or extra row, the paired list stays fuList. The selected card takes the
            // main counter, and its vice twin takes the assistant counter.
            DeckDetailDataBean.CardBean cardBean;
            if (type == 1) {
                cardBean = mainList.get(selectPosi);
            } else {
                cardBean = extraList.get(selectPosi);
            }
            cardBean.setCardCount(tv_num_main.getText().toString().trim());
            boolean contains = false;
            for (DeckDetailDataBean.CardBean bean : otherList) {
                if (bean.getCardId().equals(cardBean.getCardId())) {
                    bean.setCardCount(tv_num_assistant.getText().toString().trim());
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                DeckDetailDataBean.CardBean bean = new DeckDetailDataBean.CardBean(cardBean.getCardType(), cardBean.getCardId(), "" + num_assistant, cardBean.getCardName());
                otherList.add(bean);
            }
        }
        // All three lists are cleaned, not only the two touched here, and this happens before
        // refreshList. Otherwise rows set to 0 would still be shown and counted.
        checkList(mainList);
        checkList(fuList);
        checkList(extraList);
        refreshList();
    }

    /**
     * 校验列表，把0的数据剔除
     */
    private void checkList(List<DeckDetailDataBean.CardBean> cardList) {
        // Rows are removed through the iterator so the list can shrink during the loop. Only a
        // count exactly equal to "0" is removed, so an empty or null count keeps its row.
        Iterator<DeckDetailDataBean.CardBean> iterator = cardList.iterator();
        while (iterator.hasNext()) {
            DeckDetailDataBean.CardBean cardBean = iterator.next();
            if ("0".equals(cardBean.getCardCount())) {
                iterator.remove();
            }
        }
    }

    /**
     * Adds up the count strings of a list and skips empty ones. For example, counts "3", "2" and
     * "" give 5. A non-numeric count would throw from parseInt.
     */
    private int getCardNum(List<DeckDetailDataBean.CardBean> list) {
        int num = 0;
        if (list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                DeckDetailDataBean.CardBean bean = list.get(j);
                if (!TextUtils.isEmpty(bean.getCardCount())) {
                    num += Integer.parseInt(bean.getCardCount());
                }
            }
        }
        return num;
    }

    /**
     * 判断同种卡是否达到最大值
     */
    private boolean isMaxEnd() {
        // Both counters are read from their TextViews, not from the int fields. For example, 2
        // main plus 1 vice gives 3, which blocks both plus buttons.
        if (Integer.parseInt(tv_num_assistant.getText().toString().trim()) + Integer.parseInt(tv_num_main.getText().toString().trim()) >= 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取主卡额外卡张数
     */
    private int getMainNum() {
        // Initial value for the main-or-extra counter. For a main or extra row it is that row's
        // own count, or 0 if the count is empty.
        int num = 0;
        if (type == 1) {
            DeckDetailDataBean.CardBean cardBean = mainList.get(selectPosi);
            if (!TextUtils.isEmpty(cardBean.getCardCount())) {
                num = Integer.parseInt(cardBean.getCardCount());
            }
        } else if (type == 2) {
            DeckDetailDataBean.CardBean cardBean = extraList.get(selectPosi);
            if (!TextUtils.isEmpty(cardBean.getCardCount())) {
                num = Integer.parseInt(cardBean.getCardCount());
            }
        } else {
            // For a vice row, the value is the count of the same card id in main, or in extra when
            // curCardType is 2. If no twin exists, it stays 0.
            DeckDetailDataBean.CardBean cardBean = fuList.get(selectPosi);

            List<DeckDetailDataBean.CardBean> otherList = mainList;
            if (curCardType == 2) {
                otherList = extraList;
            }
            if (otherList.size() > 0) {
                for (DeckDetailDataBean.CardBean bean : otherList) {
                    if (bean.getCardId().equals(cardBean.getCardId())) {
                        num += Integer.parseInt(bean.getCardCount());
                        break;
                    }
                }
            }

        }

        return num;
    }

    /**
     * 获取副卡张数
     */
    private int getAssistantNum() {
        // Initial value for the vice counter. The selected card's id is looked up in fuList
        // whatever section was tapped. For a vice row this finds the row itself, and for other
        // rows it finds the vice twin or gives 0.
        int num = 0;
        DeckDetailDataBean.CardBean cardBean;
        if (type == 1) {
            cardBean = mainList.get(selectPosi);
        } else if (type == 2) {
            cardBean = extraList.get(selectPosi);
        } else {
            cardBean = fuList.get(selectPosi);

        }
        if (fuList.size() > 0) {
            for (DeckDetailDataBean.CardBean bean : fuList) {
                if (bean.getCardId().equals(cardBean.getCardId())) {
                    num += Integer.parseInt(bean.getCardCount());
                    break;
                }
            }
        }
        return num;
    }

    /**
     * Working counts while the popup is open. The plus and minus handlers keep these fields and
     * their TextViews in step, but isMaxEnd and changeNum read the TextViews.
     */
    int num_assistant = 0;
    int num_main = 0;

    /**
     * 显示添加卡牌对话框
     */
    protected void showAddcard() {
        // Main and extra rows already know their section and open the popup at once. A vice row
        // first needs a server lookup to learn whether its twin belongs in main or extra.
        if (type == 1) {
            tv_type1.setText("主卡");
            showAddcardView();
        } else if (type == 2) {
            tv_type1.setText("额外卡");
            showAddcardView();
        } else {
            getCardType();
        }
    }

    /**
     * 显示添加卡牌View
     */
    protected void showAddcardView() {
        // Each getter is called twice, once for the text and once for the field. Both give the
        // same value because nothing changes the lists in between.
        tv_num_main.setText("" + getMainNum());
        tv_num_assistant.setText("" + getAssistantNum());
        num_main = getMainNum();
        num_assistant = getAssistantNum();
        // Dims the whole window while the popup is shown. The dismiss listener set in
        // initAddCardsPop undoes this.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);
        addCardsPopWin.showAtLocation((View) mContentView.findViewById(R.id.ll_tittle), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 查询副卡所属的卡组类型
     */
    private void getCardType() {
        // The lookup is for the tapped vice card's id. The result sets curCardType, which
        // getMainNum and changeNum later read, so the popup opens only from this callback.
        HashMap<String, String> params = new HashMap<>();
        params.put("cardId", fuList.get(selectPosi).getCardId());
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.CheckCardType)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successfull(String response, int id, BaseBean bean) {
                        // The type is read from the raw response at data.cardType. If it is empty,
                        // nothing happens and the popup does not open. A value of 1 is labelled
                        // main and any other value is labelled extra.
                        String cardType = JsonUtil.GetStringByLevel(response, "data", "cardType");
                        if (!TextUtils.isEmpty(cardType)) {
                            curCardType = Integer.parseInt(cardType);
                            if (curCardType == 1) {
                                tv_type1.setText("主卡");
                            } else {
                                tv_type1.setText("额外卡");
                            }
                            showAddcardView();
                        }
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    /**
     * curCardType holds the section of a vice row's twin and is set only by getCardType.
     * selectPosi is the tapped row index within the list that type names.
     */
    private int curCardType;
    private int selectPosi;
    /**
     * Section of the row being edited: 1 main, 2 extra, 3 vice. It is 0 until the first edit tap.
     */
    private int type = 0;

    @Override
    public void bindEvent() {
        // Depends on the adapters created in initView, so it must run after that method. Each edit
        // callback records its section and row before opening the popup.
        mainAdapter.setOnEditClick(new EditCardsAdapter.OnEditClick() {
            @Override
            public void onEditClick(int position) {
                type = 1;
                selectPosi = position;
                showAddcard();
            }
        });
        extraAdapter.setOnEditClick(new EditCardsAdapter.OnEditClick() {
            @Override
            public void onEditClick(int position) {
                type = 2;
                selectPosi = position;
                showAddcard();
            }
        });
        fuAdapter.setOnEditClick(new EditCardsAdapter.OnEditClick() {
            @Override
            public void onEditClick(int position) {
                type = 3;
                selectPosi = position;
                showAddcard();
            }
        });
        // Tapping a row itself, not its edit control, opens the detail screen for that card's id
        // in any of the three lists.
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
        extraAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", extraList.get(position).getCardId());
                skipAct(CardDetilActivity.class, bundle);
            }
        });
    }

    /**
     * Request code for the card search screen. onActivityResult handles only results carrying this
     * code.
     */
    private final int REQ_CODE = 101;

    @OnClick(R.id.register_btn)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The search screen is told to work in mode 1 through its "type" extra.
        bundle.putInt("type", 1);
        skipActForResult(SingleSearchActivity.class, bundle, REQ_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are merged only for this request and a RESULT_OK outcome with a non-null intent.
        // A cancelled search leaves the lists unchanged.
        if (requestCode == REQ_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The search screen returns its chosen cards as a serialized ArrayList under the
                // "CardGroupResultBean" key.
                ArrayList<CardGroupResultDataBean.CardGroupResultBean> sureList = (ArrayList<CardGroupResultDataBean.CardGroupResultBean>) data.getExtras().getSerializable("CardGroupResultBean");
                formatList(sureList);
                refreshList();
            }
        }
    }

    /**
     * The three lists are not cleaned here. Callers that may leave zero-count rows run checkList
     * before this.
     */
    private void refreshList() {
        mainAdapter.notifyDataSetChanged();
        extraAdapter.notifyDataSetChanged();
        fuAdapter.notifyDataSetChanged();
        // Section headers show total copies, not distinct cards. For example, two main cards with
        // counts 3 and 2 show 5.
        tv_card_main.setText("主卡组（" + getCardNum(mainList) + "）");
        tv_card_extra.setText("额外卡组（" + getCardNum(extraList) + "）");
        tv_card_fu.setText("副卡组（" + getCardNum(fuList) + "）");
    }

    /**
     * Merges search picks into the deck. A card already present has its count replaced, not
     * increased, and a new card is appended. A pick of "0" for a section leaves that section
     * untouched.
     */
    private void formatList(ArrayList<CardGroupResultDataBean.CardGroupResultBean> sureList) {
        for (CardGroupResultDataBean.CardGroupResultBean resultBean : sureList) {
            if (!"0".equals(resultBean.getNumExtra())) {
                boolean isContain = false;
                for (DeckDetailDataBean.CardBean cardBean : fuList) {
                    if (cardBean.getCardId().equals(resultBean.getCardId())) {
                        cardBean.setCardCount(resultBean.getNumExtra());
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    fuList.add(new DeckDetailDataBean.CardBean(resultBean.getCardType(), resultBean.getCardId(), resultBean.getNumExtra(), resultBean.getCardName()));
                }
            }
            // The main count goes to extraList when the card's type is "2" and to mainList
            // otherwise. For example, a type-"2" card with numMain "1" and numExtra "2" gives
            // extra count 1 and vice count 2.
            if (!"0".equals(resultBean.getNumMain())) {
                List<DeckDetailDataBean.CardBean> tempList = mainList;
                if ("2".equals(resultBean.getCardType())) {
                    tempList = extraList;
                }
                boolean isContain = false;
                for (DeckDetailDataBean.CardBean cardBean : tempList) {
                    if (cardBean.getCardId().equals(resultBean.getCardId())) {
                        cardBean.setCardCount(resultBean.getNumMain());
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    tempList.add(new DeckDetailDataBean.CardBean(resultBean.getCardType(), resultBean.getCardId(), resultBean.getNumMain(), resultBean.getCardName()));
                }
            }
        }
    }
}
