package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.ll.llgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.ui.popup.PopupLauncher;
import browse.BackendRule;

/** Picking a picture for an avatar: the sheet, the picker, then the clipper hands back the clipped file. */
@RunWith(RobolectricTestRunner.class)
public class PicClipActivityTest {

    @Test
    public void aPickedPictureIsClippedAndHandedToTheCaller() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int[] code = {-1};
        List<String> result = new ArrayList<>();
        PopupLauncher.companion.getInstance().show(host, (resultCode, files) -> {
            code[0] = resultCode;
            if (files != null) {
                result.addAll(files);
            }
        }, true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.choose_pic).performClick();
        Intent toMiddle = shadowOf(host).getNextStartedActivity();

        PicChooseMiddleEmptyActivity middle =
                Robolectric.buildActivity(PicChooseMiddleEmptyActivity.class, toMiddle).setup().get();
        Intent toPicker = shadowOf(middle).getNextStartedActivityForResult().intent;
        assertEquals(PicChooseActivity.class.getName(), toPicker.getComponent().getClassName());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(middle).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("photoPathListExtraKey", picked));
        Intent toClip = shadowOf(middle).getNextStartedActivity();
        assertEquals(PicClipActivity.class.getName(), toClip.getComponent().getClassName());

        PicClipActivity clip = Robolectric.buildActivity(PicClipActivity.class, toClip).setup().get();
        clip.findViewById(R.id.tv_title_right_text).performClick();
        BackendRule.await(() -> code[0] != -1);
        assertEquals(0, code[0]);
        assertEquals(1, result.size());
        assertTrue(new File(result.get(0)).length() > 0);
        assertTrue(clip.isFinishing());
    }
}
