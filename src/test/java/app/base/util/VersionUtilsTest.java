package app.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The version order the installed-games check (PackageStateManager) decides updates with. */
public class VersionUtilsTest {

    @Test
    public void comparesPartsAsNumbers() {
        assertTrue(VersionUtils.compare("1.9", "1.10") < 0);
        assertTrue(VersionUtils.compare("2.0.1", "2.0") > 0);
        assertEquals(0, VersionUtils.compare("3.1", "3.1.0"));
    }

    @Test
    public void emptyVersionIsOldest() {
        assertTrue(VersionUtils.compare("", "1.0") < 0);
        assertTrue(VersionUtils.compare("1.0", null) > 0);
        assertEquals(0, VersionUtils.compare(null, ""));
    }

    @Test
    public void textPartsCompareAsText() {
        assertTrue(VersionUtils.compare("1.0-beta", "1.0-rc") < 0);
    }
}
