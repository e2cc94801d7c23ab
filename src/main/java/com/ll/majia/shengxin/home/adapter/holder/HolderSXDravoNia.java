/*
 * Binds the quick-entrance row, whose root view is a RecyclerView. Each setData builds a fresh
 * MaJiaSXDravoNiaAdapter from the data's items and shows them in a horizontal list with 5dp side
 * offsets on each tile.
 */
package com.ll.majia.shengxin.home.adapter.holder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ScreenUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderSxDravoNiaBinding;
import com.ll.majia.shengxin.home.adapter.MaJiaSXDravoNiaAdapter;
import com.ll.majia.shengxin.home.model.HolderSXDravoNiaData;

public final class HolderSXDravoNia extends BaseViewHolder<HolderSXDravoNiaData> {

    public final HolderSxDravoNiaBinding binding;

    public HolderSXDravoNia(@NonNull View itemView) {
        super(itemView);
        binding = HolderSxDravoNiaBinding.bind(itemView);
    }

    @Override
    public void setData(HolderSXDravoNiaData data) {
        super.setData(data);
        // A recycled holder already has its layout manager, so one is created only on the first
        // bind.
        if (binding.getRoot().getLayoutManager() == null) {
            binding.getRoot().setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // The new adapter is filled before setAdapter, so no notify call is needed.
        MaJiaSXDravoNiaAdapter adapter = new MaJiaSXDravoNiaAdapter();
        adapter.getDataList().addAll(data.getItems());

        binding.getRoot().setAdapter(adapter);

        // Offsets from all decorations add up, so adding one on each bind would widen the gaps:
        // after two binds each side would get 10dp.
        if (binding.getRoot().getItemDecorationCount() == 0) {
            binding.getRoot().addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                        @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // 5dp on each side of a tile: 10dp between tiles, 5dp at the ends.
                    int space = ScreenUtils.dipToPxInt(view.getContext(), 5f);
                    outRect.left = space;
                    outRect.right = space;
                }
            });
        }
    }

}
