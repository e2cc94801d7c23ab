/*
 * Feeds a ViewPager2 from a fragment list that grows through addFragments, which appends fragments
 * not already held and can report the new range. The list is null until addFragments first runs or
 * it is assigned, so createFragment and getItemCount need one of these beforehand.
 */
package com.ll.llgame.module.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SimpleIndicatorFragmentV2Adapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragments;

    public SimpleIndicatorFragmentV2Adapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    public final void addFragments(List<? extends Fragment> list, boolean notifyChange) {
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        // The size is never negative, so the insert starts at the old size. Adding two new
        // fragments to four existing ones reports a range starting at 4 with a length of 2.
        int startPosition = -1;
        int size = this.fragments.size();
        if (size >= 0) {
            startPosition = size;
        }
        int addedCount = 0;
        for (Fragment fragment : list) {
            // Fragment.equals is identity, so only the very same instance is skipped.
            if (!this.fragments.contains(fragment)) {
                this.fragments.add(fragment);
                addedCount++;
            }
        }
        if (notifyChange) {
            if (startPosition < 0) {
                startPosition = 0;
            }
            notifyItemRangeInserted(startPosition, addedCount);
        }
    }
}
