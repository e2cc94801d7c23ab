package com.ll.llgame.module.message.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ll.llgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.ScreenUtils;

@RunWith(RobolectricTestRunner.class)
public class TextAndPictureActivityTest {

    private TextAndPictureActivity open(String title, String content, String imageUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextAndPictureActivity.class);
        intent.putExtra("INTENT_KEY_OF_TITLE", title);
        if (content != null) {
            intent.putExtra("INTENT_KEY_OF_CONTENT", content);
        }
        if (imageUrl != null) {
            intent.putExtra("INTENT_KEY_OF_IMAGE_URL", imageUrl);
        }
        return Robolectric.buildActivity(TextAndPictureActivity.class, intent).setup().get();
    }

    @Test
    public void showsTitleAndTextAndHidesTheMissingPicture() {
        TextAndPictureActivity activity = open("通知", "今晚维护", null);
        assertEquals("通知", activity.binding.titleBar.getMidTitle().getText().toString());
        assertEquals("今晚维护", activity.binding.contentText.getText().toString());
        assertEquals(View.GONE, activity.binding.imageView.getVisibility());
    }

    @Test
    public void noTextHidesTheTextAndThePictureKeepsItsRatioAtScreenWidth() {
        TextAndPictureActivity activity = open("图", null, null);
        assertEquals(View.GONE, activity.binding.contentText.getVisibility());

        TextAndPictureActivity.showImage(activity, Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888));
        int width = ScreenUtils.getScreenWidth()
                - 2 * activity.getResources().getDimensionPixelSize(R.dimen.public_img_margin);
        assertEquals(View.VISIBLE, activity.binding.imageView.getVisibility());
        assertEquals((int) (width * 0.75f), activity.binding.imageView.getLayoutParams().height);

        TextAndPictureActivity.showImage(activity, null);
        assertEquals(View.GONE, activity.binding.imageView.getVisibility());
    }
}
