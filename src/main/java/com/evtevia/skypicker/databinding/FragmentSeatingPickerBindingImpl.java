/*
 * Connects the seating picker layout to its view model, so that the button in slot 1 forwards
 * clicks to the view model's onClose. The constructor maps four views and creates a single click
 * callback with source id 1. It then invalidates, so the first executeBindings attaches that
 * callback. Setting a view model only stores it and schedules a pass. Because the click handler
 * reads mViewModel at click time, a view model set later still takes effect without reattaching
 * the listener.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.ancillaries.viewmodel.booking.SeatingPickerViewModel;
import com.skypicker.main.R;

public class FragmentSeatingPickerBindingImpl extends FragmentSeatingPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seating_title, 2);
        sViewsWithIds.put(R.id.seating_options, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.draviria.android.orbit.widget.OrbitButton mboundView1;
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentSeatingPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSeatingPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is watched; onFieldChange accordingly always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.draviria.android.orbit.widget.OrbitButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so the listener is attached on the
                // first pass and after every invalidateAll.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 97 is accepted; other ids return false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.ancillaries.viewmodel.booking.SeatingPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.ancillaries.viewmodel.booking.SeatingPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 is not tested in executeBindings, so this pass changes no views; the new
            // model is picked up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // For example, after setViewModel alone the flags are 0x1, and 0x1 & 0x2 = 0, so the
        // listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // close the picker through the view model, if one is bound
        SeatingPickerViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
