/*
 * Binds the views of a travel results screen to a TravelResultsViewModel and forwards three button
 * clicks to it. The view model and six observables in its state (try-again, tags, loading, unseen
 * top results text, back button and destinations mode) each own one bit of mDirtyFlags, 0x1
 * through 0x40, and 0x80 marks a full invalidation. Setters and onFieldChange only set bits and
 * request a rebind. executeBindings then reads the state, re-registers the observables it used,
 * and updates the views whose masks match. Clicks come back through _internalCallbackOnClick,
 * keyed by the id each listener was built with.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentTravelResultsBindingImpl extends FragmentTravelResultsBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the header and the guideline are found by view id, in slots 9 and 10; slots 0 to 8 come
     * from layout tags, which makes the eleven slots requested below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_header, 9);
        sViewsWithIds.put(R.id.buttons_guideline, 10);
    }
    /**
     * The root ConstraintLayout from slot 0. It has no field in the base class, so it is kept here
     * only so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The callback ids match _internalCallbackOnClick: 3 goes to backButton and onBack, 1 to
     * closeButton and onClose, 2 to tryAgainButton and onTryAgainButtonClicked.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    public FragmentTravelResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTravelResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching updateRegistration ids 0 to 5; the
        // array slots are cast to the view types the base constructor expects, in its order.
        super(bindingComponent, root, 6
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[6]
            , (com.draviria.android.search.travelresults.widget.FilterTagLayout) bindings[4]
            , (com.evtevia.skypicker.widget.MaterialProgressBar) bindings[3]
            , (com.draviria.android.search.travelresults.widget.TravelResultHeaderLayout) bindings[9]
            , (com.evtevia.skypicker.widget.shimmer.ShimmerRecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[7]
            );
        // Clears the tags that mapping used to locate each view.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.filterTagLayout.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultsList.setTag(null);
        this.tagsGradient.setTag(null);
        this.topResultsExpandedFab.setTag(null);
        this.tryAgainButton.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so that the first pass, which sees bit
        // 0x80, can attach them.
        mCallback3 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80, which is part of every mask in executeBindings, so the next pass
                // rebinds every view and attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bind is pending while any bit is set; executeBindings clears the flags to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97: viewModel variable id
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel viewModel) {
        // The field is written before the bit, so a pass that sees 0x40 reads the new view model;
        // null is accepted and leads to default values.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot number used in updateRegistration; an unknown slot returns false and
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsTryAgainButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStateGetAreTagsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStateIsLoadingProgressVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelStateUnseenTopResultsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStateIsBackButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelStateIsInDestinationsMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks only its own bit, and only for fieldId 0, a change of the whole
     * observable; returning true requests a rebind.
     */
    private boolean onChangeViewModelStateIsTryAgainButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsTryAgainButtonVisible, int fieldId) {
        // 0: change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateGetAreTagsVisible(androidx.databinding.ObservableBoolean ViewModelStateGetAreTagsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsLoadingProgressVisible(androidx.databinding.ObservableBoolean ViewModelStateIsLoadingProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateUnseenTopResultsText(androidx.databinding.ObservableField<java.lang.String> ViewModelStateUnseenTopResultsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsBackButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsBackButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsInDestinationsMode(androidx.databinding.ObservableBoolean ViewModelStateIsInDestinationsMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so updates arriving during the pass are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model, its state or an observable is null: false booleans, 0
        // for visibility ints and 0 padding, which is replaced below.
        int viewModelStateGetAreTagsVisibleViewBindingAdaptersVisibilityViewModelState = 0;
        com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel.State viewModelState = null;
        boolean viewModelStateIsTryAgainButtonVisibleGet = false;
        boolean viewModelStateIsTryAgainButtonVisibleGetViewBindingAdaptersIsVisibleViewModelState = false;
        boolean viewModelStateUnseenTopResultsTextGetEmptyViewModelState = false;
        int viewModelStateIsLoadingProgressVisibleViewBindingAdaptersVisibilityViewModelState = 0;
        androidx.databinding.ObservableBoolean viewModelStateGetAreTagsVisible = null;
        java.lang.String viewModelStateUnseenTopResultsTextGet = null;
        boolean viewModelStateUnseenTopResultsTextGetEmptyViewModelStateViewBindingAdaptersIsVisibleViewModelState = false;
        boolean viewModelStateIsInDestinationsModeGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsBackButtonVisible = null;
        androidx.databinding.ObservableBoolean viewModelStateIsTryAgainButtonVisible = null;
        boolean viewModelStateIsBackButtonVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsLoadingProgressVisible = null;
        androidx.databinding.ObservableBoolean viewModelStateIsInDestinationsMode = null;
        float recyclerTopPadding = 0;
        boolean viewModelStateIsBackButtonVisibleViewBindingAdaptersIsVisibleViewModelState = false;
        boolean viewModelStateIsBackButtonVisibleGetViewBindingAdaptersIsVisibleViewModelState = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateUnseenTopResultsText = null;
        // Read once into a local variable and typed as the base ViewModel, so getState is cast to
        // the results view model's State.
        com.draviria.android.architecture.viewmodel.ViewModel viewModel = mViewModel;
        boolean viewModelStateIsLoadingProgressVisibleGet = false;
        boolean viewModelStateGetAreTagsVisibleGet = false;

        // 0xff covers all eight bits; each inner block runs when its own bit, 0x40 (view model) or
        // 0x80 (full invalidation) is set, for example 0xc1 = 0x80 | 0x40 | 0x01.
        if ((dirtyFlags & 0xffL) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = (com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel.State) viewModel.getState();
                }


                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.isTryAgainButtonVisible
                            viewModelStateIsTryAgainButtonVisible = viewModelState.isTryAgainButtonVisible();
                        }
                        // Registers the observable in slot 0, or drops the registration when it is
                        // null, so its later changes reach onFieldChange with id 0.
                        updateRegistration(0, viewModelStateIsTryAgainButtonVisible);


                        if (viewModelStateIsTryAgainButtonVisible != null) {
                            // read viewModel.state.isTryAgainButtonVisible.get()
                            viewModelStateIsTryAgainButtonVisibleGet = viewModelStateIsTryAgainButtonVisible.get();
                        }
                    viewModelStateIsTryAgainButtonVisibleGetViewBindingAdaptersIsVisibleViewModelState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateIsTryAgainButtonVisibleGet);
                }

                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.areTagsVisible
                            viewModelStateGetAreTagsVisible = viewModelState.getAreTagsVisible();
                        }
                        // The tags flag maps to VISIBLE or INVISIBLE, never GONE; the filter tags
                        // and gradient are hidden but still take up their space in the layout.
                        updateRegistration(1, viewModelStateGetAreTagsVisible);


                        if (viewModelStateGetAreTagsVisible != null) {
                            // read viewModel.state.areTagsVisible.get()
                            viewModelStateGetAreTagsVisibleGet = viewModelStateGetAreTagsVisible.get();
                        }
                    // read viewModel.state.areTagsVisible.get() ? VISIBLE : INVISIBLE
                    viewModelStateGetAreTagsVisibleViewBindingAdaptersVisibilityViewModelState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateGetAreTagsVisibleGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }

                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.isLoadingProgressVisible
                            viewModelStateIsLoadingProgressVisible = viewModelState.isLoadingProgressVisible();
                        }
                        // Same VISIBLE or INVISIBLE rule for the progress bar; a null observable
                        // leaves it INVISIBLE.
                        updateRegistration(2, viewModelStateIsLoadingProgressVisible);


                        if (viewModelStateIsLoadingProgressVisible != null) {
                            // read viewModel.state.isLoadingProgressVisible.get()
                            viewModelStateIsLoadingProgressVisibleGet = viewModelStateIsLoadingProgressVisible.get();
                        }
                    // read viewModel.state.isLoadingProgressVisible.get() ? VISIBLE : INVISIBLE
                    viewModelStateIsLoadingProgressVisibleViewBindingAdaptersVisibilityViewModelState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateIsLoadingProgressVisibleGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }

                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.unseenTopResultsText
                            viewModelStateUnseenTopResultsText = viewModelState.getUnseenTopResultsText();
                        }
                        // A null observable or value keeps the empty flag false, so the text view
                        // is passed true with null text; only "" yields false.
                        updateRegistration(3, viewModelStateUnseenTopResultsText);


                        if (viewModelStateUnseenTopResultsText != null) {
                            // read viewModel.state.unseenTopResultsText.get()
                            viewModelStateUnseenTopResultsTextGet = viewModelStateUnseenTopResultsText.get();
                        }


                        if (viewModelStateUnseenTopResultsTextGet != null) {
                            // read viewModel.state.unseenTopResultsText.get().isEmpty()
                            viewModelStateUnseenTopResultsTextGetEmptyViewModelState = viewModelStateUnseenTopResultsTextGet.isEmpty();
                        }
                    // read !viewModel.state.unseenTopResultsText.get().isEmpty()
                    viewModelStateUnseenTopResultsTextGetEmptyViewModelStateViewBindingAdaptersIsVisibleViewModelState = !viewModelStateUnseenTopResultsTextGetEmptyViewModelState;
                }

                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.isBackButtonVisible
                            viewModelStateIsBackButtonVisible = viewModelState.isBackButtonVisible();
                        }
                        // Two flags come from one observable: back follows the value and close
                        // gets its negation, so exactly one of them is passed true. For example, a
                        // value of true gives back true and close false; with no view model, back
                        // is false and close is true.
                        updateRegistration(4, viewModelStateIsBackButtonVisible);


                        if (viewModelStateIsBackButtonVisible != null) {
                            // read viewModel.state.isBackButtonVisible.get()
                            viewModelStateIsBackButtonVisibleGet = viewModelStateIsBackButtonVisible.get();
                        }
                    viewModelStateIsBackButtonVisibleViewBindingAdaptersIsVisibleViewModelState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateIsBackButtonVisibleGet);
                    // read !viewModel.state.isBackButtonVisible.get()
                    viewModelStateIsBackButtonVisibleGetViewBindingAdaptersIsVisibleViewModelState = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelStateIsBackButtonVisibleGet);
                }

                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModelState != null) {
                            // read viewModel.state.isInDestinationsMode
                            viewModelStateIsInDestinationsMode = viewModelState.isInDestinationsMode();
                        }
                        // Registers slot 5; its value picks which dimension becomes the list's top
                        // padding.
                        updateRegistration(5, viewModelStateIsInDestinationsMode);


                        if (viewModelStateIsInDestinationsMode != null) {
                            // read viewModel.state.isInDestinationsMode.get()
                            viewModelStateIsInDestinationsModeGet = viewModelStateIsInDestinationsMode.get();
                        }
                    // destinations mode uses the larger top padding of the list
                    recyclerTopPadding = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateIsInDestinationsModeGet) ? this.resultsList.getResources().getDimension(R.dimen.travel_result_recycler_top_padding_aggregation) : this.resultsList.getResources().getDimension(R.dimen.travel_result_recycler_top_padding);
                }
        }
        // Each block below repeats the mask of the block that computed its value, so a view is
        // only written when its input may have changed.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.tryAgainButton, viewModelStateIsTryAgainButtonVisibleGetViewBindingAdaptersIsVisibleViewModelState);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.backButton, viewModelStateIsBackButtonVisibleViewBindingAdaptersIsVisibleViewModelState);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.closeButton, viewModelStateIsBackButtonVisibleGetViewBindingAdaptersIsVisibleViewModelState);
        }
        // Only 0x80 sets the listeners, so setViewModel and observable changes do not reattach
        // them; the constructor's invalidateAll attaches them on the first pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.backButton.setOnClickListener(mCallback3);
            this.closeButton.setOnClickListener(mCallback1);
            this.tryAgainButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The filter tag layout and the gradient share one visibility value and always switch
            // together.
            this.filterTagLayout.setVisibility(viewModelStateGetAreTagsVisibleViewBindingAdaptersVisibilityViewModelState);
            this.tagsGradient.setVisibility(viewModelStateGetAreTagsVisibleViewBindingAdaptersVisibilityViewModelState);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.loadingProgressBar.setVisibility(viewModelStateIsLoadingProgressVisibleViewBindingAdaptersVisibilityViewModelState);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The float pixel value from the destinations-mode choice is applied to the list's top
            // padding.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.resultsList, recyclerTopPadding);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topResultsExpandedFab, viewModelStateUnseenTopResultsTextGet);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.topResultsExpandedFab, viewModelStateUnseenTopResultsTextGetEmptyViewModelStateViewBindingAdaptersIsVisibleViewModelState);
        }
    }
    /**
     * Called back by the click listeners with the id each was built with; ids other than 1, 2 and
     * 3 do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                // With no view model set, a click is ignored rather than failing.
                if (viewModel1JavaLangObjectNull) {


                    viewModel1.onTryAgainButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                // Back click: calls onBack only when a view model is present.
                if (viewModel1JavaLangObjectNull) {


                    viewModel1.onBack();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                // Close click: calls onClose only when a view model is present.
                if (viewModel1JavaLangObjectNull) {


                    viewModel1.onClose();
                }
                break;
            }
        }
    }
}
