/*
 * Shop screen holding a view pager of two GoodsFragment tabs with different sort values, paired
 * with tab titles by index, and a top bar whose tap opens the favorites screen once login is
 * confirmed. The presenter comes from the presenter component and is bound into the layout.
 */
package com.galvodor.ui.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPFragment;
import com.galvodor.databinding.ShopBaseBinding;
import com.galvodor.ui.login.LoginChecker;
import com.galvodor.ui.myfavorite.MyFavoriteActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends MVPFragment implements ShopContract.ShopView {

    /**
     * Titles are looked up by pager position, so they must stay in the same order and count as
     * fragments.
     */
    private final String[] tabTitles = new String[]{"最新", "人气"};
    private List<Fragment> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return createShopPresenter();
    }

    protected ShopPresenter createShopPresenter() {
        return appComponent.getPresenterComponent().createShop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initViews() {
        ((ShopBaseBinding) binding).setShop((ShopPresenter) presenter);

        // The first tab pairs with the first title and loads sort 1; the second pairs with the
        // second title and loads sort 4.
        fragments.add(GoodsFragment.newInstance(1));

        fragments.add(GoodsFragment.newInstance(4));
        // The child fragment manager is used because the pager's pages live inside this fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        ((ShopBaseBinding) binding).vpContainer.setAdapter(pagerAdapter);
        ((ShopBaseBinding) binding).tlTab.setViewPager(((ShopBaseBinding) binding).vpContainer);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layoutTopSearch:
                LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        // A fresh login and an already logged-in user both reach onLoggedIn, so
                        // either way the favorites screen opens; cancelling does nothing.
                        onLoggedIn();
                    }

                    @Override
                    public void onLoggedIn() {
                        MyFavoriteActivity.start(getContext());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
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
