/*
 * Shows a game's discount, voucher tips, rebate (fanli) label or special label inside one of five
 * preset sub-layouts, all inflated together from one binding. showLayoutForType picks the
 * sub-layout for a type code, points the shared view fields at its children and hides them.
 * bindData or setDiscount then reveals only the pieces the data calls for, with setDiscountText
 * and setTopPadding as their formatting helpers. The view fields hold what the most recent
 * showLayoutForType calls stored, so it must run before any of them is read.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.databinding.DiscountLabelViewBinding;

import app.ad.config.CloudSwitchManager;
import account.validate.DiscountHelper;
import app.common.ScreenUtils;
import app.model.ItemExtraInfo;
import app.model.SoftData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 服务到单纯的处理游戏折扣信息的显示
 */
public final class DiscountLabelView extends FrameLayout {

    /**
     * 不同类型的折扣显示布局类型
     */
    public final DiscountLabelViewBinding binding;

    /**
     * Views of the current sub-layout, filled in by showLayoutForType. Only extraLabelLayout,
     * fanliLabel and voucherTipsView are null-checked, because not every sub-layout assigns them.
     */
    public View labelLayout;
    public TextView discountLabel;
    public ViewGroup extraLabelLayout;
    public View fanliLabel;
    public TextView voucherTipsView;

