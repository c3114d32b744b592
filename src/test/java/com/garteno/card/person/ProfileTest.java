/*
 * Tests the profile tab: editing the profile with a new head image, the about page, logging out,
 * the points history and the day log. Most tests reach their screen through open(), which logs in
 * and taps a profile entry. The tests then check the screen, the logged-in user from
 * Utils.getUser(), or the server through call(). The points test checks paging with pullUp() and
 * the "no more data" toast.
 */
package com.garteno.card.person;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garteno.card.R;
import com.garteno.card.http.Http;
import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.garteno.card.ui.mine.activity.person.EditPersonActivity;
import com.garteno.card.ui.mine.activity.person.IntegralActivity;
import com.garteno.card.ui.mine.activity.person.MyDayActivity;
import com.garteno.card.uitl.Utils;
import com.qinq.library.ui.Hybrid.WebActivity;
import com.qinq.library.widget.dialog.SureDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

public class ProfileTest extends PersonBase {

    @Test
    public void editedProfileWithHeadImageShowsWhenTheProfileReturns() throws Exception {
        View profile = profile();
        // The profile loads the name after the tab shows, so the test waits for it.
        waitFor(() -> text(profile, R.id.tv_name).equals("卡友小明"));
        assertEquals("VIP3", text(profile, R.id.tv_vip));
        profile.findViewById(R.id.img_head).performClick();
        EditPersonActivity edit = next(main);
        ((EditText) edit.findViewById(R.id.et_name)).setText("卡友大明");
        ((EditText) edit.findViewById(R.id.et_content)).setText("收集全部闪卡");
        // Picks women. The stored sex is then expected to be "2".
        edit.findViewById(R.id.rv_women).performClick();
        // The head image starts a picker. The test answers it by hand with a temporary file's path
        // under "select_result".
        click(edit, R.id.img_head);
        File head = File.createTempFile("head", ".png");
        // The content of these bytes does not matter; they only have to come back byte for byte
        // from the server.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(head.toPath(), bytes);
        shadowOf(edit).receiveResult(started(edit), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(head.getPath()))));
        click(edit, R.id.btn_commit);
        waitFor(edit::isFinishing);
        // Resuming the main screen makes the profile load again and show the edited values.
        mainScreen.pause().resume();
        waitFor(() -> text(profile, R.id.tv_name).equals("卡友大明"));
        assertEquals("收集全部闪卡", text(profile, R.id.tv_mark));
        assertEquals("2", Utils.getUser().getSex());
        byte[] served = new byte[bytes.length];
        // Reads exactly bytes.length bytes from the stored head image URL, so the upload must
        // match.
        new DataInputStream(new URL(Utils.getUser().getHeadImgUrlPath()).openStream()).readFully(served);
        assertArrayEquals(bytes, served);
    }

    @Test
    public void aboutPageIsServedAsHtmlAndLoggingOutOpensLogin() throws Exception {
        WebActivity about = open(R.id.ll_us);
        String url = about.getIntent().getStringExtra("url");
        // The "\A" delimiter makes Scanner return the whole page as a single token.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("<h3>关于我们</h3>"));
        click(main, R.id.ll_out);
        // Confirms only the SureDialog, because other shown dialogs may also be in the list.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof SureDialog) d.findViewById(R.id.lib_dialog_yes).performClick();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertNull(Utils.getUser());
    }

    @Test
    public void pointsHistoryPagesNewestFirstWithWhatRewardsSpent() throws Exception {
        // Rewarding an item first puts the newest entry at the top, shown as a spend of 50.
        call(Http.InsertInfoReward, "memberId", "1", "informationId", "1", "rewardId", "2");
        IntegralActivity points = open(R.id.ll_jifen);
        RecyclerView list = points.findViewById(R.id.recyclerView);
        // The first page holds 10 rows. One pull up adds the last 2, up to 12, and a second pull
        // only gives the "no more data" toast.
        waitRows(list, 10);
        assertEquals("打赏资讯", text(row(list, 0), R.id.tv_name));
        assertEquals("-50", text(row(list, 0), R.id.tv_income));
        assertEquals("+2", text(row(list, 1), R.id.tv_income));
        pullUp(points);
        waitRows(list, 12);
        assertEquals("注册赠送", text(row(list, 11), R.id.tv_name));
        pullUp(points);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dayLogCountsWhatTheMemberDidToday() throws Exception {
        // One share counts as 1 of 3 in the day log and earns 5 points.
        call(Http.ShareSuccess, "memberId", "1", "informationId", "1");
        MyDayActivity day = open(R.id.ll_my_day);
        RecyclerView list = day.findViewById(R.id.recyclerView);
        waitRows(list, 4);
        assertEquals("分享资讯(1/3)", text(row(list, 0), R.id.tv_content));
        assertEquals("+5", text(row(list, 0), R.id.tv_num));
        assertEquals("评论资讯(0/5)", text(row(list, 1), R.id.tv_content));
    }
}
