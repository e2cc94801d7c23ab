package com.ll.llgame.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.config.PathConfig;
import app.model.BaseInfo;
import app.model.Icon;
import app.model.SoftData;

/** The ".config" record each download task keeps of its game, as written and read back by name. */
@RunWith(RobolectricTestRunner.class)
public class DownloadInfoTest {

    private static SoftData game(String name) {
        return SoftData.newBuilder()
                .setGameId(42)
                .setBaseInfo(BaseInfo.newBuilder().setAppName(name)
                        .setIcon(Icon.newBuilder().setUrl("http://127.0.0.1/icon.png")))
                .build();
    }

    @Test
    public void aSavedRecordReadsBackUnderItsNameAndLeavesNoTempFile() throws Exception {
        String name = "record-" + System.nanoTime();
        assertTrue(DownloadInfo.saveXxSoftDataInFile(game("星际"), name, 1234L, true, false));

        DownloadInfo info = DownloadInfo.initSoftDataFromFile(name);
        assertEquals(name, info.mTaskId);
        assertEquals("星际", info.mTitleName);
        assertEquals("http://127.0.0.1/icon.png", info.mIconUrl);
        assertEquals(1234L, info.mFinishTime);
        assertTrue(info.mIsAuto);
        assertFalse(info.mIsUserStop);
        assertEquals(42, SoftData.parseFrom(info.mSoftData).getGameId());
        assertFalse(new File(PathConfig.cacheDir + name + ".config.temp").exists());
    }

    @Test
    public void aMissingRecordReadsAsAnEmptyOneAndATempRecordHasNoName() {
        DownloadInfo missing = DownloadInfo.initSoftDataFromFile("never-saved-" + System.nanoTime());
        assertEquals("", missing.mTaskId);

        DownloadInfo temp = DownloadInfo.buildTempSoftInfo(game("临时"));
        assertEquals("", temp.mTaskId);
        assertEquals("临时", temp.mTitleName);
        assertArrayEquals(game("临时").toByteArray(), temp.mSoftData);
    }

    @Test
    public void aRecordWithoutItsGameIsStillSavedUnderItsName() {
        String name = "bare-" + System.nanoTime();
        assertTrue(DownloadInfo.saveXxSoftDataInFile(null, name, 0L, false, true));

        DownloadInfo info = DownloadInfo.initSoftDataFromFile(name);
        assertEquals(name, info.mTaskId);
        assertTrue(info.mIsUserStop);
    }
}
