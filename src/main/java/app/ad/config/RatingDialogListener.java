/*
 * Button handler for the rating dialog built in ViewJumpManager.showRatingDialog. Each button
 * reports its own event, dismisses the dialog, finishes a hosting DialogActivity if there is one,
 * and returns to the main or pretender home screen; only the positive button then also opens the
 * bill screen, started after the home screen.
 */
package app.ad.config;

import android.app.Dialog;
import android.content.Context;

import com.ll.llgame.view.activity.DialogActivity;

import app.analytics.Analytics;
import app.dialog.DialogParams;

public final class RatingDialogListener implements DialogParams.DialogButtonListener {
    @Override
    public void onPositiveClick(Dialog dialog, Context context) {
        Analytics.getInstance().newEvent().report(2306);
        dialog.dismiss();
        if (context instanceof DialogActivity) {
            ((DialogActivity) context).finish();
        }
        ViewJumpManager.openMainOrMaJia(context);
        ViewJumpManager.openBill(context);
    }

    @Override
    public void onNegativeClick(Dialog dialog, Context context) {
        Analytics.getInstance().newEvent().report(2305);
        dialog.dismiss();
        if (context instanceof DialogActivity) {
            ((DialogActivity) context).finish();
        }
        ViewJumpManager.openMainOrMaJia(context);
    }
}
