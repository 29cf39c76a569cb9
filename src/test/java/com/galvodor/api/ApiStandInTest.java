/*
 * Checks the app's HTTP clients end to end against the local API server that ServerTest starts
 * once per class, so data changed by one test, such as favourites, stays on the server for later
 * tests in the class. Each test goes through the call helper, which hands a subscriber to a
 * component API method and turns the callback into a Result while the main looper runs. Tests
 * start logged out, because ServerTest clears the account token before each one; those that need a
 * user go through the private login helper first.
 */
package com.galvodor.api;

import android.os.Looper;

import com.galvodor.App;
import com.galvodor.AppComponent;
import com.galvodor.ServerTest;
import com.galvodor.model.bean.ApkUpdateObject;
import com.galvodor.model.bean.CarouselList;
import com.galvodor.model.bean.CategoryList;
import com.galvodor.model.bean.FavoriteList;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.model.bean.FurnitureInfoObject;
import com.galvodor.model.bean.FurnitureList;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.model.bean.GoodsInfoObject;
import com.galvodor.model.bean.GoodsList;
import com.galvodor.model.bean.HomeIndex;
import com.galvodor.model.bean.PicObject;
import com.galvodor.model.bean.TopicInfo;
import com.galvodor.model.bean.TopicInfoObject;
import com.galvodor.model.bean.TopicList;
import com.galvodor.model.bean.UserInfo;
import com.galvodor.model.bean.UserInfoObject;
import com.galvodor.model.bean.WordList;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.login.AccountToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Function;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The API calls as the screens make them (ShopApi, UserApi, ApkUpdateApi of the App component), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiStandInTest extends ServerTest {
    private App app;
    private AppComponent component;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        component = app.getAppComponent();
    }

    @Test
    public void homeAndCarousels() {
        HomeIndex home = call(HomeIndex.class, component.getShopApi()::getHomeIndex).data;
        assertEquals(30, home.getGoods_list().size());
        assertTrue(home.getTab_list().size() > 0 && home.getFurniture_list().get(0).getFurniture_list().size() > 0);
        assertNotNull(home.getTopic_pos_1().getChild_list());
        assertEquals(1, call(CarouselList.class, s -> component.getShopApi().getCarouselList(4, s)).data.getCarousel_list().size());
    }

    @Test
    public void catalogueListsFilterSortAndPage() {
        int cateId = call(CategoryList.class, s -> component.getShopApi().getCategoryList(0, s)).data.getCate_list().get(0).getCate_id();
        // Every furniture row on page 1 of a category's list must belong to that category; the
        // other filters are passed as null.
        for (FurnitureInfo item : call(FurnitureList.class, s -> component.getShopApi().getFurnitureList(cateId, null, null, null, 1, s)).data.getContent_list()) {
            assertEquals(cateId, (int) item.getCate_id());
        }
        // With 4 in the third slot the first row must have at least as many favourites as the
        // second; page 1 holds 30 rows out of more than 30 in total, so a next page exists.
        GoodsList popular = call(GoodsList.class, s -> component.getShopApi().getGoodsList(null, null, 4, null, 1, s)).data;
        assertEquals(30, popular.getContent_list().size());
        assertTrue(popular.getPagination().getTotal_count() > 30);
        assertTrue(popular.getContent_list().get(0).getFavorite_num() >= popular.getContent_list().get(1).getFavorite_num());
        String word = call(WordList.class, component.getShopApi()::getWordList).data.getWord_list().get(0);
        // A search for the first suggested word must match title, description or shop name; the
        // three are joined into one string before the contains check.
        for (GoodsInfo item : call(GoodsList.class, s -> component.getShopApi().getGoodsList(null, null, null, word, 1, s)).data.getContent_list()) {
            assertTrue((item.getTitle() + item.getDescription() + item.getShop_name()).contains(word));
        }
    }

    @Test
    public void details() {
        // Goods content ids come back as strings while furniture ids are integers, hence the two
        // kinds of comparison.
        assertEquals("1", call(GoodsInfoObject.class, s -> component.getShopApi().getGoodsInfo(1, s)).data.getContent_info().getContent_id());
        assertEquals(2, (int) call(FurnitureInfoObject.class, s -> component.getShopApi().getFurnitureInfo(2, s)).data.getContent_info().getContent_id());
        TopicInfo topic = call(TopicList.class, s -> component.getShopApi().getTopicList(1, s)).data.getList().get(0);
        // The topic id arrives as a string and is turned into an Integer for getTopicInfo; the
        // detail's title must equal the list entry's.
        assertEquals(topic.getTitle(), call(TopicInfoObject.class, s -> component.getShopApi().getTopicInfo(Integer.valueOf(topic.getTopic_id()), s)).data.getInfo().getTitle());
    }

    @Test
    public void loginUploadAndProfileEdit() throws Exception {
        // login returns the auth token, which uploadPic and updateUserInfo take as an explicit
        // argument.
        String token = login("13800138000");
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The upload answers a picture id as a string; the profile update takes it as an Integer,
        // and the new avatar URL must end with /pic/ and that id.
        String picId = call(PicObject.class, s -> component.getUserApi().uploadPic(token, file, s)).data.getUp_info().getPic_id();
        UserInfo user = call(UserInfoObject.class, s -> component.getUserApi().updateUserInfo(token, Integer.valueOf(picId), "新昵称", "2", "1991-02-03", "签名", s)).data.getUser_info();
        assertEquals("新昵称", user.getNickname());
        assertTrue(user.getAvatar().endsWith("/pic/" + picId));
    }

    @Test
    public void register() {
        // Code stays 0 when onSuccess runs, since only onFailure sets it; the SMS type is 2 here
        // while the login paths use 1, and the code is read back under the same type.
        assertEquals(0, call(Void.class, s -> component.getUserApi().sendSms("13900000002", 2, s)).code);
        String code = server.store().smsCode("13900000002", 2);
        UserInfoObject user = call(UserInfoObject.class, s -> component.getUserApi().register("13900000002", code, "新用户", s)).data;
        assertTrue(Integer.parseInt(user.getUser_info().getUid()) > 0);
    }

    @Test
    public void favouritesAndCollections() {
        // The ShopApi calls below take no token, so their success rests on the account this login
        // stores; without it they are refused, as actionsThatNeedLoginAreRefusedWithoutToken
        // shows.
        login("13800138000");
        assertEquals(0, call(Void.class, s -> component.getShopApi().toggleTypedFavorite(40, 1, s)).code);
        assertEquals("40", call(FavoriteList.class, s -> component.getShopApi().getFavoriteList(null, 1, s)).data.getFavorite_list().get(0).getContent_id());
        assertEquals(1, (int) call(GoodsInfoObject.class, s -> component.getShopApi().getGoodsInfo(40, s)).data.getContent_info().getIs_favorite());
        // Furniture uses toggleFavorite and reports is_collect, while goods use
        // toggleTypedFavorite and report is_favorite.
        call(Void.class, s -> component.getShopApi().toggleFavorite(9, 1, s));
        assertEquals(1, (int) call(FurnitureInfoObject.class, s -> component.getShopApi().getFurnitureInfo(9, s)).data.getContent_info().getIs_collect());
        call(Void.class, s -> component.getShopApi().setTopicCollect(20, 1, s));
        assertEquals("20", call(TopicList.class, s -> component.getShopApi().getTopicCollectList(1, s)).data.getList().get(0).getTopic_id());
        call(Void.class, s -> component.getShopApi().setTopicCollect(20, 0, s));
        assertEquals(0, (int) call(TopicInfoObject.class, s -> component.getShopApi().getTopicInfo(20, s)).data.getInfo().getIs_collect());
    }

    @Test
    public void clientInfo() {
        assertNotNull(call(ApkUpdateObject.class, component.getApkUpdateApi()::getApkUpdate).data.getClient_info());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        call(Void.class, s -> component.getUserApi().sendSms("13800138000", 1, s));
        // A code is sent first, so the refusal comes from the mismatch with it rather than from no
        // code having been sent.
        Result<UserInfoObject> result = call(UserInfoObject.class, s -> component.getUserApi().login("13800138000", "000000x", s));
        assertNotEquals(0, result.code);
        assertEquals("验证码错误", result.message);
    }

    @Test
    public void actionsThatNeedLoginAreRefusedWithoutToken() {
        // No login happens here and ServerTest's @Before clears the token, so the request goes out
        // without one.
        Result<Void> result = call(Void.class, s -> component.getShopApi().toggleTypedFavorite(1, 1, s));
        assertNotEquals(0, result.code);
        assertEquals("请先登录", result.message);
    }

    @Test
    public void pagesPastTheEndAreEmpty() {
        // Page 100 lies past the end: the list is empty while total_count still reports the rows.
        GoodsList goods = call(GoodsList.class, s -> component.getShopApi().getGoodsList(null, null, null, null, 100, s)).data;
        assertTrue(goods.getContent_list().isEmpty() && goods.getPagination().getTotal_count() > 0);
        assertTrue(call(TopicList.class, s -> component.getShopApi().getTopicList(100, s)).data.getList().isEmpty());
    }

    /** Logs in by SMS code as the login screen does, and keeps the account; answers the token. */
    private String login(String mobile) {
        // Mirrors ServerTest.login but goes through call, and also returns the token; the account
        // built from the login answer is kept so later calls run as this user.
        call(Void.class, s -> component.getUserApi().sendSms(mobile, 1, s));
        UserInfo user = call(UserInfoObject.class, s -> component.getUserApi().login(mobile, server.store().smsCode(mobile, 1), s)).data.getUser_info();
        AccountManager.getInstance().login(app, AccountToken.fromUserInfo(user));
        return user.getAuth_token();
    }

    /**
     * done marks that a callback ran; code and message are set only by onFailure and data only by
     * onSuccess, so a success leaves code at 0 and message null.
     */
    static class Result<T> {
        boolean done;
        int code;
        String message;
        T data;
    }

    /** Makes the call (type names what it answers) and runs the main looper until the answer arrives. */
    private static <T> Result<T> call(Class<T> type, Function<ResponseSubscriber<T>, Subscription> request) {
        Result<T> result = new Result<>();
        request.apply(new ResponseSubscriber<T>() {
            @Override
            public void onSuccess(T t) {
                result.data = t;
                result.done = true;
            }

            @Override
            public void onFailure(int ret, String msg) {
                result.code = ret;
                result.message = msg;
                result.done = true;
            }
        });
        // Polls for up to ten seconds of wall time, idling the main looper so posted callbacks run
        // and yielding to the network threads; unlike ServerTest.until, the loop itself stops at
        // the deadline and the assertion after it reports the miss.
        for (long end = System.currentTimeMillis() + 10000; !result.done && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no answer", result.done);
        return result;
    }
}
