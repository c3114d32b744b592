/*
 * Runs the shop through its screens against the test server: the home grid and banner, categories,
 * search paging, goods detail with the spec popup, cart editing, and paying with points or money
 * through to order states. row() here measures the list at a fixed size instead of scrolling.
 * text(Activity) searches through own(), which skips the insides of lists, so a screen's own field
 * is not confused with a row's. Server state is read back through data() on the app's endpoints.
 * Between steps, rows are changed directly through server.table() to sell a spec out or remove a
 * goods item. The dialog helpers scan every shown dialog for the kind they need, because a loading
 * dialog may be the latest one.
 */
package com.garteno.card.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garteno.card.AppTestBase;
import com.garteno.card.R;
import com.garteno.card.entity.GoodsDetailDataBean;
import com.garteno.card.http.Http;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.ui.mine.fragment.main.PersonFragment;
import com.garteno.card.ui.mine.fragment.main.ShoppingFragment;
import com.garteno.card.ui.mine.fragment.shop.OrderFragment;
import com.garteno.card.view.ConvenientBanner;
import com.garteno.card.view.dialog.GoodsPickSpecDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.function.Predicate;

public class ShopTest extends AppTestBase {

    @Test
    public void homeShowsBannerAndGoodsEachOpeningItsDetail() throws Exception {
        MainActivity main = shop();
        View home = home(main);
        RecyclerView grid = home.findViewById(R.id.grid);
        // The grid loads after the tab shows, so the test waits for the four goods.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("补充包第一弹", text(grid, 2, R.id.tv_title));
        assertEquals("200积分", text(grid, 3, R.id.tv_money));
        ConvenientBanner banner = home.findViewById(R.id.convenientBanner);
        assertEquals(2, banner.getViewPager().getAdapter().getCount());
        // The first goods item opens a detail priced at ￥25.00, with a stock of 5.
        row(grid, 0).performClick();
        Activity detail = next(main);
        waitFor(() -> text(detail, R.id.tv_name).equals("青眼白龙单卡"));
        assertEquals("￥25.00", text(detail, R.id.tv_money));
        assertEquals("5", text(detail, R.id.tv_repertory));
    }

    @Test
    public void categoriesListTheirGoodsAndSearchPagesToTheEnd() throws Exception {
        MainActivity main = shop();
        // On the home screen, iv_back opens the categories. The second subcategory lists two
        // goods.
        home(main).findViewById(R.id.iv_back).performClick();
        Activity types = next(main);
        RecyclerView right = types.findViewById(R.id.rcv_right);
        waitFor(() -> right.getAdapter().getItemCount() == 2);
        row(right, 1).performClick();
        Activity list = next(types);
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals("补充包第二弹", text(goods, 1, R.id.tv_title));

        home(main).findViewById(R.id.tv_title_name).performClick();
        Activity search = next(main);
        TextView box = search.findViewById(R.id.et_search);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        box.setText("补充包");
        // Releasing Enter submits the search. The query matches 2 goods, and an empty query lists
        // all goods, starting with a page of 4.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> found.getAdapter().getItemCount() == 2);
        box.setText("");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> found.getAdapter().getItemCount() == 4);
        // One pull up adds the last 2 goods, up to 6. The next pull only gives the "no more data"
        // toast.
        pullUp(search);
        waitFor(() -> found.getAdapter().getItemCount() == 6);
        pullUp(search);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailShowsPageAndEvaluationsAddsToCartWithinStockAndBuysNow() throws Exception {
        Activity detail = detail(shop(), 0);
        WebView page = detail.findViewById(R.id.webView);
        // The detail loads the page URL for goods id 1. That URL is also fetched directly to check
        // the text it serves.
        assertEquals(Http.H5GoodsDetail + "?id=1", shadowOf(page).getLastLoadedUrl());
        assertTrue(get(Http.H5GoodsDetail + "?id=1").contains("青眼白龙图文详情"));
        ((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(2).select();
        // The evaluations list is created only when its tab is selected, so it is looked up inside
        // the wait.
        waitFor(() -> {
            RecyclerView comments = detail.findViewById(R.id.recyclerView);
            return comments != null && comments.getAdapter().getItemCount() == 1;
        });

        click(detail, R.id.add_car);
        // The popup's view is kept and reused when it opens again, so later taps use the same pop.
        View pop = pop();
        row(pop.findViewById(R.id.rv_types), 1).performClick();
        pop.findViewById(R.id.img_close).performClick();
        click(detail, R.id.add_car);
        // Two taps take the quantity from 1 to 3. Row 0 of the cart held 2, so it now holds 5,
        // which is the whole stock.
        pop.findViewById(R.id.img_add).performClick();
        pop.findViewById(R.id.img_add).performClick();
        pop.findViewById(R.id.btn_add).performClick();
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", field(cart(), 0, "goodsQuantity"));
        click(detail, R.id.add_car);
        // Adding even one more would go over the stock of 5, so the add is refused.
        pop.findViewById(R.id.btn_add).performClick();
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));

        // Buying now takes the first spec, and the confirmation shows the default address.
        Activity sure = buyNow(detail);
        waitFor(() -> text(sure, R.id.tv_goods_name).equals("青眼白龙单卡"));
        assertEquals("收货人：张三", text(sure, R.id.tv_name));
        assertEquals("￥25.00", text(sure, R.id.tv_money));
    }

