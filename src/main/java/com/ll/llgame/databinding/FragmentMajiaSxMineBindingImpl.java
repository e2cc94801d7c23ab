/*
 * Concrete data binding for the layout declared by FragmentMajiaSxMineBinding. The constructor
 * resolves sixteen slots through sViewsWithIds, passes fifteen of them to the base in the base's
 * field order, and keeps slot 0 as rootFrame. executeBindings touches no view, so the dirty flags
 * only track whether a pass is pending: invalidateAll sets 0x2 and requests a rebind, and
 * executeBindings clears every bit.
 */
package com.ll.llgame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.settings.viewmodel.SettingsViewModel;

public class FragmentMajiaSxMineBindingImpl extends FragmentMajiaSxMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every view except the root is found by id here, in slots 1 to 15. The root in slot 0 is
        // the only view whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231965, 1);
        sViewsWithIds.put(2131232165, 2);
        sViewsWithIds.put(2131232167, 3);
        sViewsWithIds.put(2131232166, 4);
        sViewsWithIds.put(2131231413, 5);
        sViewsWithIds.put(2131232689, 6);
        sViewsWithIds.put(2131232692, 7);
        sViewsWithIds.put(2131232693, 8);
        sViewsWithIds.put(2131232687, 9);
        sViewsWithIds.put(2131232683, 10);
        sViewsWithIds.put(2131232684, 11);
        sViewsWithIds.put(2131232694, 12);
        sViewsWithIds.put(2131232696, 13);
        sViewsWithIds.put(2131232695, 14);
        sViewsWithIds.put(2131232682, 15);
    }
    @NonNull
    public final FrameLayout rootFrame;

    public FragmentMajiaSxMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slot 0 for the root plus the 15 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentMajiaSxMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in field order: arrowImage is slot 5, secondRow is slot 15 and
        // avatarImage is slot 13. A new view therefore needs both a map entry and the matching
        // argument position here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (CommonImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[14]
            , (ImageView) bindings[13]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x2, which keeps hasPendingBindings true until
                // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is cast to SettingsViewModel, which throws ClassCastException for another type;
            // any other id returns false.
            if (1 == variableId) {
                setViewModel((SettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing every bit is the whole pass, since no view depends on the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
