/*
 * Runs the app's card tools end to end under Robolectric and checks what they show and what they
 * write to the `server` tables. Each test logs in, opens one tool from the tools tab, and drives
 * it by view id (`press`) or by visible text (`tap`). It then checks screen text, toasts, dialogs
 * and server rows. Some tests first seed or change server rows (`fourCopies`, `row(...)` edits,
 * removals) so the screen loads the altered data. The helpers below find views, fire clicks and
 * drain the main looper, fake drag gestures on a list's parent, move results between activities,
 * and read rows back from the server.
 */
package com.garteno.card.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.card.AppTestBase;
import com.garteno.card.R;
import com.garteno.card.dialog.ShowShareDialog;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.ui.mine.activity.tool.*;
import com.garteno.card.view.dialog.CardsNoStockDialog;
import com.garteno.card.view.dialog.GoodsPickSpecDialog;
import com.garteno.card.view.dialog.ShowMyCardsDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.test.platform.app.InstrumentationRegistry;

/**
 * `server`, `login`, `click`, `next`, `started`, `waitFor`, `PHONE` and `PASSWORD` are not
 * declared here and are not statically imported, so they come from `AppTestBase` or its
 * supertypes.
 */
public class ToolsTest extends AppTestBase {


    @Test
    public void toolHomeOpensTheDuelCalculator() throws Exception {
        ToolActivity tool = tool("决斗工具");
        TextView blue = tool.findViewById(R.id.blue_result), red = tool.findViewById(R.id.red_result);
        // A digit pressed with no operation chosen leaves blue's life at 8000.
        press(tool, R.id.ll_1);
        assertEquals("8000", blue.getText().toString());
        // Hurt plus 1, 000 and sure subtracts 1000, so 8000 becomes 7000.
        press(tool, R.id.tv_blue_hurt, R.id.ll_1, R.id.ll_000, R.id.ll_sure);
        assertEquals("7000", blue.getText().toString());
        // Subtracting 9000 from 7000 shows 0 rather than -2000, so life stops at zero.
        press(tool, R.id.tv_blue_hurt, R.id.ll_9, R.id.ll_000, R.id.ll_sure);
        assertEquals("0", blue.getText().toString());
        // A recover of 999000 on 8000 would give 1007000; the display shows 999999, the cap.
        press(tool, R.id.tv_red_recover, R.id.ll_9, R.id.ll_9, R.id.ll_9, R.id.ll_000, R.id.ll_sure);
        assertEquals("999999", red.getText().toString());
        // Recall after the 5 leaves nothing to subtract, so red stays at 999999.
        press(tool, R.id.tv_red_hurt, R.id.ll_5, R.id.ll_recall, R.id.ll_sure);
        assertEquals("999999", red.getText().toString());
        // Half asks for confirmation; 999999 / 2 = 499999.5 is shown as 500000.
        press(tool, R.id.tv_red_half);
        yes();
        assertEquals("500000", red.getText().toString());
        // Reset also asks for confirmation, then puts both sides back at 8000.
        press(tool, R.id.ll_reset);
        yes();
        assertEquals("8000", red.getText().toString());
        assertEquals("8000", blue.getText().toString());
        press(tool, R.id.ll_dice);
        // Dice and coin report through a dialog message, matched by pattern because the result is
        // random.
        assertTrue(message().matches("骰子结果为：[1-6]"));
        press(tool, R.id.ll_money);
        assertTrue(message().matches("硬币结果为：[正反]面"));
    }