    public DiscountLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscountLabelView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this view as parent and attach set to true puts all five sub-layouts
        // inside this FrameLayout at once.
        DiscountLabelViewBinding inflate = DiscountLabelViewBinding
                .inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
    }

    private final void setFanliLabel(boolean isShow) {
        // When there is no fanli label, or it should not show, the whole widget is set to GONE,
        // not just the label.
        if (fanliLabel == null || !isShow) {
            setVisibility(GONE);
            return;
        }
        Intrinsics.checkNotNull(fanliLabel);
        fanliLabel.setVisibility(VISIBLE);
    }

    public final void setDiscountText(String text, int dType) {
        // Type 5 draws the last character at 9dp, e.g. for a 4-character text the span covers
        // index 3 to 4. An empty text would give a span start of -1, which SpannableString
        // rejects.
        if (5 == dType) {
            int discountLW = 9;
            SpannableString spannableString = new SpannableString(text);
            spannableString
                    .setSpan(new AbsoluteSizeSpan(discountLW, true), text.length() - 1, text.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = discountLabel;
            // A null label means showLayoutForType has not run yet, so Kotlin's
            // uninitialized-property exception is thrown instead of setting any text.
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("discountLabel");
                throw null;
            }
            textView.setText(spannableString);
            return;
        }
        TextView textView2 = discountLabel;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("discountLabel");
            throw null;
        }
        textView2.setText(text);
    }

    public final void showLayoutForType(int type) {
        DiscountLabelViewBinding discountLabelViewBinding;
        DiscountLabelViewBinding discountLabelViewBinding2;
        DiscountLabelViewBinding discountLabelViewBinding3;
        DiscountLabelViewBinding discountLabelViewBinding4;
        // All five sub-layouts are hidden first so that only the one chosen below becomes visible.
        binding.horizontalTypeLayout.setVisibility(View.GONE);
        binding.homeRecommendRoot.setVisibility(View.GONE);
        binding.searchTypeLayout.setVisibility(View.GONE);
        binding.normalTypeLayoutV5.setVisibility(View.GONE);
        binding.normalTypeLayoutV5Mini.setVisibility(View.GONE);
        // Type codes map to sub-layouts: 1 horizontal, 2 search, 3 normal V5, 4 normal V5 mini, 5
        // home recommend. Fields that a branch does not assign keep the views an earlier call
        // stored, e.g. type 1 right after type 3 still has fanliLabel pointing at the V5 label. An
        // unknown code assigns nothing, and on a fresh view it then throws at the labelLayout
        // check.
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    if (type != 3) {
                        if (type == 5) {
                            FrameLayout frameLayout = binding.homeRecommendRoot;
                            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.homeRecommendRoot");
                            labelLayout = frameLayout;
                            TextView textView = binding.homeRecommendDiscount;
                            Intrinsics.checkNotNullExpressionValue(textView, "binding.homeRecommendDiscount");
                            discountLabel = textView;
                            discountLabelViewBinding = binding;
                            fanliLabel = discountLabelViewBinding.homeRecommendFanliLabel;
                            voucherTipsView = discountLabelViewBinding.homeRecommendVoucherTips;
                        }
                    } else {
                        FrameLayout frameLayout2 = binding.normalTypeLayoutV5;
                        Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.normalTypeLayoutV5");
                        labelLayout = frameLayout2;
                        TextView textView2 = binding.normalDiscountLabelV5;
                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.normalDiscountLabelV5");
                        discountLabel = textView2;
                        discountLabelViewBinding2 = binding;
                        fanliLabel = discountLabelViewBinding2.normalFanliLabelV5;
                        extraLabelLayout = discountLabelViewBinding2.normalExtraLayoutV5;
                        voucherTipsView = discountLabelViewBinding2.normalVoucherTipsV5;
                    }
                } else {
                    FrameLayout frameLayout3 = binding.normalTypeLayoutV5Mini;
                    Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.normalTypeLayoutV5Mini");
                    labelLayout = frameLayout3;
                    TextView textView3 = binding.normalDiscountLabelV5Mini;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.normalDiscountLabelV5Mini");
                    discountLabel = textView3;
                    discountLabelViewBinding3 = binding;
                    fanliLabel = discountLabelViewBinding3.normalFanliLabelV5Mini;
                    extraLabelLayout = discountLabelViewBinding3.normalExtraLayoutV5Mini;
                    voucherTipsView = discountLabelViewBinding3.normalVoucherTipsV5Mini;
                }
            } else {
                FrameLayout frameLayout4 = binding.searchTypeLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout4, "binding.searchTypeLayout");
                labelLayout = frameLayout4;
                TextView textView4 = binding.searchDiscountLabel;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.searchDiscountLabel");
                discountLabel = textView4;
                discountLabelViewBinding4 = binding;
                fanliLabel = discountLabelViewBinding4.searchFanliLabel;
                voucherTipsView = discountLabelViewBinding4.searchVoucherTips;
            }
        } else {
            FrameLayout frameLayout5 = binding.horizontalTypeLayout;
            Intrinsics.checkNotNullExpressionValue(frameLayout5, "binding.horizontalTypeLayout");
            labelLayout = frameLayout5;
            TextView textView5 = binding.horizontalDiscountLabel;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.horizontalDiscountLabel");
            discountLabel = textView5;
        }
        // The chosen container is shown, but its discount label and optional extras are hidden, so
        // bindData and setDiscount start from a blank layout and turn on only what applies.
        View view = labelLayout;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelLayout");
            throw null;
        }
        view.setVisibility(VISIBLE);
        TextView voucherView = discountLabel;
        if (voucherView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("discountLabel");
            throw null;
        }
        voucherView.setVisibility(GONE);
        if (extraLabelLayout != null) {
            Intrinsics.checkNotNull(extraLabelLayout);
            extraLabelLayout.setVisibility(GONE);
        }
        if (voucherTipsView != null) {
            Intrinsics.checkNotNull(voucherTipsView);
            voucherTipsView.setVisibility(GONE);
        }
        if (fanliLabel != null) {
            Intrinsics.checkNotNull(fanliLabel);
            fanliLabel.setVisibility(GONE);
        }
    }

    public final void bindData(@NonNull SoftData softData, int type) {
        // The two-argument form uses the adjusted discount rather than the raw one.
        bindData(softData, type, false);
    }

    /**
     * 绑定数据显示
     */
    public final void bindData(@NonNull SoftData softData, int type, boolean tryUnSignDiscountRatio) {
        Intrinsics.checkNotNullParameter(softData, "data");
        // The widget is made visible again here because setFanliLabel may have hidden it during an
        // earlier bind.
        setVisibility(VISIBLE);
        showLayoutForType(type);
        // Base-info type 104 shows only the special label, and only in layouts 3 and 4; any other
        // layout shows an empty container. The discount, voucher and fanli views stay hidden from
        // showLayoutForType.
        if (softData.getBaseInfo().getType() == 104) {
            if (type == 3) {
                binding.normalSpecialLabelV5.setVisibility(VISIBLE);
                return;
            } else if (type == 4) {
                binding.normalSpecialLabelV5Mini.setVisibility(VISIBLE);
                return;
            } else {
                return;
            }
        }
        // Both special labels are cleared because an earlier bind of a type-104 game may have
        // shown one.
        binding.normalSpecialLabelV5.setVisibility(GONE);
        binding.normalSpecialLabelV5Mini.setVisibility(GONE);
        float discountRatio = 0.0f;
        // tryUnSignDiscountRatio selects DiscountHelper's raw ratio; otherwise its regular
        // discount is used.
        if (tryUnSignDiscountRatio) {
            discountRatio = DiscountHelper.instance.getRawDiscount(softData);
        } else {
            discountRatio = DiscountHelper.instance.getDiscount(softData);
        }
        CharSequence voucherDiscountTips = softData.getVoucherInfo().getVoucherDiscountTips();
        ItemExtraInfo extraInfo = softData.getExtraInfo();
        boolean isFanli = extraInfo != null && extraInfo.getFanliFlag() == 1;
        // The rebate label needs both the item's fanli flag set to 1 and the cloud switch turned
        // on.
        boolean showFanli = isFanli && CloudSwitchManager.instance.getValue().isFanliSwitchOn();
        // There are three outcomes. With no discount, at most the fanli label shows. A ratio
        // outside the open range 0 to 1, e.g. 0 or 1.0, tries the voucher tips and falls back to
        // fanli. A ratio inside it, e.g. 0.75, shows the discount label.
        if (!softData.hasDiscount()) {
            setFanliLabel(showFanli);
        } else if (!(discountRatio > 0.0f && discountRatio < 1.0f)) {
            // When the current layout has no voucher tips view, this goes straight to the fanli
            // fallback.
            if (voucherTipsView == null) {
                setFanliLabel(showFanli);
                return;
            }
            Intrinsics.checkNotNullExpressionValue(voucherDiscountTips, "voucherDiscountTips");
            // Empty tips count as none and fall back to the fanli label.
            boolean hasTips = voucherDiscountTips.length() > 0;
            if (hasTips) {
                TextView textView = voucherTipsView;
                Intrinsics.checkNotNull(textView);
                textView.setVisibility(VISIBLE);
                TextView textView2 = voucherTipsView;
                Intrinsics.checkNotNull(textView2);
                textView2.setText(voucherDiscountTips);
                // Single-line tips get extra top padding, 9dp in layout 3 and 7dp in layout 4.
                // Tips that contain a newline, and tips in other layouts, keep whatever padding
                // the view already has.
                if (!StringsKt.contains(voucherDiscountTips, "\n", false)) {
                    if (type == 3) {
                        TextView textView3 = voucherTipsView;
                        Intrinsics.checkNotNull(textView3);
                        setTopPadding(textView3, 9.0f);
                        return;
                    } else if (type != 4) {
                        return;
                    } else {
                        TextView textView4 = voucherTipsView;
                        Intrinsics.checkNotNull(textView4);
                        setTopPadding(textView4, 7.0f);
                        return;
                    }
                } else {
                    return;
                }
            } else {
                setFanliLabel(showFanli);
            }
        } else {
            TextView textView5 = discountLabel;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("discountLabel");
                throw null;
            }
            textView5.setVisibility(VISIBLE);
            // A layout with an extra label area uses the short formatDiscount form and shows that
            // area. Any other layout goes through setDiscountText, which shrinks the last
            // character for type 5.
            if (extraLabelLayout != null) {
                TextView textView6 = discountLabel;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("discountLabel");
                    throw null;
                }
                textView6.setText(DiscountHelper.instance.formatDiscount(discountRatio));
                ViewGroup viewGroup = extraLabelLayout;
                Intrinsics.checkNotNull(viewGroup);
                viewGroup.setVisibility(VISIBLE);
                return;
            }
            setDiscountText(DiscountHelper.instance.formatDiscountText(discountRatio), type);
        }
    }

    /**
     * Shows a discount ratio given directly (e.g. 0.75) in the layout of the given type (1 when left out).
     */
    public final void setDiscount(float discountRatio) {
        setDiscount(discountRatio, 1);
    }

    public final void setDiscount(float discountRatio, int type) {
        // Shows a ratio without SoftData, so there is no type-104, voucher or fanli handling; only
        // the discount label of the chosen layout is shown.
        setVisibility(VISIBLE);
        showLayoutForType(type);
        if (discountLabel == null) {
            return;
        }
        discountLabel.setVisibility(VISIBLE);
        setDiscountText(DiscountHelper.instance.formatDiscountText(discountRatio), type);
    }

    /**
     * Converts the dp value to pixels and replaces only the top padding; start, end and bottom
     * keep their relative values.
     */
    public final void setTopPadding(TextView view, float top) {
        view.setPaddingRelative(view.getPaddingStart(),
                ScreenUtils.dipToPxInt(getContext(), top),
                view.getPaddingEnd(),
                view.getPaddingBottom());
    }
}
