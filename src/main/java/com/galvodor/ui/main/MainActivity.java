/*
 * Hosts the app's four-tab main screen: a ViewPager fed by an inner FragmentStatePagerAdapter, and
 * a tab strip that reads titles, icons, weights, layout rules, margins and dots from that same
 * adapter. initViews binds the presenter, sets up permissions and analytics, and then attaches the
 * adapter and the strip in that order. The four tab fragments are created on first request and
 * kept in activity fields, so getItem returns the same instance for a position. The activity also
 * exits on a second back press within two seconds, opens the AR detail screen on a FurnitureHolder
 * event, and starts model selection from the AR create button.
 */
package com.galvodor.ui.main;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvodor.R;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.MainBinding;
import com.galvodor.event.FurnitureHolder;
import com.galvodor.rxdownload.DownloadHelper;
import com.galvodor.ui.ardetail.ArDetailActivity;
import com.galvodor.ui.ardetail.ArDetailItem;
import com.galvodor.ui.homepage.HomePageFragment;
import com.galvodor.ui.mine.MineFragment;
import com.galvodor.ui.modellib.ModellibFragment;
import com.galvodor.ui.modelsel.ModelSelActivity;
import com.galvodor.ui.shop.ShopFragment;
import com.galvodor.ui.view.tabstrip.AdvancedPagerSlidingTabStrip;
import com.galvodor.ui.view.tabstrip.TabMargins;
import com.galvodor.util.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主 activity
 */
public class MainActivity extends MVPActivity<MainPresenter, MainBinding> implements ViewPager.OnPageChangeListener, MainContract.MainView {

    private RxPermissions rxPermissions;
    /**
     * Number of tabs. Every adapter method checks its index against it, so positions 0 to 3 are
     * valid and any other index gets the fallback value.
     */
    private int tabCount = 4;
    /**
     * Cached tab fragments; getItem fills each one on its first request and reuses it after that.
     */
    private HomePageFragment homePageFragment = null;
    private ModellibFragment modellibFragment = null;
    private ShopFragment shopFragment = null;
    private MineFragment mineFragment = null;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt. It starts at 0, so
     * the first press always shows the prompt.
     */
    private long lastBackPressTime = 0;

    /**
     * Scroll-state, scroll and selection callbacks from the tab strip are accepted but do nothing.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    protected MainPresenter createPresenter() {
        // The presenter comes from the app's dependency component instead of being constructed
        // here.
        return appComponent.getPresenterComponent().createMain();
    }

    @Override
    protected void initViews() {
        binding.setPresenter(presenter);
        // The instance is kept in a field for later use.
        rxPermissions = RxPermissions.getInstance(this);
        rxPermissions.setLogging(true);
        // UMENG
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // A limit equal to the tab count keeps all four pages alive on both sides of the current
        // page, so switching tabs does not destroy and recreate the fragments.
        binding.viewPager.setOffscreenPageLimit(tabCount);
        // This adapter is also the strip's icon, layout and tip provider, so it is set on the
        // pager before the strip is attached.
        FragmentAdapter pageAdapter = new FragmentAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pageAdapter);
        pageAdapter.notifyDataSetChanged();
        binding.tabStrip.setViewPager(binding.viewPager);
        // Page changes are observed through the strip, which was bound to the pager on the line
        // above.
        binding.tabStrip.setOnPageChangeListener(this);
        DownloadHelper.init(this, true, true);
    }

    /**
     * Supplies both the pager's fragments and the strip's look for each tab; every method switches
     * on the same four positions.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter implements AdvancedPagerSlidingTabStrip.IconProvider,
            AdvancedPagerSlidingTabStrip.LayoutProvider, AdvancedPagerSlidingTabStrip.TipProvider {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the cached fragment for the position and creates it only once; an index
            // outside 0 to tabCount-1 returns null.
            if (i >= 0 && i < tabCount)
                switch (i) {
                    case 0:
                        if (homePageFragment == null)
                            homePageFragment = new HomePageFragment();
                        return homePageFragment;
                    case 1:
                        if (modellibFragment == null)
                            modellibFragment = new ModellibFragment();
                        return modellibFragment;
                    case 2:
                        if (shopFragment == null)
                            shopFragment = new ShopFragment();
                        return shopFragment;
                    case 3:
                        if (mineFragment == null)
                            mineFragment = new MineFragment();
                        return mineFragment;
                }
            return null;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            if (i >= 0 && i < tabCount)
                switch (i) {
                    case 0:
                        return getString(R.string.tap_main_homepage);
                    case 1:
                        return getString(R.string.tap_main_modellib);
                    case 2:
                        return getString(R.string.tap_main_shop);
                    case 3:
                        return getString(R.string.tap_main_mine);
                }
            return null;
        }

        /**
         * Unselected icon resource for each tab, or 0 for an out-of-range position. It is boxed as
         * an Integer because getPageIcon hands it out as an Object.
         */
        public Integer getNormalIcon(int i) {
            if (i >= 0 && i < tabCount)
                switch (i) {
                    case 0:
                        return R.mipmap.ic_main_homepage_n;
                    case 1:
                        return R.mipmap.ic_main_modellib_n;
                    case 2:
                        return R.mipmap.ic_main_shop_n;
                    case 3:
                        return R.mipmap.ic_main_mine_n;
                }
            return 0;
        }

