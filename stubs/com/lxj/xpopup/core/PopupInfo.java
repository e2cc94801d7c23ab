// Stand-in for the XPopup library (com.lxj.xpopup, not served): the options a popup is shown with,
// set through XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean enableDrag = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public PopupAnimation popupAnimation;
    public View atView;
}
