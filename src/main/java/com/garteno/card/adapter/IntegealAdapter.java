/*
 * Lists point records, showing the description, the raw creation date, and a signed amount whose
 * sign and source field depend on the trade type.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.MyIntegralDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class IntegealAdapter extends BaseRecylerAdapter<MyIntegralDataBean.MyIntegralBean> {



    public IntegealAdapter(Context context, List<MyIntegralDataBean.MyIntegralBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final MyIntegralDataBean.MyIntegralBean entity = mDatas.get(position);

        holder.setText(R.id.tv_name,entity.getDescription());
        holder.setText(R.id.tv_time, entity.getCreateDate());
        // Trade type 0 shows the incoming amount with a plus, so 50 becomes "+50". Any other type
        // shows the outgoing amount with a minus, so 20 becomes "-20".
        if ("0".equals(entity.getTradeType())){
            holder.setText(R.id.tv_income,"+"+entity.getAmountIn());
        }else {
            holder.setText(R.id.tv_income,"-"+entity.getAmountOut());
        }
    }



}
