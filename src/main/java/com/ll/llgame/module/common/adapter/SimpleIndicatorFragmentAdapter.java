/*
 * Serves a caller-supplied list of fragments to a ViewPager by position and takes the page count
 * from the list size. The behavior flag is passed straight to FragmentPagerAdapter.
 */
package com.ll.llgame.module.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class SimpleIndicatorFragmentAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments;

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public SimpleIndicatorFragmentAdapter(FragmentManager fragmentManager, int behavior, ArrayList<Fragment> fragments) {
        super(fragmentManager, behavior);
        // The list is kept as given, so later changes to it show only after notifyDataSetChanged.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
