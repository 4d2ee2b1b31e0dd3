/*
 * Binds the delete widget to a billing details edit view model. A click on the button goes through
 * a numbered callback to the model's onDeleteClick, and the button's loading state follows whether
 * the model's view-state LiveData currently holds a Loading value. Setting the model, or a change
 * in that LiveData, sets a dirty bit and requests a rebind. executeBindings then reads the model,
 * re-registers the LiveData observer and updates the button. The click listener is attached only
 * on a full invalidation.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetBillingDetailsDeleteBindingImpl extends WidgetBillingDetailsDeleteBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The delete title and the description have ids but no expressions, so they are found
        // through this id map at slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.delete_title, 2);
        sViewsWithIds.put(com.skypicker.main.R.id.description, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback275;

    public WidgetBillingDetailsDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetBillingDetailsDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the view-state LiveData observed at local id 0; slots
        // 0 to 3 hold the container, the button, the title and the description.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.button.setTag(null);
        this.deleteTravelerContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback275 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // This runs after the click callback is created, because the first binding pass attaches
        // that callback. The callback uses source id 1 and dispatches to _internalCallbackOnClick.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x4 alone, which passes both the 0x7 mask and the 0x4 listener test, so
     * every part of executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 97, the same id passed to notifyPropertyChanged, is handled; other ids
        // return false and change nothing.
        if (97 == variableId) {
            setViewModel((com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2. Since 0x2 & 0x7 is nonzero, the next pass reads viewState from the new model;
     * since 0x2 & 0x4 is zero, the click listener is not reattached. The callback reads the model
     * at click time anyway.
     */
    public void setViewModel(@Nullable com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
        }
        return false;
    }
    /**
     * Fired by the LiveData registered at local id 0. Field id 0 sets bit 0x1, which falls inside
     * the 0x7 mask, so the loading state is recomputed from the new value.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass works from one model.
        com.draviria.android.architecture.jetpack.viewmodel.ViewModel viewModelObj = mViewModel;

        boolean androidxLifecycleLiveDataComKiwiAndroidArchitectureJetpackStateViewStateLoadingViewModelViewState = false;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.architecture.jetpack.state.ViewState androidxLifecycleLiveDataComKiwiAndroidArchitectureJetpackStateViewStateViewModelViewStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModelObj != null) {
                // read viewModel.viewState
                viewModelViewState = viewModelObj.getViewState();
            }
            // Registering on every pass moves the observer to the current model's LiveData; with a
            // null value, no LiveData stays observed at local id 0.
            this.updateLiveDataRegistration(0, viewModelViewState);


            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                androidxLifecycleLiveDataComKiwiAndroidArchitectureJetpackStateViewStateViewModelViewStateGetValue = viewModelViewState.getValue();
            }


            // instanceof is false for null, so a null model, a null LiveData or a LiveData with no
            // value all give false; only a ViewState.Loading value gives true.
            androidxLifecycleLiveDataComKiwiAndroidArchitectureJetpackStateViewStateLoadingViewModelViewState = (androidxLifecycleLiveDataComKiwiAndroidArchitectureJetpackStateViewStateViewModelViewStateGetValue) instanceof com.draviria.android.architecture.jetpack.state.ViewState.Loading;
        }
        // The listener is attached only when bit 0x4 is set, that is after invalidateAll, since
        // the callback object never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback275);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The loading state is pushed whenever any of the three bits is set, including after a
            // full invalidation.
            com.evtevia.skypicker.extension.ViewExtensionsKt.isLoading(this.button, androidxLifecycleLiveDataComKiwiAndroidArchitectureJetpackStateViewStateLoadingViewModelViewState);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the model at click time, so a click with no model set does nothing. sourceId is
        // not checked because this widget has one callback.
        com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onDeleteClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
