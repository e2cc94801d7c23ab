/*
 * Holds the text and numeric value shown by a status indicator; the text starts empty and the
 * value at zero, and toString prints only the text.
 */
package app.gamedetail.ui;

/**
 * 状态指示器的状态
 */
public final class IndicatorState {
    public String indicatorText = "";
    public long value;

    @Override
    public String toString() {
        return "indicatorText: " + indicatorText;
    }

    public final String getIndicatorText() {
        return indicatorText;
    }

    public final long getValue() {
        return value;
    }

    public final void setIndicatorText(String indicatorText) {
        this.indicatorText = indicatorText;
    }

    public final void setValue(long value) {
        this.value = value;
    }

}
