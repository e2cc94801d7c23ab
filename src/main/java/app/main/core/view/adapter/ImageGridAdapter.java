package app.main.core.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.ScreenUtils;
import app.common.ToastUtil;
import app.data.model.ImageItem;

/**
 * The pictures of one album (PicChooseActivity): each cell shows its picture (the image view's id
 * is the cell's position and its tag the path, which the activity loads from) and a box that
 * selects it, up to maxSelectCount pictures across albums.
 */
public class ImageGridAdapter extends BaseAdapter {

    /** Told the number of selected pictures whenever it changes. */
    public interface ImageSelectListener {
        void onSelectCountChanged(int count);
    }

    private final Context context;
    private final int maxSelectCount;
    private final ImageSelectListener listener;
    private final Map<String, ImageItem> selected = new LinkedHashMap<>();
    private List<ImageItem> imageList;

    public ImageGridAdapter(Context context, List<ImageItem> imageList, int maxSelectCount,
            ImageSelectListener listener) {
        this.context = context;
        this.imageList = imageList;
        this.maxSelectCount = maxSelectCount;
        this.listener = listener;
    }

    public void setImageList(List<ImageItem> imageList) {
        this.imageList = imageList;
    }

    /** The selected pictures by path, in the order they were selected. */
    public Map<String, ImageItem> getSelectedMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(selected));
    }

    public void release() {
        selected.clear();
        imageList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(context);
            int side = ScreenUtils.dipToPxInt(context, 100f);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            CheckBox box = new CheckBox(context);
            cell.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        final ImageItem item = getItem(position);
        ImageView image = (ImageView) cell.getChildAt(0);
        image.setId(position);
        image.setTag(item.path);
        CheckBox box = (CheckBox) cell.getChildAt(1);
        box.setOnCheckedChangeListener(null);
        box.setChecked(selected.containsKey(item.path));
        box.setOnClickListener(v -> toggle(item, (CheckBox) v));
        return cell;
    }

    private void toggle(ImageItem item, CheckBox box) {
        if (selected.containsKey(item.path)) {
            selected.remove(item.path);
        } else if (selected.size() >= maxSelectCount) {
            box.setChecked(false);
            ToastUtil.show("最多选择" + maxSelectCount + "张图片");
            return;
        } else {
            selected.put(item.path, item);
        }
        box.setChecked(selected.containsKey(item.path));
        if (listener != null) {
            listener.onSelectCountChanged(selected.size());
        }
    }
}
