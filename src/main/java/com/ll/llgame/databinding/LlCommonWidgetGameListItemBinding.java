/*
 * Binds the common game list item layout, exposing the tag flow, discount label, icon, name,
 * score, size and status views, plus the score label row. inflate loads
 * ll_common_widget_game_list_item without attaching it, optionally adds it to the parent, and then
 * calls bind. bind checks nine ids in order under a ConstraintLayout root and ends with a
 * NullPointerException naming any missing id. The root is passed to the constructor twice, so the
 * rootLayout parameter, which is not stored, is also filled.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class LlCommonWidgetGameListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FlowLayout fllGameTag;
    /**
     * 折扣
     */
    @NonNull
    public final DiscountLabelView itemCommonDlGameDiscount;
    @NonNull
    public final CommonImageView itemCommonDlGameIv;
    @NonNull
    public final TextView itemCommonDlGameName;
    @NonNull
    public final LinearLayout itemCommonDlGameScoreLayout;
    @NonNull
    public final TextView itemCommonDlGameScoreTv;
    @NonNull
    public final TextView itemCommonDlGameSizeTv;
    @NonNull
    public final TextView itemCommonDlGameStatusTv;
    @NonNull
    public final LinearLayout llScoreLabel;

    // rootLayout is the root view again and is not kept separately
    public LlCommonWidgetGameListItemBinding(@NonNull ConstraintLayout rootView, @NonNull FlowLayout fllGameTag,
            @NonNull DiscountLabelView itemCommonDlGameDiscount, @NonNull CommonImageView itemCommonDlGameIv,
            @NonNull TextView itemCommonDlGameName, @NonNull LinearLayout itemCommonDlGameScoreLayout, @NonNull TextView itemCommonDlGameScoreTv,
            @NonNull TextView itemCommonDlGameSizeTv, @NonNull TextView itemCommonDlGameStatusTv,
            @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout llScoreLabel) {
        // rootLayout sits tenth in the parameter list, between the status text and llScoreLabel,
        // so callers must pass the root there a second time.
        this.rootView = rootView;
        this.fllGameTag = fllGameTag;
        this.itemCommonDlGameDiscount = itemCommonDlGameDiscount;
        this.itemCommonDlGameIv = itemCommonDlGameIv;
        this.itemCommonDlGameName = itemCommonDlGameName;
        this.itemCommonDlGameScoreLayout = itemCommonDlGameScoreLayout;
        this.itemCommonDlGameScoreTv = itemCommonDlGameScoreTv;
        this.itemCommonDlGameSizeTv = itemCommonDlGameSizeTv;
        this.itemCommonDlGameStatusTv = itemCommonDlGameStatusTv;
        this.llScoreLabel = llScoreLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LlCommonWidgetGameListItemBinding bind(@NonNull View view) {
        // id tracks each lookup, so the thrown message names the first absent view. A layout
        // missing only llScoreLabel passes eight lookups and the root cast before failing on
        // R.id.llScoreLabel.
        int id = R.id.fllGameTag;
        FlowLayout fllGameTag = (FlowLayout) view.findViewById(id);
        if (fllGameTag != null) {
            id = R.id.item_common_dl_game_discount;
            DiscountLabelView itemCommonDlGameDiscount = (DiscountLabelView) view.findViewById(id);
            if (itemCommonDlGameDiscount != null) {
                id = R.id.item_common_dl_game_iv;
                CommonImageView itemCommonDlGameIv = (CommonImageView) view.findViewById(id);
                if (itemCommonDlGameIv != null) {
                    id = R.id.item_common_dl_game_name;
                    TextView itemCommonDlGameName = (TextView) view.findViewById(id);
                    if (itemCommonDlGameName != null) {
                        id = R.id.item_common_dl_game_score_layout;
                        LinearLayout itemCommonDlGameScoreLayout = (LinearLayout) view.findViewById(id);
                        if (itemCommonDlGameScoreLayout != null) {
                            id = R.id.item_common_dl_game_score_tv;
                            TextView itemCommonDlGameScoreTv = (TextView) view.findViewById(id);
                            if (itemCommonDlGameScoreTv != null) {
                                id = R.id.item_common_dl_game_size_tv;
                                TextView itemCommonDlGameSizeTv = (TextView) view.findViewById(id);
                                if (itemCommonDlGameSizeTv != null) {
                                    id = R.id.item_common_dl_game_status_tv;
                                    TextView itemCommonDlGameStatusTv = (TextView) view.findViewById(id);
                                    if (itemCommonDlGameStatusTv != null) {
                                        // The root is cast before the llScoreLabel lookup, so a
                                        // root that is not a ConstraintLayout throws
                                        // ClassCastException even when llScoreLabel is also
                                        // missing.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        id = R.id.llScoreLabel;
                                        LinearLayout llScoreLabel = (LinearLayout) view.findViewById(id);
                                        if (llScoreLabel != null) {
                                            // root fills both the first and the tenth constructor
                                            // positions.
                                            return new LlCommonWidgetGameListItemBinding(root, fllGameTag, itemCommonDlGameDiscount, itemCommonDlGameIv, itemCommonDlGameName, itemCommonDlGameScoreLayout,
                                                    itemCommonDlGameScoreTv, itemCommonDlGameSizeTv,
                                                    itemCommonDlGameStatusTv, root, llScoreLabel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * This class has no single-argument overload, so every inflate call must pass a parent, or
     * null, and state whether to attach.
     */
    @NonNull
    public static LlCommonWidgetGameListItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A parent, if given, supplies layout params for the root, while attachToRoot false keeps
        // the returned view as the item root rather than the parent.
        View viewInflate = layoutInflater.inflate(R.layout.ll_common_widget_game_list_item, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // bind runs after attaching, so a failing lookup throws with the view already in the
        // parent.
        return bind(viewInflate);
    }
}
