/*
 * Bottom sheet for picking one spec of a goods item and a quantity. setDatas must run before the
 * first show: it stores the entity and preselects the spec whose id matches pick_spec. onCreate
 * builds the three-column grid over the shared list, and initData copies the entity's specs into
 * that list and fills the header with the title, the picture and the price plus integral. Tapping
 * a spec moves the selection, refreshes the header and clamps the quantity to that spec's stock.
 * The plus and minus buttons keep the quantity between 1 and the stock. Confirming passes the spec
 * index and quantity to the listener and dismisses.
 */
package com.garteno.card.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.card.R;
import com.garteno.card.adapter.CardTypeAdapter;
import com.garteno.card.entity.GoodsDetailDataBean;
import com.garteno.card.uitl.OtherUtils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsPickSpecDialog extends Dialog implements View.OnClickListener {
    private List<GoodsDetailDataBean.TwoListBean> list = new ArrayList<>();
    private RecyclerView rv_types;
    private CardTypeAdapter adapter;
    private CustomSpecInfoBean entity;
    private TextView tv_pop_title;
    private TextView tv_pop_score;
    private ImageView img_pop_icon;
    private int goodsNum = 1;
    private ImageView img_add;
    private ImageView img_subtraction;
    /**
     * Starts at 1. Before each plus or minus it is re-read from tv_num, so the displayed text is
     * what those buttons act on.
     */
    private int num = 1;
    private TextView tv_num;
    private onYesOnclickListener onYesOnclickListener;
    /**
     * This is an index into list, not a spec id. It stays 0 unless setDatas matched pick_spec or a
     * spec is tapped, and it goes to the listener as position.
     */
    private int selectPosi = 0;
    private View ll_num_pick;
    private boolean showNumPick = false;

    public GoodsPickSpecDialog(Context context) {
        super(context, R.style.MyDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pick_spec, null);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(dialogView);
        rv_types = (RecyclerView) dialogView.findViewById(R.id.rv_types);
        tv_pop_title = (TextView) dialogView.findViewById(R.id.tv_pop_title);
        tv_pop_score = (TextView) dialogView.findViewById(R.id.tv_pop_score);
        img_pop_icon = (ImageView) dialogView.findViewById(R.id.img_pop_icon);
        tv_num = (TextView) dialogView.findViewById(R.id.tv_num);
        ll_num_pick = dialogView.findViewById(R.id.ll_num_pick);
        adapter = new CardTypeAdapter(getContext(), list, R.layout.item_card_type);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                selectPosi = position;
                adapter.setSelectPosi(position);
                Glide.with(getContext()).load(list.get(position).getPic()).into(img_pop_icon);
                tv_pop_score.setText(list.get(position).getPrice() + "+" + list.get(position).getIntegral());
                tv_pop_title.setText(list.get(position).getTwoName());
            }
        });
        rv_types.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_types.setAdapter(adapter);

        // replaces the listener set above
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                adapter.setSelectPosi(position);

                selectPosi = position;
                // updateView reads list.get(selectPosi), so selectPosi must be assigned first, as
                // the line above does.
                updateView();
                // The quantity stays within the tapped spec's stock, and at least 1.
                if (num > list.get(position).getStock()) {
                    // For example, num 5 on a spec with stock 2 becomes 2. With stock 0 it becomes
                    // 1, and img_add then cannot raise it.
                    num = Math.max(1, list.get(position).getStock());
                    tv_num.setText("" + num);
                }


            }
        });
        dialogView.findViewById(R.id.img_add).setOnClickListener(this);
        dialogView.findViewById(R.id.img_subtraction).setOnClickListener(this);
        dialogView.findViewById(R.id.btn_add).setOnClickListener(this);
        dialogView.findViewById(R.id.img_close).setOnClickListener(this);
        initData();


    }

    private void updateView() {
        if (list != null && list.size() != 0) {
            GoodsDetailDataBean.TwoListBean twoListBean = list.get(selectPosi);
            // The price line is set twice; what remains shown is the formatMoneyIntegralNoSign
            // text, because it is written last.
            tv_pop_score.setText(OtherUtils.formatMoneyIntegral(twoListBean.getPrice(), twoListBean.getIntegral()));
            Glide.with(getContext()).load(twoListBean.getPic()).into(img_pop_icon);
            tv_pop_score.setText(OtherUtils.formatMoneyIntegralNoSign(twoListBean.getPrice(), twoListBean.getIntegral()));

        }
    }

    /**
     * Runs only from onCreate, so setDatas must come before the first show. With a null entity the
     * grid stays empty. A non-null entity needs the selected spec, because its picture is loaded.
     */
    private void initData() {
        if (entity != null) {
            list.clear();
            // Refills the list instance the adapter holds instead of replacing the field, so the
            // grid sees the new specs after notifyDataSetChanged.
            list.addAll(entity.getSpecBeans());
            adapter.setSelectPosi(selectPosi);
            adapter.notifyDataSetChanged();
            updateView();
            tv_pop_title.setText(entity.getTitle());
            Glide.with(getContext()).load(entity.getSpecBeans().get(selectPosi).getPic()).into(img_pop_icon);
        }
    }

    /**
     * Scans the specs in order and stops at the first whose id equals pick_spec. With an empty
     * pick_spec, or no match, selectPosi keeps its current value. A non-empty pick_spec needs a
     * non-null entity. No view is touched here, so the result only shows when onCreate runs
     * afterwards.
     */
    public void setDatas(CustomSpecInfoBean entity, String pick_spec) {
        this.entity = entity;
        if (!TextUtils.isEmpty(pick_spec)) {
            for (int i = 0; i < entity.getSpecBeans().size(); i++) {
                if (pick_spec.equals(entity.getSpecBeans().get(i).getId())) {
                    selectPosi = i;
                    return;
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                if (onYesOnclickListener != null) {
                    // Reports the selected index into the entity's spec list and the current
                    // quantity. Dismisses even when no listener is set.
                    onYesOnclickListener.onYesClick(selectPosi, num);
                }
                dismiss();

                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_add:


                // parseInt throws NumberFormatException if the displayed text is not an integer.
                num = Integer.parseInt(tv_num.getText().toString().trim());
                GoodsDetailDataBean.TwoListBean twoListBean = list.get(selectPosi);
                if (twoListBean != null)
                    if (num < twoListBean.getStock()) {
                        num++;
                        tv_num.setText("" + num);
                    } else {
                        ToastUtils.show("库存不足");
                    }
                break;
            case R.id.img_subtraction:

                num = Integer.parseInt(tv_num.getText().toString().trim());
                // The floor is 1; a tap at 1 does nothing.
                if (num > 1) {
                    num--;
                    tv_num.setText("" + num);
                }

                break;
        }
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.onYesOnclickListener = onYesOnclickListener;
    }


    public interface onYesOnclickListener {
        void onYesClick(int position, int num);
    }


    /**
     * Input to setDatas. It keeps the list reference as given, and initData copies from it into
     * the dialog's own list.
     */
    public static class CustomSpecInfoBean {
        private List<GoodsDetailDataBean.TwoListBean> specBeans;
        private String title;

        public CustomSpecInfoBean(List<GoodsDetailDataBean.TwoListBean> specBeans, String title) {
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
