/*
 * Hosts two collection tabs, saved goods and saved topic lists, in a ViewPager tied to a tab
 * strip. initViews fills the fragment list first, then builds the pager adapter that reads from
 * it. The list's order therefore sets both the page order and which entry of tabTitles each page
 * shows.
 */
package com.galvodor.ui.mycollection;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvodor.R;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.MyCollectionBinding;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends MVPActivity<MyCollectionPresenter, MyCollectionBinding> implements MyCollectionContract.MyCollectionView {

    /**
     * Matched by index to fragments. A fragment added without a matching title would index past
     * the end of this array in getPageTitle.
     */
    private final String[] tabTitles = {"收藏单品", "收藏清单"};
    private MyCollectionPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycollection;
    }

    protected MyCollectionPresenter createPresenter() {
        return appComponent.getPresenterComponent().createMyCollection();
    }

    @Override
    protected void initViews() {
        binding.setModel(presenter);

        // The fragments are added before the adapter is set, because getCount reads the list's
        // size.
        fragments.add(GoodsFavoriteFragment.newInstance());
        fragments.add(TopicCollectionFragment.newInstance());

        // FragmentPagerAdapter keeps the fragments it has created in the FragmentManager and calls
        // getItem only for a position that has none yet.
        pagerAdapter = new MyCollectionPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    private class MyCollectionPagerAdapter extends FragmentPagerAdapter {

        public MyCollectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
