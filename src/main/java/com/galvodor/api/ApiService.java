package com.galvodor.api;

import com.galvodor.model.response.ApkUpdateResponse;
import com.galvodor.model.response.CarouselListResponse;
import com.galvodor.model.response.CategoryListResponse;
import com.galvodor.model.response.DefaultResponse;
import com.galvodor.model.response.FavoriteListResponse;
import com.galvodor.model.response.FurnitureInfoResponse;
import com.galvodor.model.response.FurnitureListResponse;
import com.galvodor.model.response.GoodsInfoResponse;
import com.galvodor.model.response.GoodsListResponse;
import com.galvodor.model.response.HomeIndexResponse;
import com.galvodor.model.response.PicUpResponse;
import com.galvodor.model.response.TopicInfoResponse;
import com.galvodor.model.response.TopicListResponse;
import com.galvodor.model.response.UserInfoResponse;
import com.galvodor.model.response.WordListResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

public interface ApiService {

    @POST("v1/home/index?OriginalKey=SHOW_abc123")
    Observable<HomeIndexResponse> homeIndex();

    /**
     * 轮播图列表
     *
     * @param type 广告位类型
     */
    @FormUrlEncoded
    @POST("v1/carousel/list?OriginalKey=SHOW_abc123")
    Observable<CarouselListResponse> carouselList(@Field("id") Integer type);

    /**
     * Content calls send the item as content_id; cancelContentCollect takes the same two fields at
     * another path. Favorite calls instead send the resource as id together with relation_type.
     */
    @FormUrlEncoded
    @POST("v1/user/content-collect?OriginalKey=SHOW_abc123")
    Observable<DefaultResponse> userContentCollect(@Field("auth_token") String authToken,
                                                   @Field("content_id") Integer content_id);

    /**
     * 用户收藏
     *
     * @param authToken    用户登陆token
     * @param resource_id  资源唯一标识
     * @param relationType 收藏类型
     */
    @FormUrlEncoded
    @POST("v1/user/favorite?OriginalKey=SHOW_abc123")
    Observable<DefaultResponse> userFavorite(@Field("auth_token") String authToken, @Field("id") Integer resource_id,
                                             @Field("relation_type") Integer relationType);

    /**
     * 家具列表
     *
     * @param authToken 用户登陆token
     * @param category  分类
     * @param type      类型
     * @param order     排序
     * @param word      搜索关键词
     * @param page      页
     */
    @FormUrlEncoded
    @POST("v1/furniture/list?OriginalKey=SHOW_abc123")
    Observable<FurnitureListResponse> furnitureList(@Field("auth_token") String authToken,
                                                    @Field("cate_id") Integer category,
                                                    @Field("top_type") Integer type,
                                                    @Field("sort") Integer order,
                                                    @Field("q") String word,
                                                    @Field("page") Integer page);

    /**
     * 修改用户资料
     *
     * @param authToken token
     * @param avatarId  头像ID
     * @param nickname  昵称
     * @param sex       性别
     * @param birthday  生日
     * @param sign      个性签名
     */
    @FormUrlEncoded
    @POST("v1/user/modify-info?OriginalKey=SHOW_abc123")
    Observable<UserInfoResponse> modifyUserInfo(@Field("auth_token") String authToken,
                                                @Field("avatar_id") Integer avatarId,
                                                @Field("nickname") String nickname,
                                                @Field("sex") String sex,
                                                @Field("birthday") String birthday,
                                                @Field("sign") String sign);

    /**
     * 手机号登录
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    @FormUrlEncoded
    @POST("v1/login/mobile?OriginalKey=SHOW_abc123")
    Observable<UserInfoResponse> mobileLogin(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 收藏列表
     *
     * @param authToken 用户登陆token
     * @param type      收藏类型
     * @param page      页码
     */
    @FormUrlEncoded
    @POST("v1/user/get-favorite-list?OriginalKey=SHOW_abc123")
    Observable<FavoriteListResponse> favoriteList(@Field("auth_token") String authToken,
                                                  @Field("q") String type,
                                                  @Field("page") Integer page);

    /**
     * 注册
     *
     * @param mobile   手机号
     * @param code     验证码
     * @param nickname 昵称
     */
    @FormUrlEncoded
    @POST("v1/login/register?OriginalKey=SHOW_abc123")
    Observable<UserInfoResponse> register(@Field("mobile") String mobile,
                                          @Field("code") String code,
                                          @Field("nickname") String nickname);

    /**
     * 图片上传
     *
     * @param auth_token 用户登陆token
     */
    @Multipart
    @POST("v1/pic/up?OriginalKey=SHOW_abc123")
    Observable<PicUpResponse> uploadPic(@Part("auth_token") String auth_token,
                                        @PartMap() Map<String, RequestBody> params);

