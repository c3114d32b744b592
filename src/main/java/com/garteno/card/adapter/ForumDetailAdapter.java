/*
 * Binds each reply in a post thread to a list row. The row shows the floor number, an optional
 * image grid, the author name and VIP badge, the formatted time and the content with emoticons. It
 * also shows an optional quoted block for the reply being answered, and the avatar. Tapping an
 * image opens a full-screen pager at that image. The more button sends its tap through the shared
 * AddressManageAdapter.OnClick callback, tagged with the view id and row position, so the owning
 * screen decides what happens; if no callback is set, the tap is ignored.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garteno.card.R;
import com.garteno.card.entity.PostDetailDataBean;
import com.garteno.card.uitl.SmileUtils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.ui.mine.activity.ImagePagerActivity;
import com.qinq.library.util.DateUtils;
import com.qinq.library.view.MultiImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForumDetailAdapter extends BaseRecylerAdapter<PostDetailDataBean.PostDetailBean> {

    List<String>list=new ArrayList<>();
    /**
     * Optional and set by the hosting screen through setOnClick. It is read at tap time, not at
     * bind time, so it can be set or replaced after rows are already bound.
     */
    AddressManageAdapter.OnClick onClick;

    public AddressManageAdapter.OnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(AddressManageAdapter.OnClick onClick) {
        this.onClick = onClick;
    }

    public ForumDetailAdapter(Context context, List<PostDetailDataBean.PostDetailBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder,  final int position) {

        final PostDetailDataBean.PostDetailBean entity = mDatas.get(position);
        // The floor label is the sort index followed by the floor character, so sort index 3 shows
        // as "3楼".
        holder.setText(R.id.tv_num,entity.getSortList()+"楼");

        if (!TextUtils.isEmpty(entity.getImageUrl())){
            holder.getView(R.id.multiImagView).setVisibility(View.VISIBLE);
            // Image URLs arrive as one comma-separated string, so "a.jpg,b.jpg" becomes a two-item
            // list that backs both the grid and the pager.
            final List<String> list= Arrays.asList(   entity.getImageUrl().split(","));
            holder.getMultiImageView(R.id.multiImagView).setList(list
            );
            holder.getMultiImageView(R.id.multiImagView).setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped thumbnail's measured width and height go to the pager together
                    // with the full URL list.
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(context, list, position, imageSize);
                }
            });
        }else {
            holder.getView(R.id.multiImagView).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name,entity.getNickName());

        TextView tv_vip = holder.getTextView(R.id.tv_vip);

        if(!TextUtils.isEmpty(entity.getLevel())) {
            tv_vip.setVisibility(View.VISIBLE);
            tv_vip.setText("VIP" +entity.getLevel());
        }else{
            tv_vip.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_time, DateUtils.dateString(entity.getCreateDate()));
        holder.getTextView(R.id.tv_cotent).setText(SmileUtils.getSmiledText(context,entity.getContent()), TextView.BufferType.SPANNABLE);

        // The quoted block appears only when this reply answers another one. It then shows that
        // reply's author, floor and text; otherwise the whole block is hidden.
        if (TextUtils.isEmpty(entity.getToContent())){
            holder.getView(R.id.ll_re).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.ll_re).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_re_name,entity.getToNickName());
            holder.setText(R.id.tv_re_num,entity.getToSortList()+"楼");
            holder.setText(R.id.tv_re,entity.getToContent());
        }
        // Glide shows the default head drawable if the avatar fails to load.
        Glide.with(context).load(entity.getHeadImgUrlPath()).error(R.drawable.error_head).into(holder.getImageView(R.id.img_icon));

        holder.getView(R.id.img_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onClick!=null){
                    // The position sent to the callback is the one captured when this row was
                    // bound.
                    onClick.onClick(R.id.img_more,position);
                }
            }
        });

    }
}
