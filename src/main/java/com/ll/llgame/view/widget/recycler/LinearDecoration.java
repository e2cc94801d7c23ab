package com.ll.llgame.view.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of a given size (dp) beside every item of a linear list, painted in a colour (0 leaves it
 * transparent). The gap goes on one side (Side, default BOTTOM for a vertical list and RIGHT for a
 * horizontal one), or half on each side (Alignment.CENTER).
 */
public class LinearDecoration extends RecyclerView.ItemDecoration {

    public enum Side { TOP, BOTTOM, LEFT, RIGHT }

    public enum Alignment { START, CENTER }

    private final int size;
    private final Side side;
    private final Alignment alignment;
    private final int orientation;
    private final Paint paint = new Paint();

    LinearDecoration(Builder b) {
        size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, b.size,
                b.context.getResources().getDisplayMetrics());
        orientation = b.orientation;
        side = b.side != null ? b.side : (orientation == RecyclerView.HORIZONTAL ? Side.RIGHT : Side.BOTTOM);
        alignment = b.alignment;
        paint.setColor(b.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (alignment == Alignment.CENTER) {
            int half = size / 2;
            if (orientation == RecyclerView.HORIZONTAL) {
                outRect.set(half, 0, size - half, 0);
            } else {
                outRect.set(0, half, 0, size - half);
            }
            return;
        }
        switch (side) {
            case TOP:
                outRect.top = size;
                break;
            case LEFT:
                outRect.left = size;
                break;
            case RIGHT:
                outRect.right = size;
                break;
            default:
                outRect.bottom = size;
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (paint.getColor() == 0 || alignment == Alignment.CENTER) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            switch (side) {
                case TOP:
                    canvas.drawRect(child.getLeft(), child.getTop() - size, child.getRight(), child.getTop(), paint);
                    break;
                case LEFT:
                    canvas.drawRect(child.getLeft() - size, child.getTop(), child.getLeft(), child.getBottom(), paint);
                    break;
                case RIGHT:
                    canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
                    break;
                default:
                    canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
                    break;
            }
        }
    }

    public static class Builder {
        final Context context;
        int color;
        float size;
        Side side;
        Alignment alignment = Alignment.START;
        int orientation = RecyclerView.VERTICAL;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /** The gap in dp. */
        public Builder setSize(float size) {
            this.size = size;
            return this;
        }

        public Builder setSpace(float space) {
            return setSize(space);
        }

        public Builder setDividerSize(float size) {
            return setSize(size);
        }

        public Builder setSide(Side side) {
            this.side = side;
            return this;
        }

        public Builder setAlignment(Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public LinearDecoration build() {
            return new LinearDecoration(this);
        }
    }
}
