// Stand-in for the Flutter engine and embedding (io.flutter, not served): plain stand-in that lets the code run; no Dart code runs.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers the app's Flutter plugins with an engine; the stand-in engine has none. */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine engine) {
    }
}
