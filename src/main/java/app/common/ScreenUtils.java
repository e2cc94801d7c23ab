/*
 * Caches screen density and pixel size in static fields, which each getter refreshes before
 * returning. It also detects a navigation bar by comparing real and usable display metrics, and
 * converts dp and sp values to pixels. refreshScreenMetrics reads through AppUtils.getContext. It
 * then corrects width and height against the display's supported modes on API 23 and above, and
 * applies a fixed correction for two device models.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

import com.xxlib.utils.log.Logger;
import app.domain.WindowState;

public class ScreenUtils {
    /**
     * -1 means not yet computed, 0 no bar, 1 bar present. Once set, it is reused for the rest of
     * the process.
     */
    public static int navBarState = -1;
    public static float density;
    public static int screenHeight;
    public static int screenWidth;
	
    // 这些机型不使用显示模式校正屏幕尺寸
    public static boolean isSpecialModel() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            return false;
        }
        model = model.toUpperCase();
        if (model.contains("LG-H961N") || model.contains("VS990")) {
            return true;
        } else {
            return false;
        }
    }
    
	public static boolean hasNavigationBar(Activity activity) {
        if (navBarState != -1) {
            return navBarState == 1;
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowState state = WindowState.getState(activity);
            // When the WindowState flag is set, the result is cached as "no bar" without
            // measuring.
            if (state.flag) {
                navBarState = 0;
                return false;
            }
        }

        WindowManager windowManager = activity.getWindowManager();
        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        // Below API 17 the real metrics stay zero, so both differences below are negative and the
        // result is "no bar".
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            d.getRealMetrics(realDisplayMetrics);
        }

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        // A bar is assumed when the real size exceeds the usable size. For example, real 1080x2340
        // against usable 1080x2214 differs in height, giving 1.
        if (realWidth - displayWidth <= 0 && realHeight - displayHeight <= 0) {
            navBarState = 0;
        } else {
            navBarState = 1;
        }
        return navBarState == 1;
    }
	
	public static float dipToPxFromResources(Resources resources, float dip) {
        float density = resources.getDisplayMetrics().density;
        // Adds 0.5 without truncating, so 10 dp at density 3 returns 30.5; a caller casting to int
        // gets the rounded value.
        float px = dip * density + 0.5f;
        return px;
    }

    public static float dipToPxFloat(Context context, float dip) {
        // A null context gives -1, which dipToPxInt turns into 0.
        if (context == null) {
            return -1f;
        }
        float f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources()
                .getDisplayMetrics());
        return f;
    }

    public static int dipToPxInt(Context context, float dip) {
        // Adding 0.5 before the int cast rounds non-negative values to nearest; for example, 10.6
        // becomes 11.
        int i = (int) (dipToPxFloat(context, dip) + 0.5f);
        return i;
    }
	
    public static float getDensity() {
        refreshScreenMetrics();
        return density;
    }
    
    /**
     * @return 以像素为单位的屏幕高度
     */
    public static int getScreenHeight() {
        refreshScreenMetrics();
        return screenHeight;
    }

    /**
     * @return 以像素为单位的屏幕宽度
     */
    public static int getScreenWidth() {
        refreshScreenMetrics();
        return screenWidth;
    }
    
	public static void refreshScreenMetrics() {
		WindowManager wm = (WindowManager) AppUtils.getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metric = new DisplayMetrics();
		int version = Build.VERSION.SDK_INT;
		// Density comes from the real display metrics when they are available.
		if (version >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			wm.getDefaultDisplay().getRealMetrics(metric);
		} else {
			wm.getDefaultDisplay().getMetrics(metric);
		}
		density = metric.density;

		// Width and height come from the resources' metrics and are then adjusted below.
		DisplayMetrics dm = AppUtils.getContext().getResources()
				.getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		Logger.e("ScreenUtils", String.format(Locale.ENGLISH, "0, mScreenHeight=%d, mScreenWidth=%d",
				screenHeight, screenWidth));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ScreenUtils.isSpecialModel()) {
			Display display = wm.getDefaultDisplay();
			/*
			 * 用支持的显示模式中与当前宽或高一致的物理尺寸校正屏幕宽高
			 */
			Display.Mode[] modes = display.getSupportedModes();
			if (modes != null) {
				// The first mode sharing any dimension with the current size wins, and the pairing
				// keeps the current orientation. For example, 1080x2214 against a mode of
				// 1080x2340 matches on width and yields height 2340.
				for (int i = 0; i < modes.length; i++) {

					int realWidth = modes[i].getPhysicalWidth();
					int realHeight = modes[i].getPhysicalHeight();
					if (screenHeight == realHeight) {
						screenHeight = realHeight;
						screenWidth = realWidth;
						break;
					} else if (screenHeight == realWidth) {
						screenHeight = realWidth;
						screenWidth = realHeight;
						break;
					} else if (screenWidth == realHeight) {
						screenHeight = realWidth;
						screenWidth = realHeight;
						break;
					} else if (screenWidth == realWidth) {
						screenHeight = realHeight;
						screenWidth = realWidth;
						break;
					}
				}
			}
		}

		// SM-A9000 / SM-C9000 报告 1440x810 时修正为 1920x1080
		String model = Build.MODEL;
		if (model.equals("SM-A9000") || model.equals("SM-C9000")) {
			// Only an exact 1440 by 810 size, in either orientation, is replaced, and the current
			// orientation is kept.
			if (Math.max(screenHeight, screenWidth) == 1440
					&& Math.min(screenHeight, screenWidth) == 810) {
				if (screenWidth > screenHeight) {
					screenWidth = 1920;
					screenHeight = 1080;
				} else {
					screenWidth = 1080;
					screenHeight = 1920;
				}
			}
		}
	}
    
    /**
     * sp转px
     */
    public static float spToPx(Resources r, float spValue) {
        // Scales by the font-scaled density with no rounding.
        final float scale = r.getDisplayMetrics().scaledDensity;
        return (spValue * scale);
    }
}
