package app.data.model;

import android.graphics.Typeface;

/** The typefaces the app draws its numbers with: the system's bold face. */
public final class AppFonts {
    public static final Companion Companion = new Companion();
    private static final AppFonts INSTANCE = new AppFonts();

    public static AppFonts getInstance() {
        return INSTANCE;
    }

    public Typeface getBoldTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    /** Kotlin-style access: AppFonts.Companion.getInstance(). */
    public static final class Companion {
        public AppFonts getInstance() {
            return INSTANCE;
        }
    }
}
