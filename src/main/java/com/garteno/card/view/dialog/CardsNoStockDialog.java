/*
 * Shows stock entries as a vertical list in a full-width dialog centred on the screen, with a
 * commit button that only dismisses it. Entries arrive through setDatas and are copied into the
 * list the adapter was built over. Also nests a small holder that pairs a list of goods specs with
 * a title; its shape matches GoodsPickSpecDialog.CustomSpecInfoBean.
 */
package com.garteno.card.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garteno.card.R;
import com.garteno.card.adapter.StockAdapter;
import com.garteno.card.entity.GoodsDetailDataBean;
import com.garteno.card.entity.NoStockDataBean;

import java.util.ArrayList;
import java.util.List;

public class CardsNoStockDialog extends Dialog implements View.OnClickListener {
    /**
     * The adapter is handed this very instance in onCreate, so clearing and refilling it changes
     * what the list shows without creating a new adapter.
     */
    private List<NoStockDataBean.StockListBean> list = new ArrayList<>();
    private TextView tv_commit;
    private RecyclerView rv_stock;
    private StockAdapter adapter;

    public CardsNoStockDialog(Context context) {
        super(context, R.style.MyDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cards_no_stock, null);
        Window window = getWindow();
        // Centred, unlike the bottom-anchored sheets; MATCH_PARENT width still spans the whole
        // screen.
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(dialogView);
        rv_stock = (RecyclerView) dialogView.findViewById(R.id.rv_stock);
        tv_commit = (TextView) dialogView.findViewById(R.id.tv_commit);
        adapter = new StockAdapter(getContext(),list,R.layout.item_card_packge);
        rv_stock.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_stock.setAdapter(adapter);
        tv_commit.setOnClickListener(this);
        // Refreshes only when entries were supplied before the dialog was first shown; an empty
        // list is left as bound.
        updateView();
    }

    private void updateView() {
        if (list != null && list.size() != 0) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the previous entries and does not notify the adapter. A null contents throws
     * NullPointerException at addAll.
     */
    public void setDatas(List<NoStockDataBean.StockListBean> contents) {
        this.list.clear();
        this.list.addAll(contents);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_commit:
                dismiss();
                break;

        }
    }


    /**
     * Constructor and setter keep the given list reference, not a copy, so the caller's later
     * changes show through getSpecBeans.
     */
    public static class CustomSpecInfoBean {
        private List<GoodsDetailDataBean.TwoListBean> specBeans;
        private String title;

        public CustomSpecInfoBean(List<GoodsDetailDataBean.TwoListBean> specBeans,String title) {
            this.specBeans = specBeans;
            this.title = title;
        }

        public List<GoodsDetailDataBean.TwoListBean> getSpecBeans() {
            return specBeans;
        }

        public void setSpecBeans(List<GoodsDetailDataBean.TwoListBean> specBeans) {
            this.specBeans = specBeans;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
