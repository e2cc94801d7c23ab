package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The contact check of the feedback screen and the masked phone number of the account screens. */
public class StringUtilsTest {

    @Test
    public void contactIsPhoneOrEmail() {
        assertTrue(StringUtils.isPhoneNumber("13812345678"));
        assertFalse(StringUtils.isPhoneNumber("2381234567"));
        assertFalse(StringUtils.isPhoneNumber("1381234567x"));
        assertTrue(StringUtils.isEmail("me@mail.example.com"));
        assertFalse(StringUtils.isEmail("me@localhost"));
        assertFalse(StringUtils.isEmail(null));
    }

    @Test
    public void phoneKeepsFirstThreeAndLastFour() {
        assertEquals("138****5678", StringUtils2.maskPhone("13812345678"));
        assertEquals("1234567", StringUtils2.maskPhone("1234567"));
        assertEquals("", StringUtils2.maskPhone(null));
    }

    @Test
    public void nonAsciiCountsTwoBytes() {
        assertEquals(3, StringUtils2.getByteLength("abc"));
        assertEquals(6, StringUtils2.getByteLength("ab昵称"));
    }
}
