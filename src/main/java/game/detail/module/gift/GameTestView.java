/*
 * Shows a game's beta-test module: a title, a row of day markers over the test period with a
 * progress mark at the current server time, a download button and a tester-count line. The host
 * passes data through setSoftData and setSoftDataEx. Only a non-null setSoftDataEx call starts
 * refreshView, which fills the views from the two data objects. refreshView inflates and adds the
 * content once, and rebinds it on every later call. buildDayList turns the test start and end
 * times, in seconds, into at most seven day markers.
 */
package game.detail.module.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.widget.GameDetailGameTestProgressBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

import app.common.ScreenUtils;
import app.common.ServerTimeUtils;
import app.common.TimeFormatUtils;
import app.gamedetail.ui.DetailHost;
import app.gamedetail.ui.DetailItemView;
import app.gamedetail.ui.IndicatorState;
import app.model.GameInfo;
import app.model.SoftData;
import app.model.SoftDataEx;
import app.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

public final class GameTestView extends LinearLayout implements DetailItemView {

  /**
   * Read by refreshView for the download button and both analytics events, so it should be set
   * before setSoftDataEx starts a refresh.
   */
  public SoftData softData;
  public SoftDataEx softDataEx;
  public DetailHost host;

  public GameTestView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
  }

  /**
   * Inflated by the first refreshView call and kept. Because it stays non-null, later refreshes
   * skip inflating, adding the view and sending event 1851.
   */
  public View view;

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void setHost(DetailHost host) {
    this.host = host;
  }

  @Override
  public void setSoftData(SoftData softData) {
    this.softData = softData;
  }

  @Override
  public void setSoftDataEx(SoftDataEx softDataEx) {
    this.softDataEx = softDataEx;
    // A null value is stored but no refresh runs, because refreshView and buildDayList read
    // softDataEx without null checks.
    if (softDataEx == null) {
      return;
    }
    refreshView();
  }

  public void refreshView() {
    boolean needAdd = false;

    if (view == null) {
      view = LayoutInflater.from(getContext())
          .inflate(R.layout.view_game_detail_module_sub_game_test, null, false);
      needAdd = true;
    }

    // Each view is null-checked before use, so the layout may leave any of these ids out.
    TextView titleText = view.findViewById(R.id.title_text);
    GameDetailGameTestProgressBar progressBar = view.findViewById(R.id.progress_bar);
    DownloadProgressBar downloadBar = view.findViewById(R.id.game_test_download_bar);
    TextView countText = view.findViewById(R.id.count_text);

    if (downloadBar != null) {
      downloadBar.setSoftData(softData, true);
    }
    if (downloadBar != null) {
      downloadBar.setButtonTextSize(16);
    }

    if (downloadBar != null) {
      // The callback ignores the status it is given. It reports every button click as event 1853
      // with app name and package name, and a missing softData or app info gives null values.
      downloadBar.setMDownloadClickCallback(new DownloadProgressBar.DownloadClickCallback() {
        @Override
        public void onButtonClick(int status) {
          Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEventBuilder();
          eventBuilder.put("appName",
              softData == null ? null : softData.getAppInfo() == null ? null
                  : softData.getAppInfo().getName());
          eventBuilder.put("pkgName",
              softData == null ? null : softData.getAppInfo() == null ? null
                  : softData.getAppInfo().getPackageName());
          eventBuilder.send(1853);
        }
      });
    }

    if (titleText != null) {
      GameInfo gameInfo = softDataEx.getTestInfo();
      titleText.setText(gameInfo == null ? null : gameInfo.getTitle());
    }

    // An empty marker list hides the progress bar rather than showing an empty track.
    List<IndicatorState> dayList = buildDayList();
    if (dayList.isEmpty()) {
      if (progressBar != null) {
        progressBar.setVisibility(GONE);
      }
    } else {
      if (progressBar != null) {
        progressBar.setVisibility(VISIBLE);
        progressBar.setData(dayList);
      }
      if (progressBar != null) {
        // Server time is in milliseconds and marker values are in seconds, so dividing by 1000
        // puts the progress on the same scale as the markers.
        progressBar.setProgress(ServerTimeUtils.getServerTime() / 1000);
      }
    }

    if (countText != null) {
      GameInfo gameInfo = softDataEx.getTestInfo();
      countText.setText(
          (gameInfo == null ? null : gameInfo.getTesterCount()) + "人在测，一起下载参与内测吧");
    }

    // Runs only on the call that inflated the view, so the content is added once and exposure
    // event 1851 is sent once.
    if (needAdd) {
      LayoutParams params = new LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      );
      addView(view, params);

      Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEventBuilder();
      eventBuilder.put("appName", softData == null ? null : softData.getAppInfo() == null ? null
          : softData.getAppInfo().getName());
      eventBuilder.put("pkgName", softData == null ? null : softData.getAppInfo() == null ? null
          : softData.getAppInfo().getPackageName());
      eventBuilder.send(1851);
    }

  }

  @Override
  public ViewGroup.LayoutParams getViewLayoutParams() {
    LayoutParams params = new LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    );
    params.topMargin = ScreenUtils.dipToPxInt(getContext(), 10);
    params.leftMargin = ScreenUtils.dipToPxInt(getContext(), 15);
    params.rightMargin = ScreenUtils.dipToPxInt(getContext(), 15);
    return params;
  }

  // Day markers of the test period, starting from the current week, at most seven entries.
  public List<IndicatorState> buildDayList() {
    // Needs test info and test time to be non-null. Times come in seconds and are scaled to
    // milliseconds for the day count.
    long start = softDataEx.getTestInfo().getTestTime().getStartTime() * 1000L;
    long end = softDataEx.getTestInfo().getTestTime().getEndTime() * 1000L;

    int dayCount = TimeFormatUtils.getDaysBetween(start, end);

    // Takes the start of the first test day in GMT+8 and turns it back into seconds. From here on
    // currentTime is this fixed base, and every later marker is an offset from it.
    long currentTime = TimeFormatUtils
        .getDayStart(softDataEx.getTestInfo().getTestTime().getStartTime() * 1000L, "GMT+8:00");
    long anchorTime = currentTime / 1000;

    currentTime = anchorTime;
    int count = 1;

    List<IndicatorState> temp = new ArrayList<>();
    // Counts weeks that might hold the current time, for example a dayCount of 10 gives 2.
    int weekCount = dayCount / 7 + 1;
    for (int i = 1; i <= weekCount; i++) {


      if (i == 1) {
        // 604800 seconds is seven days. The first-day marker is added only while server time is
        // still inside the first week.
        if (ServerTimeUtils.getServerTime() < (anchorTime + 604800) * 1000) {

          IndicatorState itemTemp = new IndicatorState();
          itemTemp.setIndicatorText("第1天");
          itemTemp.setValue(anchorTime);
          temp.add(itemTemp);
        }
      } else {
        // For week i the window starts 7*(i-1) days after the base. If now falls in week 2, count
        // becomes 8, the marker reads 第8天, and anchorTime moves to that week's start.
        long weekStart = currentTime + 86400 * (i - 1) * 7;
        if (ServerTimeUtils.getServerTime() >= weekStart * 1000
            && ServerTimeUtils
            .getServerTime() < 1000 * (currentTime + 86400 * i * 7)) {
          count = (i - 1) * 7 + 1;

          IndicatorState itemTemp = new IndicatorState();
          itemTemp.setIndicatorText("第" + (count) + "天");
          itemTemp.setValue(weekStart);
          temp.add(itemTemp);
          anchorTime = weekStart;
        }
      }
    }
    // Adds one marker per day after anchorTime until anchorTime passes the end time or reaches the
    // end day. For example, with a first-week start and an end three days later, it adds 第2天 to
    // 第4天 and stops on the end day, giving four markers.
    do {
      if (anchorTime > softDataEx.getTestInfo().getTestTime().getEndTime()) {
        return temp;
      } else if (TimeFormatUtils
          .isSameDay(softDataEx.getTestInfo().getTestTime().getEndTime() * 1000L, anchorTime * 1000)) {
        return temp;
      } else {
        IndicatorState itemTemp = new IndicatorState();
        count += 1;
        itemTemp.setIndicatorText("第" + count + "天");
        anchorTime = currentTime + 86400 * (count - 1);
        itemTemp.setValue(anchorTime);
        temp.add(itemTemp);
      }
      // Caps the list at seven markers, about one week's window.
      if (temp.size() >= 7) {
        return temp;
      }
    } while (true);
  }
}
