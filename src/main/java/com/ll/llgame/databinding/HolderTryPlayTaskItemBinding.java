/*
 * Binds a single try-play task row. bind checks ten child views under a ConstraintLayout root and
 * hands them, plus the root, to the constructor, which stores each one in a public final field.
 * The root is stored twice, as rootView and as clTaskItem, so both fields refer to the same object
 * and changes through either one affect the same layout. A missing view at any step ends bind with
 * a NullPointerException that names that view's id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

/**
 * Holder 单个任务
 */
public final class HolderTryPlayTaskItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * 折扣标签
     */
    @NonNull
    public final DiscountLabelView discountLabel;
    @NonNull
    public final LinearLayout llContent;
    /**
     * This is the same object as rootView, because bind passes the root for both; it is not a
     * separate child view.
     */
    @NonNull
    public final ConstraintLayout clTaskItem;
    @NonNull
    public final TextView tvTaskDescription;
    @NonNull
    public final TextView tvTaskCondition;
    @NonNull
    public final CommonImageView ivCurrencyRewards;
    @NonNull
    public final TextView tvTaskBonus;
    @NonNull
    public final TextView tvTaskBadge;
    @NonNull
    public final TextView tvUserParticipating;
    @NonNull
    public final TextView tvGoComplete;
    @NonNull
    public final LinearLayout llBottom;

    /**
     * Argument order matters here: rootView comes first and clTaskItem fourth. Many neighbouring
     * parameters share the TextView type, so swapping two of them still compiles but stores the
     * wrong view in a field.
     */
    public HolderTryPlayTaskItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull DiscountLabelView discountLabel, @NonNull LinearLayout llContent,
            @NonNull ConstraintLayout clTaskItem, @NonNull TextView tvTaskDescription,
            @NonNull TextView tvTaskCondition, @NonNull CommonImageView ivCurrencyRewards, @NonNull TextView tvTaskBonus,
            @NonNull TextView tvTaskBadge, @NonNull TextView tvUserParticipating, @NonNull TextView tvGoComplete,
            @NonNull LinearLayout llBottom) {
        this.rootView = rootView;
        this.discountLabel = discountLabel;
        this.llContent = llContent;
        this.clTaskItem = clTaskItem;
        this.tvTaskDescription = tvTaskDescription;
        this.tvTaskCondition = tvTaskCondition;
        this.ivCurrencyRewards = ivCurrencyRewards;
        this.tvTaskBonus = tvTaskBonus;
        this.tvTaskBadge = tvTaskBadge;
        this.tvUserParticipating = tvUserParticipating;
        this.tvGoComplete = tvGoComplete;
        this.llBottom = llBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HolderTryPlayTaskItemBinding bind(@NonNull View view) {
        // The discount label is looked up first, so a layout that lacks it fails here before any
        // other view is checked.
        int i = R.id.discount_label_specifying_task;
        DiscountLabelView discountLabel = (DiscountLabelView) view.findViewById(i);
        if (discountLabel != null) {
            i = R.id.ll_content_holder_try_play_task_item;
            LinearLayout llContent = (LinearLayout) view.findViewById(i);
            if (llContent != null) {
                // the root view also serves as the task item layout
                ConstraintLayout root = (ConstraintLayout) view;
                // The root cast above runs before the remaining eight lookups. A root that is not
                // a ConstraintLayout therefore throws ClassCastException even when later views are
                // also missing.
                i = R.id.tv_task_description_holder_try_play_task_item;
                TextView tvTaskDescription = (TextView) view.findViewById(i);
                if (tvTaskDescription != null) {
                    i = R.id.tv_task_condition_holder_try_play_task_item;
                    TextView tvTaskCondition = (TextView) view.findViewById(i);
                    if (tvTaskCondition != null) {
                        i = R.id.iv_currency_rewards_holder_try_play_task_item;
                        CommonImageView ivCurrencyRewards = (CommonImageView) view.findViewById(i);
                        if (ivCurrencyRewards != null) {
                            i = R.id.tv_task_bonus_holder_try_play_task_item;
                            TextView tvTaskBonus = (TextView) view.findViewById(i);
                            if (tvTaskBonus != null) {
                                i = R.id.tv_task_badge_holder_try_play_task_item;
                                TextView tvTaskBadge = (TextView) view.findViewById(i);
                                if (tvTaskBadge != null) {
                                    i = R.id.tv_user_participating_holder_try_play_task_item;
                                    TextView tvUserParticipating = (TextView) view.findViewById(i);
                                    if (tvUserParticipating != null) {
                                        i = R.id.tv_go_complete_holder_try_play_task_item;
                                        TextView tvGoComplete = (TextView) view.findViewById(i);
                                        if (tvGoComplete != null) {
                                            i = R.id.ll_bottom_holder_holder_try_play_task_item;
                                            LinearLayout llBottom = (LinearLayout) view.findViewById(i);
                                            if (llBottom != null) {
                                                // The same root is passed in the first and fourth
                                                // positions, filling both rootView and clTaskItem.
                                                return new HolderTryPlayTaskItemBinding(root, discountLabel, llContent, root, tvTaskDescription, tvTaskCondition, ivCurrencyRewards, tvTaskBonus, tvTaskBadge, tvUserParticipating, tvGoComplete, llBottom);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the lookup that returned null. For example, if the badge text is
        // absent, the message ends with tv_task_badge_holder_try_play_task_item, and the
        // participating, go-complete and bottom lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
