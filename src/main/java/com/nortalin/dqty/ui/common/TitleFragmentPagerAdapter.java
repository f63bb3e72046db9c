/*
 * Pager adapter over a fixed fragment list, with optional page titles. The count follows the list
 * size, positions past the end fall back to the first fragment, and titles are returned only when
 * a non-empty array was given.
 */
package com.nortalin.dqty.ui.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitleFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = null;
    private String[] titles;

    public TitleFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        // This constructor leaves titles null, so getPageTitle returns null for every page.
        this.fragments = fragments;
    }
    public TitleFragmentPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments, String[] titles) {
        super(supportFragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past the end returns fragment 0, so the fallback needs a non-empty list.
        return position < fragments.size() ? fragments.get(position) : fragments.get(0);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        if(titles!=null && titles.length>0){
            // The array is indexed directly, so when titles are given it needs at least getCount()
            // entries.
            return titles[position];

        }
        return null;
    }
}
