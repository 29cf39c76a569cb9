// Small working replacement of the shop's API server: its data in memory, seeded from seed.json, and the logic of each endpoint.
package com.galvodor.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Users, SMS codes, tokens, sessions, uploaded pictures, favourites and collections live here;
 * the catalogue (categories, furniture, goods, comments, topics, carousels, hot words, clients)
 * comes from the seed file. Every call answers a {@link Reply}: code 0 and data, or a non-zero
 * code and a message.
 */
public class ApiStore {
    static final int GOODS_PAGE = 30;
    static final int FURNITURE_PAGE = 20;
    static final int FAVORITE_PAGE = 20;
    static final int TOPIC_PAGE = 10;
    /** The favourite type of goods, the only one the app sends. */
    static final int GOODS_RELATION = 4;

    private final String base;
    private final Seed seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, byte[]> pics = new HashMap<>();
    private final Map<String, User> picOwners = new HashMap<>();

    public ApiStore(File seedFile, String baseUrl) throws IOException {
        base = baseUrl;
        try (Reader in = Files.newBufferedReader(seedFile.toPath(), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        }
    }

    /** The last SMS code sent to this phone for this type (1 login, 2 register), or null. */
    public synchronized String smsCode(String mobile, int type) {
        return smsCodes.get(mobile + ":" + type);
    }

    synchronized byte[] pic(String id) {
        return pics.get(id);
    }

    public synchronized Reply call(String endpoint, Map<String, String> form, Map<String, byte[]> files, String sid) {
        Reply reply = new Reply();
        try {
            reply.data = dispatch(endpoint, form, files, sid, reply);
            reply.message = "ok";
        } catch (ApiError e) {
            reply.code = e.code;
            reply.message = e.getMessage();
        }
        return reply;
    }

    private Object dispatch(String endpoint, Map<String, String> f, Map<String, byte[]> files, String sid, Reply reply) {
        switch (endpoint) {
            case "home/index":
                return homeIndex();
            case "carousel/list":
                return map("carousel_list", carousels(required(f, "id")));
            case "sms/send":
                return sendSms(f);
            case "login/mobile":
                return login(f, reply);
            case "login/register":
                return register(f, reply);
            case "user/modify-info":
                return modifyInfo(f);
            case "pic/up":
                return uploadPic(f, files);
            case "user/content-collect":
            case "user/content-collect-cancel": {
                User user = loggedIn(f);
                Furniture item = furniture(required(f, "content_id"));
                item.collect_num += toggle(user.furniture, item.content_id, !endpoint.endsWith("cancel"));
                return null;
            }
            case "user/favorite":
            case "user/favorite-cancel": {
                User user = loggedIn(f);
                Goods item = goods(required(f, "id"));
                if (required(f, "relation_type") != GOODS_RELATION) throw new ApiError(400, "收藏类型错误");
                item.favorite_num += toggle(user.favorites, item.content_id, !endpoint.endsWith("cancel"));
                return null;
            }
            case "user/topic-collect": {
                User user = loggedIn(f);
                Topic item = topic(required(f, "topic_id"));
                int status = required(f, "status");
                if (status != 0 && status != 1) throw new ApiError(400, "收藏状态错误");
                toggle(user.topics, item.topic_id, status == 1);
                return null;
            }
            case "user/get-favorite-list": {
                User user = loggedIn(f);
                String type = f.get("q");
                if (type != null && !type.isEmpty() && !type.equals(String.valueOf(GOODS_RELATION))) {
                    throw new ApiError(400, "收藏类型错误");
                }
                List<Object> list = page(user.favorites, page(f), FAVORITE_PAGE).stream()
                        .map(id -> goodsMap(goods(id), user)).collect(Collectors.toList());
                return map("favorite_list", list);
            }
            case "user/topic-collect-list": {
                User user = loggedIn(f);
                return map("list", page(user.topics, page(f), TOPIC_PAGE).stream()
                        .map(id -> topicMap(topic(id), user)).collect(Collectors.toList()));
            }
            case "furniture/list":
                return furnitureList(f);
            case "goods/list":
                return goodsList(f);
            case "furniture/info":
                return furnitureInfo(furniture(required(f, "content_id")), viewer(f, sid));
            case "goods/info":
                return goodsInfo(goods(required(f, "content_id")), viewer(f, sid));
            case "topic/list":
                return map("list", page(seed.topics, page(f), TOPIC_PAGE).stream()
                        .map(t -> topicMap(t, null)).collect(Collectors.toList()));
            case "topic/info":
                return topicInfo(topic(required(f, "topic_id")), viewer(f, sid));
            case "category/index": {
                int pid = optional(f, "follow_uid", 0);
                return map("cate_list", seed.categories.stream().filter(c -> c.pid == pid)
                        .map(c -> map("cate_id", c.cate_id, "name", c.name)).collect(Collectors.toList()));
            }
            case "furniture/hot-word":
                return map("word_list", seed.hot_words);
            case "client/info": {
                int id = required(f, "client_id");
                return map("client_info", seed.clients.stream().filter(c -> c.client_id == id).findFirst()
                        .orElseThrow(() -> new ApiError(404, "客户端不存在")));
            }
            default:
                throw new ApiError(404, "接口不存在");
        }
    }

    // ---- account ----

    private Object sendSms(Map<String, String> f) {
        String mobile = mobile(f);
        int type = required(f, "type");
        if (type != 1 && type != 2) throw new ApiError(400, "验证码类型错误");
        User user = userByMobile(mobile);
        if (type == 1 && user == null) throw new ApiError(404, "该手机号未注册，请先注册");
        if (type == 2 && user != null) throw new ApiError(400, "该手机号已注册，请直接登录");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile + ":" + type, code);
        System.out.println("[api stand-in] SMS code for " + mobile + " (type " + type + "): " + code);
        return null;
    }

