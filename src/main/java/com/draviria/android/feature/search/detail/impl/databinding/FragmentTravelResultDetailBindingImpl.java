/*
 * Keeps the travel result detail views in step with a TravelResultDetailViewModel. Four
 * properties, two LiveData and two StateFlow, are observed in slots 0 to 3, and each change sets
 * one bit in a dirty mask. Setting the view model or invalidating sets a bit that every
 * per-property mask includes. executeBindings takes and clears the mask under the lock, then
 * re-reads and re-registers only the properties whose bits are set. It pushes the results to the
 * continue button text, the scroll view's bottom padding, the visibility of both dividers and the
 * banner, and the banner's data.
 */
package com.draviria.android.feature.search.detail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.draviria.android.feature.search.detail.impl.BR;
import com.draviria.android.feature.search.detail.impl.R;

public class FragmentTravelResultDetailBindingImpl extends FragmentTravelResultDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 6 to 13. Slots 0 to 5 hold the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itinerary_scrollable_widget, 6);
        sViewsWithIds.put(R.id.sticky_header, 7);
        sViewsWithIds.put(R.id.sticky_header_text, 8);
        sViewsWithIds.put(R.id.sticky_header_gradient, 9);
        sViewsWithIds.put(R.id.sticky_header_separator, 10);
        sViewsWithIds.put(R.id.compose_view, 11);
        sViewsWithIds.put(R.id.button_gradient, 12);
        sViewsWithIds.put(R.id.button_fare_lock, 13);
    }

    public FragmentTravelResultDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 14 slots in all: six tagged views plus eight views mapped by id. No layouts
        // are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTravelResultDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each observed property, matching the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (com.draviria.android.feature.travelitinerary.ui.ItineraryDetailWidget) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.draviria.android.feature.truehiddencities.banner.TrueHiddenCitiesBannerWidget) bindings[3]
            );
        // Clears the lookup tags of slots 0 to 5 now that these views are held in fields.
        this.buttonContinue.setTag(null);
        this.scrollView.setTag(null);
        this.thcBottomDivider.setTag(null);
        this.thcTopDivider.setTag(null);
        this.travelDetailRoot.setTag(null);
        this.trueHiddenCitiesBanner.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags. invalidateAll narrows
        // the mask to 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every per-property mask used by executeBindings (0x31, 0x32,
                // 0x34, 0x38). For example, 0x20 & 0x34 = 0x20, so this single bit forces all four
                // properties to be read again.
                mDirtyFlags = 0x20L;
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
        // Only the viewModel variable is taken. Any other id returns false, reporting that this
        // binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.draviria.android.feature.search.detail.impl.viewmodel.TravelResultDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, which may be null, and sets 0x10. Like 0x20, that bit sits in every
     * per-property mask, so the next pass reads all four properties from the new model and moves
     * each observer registration off the old one's values. Listeners of the bindable property are
     * then notified, and a rebind is scheduled.
     */
    public void setViewModel(@Nullable com.draviria.android.feature.search.detail.impl.viewmodel.TravelResultDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registration calls in executeBindings, and each cast matches
        // the type registered in that slot. An unknown slot returns false, so no rebind is asked
        // for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItinerary((androidx.lifecycle.LiveData<com.draviria.android.feature.travelitinerary.domain.TravelItinerary>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFareLockVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonPricePrompt((kotlinx.coroutines.flow.StateFlow<com.draviria.android.shared.utils.StringValue>) object, fieldId);
            case 3 :
                return onChangeViewModelTrueHiddenCitiesData((androidx.lifecycle.LiveData<com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItinerary(androidx.lifecycle.LiveData<com.draviria.android.feature.travelitinerary.domain.TravelItinerary> ViewModelItinerary, int fieldId) {
        // Only a change to the whole object (BR._all) marks the property dirty, and the true
        // result tells the base class that a rebind is needed. Bit 0x1 falls only inside mask
        // 0x31, so only the itinerary read and the three visibility bindings run again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFareLockVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsFareLockVisible, int fieldId) {
        // Bit 0x2 falls only inside mask 0x32, so only the bottom padding of the scroll view is
        // recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonPricePrompt(kotlinx.coroutines.flow.StateFlow<com.draviria.android.shared.utils.StringValue> ViewModelButtonPricePrompt, int fieldId) {
        // Bit 0x4 falls only inside mask 0x34, so only the continue button text is bound again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrueHiddenCitiesData(androidx.lifecycle.LiveData<com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData> ViewModelTrueHiddenCitiesData, int fieldId) {
        // Bit 0x8 falls only inside mask 0x38, so only the banner data is bound again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock. A change that arrives during this pass
        // sets fresh bits for a later pass and is not wiped out by the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelItineraryHasTrueHiddenCities = false;
        com.draviria.android.feature.travelitinerary.domain.TravelItinerary viewModelItineraryGetValue = null;
        com.draviria.android.feature.search.detail.impl.viewmodel.TravelResultDetailViewModel viewModel = mViewModel;
        com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData viewModelTrueHiddenCitiesDataGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsFareLockVisible = null;
        java.lang.Boolean viewModelIsFareLockVisibleGetValue = null;
        com.draviria.android.feature.travelitinerary.domain.TravelHack viewModelItineraryGetValueGetTravelHack = null;
        androidx.lifecycle.LiveData<com.draviria.android.feature.travelitinerary.domain.TravelItinerary> viewModelItinerary = null;
        float scrollViewPaddingBottom = 0.0f;
        kotlinx.coroutines.flow.StateFlow<com.draviria.android.shared.utils.StringValue> viewModelButtonPricePrompt = null;
        androidx.lifecycle.LiveData<com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData> viewModelTrueHiddenCitiesData = null;
        com.draviria.android.shared.utils.StringValue viewModelButtonPricePromptGetValue = null;

        // 0x3f covers bits 0 to 5, the only bits stored in mDirtyFlags. If none is set, no
        // property is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itinerary
                        viewModelItinerary = viewModel.getItinerary();
                    }
                    // Registers the current LiveData in slot 0, replacing whatever the slot held
                    // before. With a null view model, null is passed.
                    updateLiveDataRegistration(0, viewModelItinerary);


                    if (viewModelItinerary != null) {
                        // read viewModel.itinerary.getValue()
                        viewModelItineraryGetValue = viewModelItinerary.getValue();
                    }
                    // Every step of the chain is guarded against null, so a missing itinerary,
                    // value or travel hack leaves the flag false. Only a travel hack whose
                    // isTrueHiddenCity is true sets it to true.
                    if (viewModelItineraryGetValue != null) {
                        // read viewModel.itinerary.getValue().getTravelHack()
                        viewModelItineraryGetValueGetTravelHack = viewModelItineraryGetValue.getTravelHack();
                    }
                    if (viewModelItineraryGetValueGetTravelHack != null) {
                        // read viewModel.itinerary.getValue().getTravelHack().isTrueHiddenCity()
                        viewModelItineraryHasTrueHiddenCities = viewModelItineraryGetValueGetTravelHack.isTrueHiddenCity();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFareLockVisible
                        viewModelIsFareLockVisible = viewModel.isFareLockVisible();
                    }
                    // Registers the StateFlow in slot 1 through the Kotlin helper, so that new
                    // emissions mark bit 0x2.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsFareLockVisible);


                    if (viewModelIsFareLockVisible != null) {
                        // read viewModel.isFareLockVisible.getValue()
                        viewModelIsFareLockVisibleGetValue = viewModelIsFareLockVisible.getValue();
                    }

                if((dirtyFlags & 0x32L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFareLockVisibleGetValue)) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFareLockVisible.getValue()) ? @dimen/below_bottom_button_fl_gradient_height : @dimen/below_bottom_button_gradient_height
                boolean isFareLockVisibleGetValueBooleanJavaLangObjectPresentViewModelIsFareLockVisibleIsFareLockVisibleValueViewModelIsFareLockVisibleValueGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFareLockVisibleGetValue);
                // safeUnbox turns a null Boolean into false. For example, true picks
                // below_bottom_button_fl_gradient_height from this module's resources, while false
                // or null picks below_bottom_button_gradient_height from the itinerary UI module's
                // resources.
                int isFareLockVisibleGetValueBooleanJavaLangObjectPresentViewModelIsFareLockVisibleIsFareLockVisibleValueViewModelIsFareLockVisibleValueGetValue = 0;

                if (isFareLockVisibleGetValueBooleanJavaLangObjectPresentViewModelIsFareLockVisibleIsFareLockVisibleValueViewModelIsFareLockVisibleValueGetValue1) {
                    isFareLockVisibleGetValueBooleanJavaLangObjectPresentViewModelIsFareLockVisibleIsFareLockVisibleValueViewModelIsFareLockVisibleValueGetValue = R.dimen.below_bottom_button_fl_gradient_height;
                }
                else {
                    isFareLockVisibleGetValueBooleanJavaLangObjectPresentViewModelIsFareLockVisibleIsFareLockVisibleValueViewModelIsFareLockVisibleValueGetValue = com.draviria.android.feature.travelitinerary.ui.R.dimen.below_bottom_button_gradient_height;
                }
                    // read getResources().getDimension(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFareLockVisible.getValue()) ? @dimen/below_bottom_button_fl_gradient_height : @dimen/below_bottom_button_gradient_height)
                    scrollViewPaddingBottom = scrollView.getResources().getDimension(isFareLockVisibleGetValueBooleanJavaLangObjectPresentViewModelIsFareLockVisibleIsFareLockVisibleValueViewModelIsFareLockVisibleValueGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonPricePrompt
                        viewModelButtonPricePrompt = viewModel.getButtonPricePrompt();
                    }
                    // Registers the StateFlow in slot 2, so that new emissions mark bit 0x4.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelButtonPricePrompt);


                    if (viewModelButtonPricePrompt != null) {
                        // read viewModel.buttonPricePrompt.getValue()
                        viewModelButtonPricePromptGetValue = viewModelButtonPricePrompt.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trueHiddenCitiesData
                        viewModelTrueHiddenCitiesData = viewModel.getTrueHiddenCitiesData();
                    }
                    // Registers the LiveData in slot 3, so that changes mark bit 0x8.
                    updateLiveDataRegistration(3, viewModelTrueHiddenCitiesData);


                    if (viewModelTrueHiddenCitiesData != null) {
                        // read viewModel.trueHiddenCitiesData.getValue()
                        viewModelTrueHiddenCitiesDataGetValue = viewModelTrueHiddenCitiesData.getValue();
                    }
            }
        }
        // View updates run only after all reads are done. Each one is guarded by the same mask as
        // its read, so a value is pushed only when its property or the model changed. When nothing
        // could be read, the value passed is null.
        if ((dirtyFlags & 0x34L) != 0) {

            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.buttonContinue, viewModelButtonPricePromptGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The padding is the chosen dimension in pixels, as the float returned by
            // getDimension.
            ViewBindingAdapter.setPaddingBottom(this.scrollView, scrollViewPaddingBottom);
        }
        // One itinerary flag drives three views together: both dividers and the banner.
        if ((dirtyFlags & 0x31L) != 0) {

            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.thcBottomDivider, viewModelItineraryHasTrueHiddenCities);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.thcTopDivider, viewModelItineraryHasTrueHiddenCities);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.trueHiddenCitiesBanner, viewModelItineraryHasTrueHiddenCities);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Receives the current banner data, or null when the view model or its LiveData value
            // is missing.
            com.draviria.android.feature.truehiddencities.banner.TrueHiddenCitiesBannerViewModelKt.bindTrueHiddenCitiesBannerData(this.trueHiddenCitiesBanner, viewModelTrueHiddenCitiesDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itinerary
        flag 1 (0x2L): viewModel.isFareLockVisible
        flag 2 (0x4L): viewModel.buttonPricePrompt
        flag 3 (0x8L): viewModel.trueHiddenCitiesData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !isFareLockVisible.getValue()
        flag 7 (0x80L): isFareLockVisible.getValue()
    flag mapping end*/
}
