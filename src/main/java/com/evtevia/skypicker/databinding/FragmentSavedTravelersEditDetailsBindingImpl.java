/*
 * Binds the saved-traveler edit screen to a SavedTravelersEditDetailsViewModel. It sets the title
 * and disclaimer texts, toggles the personal-details and travel-document forms, the update button
 * and a loading frame, and forwards the close and update clicks to the view model. Dirty bits in
 * mDirtyFlags record what changed: setViewModel, the two observed LiveData fields and
 * invalidateAll set bits and request a rebind. executeBindings then takes and clears the bits
 * under the object's lock and writes only to the views whose bits are set. Click listeners are
 * attached only when bit 0x8 is set, which only invalidateAll does, and the constructor calls it
 * once.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentSavedTravelersEditDetailsBindingImpl extends FragmentSavedTravelersEditDetailsBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are pulled in with include tags, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The scroll view and progress bar land in slots 8 and 9; the remaining slots 0 to 7 are
        // found by mapBindings through the layout's binding tags.
        sViewsWithIds.put(R.id.content_scroll_view, 8);
        sViewsWithIds.put(R.id.loading_progress_bar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    /**
     * Public entry point: maps the inflated root into a 10-slot array and hands it to the private
     * constructor.
     */
    public FragmentSavedTravelersEditDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSavedTravelersEditDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching LiveData registration slots 0 and 1
        // used in executeBindings and onFieldChange; each cast pulls a typed view from its slot.
        super(bindingComponent, root, 2
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[6]
            , (android.widget.ScrollView) bindings[8]
            , (com.draviria.android.savedtravelers.widget.EditPersonalDetailsWidget) bindings[3]
            , (com.draviria.android.savedtravelers.widget.EditTravelDocumentWidget) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed so mapBindings could find these views; they are cleared once
        // each view is held in a field.
        this.buttonClose.setTag(null);
        this.buttonUpdate.setTag(null);
        this.editPersonalDetailsContainer.setTag(null);
        this.editTravelDocumentContainer.setTag(null);
        this.header.setTag(null);
        this.matchPassportNotice.setTag(null);
        // Slot 0 is the root ConstraintLayout and slot 7 a FrameLayout whose visibility follows
        // the loading state; neither is exposed by the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback24 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback25 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first pass binds every view and attaches both click
        // listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, yet every mask in executeBindings (0xf, 0xc, 0xd, 0xe, 0x8) includes it,
     * so a full pass re-reads all view-model values and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to clear it.
     */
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
     * Routes the layout variable with id 97 to setViewModel; any other id returns false to report
     * it was not handled. An object of the wrong type for id 97 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.savedtravelers.viewmodel.SavedTravelersEditDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 overlaps masks 0xc, 0xd and 0xe but not 0x8, so a new view model refreshes every
     * value-driven view without reattaching listeners. With null, both texts become null and every
     * boolean falls back to false.
     */
    public void setViewModel(@Nullable com.draviria.android.savedtravelers.viewmodel.SavedTravelersEditDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the registration slot given to
     * updateLiveDataRegistration (0 for viewState, 1 for isUpdateButtonVisible). Returning true
     * asks for a rebind, false means nothing was marked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelIsUpdateButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1. A viewState emission then re-runs just the 0xd blocks; since
     * 0x1 & 0xc is 0, the title and form visibility are not re-read.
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
    /**
     * Same pattern for slot 1, marking bit 0x2, which only the 0xe blocks test.
     */
    private boolean onChangeViewModelIsUpdateButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUpdateButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first read each needed value from the view model, then write only to
     * views whose mask overlaps the dirty bits taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under one lock means a change flagged after this point sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetTitle = null;
        java.lang.Boolean viewModelIsUpdateButtonVisibleGetValue = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        java.lang.String viewModelGetDisclaimer = null;
        com.draviria.android.savedtravelers.viewmodel.SavedTravelersEditDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUpdateButtonVisible = null;
        boolean viewModelIsTravelDocumentFormVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateButtonVisibleGetValue = false;
        boolean viewState = false;
        boolean viewModelIsPersonalDetailsFormVisible = false;

        // 0xf covers every bit, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {



                // Plain getters are read only on a view-model swap (0x4) or full invalidation
                // (0x8); with no view model the defaults null and false remain.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.isTravelDocumentFormVisible
                    viewModelIsTravelDocumentFormVisible = viewModel.isTravelDocumentFormVisible();
                    // read viewModel.title
                    viewModelGetTitle = viewModel.getTitle();
                    // read viewModel.disclaimer
                    viewModelGetDisclaimer = viewModel.getDisclaimer();
                    // read viewModel.isPersonalDetailsFormVisible
                    viewModelIsPersonalDetailsFormVisible = viewModel.isPersonalDetailsFormVisible();
                }
                // Runs for a viewState emission (0x1), a view-model swap or full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.viewState
                            viewModelViewState = viewModel.getViewState();
                        }
                        // Moves observation slot 0 to the current LiveData, or drops it when null,
                        // so later emissions reach onFieldChange.
                        updateLiveDataRegistration(0, viewModelViewState);


                        if (viewModelViewState != null) {
                            // read viewModel.viewState.getValue()
                            viewModelViewStateGetValue = viewModelViewState.getValue();
                        }


                        // read com.draviria.android.architecture.jetpack.state.ViewState.Loading
                        viewState = viewModelViewStateGetValue instanceof com.draviria.android.architecture.jetpack.state.ViewState.Loading;
                }
                // Runs for an isUpdateButtonVisible emission (0x2), a swap or full invalidation;
                // safeUnbox below turns a null or unset value into false.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isUpdateButtonVisible
                            viewModelIsUpdateButtonVisible = viewModel.isUpdateButtonVisible();
                        }
                        updateLiveDataRegistration(1, viewModelIsUpdateButtonVisible);


                        if (viewModelIsUpdateButtonVisible != null) {
                            // read viewModel.isUpdateButtonVisible.getValue()
                            viewModelIsUpdateButtonVisibleGetValue = viewModelIsUpdateButtonVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdateButtonVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUpdateButtonVisibleGetValue);
                }
        }
        // Only invalidateAll sets 0x8, so the click listeners are attached once per full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonClose.setOnClickListener(mCallback24);
            this.buttonUpdate.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.buttonUpdate, androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.editPersonalDetailsContainer, viewModelIsPersonalDetailsFormVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.editTravelDocumentContainer, viewModelIsTravelDocumentFormVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, viewModelGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchPassportNotice, viewModelGetDisclaimer);
        }
        // mboundView7 receives true only when the current state is a ViewState.Loading instance; a
        // null state counts as not loading.
        if ((dirtyFlags & 0xdL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView7, viewState);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.savedtravelers.viewmodel.SavedTravelersEditDetailsViewModel viewModel = mViewModel;



        // Source ids match the listeners built in the constructor: 2 is the update button, calling
        // onSave, and 1 is the close button, calling onClose. With no view model set, the click
        // does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSave();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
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
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel.isUpdateButtonVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
