package app.common;

import android.text.InputFilter;
import android.text.Spanned;

/** Refuses an edit that would leave more than {@code digits} digits after the decimal point. */
public class DecimalInputFilter implements InputFilter {

    private int digits = 2;

    public void setDigits(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > digits) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
