/*
 * Binds the traveler detail screen to its view model. The viewState LiveData decides whether the
 * loading container shows; it is visible only while the state is ViewState.Loading. The
 * travelerHeaderName LiveData sets the header text, and the view model is handed to an included
 * delete-traveler binding. That child binding is kept in step with this one: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it. Dirty bits work as
 * in the other bindings, with 0x8 marking a full rebind.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.skypicker.main.R;

public class FragmentSavedTravelersDetailBindingImpl extends FragmentSavedTravelersDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included-layout table has 9 entries, matching the bindings array. setIncludes places
        // the delete-traveler layout inside the view at index 2 and stores its binding at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"widget_delete_traveler"},
            new int[] {4},
            new int[] {R.layout.widget_delete_traveler});
        // These indices must match the casts in the private constructor: 5 is the ScrollView, 6
        // the personal details widget, 7 the travel document widget and 8 the ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_scroll_view, 5);
        sViewsWithIds.put(R.id.personal_details_container, 6);
        sViewsWithIds.put(R.id.travel_document_container, 7);
        sViewsWithIds.put(R.id.loading_progress_bar, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout deleteTravelerContainer;
    @NonNull
    private final FrameLayout loadingContainer;
    /**
     * Binding of the included delete-traveler layout. executeBindings gives it the same view model
     * as this binding.
     */
    @Nullable
    private final WidgetDeleteTravelerBinding deleteTravelerBinding;

    public FragmentSavedTravelersDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSavedTravelersDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: 0 for viewState and 1 for travelerHeaderName.
        super(bindingComponent, root, 2
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (com.draviria.android.savedtravelers.widget.PersonalDetailsWidget) bindings[6]
            , (com.draviria.android.savedtravelers.widget.TravelDocumentWidget) bindings[7]
            );
        this.header.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteTravelerContainer = (android.widget.LinearLayout) bindings[2];
        this.deleteTravelerContainer.setTag(null);
        this.deleteTravelerBinding = (com.evtevia.skypicker.databinding.WidgetDeleteTravelerBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.deleteTravelerBinding);
        this.loadingContainer = (android.widget.FrameLayout) bindings[3];
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every tested mask (0xf, 0xd, 0xe, 0xc), so this bit alone
                // re-runs every branch. The child is invalidated as well, so it also rebinds
                // fully.
                mDirtyFlags = 0x8L;
        }
        deleteTravelerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending while the child binding has work left, even when this
        // binding's own mask is clear.
        if (deleteTravelerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside 0xd, 0xe and 0xc, so a new view model refreshes the loading state,
            // the header and the child's view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the child binding's LiveData observers follow the same
        // lifecycle as this one's.
        deleteTravelerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is viewState and slot 1 is travelerHeaderName, the same slots used by
                // updateLiveDataRegistration in executeBindings.
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelTravelerHeaderName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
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
    private boolean onChangeViewModelTravelerHeaderName(androidx.lifecycle.LiveData<java.lang.String> ViewModelTravelerHeaderName, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        java.lang.String viewModelTravelerHeaderNameGetValue = null;
        com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel viewModel = mViewModel;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTravelerHeaderName = null;
        boolean viewModelViewStateGetValueInstanceofLoading = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the viewState bit 0x1 plus the view-model bit 0x4 plus the full-rebind bit
            // 0x8. A viewState change on its own (0x1) re-reads only this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getViewState()
                        viewModelViewState = viewModel.getViewState();
                    }
                    // Runs even when the LiveData is null, so slot 0 follows whichever view model
                    // is current.
                    updateLiveDataRegistration(0, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.getViewState().getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }


                    // instanceof is false for null, so with no view model or no state value the
                    // loading container gets false.
                    viewModelViewStateGetValueInstanceofLoading = viewModelViewStateGetValue instanceof com.draviria.android.architecture.jetpack.state.ViewState.Loading;
            }
            // 0xe combines the header-name bit 0x2 with the view-model and full-rebind bits.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTravelerHeaderName()
                        viewModelTravelerHeaderName = viewModel.getTravelerHeaderName();
                    }
                    updateLiveDataRegistration(1, viewModelTravelerHeaderName);


                    if (viewModelTravelerHeaderName != null) {
                        // read viewModel.getTravelerHeaderName().getValue()
                        viewModelTravelerHeaderNameGetValue = viewModelTravelerHeaderName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on a name change, a new view model or a full rebind. The value passed is null
            // when either the view model or the LiveData value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, viewModelTravelerHeaderNameGetValue);
        }
        // 0xc means the child receives the view model only when it is replaced or on a full
        // rebind, not on LiveData changes.
        if ((dirtyFlags & 0xcL) != 0) {

            this.deleteTravelerBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingContainer, viewModelViewStateGetValueInstanceofLoading);
        }
        // Runs the child's pending bindings after this binding's values are applied. The view
        // model handed to it above is therefore bound in the same pass.
        executeBindingsOn(deleteTravelerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel.travelerHeaderName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
