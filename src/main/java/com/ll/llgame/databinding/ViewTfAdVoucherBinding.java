package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.PriceTextView;

/** Binding for view_tf_ad_voucher: the new-user voucher pop-up (VoucherAdManager.createVoucherView) */
public final class ViewTfAdVoucherBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView layoutVoucherHeader;
    @NonNull
    public final LinearLayout layoutVoucherContent;
    @NonNull
    public final LinearLayout layoutVoucher1;
    @NonNull
    public final PriceTextView tvVoucherPrice1;
    @NonNull
    public final TextView tvVoucherTitle1;
    @NonNull
    public final TextView tvVoucherDesc1;
    @NonNull
    public final TextView tvVoucherTag1;
    @NonNull
    public final LinearLayout layoutVoucher2;
    @NonNull
    public final PriceTextView tvVoucherPrice2;
    @NonNull
    public final TextView tvVoucherTitle2;
    @NonNull
    public final TextView tvVoucherDesc2;
    @NonNull
    public final TextView tvVoucherTag2;
    @NonNull
    public final TextView tvReceive;
    @NonNull
    public final ImageView ivAdVoucherBanner;

    private ViewTfAdVoucherBinding(@NonNull View rootView) {
        this.rootView = (FrameLayout) rootView;
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.layoutVoucherHeader = rootView.findViewById(R.id.layout_voucher_header);
        this.layoutVoucherContent = rootView.findViewById(R.id.layout_voucher_content);
        this.layoutVoucher1 = rootView.findViewById(R.id.layout_voucher1);
        this.tvVoucherPrice1 = rootView.findViewById(R.id.tv_voucher_price1);
        this.tvVoucherTitle1 = rootView.findViewById(R.id.tv_voucher_title1);
        this.tvVoucherDesc1 = rootView.findViewById(R.id.tv_voucher_desc1);
        this.tvVoucherTag1 = rootView.findViewById(R.id.tv_voucher_tag1);
        this.layoutVoucher2 = rootView.findViewById(R.id.layout_voucher2);
        this.tvVoucherPrice2 = rootView.findViewById(R.id.tv_voucher_price2);
        this.tvVoucherTitle2 = rootView.findViewById(R.id.tv_voucher_title2);
        this.tvVoucherDesc2 = rootView.findViewById(R.id.tv_voucher_desc2);
        this.tvVoucherTag2 = rootView.findViewById(R.id.tv_voucher_tag2);
        this.tvReceive = rootView.findViewById(R.id.tv_receive);
        this.ivAdVoucherBanner = rootView.findViewById(R.id.iv_ad_voucher_banner);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTfAdVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTfAdVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tf_ad_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTfAdVoucherBinding bind(@NonNull View rootView) {
        return new ViewTfAdVoucherBinding(rootView);
    }
}
