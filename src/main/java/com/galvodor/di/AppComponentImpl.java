/*
 * Implements the presenter factory by calling each presenter's no-argument constructor. The class
 * holds no fields, so one instance can be shared freely. Every call returns a brand-new presenter:
 * calling createLogin twice yields two separate LoginPresenter objects with no shared state. No
 * dependency is passed to any constructor here.
 */
package com.galvodor.di;

import com.galvodor.ui.arcreate.ArCreatePresenterImpl;
import com.galvodor.ui.ardetail.ArDetailPresenter;
import com.galvodor.ui.furnituredetail.FurnitureDetailPresenter;
import com.galvodor.ui.goodsdetail.GoodsDetailPresenter;
import com.galvodor.ui.goodslist.GoodsListPresenter;
import com.galvodor.ui.goodssamelist.GoodsSameListPresenter;
import com.galvodor.ui.history.HistoryPresenter;
import com.galvodor.ui.homepage.HomePresenter;
import com.galvodor.ui.loading.LoadingPresenter;
import com.galvodor.ui.login.LoginPresenter;
import com.galvodor.ui.main.MainPresenter;
import com.galvodor.ui.mine.MinePresenter;
import com.galvodor.ui.modellib.ModellibPresenterImpl;
import com.galvodor.ui.modellist.ModellistPresenterImpl;
import com.galvodor.ui.modelsel.ModelSelPresenter;
import com.galvodor.ui.mycollection.MyCollectionPresenter;
import com.galvodor.ui.mycollection.TopicCollectionPresenter;
import com.galvodor.ui.register.RegisterPresenter;
import com.galvodor.ui.search.FurnitureSearchPresenter;
import com.galvodor.ui.search.GoodsSearchPresenter;
import com.galvodor.ui.search.SearchPresenter;
import com.galvodor.ui.search.SearchResultPresenter;
import com.galvodor.ui.shop.ShopCartPresenter;
import com.galvodor.ui.shop.ShopPresenter;
import com.galvodor.ui.topicdetail.TopicDetailPresenter;
import com.galvodor.ui.topiclist.TopicListPresenter;
import com.galvodor.ui.useredit.UserEditPresenter;

/**
 * AppModule.provideComponent builds a new one of these on every call. Since the class is
 * stateless, holding several instances behaves the same as holding one.
 */
public class AppComponentImpl implements AppComponent {

    @Override
    public LoadingPresenter createLoading() {
        return new LoadingPresenter();
    }

    @Override
    public MainPresenter createMain() {
        return new MainPresenter();
    }

    @Override
    public HomePresenter createHomepage() {
        return new HomePresenter();
    }

    @Override
    public ModellibPresenterImpl createModelLib() {
        // Returns the concrete ModellibPresenterImpl to match the type the interface declares. The
        // model list and AR create methods do the same.
        return new ModellibPresenterImpl();
    }

    @Override
    public ShopPresenter createShop() {
        return new ShopPresenter();
    }

    @Override
    public ShopCartPresenter createShopCart() {
        return new ShopCartPresenter();
    }

    @Override
    public MinePresenter createMine() {
        return new MinePresenter();
    }

    @Override
    public LoginPresenter createLogin() {
        return new LoginPresenter();
    }

    @Override
    public RegisterPresenter createRegister() {
        return new RegisterPresenter();
    }

    @Override
    public UserEditPresenter createUserEdit() {
        return new UserEditPresenter();
    }

    @Override
    public SearchPresenter createSearch() {
        return new SearchPresenter();
    }

    @Override
    public GoodsDetailPresenter createGoodsDetail() {
        return new GoodsDetailPresenter();
    }

    @Override
    public FurnitureDetailPresenter createFurnitureDetail() {
        return new FurnitureDetailPresenter();
    }

    @Override
    public TopicDetailPresenter createTopicDetail() {
        return new TopicDetailPresenter();
    }

    @Override
    public MyCollectionPresenter createMyCollection() {
        return new MyCollectionPresenter();
    }

    @Override
    public com.galvodor.ui.myfavorite.MyFavoritePresenter createMyFavorite() {
        // Fully qualified because the myfavorite package is not imported. The return type must
        // match the interface declaration exactly.
        return new com.galvodor.ui.myfavorite.MyFavoritePresenter();
    }

    @Override
    public HistoryPresenter createHistory() {
        return new HistoryPresenter();
    }

    @Override
    public com.galvodor.ui.mycollection.GoodsFavoritePresenter createGoodsFavorite() {
        // GoodsFavoritePresenter lives in the mycollection package next to MyCollectionPresenter
        // and TopicCollectionPresenter, but it is not imported, hence the full name.
        return new com.galvodor.ui.mycollection.GoodsFavoritePresenter();
    }

    @Override
    public TopicCollectionPresenter createTopicCollection() {
        return new TopicCollectionPresenter();
    }

    @Override
    public TopicListPresenter createTopicList() {
        return new TopicListPresenter();
    }

    @Override
    public GoodsListPresenter createGoodsList() {
        return new GoodsListPresenter();
    }

    @Override
    public ModellistPresenterImpl createModelList() {
        return new ModellistPresenterImpl();
    }

    @Override
    public GoodsSameListPresenter createGoodsSameList() {
        return new GoodsSameListPresenter();
    }

    @Override
    public ArCreatePresenterImpl createArCreate() {
        return new ArCreatePresenterImpl();
    }

    @Override
    public ArDetailPresenter createArDetail() {
        return new ArDetailPresenter();
    }

    @Override
    public ModelSelPresenter createModelSel() {
        return new ModelSelPresenter();
    }

    @Override
    public GoodsSearchPresenter createGoodsSearch() {
        // Goods and furniture searches get separate presenters from the ui.search package,
        // alongside the general search and result presenters. Each one is created independently.
        return new GoodsSearchPresenter();
    }

    @Override
    public FurnitureSearchPresenter createFurnitureSearch() {
        return new FurnitureSearchPresenter();
    }

    @Override
    public SearchResultPresenter createSearchResult() {
        // As with every method here, nothing is cached, so a search result screen opened twice
        // gets two presenters.
        return new SearchResultPresenter();
    }
}
