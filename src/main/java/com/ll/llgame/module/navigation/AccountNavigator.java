package com.ll.llgame.module.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ll.llgame.core.manager.ActivityStack;

import java.util.ArrayList;

/**
 * Where the picture strip of the input panel (AddPictureView) leads: the picture picker, whose
 * choice comes back as a PicChooseEvent with the given id, and the view of a chosen picture.
 */
public final class AccountNavigator {
    private AccountNavigator() {
    }

    /** Up to maxCount pictures, picked over the page on top. */
    public static void startPicChooser(int requestId, int maxCount) {
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putInt("maxSelectCountExtraKey", maxCount);
        PicChooseResultFragment.start(activity, requestId, extras);
    }

    /** Shows the picture at position with the device's picture viewer (the pictures are the device's own). */
    public static void startPicPreview(Context context, ArrayList<String> paths, int position) {
        if (position < 0 || position >= paths.size()) {
            return;
        }
        Uri uri = null;
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{paths.get(position)}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
            }
            cursor.close();
        }
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
