package app.data.indicator;

import androidx.fragment.app.Fragment;

import com.ll.llgame.R;

/** A text item of a SimpleIndicator: its title, in larger bold type while selected. */
public class TextIndicatorItem extends IndicatorData {
    public static final int TYPE = 1000;

    private String title = "";
    private float textSize = 14f;
    private float selectedTextSize = 16f;
    private float paddingTopDp;
    private float paddingBottomDp;

    public TextIndicatorItem(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getType() {
        return TYPE;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The size (sp) when not selected. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getSelectedTextSize() {
        return selectedTextSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public int getSelectedTextColor() {
        return R.color.font_gray_333;
    }

    public int getDefaultTextColor() {
        return R.color.font_gray_999;
    }

    public float getPaddingTopDp() {
        return paddingTopDp;
    }

    public float getPaddingBottomDp() {
        return paddingBottomDp;
    }
}
