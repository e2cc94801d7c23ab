/*
 * Keeps SVGA drawables parsed from assets in a map keyed by asset name so they can be reused.
 * loadSvga parses in the background and stores the drawable through put once parsing completes.
 * Until then, or if parsing fails, get returns null for that name. The map is static, so every
 * instance shares it, not only the one from Companion.getInstance.
 */
package account.validate;

import android.content.Context;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SvgaCache {
    public static final Lazy<SvgaCache> instanceLazy = LazyKt.lazy(InstanceInitializer.instance);
    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first put; get treats a null map as a miss.
     */
    public static HashMap<String, SVGADrawable> svgaCache;

    public SvgaCache() {
    }

    public SvgaCache(DefaultConstructorMarker marker) {
        this();
    }

    public final void put(String name, SVGADrawable drawable) {
        if (svgaCache == null) {
            svgaCache = new HashMap<>();
        }
        svgaCache.put(name, drawable);
    }

    public final SVGADrawable get(String svgaName) {
        Map<String, SVGADrawable> map = svgaCache;
        SVGADrawable drawable = null;
        // A missing name and a name mapped to null both yield null.
        if (map != null && map.containsKey(svgaName)) {
            drawable = svgaCache.get(svgaName);
        }
        return drawable;
    }

    // Parses the asset (adding the ".svga" suffix if missing) and caches the drawable under that name.
    public final void loadSvga(Context context, String assetName) {
        // The stored key always ends in ".svga", so "intro" and "intro.svga" load into the same
        // entry, and get must be called with the suffixed name.
        final String name = StringsKt.endsWith(assetName, ".svga", false) ? assetName : assetName + ".svga";
        new SVGAParser(context).decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                put(name, new SVGADrawable(videoItem));
            }

            @Override
            public void onError() {
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SvgaCache getInstance() {
            return SvgaCache.instanceLazy.getValue();
        }
    }
}