    @Test
    public void cartTotalsFollowTheSelectionAndEditsQuantitySpecAndDeletes() throws Exception {
        Activity car = cart(shop());
        RecyclerView rows = car.findViewById(R.id.recyclerView);
        // Row 2 is sold out. Tapping it only gives a toast and does not select it.
        assertEquals("无货", text(rows, 2, R.id.tv_num));
        row(rows, 0).performClick();
        row(rows, 1).performClick();
        // Row 0 costs 2 × ￥25.00 = ￥50.00, and row 1 costs 200 points, so the total joins the two
        // and the count is 2.
        assertEquals("￥50.00+200.0积分", text(car, R.id.tv_money));
        assertEquals("去结算（2）", text(car, R.id.tv_go));
        row(rows, 2).performClick();
        assertEquals("该商品无货", ShadowToast.getTextOfLatestToast());

        // On the cart screen, iv_search turns on editing, which shows each row's quantity and spec
        // controls.
        click(car, R.id.iv_search);
        row(rows, 0).findViewById(R.id.img_add_main).performClick();
        waitFor(() -> text(rows, 0, R.id.tv_num_main).equals("3"));
        row(rows, 1).findViewById(R.id.tv_type).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = pop();
        row(pop.findViewById(R.id.rv_types), 1).performClick();
        pop.findViewById(R.id.btn_add).performClick();
        waitFor(() -> text(rows, 1, R.id.tv_type).equals("类型:白色"));
        row(rows, 2).performClick();
        click(car, R.id.tv_del);
        yes();
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // After the delete, the rows left are row 0 raised from 2 to 3 and row 1 unchanged at 1.
        assertEquals("[3, 1]", "[" + field(cart(), 0, "goodsQuantity") + ", " + field(cart(), 1, "goodsQuantity") + "]");
        // Turning editing off hides the quantity controls again.
        click(car, R.id.tv_text_normal);
        waitFor(() -> row(rows, 0).findViewById(R.id.ll_num).getVisibility() == View.GONE);
    }

    @Test
    public void settledCartOrderIsPaidWithPoints() throws Exception {
        Activity car = cart(shop());
        // Selects only row 1, the goods priced in points, so the order costs 200 points.
        row(car.findViewById(R.id.recyclerView), 1).performClick();
        click(car, R.id.tv_go);
        Activity sure = next(car);
        waitFor(() -> text(sure, R.id.tv_money).equals("200积分"));
        assertEquals("广东省广州市天河区体育西路1号", text(sure, R.id.tv_address));
        pickExpress(sure, 0);
        click(sure, R.id.tv_go);
        yes();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Points drop from 500 to 300. The settled row leaves the cart, and the order is in state
        // "2".
        assertEquals(300, points());
        assertEquals(2, cart().size());
        assertEquals("2", field(orders("2"), 0, "orderStatus"));
    }

