package com.ll.llgame.view.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import app.ui.popup.PopupLauncher;

/**
 * The step between a caller without an activity result (DialogUtils.startPicChooser) and the
 * picture picker: it opens PicChooseActivity for one picture and hands the chosen path back as
 * its own result, and sends the picture on to PicClipActivity. CHOOSE_IMAGE_WAY and
 * CHOOSE_IMAGE_IS_RANDOM_PAHT travel on to the picker.
 */
public class PicChooseMiddleEmptyActivity extends BaseActivity {

    private static final int REQUEST_CHOOSE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, PicChooseActivity.class);
            intent.putExtras(getIntent());
            intent.putExtra("maxSelectCountExtraKey", 1);
            startActivityForResult(intent, REQUEST_CHOOSE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE) {
            // The chosen picture goes on to the clipper, which hands the clipped file to
            // PopupLauncher's caller; no picture tells the caller it was cancelled.
            String path = null;
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> paths = data.getStringArrayListExtra("photoPathListExtraKey");
                path = paths != null && !paths.isEmpty() ? paths.get(0) : data.getStringExtra("photoPathExtraKey");
            }
            if (path != null) {
                startActivity(new Intent(this, PicClipActivity.class).putExtra("KEY_IMAGE_PATH", path));
            } else {
                PopupLauncher.companion.getInstance().notifyResult(1, null);
            }
            setResult(resultCode, data);
            finish();
        }
    }
}
