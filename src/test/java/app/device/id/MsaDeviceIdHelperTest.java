package app.device.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bun.miitmdid.interfaces.IdSupplier;
import com.veltevio.msa_device_lib.TestDemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The device id (OAID) through the MSA service stand-in and the helper's encoded store. */
@RunWith(RobolectricTestRunner.class)
public class MsaDeviceIdHelperTest {

    private static IdSupplier supplier(String oaid) {
        return new IdSupplier() {
            public boolean isSupported() { return true; }
            public String getOAID() { return oaid; }
            public String getVAID() { return null; }
            public String getAAID() { return "aaid-1"; }
        };
    }

    @Test
    public void deviceWithoutIdServiceAnswersSupportedWithoutIds() {
        MsaDeviceIdHelper helper = new MsaDeviceIdHelper();
        Object[] answer = new Object[2];
        helper.setListener((support, ids) -> { answer[0] = support; answer[1] = ids; });

        helper.requestIds(RuntimeEnvironment.getApplication(), true);

        assertTrue(helper.isInitialized());
        assertEquals(true, answer[0]);
        assertNull(answer[1]);
        assertEquals("", helper.getOaid());
    }

    @Test
    public void idsAreStoredEncodedAndReadBackWithoutTheService() throws Exception {
        new MsaDeviceIdHelper().OnSupport(true, supplier("oaid-42"));
        String stored = new String(Files.readAllBytes(new File(MsaDeviceIdHelper.INTERNAL_CONFIG_PATH).toPath()));
        assertFalse(stored.contains("oaid-42"));

        MsaDeviceIdHelper next = new MsaDeviceIdHelper();
        next.requestIds(RuntimeEnvironment.getApplication(), true);

        assertTrue(next.isSupported());
        assertEquals("oaid-42", next.getOaid());
        assertEquals("", next.getVaid());
        assertEquals("aaid-1", next.getAaid());
    }

    @Test
    public void unreadableStoreIsIgnored() throws Exception {
        File file = new File(MsaDeviceIdHelper.INTERNAL_CONFIG_PATH);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "not base64 !!".getBytes());

        assertFalse(new MsaDeviceIdHelper().loadIdsFromFile(file.getPath()));
    }

    @Test
    public void demoScreenShowsTheHelpersAnswer() {
        Activity demo = Robolectric.buildActivity(TestDemo.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0);

        assertTrue(((TextView) layout.getChildAt(1)).getText().toString().contains("\"isSupport\""));
    }
}
