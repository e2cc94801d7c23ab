package app.widget.recycler.adapter.base.loading;

import android.content.Context;

import com.chad.library.adapter.base.status.LoadingPopup;

/**
 * The state view of a whole page (loading / no data / no network / failed), added by the page into
 * its own container. Its states: 1 loading, 2 no data, 3 no network, 4 failed; a tap on a state
 * goes to the retry listener with the state it showed.
 */
public class LoadingHelper extends LoadingPopup {

    /** The page's context, which the state view is built with. */
    public void attach(Context context) {
        setContext(context);
    }

    public void setRetryListener(OnClickStateViewListener listener) {
        setOnStatusClickListener(listener);
    }

    @Override
    public CharSequence getText() {
        // the page's states 3 and 4 are the other way round from LoadingPopup's
        if (getStatus() == 3) {
            return "网络异常，点击重试";
        }
        if (getStatus() == 4) {
            return "加载失败，点击重试";
        }
        return super.getText();
    }
}
