package app.game.base.video.player.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import com.ll.llgame.view.video.widget.FavouriteVideoView;

/**
 * The list player (ExoVideoView): a FavouriteVideoView (the view VodControlComponent colours) whose cover (what shows before playback, held by
 * the controller's components) and state views (the controls) can be hidden, e.g. when mobile
 * data pauses playback.
 */
public class VideoBackgroundView extends FavouriteVideoView {

    private BaseVideoController controller;

    public VideoBackgroundView(Context context) {
        this(context, null);
    }

    public VideoBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVideoController(BaseVideoController videoController) {
        super.setVideoController(videoController);
        controller = videoController;
    }

    /** Shows or hides the controls. */
    public void setStateVisibility(int visibility) {
        if (controller != null) {
            controller.setVisibility(visibility);
        }
    }

    /** Shows or hides the cover: this view's background while nothing plays. */
    public void setCoverVisibility(int visibility) {
        setBackgroundColor(visibility == View.VISIBLE ? Color.BLACK : Color.TRANSPARENT);
    }

    /** Stops and forgets the current video, ready for the next one. */
    public void reset() {
        release();
    }
}