    private Object login(Map<String, String> f, Reply reply) {
        String mobile = mobile(f);
        checkCode(mobile, 1, f.get("code"));
        User user = userByMobile(mobile);
        if (user == null) throw new ApiError(404, "该手机号未注册，请先注册");
        smsCodes.remove(mobile + ":1");
        return signIn(user, reply);
    }

    private Object register(Map<String, String> f, Reply reply) {
        String mobile = mobile(f);
        String nickname = f.get("nickname") == null ? "" : f.get("nickname").trim();
        if (nickname.isEmpty()) throw new ApiError(400, "请输入昵称");
        checkCode(mobile, 2, f.get("code"));
        if (userByMobile(mobile) != null) throw new ApiError(400, "该手机号已注册，请直接登录");
        smsCodes.remove(mobile + ":2");
        User user = new User();
        user.uid = seed.users.stream().mapToInt(u -> u.uid).max().orElse(0) + 1;
        user.mobile = mobile;
        user.nickname = nickname;
        seed.users.add(user);
        return signIn(user, reply);
    }

    private Object signIn(User user, Reply reply) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        reply.cookie = UUID.randomUUID().toString().replace("-", "");
        sessions.put(reply.cookie, user);
        return map("user_info", userMap(user, token));
    }

    private Object modifyInfo(Map<String, String> f) {
        User user = loggedIn(f);
        String avatar = f.get("avatar_id");
        if (avatar != null && picOwners.get(avatar) != user) throw new ApiError(404, "头像图片不存在");
        String nickname = f.get("nickname");
        if (nickname != null && nickname.trim().isEmpty()) throw new ApiError(400, "昵称不能为空");
        String sex = f.get("sex");
        if (sex != null && !sex.matches("[012]")) throw new ApiError(400, "性别错误");
        String birthday = f.get("birthday");
        if (birthday != null && !birthday.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            format.setLenient(false);
            try {
                format.parse(birthday);
            } catch (ParseException e) {
                throw new ApiError(400, "生日格式错误");
            }
        }
        if (avatar != null) user.avatar = base + "pic/" + avatar;
        if (nickname != null) user.nickname = nickname.trim();
        if (sex != null) user.sex = sex;
        if (birthday != null) user.birthday = birthday;
        if (f.get("sign") != null) user.sign = f.get("sign");
        return map("user_info", userMap(user, f.get("auth_token")));
    }

    private Object uploadPic(Map<String, String> f, Map<String, byte[]> files) {
        User user = loggedIn(f);
        byte[] pic = files.get("pic");
        if (pic == null || pic.length == 0) throw new ApiError(400, "请选择图片");
        String id = String.valueOf(pics.size() + 1);
        pics.put(id, pic);
        picOwners.put(id, user);
        return map("up_info", map("pic_id", id));
    }

    private void checkCode(String mobile, int type, String code) {
        if (code == null || code.trim().isEmpty()) throw new ApiError(400, "请输入验证码");
        if (!code.trim().equals(smsCodes.get(mobile + ":" + type))) throw new ApiError(400, "验证码错误");
    }

    private static String mobile(Map<String, String> f) {
        String mobile = f.get("mobile") == null ? "" : f.get("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "手机号格式错误");
        return mobile;
    }

    private User userByMobile(String mobile) {
        return seed.users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    /** The user the token names; the call needs one. */
    private User loggedIn(Map<String, String> f) {
        User user = tokens.get(String.valueOf(f.get("auth_token")));
        if (user == null) throw new ApiError(401, "请先登录");
        return user;
    }

    /** Who asks, for the flags: by token when the call sends one, else by the session cookie. */
    private User viewer(Map<String, String> f, String sid) {
        return f.containsKey("auth_token") ? tokens.get(f.get("auth_token")) : sessions.get(sid);
    }

    /** Adds the id (newest first) or removes it; answers the change in count: 1, -1 or 0. */
    private static int toggle(List<Integer> ids, int id, boolean add) {
        boolean has = ids.contains(id);
        if (add && !has) {
            ids.add(0, id);
            return 1;
        } else if (!add && has) {
            ids.remove(Integer.valueOf(id));
            return -1;
        }
        return 0;
    }

    // ---- catalogue ----

    private Object homeIndex() {
        List<Object> tabs = new ArrayList<>();
        for (int id : seed.home.tabs) {
            tabs.add(map("title", category(id).name, "cover", img("cate_" + id), "open_str", String.valueOf(id)));
        }
        List<Object> rows = new ArrayList<>();
        for (int id : seed.home.furniture_cates) {
            rows.add(map("cate_id", id, "cate_name", category(id).name, "furniture_list",
                    seed.furniture.stream().filter(x -> x.cate_id == id).limit(4)
                            .map(x -> furnitureMap(x, null)).collect(Collectors.toList())));
        }
        List<Object> newest = seed.furniture.stream().sorted(Comparator.comparingInt((Furniture x) -> -x.publish_at))
                .limit(4).map(x -> furnitureMap(x, null)).collect(Collectors.toList());
        return map("carousel_list", carousels(5), "tab_list", tabs, "content_list", newest,
                "publish_list", new ArrayList<>(), "furniture_list", rows,
                "topic_pos_1", topicMap(topic(seed.home.topic_pos_1), null),
                "topic_pos_2", topicMap(topic(seed.home.topic_pos_2), null),
                "goods_list", page(seed.goods, 1, GOODS_PAGE).stream().map(g -> goodsMap(g, null)).collect(Collectors.toList()));
    }

    private List<Object> carousels(int type) {
        return seed.carousels.stream().filter(c -> c.type == type)
                .map(c -> map("carousel_id", String.valueOf(c.goods_id), "cover", img("carousel_" + c.goods_id)))
                .collect(Collectors.toList());
    }

    private Object furnitureList(Map<String, String> f) {
        User user = tokens.get(f.get("auth_token"));
        List<Furniture> found = filter(seed.furniture, f, x -> x.cate_id, x -> x.top_types,
                x -> x.title + " " + x.description + " " + category(x.cate_id).name,
                x -> x.publish_at, x -> x.collect_num);
        return map("pagination", map("total_count", found.size()), "content_list",
                page(found, page(f), FURNITURE_PAGE).stream().map(x -> furnitureMap(x, user)).collect(Collectors.toList()));
    }

    private Object goodsList(Map<String, String> f) {
        User user = tokens.get(f.get("auth_token"));
        List<Goods> found = filter(seed.goods, f, x -> x.cate_id, x -> x.top_types,
                x -> x.title + " " + x.description + " " + x.shop, x -> x.publish_at, x -> x.favorite_num);
        return map("pagination", map("total_count", found.size()), "content_list",
                page(found, page(f), GOODS_PAGE).stream().map(x -> goodsMap(x, user)).collect(Collectors.toList()));
    }

    /**
     * Keeps the items of category cate_id and top type top_type (0 or none: all) whose text holds
     * the keyword q, sorted by sort: none or 0 as seeded, 1 newest first, 4 most popular first.
     */
    private static <T> List<T> filter(List<T> all, Map<String, String> f, Function<T, Integer> cate,
                                      Function<T, List<Integer>> topTypes, Function<T, String> text,
                                      Function<T, Integer> time, Function<T, Integer> popularity) {
        int cateId = optional(f, "cate_id", 0);
        int topType = optional(f, "top_type", 0);
        int sort = optional(f, "sort", 0);
        String q = f.get("q") == null ? "" : f.get("q").trim().toLowerCase(Locale.ROOT);
        Predicate<T> keep = x -> (cateId == 0 || cate.apply(x) == cateId)
                && (topType == 0 || topTypes.apply(x).contains(topType))
                && text.apply(x).toLowerCase(Locale.ROOT).contains(q);
        List<T> found = all.stream().filter(keep).collect(Collectors.toList());
        if (sort == 1) {
            found.sort(Comparator.comparing(time).reversed());
        } else if (sort == 4) {
            found.sort(Comparator.comparing(popularity).reversed());
        } else if (sort != 0) {
            throw new ApiError(400, "排序方式错误");
        }
        return found;
    }

    private Object furnitureInfo(Furniture item, User user) {
        item.view_num++;
        return map("content_info", furnitureMap(item, user),
                "relation_list", seed.furniture.stream().filter(x -> x.cate_id == item.cate_id && x != item).limit(6)
                        .map(x -> furnitureMap(x, user)).collect(Collectors.toList()),
                "goods_list", seed.goods.stream().filter(g -> g.furniture.contains(item.content_id))
                        .map(g -> goodsMap(g, user)).collect(Collectors.toList()));
    }

    private Object goodsInfo(Goods item, User user) {
        item.view_num++;
        List<Comment> comments = seed.comments.stream().filter(c -> c.content_id == item.content_id).collect(Collectors.toList());
        return map("content_info", goodsMap(item, user),
                "relation_list", seed.goods.stream().filter(x -> x.cate_id == item.cate_id && x != item).limit(6)
                        .map(x -> goodsMap(x, user)).collect(Collectors.toList()),
                "comment_show_list", comments.stream().filter(c -> c.pics > 0).map(this::commentMap).collect(Collectors.toList()),
                "comment_say_list", comments.stream().filter(c -> c.pics == 0).map(this::commentMap).collect(Collectors.toList()),
                "favorite_user_list", favoriteUsers(item));
    }

    private Object topicInfo(Topic topic, User user) {
        return map("info", topicMap(topic, user), "top_list", seed.topics.stream().filter(t -> t != topic).limit(3)
                .map(t -> topicMap(t, user)).collect(Collectors.toList()));
    }

    // ---- reply shapes ----

    private Map<String, Object> userMap(User u, String token) {
        return map("uid", String.valueOf(u.uid), "username", u.mobile, "nickname", u.nickname, "mobile", u.mobile,
                "avatar", u.avatar, "sex", u.sex, "birthday", u.birthday, "province", u.province, "city", u.city,
                "sign", u.sign, "auth_token", token);
    }

    private Map<String, Object> furnitureMap(Furniture x, User user) {
        List<Object> colors = new ArrayList<>();
        List<Object> arFiles = new ArrayList<>();
        for (String id : x.colors) {
            Color color = seed.colors.stream().filter(c -> c.cate_id.equals(id)).findFirst().orElseThrow(IllegalStateException::new);
            colors.add(map("cate_id", color.cate_id, "name", color.name, "ext", color.ext));
            arFiles.add(map("ar_cate_id", id, "ar_url", base + "model/" + x.content_id + "_" + id + ".sfb"));
        }
        return map("content_id", x.content_id, "cate_id", x.cate_id, "content_type", 1, "title", x.title,
                "description", x.description, "cover", img("furniture_" + x.content_id),
                "cover2", img("furniture_" + x.content_id + "_2"), "cate_name", category(x.cate_id).name,
                "cate_list", map("quality", names(x.quality), "style", names(x.style), "color", colors),
                "tag_arr", names(tagNames(x.tag_ids)), "ar_file_list_android", arFiles,
                "pic_arr", List.of(img("furniture_" + x.content_id), img("furniture_" + x.content_id + "_2")),
                "size", x.size, "status", 1, "publish_at", x.publish_at, "updated_at", x.publish_at,
                "view_num", x.view_num, "collect_num", x.collect_num, "favorite_num", x.collect_num, "comment_num", 0,
                "ar_url", base + "model/" + x.content_id + "_" + x.colors.get(0) + ".sfb",
                "share_url", base + "page/furniture/" + x.content_id, "tag_ids", x.tag_ids, "top_types", x.top_types,
                "cate_ids", List.of(x.cate_id),
                "is_collect", user != null && user.furniture.contains(x.content_id) ? 1 : 0);
    }

    private Map<String, Object> goodsMap(Goods x, User user) {
        String page = base + "page/goods/" + x.content_id;
        return map("content_id", String.valueOf(x.content_id), "cate_id", x.cate_id, "content_type", 2,
                "title", x.title, "name", x.title, "shop_name", x.shop, "shop_title", x.shop,
                "description", x.description, "cover", img("goods_" + x.content_id), "status", 1,
                "publish_at", x.publish_at, "updated_at", x.publish_at, "view_num", x.view_num,
                "favorite_num", x.favorite_num,
                "comment_num", (int) seed.comments.stream().filter(c -> c.content_id == x.content_id).count(),
                "coupon_title", x.coupon_title, "coupon_url", x.coupon_title.isEmpty() ? "" : page + "/coupon",
                "tbk_url", page + "/buy", "shop_url", page + "/shop", "buy_url", page + "/buy", "money", x.money,
                "share_url", page,
                "is_favorite", user != null && user.favorites.contains(x.content_id) ? 1 : 0,
                "tag_ids", x.tag_ids, "top_types", x.top_types, "cate_ids", List.of(x.cate_id),
                "user_favorite_list", favoriteUsers(x));
    }

    private Map<String, Object> topicMap(Topic t, User user) {
        return map("topic_id", String.valueOf(t.topic_id), "title", t.title, "description", t.description,
                "cover", img("topic_" + t.topic_id), "is_collect", user != null && user.topics.contains(t.topic_id) ? 1 : 0,
                "child_list", t.goods.stream().map(id -> goodsMap(goods(id), user)).collect(Collectors.toList()));
    }

    private Map<String, Object> commentMap(Comment c) {
        List<Object> pics = new ArrayList<>();
        for (int i = 1; i <= c.pics; i++) {
            pics.add(map("img_url", img("comment_" + c.content_id + "_" + seed.comments.indexOf(c) + "_" + i)));
        }
        return map("nickname", c.nickname, "content", c.content, "pic_arr", pics);
    }

    private List<Object> favoriteUsers(Goods x) {
        return seed.users.stream().filter(u -> u.favorites.contains(x.content_id)).limit(8)
                .map(u -> map("uid", String.valueOf(u.uid), "nickname", u.nickname, "avatar", u.avatar))
                .collect(Collectors.toList());
    }

    private List<String> tagNames(List<Integer> ids) {
        return seed.tags.stream().filter(t -> ids.contains(t.id)).map(t -> t.name).collect(Collectors.toList());
    }

    private static List<Object> names(List<String> names) {
        return names.stream().map(n -> map("name", n)).collect(Collectors.toList());
    }

    private String img(String name) {
        return base + "img/" + name + ".png";
    }

    // ---- look-ups and parameters ----

    private Category category(int id) {
        return seed.categories.stream().filter(c -> c.cate_id == id).findFirst().orElseThrow(() -> new ApiError(404, "分类不存在"));
    }

    private Furniture furniture(int id) {
        return seed.furniture.stream().filter(x -> x.content_id == id).findFirst().orElseThrow(() -> new ApiError(404, "家具不存在"));
    }

    private Goods goods(int id) {
        return seed.goods.stream().filter(x -> x.content_id == id).findFirst().orElseThrow(() -> new ApiError(404, "商品不存在"));
    }

    private Topic topic(int id) {
        return seed.topics.stream().filter(x -> x.topic_id == id).findFirst().orElseThrow(() -> new ApiError(404, "话题不存在"));
    }

    /** Page number n (from 1) of size items; past the end it is empty. */
    private static <T> List<T> page(List<T> all, int n, int size) {
        int from = Math.min(all.size(), (n - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int page(Map<String, String> f) {
        int page = required(f, "page");
        if (page < 1) throw new ApiError(400, "页码错误");
        return page;
    }

    private static int required(Map<String, String> f, String name) {
        String value = f.get(name);
        if (value == null || value.trim().isEmpty()) throw new ApiError(400, "缺少参数 " + name);
        return optional(f, name, 0);
    }

    private static int optional(Map<String, String> f, String name, int fallback) {
        String value = f.get(name);
        if (value == null || value.trim().isEmpty()) return fallback;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误 " + name);
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** The reply envelope; cookie, when set, is a new session id for the Set-Cookie header. */
    public static class Reply {
        public int code;
        public String message;
        public Object data;
        transient String cookie;
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- the seed's shape ----

    static class Seed {
        List<User> users;
        List<Category> categories;
        List<Color> colors;
        List<Tag> tags;
        List<Furniture> furniture;
        List<Goods> goods;
        List<Comment> comments;
        List<Topic> topics;
        List<Carousel> carousels;
        List<String> hot_words;
        Home home;
        List<Client> clients;
    }

    static class User {
        int uid;
        String mobile, nickname, sex, birthday, province, city, sign, avatar;
        /** Favourite goods, collected topics and collected furniture, newest first. */
        List<Integer> favorites = new ArrayList<>(), topics = new ArrayList<>(), furniture = new ArrayList<>();
    }

    static class Category {
        int cate_id, pid;
        String name;
    }

    static class Color {
        String cate_id, name, ext;
    }

    static class Tag {
        int id;
        String name;
    }

    static class Furniture {
        int content_id, cate_id, publish_at, view_num, collect_num;
        String title, description, size;
        List<String> colors, quality, style;
        List<Integer> tag_ids, top_types;
    }

    static class Goods {
        int content_id, cate_id, publish_at, view_num, favorite_num;
        String title, description, shop, money, coupon_title;
        List<Integer> tag_ids, top_types, furniture;
    }

    static class Comment {
        int content_id, pics;
        String nickname, content;
    }

    static class Topic {
        int topic_id;
        String title, description;
        List<Integer> goods;
    }

    static class Carousel {
        int type, goods_id;
    }

    static class Home {
        List<Integer> tabs, furniture_cates;
        int topic_pos_1, topic_pos_2;
    }

    static class Client {
        int client_id, version_code;
        String version_name, description;
    }
}
