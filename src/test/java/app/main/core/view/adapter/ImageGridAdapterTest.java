package app.main.core.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.model.ImageItem;

/** The picker's selection rule: at most maxSelectCount pictures, in the order they were chosen. */
@RunWith(RobolectricTestRunner.class)
public class ImageGridAdapterTest {

    @Test
    public void selectionStopsAtTheLimitAndKeepsTheOrderOfChoosing() {
        List<ImageItem> pictures = Arrays.asList(new ImageItem("/a.jpg"), new ImageItem("/b.jpg"), new ImageItem("/c.jpg"));
        List<Integer> counts = new ArrayList<>();
        ImageGridAdapter adapter = new ImageGridAdapter(RuntimeEnvironment.getApplication(), pictures, 2, counts::add);

        CheckBox c = box(adapter, 2);
        CheckBox a = box(adapter, 0);
        CheckBox b = box(adapter, 1);
        c.performClick();
        a.performClick();
        b.performClick();   // a third one is refused

        assertFalse(b.isChecked());
        assertEquals(Arrays.asList("/c.jpg", "/a.jpg"), new ArrayList<>(adapter.getSelectedMap().keySet()));
        assertEquals(Arrays.asList(1, 2), counts);

        c.performClick();   // unchecking frees a place
        assertEquals(Arrays.asList("/a.jpg"), new ArrayList<>(adapter.getSelectedMap().keySet()));
    }

    @Test
    public void eachCellNamesItsPictureForTheLoader() {
        ImageGridAdapter adapter = new ImageGridAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(new ImageItem("/a.jpg"), new ImageItem("/b.jpg")), 9, null);
        ImageView image = (ImageView) ((FrameLayout) adapter.getView(1, null, null)).getChildAt(0);
        assertEquals(1, image.getId());
        assertEquals("/b.jpg", image.getTag());
        assertTrue(adapter.getSelectedMap().isEmpty());
    }

    private static CheckBox box(ImageGridAdapter adapter, int position) {
        View cell = adapter.getView(position, null, null);
        return (CheckBox) ((FrameLayout) cell).getChildAt(1);
    }
}
