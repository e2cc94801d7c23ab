package com.ll.llgame.view.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1px light grey line under every row but the last.
 */
public class ListDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public ListDivider() {
        paint.setColor(0xFFE5E5E5);
    }

    private static boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            }
        }
    }
}
