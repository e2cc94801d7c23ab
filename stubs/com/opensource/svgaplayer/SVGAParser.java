// Stand-in for the SVGA animation player (com.opensource.svgaplayer, not served; hidden in the code as i.s.a): plain stand-in, an animation engine that renders nothing.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    /** Reads the asset name; an asset that cannot be read ends in onError. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            callback.onComplete(new SVGAVideoEntity(out.toByteArray()));
        } catch (Exception e) {
            callback.onError();
        }
    }
}
