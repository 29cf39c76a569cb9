/*
 * Binds the registration screen to a RegisterPresenter and embeds a separate binding for its
 * included header. Mapping fills an eight-slot array in which slot 4 holds the header binding
 * built from the include. The base class registers that header as a child observed through local
 * field 0. Three click listeners with source ids 1 to 3 are attached on the first pass, and each
 * sends its clicks to the presenter's dispatchClick. Invalidation, pending checks, the lifecycle
 * owner and binding execution are each passed on to the header, so it stays in step with this
 * binding.
 */
package com.galvodor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galvodor.R;

public class ActivityRegisterBinding extends RegisterBinding implements com.galvodor.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots, with one include recorded under index 0, the root layout. It is inflated
        // from the header layout, and its binding is stored in slot 4, which matches the header
        // argument below.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_head_login_register"},
            new int[] {4},
            new int[] { com.galvodor.R.layout.include_head_login_register});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are the three text fields. Slots 1 to 3 are the tagged clickable views.
        sViewsWithIds.put(R.id.etAccount, 5);
        sViewsWithIds.put(R.id.etCode, 6);
        sViewsWithIds.put(R.id.etNickName, 7);
    }
    /**
     * Bit 0x1 marks a header change, 0x2 a new model and 0x4 a full invalidation. Only 0x4 changes
     * views here.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener wechatRegisterClickListener;
    @Nullable
    private final android.view.View.OnClickListener registerClickListener;
    @Nullable
    private final android.view.View.OnClickListener getCodeClickListener;

    public ActivityRegisterBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the header binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (com.galvodor.databinding.HeadLoginRegisterBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate the three clickable views and the root.
        this.btnRegister.setTag(null);
        this.btnWechatRegister.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLoginGetCode.setTag(null);
        setRootTag(root);
        // listeners
        this.wechatRegisterClickListener = new com.galvodor.listener.PositionClickListener(this, 3);
        this.registerClickListener = new com.galvodor.listener.PositionClickListener(this, 2);
        // Source ids 3, 2 and 1 match the three cases in onItemClick. The existing comment in
        // executeBindings shows which view gets each listener.
        this.getCodeClickListener = new com.galvodor.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidation bit and drops any others, then invalidates the header too,
                // so both are rebound.
                mDirtyFlags = 0x4L;
        }
        headBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are 0.
        if (headBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only variable id 1 is accepted, cast without a check. Other ids return false and
            // change nothing.
            setModel((com.galvodor.ui.register.RegisterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galvodor.ui.register.RegisterPresenter Model) {
        this.model = Model;
        synchronized(this) {
            // A new model sets only bit 0x2, which executeBindings never tests. The listeners stay
            // as attached and read the new model at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the header's lifecycle in step with this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        headBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header. Any other id returns false, so no rebind is scheduled for
        // it.
        switch (localFieldId) {
            case 0 :
                return onChangeHeadBar((com.galvodor.databinding.HeadLoginRegisterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadBar(HeadLoginRegisterBinding HeadBar, int fieldId) {
        // Field id 0 is the only change recorded. It sets 0x1 and returns true, which lets the
        // base class schedule a rebind, although 0x1 alone attaches no listeners. Other field ids
        // return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. Example: the constructor leaves 0x4 and setModel then
        // ORs in 0x2, so the flags read 0x6 and the 0x4 test passes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Wired as shown: btnRegister gets the id-2 listener, btnWechatRegister the id-3 listener,
        // tvLoginGetCode the id-1 listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnRegister.setOnClickListener(registerClickListener);
            this.btnWechatRegister.setOnClickListener(wechatRegisterClickListener);
            this.tvLoginGetCode.setOnClickListener(getCodeClickListener);
        }
        // Runs the header's pending bindings after this binding's own, on every pass, whatever
        // bits were set.
        executeBindingsOn(headBar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // localModel != null
        boolean localModelJavaLangObjectNull = false;
        // localModel
        com.galvodor.ui.register.RegisterPresenter localModel = null;



        // All three source ids forward the clicked view unchanged, so the presenter must tell the
        // three tapped views apart by that view. An id outside 1 to 3 is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // localModel != null
                localModelJavaLangObjectNull = false;
                // localModel
                localModel = model;



                localModelJavaLangObjectNull = (localModel) != (null);
                if (localModelJavaLangObjectNull) {


                    localModel.dispatchClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // localModel != null
                localModelJavaLangObjectNull = false;
                // localModel
                localModel = model;



                localModelJavaLangObjectNull = (localModel) != (null);
                if (localModelJavaLangObjectNull) {


                    localModel.dispatchClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // localModel != null
                localModelJavaLangObjectNull = false;
                // localModel
                localModel = model;



                localModelJavaLangObjectNull = (localModel) != (null);
                if (localModelJavaLangObjectNull) {


                    localModel.dispatchClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
