/*
 * Renders a two-level category list for single search. Each outer row shows a first-level name
 * and, beneath it, a four-column grid of its second-level entries through a
 * MonsterMainItemAdapter. A tap in an inner grid toggles that entry inside the inner adapter, then
 * forwards both the outer and inner indices to the registered listener. Separately, the adapter
 * keeps its own toggle list of outer positions, which updatePosi changes.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 单项搜索列表
 */
public class SearchMagicAdapter extends BaseRecylerAdapter<MonsterListDataBean.CardCategoryOneBean> {

    public SearchMagicAdapter(Context context, List<MonsterListDataBean.CardCategoryOneBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        MonsterListDataBean.CardCategoryOneBean bean = mDatas.get(position);
        List<MonsterListDataBean.CardCategoryTwoBean> cardCategoryTwo = bean.getCardCategoryTwo();
        holder.setText(R.id.tv_name, bean.getName());
        RecyclerView rcv = (RecyclerView) holder.getView(R.id.rcv);
        // Only a non-empty second-level list gets a 4-column grid and an inner adapter; any other
        // row drops the inner adapter a recycled row may still hold.
        if (cardCategoryTwo != null && cardCategoryTwo.size() > 0) {
            // A fresh layout manager and inner adapter are created on every bind, replacing
            // whatever the recycled row held.
            rcv.setLayoutManager(new FullyGridLayoutManager(context, 4));
            final MonsterMainItemAdapter adapter = new MonsterMainItemAdapter(context, cardCategoryTwo, R.layout.item_tool_single);
            rcv.setAdapter(adapter);
            adapter.setOnItemClickLitener(new OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int innerPosi) {
                    // The inner grid is toggled first, so it has already changed by the time the
                    // outer callback runs.
                    adapter.updatePosi(innerPosi);
                    if (onInnerItemClickListenr != null) {
                        // position is the outer row index captured at bind time; innerPosi is the
                        // index within this row's second-level list.
                        onInnerItemClickListenr.onClick(position, innerPosi);
                    }
                }
            });
        } else {
            rcv.setAdapter(null);
        }
    }

    /************************************** Inner Methods *****************************************/

    private MonsterMainAdapter.OnInnerItemClickListenr onInnerItemClickListenr;
    private List<Integer> posiList = new ArrayList<>();
    private int[] drawables = {R.drawable.kuang1, R.drawable.kuang2, R.drawable.kuang3, R.drawable.kuang4, R.drawable.kuang5};

    public List<Integer> getPosiList() {
        return posiList;
    }

    /**
     * Toggles the given position in posiList. For example, with [2, 5], updatePosi(5) leaves [2]
     * and updatePosi(3) gives [2, 5, 3]. Every row is then rebound.
     */
    public void updatePosi(int selectPosi) {
        if (posiList.contains(selectPosi)) {
            // Boxing to Integer makes remove() delete by value. remove(int) would delete by index
            // and could throw for a value past the end of the list.
            posiList.remove(new Integer(selectPosi));
        } else {
            posiList.add(selectPosi);
        }
        notifyDataSetChanged();
    }

    public void setOnInnerItemClickListenr(MonsterMainAdapter.OnInnerItemClickListenr onInnerItemClickListenr) {
        this.onInnerItemClickListenr = onInnerItemClickListenr;
    }

}
