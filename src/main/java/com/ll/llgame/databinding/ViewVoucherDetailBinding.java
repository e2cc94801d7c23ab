package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.widget.VoucherSupportGameGridView;
import com.ll.llgame.view.widget.PriceTextView;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

/** Binding for view_voucher_detail: the voucher detail bottom sheet of app.voucher.view.VoucherDetailView. */
public final class ViewVoucherDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final NestedScrollView voucherScrollView;
    @NonNull
    public final LinearLayout voucherBottomLayout;
    @NonNull
    public final PriceTextView voucherPrice;
    @NonNull
    public final TextView voucherTitle;
    @NonNull
    public final TextView voucherCondition;
    @NonNull
    public final TextView voucherValidTime;
    @NonNull
    public final TextView voucherAutoTag;
    @NonNull
    public final TextView voucherAutoDetailEntry;
    @NonNull
    public final LinearLayout voucherGameLayout;
    @NonNull
    public final TextView voucherDownloadTip;
    @NonNull
    public final DownloadProgressBar voucherDetailDownload;
    @NonNull
    public final TextView voucherH5Tip;
    @NonNull
    public final TextView voucherStartGame;
    @NonNull
    public final VoucherSupportGameGridView voucherGameGrid;
    @NonNull
    public final TextView voucherAllGames;
    @NonNull
    public final LinearLayout voucherNoGameLayout;
    @NonNull
    public final LinearLayout voucherUnsupportedLayout;
    @NonNull
    public final TextView voucherUnsupportedText;
    @NonNull
    public final ImageView voucherUnsupportedArrow;

    private ViewVoucherDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        voucherScrollView = rootView.findViewById(R.id.voucher_scroll_view);
        voucherBottomLayout = rootView.findViewById(R.id.voucher_bottom_layout);
        voucherPrice = rootView.findViewById(R.id.voucher_price);
        voucherTitle = rootView.findViewById(R.id.voucher_title);
        voucherCondition = rootView.findViewById(R.id.voucher_condition);
        voucherValidTime = rootView.findViewById(R.id.voucher_valid_time);
        voucherAutoTag = rootView.findViewById(R.id.voucher_auto_tag);
        voucherAutoDetailEntry = rootView.findViewById(R.id.voucher_auto_detail_entry);
        voucherGameLayout = rootView.findViewById(R.id.voucher_game_layout);
        voucherDownloadTip = rootView.findViewById(R.id.voucher_download_tip);
        voucherDetailDownload = rootView.findViewById(R.id.voucher_detail_download);
        voucherH5Tip = rootView.findViewById(R.id.voucher_h5_tip);
        voucherStartGame = rootView.findViewById(R.id.voucher_start_game);
        voucherGameGrid = rootView.findViewById(R.id.voucher_game_grid);
        voucherAllGames = rootView.findViewById(R.id.voucher_all_games);
        voucherNoGameLayout = rootView.findViewById(R.id.voucher_no_game_layout);
        voucherUnsupportedLayout = rootView.findViewById(R.id.voucher_unsupported_layout);
        voucherUnsupportedText = rootView.findViewById(R.id.voucher_unsupported_text);
        voucherUnsupportedArrow = rootView.findViewById(R.id.voucher_unsupported_arrow);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVoucherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_voucher_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVoucherDetailBinding bind(@NonNull View rootView) {
        return new ViewVoucherDetailBinding((LinearLayout) rootView);
    }
}
