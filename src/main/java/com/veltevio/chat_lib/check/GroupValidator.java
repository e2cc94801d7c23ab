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
        String lowerUrl = url.trim().toLowerCase();
        return lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://") || lowerUrl.contains("://");
    }
}
