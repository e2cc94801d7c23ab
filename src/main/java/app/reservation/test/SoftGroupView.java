package app.reservation.test;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView;
import com.veltevio.basic_lib.widget.CommonImageView;

import java.util.List;

import app.domain.ImageOptions;
import app.home.model.SoftItemDataHolder;
import app.model.SoftItem;

/**
 * One group of the reservation / test module (ReservationTestView): the group's title image, then
 * one game row per item, each with the item's hint when it has one.
 */
public final class SoftGroupView extends LinearLayout {

    public SoftGroupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public final void bindGroup(String titleUrl, List<SoftItem> softs) {
        removeAllViews();
        if (!TextUtils.isEmpty(titleUrl)) {
            CommonImageView title = new CommonImageView(getContext());
            title.setAdjustViewBounds(true);
            title.setScaleType(ImageView.ScaleType.FIT_START);
            title.setImage(titleUrl, ImageOptions.defaultOptions());
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        for (SoftItem soft : softs) {
            SoftItemDataHolder holder = new SoftItemDataHolder().bind(soft.getSoftData());
            if (!TextUtils.isEmpty(soft.getHint())) {
                holder.setHint(soft.getHint());
            }
            LLCommonGameListItemView row = new LLCommonGameListItemView(getContext());
            row.setData(holder);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