    /**
     * 获取热词列表
     */
    @POST("v1/furniture/hot-word?OriginalKey=SHOW_abc123")
    Observable<WordListResponse> hotWordList();

    /**
     * 家具详情
     *
     * @param id 家具id
     */
    @FormUrlEncoded
    @POST("v1/furniture/info?OriginalKey=SHOW_abc123")
    Observable<FurnitureInfoResponse> furnitureInfo(@Field("content_id") Integer id);

    /**
     * 内容取消收藏
     *
     * @param authToken  用户登陆token
     * @param content_id 内容ID
     */
    @FormUrlEncoded
    @POST("v1/user/content-collect-cancel?OriginalKey=SHOW_abc123")
    Observable<DefaultResponse> cancelContentCollect(@Field("auth_token") String authToken,
                                                     @Field("content_id") Integer content_id);

    /**
     * 取消收藏
     *
     * @param authToken    用户登陆token
     * @param resource_id  资源唯一标识
     * @param relationType 收藏类型
     */
    @FormUrlEncoded
    @POST("v1/user/favorite-cancel?OriginalKey=SHOW_abc123")
    Observable<DefaultResponse> cancelFavorite(@Field("auth_token") String authToken,
                                               @Field("id") Integer resource_id,
                                               @Field("relation_type") Integer relationType);

    /**
     * 套装列表
     *
     * @param authToken 用户登陆token
     * @param category  品类
     * @param type      类型
     * @param order     排序
     * @param word      搜索关键词
     * @param page      页
     */
    @FormUrlEncoded
    @POST("v1/goods/list?OriginalKey=SHOW_abc123")
    Observable<GoodsListResponse> goodsList(@Field("auth_token") String authToken,
                                            @Field("cate_id") Integer category,
                                            @Field("top_type") Integer type,
                                            @Field("sort") Integer order,
                                            @Field("q") String word,
                                            @Field("page") Integer page);

    /**
     * 话题列表
     *
     * @param page 页
     */
    @FormUrlEncoded
    @POST("v1/topic/list?OriginalKey=SHOW_abc123")
    Observable<TopicListResponse> topicList(@Field("page") Integer page);

    /**
     * Category 接口
     *
     * @param authToken  用户登陆token
     * @param follow_uid 关注人的uid
     */
    @FormUrlEncoded
    @POST("v1/category/index?OriginalKey=SHOW_abc123")
    Observable<CategoryListResponse> categoryIndex(@Field("auth_token") String authToken,
                                                   @Field("follow_uid") Integer follow_uid);

    /**
     * 话题收藏
     *
     * @param authToken 用户登陆token
     * @param topicId   话题ID
     * @param status    状态
     */
    @FormUrlEncoded
    @POST("v1/user/topic-collect?OriginalKey=SHOW_abc123")
    Observable<DefaultResponse> topicCollect(@Field("auth_token") String authToken,
                                             @Field("topic_id") Integer topicId,
                                             @Field("status") Integer status);

    /**
     * apk版本信息
     *
     * @param type 客户端ID
     */
    @FormUrlEncoded
    @POST("v1/client/info?OriginalKey=SHOW_abc123")
    Observable<ApkUpdateResponse> clientInfo(@Field("client_id") Integer type);

    /**
     * 套装详情
     *
     * @param auth_token 用户登陆token
     * @param id         id
     */
    @FormUrlEncoded
    @POST("v1/goods/info?OriginalKey=SHOW_abc123")
    Observable<GoodsInfoResponse> goodsInfo(@Field("auth_token") String auth_token,
                                            @Field("content_id") Integer id);

    /**
     * 话题详情接口
     *
     * @param auth_token 用户登陆token
     * @param id         详情id
     */
    @FormUrlEncoded
    @POST("v1/topic/info?OriginalKey=SHOW_abc123")
    Observable<TopicInfoResponse> topicInfo(@Field("auth_token") String auth_token,
                                            @Field("topic_id") Integer id);

    /**
     * 话题收藏列表
     *
     * @param auth_token 用户登陆token
     */
    @FormUrlEncoded
    @POST("v1/user/topic-collect-list?OriginalKey=SHOW_abc123")
    Observable<TopicListResponse> topicCollectList(@Field("auth_token") String auth_token,
                                                   @Field("page") Integer page);

    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     * @param type   类型
     */
    @FormUrlEncoded
    @POST("v1/sms/send?OriginalKey=SHOW_abc123")
    Observable<DefaultResponse> sendSms(@Field("mobile") String mobile,
                                        @Field("type") Integer type);

}
