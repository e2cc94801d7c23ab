// Stand-in for the Flutter engine and embedding (io.flutter, not served): plain stand-in that lets the code run; no Dart code runs.
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** The fragment a Flutter UI renders in; here an empty view. */
public class FlutterFragment extends Fragment {

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private RenderMode renderMode = RenderMode.surface;
        private TransparencyMode transparencyMode = TransparencyMode.transparent;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder renderMode(RenderMode mode) {
            renderMode = mode;
            return this;
        }

        public CachedEngineFragmentBuilder transparencyMode(TransparencyMode mode) {
            transparencyMode = mode;
            return this;
        }

        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString("cached_engine_id", engineId);
            args.putString("flutterview_render_mode", renderMode.name());
            args.putString("flutterview_transparency_mode", transparencyMode.name());
            fragment.setArguments(args);
            @SuppressWarnings("unchecked") T result = (T) fragment;
            return result;
        }
    }

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
