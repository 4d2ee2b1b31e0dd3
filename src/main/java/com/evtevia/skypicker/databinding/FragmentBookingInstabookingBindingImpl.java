/*
 * Binds an instabooking view model to its layout. The confirm button's text comes from the
 * confirmButtonText LiveData, and clicks on the close and confirm buttons go through one
 * dispatcher, _internalCallbackOnClick, keyed by source ids 1 and 2. Dirty bits work as in the
 * other step bindings, except that click listeners are attached only when the invalidation bit 0x4
 * is set. A click reads mViewModel at that moment and is dropped when no model is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentBookingInstabookingBindingImpl extends FragmentBookingInstabookingBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The image, header and traveler list have ids but no expressions; they fill slots 3, 4
        // and 5.
        sViewsWithIds.put(com.skypicker.main.R.id.image, 3);
        sViewsWithIds.put(com.skypicker.main.R.id.header, 4);
        sViewsWithIds.put(com.skypicker.main.R.id.traveler_list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Carries source id 1, which the dispatcher routes to onClose.
     */
    @Nullable
    private final com.evtevia.skypicker.generated.callback.OnClickListener mCallback217;
    /**
     * Carries source id 2, which the dispatcher routes to onSave.
     */
    @Nullable
    private final com.evtevia.skypicker.generated.callback.OnClickListener mCallback218;

    public FragmentBookingInstabookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 2 the buttons, and 3 to 5 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBookingInstabookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable id 0 for the confirmButtonText LiveData.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.draviria.android.savedtravelers.widget.SavedTravelerListWidget) bindings[5]
            );
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback217 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Both listeners are created before invalidateAll, because the first bind attaches them to
        // the buttons.
        mCallback218 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that passes the 0x4 test in executeBindings, so
                // listeners are reattached only here and on the initial bind, never on a view
                // model change.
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
        // Only id 97 is accepted; any other id returns false.
        boolean variableSet = true;
        // variable id of viewModel
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel ViewModel) {
        // Only stores the model and schedules a rebind. The existing click listeners need no
        // change because they read mViewModel when clicked.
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
                // Local id 0 is the only registered observable.
                return onChangeViewModelConfirmButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelConfirmButtonText, int fieldId) {
        // fieldId 0 is a value change of the button text LiveData; returning true schedules the
        // rebind.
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
            // Copy and clear happen together under the lock, so changes during the bind trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmButtonTextGetValue = null;
        com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelConfirmButtonText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.confirmButtonText
                    viewModelConfirmButtonText = viewModel.getConfirmButtonText();
                }
                // Runs even with null, so a replaced model's LiveData stops being observed before
                // the new value is read.
                updateLiveDataRegistration(0, viewModelConfirmButtonText);


                if (viewModelConfirmButtonText != null) {
                    // read viewModel.confirmButtonText.getValue()
                    viewModelConfirmButtonTextGetValue = viewModelConfirmButtonText.getValue();
                }
        }
        // The listener objects stay fixed for the life of the binding, so attaching them once is
        // enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback217);
            this.confirmButton.setOnClickListener(mCallback218);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is null when the view model, its LiveData or the current value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelConfirmButtonTextGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel viewModel = mViewModel;


        // Example: tapping close fires the listener with source id 1, which calls onClose when
        // mViewModel is set. An unknown source id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSave();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmButtonText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