        /**
         * Selected-state counterpart of getNormalIcon, with the same fallback of 0.
         */
        public Integer getSelectedIcon(int i) {
            if (i >= 0 && i < tabCount)
                switch (i) {
                    case 0:
                        return R.mipmap.ic_main_homepage_f;
                    case 1:
                        return R.mipmap.ic_main_modellib_f;
                    case 2:
                        return R.mipmap.ic_main_shop_f;
                    case 3:
                        return R.mipmap.ic_main_mine_f;
                }
            return 0;
        }

        /**
         * No tab gets custom icon bounds or a dot drawable.
         */
        @Override
        public Rect getIconBounds(int index) {
            return null;
        }

        @Override
        public float getPageWeight(int index) {
            // The two outer tabs get weight 0.92 against 1 for the two inner tabs, which narrows
            // the ends; an invalid index gets 1.
            if (index >= 0 && index < tabCount)
                switch (index) {
                    case 0:
                        return 0.92f;
                    case 1:
                        return 1f;
                    case 2:
                        return 1f;
                    case 3:
                        return 0.92f;
                }
            return 1f;
        }

        @Override
        public Drawable getDotDrawable(int index) {
            return null;
        }

        @Override
        public int[] getPageRules(int index) {
            // Tabs 0 and 1 align to the left and bottom of the parent, and tabs 2 and 3 to the
            // right and bottom; an empty array applies no rules.
            if (index >= 0 && index < tabCount)
                switch (index) {
                    case 0:
                        return new int[]{RelativeLayout.ALIGN_PARENT_LEFT,
                                RelativeLayout.ALIGN_PARENT_BOTTOM};
                    case 1:
                        return new int[]{RelativeLayout.ALIGN_PARENT_LEFT,
                                RelativeLayout.ALIGN_PARENT_BOTTOM};
                    case 2:
                        return new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,
                                RelativeLayout.ALIGN_PARENT_BOTTOM};
                    case 3:
                        return new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,
                                RelativeLayout.ALIGN_PARENT_BOTTOM};
                }
            return new int[]{};
        }

        @Override
        public TabMargins getPageMargins(int index) {
            // Only the outer tabs get margins, both from the same dimension: tab 0 puts it in the
            // first slot and tab 3 in the third, so the two mirror each other. The middle tabs and
            // invalid indices get null.
            if (index >= 0 && index < tabCount)
                switch (index) {
                    case 0:
                        return new TabMargins(getResources().getDimensionPixelSize(R.dimen.home_bar_icon_margins), 0, 0, 0);
                    case 1:
                        return null;
                    case 2:
                        return null;
                    case 3:
                        return new TabMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.home_bar_icon_margins), 0);
                }
            return null;

        }

        @Override
        public int[] getDotRules(int index) {
            // Dot rules follow the page rules: the first two tabs align left and the last two
            // align right.
            if (index >= 0 && index < tabCount)
                switch (index) {
                    case 0:
                        return new int[]{RelativeLayout.ALIGN_PARENT_LEFT};
                    case 1:
                        return new int[]{RelativeLayout.ALIGN_PARENT_LEFT};
                    case 2:
                        return new int[]{RelativeLayout.ALIGN_PARENT_RIGHT};
                    case 3:
                        return new int[]{RelativeLayout.ALIGN_PARENT_RIGHT};
                }
            return new int[]{};
        }

        @Override
        public TabMargins getDotMargins(int index) {
            // Only tab 0 has a dot margin, four times the psts_dot_m_right dimension in the first
            // slot; every other index gets null.
            if (index >= 0 && index < tabCount)
                switch (index) {
                    case 0:
                        return new TabMargins(getResources().getDimensionPixelSize(R.dimen.psts_dot_m_right) * 4, 0, 0, 0);
                }
            return null;
        }

        @Override
        public Object getPageSelectedIcon(int position) {
            // The strip asks for icons through these Object-typed hooks, which forward to the
            // typed getters.
            return getSelectedIcon(position);
        }

        @Override
        public Object getPageIcon(int position) {
            return getNormalIcon(position);
        }

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void onBackPressed() {
        // Two-second window. With the field at 0, a press at 10000 ms differs by 10000, so it
        // shows the prompt and stores 10000. A press at 11500 then differs by 1500 and finishes. A
        // gap of exactly 2000 also finishes, because the test is strictly greater than.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            ToastUtils.showToastText(this, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Runs on the main thread, so it can start an activity directly; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(FurnitureHolder event) {
        if (event != null) {
            ArDetailActivity.start(this, ArDetailItem.fromFurniture(event.getFurnitureInfo()));
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Only btnArCreate is handled here, and it opens
        // model selection through startForPurchase.
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.btnArCreate:
                ModelSelActivity.startForPurchase(this);
                break;
        }
    }
}
