/*
 * Shows a post's label text and picks its background from the label value, or hides itself when
 * there is no label. Callers use only setData, which sets visibility, text and background in one
 * pass.
 */
package com.ll.llgame.module.community.view.widget;

import com.ll.llgame.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class OfficialPostLabelView
  extends AppCompatTextView
{
  public OfficialPostLabelView(Context context, AttributeSet attrs)
  {
    // A zero default style attribute means inflation applies no extra default style.
    this(context, attrs, 0);
  }
  
  public OfficialPostLabelView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  public final void setData(String tag)
  {
    if (TextUtils.isEmpty(tag))
    {
      setVisibility(View.GONE);
      return;
    }
    setVisibility(View.VISIBLE);
    setText(tag);
    // Pick the background by tag; unknown tags fall back to the default one
    int hash = tag.hashCode();
    // Each branch checks the string's hash first and then confirms with equals, so a string with a
    // colliding hash still falls through to the default. "公告" gets the activity drawable, "返利" the
    // notice drawable and "活动" the default one.
    if (hash != 667742)
    {
      if (hash != 888013)
      {
        if ((hash == 1162453) && (tag.equals("返利")))
        {
          setBackground(getResources().getDrawable(R.drawable.bg_official_label_notice, null));
          return;
        }
      }
      else if (tag.equals("活动"))
      {
        setBackground(getResources().getDrawable(R.drawable.bg_official_label_default, null));
        return;
      }
    }
    else if (tag.equals("公告"))
    {
      setBackground(getResources().getDrawable(R.drawable.bg_official_label_activity, null));
      return;
    }
    setBackground(getResources().getDrawable(R.drawable.bg_official_label_default, null));
  }
}
