/*
 * Hosts the app's five bottom tabs, each a fragment shown in the fl_content container, and handles
 * leaving the app. initView creates all five fragments up front but adds only the news one. A tab
 * tap restyles the tab bar and then calls switchContent, which hides the current fragment and
 * either adds the new one on its first visit or shows it on later visits. mContent holds the
 * fragment now on screen and is the only record of which tab is active. The back key is consumed
 * and instead offers a snackbar whose action closes every activity.
 */
package com.garteno.card.ui.mine.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.jpush.AliasUtils;
import com.garteno.card.ui.mine.fragment.main.ForumFragment;
import com.garteno.card.ui.mine.fragment.main.NewFragment;
import com.garteno.card.ui.mine.fragment.main.PersonFragment;
import com.garteno.card.ui.mine.fragment.main.ShoppingFragment;
import com.garteno.card.ui.mine.fragment.main.ToolFragment;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.common.ActivityPageManager;
import com.qinq.library.util.SnackbarUtil;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.img_news)
    ImageView imgNews;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.layout_news)
    LinearLayout layoutNews;
    @BindView(R.id.img_tool)
    ImageView imgTool;
    @BindView(R.id.tv_tool)
    TextView tvTool;
    @BindView(R.id.layout_tool)
    LinearLayout layoutTool;
    @BindView(R.id.img_forum)
    ImageView imgForum;
    @BindView(R.id.tv_forum)
    TextView tvForum;
    @BindView(R.id.layout_forum)
    LinearLayout layoutForum;
    @BindView(R.id.img_shopping)
    ImageView imgShopping;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.layout_shopping)
    LinearLayout layoutShopping;
    @BindView(R.id.img_person)
    ImageView imgPerson;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.layout_person)
    LinearLayout layoutPerson;

    /**
     * Set in initView. switchContent needs it, so tab taps must come after initView.
     */
    private FragmentManager fm;

    /**
     * Each fragment is created once in initView and then reused, so a hidden tab keeps its
     * instance and state.
     */
    NewFragment newFragment;
    ToolFragment toolFragment;
    ForumFragment forumFragment;
    ShoppingFragment shoppingFragment;
    PersonFragment personFragment;


    /**
     * Holds the fragment now visible. switchContent hides it before showing another, and compares
     * against it to ignore a tap on the active tab.
     */
    private Fragment mContent;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // A push alias is set only when a user id is stored; with an empty id nothing is
        // registered.
        if (!TextUtils.isEmpty(Utils.getUserId())) {
            AliasUtils.getInstance(this).setAlias(Utils.getUserId());
        }
    }

    @Override
    public void initView() {
        newFragment = new NewFragment();
        toolFragment = new ToolFragment();
        forumFragment = new ForumFragment();
        shoppingFragment = new ShoppingFragment();
        personFragment = new PersonFragment();
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A recreated activity gets its old tabs back from the fragment manager; they go, so that
        // only the new ones are shown.
        for (Fragment f : fm.getFragments()) if (f.getId() == R.id.fl_content) transaction.remove(f);
        // News starts as the visible tab, and the next line makes mContent agree with it.
        transaction.add(R.id.fl_content, newFragment).commit();
        mContent = newFragment;
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Each case restyles the bar first and then switches. The restyle runs even for the tab that
     * is already active, because only switchContent checks for that.
     */
    @OnClick({R.id.layout_news, R.id.layout_tool, R.id.layout_forum, R.id.layout_shopping, R.id.layout_person})
    public void onViewClicked( View view ) {
        switch ( view.getId() ) {
            case R.id.layout_news:
                setNewsFragmentPressed();
                switchContent(mContent, newFragment);
                break;
            case R.id.layout_tool:
                setToolsFragmentPressed();
                switchContent(mContent, toolFragment);
                break;
            case R.id.layout_forum:
                setForumFragmentPressed();
                switchContent(mContent, forumFragment);
                break;
            case R.id.layout_shopping:
                setShoppingFragmentPressed();
                switchContent(mContent, shoppingFragment);
                break;
            case R.id.layout_person:
                setPersonFragmentPressed();
                switchContent(mContent, personFragment);
                break;
        }
    }


    /**
     * Every caller passes mContent as from. If to is already current, nothing happens. Example:
     * with news showing, a tap on tool hides news and adds tool. A later tap on news hides tool
     * and shows news, since news was added in initView.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (mContent != to) {
            FragmentTransaction transaction = fm.beginTransaction();
            try {
                if (!to.isAdded()) {// 先判断是否被add过
                    transaction.hide(from).add(R.id.fl_content, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
                }
                // Updated only after commit returns, so if the transaction throws, mContent still
                // names the fragment left on screen.
                mContent = to;
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each of the five set...Pressed methods gives one tab its _on icon and the #16bfe3 text
     * colour, and resets the other four to their plain icon and #9396a4. Adding a tab means
     * editing all of them.
     */
    private void setNewsFragmentPressed(){
        imgNews.setImageResource(R.drawable.tab_ziuxun_on);
        imgTool.setImageResource(R.drawable.tab_tool);
        imgForum.setImageResource(R.drawable.tab_luntan);
        imgShopping.setImageResource(R.drawable.tab_shopping);
        imgPerson.setImageResource(R.drawable.tab_wode);

        tvNews.setTextColor(Color.parseColor("#16bfe3"));
        tvTool.setTextColor(Color.parseColor("#9396a4"));
        tvForum.setTextColor(Color.parseColor("#9396a4"));
        tvShopping.setTextColor(Color.parseColor("#9396a4"));
        tvPerson.setTextColor(Color.parseColor("#9396a4"));
    }

    private void setToolsFragmentPressed(){
        imgNews.setImageResource(R.drawable.tab_ziuxun);
        imgTool.setImageResource(R.drawable.tab_tool_on);
        imgForum.setImageResource(R.drawable.tab_luntan);
        imgShopping.setImageResource(R.drawable.tab_shopping);
        imgPerson.setImageResource(R.drawable.tab_wode);

        tvNews.setTextColor(Color.parseColor("#9396a4"));
        tvTool.setTextColor(Color.parseColor("#16bfe3"));
        tvForum.setTextColor(Color.parseColor("#9396a4"));
        tvShopping.setTextColor(Color.parseColor("#9396a4"));
        tvPerson.setTextColor(Color.parseColor("#9396a4"));
    }

    private void setForumFragmentPressed(){
        imgNews.setImageResource(R.drawable.tab_ziuxun);
        imgTool.setImageResource(R.drawable.tab_tool);
        imgForum.setImageResource(R.drawable.tab_luntan_on);
        imgShopping.setImageResource(R.drawable.tab_shopping);
        imgPerson.setImageResource(R.drawable.tab_wode);

        tvNews.setTextColor(Color.parseColor("#9396a4"));
        tvTool.setTextColor(Color.parseColor("#9396a4"));
        tvForum.setTextColor(Color.parseColor("#16bfe3"));
        tvShopping.setTextColor(Color.parseColor("#9396a4"));
        tvPerson.setTextColor(Color.parseColor("#9396a4"));
    }

    private void setShoppingFragmentPressed(){
        imgNews.setImageResource(R.drawable.tab_ziuxun);
        imgTool.setImageResource(R.drawable.tab_tool);
        imgForum.setImageResource(R.drawable.tab_luntan);
        imgShopping.setImageResource(R.drawable.tab_shopping_on);
        imgPerson.setImageResource(R.drawable.tab_wode);

        tvNews.setTextColor(Color.parseColor("#9396a4"));
        tvTool.setTextColor(Color.parseColor("#9396a4"));
        tvForum.setTextColor(Color.parseColor("#9396a4"));
        tvShopping.setTextColor(Color.parseColor("#16bfe3"));
        tvPerson.setTextColor(Color.parseColor("#9396a4"));
    }

    private void setPersonFragmentPressed(){
        imgNews.setImageResource(R.drawable.tab_ziuxun);
        imgTool.setImageResource(R.drawable.tab_tool);
        imgForum.setImageResource(R.drawable.tab_luntan);
        imgShopping.setImageResource(R.drawable.tab_shopping);
        imgPerson.setImageResource(R.drawable.tab_wo_on);

        tvNews.setTextColor(Color.parseColor("#9396a4"));
        tvTool.setTextColor(Color.parseColor("#9396a4"));
        tvForum.setTextColor(Color.parseColor("#9396a4"));
        tvShopping.setTextColor(Color.parseColor("#9396a4"));
        tvPerson.setTextColor(Color.parseColor("#16bfe3"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        // Back is always consumed here, so it never closes the
        // activity by itself. The app exits only through the snackbar action.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exit();
            ret = true;
        } else {
            // Every other key keeps its default handling.
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    /**
     * Each back press shows a new short snackbar asking whether to quit. Nothing happens unless
     * its action is tapped, which calls finishAllActivity on ActivityPageManager.
     */
    private void exit() {
        SnackbarUtil.ShortSnackbar(mContentView, "是否退出程序？", getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary))
                .setActionTextColor(getResources().getColor(R.color.white))
                .setAction("确定", new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        ActivityPageManager.getInstance().finishAllActivity();

                    }
                })
                .show();
    }
}
