/*
 * Draws section headers for the adapter's list: a gap above each group head, a title in each gap,
 * and a sticky title at the top that the next section pushes up. getItemOffsets reserves the
 * space, onDraw paints titles into those gaps beneath the items, and onDrawOver paints the sticky
 * title on top of them. MaJiaHomeAdapter decides which positions start a group and what their
 * titles read, so its data must be current when layout and drawing run.
 */
package com.ll.majia.home.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.common.ScreenUtils;
import com.ll.llgame.R;

public final class MaJiaHomeDecoration extends RecyclerView.ItemDecoration {


    /**
     * Header gap height in pixels, converted from 54dp. Both draw methods place the title within a
     * band of this height.
     */
    public final int headerHeight;
    /**
     * An extra 3dp is added to every title baseline, which moves the text slightly below the exact
     * centre.
     */
    public final int textPadding;
    public final Paint backgroundPaint;
    public final Paint textPaint;
    public final Rect textBounds;
    public MaJiaHomeAdapter adapter;

    public MaJiaHomeDecoration(MaJiaHomeAdapter adp) {
        headerHeight = ScreenUtils.dipToPxInt(AppUtils.getContext(), 54);
        textPadding = ScreenUtils.dipToPxInt(AppUtils.getContext(), 3);
        backgroundPaint = new Paint();
        textPaint = new Paint();
        textBounds = new Rect();

        adapter = adp;

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(AppUtils.getContext().getResources().getColor(R.color.backgroundColor));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(AppUtils.getContext().getResources().getDimension(R.dimen.text_size_16));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(AppUtils.getContext().getResources().getColor(R.color.colorGray3));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);

        // 组头预留标题高度
        if (adapter.isGroupHead(position)) {
            // Only group heads get this gap, and onDraw later fills it with the title.
            outRect.top = headerHeight;
        }
        // The last item gets 20dp below it and every other item gets 10dp, except position 0,
        // which gets none. If there is only one item, position 0 is also the last one and takes
        // the 20dp.
        if (position == (adapter.getItemCount() - 1)) {
            outRect.bottom = ScreenUtils.dipToPxInt(view.getContext(), 20);
        } else if (position != 0) {
            outRect.bottom = ScreenUtils.dipToPxInt(view.getContext(), 10);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // 显示区域内所有可见的Item View
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int counts = parent.getChildCount();
            for (int i = 0; i < counts; ++i) {
                final View view = parent.getChildAt(i);
                final int position = parent.getChildAdapterPosition(view);

                // 当前Item view是否是组头
                final boolean groupHead = adapter.isGroupHead(position);
                // 组头完全位于RecyclerView顶部内边距以下
                boolean topMatch = (view.getTop() - headerHeight) >= parent.getPaddingTop();
                if (!groupHead || !topMatch) {
                    continue;
                }

                final String groupTitle = adapter.getGroupTitle(position);
                if (groupTitle == null) {
                    continue;
                }

                c.drawRect(new Rect(0, view.getTop() - headerHeight, parent.getWidth(), view.getTop()), backgroundPaint);
                textPaint.getTextBounds(groupTitle, 0, groupTitle.length(), textBounds);
                // Worked example in pixels, with header 54, text height 16 and padding 3: the
                // baseline is top - 27 + 8 + 3 = top - 16. This puts the text near the middle of
                // the gap that ends at the item's top.
                c.drawText(groupTitle, parent.getPaddingLeft(), view.getTop() - (headerHeight / 2f) + (textBounds.height() / 2f) + textPadding, textPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // 第一个可见item的位置
        int topPos = 0;

        // 第一个可见view的底部位置
        int viewMarginTop = 0;
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // The top item decides the sticky title, and the bottom of its view measures how much
            // room is left before the next section begins.
            topPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            final RecyclerView.ViewHolder viewHolder = parent.findViewHolderForLayoutPosition(topPos);
            // If no holder is laid out at that position, no sticky title is drawn.
            if (viewHolder == null) {
                return;
            }

            final View topView = viewHolder.itemView;
            if (topView == null) {
                return;
            }
            viewMarginTop = topView.getBottom();
        } else {
            return;
        }

        // 探测下一项的目录索引是否表头
        boolean nextIsHeader = adapter.isGroupHead(topPos + 1);
        if (nextIsHeader) {
            final String groupTitle = adapter.getGroupTitle(topPos);
            if (groupTitle == null) {
                return;
            }

            // 根据实际高度计算表头可显示范围(因为当sticky开始遇到底部的推力时,实际绘制高度开始压缩)
            int sectionHeaderHeight = Math.min(headerHeight, viewMarginTop - parent.getPaddingTop());

            c.drawRect(0, parent.getPaddingTop(), parent.getWidth(), parent.getPaddingTop() + sectionHeaderHeight, backgroundPaint);
            textPaint.getTextBounds(groupTitle, 0, groupTitle.length(), textBounds);
            // 将文字显示在Rect中间
            c.drawText(groupTitle, parent.getPaddingLeft(), parent.getPaddingTop() + sectionHeaderHeight - (headerHeight / 2f) + (textBounds.height() / 2f) + textPadding, textPaint);
        } else {
            final String groupTitle = adapter.getGroupTitle(topPos);
            if (groupTitle == null) {
                return;
            }

            // Otherwise a full-height band is pinned under the top padding and shows the title of
            // the top item's group.
            c.drawRect(0, parent.getPaddingTop(), parent.getWidth(), parent.getPaddingTop() + headerHeight, backgroundPaint);
            textPaint.getTextBounds(groupTitle, 0, groupTitle.length(), textBounds);
            c.drawText(groupTitle, parent.getPaddingLeft(), parent.getPaddingTop() + (headerHeight / 2f) + (textBounds.height() / 2f) + textPadding, textPaint);
        }
    }
}
