package com.garteno.card.person;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garteno.card.AppTestBase;
import com.garteno.card.R;
import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.ui.mine.fragment.main.PersonFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Helpers of the personal area's tests: the profile tab, list rows, pulling a list up, asking the server. */
abstract class PersonBase extends AppTestBase {

    MainActivity main;
    ActivityController<MainActivity> mainScreen;


    /** Logs in (as login() does, keeping the main screen's controller) and opens the fifth tab; returns the profile's view. */
    View profile() throws Exception {
        LoginActivity login = launch(true);
        ((EditText) login.findViewById(R.id.et_num)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PASSWORD);
        click(login, R.id.login_btn);
        main = (mainScreen = screen(login)).get();
        click(main, R.id.layout_person);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PersonFragment) return f.getView();
        throw new AssertionError("no profile tab");
    }

    /** Taps an entry of the profile and starts the screen it opens. */
    <T extends Activity> T open(int id) throws Exception {
        profile().findViewById(id).performClick();
        return next(main);
    }

    /** As next(from), keeping the controller to pause and resume the screen with. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> screen(Activity from) throws Exception {
        Intent[] to = new Intent[1];
        waitFor(() -> (to[0] = started(from)) != null);
        return Robolectric.buildActivity((Class<T>) Class.forName(to[0].getComponent().getClassName()), to[0]).setup();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void waitRows(RecyclerView list, int count) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** Scrolls the list to its end and drags it further up, as a finger loading the next page. */
    static void pullUp(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        row(list, list.getAdapter().getItemCount() - 1);
        View frame = screen.findViewById(R.id.rotate_header_list_view_frame);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        waitFor(() -> true);
    }

    /** Posts a form to the server as the app does; returns the reply. */
    static JsonObject call(String url, String... form) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) b.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
