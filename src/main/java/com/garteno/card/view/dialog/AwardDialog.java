/*
 * Shows a list of rewards as a two-column grid in a full-width sheet anchored to the bottom of the
 * screen. setDatas fills the list that the adapter is built over in onCreate. Tapping a reward
 * marks it as the selected one, and the cancel button dismisses the dialog.
 */
package com.garteno.card.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garteno.card.R;
import com.garteno.card.adapter.PopAwardAdapter;
import com.garteno.card.entity.RewardDataBean;
import com.qinq.library.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AwardDialog extends Dialog implements View.OnClickListener {
    /**
     * The adapter receives this same instance, so setDatas changes the adapter's rows in place.
     * The field is never reassigned, which keeps that link intact.
     */
    private List<RewardDataBean.RewardBean> list = new ArrayList<>();
    RecyclerView rv_award;
    private PopAwardAdapter adapter;

    public AwardDialog(Context context) {
        super(context, R.style.MyDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.pop_news_award, null);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding together with MATCH_PARENT width lets the sheet reach both screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(dialogView);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialogView.findViewById(R.id.img_award).setOnClickListener(this);
        rv_award = (RecyclerView) dialogView.findViewById(R.id.rv_award);
        adapter = new PopAwardAdapter(getContext(), list, R.layout.item_award);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // notifyDataSetChanged rebinds every cell, so the previously selected cell is
                // redrawn without its mark as well as the new one getting it.
                adapter.setSelectPosi(position);
                adapter.notifyDataSetChanged();
            }
        });
        rv_award.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_award.setAdapter(adapter);
        updateView();
    }


    private void updateView() {
        // list is created with the object and never set to null. An empty list skips the refresh,
        // since setAdapter has already bound the empty grid.
        if (list != null && list.size() != 0) {
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Copies the entries instead of keeping rewardList, so later edits to the caller's list do not
     * reach the dialog. The adapter is not notified here, so call this before the first show so
     * that onCreate's updateView draws the rows. A null rewardList throws NullPointerException at
     * addAll.
     */
    public void setDatas(List<RewardDataBean.RewardBean> rewardList) {
        this.list.clear();
        this.list.addAll(rewardList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
