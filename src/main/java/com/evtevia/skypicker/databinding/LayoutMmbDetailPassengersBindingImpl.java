/*
 * Binds a passengers card to a ManageMyBookingDetailViewModel by showing or hiding three views:
 * the passenger banners container, the visa requirements widget and the baggage banner. Each view
 * follows its own LiveData<Boolean>. Bits in mDirtyFlags record what changed. invalidateAll,
 * setViewModel and the LiveData change callbacks set bits and request a rebind. executeBindings
 * then takes and clears the bits under the lock, re-reads and re-registers only the LiveData the
 * bits touch, and applies visibility to the matching views. The constructor ends with
 * invalidateAll, so the first pass sets all three views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.skypicker.main.R;

public class LayoutMmbDetailPassengersBindingImpl extends LayoutMmbDetailPassengersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 4 to 6 of the bindings array, while slots 0 to 3 hold the
        // root card, the banners container, the baggage banner and the visa widget; these indices
        // must match the casts in the private constructor.
        sViewsWithIds.put(R.id.mmb_passengers_title, 4);
        sViewsWithIds.put(R.id.mmb_passengers_recycler_view, 5);
        sViewsWithIds.put(R.id.mmb_passengers_recycler_view_divider, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout passengerBannersContainer;
    /**
     * Bit layout follows the flag mapping at the end of the class: 0x1, 0x2 and 0x4 are the three
     * LiveData slots, 0x8 is a new view model and 0x10 is a full refresh. invalidateAll in the
     * constructor replaces the starting value of -1.
     */
    private long mDirtyFlags = -1L;

    public LayoutMmbDetailPassengersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutMmbDetailPassengersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, which are LiveData slots 0, 1 and 2 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.draviria.android.baggage.widget.MmbBaggageBannerWidget) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.draviria.android.managemybooking.widget.visarequirements.MmbVisaRequirementsWidget) bindings[3]
            );
        this.baggageBannerWidget.setTag(null);
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.passengerBannersContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.passengerBannersContainer.setTag(null);
        this.visaRequirements.setTag(null);
        // Runs after every view field is assigned, so the root is tagged only once the binding is
        // fully set up.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some other change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed. 0x10 is contained in every mask in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c), so all three views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings consumes the bits, including any bits set while a
            // pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 97 is accepted, the same id that setViewModel passes to notifyPropertyChanged;
        // any other id returns false so the caller knows it was not handled.
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model makes all three LiveData be
            // fetched again from it and re-registered in their slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the container, 1 for
        // the visa widget and 2 for the baggage banner. Returning true asks for a rebind; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPassengerBannersContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisaRequirementsWidgetVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBaggageBannerWidgetVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPassengerBannersContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPassengerBannersContainerVisible, int fieldId) {
        // Only fieldId 0 marks the container bit; any other id is ignored and returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisaRequirementsWidgetVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVisaRequirementsWidgetVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBaggageBannerWidgetVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBaggageBannerWidgetVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPassengerBannersContainerVisible = null;
        // Boolean values start as false, and safeUnbox maps a null LiveData value to false. A null
        // view model or null LiveData therefore passes false to setVisibility.
        java.lang.Boolean viewModelIsPassengerBannersContainerVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPassengerBannersContainerVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisaRequirementsWidgetVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBaggageBannerWidgetVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisaRequirementsWidgetVisible = null;
        java.lang.Boolean viewModelIsVisaRequirementsWidgetVisibleGetValue = false;
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBaggageBannerWidgetVisible = null;
        java.lang.Boolean viewModelIsBaggageBannerWidgetVisibleGetValue = false;

        // 0x1f is the union of all five bits, so any dirty bit enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 | 0x8 | 0x10. Example: if only the visa LiveData changed, dirty is 0x2,
            // and 0x2 & 0x19 = 0 skips this block while 0x2 & 0x1a = 0x2 runs the visa block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPassengerBannersContainerVisible
                        viewModelIsPassengerBannersContainerVisible = viewModel.isPassengerBannersContainerVisible();
                    }
                    // Called even with null so that slot 0 always matches the current model's
                    // LiveData, or holds nothing when there is no model.
                    updateLiveDataRegistration(0, viewModelIsPassengerBannersContainerVisible);


                    if (viewModelIsPassengerBannersContainerVisible != null) {
                        // read viewModel.isPassengerBannersContainerVisible.getValue()
                        viewModelIsPassengerBannersContainerVisibleGetValue = viewModelIsPassengerBannersContainerVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPassengerBannersContainerVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPassengerBannersContainerVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPassengerBannersContainerVisibleGetValue);
            }
            // 0x1a = 0x2 | 0x8 | 0x10: the visa LiveData, a new view model or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisaRequirementsWidgetVisible
                        viewModelIsVisaRequirementsWidgetVisible = viewModel.isVisaRequirementsWidgetVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsVisaRequirementsWidgetVisible);


                    if (viewModelIsVisaRequirementsWidgetVisible != null) {
                        // read viewModel.isVisaRequirementsWidgetVisible.getValue()
                        viewModelIsVisaRequirementsWidgetVisibleGetValue = viewModelIsVisaRequirementsWidgetVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisaRequirementsWidgetVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisaRequirementsWidgetVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisaRequirementsWidgetVisibleGetValue);
            }
            // 0x1c = 0x4 | 0x8 | 0x10: the baggage LiveData, a new view model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBaggageBannerWidgetVisible
                        viewModelIsBaggageBannerWidgetVisible = viewModel.isBaggageBannerWidgetVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsBaggageBannerWidgetVisible);


                    if (viewModelIsBaggageBannerWidgetVisible != null) {
                        // read viewModel.isBaggageBannerWidgetVisible.getValue()
                        viewModelIsBaggageBannerWidgetVisibleGetValue = viewModelIsBaggageBannerWidgetVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBaggageBannerWidgetVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsBaggageBannerWidgetVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBaggageBannerWidgetVisibleGetValue);
            }
        }
        // Each view is updated only under the same mask that computed its value, so a view whose
        // value was not read this pass is left as it is.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.baggageBannerWidget, androidxDatabindingViewDataBindingSafeUnboxViewModelIsBaggageBannerWidgetVisibleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.passengerBannersContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPassengerBannersContainerVisibleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.visaRequirements, androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisaRequirementsWidgetVisibleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L)ViewModelIsPassengerBannersContainerVisible
        flag 1 (0x2L)ViewModelIsVisaRequirementsWidgetVisible
        flag 2 (0x4L)ViewModelIsBaggageBannerWidgetVisible
        flag 3 (0x8L)viewModel
        flag 4 (0x10L)null
    flag mapping end*/
}
