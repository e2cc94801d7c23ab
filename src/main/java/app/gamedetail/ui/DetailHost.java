/*
 * Gives detail-page modules access to the Activity hosting them.
 */
package app.gamedetail.ui;

import android.app.Activity;

/**
 * 游戏详情页的宿主
 */

public interface DetailHost {

    Activity getActivity();

}
