/*
 * Narrows the TabLayout indicator by giving every tab view side margins.
 */
package com.qinq.library.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * TabLayout 指示条：每个 tab 左右留出边距，指示条随之变短
 */
public class TabUtil {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        float density = tabs.getResources().getDisplayMetrics().density;
        // Expects the first child of the TabLayout to be the strip that holds the tab views.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // A width of 0 with weight 1 shares the strip equally among the tabs, whatever the
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // dip values become pixels by truncation: 10 dip at density 3.0 gives 30 px.
            params.leftMargin = (int) (leftDip * density);
            params.rightMargin = (int) (rightDip * density);
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
