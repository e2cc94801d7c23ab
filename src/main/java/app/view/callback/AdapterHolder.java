package app.view.callback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list screen behind a reminder change (ReminderPresenter): release() when a request goes out
 * (the screen shows it is busy), onRefresh() when it ended, the list's adapter to redraw.
 */
public interface AdapterHolder {
    void release();

    void onRefresh();

    RecyclerView.Adapter<?> getAdapter();
}
