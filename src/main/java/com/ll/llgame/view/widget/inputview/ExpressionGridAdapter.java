package com.ll.llgame.view.widget.inputview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One page of ExpressionView's grid: the expressions from page * numPerPage on, at most
 * numPerPage, each shown as the drawable its name names.
 */
public class ExpressionGridAdapter extends BaseAdapter {
    private final Context context;
    private final int page;
    private final int numPerPage;
    private final List<String> expressions;

    public ExpressionGridAdapter(Context context, int page, int numPerPage, List<String> expressions) {
        this.context = context;
        this.page = page;
        this.numPerPage = numPerPage;
        this.expressions = expressions;
    }

    @Override
    public int getCount() {
        return Math.max(0, Math.min(numPerPage, expressions.size() - page * numPerPage));
    }

    @Override
    public Object getItem(int position) {
        return expressions.get(page * numPerPage + position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        String name = (String) getItem(position);
        imageView.setImageResource(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
        return imageView;
    }
}
