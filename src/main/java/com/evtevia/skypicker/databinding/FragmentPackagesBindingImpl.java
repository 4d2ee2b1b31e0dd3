/*
 * Keeps a packages screen in step with its view model. Five LiveData values (two titles, two
 * visibility flags and a view state) are observed in slots 0 to 4, and a change to any of them
 * sets its own bit in mDirtyFlags. executeBindings snapshots the bits, re-reads and re-registers
 * only the LiveData whose bit, or the view-model or full-rebind bit, is set, then pushes text and
 * visibility to the views those bits cover. onFieldChange, setViewModel and invalidateAll only
 * mark bits and request a rebind; every view update happens in executeBindings.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentPackagesBindingImpl extends FragmentPackagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * toolbar and mmb_detail_content have ids but no expressions, so they take slots 8 and 9,
     * after the tagged slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.mmb_detail_content, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the fare type title.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Visible only when both the fare type and the service package visibility values are true.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Shows the service package title.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: 0 to 7 are tagged views, and 8 and 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are passed, one per LiveData slot used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clears the tags mapBindings used to find each view. setRootTag below then links this
        // binding to its root.
        this.fareTypeButton.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.scrollView.setTag(null);
        this.servicePackageButton.setTag(null);
        setRootTag(root);
        // Forces a first pass that reads every value and registers every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every block mask in executeBindings includes it, so
                // the next pass recomputes everything.
                mDirtyFlags = 0x40L;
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
        // 97 is the id this binding pairs with viewModel; other ids return false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.PackagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.PackagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every update mask in executeBindings includes 0x20. A new view model therefore
            // re-reads all five LiveData and moves each observation slot to the new model's
            // objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slots 0 to 4 map to dirty
        // bits 0x1, 0x2, 0x4, 0x8 and 0x10, in that order. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelServicePackageButtonTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 2 :
                return onChangeViewModelIsServicePackageButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsFareTypeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFareTypeButtonTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelServicePackageButtonTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelServicePackageButtonTitle, int fieldId) {
        // Field id 0 means the observed value itself changed. The method marks the bit and returns
        // true so the base class schedules a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same pattern for the view state, with bit 0x2.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Service package button visibility, bit 0x4.
     */
    private boolean onChangeViewModelIsServicePackageButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsServicePackageButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fare type button visibility, bit 0x8. It feeds both fareTypeButton and mboundView4.
     */
    private boolean onChangeViewModelIsFareTypeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFareTypeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fare type title, bit 0x10.
     */
    private boolean onChangeViewModelFareTypeButtonTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelFareTypeButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears it under the lock, so changes arriving during this
            // pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelViewState
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        // viewModelServicePackageButtonTitleGetValue
        java.lang.String viewModelServicePackageButtonTitleGetValue = null;
        // viewModelServicePackageButtonTitle
        androidx.lifecycle.LiveData<java.lang.String> viewModelServicePackageButtonTitle = null;
        // viewModelFareTypeButtonTitle
        androidx.lifecycle.LiveData<java.lang.String> viewModelFareTypeButtonTitle = null;
        // viewModelIsServicePackageButtonVisibleGetValue
        java.lang.Boolean viewModelIsServicePackageButtonVisibleGetValue = null;
        // viewModelIsFareTypeButtonVisibleGetValue
        java.lang.Boolean viewModelIsFareTypeButtonVisibleGetValue = null;
        // viewModelFareTypeButtonTitleGetValue
        java.lang.String viewModelFareTypeButtonTitleGetValue = null;
        // viewModelIsServicePackageButtonVisible
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsServicePackageButtonVisible = null;
        // androidxDatabindingViewDataBindingSafeUnboxViewModelIsServicePackageButtonVisibleGetValue
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsServicePackageButtonVisibleGetValue = false;
        // viewModel
        com.draviria.android.managemybooking.viewmodel.PackagesViewModel viewModel = mViewModel;
        // androidxDatabindingViewDataBindingSafeUnboxViewModelIsFareTypeButtonVisibleGetValue
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFareTypeButtonVisibleGetValue = false;
        // viewModelViewStateGetValue
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        // viewModelIsFareTypeButtonVisible
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFareTypeButtonVisible = null;
        // viewModelViewStateInstanceLoaded
        boolean viewModelViewStateInstanceLoaded = false;
        // viewModelViewStateInstanceLoading
        boolean viewModelViewStateInstanceLoading = false;
        // androidxDatabindingViewDataBindingSafeUnboxViewModelIsServicePackageButtonVisibleGetValueViewDa
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsServicePackageButtonVisibleGetValueViewDa = false;

        // 0x7f covers bits 0 to 6: any of the five LiveData, the view model, or a full rebind.
        if ((dirtyFlags & 0x7fL) != 0) {



                // 0x61 is the service title bit 0x1 plus the view-model bit 0x20 and the
                // full-rebind bit 0x40.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.servicePackageButtonTitle
                            viewModelServicePackageButtonTitle = viewModel.getServicePackageButtonTitle();
                        }
                        // Runs even when viewModel is null; in that case it passes null and drops
                        // the observation in slot 0. Otherwise it points slot 0 at the current
                        // LiveData, so later changes reach onFieldChange.
                        updateLiveDataRegistration(0, viewModelServicePackageButtonTitle);


                        if (viewModelServicePackageButtonTitle != null) {
                            // read viewModel.servicePackageButtonTitle.getValue()
                            viewModelServicePackageButtonTitleGetValue = viewModelServicePackageButtonTitle.getValue();
                        }
                }
                // 0x62 is the view state bit 0x2 plus 0x20 and 0x40, and it registers slot 1.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.viewState
                            viewModelViewState = viewModel.getViewState();
                        }
                        updateLiveDataRegistration(1, viewModelViewState);


                        // Compares by identity with the Loading and Loaded singletons. A null
                        // LiveData, a null value or any other state leaves both flags false, which
                        // hides the progress bar and the scroll view alike.
                        if (viewModelViewState != null) {
                            // read viewModel.viewState.getValue()
                            viewModelViewStateGetValue = viewModelViewState.getValue();
                        }


                        // read viewModel.viewState.getValue() == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE
                        viewModelViewStateInstanceLoading = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
                        // read viewModel.viewState.getValue() == com.draviria.android.architecture.jetpack.state.ViewState.Loaded.INSTANCE
                        viewModelViewStateInstanceLoaded = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loaded.INSTANCE);
                }
                // 0x64 is the service visibility bit 0x4 plus 0x20 and 0x40.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isServicePackageButtonVisible
                            viewModelIsServicePackageButtonVisible = viewModel.isServicePackageButtonVisible();
                        }
                        updateLiveDataRegistration(2, viewModelIsServicePackageButtonVisible);


                        // A missing LiveData or a null value stays null here, and safeUnbox below
                        // turns null into false.
                        if (viewModelIsServicePackageButtonVisible != null) {
                            // read viewModel.isServicePackageButtonVisible.getValue()
                            viewModelIsServicePackageButtonVisibleGetValue = viewModelIsServicePackageButtonVisible.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isServicePackageButtonVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsServicePackageButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsServicePackageButtonVisibleGetValue);
                }
                // 0x6c adds bit 0x8 to 0x64 because mboundView4 depends on both visibility values.
                // A change to either one re-reads and re-registers the fare visibility.
                if ((dirtyFlags & 0x6cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFareTypeButtonVisible
                            viewModelIsFareTypeButtonVisible = viewModel.isFareTypeButtonVisible();
                        }
                        updateLiveDataRegistration(3, viewModelIsFareTypeButtonVisible);


                        if (viewModelIsFareTypeButtonVisible != null) {
                            // read viewModel.isFareTypeButtonVisible.getValue()
                            viewModelIsFareTypeButtonVisibleGetValue = viewModelIsFareTypeButtonVisible.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFareTypeButtonVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsFareTypeButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFareTypeButtonVisibleGetValue);
                // Records which branch of fare && service applies. 0x100 means fare is visible, so
                // the service value is needed. 0x80 means the result is false whatever the service
                // value is. Only 0x100 is tested later.
                if((dirtyFlags & 0x6cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFareTypeButtonVisibleGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.fareTypeButtonTitle
                            viewModelFareTypeButtonTitle = viewModel.getFareTypeButtonTitle();
                        }
                        updateLiveDataRegistration(4, viewModelFareTypeButtonTitle);


                        if (viewModelFareTypeButtonTitle != null) {
                            // read viewModel.fareTypeButtonTitle.getValue()
                            viewModelFareTypeButtonTitleGetValue = viewModelFareTypeButtonTitle.getValue();
                        }
                }
        }
        // Covers the case where the 0x64 block was skipped. Example: only fare visibility changes,
        // to true, so dirtyFlags is 0x8. Then 0x64 & 0x8 is 0, the 0x6c block sets 0x100, and this
        // block reads service visibility so the combined value below is correct.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isServicePackageButtonVisible
                    viewModelIsServicePackageButtonVisible = viewModel.isServicePackageButtonVisible();
                }
            updateLiveDataRegistration(2, viewModelIsServicePackageButtonVisible);


            if (viewModelIsServicePackageButtonVisible != null) {
                // read viewModel.isServicePackageButtonVisible.getValue()
                viewModelIsServicePackageButtonVisibleGetValue = viewModelIsServicePackageButtonVisible.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isServicePackageButtonVisible.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsServicePackageButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsServicePackageButtonVisibleGetValue);
        }

        // If fare visibility is false, the result is false without using the service value.
        if ((dirtyFlags & 0x6cL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFareTypeButtonVisible.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isServicePackageButtonVisible.getValue()) : false
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsServicePackageButtonVisibleGetValueViewDa = (androidxDatabindingViewDataBindingSafeUnboxViewModelIsFareTypeButtonVisibleGetValue ? androidxDatabindingViewDataBindingSafeUnboxViewModelIsServicePackageButtonVisibleGetValue : false);
        }
        // Shown only when the fare title bit, the view-model bit or the full-rebind bit is set. A
        // missing view model or value yields null text.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFareTypeButtonTitleGetValue);
        }
        // Passes the combined fare-and-service visibility for mboundView4.
        if ((dirtyFlags & 0x6cL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelIsServicePackageButtonVisibleGetValueViewDa);
        }
        // Sets the service title text under mask 0x61; null in gives null text.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelServicePackageButtonTitleGetValue);
        }
        // Loading shows only the progress bar, Loaded shows only the scroll view, and any other
        // state hides both.
        if ((dirtyFlags & 0x62L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewModelViewStateInstanceLoading);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.scrollView, viewModelViewStateInstanceLoaded);
        }
        // servicePackageButton follows its own flag alone, under mask 0x64.
        if ((dirtyFlags & 0x64L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.servicePackageButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsServicePackageButtonVisibleGetValue);
        }
        // 0x68 lacks bit 0x4, so the fare type button's visibility is not recomputed when only the
        // service visibility changes.
        if ((dirtyFlags & 0x68L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.fareTypeButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsFareTypeButtonVisibleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.servicePackageButtonTitle
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel.isServicePackageButtonVisible
        flag 3 (0x8L): viewModel.isFareTypeButtonVisible
        flag 4 (0x10L): viewModel.fareTypeButtonTitle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFareTypeButtonVisible.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isServicePackageButtonVisible.getValue()) : false
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFareTypeButtonVisible.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isServicePackageButtonVisible.getValue()) : false
    flag mapping end*/
}
