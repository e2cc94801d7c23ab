package com.ll.llgame.utils;

import android.content.Context;
import android.text.TextUtils;

import app.ad.config.ViewJumpManager;
import app.model.DravoNiaItem;

/**
 * Opens the page an item (banner, ad, entrance, message) points at. The jump type codes are those
 * that account.validate.GameImageHelper.pageTitle names; the type and url are read from whichever
 * of the item's jump parts carries them.
 */
public final class AppJumpHelper {

    private AppJumpHelper() {
    }

    public static int jumpType(DravoNiaItem item) {
        if (item.getJumpInfo().getJumpType() != 0) {
            return item.getJumpInfo().getJumpType();
        }
        if (item.getJumpInfo().getType() != 0) {
            return item.getJumpInfo().getType();
        }
        if (item.getJump().getType() != 0) {
            return item.getJump().getType();
        }
        if (item.getJumpData().getJumpType() != 0) {
            return item.getJumpData().getJumpType();
        }
        return item.getAction().getType();
    }

    public static String jumpUrl(DravoNiaItem item) {
        if (!TextUtils.isEmpty(item.getJumpInfo().getUrl())) {
            return item.getJumpInfo().getUrl();
        }
        if (!TextUtils.isEmpty(item.getJumpData().getUrl())) {
            return item.getJumpData().getUrl();
        }
        return item.getAction().getUrl();
    }

    /** Returns false when the item names no page this client can open. */
    public static boolean jump(Context context, DravoNiaItem item) {
        if (context == null || item == null) {
            return false;
        }
        String url = jumpUrl(item);
        long id = item.getAction().getId() != 0 ? item.getAction().getId() : item.getId();
        switch (jumpType(item)) {
            case 1:
            case 21:
                ViewJumpManager.openGameDetail(context, item.getTitle(), "", id);
                return true;
            case 2:
            case 35:
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                ViewJumpManager.openWebView(context, item.getTitle(), url);
                return true;
            case 5:
            case 14:
                ViewJumpManager.openVoucherTab();
                return true;
            case 6:
                ViewJumpManager.openMyReservationList();
                return true;
            case 8:
                ViewJumpManager.openMainTab(context, 4);
                return true;
            case 15:
                ViewJumpManager.openMainTab(context, 3);
                return true;
            case 27:
                ViewJumpManager.openMainTab(context, 2);
                return true;
            case 12:
            case 13:
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                // 12 QQ service (a chat), 13 QQ group
                ViewJumpManager.openQqChat(url, jumpType(item) == 13 ? 1 : 2);
                return true;
            case 31:
                ViewJumpManager.openFeedback(context);
                return true;
            default:
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                ViewJumpManager.openWebView(context, item.getTitle(), url);
                return true;
        }
    }
}
