/*
 * Shows two tabs of MyCardFragment, one for the user's own decks (type "1") and one for collected
 * decks (type "2"), and lets the user create a new deck through a popup. initView must build both
 * fragments before setupViewPager adds them. It must also inflate the popup in initCreatPop before
 * the title bar's right button can open it. Opening the popup dims the window to half alpha, and
 * the popup's dismiss listener restores full alpha. A successful create request clears the name
 * field, dismisses the popup and opens EditCardActivity with the new deck's id.
 */
package com.garteno.card.ui.mine.activity.tool;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.PageViewPagerAdapter;
import com.garteno.card.entity.NewCardGroupDataBean;
import com.garteno.card.ui.mine.fragment.tool.MyCardFragment;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.popwin.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCardActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Both tabs use the same fragment class; the "type" argument decides which list each one
     * shows.
     */
    MyCardFragment myCardFragment, myCollectCardFragment;

    List<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Kept in the same order as the fragments added in setupViewPager, because both arrays go to
     * the adapter side by side.
     */
    String[] mTitles = new String[]{"我的套牌", "我收藏的套牌"};

    /**
     * Built once in initCreatPop and reused every time the create button is pressed.
     */
    CommonPopupWindow creatCardsPopWin;

    View creatCardsPop;

    EditText et_name;

    Button btn_cancel_creat, btn_sure_creat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_card);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("我的套牌");
        // The click can only work after initCreatPop has built the popup, which happens later in
        // this same method, before any user input is possible.
        setRight("创建", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreatCardsPop();
            }
        });


        myCardFragment = new MyCardFragment();
        // Each fragment gets its own Bundle, so the two type values stay separate.
        Bundle bundle0 = new Bundle();
        bundle0.putString("type", "1");
        myCardFragment.setArguments(bundle0);

        myCollectCardFragment = new MyCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        myCollectCardFragment.setArguments(bundle);

        setupViewPager();

        initCreatPop();

    }

    @Override
    public void bindEvent() {

    }


    private void initCreatPop() {
        // Inflated without a parent because the popup window hosts the view.
        creatCardsPop = LayoutInflater.from(mContext).inflate(R.layout.pop_creat_card_s, null);
        et_name = creatCardsPop.findViewById(R.id.et_name);
        btn_cancel_creat = creatCardsPop.findViewById(R.id.btn_cancel);
        btn_sure_creat = creatCardsPop.findViewById(R.id.btn_sure);

        btn_cancel_creat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also fires the dismiss listener below, which undoes the dimming.
                creatCardsPopWin.dismiss();
            }
        });

        btn_sure_creat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createCardGroup();
            }
        });

        // The popup spans the full display width and two thirds of its height; for example, a
        // 1080x1920 display gives 1080x1280.
        creatCardsPopWin = new CommonPopupWindow.Builder(mContext)
                .setView(creatCardsPop)
                .setWidthAndHeight(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight() * 2 / 3)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();

        // Restores alpha to 1 whichever way the popup closes: the cancel button, a successful
        // create, or a touch outside.
        creatCardsPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().setAttributes(params);
            }
        });

    }

    /**
     * 创建套牌名
     */
    private void createCardGroup() {
        // The name is trimmed. An empty name shows a toast, sends nothing and leaves the popup
        // open.
        String groupName = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            showToast("请填写套牌名称");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("memberId", Utils.getUserId());
            params.put("groupName", groupName);

            HttpCall.post().setContext(mContext)
                    .setParams(params)
                    .setUrl(Http.createCardGroup)
                    .build().call(new HttpCallBack<NewCardGroupDataBean>() {
                @Override
                public void successfull(String response, int id, NewCardGroupDataBean bean) {
                    showToast("创建成功");
                    et_name.setText("");
                    creatCardsPopWin.dismiss();

                    Bundle bundle = new Bundle();
                    // The new deck's id from the response is passed under "id" so EditCardActivity
                    // can open that deck.
                    bundle.putString("id", bean.getData().getId());
                    skipAct(EditCardActivity.class, bundle);
                }

                @Override
                public void defeated(NewCardGroupDataBean bean, Exception e, int id) {

                }
            }, NewCardGroupDataBean.class);
        }
    }

    protected void showCreatCardsPop() {
        // Clears any text left from a previous opening of the popup.
        et_name.setText("");

        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        // Half alpha dims the activity behind the popup until the dismiss listener resets it.
        params.alpha = 0.5f;
        mContext.getWindow().setAttributes(params);
        // The popup is anchored on the title bar view, but Gravity.CENTER with zero offsets places
        // it in the middle of the window.
        creatCardsPopWin.showAtLocation((View) mContentView.findViewById(R.id.ll_tittle), Gravity.CENTER, 0, 0);
    }


    private void setupViewPager() {
        // The order of these adds sets the tab order and must match mTitles.
        mFragments.add(myCardFragment);
        mFragments.add(myCollectCardFragment);

        PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext, getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
    }
}
