/*
 * Connects the confirm button of the insurance update layout to its view model. A full invalidate
 * sets flag 0x2, and only that flag makes executeBindings attach the click listener. Setting the
 * view model sets 0x1, which stores the model but attaches nothing. The listener routes each click
 * through _internalCallbackOnClick, which reads mViewModel at click time.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the insurance update layout. Only the confirm button's click is bound, and nothing on the view model
 * is observed.
 */
public class FragmentInsuranceUpdateBindingImpl extends FragmentInsuranceUpdateBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener confirmButtonClickListener;
    // Constructor
    public FragmentInsuranceUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id map: the root sits in slot 0 and the confirm button in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentInsuranceUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        confirmButtonClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // The listener is built before this call so that it exists when the requested rebind runs
        // executeBindings; its source id 1 is what _internalCallbackOnClick receives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Only variable id 97 goes to setViewModel; any other id returns false so the caller knows
        // it was not taken.
        if (97 == variableId) {
            setViewModel((com.evtevia.skypicker.viewmodel.insurance.InsuranceUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evtevia.skypicker.viewmodel.insurance.InsuranceUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 alone fails the 0x2 test in executeBindings, so a new view model reattaches
            // nothing; the existing listener already reads the field at click time.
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
        // Only a full invalidate reaches here. For example, invalidateAll followed by setViewModel
        // leaves 0x3, and 0x3 & 0x2 is nonzero, so the listener is attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.confirmButton.setOnClickListener(confirmButtonClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        com.evtevia.skypicker.viewmodel.insurance.InsuranceUpdateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onConfirmButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
