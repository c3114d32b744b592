/*
 * Renders the toolbox home screen. Each outer row shows a section name and a four-column grid of
 * that section's tools through ToolMainItemAdapter. Tapping a tool reads its string toolType and
 * opens the matching screen through BaseActivity.skipAct, so the adapter's context must be a
 * BaseActivity.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.card.R;
import com.garteno.card.entity.ToolMainDataBean;
import com.garteno.card.ui.mine.activity.tool.CardPlazaActivity;
import com.garteno.card.ui.mine.activity.tool.MyCardActivity;
import com.garteno.card.ui.mine.activity.tool.SingleSearchActivity;
import com.garteno.card.ui.mine.activity.tool.ToolActivity;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.view.FullyGridLayoutManager;

import java.util.List;

/**
 * 工具箱主界面
 */
public class ToolMainAdapter extends BaseRecylerAdapter<ToolMainDataBean.ToolMainBean> {
    public ToolMainAdapter(Context context, List<ToolMainDataBean.ToolMainBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ToolMainDataBean.ToolMainBean bean = mDatas.get(position);
        final List<ToolMainDataBean.CardGameToolListBean> cardGameToolList = bean.getCardGameToolList();
        holder.setText(R.id.tv_name, bean.getName());
        RecyclerView rcv = (RecyclerView) holder.getView(R.id.rcv);
        // A new layout manager and inner adapter are built on every bind, replacing the ones a
        // recycled row held.
        rcv.setLayoutManager(new FullyGridLayoutManager(context, 4));
        ToolMainItemAdapter adapter = new ToolMainItemAdapter(context, cardGameToolList, R.layout.layout_tool_main_item);
        rcv.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the codes "1" to "4" open a screen, and any other code is ignored. toolType
                // must not be null, because switching on a null String throws
                // NullPointerException.
                switch (cardGameToolList.get(position).getToolType()) {
                    case "1"://单卡搜索
                        ((BaseActivity) context).skipAct(SingleSearchActivity.class);
                        break;
                    case "2"://构筑广场
                        ((BaseActivity) context).skipAct(CardPlazaActivity.class);
                        break;
                    case "3"://我的卡牌
                        ((BaseActivity) context).skipAct(MyCardActivity.class);
                        break;
                    case "4"://其他卡牌工具
                        ((BaseActivity) context).skipAct(ToolActivity.class);
                        break;
                }
            }
        });
    }


}
