package app.download.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.download.chain.ApkDownloadChain;
import torvivio.core.Accelerated;
import app.model.Info;
import torvivio.core.Original;
import app.model.SoftData;

/** Which package of a game a download takes, and when a game has nothing to download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRequestTest {

    private static final String ACC = "http://cdn.llgame.example/packages/7-acc.apk";
    private static final String ORI = "http://cdn.llgame.example/packages/7.apk";

    private static SoftData game(boolean accelerated, boolean original) {
        Info.Builder info = Info.newBuilder();
        if (accelerated) {
            info.setAccelerated(Accelerated.newBuilder().setUrl(ACC).setSize(100));
        }
        if (original) {
            info.setOriginal(Original.newBuilder().setUrl(ORI).setSize(200));
        }
        return SoftData.newBuilder().setInfo(info).build();
    }

    @Test
    public void theAcceleratedPackageComesFirstThenTheOriginal() {
        DownloadRequest both = new DownloadRequest.Builder(game(true, true)).build();
        assertEquals(1, both.getVersion());
        assertEquals(ACC, both.getUrl());
        assertEquals(100, both.getSize());
        assertEquals("http___cdn.llgame.example_packages_7-acc.apk", both.getFileName());
        assertFalse(both.isAuto());

        DownloadRequest original = new DownloadRequest.Builder(game(false, true)).auto().build();
        assertEquals(2, original.getVersion());
        assertEquals(ORI, original.getUrl());
        assertEquals(200, original.getSize());
        assertTrue(original.isAuto());
    }

    @Test
    public void aGameWithoutPackagesIsNotDownloadableAndAGivenChainDecides() {
        DownloadRequest none = new DownloadRequest.Builder(game(false, false)).build();
        assertEquals(0, none.getVersion());
        assertEquals("", none.getUrl());

        DownloadRequest apk = new DownloadRequest.Builder(game(true, true)).chain(new ApkDownloadChain()).build();
        assertEquals(2, apk.getVersion());
        assertEquals(ORI, apk.getUrl());
    }
}
