/*
 * Binds store category cells, each with a thumbnail and a type name, and sizes every cell so that
 * four fit across the screen width.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.garteno.card.R;
import com.garteno.card.entity.StoreMainDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.util.ScreenUtils;

import java.util.List;

/**
 * 商城种类
 */
public class ShopTypeAdapter extends BaseRecylerAdapter<StoreMainDataBean.TypeListBean> {


    public ShopTypeAdapter(Context context, List<StoreMainDataBean.TypeListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        StoreMainDataBean.TypeListBean entity = mDatas.get(position);
        LinearLayout ll_root = holder.getLinearLayout(R.id.ll_root);
        // The cast holds only if ll_root is the root view of the item, whose layout params are
        // RecyclerView.LayoutParams; otherwise it throws ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ll_root.getLayoutParams();
        // The width is (screen width − 32dp) / 4 using integer division. For example, a 1080px
        // screen at density 3 gives (1080 − 96) / 4 = 246px. The params object is edited in place,
        // so the value applies when the cell is next laid out.
        params.width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 32)) / 4;
        Glide.with(context).load(entity.getThumbnail()).into(holder.getImageView(R.id.img_icon));
        holder.setText(R.id.tv_name, entity.getTypeName());
    }

}
