/*
 * Binds the add-traveler screen's views to its view model and forwards the screen's two button
 * taps back to it. Three LiveData booleans and one plain boolean from the view model control
 * whether four views are visible: the add-document container, the update button, the personal
 * details form and the edit-document form. Any change sets bits in the shared mDirtyFlags mask;
 * this happens in setViewModel, in LiveData notifications routed through onFieldChange, and in
 * invalidateAll. executeBindings then takes and clears that mask under the lock and re-reads and
 * re-applies only the values whose bits were set. Bit 0x10 marks a full rebind, and only that bit
 * attaches the click listeners.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Implements the callback Listener so that the two click listeners built in the constructor can
 * route taps to _internalCallbackOnClick, each tagged with its own source id.
 */
public class FragmentSavedTravelersAddTravelerBindingImpl extends FragmentSavedTravelersAddTravelerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The indices must match the casts in the private constructor: slot 6 becomes the header
        // TextView, slot 7 the ScrollView and slot 8 the notice TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.content_scroll_view, 7);
        sViewsWithIds.put(R.id.match_passport_notice, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once, with source id 1, so a tap reaches the case 1 branch of
     * _internalCallbackOnClick, which calls onClose.
     */
    @NonNull
    private final android.view.View.OnClickListener closeCallback;
    /**
     * Built with source id 2, which routes a tap to onSave.
     */
    @NonNull
    private final android.view.View.OnClickListener saveCallback;

    public FragmentSavedTravelersAddTravelerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering every index from 0 to 8 that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSavedTravelersAddTravelerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields. Slots 0, 1 and 2 are the ones used by
        // updateLiveDataRegistration in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (com.draviria.android.savedtravelers.widget.TravelDocumentWidget) bindings[2]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
            , (android.widget.ScrollView) bindings[7]
            , (com.draviria.android.savedtravelers.widget.EditPersonalDetailsWidget) bindings[1]
            , (com.draviria.android.savedtravelers.widget.EditTravelDocumentWidget) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags of the views located by mapBindings. setRootTag below then ties this
        // binding to the root view.
        this.addTravelDocumentContainer.setTag(null);
        this.buttonClose.setTag(null);
        this.buttonUpdate.setTag(null);
        this.editPersonalDetailsContainer.setTag(null);
        this.editTravelDocumentContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        closeCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        saveCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so that the first executeBindings attaches the listeners and
        // reads every visibility value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x10 is contained in every mask tested in
                // executeBindings (0x1f, 0x19, 0x1a, 0x18, 0x1c and 0x10). That one bit therefore
                // re-runs every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any bit is still set, that is, after a change and before executeBindings
        // has cleared the mask.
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
        // Only variable id 97 is accepted; any other id returns false and leaves the binding
        // unchanged. An object of the wrong type fails the cast with a ClassCastException.
        if (97 == variableId) {
            setViewModel((com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a, 0x18 and 0x1c, so a new view model refreshes
            // all four visibility reads. The listeners (0x10) stay as they are, because they read
            // mViewModel at tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots passed to updateLiveDataRegistration: 0 is the update
        // button, 1 the edit-document form and 2 the add-document container. A true result reports
        // that a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUpdateButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEditTravelDocumentFormVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAddTravelDocumentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdateButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUpdateButtonVisible, int fieldId) {
        // Only fieldId 0 marks the update-button bit. Any other id returns false, and nothing is
        // rebound.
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
    private boolean onChangeViewModelIsEditTravelDocumentFormVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEditTravelDocumentFormVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsAddTravelDocumentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAddTravelDocumentVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the mask under the lock means a change that arrives while bindings
        // run sets fresh bits for a later pass and is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUpdateButtonVisible = null;
        java.lang.Boolean viewModelIsUpdateButtonVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateButtonVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEditTravelDocumentFormVisible = null;
        java.lang.Boolean viewModelIsEditTravelDocumentFormVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditTravelDocumentFormVisibleGetValue = false;
        boolean viewModelIsPersonalDetailsFormVisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAddTravelDocumentVisible = null;
        java.lang.Boolean viewModelIsAddTravelDocumentVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAddTravelDocumentVisibleGetValue = false;
        com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the update-button bit 0x1 plus the view-model bit 0x8 plus the full-rebind
            // bit 0x10. For example, a change notification from isUpdateButtonVisible alone sets
            // 0x1, so only this read block and the matching apply block below run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUpdateButtonVisible()
                        viewModelIsUpdateButtonVisible = viewModel.isUpdateButtonVisible();
                    }
                    // Runs even when the LiveData is null, so slot 0 follows whatever the current
                    // view model supplies, or nothing.
                    updateLiveDataRegistration(0, viewModelIsUpdateButtonVisible);


                    if (viewModelIsUpdateButtonVisible != null) {
                        // read viewModel.isUpdateButtonVisible().getValue()
                        viewModelIsUpdateButtonVisibleGetValue = viewModelIsUpdateButtonVisible.getValue();
                    }

                    // A null Boolean, whether from a missing view model or a LiveData with no
                    // value yet, unboxes to false.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUpdateButtonVisibleGetValue);
            }
            // 0x1a combines the edit-form bit 0x2 with the view-model bit and the full-rebind bit.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditTravelDocumentFormVisible()
                        viewModelIsEditTravelDocumentFormVisible = viewModel.isEditTravelDocumentFormVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsEditTravelDocumentFormVisible);


                    if (viewModelIsEditTravelDocumentFormVisible != null) {
                        // read viewModel.isEditTravelDocumentFormVisible().getValue()
                        viewModelIsEditTravelDocumentFormVisibleGetValue = viewModelIsEditTravelDocumentFormVisible.getValue();
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditTravelDocumentFormVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditTravelDocumentFormVisibleGetValue);
            }
            // isPersonalDetailsFormVisible returns a plain boolean with no observer slot. It is
            // therefore re-read only when the view model is replaced or on a full rebind (0x18),
            // never when its value changes by itself.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isPersonalDetailsFormVisible()
                        viewModelIsPersonalDetailsFormVisible = viewModel.isPersonalDetailsFormVisible();
                    }
            }
            // 0x1c combines the add-document bit 0x4 with the view-model bit and the full-rebind
            // bit. Its result is observed in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAddTravelDocumentVisible()
                        viewModelIsAddTravelDocumentVisible = viewModel.isAddTravelDocumentVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsAddTravelDocumentVisible);


                    if (viewModelIsAddTravelDocumentVisible != null) {
                        // read viewModel.isAddTravelDocumentVisible().getValue()
                        viewModelIsAddTravelDocumentVisibleGetValue = viewModelIsAddTravelDocumentVisible.getValue();
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsAddTravelDocumentVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAddTravelDocumentVisibleGetValue);
            }
        }
        // Each apply block uses the same mask as its read block, so a view is touched only when
        // its value was just recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.addTravelDocumentContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAddTravelDocumentVisibleGetValue);
        }
        // Listeners are attached only on a full rebind. Replacing the view model needs no
        // re-attach, since the callbacks look up mViewModel when tapped.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonClose.setOnClickListener(closeCallback);
            this.buttonUpdate.setOnClickListener(saveCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.buttonUpdate, androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.editPersonalDetailsContainer, viewModelIsPersonalDetailsFormVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.editTravelDocumentContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditTravelDocumentFormVisibleGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSave();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isUpdateButtonVisible
        flag 1 (0x2L): viewModel.isEditTravelDocumentFormVisible
        flag 2 (0x4L): viewModel.isAddTravelDocumentVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
