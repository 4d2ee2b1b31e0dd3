/*
 * Binds the saved-travelers list screen to a SavedTravelersListViewModel. The empty-state
 * overlay's visibility follows the view model's isEmptyOverlayVisible LiveData, and the overlay's
 * button click goes to onAddTravelerClick. mDirtyFlags holds three bits: a LiveData emission
 * (0x1), a view-model swap (0x2) and full invalidation (0x4). The setter and the LiveData observer
 * set these bits, and executeBindings takes and clears them under the object's lock before
 * updating the overlay. The traveler list widget is only looked up and exposed, never bound here.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentSavedTravelersListBindingImpl extends FragmentSavedTravelersListBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the list widget is located by resource id, into slot 2; slot 0 (the root
        // FrameLayout) and slot 1 (the overlay) come from the layout's binding tags.
        sViewsWithIds.put(R.id.traveler_list, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FragmentSavedTravelersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSavedTravelersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: registration slot 0 holds the isEmptyOverlayVisible LiveData.
        super(bindingComponent, root, 1
            , (com.draviria.android.widget.EmptyLoadingLayout) bindings[1]
            , (com.draviria.android.savedtravelers.widget.SavedTravelerListWidget) bindings[2]
            );
        this.emptyOverlay.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies inside both the 0x7 and 0x4 masks, so a full pass rebinds the overlay
            // visibility and reattaches the button listener.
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

    /**
     * Id 97 goes to setViewModel; anything else returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.savedtravelers.viewmodel.SavedTravelersListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls in mask 0x7 but not 0x4, so a new view model re-reads the overlay flag without
     * touching the listener.
     */
    public void setViewModel(@Nullable com.draviria.android.savedtravelers.viewmodel.SavedTravelersListViewModel ViewModel) {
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
                return onChangeViewModelIsEmptyOverlayVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1; other ids return false and request nothing.
     */
    private boolean onChangeViewModelIsEmptyOverlayVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmptyOverlayVisible, int fieldId) {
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
            // Reading and zeroing the bits together under the lock keeps a change flagged during
            // this pass from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsEmptyOverlayVisibleGetValue = null;
        com.draviria.android.savedtravelers.viewmodel.SavedTravelersListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmptyOverlayVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyOverlayVisibleGetValue = false;

        // 0x7 is every bit, so any pending change re-reads the LiveData. With no view model or an
        // unset value, safeUnbox yields false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEmptyOverlayVisible
                    viewModelIsEmptyOverlayVisible = viewModel.isEmptyOverlayVisible();
                }
                // Points observation slot 0 at the current LiveData, or clears it for null, so its
                // emissions mark bit 0x1.
                updateLiveDataRegistration(0, viewModelIsEmptyOverlayVisible);


                if (viewModelIsEmptyOverlayVisible != null) {
                    // read viewModel.isEmptyOverlayVisible.getValue()
                    viewModelIsEmptyOverlayVisibleGetValue = viewModelIsEmptyOverlayVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyOverlayVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyOverlayVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyOverlayVisibleGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.emptyOverlay, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyOverlayVisibleGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // A static setter on EmptyLoadingLayout attaches the callback, and only on full
            // invalidation.
            com.draviria.android.widget.EmptyLoadingLayout.setOnButtonClickListener(this.emptyOverlay, mCallback26);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.savedtravelers.viewmodel.SavedTravelersListViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click is dropped.
        if (viewModelJavaLangObjectNull) {



            viewModel.onAddTravelerClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmptyOverlayVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
