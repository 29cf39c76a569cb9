/*
 * Declares one factory method per UI presenter, 29 in all, so screens ask a single component for
 * their presenter instead of constructing it themselves. Each method takes no arguments and
 * returns the presenter type for one screen. AppComponentImpl supplies these methods, and
 * AppModule hands that implementation out as the AppComponent.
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
 * Callers depend only on this interface, so a different implementation can be put in through
 * AppModule without touching the screens. Whether a call returns a new presenter or a shared one
 * is left to the implementation.
 */
public interface AppComponent {

    LoadingPresenter createLoading();

    MainPresenter createMain();

    HomePresenter createHomepage();

    /**
     * Three methods return concrete Impl classes: this one and the ones for the model list and AR
     * creation. Callers of these receive the concrete type rather than an interface.
     */
    ModellibPresenterImpl createModelLib();

    ShopPresenter createShop();

    ShopCartPresenter createShopCart();

    MinePresenter createMine();

    LoginPresenter createLogin();

    RegisterPresenter createRegister();

    UserEditPresenter createUserEdit();

    SearchPresenter createSearch();

    GoodsDetailPresenter createGoodsDetail();

    FurnitureDetailPresenter createFurnitureDetail();

    TopicDetailPresenter createTopicDetail();

    MyCollectionPresenter createMyCollection();

    /**
     * Written with its full package name because it is not imported. It comes from the myfavorite
     * package, while the goods favorite presenter below comes from mycollection.
     */
    com.galvodor.ui.myfavorite.MyFavoritePresenter createMyFavorite();

    HistoryPresenter createHistory();

    com.galvodor.ui.mycollection.GoodsFavoritePresenter createGoodsFavorite();

    TopicCollectionPresenter createTopicCollection();

    TopicListPresenter createTopicList();

    GoodsListPresenter createGoodsList();

    ModellistPresenterImpl createModelList();

    GoodsSameListPresenter createGoodsSameList();

    ArCreatePresenterImpl createArCreate();

    ArDetailPresenter createArDetail();

    ModelSelPresenter createModelSel();

    GoodsSearchPresenter createGoodsSearch();

    FurnitureSearchPresenter createFurnitureSearch();

    SearchResultPresenter createSearchResult();
}
