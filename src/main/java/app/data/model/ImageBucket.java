package app.data.model;

import java.util.ArrayList;
import java.util.List;

/** An album of the device's pictures (PicChooseActivity): its name, pictures and whether it is the one shown. */
public class ImageBucket {
    public String name;
    public List<ImageItem> imageList = new ArrayList<>();
    public boolean isSelected;

    public ImageBucket(String name) {
        this.name = name;
    }
}
