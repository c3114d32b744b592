/*
 * A frame holding a full-size VideoView and a controller bar, tracking playback in a status field
 * that only its own listeners and methods change. Callers pass a path with start, or call setUrl
 * and then reStart. Status then moves to preparing, and the prepared, completion and error
 * callbacks move it on while showing or hiding the bar. A tap toggles the bar, but opens it only
 * while status is playing. release stops playback and returns to idle but keeps the path, so
 * reStart can play it again.
 */
package cn.talvelor.videolist;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.talvelor.videolist.media.IMediaController;

/**
 * 文章里的视频：VideoView 播放，IMediaController 作播放控制条，点一下显示/隐藏控制条
 */
public class VideoPlayView extends FrameLayout {
    //VideoStatus() 的值
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_ERROR = 5;

    private VideoView videoView;
    private IMediaController mediaController;
    private String url;
    /**
     * Pausing from the controller bar does not change this value, so it can read playing while the
     * video is paused.
     */
    private int status = STATE_IDLE;

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mediaController = new Controller(context);
        // The controller drives play, pause and seek through the VideoView itself, which serves as
        // its player control.
        mediaController.setMediaPlayer(videoView);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                status = STATE_PLAYING;
                // Anchoring to this frame on each show places the bar over the video where it
                // currently sits.
                mediaController.showOnce(VideoPlayView.this);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                status = STATE_COMPLETED;
                mediaController.hide();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                status = STATE_ERROR;
                mediaController.hide();
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and does not go on to call the completion listener.
                return true;
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while idle, preparing, completed or failed does nothing, because the bar
                // opens only during playback.
                if (mediaController.isShowing()) {
                    mediaController.hide();
                } else if (status == STATE_PLAYING) {
                    mediaController.showOnce(VideoPlayView.this);
                }
            }
        });
    }

    /**
     * Only stores the path; nothing plays until reStart runs.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void start(String url) {
        setUrl(url);
        reStart();
    }

    //从头播放已设置的地址
    public void reStart() {
        // VideoView defers the start until the new source is prepared, so status stays preparing
        // until the prepared callback sets it to playing.
        status = STATE_PREPARING;
        videoView.setVideoPath(url);
        videoView.start();
    }

    /**
     * After this, a tap cannot open the bar until reStart has prepared the source again.
     */
    public void release() {
        mediaController.hide();
        videoView.stopPlayback();
        status = STATE_IDLE;
    }

    public int VideoStatus() {
        return status;
    }

    //横竖屏切换后播放器换了位置，收起控制条
    public void onChanged(Configuration configuration) {
        mediaController.hide();
    }

    /**
     * Only showOnce is defined here; hide, isShowing and setMediaPlayer, called through the
     * interface, come from MediaController itself.
     */
    private static class Controller extends MediaController implements IMediaController {
        Controller(Context context) {
            super(context);
        }

        @Override
        public void showOnce(View view) {
            // Setting the anchor right before show lets the bar follow the frame after layout or
            // rotation changes; show without an argument hides again after the default timeout.
            setAnchorView(view);
            show();
        }
    }
}
