// Stand-in for the XPopup library (com.lxj.xpopup, not served): how a popup enters the screen.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom,
    TranslateAlphaFromTop,
    NoAnimation
}
