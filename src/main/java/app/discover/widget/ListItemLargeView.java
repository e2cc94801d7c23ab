/*
 * A larger variant of the shared game list row. adjustItemLayout enlarges the icon to 60dp with
 * corner radius 1 and sets the name to text size 16. It also edits the top and left margins of the
 * score, tag and size views in their existing layout params, and the constructor removes the
 * background of container_2.
 */
package app.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ScreenUtils;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public class ListItemLargeView extends LLCommonGameListItemView {

    public ListItemLargeView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Each cast assumes the child's parent type: ConstraintLayout for most of them, LinearLayout
     * for the score layout. A different layout would throw ClassCastException.
     */
    public void adjustItemLayout() {
        ConstraintLayout.LayoutParams linearLayoutParams = (ConstraintLayout.LayoutParams) getBinding().itemCommonDlGameIv.getLayoutParams();
        linearLayoutParams.width = ScreenUtils.dipToPxInt(getContext(), 60.0f);
        linearLayoutParams.height = ScreenUtils.dipToPxInt(getContext(), 60.0f);

        getBinding().itemCommonDlGameIv.setCornerRadius(1);
        getBinding().itemCommonDlGameName.setTextSize(16);


        LinearLayout.LayoutParams ratingParams = (LinearLayout.LayoutParams) getBinding().itemCommonDlGameScoreLayout.getLayoutParams();
        ratingParams.topMargin = ScreenUtils.dipToPxInt(getContext(), 3.0f);

        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) getBinding().llScoreLabel.getLayoutParams();
        titleParams.topMargin = ScreenUtils.dipToPxInt(getContext(), 6.0f);
        titleParams.leftMargin = ScreenUtils.dipToPxInt(getContext(), 10.0f);


        ConstraintLayout.LayoutParams tagsParams = (ConstraintLayout.LayoutParams) getBinding().fllGameTag.getLayoutParams();
        tagsParams.topMargin = ScreenUtils.dipToPxInt(getContext(), 1.0f);
        tagsParams.leftMargin = ScreenUtils.dipToPxInt(getContext(), 10.0f);

        ConstraintLayout.LayoutParams sizeParams = (ConstraintLayout.LayoutParams) getBinding().itemCommonDlGameSizeTv.getLayoutParams();
        sizeParams.topMargin = ScreenUtils.dipToPxInt(getContext(), 1.0f);
    }


    /** What the row's download button reports (HolderRecommendModule hands the card's callback). */
    private DownloadProgressBar.DownloadClickCallback downloadClickCallback;

    public void setDownloadClickCallback(DownloadProgressBar.DownloadClickCallback callback) {
        this.downloadClickCallback = callback;
    }

    public ListItemLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so container_2 always loses its background. It must
     * exist once the super constructor has built the row.
     */
    public ListItemLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        findViewById(R.id.container_2).setBackground(null);
    }

}
