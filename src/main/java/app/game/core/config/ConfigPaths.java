package app.game.core.config;

import java.io.File;

import app.common.AppUtils;

/**
 * Where the app keeps its own files: under its private files folder.
 */
public final class ConfigPaths {

    /**
     * The data folder, ending with a separator.
     */
    public static final String DATA_DIR = AppUtils.getContext().getFilesDir().getAbsolutePath() + File.separator + "data" + File.separator;

    /**
     * The signed-in account, kept between runs.
     */
    public static String getLoginFilePath() {
        return DATA_DIR + "login.dat";
    }

    public static String getCachePath() {
        return DATA_DIR + "cache.dat";
    }
}
