package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model.AppInfo;
import app.update.model.UpdateModel;

/** The update dialog: offered update, forced update, no update, and "later". */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogActivityTest {

    private static UpdateModel update(int type) {
        // The address is never fetched: no test clicks "update".
        AppInfo apk = AppInfo.newBuilder().setApkName("llgame_2").setDownloadUrl("http://127.0.0.1:9/llgame_2.apk").build();
        return new UpdateModel(type, "修复了若干问题", apk);
    }

    @After
    public void clear() {
        UpdateDialogActivity.updateInfo = null;
    }

    @Test
    public void offeredUpdateShowsTextAndBothButtonsAndLaterCloses() {
        UpdateDialogActivity.updateInfo = update(1);
        UpdateDialogActivity activity = Robolectric.buildActivity(UpdateDialogActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复了若干问题", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(activity.getString(R.string.dialog_update_title), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        TextView later = dialog.findViewById(R.id.negative_btn);
        assertEquals(View.VISIBLE, later.getVisibility());
        later.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedUpdateHasNoLaterButton() {
        UpdateDialogActivity.updateInfo = update(103);
        Robolectric.buildActivity(UpdateDialogActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.negative_btn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.divide_line).getVisibility());
    }

    @Test
    public void forcedUpdateCannotBeCancelledAnOfferedOneCanAndClosesTheScreen() {
        UpdateDialogActivity.updateInfo = update(103);
        Robolectric.buildActivity(UpdateDialogActivity.class).setup();
        Dialog forced = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(forced).isCancelable());
        assertFalse(shadowOf(forced).isCancelableOnTouchOutside());

        UpdateDialogActivity.updateInfo = update(1);
        UpdateDialogActivity activity = Robolectric.buildActivity(UpdateDialogActivity.class).setup().get();
        Dialog offered = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(offered).isCancelable());
        offered.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutUpdateOrAddressTheScreenCloses() {
        assertTrue(Robolectric.buildActivity(UpdateDialogActivity.class).setup().get().isFinishing());
        UpdateDialogActivity.updateInfo = new UpdateModel(1, "x", AppInfo.getDefaultInstance());
        assertTrue(Robolectric.buildActivity(UpdateDialogActivity.class).setup().get().isFinishing());
    }
}
