/*
 * Binds a settings view model to four indicator entries of the mine layout. The constructor maps
 * the inflated views into a bindings array, hands them to the base type, builds four click
 * listeners that each carry a source id, and calls invalidateAll so the first executeBindings
 * attaches them. A click returns through _internalCallbackOnItemClicked, which calls the entry
 * method matching the source id on the current mViewModel. mDirtyFlags, guarded by
 * synchronized(this), records pending work between the setters and the binding pass.
 */
package com.ll.llgame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.settings.viewmodel.SettingsViewModel;
import com.ll.llgame.view.widget.TextIndicateView;

import app.ui.binding.ClickBinder;

public class FragmentMajiaMineBindingImpl extends FragmentMajiaMineBinding implements ClickBinder.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots 5 to 21. Slots 0 to 4, the root and the four indicators, are
     * not listed here, and the constructor clears their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231965, 5);
        sViewsWithIds.put(2131232165, 6);
        sViewsWithIds.put(2131232167, 7);
        sViewsWithIds.put(2131232166, 8);
        sViewsWithIds.put(2131232216, 9);
        sViewsWithIds.put(2131231413, 10);
        sViewsWithIds.put(2131231095, 11);
        sViewsWithIds.put(2131232117, 12);
        sViewsWithIds.put(2131231832, 13);
        sViewsWithIds.put(2131231831, 14);
        sViewsWithIds.put(2131231833, 15);
        sViewsWithIds.put(2131232669, 16);
        sViewsWithIds.put(2131232118, 17);
        sViewsWithIds.put(2131231836, 18);
        sViewsWithIds.put(2131231835, 19);
        sViewsWithIds.put(2131231825, 20);
        sViewsWithIds.put(2131232694, 21);
    }
    @NonNull
    public final FrameLayout rootFrame;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;

    public FragmentMajiaMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array: slot 0 for the root plus slots 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentMajiaMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (CommonImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[16]
            , (TextIndicateView) bindings[4]
            , (TextIndicateView) bindings[1]
            , (TextIndicateView) bindings[3]
            , (TextIndicateView) bindings[2]
            , (TextIndicateView) bindings[21]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.firstIndicator.setTag(null);
        this.secondIndicator.setTag(null);
        this.thirdIndicator.setTag(null);
        this.fourthIndicator.setTag(null);
        setRootTag(root);
        // The second argument is the source id matched in _internalCallbackOnItemClicked. The
        // field numbers do not follow it: mCallback2 carries 4 (fourth entry) and mCallback5
        // carries 1 (first entry).
        // The base names the entry views otherwise: slots 4, 1, 3 and 2 are firstIndicator to
        // fourthIndicator, so mCallback2 goes on firstIndicator.
        mCallback2 = new ClickBinder(this, 4);
        mCallback3 = new ClickBinder(this, 2);
        mCallback4 = new ClickBinder(this, 3);
        mCallback5 = new ClickBinder(this, 1);
        // This call must follow the listener fields, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 outright, which replaces any pending 0x1 bit; 0x2 is the bit that
        // executeBindings tests.
        synchronized(this) {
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
            // Id 1 is the view model. A value of another type fails the cast with
            // ClassCastException, and any other id returns false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so this rebind changes no view. The new model
            // takes effect because clicks read mViewModel at the moment they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pairing keeps each indicator's source id equal to its bindings slot: firstIndicator,
        // slot 4, gets mCallback2 with id 4, and secondIndicator, slot 1, gets mCallback5 with id
        // 1.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstIndicator.setOnClickListener(mCallback2);
            this.secondIndicator.setOnClickListener(mCallback5);
            this.thirdIndicator.setOnClickListener(mCallback4);
            this.fourthIndicator.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnItemClicked(int sourceId , View callbackArg_0) {
        // Read once, so the null test and the call use the same reference even if setViewModel
        // runs in between.
        SettingsViewModel viewModel = mViewModel;
        // true when a view model is set
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Trace: a tap on firstIndicator delivers id 4 and calls onFourthEntryClick. An id
            // outside 1 to 4 matches no case and does nothing.
            switch(sourceId) {
                case 2: {
                    viewModel.onSecondEntryClick();
                    break;
                }
                case 3: {
                    viewModel.onThirdEntryClick();
                    break;
                }
                case 4: {
                    viewModel.onFourthEntryClick();
                    break;
                }
                case 1: {
                    viewModel.onFirstEntryClick();
                    break;
                }
            }
        }
    }
    /**
     * Starts with every bit set. Field initializers run after super returns, and the constructor's
     * invalidateAll then replaces this value with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
