/*
 * Binds forum posts to list rows and groups them under a section header that reads either pinned
 * posts or post list, depending on each post's stick flag. A header shows only where the flag
 * differs from the previous row's flag, so pinned posts must sit next to each other in the data to
 * share one header. Each row also shows the author, VIP badge, time, title, emoticon content,
 * counts and avatar, and the image grid opens a full-screen pager. The like count can be raised
 * once, through a server call that updates the bound post in place.
 */
package com.garteno.card.adapter;

import com.garteno.card.http.Http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garteno.card.R;
import com.garteno.card.entity.PostDataBean;
import com.garteno.card.uitl.SmileUtils;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.ui.mine.activity.ImagePagerActivity;
import com.qinq.library.util.DateUtils;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MultiImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ForumTypeAdapter extends BaseRecylerAdapter<PostDataBean.PostBean> {


    public ForumTypeAdapter(Context context, List<PostDataBean.PostBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void convert(MyRecylerViewHolder holder,  int position) {

        final PostDataBean.PostBean entity = mDatas.get(position);

        // The header starts visible on every bind and is hidden below only when this row continues
        // the previous row's group.
        holder.getLinearLayout(R.id.ll_top).setVisibility(View.VISIBLE);
        // The first row always gets a header, labelled by its own stick flag.
        if (position==0){
        if ("1".equals(entity.getIsStick())){
            holder.setText(R.id.tv_top,"置顶帖子");
        }else {
            holder.setText(R.id.tv_top,"帖子列表");
        }
        }else {
            PostDataBean.PostBean beanPre=mDatas.get(position-1);

                // Worked example: stick flags 1,1,0,0 give a pinned header on row 0, no header on
                // row 1, a list header on row 2 and no header on row 3.
                if (beanPre.getIsStick().equals(entity.getIsStick())){
                    holder.getLinearLayout(R.id.ll_top).setVisibility(View.GONE);
                }else {
                    if ("1".equals(entity.getIsStick())){
                        // The divider above the header is hidden when a pinned section starts here
                        // and shown when the plain list starts after another group.
                        holder.getView(R.id.view).setVisibility(View.GONE);
                        holder.setText(R.id.tv_top,"置顶帖子");
                    }else {
                        holder.getView(R.id.view).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_top,"帖子列表");
                    }
                }
        }

        if (!TextUtils.isEmpty(entity.getImageUrl())){
            holder.getView(R.id.multiImagView).setVisibility(View.VISIBLE);
            // The comma-separated URL string is split into the list that both the grid and the
            // pager use.
            final List<String> list= Arrays.asList(   entity.getImageUrl().split(","));
            holder.getMultiImageView(R.id.multiImagView).setList(list
            );
            holder.getMultiImageView(R.id.multiImagView).setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(context, list, position, imageSize);
                }
            });
        } else {
            holder.getView(R.id.multiImagView).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_name,entity.getNickName());
        TextView tv_vip = holder.getTextView(R.id.tv_vip);
        if(!TextUtils.isEmpty(entity.getLevel())) {
            tv_vip.setVisibility(View.VISIBLE);
            tv_vip.setText("VIP" + entity.getLevel());
        }else{
            tv_vip.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_time, DateUtils.dateString(entity.getCreateDate()));
        holder.setText(R.id.tv_tilte,entity.getTitle());
      holder. getTextView(R.id.tv_cotent).setText(SmileUtils.getSmiledText(context,entity.getContent()), TextView.BufferType.SPANNABLE);
        // The like, reply and view counts are set as strings straight from the post.
        holder.setText(R.id.tv_zan,entity.getLikeCount());
        holder.setText(R.id.tv_pilun,entity.getReplyCount());
        holder.setText(R.id.tv_see,entity.getLookCount());
        holder.setImageByUrl(context,R.id.img_icon,entity.getHeadImgUrlPath());

        holder.getView(R.id.tv_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like flag of 0 means not yet liked, and only then is a request sent. Any other
                // value just shows the already-liked toast.
                if ("0".equals(entity.isLike())){
                    ForumTypeAdapter.this.insertLike(  entity);
                }else {
                    ToastUtils.show("已点赞");
                }
            }
        });
    }

    /**
     * Sends the post id and the current user's id to the like endpoint. The post passed in is the
     * object this row was bound from, so a success edits the list data directly.
     */
    private void insertLike(final PostDataBean.PostBean entity) {
        HashMap<String,String> params = new HashMap<>();
        params.put("postId", entity.getId());
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(context).setParams(params).setUrl(Http.InsertLike).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {
            // Marks the post as liked so a second tap takes the toast branch.
            entity.setLike("1");
            // likeCount is stored as a decimal string, so "12" is parsed, incremented and stored
            // back as "13".
            entity.setLikeCount((Integer.parseInt( entity.getLikeCount())+1)+"");
                // Redraws the whole list so the new count and like flag appear.
                ForumTypeAdapter.this. notifyDataSetChanged();
            }
            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        },BaseBean.class);
    }


}
