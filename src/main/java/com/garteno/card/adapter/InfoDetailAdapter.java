/*
 * Binds the blocks of an article detail, rendering each one as text, a single image or a video
 * according to its type code. Every bind hides all three areas and then shows only the one that
 * matches the block. A video row shows its cover until tapped; the tap hides the cover, starts the
 * player and hands the row's position, item view and player to an optional OnPlayStartListenr.
 * Tapping an image opens a one-page full-screen pager.
 */
package com.garteno.card.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talvelor.videolist.VideoPlayView;

import com.garteno.card.R;
import com.garteno.card.entity.InfoDetailDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.ui.mine.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class InfoDetailAdapter extends BaseRecylerAdapter<InfoDetailDataBean.ListBean> {

    private OnPlayStartListenr onPlayStartListenr;

    public InfoDetailAdapter(Context context, List<InfoDetailDataBean.ListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void convert(MyRecylerViewHolder holder, final int position) {
        final InfoDetailDataBean.ListBean entity = mDatas.get(position);

        final TextView tv_content = holder.getTextView(R.id.tv_content);
        final ImageView iv_content = holder.getImageView(R.id.iv_cover);
        final FrameLayout fl_player_root = holder.getFrameLayout(R.id.fl_player_root);


        // All three content areas are reset here, before the block type is chosen, so a row never
        // keeps the layout of a block bound earlier.
        tv_content.setVisibility(View.GONE);
        iv_content.setVisibility(View.GONE);
        fl_player_root.setVisibility(View.GONE);

        FrameLayout fl_player = holder.getFrameLayout(R.id.fl_player);
        final FrameLayout fl_cover = holder.getFrameLayout(R.id.fl_cover);
        ImageView iv_player_cover = holder.getImageView(R.id.iv_player_cover);
        final VideoPlayView player = (VideoPlayView)holder. getView(R.id.player);
        // Type 2 loads the content string as an image URL with Glide.
        if ("2".equals(entity.getType())) {//图片
            iv_content.setVisibility(View.VISIBLE);

            Glide.with(context).load(entity.getContent()).into(iv_content);

        } else if ("3".equals(entity.getType())) {//视频

            // For type 3, the content string is the video URL and a separate field holds the cover
            // image URL.
            fl_player_root.setVisibility(View.VISIBLE);
            fl_cover.setVisibility(View.VISIBLE);

            Glide.with(context).load(entity.getVideoImageUrl()).into(iv_player_cover);
            String videoPath = entity.getContent();

            if (videoPath.contains("https")){
                videoPath=videoPath.replace("https","http");
            }
            // The URL is only handed to the player here; playback waits for the cover tap.
            player.setUrl(videoPath);
        } else {
            // Any other type, including a null type, shows the content as plain text.
            tv_content.setVisibility(View.VISIBLE);

            tv_content.setText(entity.getContent());
        }

        // This listener and the image listener below are attached for every block type, but each
        // acts only when its view is visible and tapped.
        iv_player_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fl_cover.setVisibility(View.GONE);
                player.reStart();
                //将当前播放器布局信息传出去
                if (onPlayStartListenr != null) {
                    // Passing holder.itemView lets the host find this row on screen along with its
                    // player.
                    onPlayStartListenr.onStart(position, holder.itemView, player);
                }
            }
        });
        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // The pager gets a one-item list starting at index 0, sized from the image
                    // view's measured dimensions.
                    final List<String> list = new ArrayList<>();
                    list.add(entity.getContent());
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(iv_content.getMeasuredWidth(), iv_content.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(context, list, 0, imageSize);

            }
        });

    }


    public void setOnPlayStartListenr(OnPlayStartListenr onPlayStartListenr) {
        this.onPlayStartListenr = onPlayStartListenr;
    }

    public interface OnPlayStartListenr {
        void onStart(int position, View itemView, VideoPlayView player);
    }
}
