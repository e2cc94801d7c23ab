/*
 * Loads a drawable by resource id through the given context's resources, using the older
 * single-argument call that applies no theme.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils {
	@SuppressWarnings("deprecation")
	public static Drawable getDrawable(Context context, int id) {
		return context.getResources().getDrawable(id);
	}
}
