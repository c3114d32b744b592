/*
 * Builds a vertical menu in code: a 7-column grid, 180dp tall, showing one group's emojicons,
 * above a 40dp bar of group tab icons and a delete label. The grid adapter is backed by the
 * emojicons list itself, so showGroup swaps that list's contents and then notifies the adapter.
 * Taps on a cell or on delete go to the inherited listener and are ignored while it is null. init
 * resets groups, grid and tabs before adding; addEmojiconGroup only appends.
 */
package com.garteno.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.card.entity.EmojiGroupEntity;
import com.garteno.card.entity.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情菜单：上面是当前组的表情格子，下面是各组图标和删除键
 */
public class EaseEmojiconMenu extends EaseEmojiconMenuBase {
    private List<EmojiGroupEntity> groups = new ArrayList<>();
    private List<Emojicon> emojicons = new ArrayList<>();
    /**
     * Wraps the emojicons list directly, so changes to that list reach the grid after
     * notifyDataSetChanged.
     */
    private ArrayAdapter<Emojicon> gridAdapter;
    private LinearLayout tabBar;

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        // Resource id 0 is passed because getView creates its own TextView and never inflates a
        // layout.
        gridAdapter = new ArrayAdapter<Emojicon>(context, 0, emojicons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells can be cast to TextView because this getView creates nothing
                // else.
                TextView tv = convertView == null ? new TextView(getContext()) : (TextView) convertView;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(24);
                tv.setText(getItem(position).getEmojiText());
                return tv;
            }
        };
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // position indexes the same list the adapter shows, so it matches the tapped
                    // cell.
                    listener.onExpressionClicked(emojicons.get(position));
                }
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (180 * density)));

        LinearLayout bottom = new LinearLayout(context);
        tabBar = new LinearLayout(context);
        // Zero width with weight 1 lets the tab bar take all the space the delete label leaves.
        bottom.addView(tabBar, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setGravity(Gravity.CENTER);
        delete.setPadding(30, 0, 30, 0);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteImageClicked();
                }
            }
        });
        bottom.addView(delete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * density)));
    }

    public void init(List<EmojiGroupEntity> groupList) {
        groups.clear();
        emojicons.clear();
        tabBar.removeAllViews();
        addEmojiconGroup(groupList);
    }

    //加入还没有的表情组，每组在底部有一个图标，点图标显示该组
    public void addEmojiconGroup(List<EmojiGroupEntity> groupList) {
        for (final EmojiGroupEntity group : groupList) {
            // Skips groups already present, as judged by equals, so no group gets a second tab.
            if (groups.contains(group)) {
                continue;
            }
            groups.add(group);
            ImageView tab = new ImageView(getContext());
            tab.setImageResource(group.getIcon());
            tab.setPadding(20, 10, 20, 10);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGroup(group);
                }
            });
            tabBar.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Shows the first group only when the grid is empty, so later additions do not replace the
        // group on screen. After init, the grid is always empty at this point.
        if (emojicons.isEmpty() && !groups.isEmpty()) {
            showGroup(groups.get(0));
        }
    }

    private void showGroup(EmojiGroupEntity group) {
        // Clearing and refilling, rather than assigning a new list, keeps the list the adapter
        // holds.
        emojicons.clear();
        emojicons.addAll(group.getEmojiconList());
        gridAdapter.notifyDataSetChanged();
    }
}
