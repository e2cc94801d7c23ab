/*
 * A row showing an icon, title, summary text and a badge whose state is kept in checked. The
 * setters return this so calls can be chained.
 */
package app.discover.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ll.llgame.databinding.MineGameNewInfoItemBinding;

import app.domain.ImageOptions;

public final class MineGameNewInfoView2 extends FrameLayout {

  public MineGameNewInfoItemBinding binding;
  /**
   * Last badge state applied by setBadgeVisible.
   */
  public boolean checked = false;

  public MineGameNewInfoView2(@NonNull Context context) {
    super(context);
    initBinding(context);
  }

  public final void initBinding(Context context) {
    this.binding = MineGameNewInfoItemBinding
        .inflate(LayoutInflater.from(context), this, true);
  }

  public final MineGameNewInfoView2 setTitle(String title) {
    binding.title.setText(title);
    return this;
  }

  public final MineGameNewInfoView2 setIconUrl(String iconUrl) {
    binding.icon.displayImage(iconUrl, ImageOptions.getDefaultOptions());
    return this;
  }

  public final MineGameNewInfoView2 setValue(String value) {
    binding.summary.setText(value);
    return this;
  }

  /**
   * A null argument keeps the previous state and reapplies it; true shows the badge layout and
   * false hides it.
   */
  public final MineGameNewInfoView2 setBadgeVisible(Boolean visible) {
    if (visible != null) {
      checked = visible.booleanValue();
    }

    if (checked) {
      binding.layout.setVisibility(View.VISIBLE);
    } else {
      binding.layout.setVisibility(View.GONE);
    }
    return this;
  }
}
