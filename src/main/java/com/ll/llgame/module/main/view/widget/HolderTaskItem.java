/*
 * Binds a TaskItem into a task row with an icon, title, description and a TaskButton. The views
 * are looked up once in the constructor. setData fills them from the item's TaskInfo, or hides the
 * row when there is none. A tap branches on the task type. Type 2 opens a game detail and reports
 * from the mine tab page. Any other type opens the task screen and reports the task's name, id and
 * current button state.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.TextView;

import proto.task.data.TaskInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import app.analytics.Analytics;
import app.domain.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.helper.navigation.CategoryNavigator;
import com.ll.llgame.module.main.model.TaskItem;

public class HolderTaskItem extends BaseViewHolder<TaskItem> {

    private CommonImageView icon;
    private TextView titleView;
    private TextView descView;
    private TaskButton button;

    public HolderTaskItem(View itemView) {
        super(itemView);

        icon = itemView.findViewById(R.id.task_item_icon);
        titleView = itemView.findViewById(R.id.task_item_title);
        descView = itemView.findViewById(R.id.task_item_desc);
        button = itemView.findViewById(R.id.task_item_btn);
    }

    @Override
    public void setData(TaskItem item) {
        super.setData(item);

        final TaskInfo info = item.getInfo();
        // With no info the method hides the row, drops the click listener and returns early.
        if (info == null) {
            // INVISIBLE rather than GONE keeps the row's space in the list.
            itemView.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(null);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        // The row is made visible again here, because a recycled holder may have been hidden by an
        // earlier bind.
        icon.setImage(info.getIcon().getUrl(), ImageOptions.defaultOptions());
        titleView.setText(info.getTitle());
        descView.setText(info.getDesc());
        button.setData(info);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getInfo().getTaskType() == 2) {
                    // The game detail is opened by the task's id, with false as the second
                    // argument.
                    CategoryNavigator.openGameDetail(item.getInfo().getId(), false);
                    Analytics.getInstance().newBuilder().put("page", "我的tab").report(2141);
                } else {
                    // Other task types open the task screen, keyed by the captured info's title
                    // and type.
                    CategoryNavigator.openTask(mContext, info.getTitle(), info.getType());
                    Analytics.getInstance().newBuilder()
                            .put("name", item.getInfo().getTitle())
                            .put("taskID", item.getInfo().getId() + "")
                            .put("state", button.getStateString())
                            .report(2108);
                }
            }
        });

    }
}
