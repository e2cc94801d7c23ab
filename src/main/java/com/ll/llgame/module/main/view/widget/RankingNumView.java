/*
 * Shows a rank as an image. Ranks 1 to 3 use their own drawables. Ranks from 4 up are built from
 * the digit drawables ranking_0 to ranking_9, merged into one bitmap. loadLeadingDigit must run
 * first, since it seeds frontBitmap with the units digit. Each prependDigit call then reads
 * frontBitmap and returns a wider image with one more digit on the left. setData stores that
 * result back, and at the end it puts the finished bitmap into the root ImageView.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.WidgetRankingNumBinding;

import java.util.ArrayList;

public final class RankingNumView extends FrameLayout {

    /**
     * Each index holds the drawable for that same digit. The constructor fills indexes 0 to 9, and
     * a list set through the setter must keep that order and length.
     */
    private ArrayList<Integer> drawableList = new ArrayList<>();

    /**
     * Holds the image built so far; after setData with a rank of 4 or more, it is the bitmap on
     * screen.
     */
    public Bitmap frontBitmap;

    public final ArrayList<Integer> getDrawableList() {
        return this.drawableList;
    }

    public final void setDrawableList(ArrayList<Integer> drawableList) {
        this.drawableList = drawableList;
    }


    public final Bitmap getFrontBitmap() {
        return this.frontBitmap;
    }

    public final void setFrontBitmap(Bitmap frontBitmap) {
        this.frontBitmap = frontBitmap;
    }


    private final WidgetRankingNumBinding binding;

    public final WidgetRankingNumBinding getBinding() {
        return this.binding;
    }

    public RankingNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WidgetRankingNumBinding binding = WidgetRankingNumBinding.inflate(LayoutInflater.from(context), (ViewGroup) this, true);
        this.binding = binding;
        this.drawableList.add(R.drawable.ranking_0);
        this.drawableList.add(R.drawable.ranking_1);
        this.drawableList.add(R.drawable.ranking_2);
        this.drawableList.add(R.drawable.ranking_3);
        this.drawableList.add(R.drawable.ranking_4);
        this.drawableList.add(R.drawable.ranking_5);
        this.drawableList.add(R.drawable.ranking_6);
        this.drawableList.add(R.drawable.ranking_7);
        this.drawableList.add(R.drawable.ranking_8);
        this.drawableList.add(R.drawable.ranking_9);
    }

    public final void setData(int num) {
        // Negative ranks are ignored and the current image stays as it was.
        if (num < 0) {
            return;
        }
        // Ranks 0 to 3 go to setFront, where 0 matches no case and leaves the image unchanged.
        if (num < 4) {
            setFront(num);
            return;
        }
        // Builds the number image from the units digit leftwards
        int lastNum = loadLeadingDigit(num);
        // Tracing 105: loadLeadingDigit draws 5 and returns 10. The loop prepends 0 and leaves 1.
        // The check below prepends 1, giving 105.
        while (lastNum > 9) {
            int singleNum = lastNum % 10;
            lastNum /= 10;
            frontBitmap = prependDigit(singleNum);
        }
        // After the loop lastNum is between 0 and 9, and it is 0 only for ranks below 10, so no
        // leading zero is drawn.
        if (lastNum != 0) {
            int singleNum2 = lastNum;
            frontBitmap = prependDigit(singleNum2);
        }
        ImageView imageView = binding.getRoot();
        Bitmap bitmap = frontBitmap;
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Only ranks 1, 2 and 3 have dedicated images.
     */
    private final void setFront(int num) {
        switch (num) {
            case 1:
            binding.getRoot().setImageBitmap(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ranking_first)));
                    break;
            case 2:
            binding.getRoot().setImageBitmap(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ranking_second)));
                    break;
            case 3:
            binding.getRoot().setImageBitmap(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ranking_third)));
                    break;
        default:
            break;
        }
    }

    /**
     * Starts a new image from the units digit and returns the remaining higher digits; for 47 it
     * draws 7 and returns 4.
     */
    private final int loadLeadingDigit(int num) {
        int singleNum = num % 10;
        Resources res = getResources();
        Object drawableId = drawableList.get(singleNum);
        Bitmap bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(res, ( (Number) drawableId).intValue()));
        frontBitmap = bitmap;
        return num / 10;
    }

    /**
     * The merged bitmap takes its height from the current image, which started as the units digit,
     * and its width from both images plus a 2px gap. For example, a 30px image with a 20px new
     * digit gives 52px, with the digit at x=0 and the old image at x=22.
     */
    private final Bitmap prependDigit(int num) {
        Resources res = getResources();
        Object drawableId = drawableList.get(num);
        Bitmap lastBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(res, ( (Number) drawableId).intValue()));
        Bitmap current = frontBitmap;

        // 2px gap between the new digit and the existing image
        int mergeWidth = current.getWidth() + lastBitmap.getWidth() + 2;
        current = frontBitmap;

        // ARGB_8888 starts fully transparent, so the 2px gap stays see-through.
        Bitmap mergeBitmap = Bitmap.createBitmap(mergeWidth, current.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergeBitmap);
        canvas.drawBitmap(lastBitmap, 0.0F, 0.0F, null);
        current = frontBitmap;

        // The offset is the new digit's width plus the same 2px used in the merged width.
        float offset = 1.0F * (float) lastBitmap.getWidth() + 2.0F;
        canvas.drawBitmap(current, offset, 0.0F, null);
        return mergeBitmap;
    }
}
