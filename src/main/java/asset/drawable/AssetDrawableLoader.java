/*
 * Decodes an image file from the app's assets into a drawable.
 */
package asset.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class AssetDrawableLoader {
    public static Drawable loadAssetDrawable(String url, Context context) {
        // try-with-resources closes the asset stream on success and on IOException. An asset that
        // cannot be opened or read makes the method return null.
        try (InputStream is = context.getAssets().open(url)) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            return new BitmapDrawable(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
