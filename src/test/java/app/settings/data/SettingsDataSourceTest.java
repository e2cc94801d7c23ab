package app.settings.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.common.ChannelWriter;
import app.util.common.prefs.PrefsUtil;

/** The channel screen's settings: the channel the app runs under, and the channel info in an APK's tail. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataSourceTest {

    @Test
    public void channelChosenOnTheScreenIsTheAppsChannelAndDropsTheSplashChannel() {
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("xx_lib_sp_settings", 0).edit().putString("XXLIB_SP_CHANNEL_ID", "1").commit();
        SettingsDataSource settings = new SettingsDataSource();

        settings.setChannel("300123");

        assertEquals("300123", settings.getChannel());
        assertEquals("300123", ChannelWriter.getApkTailChannel(ctx));
        assertFalse(ctx.getSharedPreferences("xx_lib_sp_settings", 0).contains("XXLIB_SP_CHANNEL_ID"));
    }

    @Test
    public void testSwitchIsKept() {
        new SettingsDataSource().setTestSwitchEnabled(true);

        assertTrue(PrefsUtil.getBoolean("KEY_TEST_SWITCH_URL", false));
        assertTrue(new SettingsDataSource().isTestSwitchEnabled());
    }

    @Test
    public void apkTailKeepsChannelInfoAndSignature() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "game.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        assertNull(ChannelWriter.readChannelInfo(apk.getPath()));

        assertTrue(ChannelWriter.writeChannelInfo(apk.getPath(), "{\"channel\":209474}"));
        assertTrue(ChannelWriter.writeSignature(apk.getPath(), -1721342362, "sig"));

        String info = ChannelWriter.readChannelInfo(apk.getPath());
        assertTrue(info.contains("\"channel\":209474"));
        assertTrue(info.contains("\"-1721342362\":\"sig\""));
        // the zip stays readable
        new java.util.zip.ZipFile(apk).close();
    }

    @Test
    public void fileWithoutZipEndHasNoChannelInfo() throws Exception {
        File notApk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain.txt");
        java.nio.file.Files.write(notApk.toPath(), "hello".getBytes());

        assertNull(ChannelWriter.readChannelInfo(notApk.getPath()));
        assertFalse(ChannelWriter.writeChannelInfo(notApk.getPath(), "{}"));
        assertNull(ChannelWriter.readChannelInfo("/no/such/file.apk"));
    }
}
