/*
 * Runs the search screen. It shows history and hot-word labels, a search field, and one of two
 * result areas, chosen by the "search_type" extra. The presenter drives the screen through the
 * view methods: it sets the keyword, switches the label and result areas, and calls
 * showSearchResult. In type 0 that call forwards the keyword to the three tab fragments. In type 1
 * it hands the keyword to a single two-column furniture list and refreshes it. A click in that
 * list either opens furniture detail or, in picker mode, posts an event and closes the screen.
 */
package com.galvodor.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.SearchActivityBinding;
import com.galvodor.event.ArDetailItemHolder;
import com.galvodor.event.FurnitureHolder;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.model.bean.history.SearchTagHistory;
import com.galvodor.ui.ardetail.ArDetailItem;
import com.galvodor.ui.furnituredetail.FurnitureDetailActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;
import com.galvodor.util.EventBusUtils;
import com.galvodor.util.StringUtils;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */
public class SearchActivity extends MVPActivity implements BaseQuickAdapter.OnItemClickListener, SearchContract.SearchPageView {

    private SearchAdapter adapter;
    /**
     * Read from the "search_type" extra, default 0. start leaves it 0, while startModelSearch and
     * startWithTargetType set 1. It decides both which result layout setResultVisible shows and
     * where showSearchResult sends the keyword.
     */
    private int searchType;//搜索模式 0：首页 1：Ar模板列表
    /**
     * Read from the "target_type" extra; 0 opens furniture detail on item click, any other value
     * posts the item as an event (a FurnitureHolder for 2, else an ArDetailItemHolder) and closes
     * this screen.
     */
    private int targetType;//跳转模式 0：商品详情 1：Ar模板详情
    /**
     * Drives paging for the single-list mode and is built in initAdapter; showSearchResult skips
     * the refresh while it or the adapter is still null.
     */
    private RefreshHelper refreshHelper;
    /**
     * Titles are looked up by the same position as fragments in TabPagerAdapter.getPageTitle, so
     * both arrays must keep three entries in the same order.
     */
    private final String[] tabTitles = new String[]{"综合", "AR模型", "好物"};
    /**
     * Holds the three tab pages in tab order. initTabs may swap entries for restored instances,
     * and showSearchResult sends keywords to whatever the list holds at that time.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;


    /**
     * Opens the tabbed search; with no extras, both searchType and targetType stay 0.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }

    /**
     * Opens the single furniture-list mode; targetType stays 0, so a tapped item opens furniture
     * detail.
     */
    public static void startModelSearch(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("search_type", 1);
        context.startActivity(starter);
    }

