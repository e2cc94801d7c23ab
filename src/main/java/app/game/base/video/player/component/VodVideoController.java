package app.game.base.video.player.component;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/** The list player's controller: no layout of its own, the added components are the controls. */
public class VodVideoController extends GestureVideoController {

    public VodVideoController(Context context) {
        super(context);
    }

    public VodVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
