package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The price field of selling (AccountSaleBaseActivity): at most 6 digits of yuan and 2 of fen. */
@RunWith(RobolectricTestRunner.class)
public class PriceInputFilterTest {

    private static CharSequence type(android.text.InputFilter filter, String before, String typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(before);
        return filter.filter(typed, 0, typed.length(), dest, dest.length(), dest.length());
    }

    @Test
    public void aThirdDecimalIsRefused() {
        DecimalInputFilter filter = new DecimalInputFilter();
        filter.setDigits(2);

        assertNull(type(filter, "12.5", "0"));
        assertEquals("", type(filter, "12.50", "1").toString());
    }

    @Test
    public void aSeventhDigitOfYuanIsRefusedButDecimalsStillPass() {
        IntegerInputFilter filter = new IntegerInputFilter();
        filter.setDigits(6);

        assertEquals("", type(filter, "123456", "7").toString());
        assertNull(type(filter, "123456", ".9"));
    }
}
