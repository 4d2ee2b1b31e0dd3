/*
 * Binds a traveler's personal-details panel to a PersonalDetailsViewModel by observing two
 * LiveData values from it: the PersonalDetails record and a Boolean for edit-button visibility.
 * Each source has its own bit in mDirtyFlags, and executeBindings masks the flags so a change to
 * one source re-reads and re-applies only the views that depend on it. A click on the edit button
 * travels through mCallback8 into _internalCallbackOnClick and on to onEditClicked. Missing data
 * at any level becomes null texts, middle-name rows with visibility false and an edit button with
 * visibility false.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Implements only the click listener interface; there is a single click source, so the callback
 * ignores sourceId.
 */
public class WidgetPersonalDetailsBindingImpl extends WidgetPersonalDetailsBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views with no binding expression to slots 11 to 21 of bindings. Slots 0 to 10
     * hold the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_middle_vertical, 11);
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.given_name_title, 13);
        sViewsWithIds.put(R.id.given_name_divider, 14);
        sViewsWithIds.put(R.id.surname_title, 15);
        sViewsWithIds.put(R.id.surname_divider, 16);
        sViewsWithIds.put(R.id.gender_title, 17);
        sViewsWithIds.put(R.id.gender_divider, 18);
        sViewsWithIds.put(R.id.date_of_birth_title, 19);
        sViewsWithIds.put(R.id.date_of_birth_divider, 20);
        sViewsWithIds.put(R.id.nationality_title, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The only click callback, with source id 1, attached to editButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public WidgetPersonalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, indices 0 to 21: the root layout at 0 and every view passed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WidgetPersonalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observation slot 0 for personalDetails and slot 1 for
        // isEditButtonVisible.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        this.dateOfBirth.setTag(null);
        this.editButton.setTag(null);
        this.gender.setTag(null);
        this.givenName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.middleName.setTag(null);
        this.middleNameDivider.setTag(null);
        this.middleNameTitle.setTag(null);
        this.nationality.setTag(null);
        this.nationalityFlag.setTag(null);
        this.surname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x8 and schedules the first bind. 0x8 lies in both the 0xd and 0xe
        // masks, so the first pass fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x8 left by construction, counts as pending until
        // executeBindings clears the flags.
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
        // Only variable id 97 is accepted; other ids leave the binding unchanged and return false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.savedtravelers.viewmodel.PersonalDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.savedtravelers.viewmodel.PersonalDetailsViewModel ViewModel) {
        // Bit 0x4 lies in both masks, so a new view model re-reads and re-registers both LiveData
        // sources.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is personal details and slot 1 is edit-button visibility, the same ids passed to
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPersonalDetails((androidx.lifecycle.LiveData<com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual.PersonalDetails>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEditButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPersonalDetails(androidx.lifecycle.LiveData<com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual.PersonalDetails> ViewModelPersonalDetails, int fieldId) {
        // Only fieldId 0 marks personal details dirty with bit 0x1; returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEditButtonVisible, int fieldId) {
        // The same rule for the edit-button LiveData, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made during this pass sets new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model, a LiveData or its value is null.
        java.lang.String viewModelPersonalDetailsNationality = null;
        java.lang.Boolean viewModelIsEditButtonVisibleGetValue = null;
        boolean viewModelIsEditButtonVisible = false;
        java.lang.String viewModelPersonalDetailsFlagUrl = null;
        java.lang.String viewModelPersonalDetailsMiddleNameValue = null;
        boolean viewModelPersonalDetailsMiddleNameIsVisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEditButtonVisible1 = null;
        com.draviria.android.savedtravelers.viewmodel.PersonalDetailsViewModel viewModel = mViewModel;
        com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual.PersonalDetails.MiddleName viewModelPersonalDetailsMiddleName = null;
        java.lang.String viewModelPersonalDetailsGender = null;
        androidx.lifecycle.LiveData<com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual.PersonalDetails> viewModelPersonalDetails1 = null;
        com.draviria.android.savedtravelers.model.ui.TravelerDetailVisual.PersonalDetails viewModelPersonalDetails = null;
        java.lang.String viewModelPersonalDetailsName = null;
        java.lang.String viewModelPersonalDetailsSurname = null;
        java.lang.String viewModelPersonalDetailsDateOfBirth = null;

        // 0xf means any bit is set; the two inner masks then decide which source to re-read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8: personal details changed, view model replaced or full
            // invalidate. A change of only the edit-button LiveData (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personalDetails
                        viewModelPersonalDetails1 = viewModel.getPersonalDetails();
                    }
                    // This runs with a null view model too, so slot 0 always tracks the current
                    // view model's LiveData, or nothing.
                    updateLiveDataRegistration(0, viewModelPersonalDetails1);


                    if (viewModelPersonalDetails1 != null) {
                        // read viewModel.personalDetails.getValue()
                        viewModelPersonalDetails = viewModelPersonalDetails1.getValue();
                    }


                    if (viewModelPersonalDetails != null) {
                        // read viewModel.personalDetails.getValue().nationality
                        viewModelPersonalDetailsNationality = viewModelPersonalDetails.getNationality();
                        // read viewModel.personalDetails.getValue().dateOfBirth
                        viewModelPersonalDetailsDateOfBirth = viewModelPersonalDetails.getDateOfBirth();
                        // read viewModel.personalDetails.getValue().flagUrl
                        viewModelPersonalDetailsFlagUrl = viewModelPersonalDetails.getFlagUrl();
                        // read viewModel.personalDetails.getValue().middleName
                        viewModelPersonalDetailsMiddleName = viewModelPersonalDetails.getMiddleName();
                        // read viewModel.personalDetails.getValue().gender
                        viewModelPersonalDetailsGender = viewModelPersonalDetails.getGender();
                        // read viewModel.personalDetails.getValue().surname
                        viewModelPersonalDetailsSurname = viewModelPersonalDetails.getSurname();
                        // read viewModel.personalDetails.getValue().name
                        viewModelPersonalDetailsName = viewModelPersonalDetails.getName();
                    }


                    // Middle-name visibility and value come from a nested record; when that record
                    // is null the row gets visibility false and text null.
                    if (viewModelPersonalDetailsMiddleName != null) {
                        // read viewModel.personalDetails.getValue().middleName.isVisible
                        viewModelPersonalDetailsMiddleNameIsVisible = viewModelPersonalDetailsMiddleName.isVisible();
                        // read viewModel.personalDetails.getValue().middleName.value
                        viewModelPersonalDetailsMiddleNameValue = viewModelPersonalDetailsMiddleName.getValue();
                    }
            }
            // 0xe is bits 0x2, 0x4 and 0x8. Example: dirty 0x2 gives 0xd & 0x2 = 0 and 0xe & 0x2 =
            // 2, so only the edit button's visibility is refreshed; dirty 0x1 leaves the button
            // untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditButtonVisible
                        viewModelIsEditButtonVisible1 = viewModel.isEditButtonVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsEditButtonVisible1);


                    // A null LiveData or a null value unboxes to false through safeUnbox, so the
                    // edit button gets visibility false until the view model supplies true.
                    if (viewModelIsEditButtonVisible1 != null) {
                        // read viewModel.isEditButtonVisible.getValue()
                        viewModelIsEditButtonVisibleGetValue = viewModelIsEditButtonVisible1.getValue();
                    }


                    // read viewModel.isEditButtonVisible.getValue() ?? false
                    viewModelIsEditButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditButtonVisibleGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateOfBirth, viewModelPersonalDetailsDateOfBirth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gender, viewModelPersonalDetailsGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.givenName, viewModelPersonalDetailsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middleName, viewModelPersonalDetailsMiddleNameValue);
            // One flag drives the middle name, its divider and its title, so the whole row shows
            // or hides as a unit.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.middleName, viewModelPersonalDetailsMiddleNameIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.middleNameDivider, viewModelPersonalDetailsMiddleNameIsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.middleNameTitle, viewModelPersonalDetailsMiddleNameIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationality, viewModelPersonalDetailsNationality);
            // The flag image is bound from flagUrl, with a fallback drawable loaded from the
            // view's context on each pass; bindFlagCountryCode decides what is shown for a null
            // url.
            com.draviria.android.extension.ImageViewExtensionsKt.bindFlagCountryCode(this.nationalityFlag, viewModelPersonalDetailsFlagUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.nationalityFlag.getContext(), R.drawable.orbit_icon_passenger_medium_secondary));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surname, viewModelPersonalDetailsSurname);
        }
        // The click listener is attached only under 0x8, that is on the first pass and after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.editButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.editButton, viewModelIsEditButtonVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.savedtravelers.viewmodel.PersonalDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local, so the null check and onEditClicked use the same
        // object; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEditClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.personalDetails
        flag 1 (0x2L): viewModel.isEditButtonVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
