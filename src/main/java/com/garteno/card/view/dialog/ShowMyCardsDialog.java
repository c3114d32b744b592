/*
 * Bottom-anchored, full-screen dialog for adding one card to one of the user's deck groups, or for
 * creating a new group first. The caller supplies the card id, card type and any groups already
 * loaded through initDatas. The dialog then switches between three panels with showView: the group
 * list, a main/assistant count editor, and a new-group form. getMyCards loads groups page by page
 * into myCardList, which backs the adapter and is driven by the pull-to-refresh frame.
 * createCardGroup and addToMyCards post to the server and, on success, reload the list or dismiss
 * the dialog.
 */
package com.garteno.card.view.dialog;

import com.garteno.card.http.Http;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.card.R;
import com.garteno.card.adapter.CardCardsAdapter;
import com.garteno.card.entity.MyCardDataBean;
import com.garteno.card.entity.MyCardDataBean.MyCardBean;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.JsonUtil;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also acts as the click listener for every button and the add/remove icons wired up in onCreate,
 * so onClick dispatches them all by view id.
 */
public class ShowMyCardsDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ImageView img_add;
    private LinearLayout ll_mycard;
    private LinearLayout ll_edit_card_num;
    private LinearLayout ll_create_card_group;
    private RecyclerView rv_cards;
    private TextView tv_type1;
    TextView tv_num_assistant;
    TextView tv_num_main;
    EditText et_name;
    MyPtr mPtrFrame;
    private CardCardsAdapter adapter;
    /**
     * Counters for the editor panel. onClick keeps num_assistant plus num_main at 3 or less, and
     * every showView call resets both to 0.
     */
    private int num_assistant=0;
    private int num_main = 0;
    /**
     * page is the next page to request and pages is the total reported by the last non-empty
     * response. Once page exceeds pages, every page has been loaded.
     */
    private int page = 1;
    private int pages = 1;
    /**
     * Index into myCardList of the group row last tapped; addToMyCards reads the group id from it.
     */
    private int editPosi;
    /**
     * Set only by initDatas. "1" makes the editor label read as main card, and the value is sent
     * as the type of the main-count entry.
     */
    private String cardType;
    private String cardId;
    private List<MyCardBean> myCardList=new ArrayList<>();

    public ShowMyCardsDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);// 可以取消对话框
        setCanceledOnTouchOutside(true);

        Window window = getWindow();

        // Gravity, zero decor padding and MATCH_PARENT width and height let the layout fill the
        // screen from the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(wl);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_my_cards, null);
        setContentView(contentView);
        mPtrFrame = (MyPtr) contentView.findViewById(R.id.rotate_header_list_view_frame);
        rv_cards= (RecyclerView) contentView.findViewById(R.id.rv_cards);
        ll_edit_card_num= (LinearLayout) contentView.findViewById(R.id.ll_edit_card_num);
        ll_mycard= (LinearLayout) contentView.findViewById(R.id.ll_mycard);
        ll_create_card_group= (LinearLayout) contentView.findViewById(R.id.ll_create_card_group);
        tv_num_assistant= (TextView) contentView.findViewById(R.id.tv_num_assistant);
        tv_num_main= (TextView) contentView.findViewById(R.id.tv_num_main);
        et_name=(EditText)contentView.findViewById(R.id.et_name);
        tv_type1= (TextView) contentView.findViewById(R.id.tv_type1);


        //新建分组
        contentView.findViewById(R.id.img_add).setOnClickListener(this);

        contentView.findViewById(R.id.img_subtraction_assistant).setOnClickListener(this);
        contentView.findViewById(R.id.img_add_assistant).setOnClickListener(this);
        contentView.findViewById(R.id.img_subtraction_main).setOnClickListener(this);
        contentView.findViewById(R.id.img_add_main).setOnClickListener(this);


        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.btn_sure).setOnClickListener(this);

        contentView.findViewById(R.id.btn_create_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.btn_create_sure).setOnClickListener(this);
        // myCardList is changed in place throughout this class and followed by
        // notifyDataSetChanged.
        adapter=new CardCardsAdapter(getContext(),myCardList,R.layout.item_card_cards);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener(){

            @Override
            public void onItemClick(View view, int position) {
                // Tapping a group remembers its position and opens the count editor for that
                // group.
                editPosi=position;
                showView(1);
            }
        });
        rv_cards.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_cards.setAdapter(adapter);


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
                // Example: after page 2 of 2 loads, page becomes 3, so a further load-more only
                // shows a toast. refreshComplete is still needed here so the footer does not stay
                // in its loading state.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    getMyCards();
                }
            }


            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Resetting to 1 makes the success handler clear the list before adding rows, so a
                // refresh replaces the list instead of appending to it.
                page = 1;
                getMyCards();
            }
        });


        // onCreate runs on the first show, so initDatas must be called before then. Otherwise the
        // list is still empty and the create-group panel opens.
        if(myCardList.size()==0){//没有分组
            showView(2);
        }else{
            showView(0);
            adapter.notifyDataSetChanged();
        }

    }
    /**
     * type 0 shows the list, 1 shows the count editor, and any other value shows the create form.
     * Counts and their labels are zeroed on every switch, so counts never carry over from one
     * group to another.
     */
    private void showView(int type){
        num_main=0;
        num_assistant=0;
        tv_num_assistant.setText("0");
        tv_num_main.setText("0");
        if(type==0){
            ll_mycard.setVisibility(View.VISIBLE);
            ll_edit_card_num.setVisibility(View.GONE);
            ll_create_card_group.setVisibility(View.GONE);
        }else if(type==1){
            ll_edit_card_num.setVisibility(View.VISIBLE);
            ll_mycard.setVisibility(View.GONE);
            ll_create_card_group.setVisibility(View.GONE);
        }else{
            ll_create_card_group.setVisibility(View.VISIBLE);
            ll_mycard.setVisibility(View.GONE);
            ll_edit_card_num.setVisibility(View.GONE);
        }
        if("1".equals(cardType)){
            tv_type1.setText("主卡");
        }else{
            tv_type1.setText("额外卡");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
             case R.id.img_add:
                showView(2);
                break;

            case R.id.img_subtraction_assistant:
                // Counts stop at zero and never go negative.
                if(num_assistant>0){
                    num_assistant--;
                    tv_num_assistant.setText(""+num_assistant);
                }

                break;
            case R.id.img_add_assistant:
                // The limit applies to the total of both counts, not to each one. With main 2 and
                // assistant 1, neither add button does anything beyond showing the toast.
                if ((num_assistant + num_main) >= 3) {//同一张卡牌在套卡内不能超过三张
                    ToastUtils.show("同一张卡牌在套卡内不能超过三张");
                }
                 else{
                    num_assistant++;
                    tv_num_assistant.setText(""+num_assistant);
                }
                break;
            case R.id.img_subtraction_main:
                if(num_main>0) {
                    num_main--;
                    tv_num_main.setText(""+num_main);
                }
                break;
            case R.id.img_add_main:
                if ((num_main + num_assistant) >= 3) {//同一张卡牌在套卡内不能超过三张
                    ToastUtils.show("同一张卡牌在套卡内不能超过三张");
                }
               else{
                    num_main++;
                    tv_num_main.setText(""+num_main);
                }
                break;


            case R.id.btn_create_sure:
               createCardGroup();

                break;
            case R.id.btn_create_cancel:
            // Both cancel buttons return to the group list.
            case R.id.btn_cancel:
                showView(0);
                 break;
            case R.id.btn_sure:
                addToMyCards();
                break;

            default:
                break;
        }
    }

    //创建卡片分组并展示
    private void createCardGroup() {
        // The name is trimmed, so a name made only of spaces is rejected just like an empty one.
        if(TextUtils.isEmpty(et_name.getText().toString().trim())){
            ToastUtils.show("请输入套牌编码");
            return;
        }else{
            HashMap<String,String> params=new HashMap<>();
            params.put("groupName",et_name.getText().toString().trim());
            params.put("memberId", Utils.getUserId());

            HttpCall.post().setContext(mContext).setParams(params)
                    .setUrl(Http.createCardGroup)
                    .build()
                    .call(new HttpCallBack<BaseBean>(){
                        @Override
                        public void successfull(String result, int id, BaseBean obj) {
                            ToastUtils.show("创建成功");
                            // After a group is created, the list is reloaded from page 1 so the
                            // new group appears.
                            showView(0);
                            page=1;
                            getMyCards();
                        }

                        @Override
                        public void defeated(BaseBean obj, Exception e, int id) {

                        }
                    }, BaseBean.class);
        }

    }

    //我的套牌
    private void getMyCards() {
        HashMap<String,String> params=new HashMap<>();
        params.put("type","1");
        params.put("page",page+"");
        params.put("memberId",Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl(Http.MyCardGroup)
                .build()
                .call(new HttpCallBack<MyCardDataBean>() {
                    @Override
                    public void successfull(String result, int id, MyCardDataBean mycards) {
                        // Clearing happens only on page 1; later pages append to the rows already
                        // loaded.
                        if (page == 1) myCardList.clear();
                        // If data is null or the rows are empty, page and pages stay as they are,
                        // so the same page is requested again on the next load-more.
                        if (mycards.getData() != null && !mycards.getData().getPageInfo().getRows().isEmpty()) {
                            // pages is updated from each non-empty response before page moves on
                            // to the next request.
                            pages = NumberFormat.toInt(mycards.getData().getPageInfo().getPages());
                            page++;
                            myCardList.addAll(mycards.getData().getPageInfo().getRows());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(MyCardDataBean obj, Exception e, int id) {

                    }
                }, MyCardDataBean.class);
    }
   //添加到套牌
    private void addToMyCards() {
        List<AddToMyCardBean> addlist=new ArrayList<>();
        // editPosi must still point at a row of myCardList. A refresh between tapping and
        // confirming can change which group is at that index.
        String groupId = myCardList.get(editPosi).getId();
        // Up to two entries are built. Example: main 2 and assistant 1 give (groupId, cardType,
        // cardId, "2") and (groupId, "3", cardId, "1"). A zero count adds no entry.
        if(num_main!=0){
              addlist.add(new AddToMyCardBean(groupId,cardType,cardId,num_main+""));
        }
        if(num_assistant!=0){
            addlist.add(new AddToMyCardBean(groupId,"3",cardId,num_assistant+""));
        }
        if(addlist.size()==0){
            ToastUtils.show("卡片数量为0");
        }else{
            HashMap<String,String> params=new HashMap<>();
            // The entry list is sent as one JSON string under the parameter key "jsonDate".
            String json = JsonUtil.toJson(addlist);
            params.put("jsonDate", json);

            HttpCall.post().setContext(mContext).setParams(params)
                    .setUrl(Http.AddToMyCard)
                    .build()
                    .call(new HttpCallBack<BaseBean>(){
                        @Override
                        public void successfull(String result, int id, BaseBean obj) {
                            ToastUtils.show("添加成功");
                            // The dialog closes only on a successful response; the failure
                            // callback does nothing.
                            dismiss();
                        }

                        @Override
                        public void defeated(BaseBean obj, Exception e, int id) {

                        }
                    }, BaseBean.class);
        }
    }

    //卡片信息
    public void initDatas(List<MyCardBean> list,String id,String type) {
        // Card id and type are stored for the editor label and for the add request. The list is
        // appended rather than replacing what is there, so calling this twice adds the groups
        // twice.
        cardId = id;
        cardType=type;
        if(list !=null&& list.size()>0){
            myCardList.addAll(list);
        }
    }

    /**
     * One row of the add request, turned into JSON by JsonUtil.toJson in addToMyCards; the count
     * is kept as a decimal string.
     */
    class AddToMyCardBean{
        private String groupId;
        private String cardType;
        private String cardId;
        private String cardCount;

        public AddToMyCardBean(String groupId, String cardType, String cardId, String cardCount) {
            this.groupId = groupId;
            this.cardType = cardType;
            this.cardId = cardId;
            this.cardCount = cardCount;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCardCount() {
            return cardCount;
        }

        public void setCardCount(String cardCount) {
            this.cardCount = cardCount;
        }
    }
}
