/*
 * Shows or hides the services container LinearLayout from a boolean LiveData supplied by a
 * ManageMyBookingDetailViewModel. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. A change in the observed LiveData reaches onFieldChange, which sets bit 0x1.
 * executeBindings takes and clears those bits under the object lock, re-reads the LiveData,
 * re-registers the observer and passes the unboxed value to the setVisibility extension. The title
 * text view and recycler view are handed to the base class but receive no values here.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class LayoutMmbDetailYourServicesBindingImpl extends LayoutMmbDetailYourServicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings places views found by these IDs into slots 1 and 2 of its result array,
        // while slot 0 holds the root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mmb_your_services_title_text_view, 1);
        sViewsWithIds.put(R.id.mmb_your_services_recycler_view, 2);
    }

    public LayoutMmbDetailYourServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMmbDetailYourServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single LiveData observed under index 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings locates views without an ID through their tags, so the container's tag is
        // reset once it has been captured.
        this.mmbYourServicesContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. 0x4 lies inside the 0x7 mask that
                // executeBindings tests, so the next pass re-reads everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set; no included bindings exist to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted. Any other id returns false, and a value of the wrong
        // type fails the cast.
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the new model's LiveData is read on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsYourServicesContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsYourServicesContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsYourServicesContainerVisible, int fieldId) {
        // Only fieldId 0 marks the visibility flag; any other id is ignored and reports no change.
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
        // Taking and clearing the flags together under the lock means a change arriving during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsYourServicesContainerVisible = null;
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;
        boolean viewModelIsYourServicesContainerVisibleGetValue = false;
        java.lang.Boolean viewModelIsYourServicesContainerVisibleValue = null;

        // All three flags feed this one value, so any of them triggers a re-read. For example,
        // setViewModel sets 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isYourServicesContainerVisible()
                    viewModelIsYourServicesContainerVisible = viewModel.isYourServicesContainerVisible();
                }
                // With a null view model the LiveData stays null. Registering null drops any
                // earlier observer, and safeUnbox(null) yields false, so the container receives
                // false.
                updateLiveDataRegistration(0, viewModelIsYourServicesContainerVisible);


                if (viewModelIsYourServicesContainerVisible != null) {
                    // read viewModel.isYourServicesContainerVisible().getValue()
                    viewModelIsYourServicesContainerVisibleValue = viewModelIsYourServicesContainerVisible.getValue();
                }


                // read safeUnbox(viewModel.isYourServicesContainerVisible().getValue())
                viewModelIsYourServicesContainerVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsYourServicesContainerVisibleValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applies the value worked out above to the container through the project's boolean
            // visibility extension.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbYourServicesContainer, viewModelIsYourServicesContainerVisibleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isYourServicesContainerVisible()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
