package com.veltevio.chat_lib.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Shows one view in a bottom sheet at a time. */
public final class BottomSheetUtils {
    private static BottomSheetDialog dialog;

    private BottomSheetUtils() {
    }

    public static void show(Activity activity, View view) {
        dismiss();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
