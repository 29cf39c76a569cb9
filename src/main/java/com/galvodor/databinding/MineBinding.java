/*
 * Binds the "mine" layout to a MinePresenter. The constructor resolves fourteen views, builds one
 * PositionClickListener for each of the eight clickable views with its own CLICK_ id, and
 * schedules a rebind. executeBindings attaches all eight listeners when bit 0x2 is set, and only
 * invalidateAll sets that bit. setUser stores the presenter under bit 0x1, which by itself does
 * not re-attach anything, because onItemClick reads mUser at click time and forwards the clicked
 * view to dispatchClick.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.galvodor.R;
import com.galvodor.listener.PositionClickListener;

public class MineBinding extends MineBaseBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Slots 9 to 13 are found by id, and the ids differ from the field names: ivFace fills
     * ivAvatar, tvName fills tvNickname, tvAttention fills tvAttentionCount, tvFans fills
     * tvFansCount and rlTop fills rlTopBar. Slots 1 to 8 hold the clickable views and slot 0 holds
     * the root, which makes 14 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // Views:
    private final android.widget.RelativeLayout rootLayout;
    // Listeners:
    private final android.view.View.OnClickListener btnMyFavClickListener;
    private final android.view.View.OnClickListener btnMyFavoriteClickListener;
    private final android.view.View.OnClickListener btnMyFollowClickListener;
    private final android.view.View.OnClickListener btnMyFollowerClickListener;
    private final android.view.View.OnClickListener btnMyHistoryClickListener;
    private final android.view.View.OnClickListener btnMyProfilClickListener;
    private final android.view.View.OnClickListener layoutTopSettingClickListener;
    private final android.view.View.OnClickListener llUserClickListener;


    static {
        sViewsWithIds.put(R.id.ivFace, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.tvAttention, 11);
        sViewsWithIds.put(R.id.tvFans, 12);
        sViewsWithIds.put(R.id.rlTop, 13);
    }

    public MineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows MineBaseBinding's parameters, not the index order. For
        // example, btnMyFollow is index 5 and btnMyFollower is index 4, so swapping lines would
        // bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.galvodor.ui.view.CircleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Slots 1 to 8 are not in sViewsWithIds, so mapBindings found them by their tags, and
        // those tags are cleared now that the references are held. Slots 9 to 13 were found by id
        // and their tags are left alone.
        this.btnMyFav.setTag(null);
        this.btnMyFavorite.setTag(null);
        this.btnMyFollow.setTag(null);
        this.btnMyFollower.setTag(null);
        this.btnMyHistory.setTag(null);
        this.btnMyProfil.setTag(null);
        this.layoutTopSetting.setTag(null);
        this.llUser.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        btnMyHistoryClickListener = new PositionClickListener(this, CLICK_MY_HISTORY);
        btnMyProfilClickListener = new PositionClickListener(this, CLICK_MY_PROFIL);
        btnMyFollowerClickListener = new PositionClickListener(this, CLICK_MY_FOLLOWER);
        btnMyFollowClickListener = new PositionClickListener(this, CLICK_MY_FOLLOW);
        btnMyFavClickListener = new PositionClickListener(this, CLICK_MY_FAV);
        btnMyFavoriteClickListener = new PositionClickListener(this, CLICK_MY_FAVORITE);
        layoutTopSettingClickListener = new PositionClickListener(this, CLICK_TOP_SETTING);
        llUserClickListener = new PositionClickListener(this, CLICK_USER);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, so a pending 0x1 is dropped; executeBindings
                // does not read 0x1, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 1, the presenter, is accepted, and it goes through setUser so that
            // the dirty bit and change notice are applied. Any other id returns false and stores
            // nothing.
            if (1 == variableId) {
                setUser((com.galvodor.ui.mine.MinePresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setUser(com.galvodor.ui.mine.MinePresenter User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings return true until the next rebind clears it,
            // although executeBindings binds nothing for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, calling setUser right after construction leaves 0x3, and 0x3 & 0x2 = 0x2,
        // so all eight listeners are still set. A later setUser alone leaves only 0x1, and the
        // listeners already attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            btnMyFav.setOnClickListener(btnMyFavClickListener);
            btnMyFavorite.setOnClickListener(btnMyFavoriteClickListener);
            btnMyFollow.setOnClickListener(btnMyFollowClickListener);
            btnMyFollower.setOnClickListener(btnMyFollowerClickListener);
            btnMyHistory.setOnClickListener(btnMyHistoryClickListener);
            btnMyProfil.setOnClickListener(btnMyProfilClickListener);
            layoutTopSetting.setOnClickListener(layoutTopSettingClickListener);
            llUser.setOnClickListener(llUserClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View item) {
        // Every case reads mUser once into a local, skips the call when no presenter is set yet,
        // and passes the clicked view to dispatchClick, so the cases differ only in the id that
        // led there. A position outside 1 to 8 matches no case and the click is dropped.
        switch(position) {
            case CLICK_USER: {
                com.galvodor.ui.mine.MinePresenter user = this.mUser;
                boolean userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.dispatchClick(item);
                }
                break;
            }
            case CLICK_MY_FAV: {
                com.galvodor.ui.mine.MinePresenter user = this.mUser;
                boolean userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.dispatchClick(item);
                }
                break;
            }
            case CLICK_MY_FAVORITE: {
                com.galvodor.ui.mine.MinePresenter user = this.mUser;
                boolean userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.dispatchClick(item);
                }
                break;
            }
            case CLICK_MY_FOLLOWER: {
                com.galvodor.ui.mine.MinePresenter user = this.mUser;
                boolean userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.dispatchClick(item);
                }
                break;
            }
            case CLICK_MY_FOLLOW: {
                com.galvodor.ui.mine.MinePresenter user = this.mUser;
                boolean userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.dispatchClick(item);
                }
                break;
            }
            case CLICK_MY_HISTORY: {
                com.galvodor.ui.mine.MinePresenter user = this.mUser;
                boolean userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.dispatchClick(item);
                }
                break;
            }
            case CLICK_MY_PROFIL: {
                com.galvodor.ui.mine.MinePresenter user = this.mUser;
                boolean userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.dispatchClick(item);
                }
                break;
            }
            case CLICK_TOP_SETTING: {
                com.galvodor.ui.mine.MinePresenter user = this.mUser;
                boolean userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    user.dispatchClick(item);
                }
                break;
            }
        }
    }

    // click ids passed to the listeners
        public static final int CLICK_MY_FAV = 2;
        /**
         * Each id equals the bindings slot of its view: 1 is llUser, 2 is btnMyFav, 3 is
         * btnMyFavorite, 4 is btnMyFollower, 5 is btnMyFollow, 6 is btnMyHistory, 7 is btnMyProfil
         * and 8 is layoutTopSetting. The ids must stay distinct because onItemClick switches on
         * them.
         */
        public static final int CLICK_TOP_SETTING = 8;
        public static final int CLICK_MY_FOLLOWER = 4;
        public static final int CLICK_MY_FOLLOW = 5;
        public static final int CLICK_USER = 1;
        public static final int CLICK_MY_HISTORY = 6;
        public static final int CLICK_MY_PROFIL = 7;
        public static final int CLICK_MY_FAVORITE = 3;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The field starts with every bit set, and the constructor's invalidateAll replaces that value
     * with 0x2.
     */
    private long mDirtyFlags = -1;
}