    /**
     * Opens the single list as a picker. Any targetType other than 0 makes item clicks post an
     * event and close this screen instead of opening detail.
     */
    public static void startWithTargetType(Context context, int targetType) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("search_type", 1);
        starter.putExtra("target_type", targetType);
        context.startActivity(starter);
    }

    @Override
    protected void beforeCreate() {
        super.beforeCreate();
        // Missing extras read as 0, which means tabbed search with clicks going to furniture
        // detail.
        searchType = getIntent().getIntExtra("search_type", 0);
        targetType = getIntent().getIntExtra("target_type", 0);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The rest of the class casts presenter to SearchPresenter, which holds because
        // buildPresenter returns that type.
        return buildPresenter();
    }

    protected SearchPresenter buildPresenter() {
        return appComponent.getPresenterComponent().createSearch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Binds the presenter as view model, asks it for history and hot words, wires both label lists
     * and the search field, then builds the tabs and the list adapter.
     */
    @Override
    protected void initViews() {
        ((SearchActivityBinding) binding).setViewModel((SearchPresenter) presenter);
        ((SearchPresenter) presenter).loadHistory();
        ((SearchPresenter) presenter).loadHotWords();
        ((SearchActivityBinding) binding).labelsHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            // These labels were set from SearchTagHistory items in showHistory, so data is cast
            // back and its trimmed name becomes the keyword.
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                ((SearchPresenter) presenter).search(StringUtils.trimOrEmpty(((SearchTagHistory) data).getName()));
                hideInputMethod(label);
            }

        });
        ((SearchActivityBinding) binding).labelsHot.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            // Hot labels were set from plain strings in showHotWords, so data is only converted to
            // a string.
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                ((SearchPresenter) presenter).search(StringUtils.toSafeString(data));
                hideInputMethod(label);
            }

        });
        ((SearchActivityBinding) binding).searchView.setSearchTextChangeListener(this::handleSearchText);
        ((SearchActivityBinding) binding).searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Some keyboards send no IME action, so a raw Enter key event also triggers the
                // search; event is null for pure IME actions. Enter comes as a down and an up, and
                // only the down searches.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        ((SearchPresenter) presenter).search(((SearchActivityBinding) binding).searchView.getSearchText());
                        hideInputMethod(v);
                    }
                    // Both the Enter down and up are consumed, so the up does not fall through to
                    // other handlers after the search has run.
                    return true;
                }
                // Other actions, such as next or done, are left to default handling.
                return false;
            }
        });
        ((SearchActivityBinding) binding).targetTypeView.setTargetType(targetType);
        // Both result areas are set up whatever searchType is; setResultVisible decides which one
        // appears.
        initTabs();
        initAdapter();


    }


    /**
     * Only an emptied field triggers a search, with an empty keyword; other edits wait for the
     * search action or a label tap. For example, deleting the last letter of "sofa" calls
     * search(""), while typing "sof" calls nothing.
     */
    private void handleSearchText(CharSequence value) {
        if (StringUtils.isEmpty(StringUtils.toSafeString(value))) {
            ((SearchPresenter) presenter).search("");
        }
    }

    private void initAdapter() {
        // Built for every searchType, though only type 1 shows layoutModelResult and passes
        // keywords to this adapter.
        refreshHelper = new RefreshHelper(this);
        adapter = new SearchAdapter(this, (SearchPresenter) presenter);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        refreshHelper.setLayoutManager(manager);
        // Clicks return to onItemClick, which branches on targetType.
        adapter.setOnItemClickListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.attachTo(((SearchActivityBinding) binding).layoutModelResult, false);
    }

    /**
     * The list is filled with new instances and patched with restored ones before the pager
     * adapter exists, so getItem returns the same instances that showSearchResult later updates.
     */
    private void initTabs() {
        fragments.add(new SearchIndexFragment());
        fragments.add(new SearchModelFragment());
        fragments.add(new SearchGoodsFragment());
        // After a rotation the fragment manager brings back the tabs the pager made, and the pager
        // shows those again, so they are the ones the keyword must reach.
        for (int i = 0; i < fragments.size(); i++) {
            // The tag follows the name FragmentPagerAdapter gives its fragments: the container id
            // plus the item id, which defaults to the position.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + ((SearchActivityBinding) binding).viewPager.getId() + ":" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        ((SearchActivityBinding) binding).viewPager.setAdapter(pagerAdapter);
        ((SearchActivityBinding) binding).tabLayout.setViewPager(((SearchActivityBinding) binding).viewPager);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(ArDetailItemHolder holder) {
        // The screen closes only in picker mode 1 when an ArDetailItemHolder arrives on the main
        // thread; a null event or any other target type is ignored.
        if (holder != null && SearchActivity.this.targetType == 1) {
            SearchActivity.this.finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Items come from the single-list adapter, so this handles clicks only in type 1; the tab
        // fragments handle their own clicks.
        FurnitureInfo info = adapter.getItem(position);
        if (targetType == 0) {
            if (info != null) {
                FurnitureDetailActivity.start(this, info.getContent_id() + "");
            }
        } else if (info != null) {
            // The event is posted before finish so subscribers receive the pick while this screen
            // still exists. The purchase flow (targetType 2) takes the furniture itself, as the
            // model picker posts it.
            if (targetType == 2) {
                EventBusUtils.postEvent(FurnitureHolder.of(info));
            } else {
                EventBusUtils.postEvent(ArDetailItemHolder.of(ArDetailItem.fromFurniture(info)));
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // After super.onClick, the cancel area hides the keyboard before closing, and the clear
        // button empties history through the presenter.
        switch (v.getId()) {
            case R.id.layoutTopCancel:
                hideInputMethod(v);
                finish();
                break;
            case R.id.tvClear:
                clearHistory();
                break;
            default:
        }

    }

    /**
     * Only forwards to the presenter; the history labels are not touched here.
     */
    private void clearHistory() {
        ((SearchPresenter) presenter).clearHistory();
    }

    @Override
    public void showSearchKeyword(String keyword) {
        ((SearchActivityBinding) binding).searchView.setSearchText(StringUtils.trimOrEmpty(keyword));
    }

    @Override
    public void showHistory(List<SearchTagHistory> tagHistoryList) {
        // A null list leaves the current labels in place. Each label shows its trimmed name and
        // keeps the SearchTagHistory as data for the click listener.
        if (tagHistoryList != null) {
            ((SearchActivityBinding) binding).labelsHistory.setLabels(tagHistoryList, (label, position, history) -> StringUtils.trimOrEmpty(history.getName()));
        }

    }

    @Override
    public void showHotWords(List<String> words) {
        // A null list leaves the current hot-word labels unchanged.
        if (words != null) {
           ((SearchActivityBinding) binding).labelsHot.setLabels(words);
        }
    }

    /**
     * Title, labels and clear button always change visibility together; GONE frees their space.
     */
    @Override
    public void setHistoryVisible(boolean visible) {
       ((SearchActivityBinding) binding).historyTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        ((SearchActivityBinding) binding).labelsHistory.setVisibility(visible ? View.VISIBLE : View.GONE);
        ((SearchActivityBinding) binding).historyClear.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Title and labels are switched together.
     */
    @Override
    public void setHotWordsVisible(boolean visible) {
        ((SearchActivityBinding) binding).hotTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        ((SearchActivityBinding) binding).labelsHot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * @param visible 是否显示搜索结果
     */
    @Override
    public void setResultVisible(boolean visible) {

        ((SearchActivityBinding) binding).scrollTags.setVisibility(visible?View.GONE:View.VISIBLE);
        // The tag area shows exactly when results are hidden. Only the layout matching searchType
        // can appear: in type 0 the model list stays gone and the tabs follow visible, and in type
        // 1 it is the reverse.
        if (searchType == 0) {
            ((SearchActivityBinding) binding).layoutModelResult.setVisibility(View.GONE);
            ((SearchActivityBinding) binding).layoutTabResult.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            ((SearchActivityBinding) binding).layoutTabResult.setVisibility(View.GONE);
            ((SearchActivityBinding) binding).layoutModelResult.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showSearchResult(String keyword) {
        // In type 0 the keyword reaches every tab that implements SearchKeywordListener, whether
        // or not its views exist yet; in type 1 the list adapter gets it and refreshes.
        if (searchType == 0) {
            for (Fragment f : fragments) {
                if (f instanceof SearchKeywordListener) {
                    ((SearchKeywordListener) f).onKeywordChanged(keyword);
                }
            }
        } else {
            // Skipped until initAdapter has run.
            if (adapter != null && refreshHelper != null) {
                adapter.setKeyword(keyword);
                refreshHelper.refresh(true);
            }
        }
    }

    /**
     * Pages come straight from the fragments list, so count, titles and items all follow its
     * order.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Three after initTabs; this must not exceed the length of tabTitles, or getPageTitle
            // throws.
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
