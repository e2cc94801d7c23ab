/*
 * Hosts the Flutter settings screen and gives it a transparent status bar on API 21 and later.
 * configureFlutterEngine registers the generated plugins and then binds two method channels on the
 * engine's binary messenger, one for each settings handler. The companion's builder returns an
 * intent builder aimed at this class, so launches made through it start a new engine, which then
 * passes through configureFlutterEngine.
 */
package com.ll.llgame.flutter.module.settings;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Window;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

public final class ChannelActivity extends FlutterActivity {
    public static final ChannelActivityCompanion companion = new ChannelActivityCompanion();

    public static final class ChannelActivityCompanion {
        private ChannelActivityCompanion() {
        }

        public final FlutterActivity.NewEngineIntentBuilder newActivityBuilder() {
            return new ActivityIntentBuilder(ChannelActivity.class);
        }
    }

    /**
     * NewEngineIntentBuilder's constructor is protected, so this subclass exists to give the
     * companion a public way to build one for ChannelActivity.
     */
    public static final class ActivityIntentBuilder extends FlutterActivity.NewEngineIntentBuilder {
        public ActivityIntentBuilder(Class<? extends FlutterActivity> cls) {
            super(cls);
        }
    }

    @Override
    public void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        super.onCreate(bundle, persistableBundle);
        // setStatusBarColor exists only from API 21, so the guard keeps older devices from
        // failing.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // Plugins are registered first so the engine already has them when the settings channels
        // are bound.
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        DartExecutor dartExecutor = flutterEngine.getDartExecutor();
        BinaryMessenger messenger = dartExecutor.getBinaryMessenger();
        // The name comes from the handler's companion, so the Dart side must call the same name to
        // reach this handler.
        String channelName = SettingsChannelHandler.Companion.getChannelName();
        new MethodChannel(messenger, channelName).setMethodCallHandler(new SettingsChannelHandler());
        // This is the same executor and messenger as above; the two channels differ only by name,
        // and two equal names would let the second handler replace the first.
        DartExecutor extraDartExecutor = flutterEngine.getDartExecutor();
        BinaryMessenger extraMessenger = extraDartExecutor.getBinaryMessenger();
        String extraChannelName = SettingsExtraChannelHandler.Companion.getChannelName();
        new MethodChannel(extraMessenger, extraChannelName).setMethodCallHandler(new SettingsExtraChannelHandler());
    }
}
