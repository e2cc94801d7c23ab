/*
 * Title row for a game-detail module that shows either a count or an icon at its end, never both.
 * initView inflates the layout and applyAttributes takes the title, count text and icon resource
 * from the GameDetailModuleTitleItem styleable, showing the count when its text is non-empty.
 * setNum, setIcon and setTitle change the row at runtime, and setNum also toggles clickability.
 * setClickable recolors the title and count text to match.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.R;

import app.data.model.AppFonts;

public final class GameDetailModuleTitleItemView extends FrameLayout {

  public ImageView iconView;

  public TextView titleView;

  public TextView numberView;

  public Context context;

  public GameDetailModuleTitleItemView(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    this.initView(attrs);
  }
  public final void initView(AttributeSet attrs) {
    LayoutInflater.from(this.context).inflate(R.layout.module_game_detail_title_item, this);
    iconView = (ImageView) findViewById(R.id.right_arrow);
    titleView = (TextView) findViewById(R.id.title_view);
    numberView = (TextView) findViewById(R.id.number_view);
    if (numberView != null) {
      // Gives the count a bold typeface; the null check covers a layout without number_view.
      numberView.setTypeface(AppFonts.Companion.getInstance().getBoldTypeface());
    }
    applyAttributes(attrs);
  }
  public final void applyAttributes(AttributeSet attrs) {
    // Indexes 3, 2 and 0 are read as the title, the count text and the icon resource; an unset
    // icon resolves to 0. The array is recycled at the end, as TypedArray requires.
    TypedArray array = this.context.obtainStyledAttributes(attrs, R.styleable.GameDetailModuleTitleItem);
    titleView.setText(array.getString(3));
    if (!TextUtils.isEmpty(array.getString(2))) {
      numberView.setVisibility(VISIBLE);
      numberView.setText(array.getString(2));
      iconView.setVisibility(GONE);
    } else {
      iconView.setImageResource(array.getResourceId(0,0));
      iconView.setVisibility(VISIBLE);
      numberView.setVisibility(GONE);
    }
    array.recycle();

  }

  /**
   * Null checks are needed because this can run before initView has assigned the text views.
   * Clickable rows use darker title and count colors, and non-clickable rows use grey for both.
   */
  @Override
  public void setClickable(boolean clickable) {
    super.setClickable(clickable);
    if (clickable) {
      if (titleView != null) {
        titleView.setTextColor(getResources().getColor(R.color.color_444444));
      }
      if (numberView != null) {
        numberView.setTextColor(getResources().getColor(R.color.ff3e39));
      }
    } else {
      if (titleView != null) {
        titleView.setTextColor(getResources().getColor(R.color.color_999999));
      }
      if (numberView != null) {
        numberView.setTextColor(getResources().getColor(R.color.color_999999));
      }
    }
  }

  public void setIcon(int res) {
    iconView.setVisibility(VISIBLE);
    numberView.setVisibility(GONE);
    iconView.setImageResource(res);
  }

  /**
   * Zero or negative shows "0" and disables clicks. 1 to 99 shows the number itself. Anything
   * larger, for example 150, shows "99+" with only the "+" (chars 2 to 3) set to 14dip.
   */
  public void setNum(int num) {
    iconView.setVisibility(GONE);
    numberView.setVisibility(VISIBLE);
    if (num <= 0) {
      numberView.setText("0");
      setClickable(false);
    } else {
      setClickable(true);
      if (num <= 99) {
        numberView.setText(String.valueOf(num));
      } else {
        SpannableString spannableString = new SpannableString("99+");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(span, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        numberView.setText(spannableString);
      }
    }
  }

  public void setTitle(@NonNull String title) {
    titleView.setVisibility(VISIBLE);
    titleView.setText(title);
  }
}
