package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * Binding for activity_voucher_detail_page: the voucher detail page of
 * BaseVoucherDetailActivity. (activity_voucher_detail.xml belongs to the left-out duplicate
 * VoucherDetailActivity.)
 */
public final class ActivityVoucherDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GPGameTitleBar titleBar;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView validTimeText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView supportGameText;
    @NonNull
    public final TextView viewAllGameButton;
    @NonNull
    public final LinearLayout usageLayout;
    @NonNull
    public final TextView usageText;
    @NonNull
    public final TextView receiveButton;

    private ActivityVoucherDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        titleBar = rootView.findViewById(R.id.voucher_detail_page_title_bar);
        contentLayout = rootView.findViewById(R.id.voucher_detail_content_layout);
        contentContainer = rootView.findViewById(R.id.voucher_detail_content_container);
        amountText = rootView.findViewById(R.id.voucher_detail_amount);
        validTimeText = rootView.findViewById(R.id.voucher_detail_valid_time);
        descText = rootView.findViewById(R.id.voucher_detail_desc_text);
        supportGameText = rootView.findViewById(R.id.voucher_detail_support_game);
        viewAllGameButton = rootView.findViewById(R.id.voucher_detail_support_list_btn);
        usageLayout = rootView.findViewById(R.id.voucher_detail_usage_layout);
        usageText = rootView.findViewById(R.id.voucher_detail_usage);
        receiveButton = rootView.findViewById(R.id.voucher_detail_receive);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_voucher_detail_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoucherDetailBinding bind(@NonNull View rootView) {
        return new ActivityVoucherDetailBinding((LinearLayout) rootView);
    }
}
