package app.host.env.tools;

import app.util.common.prefs.PrefsUtil;

/** What the user chose in the HarmonyOS install tip (HarmonyTipBottomDialog). */
public class HarmonyHelper {

    public static final String KEY_HARMONY_TIP_CONFIRMED = "KEY_HARMONY_TIP_CONFIRMED";

    /** The user took the HarmonyOS way in the tip: kept in prefs. */
    public static void onTipConfirmed() {
        PrefsUtil.putBoolean(KEY_HARMONY_TIP_CONFIRMED, true);
    }
}
