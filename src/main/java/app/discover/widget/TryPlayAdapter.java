/*
 * A RecyclerView adapter over a TaskItem list, keeping the caller's list by reference so later
 * changes show after a notify. Each bind wraps the item in a new TryPlayModel for the holder.
 */
package app.discover.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.HolderTryPlayGameItemView;

import app.home.model.TryPlayModel;
import app.model.TaskItem;

import java.util.List;

public final class TryPlayAdapter extends RecyclerView.Adapter<HolderTryPlayGameItemView> {

  public final List<TaskItem> items;

  public TryPlayAdapter(@NonNull List<TaskItem> datas) {
    items = datas;
  }

  @Override
  public void onBindViewHolder(@NonNull HolderTryPlayGameItemView holder, int position) {
    // A fresh model is built on every bind, so nothing from a previously bound item carries over.
    TryPlayModel item = new TryPlayModel();
    item.setData(items.get(position));
    holder.setData(item);
  }

  @NonNull
  @Override
  public HolderTryPlayGameItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.holder_try_play_game_list_item, parent, false);
    return new HolderTryPlayGameItemView(view);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
