// Stand-in for the Flutter engine and embedding (io.flutter, not served): plain stand-in that lets the code run; no Dart code runs.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

/** An activity showing a Flutter UI; here an empty view, with the engine configured once. */
public class FlutterActivity extends Activity {

    public static class NewEngineIntentBuilder {
        private final Class<? extends FlutterActivity> activityClass;
        private String initialRoute = "/";

        public NewEngineIntentBuilder(Class<? extends FlutterActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineIntentBuilder initialRoute(String route) {
            initialRoute = route;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass).putExtra("route", initialRoute);
        }
    }

    private FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        engine = new FlutterEngine(this);
        configureFlutterEngine(engine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return engine;
    }
}
