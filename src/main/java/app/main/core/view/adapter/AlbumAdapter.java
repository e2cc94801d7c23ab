package app.main.core.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.common.ScreenUtils;
import app.data.model.ImageBucket;

/** The albums of the picture picker: name and number of pictures, the album shown marked. */
public class AlbumAdapter extends BaseAdapter {
    private final Context context;
    private final List<ImageBucket> albums;

    public AlbumAdapter(Context context, List<ImageBucket> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public ImageBucket getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            int padding = ScreenUtils.dipToPxInt(context, 12f);
            row.setPadding(padding, padding, padding, padding);
        }
        ImageBucket album = getItem(position);
        row.setText(album.name + " (" + album.imageList.size() + ")");
        row.setTextColor(album.isSelected ? Color.parseColor("#1E88E5") : Color.DKGRAY);
        return row;
    }
}
