package app.main.core.image;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.data.model.ImageBucket;
import app.data.model.ImageItem;

/**
 * The device's pictures by album, newest first, read from the media store. The first album holds
 * every picture, so the list is never empty.
 */
public final class ImageBucketProvider {

    private static ImageBucketProvider instance;

    private final Context context;
    private List<ImageBucket> buckets;

    private ImageBucketProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageBucketProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ImageBucketProvider(context);
        }
        return instance;
    }

    /** refresh reads the media store again; otherwise the albums read last are returned. */
    public synchronized List<ImageBucket> getAllImageBuckets(boolean refresh) {
        if (buckets != null && !refresh) {
            return buckets;
        }
        ImageBucket all = new ImageBucket("所有图片");
        Map<String, ImageBucket> byName = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                String album = cursor.getString(1) == null ? "" : cursor.getString(1);
                ImageItem item = new ImageItem(path);
                all.imageList.add(item);
                ImageBucket bucket = byName.get(album);
                if (bucket == null) {
                    bucket = new ImageBucket(album);
                    byName.put(album, bucket);
                }
                bucket.imageList.add(item);
            }
        } catch (SecurityException e) {
            // no permission to read pictures: only the empty "all" album
        }
        List<ImageBucket> result = new ArrayList<>();
        result.add(all);
        result.addAll(byName.values());
        buckets = result;
        return result;
    }
}
