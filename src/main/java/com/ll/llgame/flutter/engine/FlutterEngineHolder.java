package com.ll.llgame.flutter.engine;

import io.flutter.embedding.engine.FlutterEngine;

import app.common.AppUtils;

/** The one Flutter engine of the app, made on first use and kept for the process. */
public final class FlutterEngineHolder {
    public static final Companion Companion = new Companion();
    private static final FlutterEngineHolder INSTANCE = new FlutterEngineHolder();

    private FlutterEngine engine;

    public synchronized FlutterEngine getEngine() {
        if (engine == null) {
            engine = new FlutterEngine(AppUtils.getContext());
        }
        return engine;
    }

    public static final class Companion {
        private Companion() {
        }

        public FlutterEngineHolder getInstance() {
            return INSTANCE;
        }
    }
}
