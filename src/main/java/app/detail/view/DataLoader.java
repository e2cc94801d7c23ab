package app.detail.view;

import app.model.TaskOperationType;
import app.proto.model.TaskType;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * Loads detail-page items and delivers them through a ListCallback; bind attaches the DetailView.
 */
public interface DataLoader {
    void clear();

    void bind(DetailView view);

    void loadPage(long taskId, TaskOperationType operationType, TaskType taskType, ListCallback<ListItemBase> observer);

    void loadPageRange(int pos, int len, long timestamp, ListCallback<ListItemBase> observer);
}
