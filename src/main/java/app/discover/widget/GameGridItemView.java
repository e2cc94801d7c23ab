/*
 * Fills a grid cell from a GuessYouLikeItemData: game icon, a discount or activity label, subtitle
 * and the first tag's name, with the item's click listener on the root.
 */
package app.discover.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import account.validate.DiscountHelper;
import app.domain.ImageOptions;
import app.model.SoftData;
import com.ll.llgame.databinding.WidgetGameGridItemBinding;
import guess.like.model.GuessYouLikeItemData;

public final class GameGridItemView extends FrameLayout {

  public WidgetGameGridItemBinding binding;

  public GameGridItemView(Context context) {
    super(context);

    initBinding();
  }

  public final void initBinding() {
    this.binding = WidgetGameGridItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
  }

  /**
   * The label is hidden first, then shown for a positive discount via bindData. Failing that,
   * non-empty activity label text is shown as a type 1 label; otherwise it stays hidden.
   */
  public final void setData(GuessYouLikeItemData data) {
    SoftData softData = data.getItemData();

    binding.coverImage.displayImage(softData.getGameInfo().getBaseInfo().getIconUrl(),
        ImageOptions.getDefaultOptions());

    binding.getRoot().setOnClickListener(data.getItemListener());


    binding.discountLabel.setVisibility(View.GONE);
    if (DiscountHelper.instance.getDiscount(softData) > 0) {
      binding.discountLabel.setVisibility(View.VISIBLE);

      // 第三个参数使用默认值
      binding.discountLabel.bindData(softData, 1, false);
    } else {
      String labelText = data.getItemData().getActivityInfo().getLabelText();
      if (!TextUtils.isEmpty(labelText)) {
        binding.discountLabel.setVisibility(View.VISIBLE);
        binding.discountLabel.showLayoutForType(1);
        binding.discountLabel.discountLabel.setVisibility(View.VISIBLE);
        binding.discountLabel.setDiscountText(labelText, 1);
      }
      else {
        binding.discountLabel.setVisibility(View.GONE);
      }
    }

    binding.subtitle.setText(softData.getGameInfo().getSubtitle());

    // Clears the title when there are no tags, so a reused cell does not keep old text.
    if (softData.getTagCount() > 0) {
      binding.title.setText(softData.getTagAt(0).getName());
    } else {
      binding.title.setText("");
    }
  }
}
