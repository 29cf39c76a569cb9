/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding
 * object, and answers the reverse lookups that data binding asks for. A layout id is first mapped
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 34. The view's tag must then equal
 * that layout's expected tag string before the binding is constructed. getLayoutId goes the other
 * way, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString maps
 * small variable ids to names. Layouts not listed here yield null or 0, and collectDependencies
 * returns the library's base adapters mapper as the one dependency.
 */
package com.galvodor;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galvodor.databinding.AboutBindingImpl;
import com.galvodor.databinding.ActivityArCreateBinding;
import com.galvodor.databinding.ActivityArDetailBinding;
import com.galvodor.databinding.ActivityBaseDetailBinding;
import com.galvodor.databinding.ActivityBaseFDetailBinding;
import com.galvodor.databinding.ActivityModelSelBinding;
import com.galvodor.databinding.ActivityModellistBindingImpl;
import com.galvodor.databinding.ActivityMycollectionBinding;
import com.galvodor.databinding.ActivityMyfavoriteBinding;
import com.galvodor.databinding.ActivityRegisterBinding;
import com.galvodor.databinding.FragmentTopicCollectionBinding;
import com.galvodor.databinding.FurnitureDetailBindingImpl;
import com.galvodor.databinding.GoodsBindingImpl;
import com.galvodor.databinding.GoodsDetailBindingImpl;
import com.galvodor.databinding.GoodsListBindingImpl;
import com.galvodor.databinding.GoodsSameListBindingImpl;
import com.galvodor.databinding.HistoryBindingImpl;
import com.galvodor.databinding.HomePageBinding;
import com.galvodor.databinding.IncludeHeadLoginRegisterBinding;
import com.galvodor.databinding.LoadingBindingImpl;
import com.galvodor.databinding.LoginBindingImpl;
import com.galvodor.databinding.MainBindingImpl;
import com.galvodor.databinding.MineBinding;
import com.galvodor.databinding.ModelLibBinding;
import com.galvodor.databinding.SearchActivityBindingImpl;
import com.galvodor.databinding.SearchGoodsBindingImpl;
import com.galvodor.databinding.SearchIndexBindingImpl;
import com.galvodor.databinding.SearchModelBindingImpl;
import com.galvodor.databinding.SearchStoreBindingImpl;
import com.galvodor.databinding.SettingsBinding;
import com.galvodor.databinding.ShopBinding;
import com.galvodor.databinding.TopicDetailBinding;
import com.galvodor.databinding.TopicListBinding;
import com.galvodor.databinding.UserEditBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 34 layouts appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag string, and a put into
 * InnerLayoutIdLookup. Adding or renaming a layout means changing all four.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as not one of these layouts. The values only need to be distinct and
   * positive, and they are used only inside this class.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYARCREATE = 2;

  private static final int LAYOUT_ACTIVITYARDETAIL = 3;

  private static final int LAYOUT_ACTIVITYBASEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYBASEFDETAIL = 5;

  private static final int LAYOUT_ACTIVITYFURNITUREDETAILCONTENT = 6;

  private static final int LAYOUT_ACTIVITYGOODSDETAILCONTENT = 7;

  private static final int LAYOUT_ACTIVITYGOODSSAMELIST = 8;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 9;

  private static final int LAYOUT_ACTIVITYHISTORY = 10;

  private static final int LAYOUT_ACTIVITYLOADING = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMODELSEL = 14;

  private static final int LAYOUT_ACTIVITYMODELLIST = 15;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 16;

  private static final int LAYOUT_ACTIVITYMYFAVORITE = 17;

  private static final int LAYOUT_ACTIVITYREGISTER = 18;

  private static final int LAYOUT_ACTIVITYSEARCH = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYTOPICDETAILCONTENT = 21;

  private static final int LAYOUT_ACTIVITYTOPICLIST = 22;

  private static final int LAYOUT_ACTIVITYUSEREDIT = 23;

  private static final int LAYOUT_FRAGMENTGOODS = 24;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 25;

  private static final int LAYOUT_FRAGMENTMINE = 26;

  private static final int LAYOUT_FRAGMENTMODELLIB = 27;

  private static final int LAYOUT_FRAGMENTSEARCHGOODS = 28;

  private static final int LAYOUT_FRAGMENTSEARCHINDEX = 29;

  private static final int LAYOUT_FRAGMENTSEARCHMODEL = 30;

  private static final int LAYOUT_FRAGMENTSEARCHSTORE = 31;

  private static final int LAYOUT_FRAGMENTSHOP = 32;

  private static final int LAYOUT_FRAGMENTTOPICCOLLECTION = 33;

  private static final int LAYOUT_INCLUDEHEADLOGINREGISTER = 34;

  /**
   * The initial capacity of 34 matches the number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Keys are R.layout resource ids and values are the local constants above. If two layouts were
    // given the same local constant, both would be routed to the same case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_ar_create, LAYOUT_ACTIVITYARCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_ar_detail, LAYOUT_ACTIVITYARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_base_detail, LAYOUT_ACTIVITYBASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_base_f_detail, LAYOUT_ACTIVITYBASEFDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_furniture_detail_content, LAYOUT_ACTIVITYFURNITUREDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_goods_detail_content, LAYOUT_ACTIVITYGOODSDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_goods_same_list, LAYOUT_ACTIVITYGOODSSAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_goodslist, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_model_sel, LAYOUT_ACTIVITYMODELSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_modellist, LAYOUT_ACTIVITYMODELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_mycollection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_myfavorite, LAYOUT_ACTIVITYMYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_topic_detail_content, LAYOUT_ACTIVITYTOPICDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_topiclist, LAYOUT_ACTIVITYTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.activity_user_edit, LAYOUT_ACTIVITYUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.fragment_goods, LAYOUT_FRAGMENTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.fragment_modellib, LAYOUT_FRAGMENTMODELLIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.fragment_search_goods, LAYOUT_FRAGMENTSEARCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.fragment_search_index, LAYOUT_FRAGMENTSEARCHINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.fragment_search_model, LAYOUT_FRAGMENTSEARCHMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.fragment_search_store, LAYOUT_FRAGMENTSEARCHSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.fragment_topic_collection, LAYOUT_FRAGMENTTOPICCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvodor.R.layout.include_head_login_register, LAYOUT_INCLUDEHEADLOGINREGISTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any layoutId not among the 34 puts, so such an id skips the
    // tag check and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // This is reached only for known layouts, so a missing tag on one of them throws a plain
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. equals is called on the literal, so a tag of
      // another type, such as an Integer, fails the match and throws IllegalArgumentException with
      // the tag's toString in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            // The binding class name need not follow the layout name: activity_about builds
            // AboutBindingImpl.
            return new AboutBindingImpl(component, view);
          }
          // This throw is reached when the layout id matched but the tag did not, for example when
          // a view tagged "layout/activity_login_0" is passed with the activity_about id.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARCREATE: {
          if("layout/activity_ar_create_0".equals(tag)) {
            // Some cases construct a ...Binding class directly and others a ...BindingImpl. Each
            // case must name whichever class exists for that layout, or this class will not
            // compile.
            return new ActivityArCreateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ar_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARDETAIL: {
          if("layout/activity_ar_detail_0".equals(tag)) {
            return new ActivityArDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ar_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEDETAIL: {
          if("layout/activity_base_detail_0".equals(tag)) {
            return new ActivityBaseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEFDETAIL: {
          if("layout/activity_base_f_detail_0".equals(tag)) {
            return new ActivityBaseFDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_f_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFURNITUREDETAILCONTENT: {
          if("layout/activity_furniture_detail_content_0".equals(tag)) {
            // activity_furniture_detail_content maps to FurnitureDetailBindingImpl, so a search
            // for a binding class by the full layout name will not find it.
            return new FurnitureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_furniture_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAILCONTENT: {
          if("layout/activity_goods_detail_content_0".equals(tag)) {
            return new GoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSSAMELIST: {
          if("layout/activity_goods_same_list_0".equals(tag)) {
            return new GoodsSameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_same_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSLIST: {
          if("layout/activity_goodslist_0".equals(tag)) {
            // The tag is activity_goodslist with no underscore, while the neighbouring layout is
            // activity_goods_same_list. Each tag string must copy its layout name exactly.
            return new GoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goodslist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new HistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if("layout/activity_loading_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELSEL: {
          if("layout/activity_model_sel_0".equals(tag)) {
            return new ActivityModelSelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_sel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELLIST: {
          if("layout/activity_modellist_0".equals(tag)) {
            // activity_modellist has no underscore after model, unlike activity_model_sel above,
            // and its tag keeps that spelling.
            return new ActivityModellistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modellist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTION: {
          if("layout/activity_mycollection_0".equals(tag)) {
            return new ActivityMycollectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mycollection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFAVORITE: {
          if("layout/activity_myfavorite_0".equals(tag)) {
            return new ActivityMyfavoriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myfavorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            // activity_search builds SearchActivityBindingImpl, with the words in the opposite
            // order from the layout name.
            return new SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            // activity_setting builds SettingsBinding, so the class name is plural while the
            // layout name is singular.
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAILCONTENT: {
          if("layout/activity_topic_detail_content_0".equals(tag)) {
            // activity_topic_detail_content builds TopicDetailBinding, which drops the content
            // part of the layout name.
            return new TopicDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICLIST: {
          if("layout/activity_topiclist_0".equals(tag)) {
            return new TopicListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topiclist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEREDIT: {
          if("layout/activity_user_edit_0".equals(tag)) {
            return new UserEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODS: {
          if("layout/fragment_goods_0".equals(tag)) {
            return new GoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if("layout/fragment_homepage_0".equals(tag)) {
            // fragment_homepage builds HomePageBinding, which drops the fragment prefix.
            return new HomePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new MineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELLIB: {
          if("layout/fragment_modellib_0".equals(tag)) {
            return new ModelLibBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modellib is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHGOODS: {
          if("layout/fragment_search_goods_0".equals(tag)) {
            return new SearchGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHINDEX: {
          if("layout/fragment_search_index_0".equals(tag)) {
            return new SearchIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHMODEL: {
          if("layout/fragment_search_model_0".equals(tag)) {
            return new SearchModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_model is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHSTORE: {
          if("layout/fragment_search_store_0".equals(tag)) {
            return new SearchStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if("layout/fragment_shop_0".equals(tag)) {
            return new ShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICCOLLECTION: {
          if("layout/fragment_topic_collection_0".equals(tag)) {
            // Unlike most fragment cases here, fragment_topic_collection keeps the Fragment prefix
            // in its binding class name.
            return new FragmentTopicCollectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHEADLOGINREGISTER: {
          if("layout/include_head_login_register_0".equals(tag)) {
            // include_head_login_register is the only layout here that is neither an activity nor
            // a fragment layout, and it is matched the same way: its root view must carry the tag.
            return new IncludeHeadLoginRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_head_login_register is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because
    // every known id either returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so index 0 below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so any known layout with a tagged first view falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, so this call does not initialize
    // InnerLayoutIdLookup.
    if(tag == null) {
      return 0;
    }
    // The first read of sKeys here runs InnerLayoutIdLookup's static block, so the map is built on
    // the first non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // This unboxes the found id, or returns 0 for an unknown tag. For example,
    // "layout/activity_main_0" gives R.layout.activity_main, while the same string with different
    // letter case gives 0, because HashMap keys compare exactly.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so 1 gives "presenter", 2 gives
    // "basePresenter" and 3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call. Its capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class is initialized only when sKeys is first read, and only getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key is the same literal that getDataBinder compares against for that layout, so this
      // map and that switch must change together.
      sKeys.put("layout/activity_about_0", com.galvodor.R.layout.activity_about);
      sKeys.put("layout/activity_ar_create_0", com.galvodor.R.layout.activity_ar_create);
      sKeys.put("layout/activity_ar_detail_0", com.galvodor.R.layout.activity_ar_detail);
      sKeys.put("layout/activity_base_detail_0", com.galvodor.R.layout.activity_base_detail);
      sKeys.put("layout/activity_base_f_detail_0", com.galvodor.R.layout.activity_base_f_detail);
      sKeys.put("layout/activity_furniture_detail_content_0", com.galvodor.R.layout.activity_furniture_detail_content);
      sKeys.put("layout/activity_goods_detail_content_0", com.galvodor.R.layout.activity_goods_detail_content);
      sKeys.put("layout/activity_goods_same_list_0", com.galvodor.R.layout.activity_goods_same_list);
      sKeys.put("layout/activity_goodslist_0", com.galvodor.R.layout.activity_goodslist);
      sKeys.put("layout/activity_history_0", com.galvodor.R.layout.activity_history);
      sKeys.put("layout/activity_loading_0", com.galvodor.R.layout.activity_loading);
      sKeys.put("layout/activity_login_0", com.galvodor.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.galvodor.R.layout.activity_main);
      sKeys.put("layout/activity_model_sel_0", com.galvodor.R.layout.activity_model_sel);
      sKeys.put("layout/activity_modellist_0", com.galvodor.R.layout.activity_modellist);
      sKeys.put("layout/activity_mycollection_0", com.galvodor.R.layout.activity_mycollection);
      sKeys.put("layout/activity_myfavorite_0", com.galvodor.R.layout.activity_myfavorite);
      sKeys.put("layout/activity_register_0", com.galvodor.R.layout.activity_register);
      sKeys.put("layout/activity_search_0", com.galvodor.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.galvodor.R.layout.activity_setting);
      sKeys.put("layout/activity_topic_detail_content_0", com.galvodor.R.layout.activity_topic_detail_content);
      sKeys.put("layout/activity_topiclist_0", com.galvodor.R.layout.activity_topiclist);
      sKeys.put("layout/activity_user_edit_0", com.galvodor.R.layout.activity_user_edit);
      sKeys.put("layout/fragment_goods_0", com.galvodor.R.layout.fragment_goods);
      sKeys.put("layout/fragment_homepage_0", com.galvodor.R.layout.fragment_homepage);
      sKeys.put("layout/fragment_mine_0", com.galvodor.R.layout.fragment_mine);
      sKeys.put("layout/fragment_modellib_0", com.galvodor.R.layout.fragment_modellib);
      sKeys.put("layout/fragment_search_goods_0", com.galvodor.R.layout.fragment_search_goods);
      sKeys.put("layout/fragment_search_index_0", com.galvodor.R.layout.fragment_search_index);
      sKeys.put("layout/fragment_search_model_0", com.galvodor.R.layout.fragment_search_model);
      sKeys.put("layout/fragment_search_store_0", com.galvodor.R.layout.fragment_search_store);
      sKeys.put("layout/fragment_shop_0", com.galvodor.R.layout.fragment_shop);
      sKeys.put("layout/fragment_topic_collection_0", com.galvodor.R.layout.fragment_topic_collection);
      sKeys.put("layout/include_head_login_register_0", com.galvodor.R.layout.include_head_login_register);
    }
  }

  /**
   * This holder class is initialized on the first convertBrIdToString call and maps int variable
   * ids to their names.
   */
  private static class InnerBrLookup {
    /**
     * It holds three entries, keyed 0 to 2; convertBrIdToString returns null for any other key.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "presenter");
      sKeys.put(2, "basePresenter");
    }
  }
}
