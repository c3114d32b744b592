/*
 * Shows each top-level monster category as a row holding its name and a nested four-column grid of
 * its second-level categories. Each row's grid adapter is created once and kept in a weak map, so
 * the selection it stores survives when the row is rebound. A click inside a grid toggles that
 * cell's selection in the inner adapter. It then reports the outer row position and the inner cell
 * position to the single listener set through setOnInnerItemClickListenr.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.card.R;
import com.garteno.card.entity.MonsterListDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.view.FullyGridLayoutManager;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MonsterMainAdapter extends BaseRecylerAdapter<MonsterListDataBean.CardCategoryOneBean> {

    /**
     * Receives (outer row position, inner cell position) after an inner click has already toggled
     * the selection; may stay null, in which case clicks only toggle.
     */
    private OnInnerItemClickListenr onInnerItemClickListenr;
    /**
     * Each category row keeps its inner adapter, and with it the picks, when the row is bound again.
     */
    private Map<MonsterListDataBean.CardCategoryOneBean, MonsterMainItemAdapter> itemAdapters = new WeakHashMap<>();

    public MonsterMainAdapter(Context context, List<MonsterListDataBean.CardCategoryOneBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        final MonsterListDataBean.CardCategoryOneBean entity = mDatas.get(position);
        List<MonsterListDataBean.CardCategoryTwoBean> cardCategoryTwoList = entity.getCardCategoryTwo();
        holder.setText(R.id.tv_name, entity.getName());
        RecyclerView rcv = (RecyclerView) holder.getView(R.id.rcv);
        // A new four-column layout manager is attached on every bind, because the RecyclerView
        // inside a recycled row may have served a different category.
        rcv.setLayoutManager(new FullyGridLayoutManager(context, 4));
        // Keys are held weakly, so once a category bean is no longer referenced elsewhere its
        // inner adapter and selections can be dropped and rebuilt on the next bind.
        if (!itemAdapters.containsKey(entity)) {
            itemAdapters.put(entity, new MonsterMainItemAdapter(context, cardCategoryTwoList, R.layout.item_tool_single));
        }
        final MonsterMainItemAdapter adapter = itemAdapters.get(entity);
        rcv.setAdapter(adapter);
        // Set on every bind so the listener replaces the earlier one and forwards the position of
        // this bind; it toggles the cell before notifying the outer listener.
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int innerPosi) {
                adapter.updatePosi(innerPosi);
                if (null != onInnerItemClickListenr) {
                    onInnerItemClickListenr.onClick(position, innerPosi);
                }
            }
        });
    }

    public void setOnInnerItemClickListenr(OnInnerItemClickListenr onInnerItemClickListenr) {
        this.onInnerItemClickListenr = onInnerItemClickListenr;
    }

    public interface OnInnerItemClickListenr {
        void onClick(int posi, int innerPosi);
    }
}
