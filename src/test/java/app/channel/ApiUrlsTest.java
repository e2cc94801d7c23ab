package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** switchServer fills the request and page urls the app sends to; the pay hosts and ApiPaths follow. */
@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {

    @Test
    public void releaseServerFillsUrls() {
        ApiUrls.INSTANCE.switchServer(false);
        assertEquals("http://user.api." + ApiUrls.host + "/ll_user_account", ApiUrls.userAccountUrl);
        assertEquals(ApiUrls.payInfoUrl, ApiUrls.payHostPrimary);
        assertTrue(ApiUrls.payHostSecondary.endsWith("user_pay_info?appid=117356"));
        assertEquals(ApiUrls.agreementUrl, ApiUrls.ApiPaths.getServiceUrl());
        assertEquals("http://exchange.api." + ApiUrls.host + "/ll_recycle_account", ApiUrls.ApiPaths.getRecycleUrl());
    }
}
