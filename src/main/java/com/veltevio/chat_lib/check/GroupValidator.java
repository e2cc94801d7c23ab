package com.veltevio.chat_lib.check;

import android.text.TextUtils;

/** Checks of group chat data. */
public final class GroupValidator {
    private GroupValidator() {
    }

    /** A jump address the app can open: not empty, and a web or app link. */
    public static boolean isValid(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String u = url.trim().toLowerCase();
        return u.startsWith("http://") || u.startsWith("https://") || u.contains("://");
    }
}
