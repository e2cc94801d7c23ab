package app.data.indicator;

import androidx.fragment.app.Fragment;

import com.ll.llgame.R;

/** A text item shown in a rounded box (the leader boards); its board id is kept with it. */
public class RoundTextIndicatorItem extends IndicatorData {
    public static final int TYPE = 1002;

    private String title = "";
    private long leaderBoardId;

    public RoundTextIndicatorItem(Fragment fragment) {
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

    public long getLeaderBoardId() {
        return leaderBoardId;
    }

    public void setLeaderBoardId(long leaderBoardId) {
        this.leaderBoardId = leaderBoardId;
    }

    public int getSelectedTextColor() {
        return R.color.colorPrimary;
    }

    public int getDefaultTextColor() {
        return R.color.font_gray_666;
    }
}
