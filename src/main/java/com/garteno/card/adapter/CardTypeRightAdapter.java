/*
 * Shows each type's title and a Glide-loaded thumbnail, and makes the image square by setting its
 * height to the row's measured width.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garteno.card.R;
import com.garteno.card.entity.ShopTypeRightDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class CardTypeRightAdapter extends BaseRecylerAdapter<ShopTypeRightDataBean.ShopTypeRightBean> {


    public CardTypeRightAdapter(Context context, List<ShopTypeRightDataBean.ShopTypeRightBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, int position) {
            ShopTypeRightDataBean.ShopTypeRightBean entity = mDatas.get(position);
            holder.setText(R.id.tv_title,entity.getTypeName());
            final ImageView img_icon = holder.getImageView(R.id.img_icon);

            // 图片高度与条目宽度一致
            img_icon.post(new Runnable() {
                @Override
                public void run() {
                    // This runs after being posted so the row has been measured; read directly
                    // inside convert, the width could still be 0. For example, a 360px-wide row
                    // gives a full-width image 360px tall.
                    int width = holder.itemView.getMeasuredWidth();
                    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
                    img_icon.setLayoutParams(params);
                }
            });
            Glide.with(context).load(entity.getThumbnail()).into(img_icon);
        
    }
}
