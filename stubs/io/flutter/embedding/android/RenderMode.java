// Stand-in for the Flutter engine and embedding (io.flutter, not served): plain stand-in that lets the code run; no Dart code runs.
package io.flutter.embedding.android;

public enum RenderMode {
    surface, texture, image
}
