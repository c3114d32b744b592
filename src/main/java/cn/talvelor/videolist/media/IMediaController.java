/*
 * Declares the controls a media controller offers: showing for a timeout or by default, hiding, a
 * visibility check, anchoring to a view, enabling, binding to a player, and a one-time show for a
 * given view.
 */
package cn.talvelor.videolist.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show(int timeout);

    void show();

    void showOnce(View view);

}