    @Test
    public void tooFewPointsIsRefusedByTheServer() throws Exception {
        MainActivity main = shop();
        home(main).findViewById(R.id.ll_gift).performClick();
        Activity gifts = next(main);
        RecyclerView list = gifts.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // This gift costs 800 points but the member has 500. The server refuses it, and the points
        // and state "1" orders stay as they were.
        row(list, 1).performClick();
        Activity detail = next(gifts);
        waitFor(() -> text(detail, R.id.tv_name).equals("龙之谷卡垫"));
        Activity sure = buyNow(detail);
        waitFor(() -> text(sure, R.id.tv_money).equals("800积分"));
        pickExpress(sure, 0);
        click(sure, R.id.tv_go);
        yes();
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, points());
        assertEquals(1, orders("1").size());
    }

    @Test
    public void wechatAndAlipayLeaveTheOrderUnpaidAndItCanBeCancelled() throws Exception {
        // This goods item costs ￥30.00. Express option 1 adds ￥12.00, making ￥42.00, and the
        // freight must still be there after leaving and returning.
        Activity detail = detail(shop(), 2);
        Activity sure = buyNow(detail);
        waitFor(() -> text(sure, R.id.tv_money).equals("￥30.00"));
        pickExpress(sure, 1);
        assertEquals("￥42.00", text(sure, R.id.tv_money));
        leaveAndReturn(sure);
        assertEquals("￥42.00", text(sure, R.id.tv_money));
        click(sure, R.id.tv_go);
        Activity pay = next(sure);
        assertEquals("￥42.00", text(pay, R.id.tv_money));
        click(pay, R.id.btn_commit);
        // 没有微信可调起：请求答复后仍在支付页，订单未付
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertTrue(!pay.isFinishing() && !"支付成功".equals(ShadowToast.getTextOfLatestToast()));
        click(pay, R.id.ll_zfb);
        click(pay, R.id.btn_commit);
        Dialog failed = shown(x -> x.findViewById(R.id.lib_dialog_message) != null);
        assertEquals("支付失败", ((TextView) failed.findViewById(R.id.lib_dialog_message)).getText());
        failed.findViewById(R.id.lib_dialog_yes).performClick();
        // The unpaid order holds one unit, so the spec's stock reads 19. It goes back to 20 when
        // the order is cancelled.
        assertEquals(19, stock("3", 0));

        click(detail, R.id.ll_order);
        Activity orders = next(detail);
        TabLayout tabs = orders.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        // Orders are found by their state argument: "1" is unpaid, "0" is all, and "6" is where
        // the cancelled order lands.
        RecyclerView unpaid = orderList(orders, "1");
        // 订单页的两次刷新可能同时答复，列表只看第一行
        waitFor(() -> unpaid.getAdapter().getItemCount() > 0);
        assertEquals("实付款：¥42.00", text(unpaid, 0, R.id.tv_fee));
        // 在“全部”里取消，回到待付款时刷新得到空列表，旧行不能留下
        tabs.getTabAt(0).select();
        RecyclerView all = orderList(orders, "0");
        waitFor(() -> all.getAdapter().getItemCount() > 0);
        row(all, 0).findViewById(R.id.btn_cancel).performClick();
        yes();
        waitFor(() -> orders("6").size() == 1);
        assertEquals(20, stock("3", 0));
        tabs.getTabAt(1).select();
        waitFor(() -> unpaid.findViewHolderForAdapterPosition(0) == null);
    }

    @Test
    public void settlingWaitsForTheOrderAndKeepsTheFreightOnReturn() throws Exception {
        Activity car = cart(shop());
        row(car.findViewById(R.id.recyclerView), 0).performClick();
        click(car, R.id.tv_go);
        // Spec row 0 is sold out while the order screen loads, then restocked to 5. The settled
        // amount is then 2 × ￥25.00 = ￥50.00, or ￥62.00 with the freight.
        Activity sure = soldOutThenRestocked(car, 0, 5);
        assertEquals("￥50.00", text(sure, R.id.tv_money));
        pickExpress(sure, 1);
        leaveAndReturn(sure);
        assertEquals("￥62.00", text(sure, R.id.tv_money));
    }

    @Test
    public void buyingNowWaitsForTheOrderAndKeepsFreightAndAddressOnReturn() throws Exception {
        Activity detail = detail(shop(), 2);
        click(detail, R.id.ll_buy);
        pop().findViewById(R.id.btn_add).performClick();
        // Goods at grid position 2 uses spec row 3, whose stock is 20.
        Activity sure = soldOutThenRestocked(detail, 3, 20);
        assertEquals("￥30.00", text(sure, R.id.tv_money));
        pickExpress(sure, 1);
        click(sure, R.id.ll_address);
        Activity book = next(sure);
        RecyclerView addresses = book.findViewById(R.id.recyclerView);
        waitFor(() -> addresses.getAdapter().getItemCount() == 2);
        row(addresses, 1).performClick();
        // Hands the address screen's result code and intent to the order screen as its activity
        // result.
        shadowOf(sure).receiveResult(book.getIntent(), shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // Two returns in a row check that both the chosen address and the freight last through
        // repeated resumes.
        leaveAndReturn(sure);
        leaveAndReturn(sure);
        assertEquals("收货人：李四 ￥42.00", text(sure, R.id.tv_name) + " " + text(sure, R.id.tv_money));
    }

    @Test
    public void specPicksKeepTheQuantityWithinTheirStock() throws Exception {
        Activity detail = detail(shop(), 2);
        click(detail, R.id.add_car);
        View pop = pop();
        // Three taps take the quantity to 4. Switching to the second spec then lowers it to 2,
        // that spec's limit.
        for (int i = 0; i < 3; i++) pop.findViewById(R.id.img_add).performClick();
        row(pop.findViewById(R.id.rv_types), 1).performClick();
        assertEquals("2", ((TextView) pop.findViewById(R.id.tv_num)).getText().toString());

        // Gives the second spec a picture, then builds the dialog directly with it preselected.
        // The icon's tag holds the image request, and its "model" is the picture.
        JsonArray twoList = data(Http.GoodsDetail, "id=3").getAsJsonArray("twoList");
        twoList.get(1).getAsJsonObject().addProperty("pic", "box.png");
        List<GoodsDetailDataBean.TwoListBean> specs = new Gson().fromJson(twoList, new TypeToken<List<GoodsDetailDataBean.TwoListBean>>() {}.getType());
        // 预选第二个规格时，图片也是它的
        GoodsPickSpecDialog box = new GoodsPickSpecDialog(detail);
        box.setDatas(new GoodsPickSpecDialog.CustomSpecInfoBean(specs, "补充包第一弹"), specs.get(1).getId());
        box.show();
        assertEquals("box.png", ReflectionHelpers.getField(box.findViewById(R.id.img_pop_icon).getTag(), "model"));
        box.dismiss();

        GoodsPickSpecDialog dialog = new GoodsPickSpecDialog(detail);
        dialog.setDatas(new GoodsPickSpecDialog.CustomSpecInfoBean(specs, "补充包第一弹"), null);
        int[] picked = new int[1];
        // Packs the position and quantity into one int: 102 means position 1 with quantity 2.
        dialog.setYesOnclickListener((position, num) -> picked[0] = position * 100 + num);
        dialog.show();
        for (int i = 0; i < 3; i++) dialog.findViewById(R.id.img_add).performClick();
        row(dialog.findViewById(R.id.rv_types), 1).performClick();
        dialog.findViewById(R.id.btn_add).performClick();
        assertEquals(102, picked[0]);
    }

    @Test
    public void goodsThatFailedToLoadOpensNoSpecPopup() throws Exception {
        MainActivity main = shop();
        RecyclerView grid = home(main).findViewById(R.id.grid);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // Removes the goods row after the grid has loaded, so the detail's own fetch fails.
        server.table("goods").remove(0);
        row(grid, 0).performClick();
        Activity detail = next(main);
        waitFor(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(detail, R.id.add_car);
        // A detail that failed to load must open no spec popup at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void orderDetailTakesAnEmptyFreightAsNone() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        click(main, R.id.layout_person);
        fragment(main, PersonFragment.class).findViewById(R.id.ll_order).performClick();
        Activity orders = next(main);
        RecyclerView all = orderList(orders, "0");
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        // Blanks the freight on the server before the detail loads. The total is then ￥15.00+50积分,
        // with no freight added.
        server.table("orders").get(2).getAsJsonObject().addProperty("logisticsFee", "");
        row(all, 0).performClick();
        Activity detail = next(orders);
        waitFor(() -> !text(detail, R.id.tv_no).isEmpty());
        assertEquals("￥15.00+50积分", text(detail, R.id.tv_money));
    }

    @Test
    public void ordersByStateMoveByReturnReceiptAndEvaluation() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        click(main, R.id.layout_person);
        fragment(main, PersonFragment.class).findViewById(R.id.ll_order).performClick();
        Activity orders = next(main);
        RecyclerView all = orderList(orders, "0");
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        TabLayout tabs = orders.findViewById(R.id.tabs);
        tabs.getTabAt(3).select();
        RecyclerView shipped = orderList(orders, "3");
        waitFor(() -> shipped.getAdapter().getItemCount() == 2);
        // Requesting a return on the first shipped order sets its returnStatus to "1".
        row(shipped, 0).findViewById(R.id.btn_return).performClick();
        Activity back = next(orders);
        ((EditText) back.findViewById(R.id.et_content)).setText("卡片有折痕");
        click(back, R.id.tv_commit);
        waitFor(back::isFinishing);
        assertEquals("1", field(orders("3"), 0, "returnStatus"));

        // Confirming receipt switches the screen to tab 4, the orders waiting for evaluation.
        row(shipped, 1).findViewById(R.id.btn_sure).performClick();
        yes();
        waitFor(() -> tabs.getSelectedTabPosition() == 4);
        RecyclerView toEvaluate = orderList(orders, "4");
        waitFor(() -> toEvaluate.getAdapter().getItemCount() == 2);
        row(toEvaluate, 1).performClick();
        Activity detail = next(orders);
        waitFor(() -> text(detail, R.id.tv_no).equals("202401050001"));
        RecyclerView items = detail.findViewById(R.id.rv);
        row(items, 0).findViewById(R.id.btn_left).performClick();
        Activity evaluate = next(detail);
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("很满意");
        click(evaluate, R.id.btn_commit);
        waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // The evaluated order, id 1, moves to state "5". The comment then shows on goods 3 with
        // the member's nickname.
        assertEquals("1", field(orders("5"), 0, "id"));
        JsonArray comments = data(Http.FindCommentList, "oneId=3").getAsJsonArray("rows");
        assertEquals("很满意 卡友小明", field(comments, 0, "content") + " " + field(comments, 0, "nickName"));
    }

    /**
     * The name fills in only after the detail's fetch, so the test waits for it.
     */
    private Activity detail(MainActivity main, int position) throws Exception {
        RecyclerView grid = home(main).findViewById(R.id.grid);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        row(grid, position).performClick();
        Activity detail = next(main);
        waitFor(() -> !text(detail, R.id.tv_name).isEmpty());
        return detail;
    }

    /**
     * On the home screen, iv_search opens the cart, which holds three rows.
     */
    private Activity cart(MainActivity main) throws Exception {
        home(main).findViewById(R.id.iv_search).performClick();
        Activity car = next(main);
        RecyclerView rows = car.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        return car;
    }

    private static View pop() {
        // The spec popup is the latest popup window of the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Buys the goods shown now, in the first spec. */
    private static Activity buyNow(Activity detail) throws Exception {
        click(detail, R.id.ll_buy);
        pop().findViewById(R.id.btn_add).performClick();
        return next(detail);
    }

    private static RecyclerView orderList(Activity orders, String state) {
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            // Matches the fragment by its orderStatus argument, not by its position in the tabs.
            if (f instanceof OrderFragment && state.equals(f.getArguments().getString("orderStatus"))) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no tab " + state);
    }

    private static void pickExpress(Activity sure, int index) throws Exception {
        // 快递列表未到时点击只会去取列表：像用户一样再点一次
        waitFor(() -> {
            if (picker() == null) own(sure.getWindow().getDecorView(), R.id.tv_type).performClick();
            return picker() != null;
        });
        AlertDialog picker = picker();
        // Picks the option, then confirms it with the positive button.
        picker.getListView().performItemClick(null, index, index);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Taps the express row for two seconds, as a user whose order screen has not loaded; the picker if it opened. */
    private static AlertDialog tapExpress(Activity sure) throws Exception {
        // Keeps tapping for up to 2000 ms. It returns null if no picker opened in that time.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> {
            own(sure.getWindow().getDecorView(), R.id.tv_type).performClick();
            return picker() != null || System.currentTimeMillis() > end;
        });
        return picker();
    }

    /** Sells the spec out between the confirmation and the order screen's load, checks no express opens, restocks it and returns to it; the order screen. */
    private Activity soldOutThenRestocked(Activity from, int specIndex, int stock) throws Exception {
        // 确认之后、确认订单页取数之前，该规格卖完; the welcome screen's permission request may lie in the started list under the order screen
        waitFor(() -> {
            // Only intents with a component count, so the order screen's intent is known to be
            // queued.
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && i.getComponent() != null;
        });
        // The spec is sold out before next() builds the order screen, so its first load sees no
        // stock.
        spec(specIndex).addProperty("stock", 0);
        Activity sure = next(from);
        // With the spec sold out, no express picker may open.
        assertNull(tapExpress(sure));
        // After restocking, the reload on resume must succeed.
        spec(specIndex).addProperty("stock", stock);
        leaveAndReturn(sure);
        return sure;
    }

    /** The express picker showing, or null. */
    private static AlertDialog picker() {
        AlertDialog shown = null;
        // Keeps the last AlertDialog that is showing and has a list. A confirmation without a list
        // is never returned.
        for (Dialog x : ShadowDialog.getShownDialogs()) if (x.isShowing() && x instanceof AlertDialog && ((AlertDialog) x).getListView() != null) shown = (AlertDialog) x;
        return shown;
    }

    /** Leaves the screen and comes back to it, and waits for what it asks on coming back. */
    private static void leaveAndReturn(Activity a) throws Exception {
        // Pauses and resumes through instrumentation. The dialog shown on resume is then awaited
        // until it closes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    /** A goods spec row of the server, by its place in the seed. */
    private JsonObject spec(int index) {
        // Indexes straight into the server's spec rows, in their stored order.
        return server.table("goodsSpecs").get(index).getAsJsonObject();
    }

    /** Confirms the SureDialog showing. */
    private static void yes() throws Exception {
        // Finds the dialog that has a yes button, so a loading dialog is never clicked.
        shown(x -> x.findViewById(R.id.lib_dialog_yes) != null).findViewById(R.id.lib_dialog_yes).performClick();
        waitFor(() -> true);
    }

    /** Waits for a dialog of this kind to show (not the loading dialog). */
    private static Dialog shown(Predicate<Dialog> kind) throws Exception {
        Dialog[] d = new Dialog[1];
        // Keeps the last matching dialog. The one-slot array lets the lambda hand it back.
        waitFor(() -> {
            for (Dialog x : ShadowDialog.getShownDialogs()) if (x.isShowing() && kind.test(x)) d[0] = x;
            return d[0] != null;
        });
        return d[0];
    }

    private MainActivity shop() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        click(main, R.id.layout_shopping);
        return main;
    }

    private static View home(MainActivity main) {
        return fragment(main, ShoppingFragment.class);
    }

    /**
     * Returns the view of the first fragment of the given class.
     */
    private static View fragment(MainActivity main, Class<?> tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (tab.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + tab);
    }

    /** Server state, read through the endpoints the app uses. */
    static int points() throws Exception {
        // The integral of member 1, as the user info endpoint reports it.
        return data(Http.GetUserInfo, "id=1").get("integral").getAsInt();
    }

    static int stock(String goods, int spec) throws Exception {
        // The stock of the given spec of the goods, taken from its twoList.
        return Integer.parseInt(field(data(Http.GoodsDetail, "id=" + goods).getAsJsonArray("twoList"), spec, "stock"));
    }

    static JsonArray cart() throws Exception {
        return data(Http.CartList, "memberId=1").getAsJsonArray("rows");
    }

    static JsonArray orders(String state) throws Exception {
        return data(Http.OrderList, "memberId=1&orderStatus=" + state).getAsJsonArray("rows");
    }

    static String field(JsonArray rows, int i, String name) {
        return rows.get(i).getAsJsonObject().get(name).getAsString();
    }

    static JsonObject data(String url, String form) throws Exception {
        // Posts the form and returns only the reply's "data" object, unlike PersonBase.call, which
        // returns the whole reply.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return JsonParser.parseString(read(c.getInputStream())).getAsJsonObject().getAsJsonObject("data");
    }

    static String get(String url) throws Exception {
        return read(new URL(url).openStream());
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Stops as soon as read returns -1 at the end of the stream; a zero-length read would stop
        // it too.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toString("UTF-8");
    }

    /** The screen's own text (not one in its lists' rows). */
    static String text(Activity a, int id) {
        return ((TextView) own(a.getWindow().getDecorView(), id)).getText().toString();
    }

    /**
     * Searches depth first and returns the first match, including v itself. It never looks inside
     * a RecyclerView, so a row's view with the same id is never found.
     */
    static View own(View v, int id) {
        if (v.getId() == id) return v;
        for (int i = 0; v instanceof ViewGroup && !(v instanceof RecyclerView) && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = own(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    static View row(RecyclerView list, int position) {
        // Measures and lays out the list at exactly 480 × 8000 px, so every row that fits in that
        // height is bound without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Drags the screen's pull-to-refresh frame up, as a finger loading the next page. */
    static void pullUp(Activity a) throws Exception {
        // Lays out the list first, so its rows exist before the drag.
        row(a.findViewById(R.id.recyclerView), 0);
        View frame = a.findViewById(R.id.rotate_header_list_view_frame);
        long t = SystemClock.uptimeMillis();
        // Presses at y = 400, moves to 300 and then 100, and lifts at 100: an upward drag of 300
        // px.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        waitFor(() -> true);
    }
}
