/*
 * Binds the visa requirements widget to a VisaRequirementsViewModel whose destination and transfer
 * descriptions are LiveData strings. The layout has several root views, so the constructors take a
 * View array and the base class gets the first one. setViewModel and each LiveData change set one
 * bit of mDirtyFlags. executeBindings clears them all, runs only the parts whose masks the bits
 * hit, re-registers the LiveData it reads, and writes the description text and the visibility of
 * two groups.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetMmbVisaRequirementsBindingImpl extends WidgetMmbVisaRequirementsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;

    public WidgetMmbVisaRequirementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Ten slots are filled with no id map; indexes 3 and 6 hold the two groups, and the others
        // go to the base constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private WidgetMmbVisaRequirementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Two local fields: field 0 observes destinationDescription and field 1
        // transferDescription, matching the ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, roots[0], 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[0]
            );
        this.bulletDestination.setTag(null);
        this.bulletTransfer.setTag(null);
        this.destinationDescription.setTag(null);
        this.guidelineIcons.setTag(null);
        // The group from slot 3 gets its visibility from the transfer text, and the one from slot
        // 6 from the destination text.
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.titleDivider.setTag(null);
        this.transferDescription.setTag(null);
        this.visaDisclaimer.setTag(null);
        this.visaTitle.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit and lies inside both 0xd and 0xe, so the first
                // pass computes both descriptions.
                mDirtyFlags = 0x8L;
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
        // Only id 97 is taken, as the view model; any other id returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.visarequirements.VisaRequirementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.visarequirements.VisaRequirementsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model recomputes both parts and moves both
            // LiveData registrations to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDestinationDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTransferDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDestinationDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelDestinationDescription, int fieldId) {
        // LiveData changes arrive with fieldId 0; anything else returns false and asks for no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the destination part: 0x1 is in mask 0xd but not in 0xe.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransferDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelTransferDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the transfer part: 0x2 is in 0xe but not in 0xd.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while the
            // views are being written sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDestinationDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDestinationDescription = null;
        boolean viewModelIsDestinationDescriptionIsNullOrEmpty = false;
        com.draviria.android.managemybooking.viewmodel.visarequirements.VisaRequirementsViewModel viewModel = mViewModel;
        java.lang.String viewModelTransferDescriptionGetValue = null;
        boolean viewModelIsTransferDescriptionIsNullOrEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTransferDescription = null;

        // 0xf matches any of the four bits; the inner tests then pick which parts to compute.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers the destination LiveData, the view model and invalidate. For example,
                // if only the transfer LiveData emitted, the flags are 0x2 and 0x2 & 0xd is 0, so
                // this part and its views are skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.destinationDescription
                            viewModelDestinationDescription = viewModel.getDestinationDescription();
                        }
                        // Pointing slot 0 at the current LiveData, or at null when there is no
                        // view model, keeps the change listener on whichever LiveData the model
                        // holds now.
                        updateLiveDataRegistration(0, viewModelDestinationDescription);

                        // read viewModel.destinationDescription.getValue()
                        viewModelDestinationDescriptionGetValue = viewModelDestinationDescription != null ? viewModelDestinationDescription.getValue() : null;

                        // true when viewModel.destinationDescription.getValue() is neither null nor empty
                        viewModelIsDestinationDescriptionIsNullOrEmpty = (viewModelDestinationDescriptionGetValue != null ? viewModelDestinationDescriptionGetValue.length() : 0) > 0;
                }


                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.transferDescription
                            viewModelTransferDescription = viewModel.getTransferDescription();
                        }
                        // Same re-registration, for slot 1 and the transfer LiveData.
                        updateLiveDataRegistration(1, viewModelTransferDescription);

                        // read viewModel.transferDescription.getValue()
                        viewModelTransferDescriptionGetValue = viewModelTransferDescription != null ? viewModelTransferDescription.getValue() : null;

                        // true when viewModel.transferDescription.getValue() is neither null nor empty
                        viewModelIsTransferDescriptionIsNullOrEmpty = (viewModelTransferDescriptionGetValue != null ? viewModelTransferDescriptionGetValue.length() : 0) > 0;
                }
        }
        // Uses the same mask as the computing step, so the views only get values computed in this
        // pass; with no view model, the text is null and the flag false.
        if ((dirtyFlags & 0xdL) != 0) {

            com.evtevia.skypicker.extension.TextViewExtensionsKt.setLinkedText(this.destinationDescription, viewModelDestinationDescriptionGetValue);
            // For example, a text of three characters gives length 3 > 0, so true is passed, while
            // a null text gives 0 and false.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView6, viewModelIsDestinationDescriptionIsNullOrEmpty);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs when bit 0x2, 0x4 or 0x8 is set, passing true only when the transfer text is
            // non-empty.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView1, viewModelIsTransferDescriptionIsNullOrEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.destinationDescription
        flag 1 (0x2L): viewModel.transferDescription
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
