/*
 * Serves fragments to a ViewPager from an in-memory list that only grows; addFragment appends and
 * notifies the pager, and a page's position is its index in that list.
 */
package com.project.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, one page each, in the order added.
 */
public final class PageAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragments = new ArrayList<>();

    public PageAdapter(FragmentActivity activity) {
        // With this behavior only the visible page's fragment is resumed; the others stay started.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        mFragments.add(fragment);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Position of the first fragment of exactly this class, -1 if none (or a null class).
     */
    public int getFragmentIndex(Class<? extends F> clazz) {
        for (int i = 0; i < mFragments.size(); i++) {
            // Exact class comparison: a subclass of clazz does not match.
            if (mFragments.get(i).getClass() == clazz) {
                return i;
            }
        }
        return -1;
    }
}
