/*
 * Renders a post's vote: a title line, then either a two-option layout with vote buttons or result
 * bars, or a vertical list of option item views for any other option count. setData drives
 * everything from the vote info. The voted status decides whether results are shown in the
 * two-option case, and it is also the enabled flag given to each listed option. Layouts not used
 * for the current shape are set to gone, so one view can be rebound to votes of different shapes.
 */
package com.ll.llgame.module.community.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.databinding.ViewPostVoteInfoBinding;
import com.ll.llgame.R;

import app.common.MoneyFormatter;
import app.common.ScreenUtils;
import app.model.VoteInfo;
import app.data.model.VoteOption;
import app.data.model.VoteStatus;
import app.item.model.StatusHolder;
import app.vote.option.view.OptionItemView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PostVoteInfoView
  extends FrameLayout
{
  public final ViewPostVoteInfoBinding binding;
  
  public PostVoteInfoView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    ViewPostVoteInfoBinding binding = ViewPostVoteInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
    this.binding = binding;
  }
  
  public final void setData(VoteInfo data)
  {
    // A max select count above one adds the multiple-choice suffix; in both cases the title is
    // wrapped in the same fixed prefix.
    if (data.hasTitle())
    {
      this.binding.voteTitle.setVisibility(View.VISIBLE);
      if (data.getMaxSelectCount() > 1)
      {
        TextView titleView = this.binding.voteTitle;
        String title = String.format("【投票】%s(多选)", Arrays.copyOf(new Object[] { data.getTitle() }, 1));
        titleView.setText(title);
      }
      else
      {
        TextView titleView = this.binding.voteTitle;
        String title = String.format("【投票】%s", Arrays.copyOf(new Object[] { data.getTitle() }, 1));
        titleView.setText(title);
      }
    }
    else
    {
      this.binding.voteTitle.setVisibility(View.GONE);
    }
    // Without an option list, both option layouts are hidden, while the title stays as set above.
    if (data.getOptionsList() == null)
    {
      this.binding.twoOptionLayout.setVisibility(View.GONE);
      this.binding.multiOptionLayout.setVisibility(View.GONE);
      return;
    }
    VoteStatus votedStatus = VoteStatus.PostVoteStatus_Voted;
    boolean voted;
    if (data.getStatus() == votedStatus) {
      voted = true;
    } else {
      voted = false;
    }
    List options = data.getOptionsList();
    // Any count other than two, including zero, one or three, goes to the list layout.
    if (options.size() != 2)
    {
      this.binding.twoOptionLayout.setVisibility(View.GONE);
      this.binding.multiOptionLayout.setVisibility(View.VISIBLE);
      int collapse;
      if (data.getOptionsList().size() > 4) {
        collapse = 1;
      } else {
        collapse = 0;
      }
      // The list is cleared before refilling so rebinding does not duplicate options.
      this.binding.multiOptionLayout.removeAllViews();
      Iterator iterator = data.getOptionsList().iterator();
      int index = 0;
      while (iterator.hasNext())
      {
        VoteOption option = (VoteOption)iterator.next();
        // With more than four options, the list stops after the third one
        if (collapse != 0)
        {
          int next = index + 1;
          // index rises only in collapsed mode. Options 0 and 1 fall through to the normal add
          // below, and option 2 is added here with its visible flag set before the method returns.
          // Six options therefore show three rows.
          if (index >= 2)
          {
            LinearLayout container = this.binding.multiOptionLayout;
            Context context = getContext();
            OptionItemView itemView = new OptionItemView(context);
            StatusHolder holder = new StatusHolder();
            holder.setRecord(option);
            holder.setEnabled(voted);
            holder.setVisible(true);
            itemView.setData(holder);
            container.addView(itemView);
            return;
          }
          index = next;
        }
        LinearLayout container = this.binding.multiOptionLayout;
        Context context = getContext();
        OptionItemView itemView = new OptionItemView(context);
        StatusHolder holder = new StatusHolder();
        holder.setRecord(option);
        holder.setEnabled(voted);
        itemView.setData(holder);
        container.addView(itemView);
      }
      return;
    }
    this.binding.twoOptionLayout.setVisibility(View.VISIBLE);
    this.binding.multiOptionLayout.setVisibility(View.GONE);
    this.binding.firstOptionText.setText(data.getOptionsList().get(0).getContent());
    this.binding.secondOptionText.setText(data.getOptionsList().get(1).getContent());
    // Icons are cleared first so a check mark from an earlier binding does not stay on either
    // option.
    this.binding.firstOptionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    this.binding.secondOptionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    if (voted)
    {
      this.binding.voteButtonLayout.setVisibility(View.GONE);
      this.binding.voteResultLayout.setVisibility(View.VISIBLE);
      float firstRate = data.getOptionsList().get(0).getVoteRate();
      // Each rate is divided by 100 before formatting, and a percent sign is appended. For
      // example, a rate of 2500 reaches the formatter as 25.0, while the progress bars take the
      // raw rate.
      float percentBase = 100;
      float secondPercent = data.getOptionsList().get(1).getVoteRate() / percentBase;
      TextView firstPercentView = this.binding.firstPercentText;
      String firstPercent = String.format("%s%%", Arrays.copyOf(new Object[] { MoneyFormatter.format(firstRate / percentBase) }, 1));
      firstPercentView.setText(firstPercent);
      TextView secondPercentView = this.binding.secondPercentText;
      String secondPercentText = String.format("%s%%", Arrays.copyOf(new Object[] { MoneyFormatter.format(secondPercent) }, 1));
      secondPercentView.setText(secondPercentText);
      this.binding.firstProgressBar.setProgress(data.getOptionsList().get(0).getVoteRate());
      this.binding.secondProgressBar.setProgress(data.getOptionsList().get(1).getVoteRate());
      // Mark the option the user picked
      if (data.getOptionsList().get(0).getSelected())
      {
        // Only the first option's selected flag is read. If it is false, the second option gets
        // the mark at its start, whereas the first option's mark sits at its end.
        this.binding.firstOptionText.setCompoundDrawablePadding(ScreenUtils.dipToPxInt(getContext(), 4.0F));
        this.binding.firstOptionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_vote_checked, 0);
      }
      else
      {
        this.binding.secondOptionText.setCompoundDrawablePadding(ScreenUtils.dipToPxInt(getContext(), 4.0F));
        this.binding.secondOptionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_vote_checked, 0, 0, 0);
      }
    }
    else
    {
      // Not yet voted: the vote buttons show and the result bars stay hidden.
      this.binding.voteButtonLayout.setVisibility(View.VISIBLE);
      this.binding.voteResultLayout.setVisibility(View.GONE);
    }
  }
}
