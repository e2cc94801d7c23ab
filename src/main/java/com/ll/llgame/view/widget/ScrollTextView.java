/*
 * A TextView that scrolls its text horizontally in a loop on a background thread when the text is
 * wider than a given width. startScroll measures the text, stops and joins any earlier thread, and
 * then starts a new loop. Each cycle rests at position 0, moves scrollStep pixels every frameDelay
 * milliseconds, rests at the end, and then jumps back to 0. Detaching interrupts the loop, and
 * reattaching restarts it with the saved width. Step and timing come from styled attributes.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ll.llgame.R;

/**
 * 循环跑马TextView
 */
public final class ScrollTextView extends AppCompatTextView {

  private String text;

  /**
   * Width of the whole text in pixels, measured with the view's own paint.
   */
  private int textWidth;

  private int measuredWidth;

  private int scrollStep = 1;

  private Thread scrollThread;
  private long loopDelay = 3000;
  private long startDelay = 3000;
  private long frameDelay = 10;

  private int scrollX;
  /**
   * How far the text must move for its end to reach the given width: textWidth minus width, for
   * example 500 - 300 = 200 px.
   */
  private int scrollDistance;

  private int scrollWidth;
  /**
   * Set by startScroll so that onAttachedToWindow can restart scrolling with the saved
   * scrollWidth.
   */
  private boolean scrollRequested;

  @Override
  public boolean onPreDraw() {
    boolean predrawResult =  super.onPreDraw();
    measuredWidth = getMeasuredWidth();
    return predrawResult;
  }

  /** The time between two scroll steps, in ms (default 10). */
  public final void setDelayTime(long frameDelay) {
    this.frameDelay = frameDelay;
  }

  public final void startScroll(int width) {
    scrollWidth = width;
    scrollRequested = true;
    // The text is read and measured at each call, so text changes take effect only on the next
    // startScroll.
    text = getText().toString();
    textWidth = (int) getPaint().measureText(text);
    scrollDistance = textWidth - width;
    // The old thread is interrupted and awaited so only one loop moves the text. Its catch block
    // resets the position to 0.
    if (scrollThread != null) {
      scrollThread.interrupt();
      try {
        scrollThread.join();
      } catch (InterruptedException ex) {
        Thread.currentThread().interrupt();
      }
    }
    scrollThread = null;
    // Text that fits needs no thread. The interrupted thread's catch block has already put the
    // view back at 0.
    if (scrollDistance <= 0) {
      return;
    }
    Thread thread = new Thread(new Runnable() {
      @Override
      public final void run() {
        try {
          while (true) {
            // Worked example with step 1, distance 200, frame 10 ms and both pauses 3000 ms: the
            // loop waits 3 s at 0, takes about 2 s to reach 201, then waits 3 s more.
            if (scrollX == 0) {
              Thread.sleep(loopDelay);
            }
            Thread.sleep(frameDelay);
            scrollX += scrollStep;
            // The position past the end is never drawn. The text rests at its last drawn offset
            // for startDelay, returns to 0, and then waits loopDelay on the next pass.
            if (scrollX > scrollDistance) {
              Thread.sleep(startDelay);
              scrollX = 0;
            }
            scrollTo(scrollX, 0);
          }
        } catch (InterruptedException ex) {
          // An interrupt during any sleep ends the loop here and puts the text back at offset 0.
          scrollX = 0;
          scrollTo(scrollX, 0);
          ex.printStackTrace();
        }
      }
    });

    scrollThread = thread;
    thread.start();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Restarting re-reads and re-measures the current text against the width saved by the last
    // startScroll.
    if (scrollRequested) {
      startScroll(scrollWidth);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // The thread is interrupted without joining; it resets its own position as it exits.
    if (scrollThread != null) {
      scrollThread.interrupt();
    }
    super.onDetachedFromWindow();
  }


  public ScrollTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollTextView);

    // The defaults match the field initializers: step 1, frame 10 ms, and 3000 ms for both pauses.
    this.scrollStep = attributeArray.getInteger(4, 1);
    this.frameDelay = attributeArray.getInteger(2, 10);
    this.loopDelay = attributeArray.getInteger(5, 3000);
    this.startDelay = attributeArray.getInteger(3, 3000);

    // The TypedArray must be recycled once its values have been copied into the fields.
    attributeArray.recycle();
  }

}
