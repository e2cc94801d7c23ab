/*
 * Builds and shows a bottom-sheet dialog from a layout binding, gives the sheet container a
 * rounded-top background, and fills the content text from one of two string resources chosen by
 * CloudSwitchManager.exchangeVersion. It then colours and bolds a fixed character range of that
 * text, and makes a tap on the title close the sheet. Nothing is kept between calls, so each
 * showDialog call builds a new dialog.
 */
package app.exchange.sale;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ViewAccountConsumeQaBinding;

import app.ad.config.CloudSwitchManager;
import app.common.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AccountConsumeQaDialog {
    /**
     * The class holds no fields, so this one shared instance serves every caller.
     */
    public static final AccountConsumeQaDialog INSTANCE = new AccountConsumeQaDialog();

    /**
     * Click handler used by the title listener; the clicked view is ignored and only the captured
     * dialog is dismissed.
     */
    public static final void dismissDialog(BottomSheetDialog bottomSheetDialog, View view) {
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        bottomSheetDialog.dismiss();
    }

    public final void showDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ViewAccountConsumeQaBinding binding = ViewAccountConsumeQaBinding.inflate(activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(activity.layoutInflater)");
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(binding.getRoot());
        // getWindow can return null, and then the sheet keeps its default background.
        if (bottomSheetDialog.getWindow() != null) {
            Window window = bottomSheetDialog.getWindow();
            Intrinsics.checkNotNull(window);
            // design_bottom_sheet is the Material library's id for the sheet container, so the
            // drawable replaces the container's own background rather than the inflated layout's.
            window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.drawable.bg_dialog_top_corner);
        }
        // Default text, read through the application context's resources.
        SpannableString spannableString = new SpannableString(AppUtils.getContext().getResources().getString(R.string.account_consume_qa_dialog_text));
        // When the switch is on, the default string is discarded and the other resource is shown
        // instead.
        if (CloudSwitchManager.exchangeVersion) {
            spannableString = new SpannableString(AppUtils.getContext().getResources().getString(R.string.exchange_account_return_qa_dialog_text));
        }
        // Characters 20 to 28 are shown coloured and bold
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.text_warning)), 20, 28, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The end index is exclusive, so indices 20–27 are styled. Either string shorter than 28
        // characters makes setSpan throw.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 20, 28, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Passing the SpannableString keeps the colour and bold spans on the shown text.
        binding.contentTv.setText(spannableString);
        // The lambda captures this dialog instance, so each tap closes only the sheet it belongs
        // to.
        binding.titleTv.setOnClickListener(view -> dismissDialog(bottomSheetDialog, view));
        // Shown only after the content and listener are set.
        bottomSheetDialog.show();
    }
}