    /**
     * Reads the message view of the most recently shown dialog.
     */
    static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_message)).getText().toString();
    }

    @Test
    public void searchFiltersByCategoriesAndArrowsAndPages() throws Exception {
        SingleSearchActivity single = tool("单卡搜索");
        tap(single, "光");
        tap(single, "龙族");
        // With the 光 and 龙族 filters picked, the search finds 3 cards, and 青眼究极龙 is the second row.
        assertEquals("青眼究极龙", text(rows(search(single, 3)), 1, R.id.tv_name));
        // Tapping the same two filters again undoes them; the next search finds 5 rather than 3.
        tap(single, "光");
        tap(single, "龙族");
        RecyclerView rows = rows(search(single, 5));
        // The first page holds 5; one pull up loads the remaining 2, and a second pull up finds
        // nothing more and toasts.
        pullUp(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 7);
        pullUp(rows);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        RecyclerView monster = page(single, 0).findViewById(R.id.recyclerView);
        // Scrolls the monster filter list to its last row before pressing `img_top`; the search
        // after that expects 1 result.
        row(monster, monster.getAdapter().getItemCount() - 1);
        press(single, R.id.img_top);
        assertEquals("解码语者", text(rows(search(single, 1)), 0, R.id.tv_name));
        press(single, R.id.img_bottom, R.id.tv_one);
        search(single, 2);
    }

    @Test
    public void cardDetailSellsAddsToADeckRelatesAndShares() throws Exception {
        CardDetilActivity card = blueEyesDetail();
        // `tv_see` must reach "11" before buttons are pressed, so the card has finished loading.
        waitFor(() -> "11".equals(text(card, R.id.tv_see)));
        press(card, R.id.tv_car);
        press(dialog(GoodsPickSpecDialog.class), R.id.btn_add);
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart row of member 1 for commodity 1 must hold quantity 3 after the add.
        assertEquals(3, row("carts", "memberId", "1", "twoCommodityId", "1").get("goodsQuantity").getAsInt());
        press(card, R.id.tv_card);
        Dialog decks = dialog(ShowMyCardsDialog.class);
        tap(decks.getWindow().getDecorView(), "我的龙族");
        // Two adds to main go over the rule of at most three copies of one card and are refused
        // with a toast. One subtraction later the save is accepted, and deck 3 holds 3 copies of
        // card 1 in section 1.
        press(decks, R.id.img_add_main, R.id.img_add_main, R.id.btn_sure);
        waitFor(() -> "同一张卡牌在套卡内不能超过三张".equals(ShadowToast.getTextOfLatestToast()));
        press(decks, R.id.img_subtraction_main, R.id.btn_sure);
        waitFor(() -> !decks.isShowing());
        assertEquals("3", deckCard("3", "1", "1"));
        press(card, R.id.ll_correlation);
        // `back` is needed because the related screen's result only reaches `card` when it is
        // handed over by hand.
        CardRelatActivity related = next(card);
        tap(related, "青眼究极龙");
        back(card, related);
        waitFor(() -> "青眼究极龙".equals(text(card, R.id.tv_name)));
        press(card, R.id.tv_share);
        press(dialog(ShowShareDialog.class), R.id.tv_share_wechat);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void relatedCardsPageToTheEnd() throws Exception {
        // The related list's first page shows 5; four extra copies of card 7 make a sixth row that
        // only a pull up loads.
        fourCopies("cards", "7");
        CardDetilActivity card = blueEyesDetail();
        press(card, R.id.ll_correlation);
        RecyclerView related = rows(next(card));
        waitFor(() -> related.getAdapter().getItemCount() == 5);
        pullUp(related);
        waitFor(() -> related.getAdapter().getItemCount() == 6);
        assertEquals("青眼亚白龙", text(related, 5, R.id.tv_name));
    }

    @Test
    public void cardBagsListTheirCardsByCode() throws Exception {
        SingleSearchActivity single = tool("单卡搜索");
        press(single, R.id.iv_pock);
        CardPackageActivity bags = next(single);
        tap(bags, "预组");
        tap(bags, "游戏预组");
        // 游戏预组 starts no activity, so only 海马预组 leads to the code's card list.
        assertNull(started(bags));
        tap(bags, "海马预组");
        CardPackageResultActivity cards = next(bags);
        RecyclerView rows = cards.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("解码语者", text(rows, 1, R.id.tv_name));
    }

    @Test
    public void plazaDeckIsCollectedAndGoesToTheCart() throws Exception {
        CardPlazaActivity plaza = tool("构筑广场");
        tap(plaza, "青眼龙族");
        CardsDetailActivity deck = next(plaza);
        waitFor(() -> "主卡组（6）".equals(text(deck, R.id.tv_main_card)));
        assertEquals("额外卡组（1）副卡组（2）", text(deck, R.id.tv_main_extra) + text(deck, R.id.tv_main_fu));
        assertEquals(2, ((RecyclerView) deck.findViewById(R.id.rv_recommend)).getAdapter().getItemCount());
        press(deck, R.id.ll_collect);
        waitFor(() -> "取消收藏".equals(text(deck, R.id.tv_collect)));
        // Collecting writes a `cardGroups` row for member 1 and group 1 with type "2".
        // Uncollecting needs a confirm and deletes that row.
        assertEquals("2", row("cardGroups", "memberId", "1", "groupId", "1").get("type").getAsString());
        press(deck, R.id.ll_collect);
        yes();
        waitFor(() -> "收藏到我的套牌".equals(text(deck, R.id.tv_collect)));
        assertNull(row("cardGroups", "memberId", "1", "groupId", "1"));
        // Adding the deck to the cart opens a dialog listing the 3 cards with no stock, 强欲之壶
        // first. The stocked cards still land in the cart, with quantities 5 and 2.
        press(deck, R.id.ll_car);
        RecyclerView noStock = dialog(CardsNoStockDialog.class).findViewById(R.id.rv_stock);
        assertEquals("强欲之壶", text(noStock, 0, R.id.tv_name));
        assertEquals(3, noStock.getAdapter().getItemCount());
        assertEquals(5, row("carts", "memberId", "1", "twoCommodityId", "1").get("goodsQuantity").getAsInt());
        assertEquals(2, row("carts", "memberId", "1", "twoCommodityId", "3").get("goodsQuantity").getAsInt());
    }

    @Test
    public void plazaPagesToTheEnd() throws Exception {
        // Four copies of deck 2 (ids 20 to 23) push the plaza past its first page of 5.
        fourCopies("cardGroups", "2");
        RecyclerView decks = rows(tool("构筑广场"));
        waitFor(() -> decks.getAdapter().getItemCount() == 5);
        pullUp(decks);
        waitFor(() -> decks.getAdapter().getItemCount() == 6);
        assertEquals("黑魔导", text(decks, 5, R.id.tv_title));
    }

    @Test
    public void myDecksAreDeletedCopiedAndEditedWithCards() throws Exception {
        MyCardActivity my = tool("我的卡牌");
        View own = page(my, 0);
        RecyclerView rows = own.findViewById(R.id.recyclerView);
        waitFor(() -> "全部（1）".equals(((TextView) own.findViewById(R.id.tv_all)).getText().toString()));
        // Edit mode plus a tap on 我的龙族 selects that deck; deleting it empties the list and removes
        // server row 3.
        own.findViewById(R.id.img_edit).performClick();
        tap(my, "我的龙族");
        own.findViewById(R.id.tv_del).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertNull(row("cardGroups", "id", "3"));
        ((EditText) own.findViewById(R.id.edit)).setText("KM10002");
        own.findViewById(R.id.tv_add).performClick();
        CardsDetailActivity2 mine = next(my);
        waitFor(() -> "KM10005".equals(text(mine, R.id.tv_name)));
        assertEquals("主卡组（6）", text(mine, R.id.tv_card_main));
        press(mine, R.id.ll_collect);
        EditCardActivity edit = next(mine);
        waitFor(() -> "黑魔导".equals(text(edit, R.id.et_name)));
        press(edit, R.id.register_btn);
        SingleSearchActivity single = next(edit);
        ((EditText) single.findViewById(R.id.et_search)).setText("青眼白龙");
        press(page(single, 0), R.id.btn_commit);
        AddCardActivity add = next(single);
        RecyclerView found = add.findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        row(found, 0).findViewById(R.id.tv_change).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Main, main, side and a third main: the last press would make four copies of one card (3
        // main + 1 side), so it is refused. That leaves 主卡：2 and 副卡：1.
        press(pop, R.id.img_add_main, R.id.img_add_main, R.id.img_add_assistant, R.id.img_add_main, R.id.btn_sure);
        assertEquals("套卡内同一种卡最多三张", ShadowToast.getTextOfLatestToast());
        assertEquals("主卡：2副卡：1", text(add, R.id.tv_main) + text(add, R.id.tv_fu));
        press(add, R.id.tv_right);
        // Results go back one screen at a time, search to edit after add to search, the same order
        // the screens were started in.
        back(single, add);
        back(edit, single);
        // The edit screen's main deck grows from 6 to 8 with the two main picks.
        assertEquals("主卡组（8）副卡组（2）", text(edit, R.id.tv_card_main) + text(edit, R.id.tv_card_fu));
        press(edit, R.id.tv_right);
        waitFor(edit::isFinishing);
        // Robolectric does not resume `mine` on its own once `edit` finishes, so it is resumed by
        // hand to make it reload to 8.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(mine);
        waitFor(() -> "主卡组（8）".equals(text(mine, R.id.tv_card_main)));
        // New deck 5 holds one copy of card 1 in section 3, matching the single 副卡 pick.
        assertEquals("1", deckCard("5", "3", "1"));
    }

    @Test
    public void errorReportNeedsTextAndTakesOnePicture() throws Exception {
        CardPlazaActivity plaza = tool("构筑广场");
        tap(plaza, "黑魔导");
        CardsDetailActivity deck = next(plaza);
        tap(deck, "黑魔导女孩(3)");
        CardDetilActivity card = next(deck);
        press(card, R.id.tv_right);
        ErrorActivity error = next(card);
        press(error, R.id.btn_commit);
        // An empty report is refused before anything is sent.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) error.findViewById(R.id.et_content)).setText("卡图有误");
        press(error, R.id.img_add);
        // A real temporary file, so the returned path exists when the report uploads it.
        File pic = File.createTempFile("pic", ".png");
        // Answers the picker that `img_add` started with one path under the `select_result` extra.
        shadowOf(error).receiveResult(started(error), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(pic.getPath()))));
        press(error, R.id.btn_commit);
        waitFor(error::isFinishing);
        JsonObject report = row("cardErrors", "cardId", "4", "msgContent", "卡图有误");
        // The saved report row for card 4 carries an image URL that starts with "http".
        assertTrue(report.get("imgUrlPath").getAsString().startsWith("http"));
    }

    @Test
    public void monsterPicksStayShownWhenTheirRowComesBack() throws Exception {
        // Adds categories 7 to 11, each with one option whose id is the category id plus "1" (7
        // gives 71). This makes the monster filter list long enough that scrolling it rebinds its
        // rows.
        for (int i = 7; i < 12; i++) {
            JsonObject one = new JsonObject(), two = new JsonObject();
            one.addProperty("id", "" + i);
            one.addProperty("name", "分类" + i);
            one.addProperty("type", "1");
            two.addProperty("id", i + "1");
            two.addProperty("oneId", "" + i);
            two.addProperty("name", "选项" + i);
            server.table("cardCategoryOnes").add(one);
            server.table("cardCategoryTwos").add(two);
        }
        SingleSearchActivity single = tool("单卡搜索");
        tap(single, "光");
        RecyclerView monster = page(single, 0).findViewById(R.id.recyclerView);
        // Scrolling to the end and back to the top rebinds the row holding 光. Its background must
        // still be `kuang1`, the background expected for a picked option.
        row(monster, monster.getAdapter().getItemCount() - 1);
        row(monster, 0);
        View light = find(single.getWindow().getDecorView(), "光");
        assertEquals(R.drawable.kuang1, shadowOf(light.getBackground()).getCreatedFromResId());
    }

    @Test
    public void cardDetailButtonsWaitForTheCard() throws Exception {
        SingleSearchActivity single = tool("单卡搜索");
        ((EditText) single.findViewById(R.id.et_search)).setText("青眼白龙");
        Activity found = search(single, 1);
        // Card 1 is removed after the search shows it, so the detail screen's load fails with
        // 数据不存在.
        server.table("cards").remove(row("cards", "id", "1"));
        tap(found, "青眼白龙");
        CardDetilActivity card = next(found);
        waitFor(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Cart and deck buttons pressed with no card loaded must not open anything, and the name
        // stays empty.
        press(card, R.id.tv_car, R.id.tv_card);
        assertEquals("", text(card, R.id.tv_name));
    }

    @Test
    public void relatedCardShowsItsOwnPrintsAttributesAndDeckSection() throws Exception {
        JsonObject alternative = row("cards", "id", "7");
        // Empty `prints` and `attrs` on card 7 (青眼亚白龙) check that its detail shows its own data
        // and not the previous card's.
        alternative.add("prints", new JsonArray());
        alternative.add("attrs", new JsonArray());
        CardDetilActivity card = blueEyesDetail();
        waitFor(() -> "青眼白龙".equals(text(card, R.id.tv_name)));
        press(card, R.id.tv_card);
        // Opening the deck dialog once before switching cards checks that a later dialog belongs
        // to the card shown then.
        dialog(ShowMyCardsDialog.class).dismiss();
        relate(card, "青眼亚白龙");
        assertEquals(0, rows(card).getAdapter().getItemCount());
        LinearLayout attrs = card.findViewById(R.id.ll_attr);
        // `ll_attr` holds one child even with an empty `attrs`. The reload on resume (seen by
        // `tv_see` changing) must not add a second one.
        assertEquals(1, attrs.getChildCount());
        String seen = text(card, R.id.tv_see);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(card);
        waitFor(() -> !seen.equals(text(card, R.id.tv_see)));
        assertEquals(1, attrs.getChildCount());
        relate(card, "青眼究极龙");
        press(card, R.id.tv_card);
        Dialog decks = dialog(ShowMyCardsDialog.class);
        tap(decks.getWindow().getDecorView(), "我的龙族");
        press(decks, R.id.img_add_main, R.id.btn_sure);
        waitFor(() -> !decks.isShowing());
        // One main add for 青眼究极龙 lands as count 1 for card 3 in section 2 of deck 3.
        assertEquals("1", deckCard("3", "2", "3"));
    }

    @Test
    public void cardBagSeriesTappedInTurnListOnlyTheLast() throws Exception {
        SingleSearchActivity single = tool("单卡搜索");
        press(single, R.id.iv_pock);
        CardPackageActivity bags = next(single);
        RecyclerView left = bags.findViewById(R.id.rc_left), right = bags.findViewById(R.id.rc_right);
        waitFor(() -> right.getAdapter().getItemCount() == 2);
        // Taps row 1 and then row 0 of the series list back to back; only the last tap's cards may
        // stay in the right list.
        View first = row(left, 1), second = row(left, 0);
        first.performClick();
        second.performClick();
        long t = System.currentTimeMillis();
        // Waits over a second of wall time so that any response to the first tap has had time to
        // arrive.
        waitFor(() -> System.currentTimeMillis() - t > 1000);
        assertEquals(2, right.getAdapter().getItemCount());
        assertEquals("传说的蓝眼白龙", text(right, 0, R.id.tv_name));
    }

    @Test
    public void deckSelectionGoesWithItsCheckMarks() throws Exception {
        // A second deck, id 5, copied from deck 3 under another name, so the list has two rows to
        // select from.
        JsonObject other = row("cardGroups", "id", "3").deepCopy();
        other.addProperty("id", "5");
        other.addProperty("groupName", "我的黑魔导");
        server.table("cardGroups").add(other);
        MyCardActivity my = tool("我的卡牌");
        View own = page(my, 0);
        RecyclerView rows = own.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        press(own, R.id.img_edit);
        tap(my, "我的龙族");
        // Pausing and resuming clears the selection: the second row's box is unchecked, and the
        // delete after it is refused.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(my);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(my);
        waitFor(() -> !((CheckBox) row(rows, 1).findViewById(R.id.checkbox)).isChecked());
        press(own, R.id.tv_del);
        assertEquals("请选择要删除的套牌", ShadowToast.getTextOfLatestToast());
        tap(my, "我的龙族");
        // Deck 3 vanishes from the server after being selected, so its delete fails with 数据不存在 and
        // the list is reloaded.
        server.table("cardGroups").remove(row("cardGroups", "id", "3"));
        press(own, R.id.tv_del);
        waitFor(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(my, "我的黑魔导");
        press(own, R.id.tv_del);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertNull(row("cardGroups", "id", "5"));
    }

    @Test
    public void deckThatFailsToLoadIsNeitherCopiedNorSavedEmpty() throws Exception {
        JsonObject gone = new JsonObject();
        gone.addProperty("cardType", "1");
        gone.addProperty("cardId", "99");
        gone.addProperty("cardCount", "1");
        // Appends an entry for card 99, which has no row in `cards`, so loading deck 3 fails. The
        // deck then has 3 entries.
        row("cardGroups", "id", "3").getAsJsonArray("cards").add(gone);
        MyCardActivity my = tool("我的卡牌");
        tap(my, "我的龙族");
        CardsDetailActivity2 mine = next(my);
        waitFor(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Counts the toasts so far, so the wait below ends on the edit screen's own toast rather
        // than an earlier one.
        int shown = ShadowToast.shownToastCount();
        press(mine, R.id.tv_copy, R.id.ll_collect);
        EditCardActivity edit = next(mine);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        press(edit, R.id.tv_right);
        // The save may either fail with a toast or finish; in both cases deck 3 must still hold
        // its 3 entries and not be written back empty.
        waitFor(() -> "数据初始化失败".equals(ShadowToast.getTextOfLatestToast()) || edit.isFinishing());
        assertEquals(3, row("cardGroups", "id", "3").getAsJsonArray("cards").size());
    }

    @Test
    public void addCardListEmptiesWhenARefreshFindsNothing() throws Exception {
        MyCardActivity my = tool("我的卡牌");
        tap(my, "我的龙族");
        CardsDetailActivity2 mine = next(my);
        press(mine, R.id.ll_collect);
        EditCardActivity edit = next(mine);
        press(edit, R.id.register_btn);
        SingleSearchActivity single = next(edit);
        ((EditText) single.findViewById(R.id.et_search)).setText("青眼白龙");
        press(page(single, 0), R.id.btn_commit);
        RecyclerView found = rows(next(single));
        // Counts laid-out rows, not adapter items, so the check covers what the list actually
        // displays.
        waitFor(() -> found.getChildCount() == 1);
        server.table("cards").remove(row("cards", "id", "1"));
        // With card 1 removed, a pull-down refresh finds nothing, and the old row must disappear.
        pullDown(found);
        waitFor(() -> found.getChildCount() == 0);
    }

    /** Logs in, opens the tools tab and the named tool of the tool home. */
    <T extends Activity> T tool(String name) throws Exception {
        // `T` is taken from the variable the caller assigns the result to.
        MainActivity main = login(PHONE, PASSWORD);
        click(main, R.id.layout_tool);
        tap(main, name);
        return next(main);
    }

    /** Opens the card search tool, finds 青眼白龙 and opens its detail. */
    CardDetilActivity blueEyesDetail() throws Exception {
        // The search expects exactly one hit for 青眼白龙, which is then tapped by its name.
        SingleSearchActivity single = tool("单卡搜索");
        ((EditText) single.findViewById(R.id.et_search)).setText("青眼白龙");
        Activity found = search(single, 1);
        tap(found, "青眼白龙");
        return next(found);
    }

    /** Searches from the monster tab and waits for this many results. */
    static Activity search(SingleSearchActivity single, int count) throws Exception {
        // `count` is compared with the result list's adapter item count, not with the rows on
        // screen.
        press(page(single, 0), R.id.btn_commit);
        Activity result = next(single);
        waitFor(() -> rows(result).getAdapter().getItemCount() == count);
        return result;
    }

    static RecyclerView rows(Activity a) {
        // Every list screen driven here keeps its main list under the id `recyclerView`.
        return a.findViewById(R.id.recyclerView);
    }

    static View page(FragmentActivity a, int i) {
        // Page `i` is the `i`-th fragment the support fragment manager lists; index 0 is the
        // monster tab.
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    static void press(Object in, int... ids) {
        for (int id : ids) {
            // `in` may be an Activity, a Dialog or anything else, which is cast to View; ids are
            // looked up afresh for each press.
            View v = in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
            v.performClick();
            // Draining the main looper after each click runs that click's posted work before the
            // next id is pressed.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(RecyclerView list, int position, int id) throws Exception {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) throws Exception {
        // Scrolling only requests a position; the holder exists once layout has run, so the code
        // waits for it.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags the list's frame up at the list's end, as a finger loading the next page. */
    static void pullUp(RecyclerView list) throws Exception {
        // Scrolls to the last row first so the drag lands with the list at its end.
        row(list, list.getAdapter().getItemCount() - 1);
        // Events go to the list's parent, which takes the drag as a pull gesture.
        View frame = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            // All four events share the same down and event time `t`. The finger at x = 100 moves
            // from y = 400 to 300 to 100, an upward drag of 300.
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // The condition is already true, so this returns as soon as `waitFor` checks it.
        waitFor(() -> true);
    }

    /** Drags the list's frame down at the list's top, as a finger refreshing it. */
    static void pullDown(RecyclerView list) throws Exception {
        // Scrolls to row 0 first so the drag starts with the list at its top.
        row(list, 0);
        View frame = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // The finger moves from y = 100 to 200 to 400, a downward drag of 300 at x = 100.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        waitFor(() -> true);
    }

    /** Opens the card's related cards, picks the named one and waits for its detail. */
    static void relate(CardDetilActivity card, String name) throws Exception {
        press(card, R.id.ll_correlation);
        CardRelatActivity related = next(card);
        tap(related, name);
        // The detail screen only switches cards once the related screen's result is handed back.
        back(card, related);
        waitFor(() -> name.equals(text(card, R.id.tv_name)));
    }

    /** Confirms the SureDialog that is showing. */
    static void yes() {
        // `lib_dialog_yes` is looked up on whichever dialog was shown last.
        press(ShadowDialog.getLatestDialog(), R.id.lib_dialog_yes);
    }

    static Dialog dialog(Class<? extends Dialog> type) throws Exception {
        // A one-slot array lets the lambda keep the dialog it finds.
        Dialog[] d = new Dialog[1];
        waitFor(() -> {
            // When several showing dialogs match the type, the last one in the shown list wins.
            for (Dialog x : ShadowDialog.getShownDialogs()) if (type.isInstance(x) && x.isShowing()) d[0] = x;
            return d[0] != null;
        });
        return d[0];
    }

    /** Hands the result that `to` set back to `from`, which started it. */
    static void back(Activity from, Activity to) throws Exception {
        // Uses `to`'s own start intent as the request, together with the code and data `to` set,
        // as its result.
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        waitFor(() -> true);
    }

    static void tap(Activity a, String text) throws Exception {
        // Searches the whole window, dialogs excluded; for a dialog, pass its decor view to the
        // View overload.
        tap(a.getWindow().getDecorView(), text);
    }

    /** Waits for a view showing this text and taps it (or the list row holding it). */
    static void tap(View root, String text) throws Exception {
        View[] v = new View[1];
        // Waits because the text may only appear once data has loaded.
        waitFor(() -> (v[0] = find(root, text)) != null);
        while (!v[0].hasOnClickListeners()) v[0] = (View) v[0].getParent();
        v[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        // Matches only shown TextViews, Buttons and EditTexts included, by exact text.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        // Depth first in child order, so the first match in layout order is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The server's first row of the table with these field values, or null. */
    /** Adds four copies of the row with this id (ids id0 to id3), so that its list runs to a second page. */
    void fourCopies(String table, String id) throws Exception {
        // Each copy is taken from the row whose id equals `id` exactly, so id "7" yields 70, 71,
        // 72 and 73 without matching an earlier copy.
        for (int i = 0; i < 4; i++) {
            JsonObject copy = row(table, "id", id).deepCopy();
            copy.addProperty("id", id + i);
            server.table(table).add(copy);
        }
    }

    JsonObject row(String table, String... kv) throws Exception {
        // `kv` holds field and value pairs, compared as strings. A row missing any of the fields
        // does not match.
        for (JsonElement e : server.table(table)) {
            boolean ok = true;
            for (int i = 0; i < kv.length; i += 2) ok &= e.getAsJsonObject().has(kv[i]) && kv[i + 1].equals(e.getAsJsonObject().get(kv[i]).getAsString());
            // Returns the table's element itself, not a copy, so tests that edit it change the row
            // in the table.
            if (ok) return e.getAsJsonObject();
        }
        return null;
    }

    /** The count of a card in a section of a deck, as the server keeps it. */
    String deckCard(String deck, String section, String card) throws Exception {
        // `section` is matched against `cardType` and `card` against `cardId`. The count comes
        // back as a string, or null when the deck has no such entry.
        for (JsonElement e : row("cardGroups", "id", deck).getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (section.equals(c.get("cardType").getAsString()) && card.equals(c.get("cardId").getAsString())) return c.get("cardCount").getAsString();
        }
        return null;
    }
}
