/*
 * Binds the delete-traveler widget to a SavedTravelersDetailViewModel: the container's visibility
 * follows the view model's isDeleteSectionVisible LiveData, and button clicks call
 * onDeleteTravelerClicked. A three-bit dirty mask, guarded by synchronized(this), records what
 * changed. setViewModel, the LiveData observer (through onFieldChange) and invalidateAll each set
 * a bit and request a rebind; executeBindings takes and clears the mask before updating the views.
 * Clicks go through one reused OnClickListener that calls back into _internalCallbackOnClick.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetDeleteTravelerBindingImpl extends WidgetDeleteTravelerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only header and description are mapped by id, to slots 2 and 3; slot 0 is the root, and
        // the button in slot 1 is not in this table but is still read from slot 1 below.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.description, 3);
    }
    // views
    @NonNull
    private final com.draviria.android.orbit.widget.OrbitButton mboundView1;
    // listeners
    private final View.OnClickListener mCallback25;

    public WidgetDeleteTravelerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetDeleteTravelerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, slot 0, which updateLiveDataRegistration later fills
        // with the isDeleteSectionVisible LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.deleteTravelerContainer.setTag(null);
        this.mboundView1 = (com.draviria.android.orbit.widget.OrbitButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit, yet executeBindings tests the visibility block
                // against mask 0x7, so a full invalidation also recomputes visibility.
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
        // Id 97 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // left alone and reported as not set.
        if (97 == variableId) {
            setViewModel((com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in the view model bit so that pending bits from earlier changes survive until
            // the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDeleteSectionVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleteSectionVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDeleteSectionVisible, int fieldId) {
        // Only field id 0, a change of the LiveData value, marks the visibility bit; returning
        // true makes the base class schedule a rebind.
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
            // Copying and clearing the mask in one synchronized block means a change arriving
            // while the views are being updated sets fresh bits and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsDeleteSectionVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDeleteSectionVisible = null;
        com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteSectionVisibleGetValue = false;

        // For example, right after construction the mask is 0x4; 0x4 & 0x7 is non-zero and
        // viewModel is null, so false is passed to setVisibility and the click listener is
        // attached.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isDeleteSectionVisible()
                    viewModelIsDeleteSectionVisible = viewModel.isDeleteSectionVisible();
                }
                // Runs even when the LiveData is null, so switching or clearing the view model
                // replaces the observer held in slot 0 instead of leaving the old LiveData
                // attached.
                updateLiveDataRegistration(0, viewModelIsDeleteSectionVisible);


                if (viewModelIsDeleteSectionVisible != null) {
                    // read viewModel.isDeleteSectionVisible().getValue()
                    viewModelIsDeleteSectionVisibleGetValue = viewModelIsDeleteSectionVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeleteSectionVisible().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteSectionVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeleteSectionVisibleGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.deleteTravelerContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeleteSectionVisibleGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation; the listener never needs replacing because the
            // callback reads mViewModel at click time.
            this.mboundView1.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding has one callback; reading mViewModel here
        // picks up the latest setViewModel, and a null view model makes the click do nothing.
        com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDeleteTravelerClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDeleteSectionVisible()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
