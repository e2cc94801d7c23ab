package app.data.model;

/** A picture on the device (PicChooseActivity): its file path. */
public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
