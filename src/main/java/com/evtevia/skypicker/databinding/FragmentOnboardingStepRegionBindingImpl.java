/*
 * Binds the region onboarding layout to its view model. It finds the seven region chips, the two
 * buttons and the root, gives each chip a localized label followed by an emoji, and sends button
 * clicks to the view model. Pending work is kept in a dirty-bit word: 0x1 means the canContinue
 * LiveData changed, 0x2 means a new view model was set, and 0x4 means a full invalidation.
 * setViewModel, the LiveData observer and invalidateAll only set bits and request a rebind.
 * executeBindings later takes the bits, reads canContinue again and applies it to the two buttons.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class FragmentOnboardingStepRegionBindingImpl extends FragmentOnboardingStepRegionBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10–16 of the bindings array. These views are found by id only, while
     * the chips, buttons and root in slots 0–9 are found by their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 10);
        sViewsWithIds.put(R.id.end_guideline, 11);
        sViewsWithIds.put(R.id.bottom_guideline, 12);
        sViewsWithIds.put(R.id.title_text_view, 13);
        sViewsWithIds.put(R.id.interests, 14);
        sViewsWithIds.put(R.id.subtitle, 15);
        sViewsWithIds.put(R.id.btn_barrier, 16);
    }
    /**
     * Both listeners are built once in the constructor and reused. They never change, so they are
     * attached only during a full invalidation.
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;

    public FragmentOnboardingStepRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 17 slots, one for each index 0–16 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingStepRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the single LiveData slot 0 used
        // for canContinue. The casts must follow the parameter order of the base constructor.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.ChipGroup) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[8]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate these views, so the binding markers are
        // not left on them.
        this.interestAfrica.setTag(null);
        this.interestAsia.setTag(null);
        this.interestDomestic.setTag(null);
        this.interestEurope.setTag(null);
        this.interestNorthAmerica.setTag(null);
        this.interestOceania.setTag(null);
        this.interestSouthAmerica.setTag(null);
        this.onboardingStepRegionRoot.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings sets the texts, the listeners and
        // the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 alone passes both the 0x4 and
                // the 0x7 checks in executeBindings, so every binding runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit has not yet been taken by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is handled. Any other id returns false, so the caller knows the
        // value was not applied, and a value of the wrong type fails the cast.
        if (97 == variableId) {
            setViewModel((com.draviria.android.onboarding.viewmodel.OnboardingStepRegionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.onboarding.viewmodel.OnboardingStepRegionViewModel ViewModel) {
        // The field is written before the dirty bit, so the next executeBindings reads the new
        // view model. A null view model is accepted and binds the buttons as if canContinue were
        // false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the canContinue LiveData registered in
        // executeBindings. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanContinue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanContinue(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanContinue, int fieldId) {
        // Sets only bit 0x1, so the next pass reads canContinue again. Returning true tells the
        // base class that a rebind is needed.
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
        // The flags are copied and cleared under the lock. Changes that arrive during the pass
        // then set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanContinue = null;
        java.lang.Boolean viewModelCanContinueGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue = false;
        com.draviria.android.onboarding.viewmodel.OnboardingStepRegionViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCanContinueNot = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueNot = false;

        // Any of the three bits forces a fresh read, because a new view model, a changed LiveData
        // value or a full invalidation can each change canContinue.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.canContinue
                    viewModelCanContinue = viewModel.getCanContinue();
                }
                // Slot 0 is registered again on every pass, so the binding observes the LiveData
                // of the current view model, including after setViewModel replaces it.
                updateLiveDataRegistration(0, viewModelCanContinue);


                if (viewModelCanContinue != null) {
                    // read viewModel.canContinue.getValue()
                    viewModelCanContinueGetValue = viewModelCanContinue.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canContinue.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanContinueGetValue);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canContinue.getValue())
            viewModelCanContinueNot = (!androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue);
            // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canContinue.getValue()))
            androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueNot = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanContinueNot);
        }
        // The texts and listeners depend on no observed value. They are applied only on a full
        // invalidation (bit 0x4), not when only the view model or the LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each label is the localized string with the fragment's emoji constant appended
            // directly, with no separator.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interestAfrica, getRoot().getContext().getString(R.string.mobile_new_onboarding_region_interest_button_africa)+ com.draviria.android.onboarding.fragment.OnboardingStepRegionFragment.EMOJI_AFRICA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interestAsia, getRoot().getContext().getString(R.string.mobile_new_onboarding_region_interest_button_asia)+ com.draviria.android.onboarding.fragment.OnboardingStepRegionFragment.EMOJI_ASIA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interestDomestic, getRoot().getContext().getString(R.string.mobile_new_onboarding_region_interest_button_domestic)+ com.draviria.android.onboarding.fragment.OnboardingStepRegionFragment.EMOJI_DOMESTIC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interestEurope, getRoot().getContext().getString(R.string.mobile_new_onboarding_region_interest_button_europe)+ com.draviria.android.onboarding.fragment.OnboardingStepRegionFragment.EMOJI_EUROPE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interestNorthAmerica, getRoot().getContext().getString(R.string.mobile_new_onboarding_region_interest_button_north_america)+ com.draviria.android.onboarding.fragment.OnboardingStepRegionFragment.EMOJI_NORTH_AMERICA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interestOceania, getRoot().getContext().getString(R.string.mobile_new_onboarding_region_interest_button_oceania)+ com.draviria.android.onboarding.fragment.OnboardingStepRegionFragment.EMOJI_OCEANIA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interestSouthAmerica, getRoot().getContext().getString(R.string.mobile_new_onboarding_region_interest_button_south_america)+ com.draviria.android.onboarding.fragment.OnboardingStepRegionFragment.EMOJI_SOUTH_AMERICA);
            this.primaryButton.setOnClickListener(mCallback30);
            this.secondaryButton.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two buttons get opposite flags, so a change in canContinue swaps which button is
            // passed true.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.primaryButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.secondaryButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueNot);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel into a local once, so a concurrent setViewModel cannot change
        // it between the null check and the call. A click with no view model set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.onboarding.viewmodel.OnboardingStepRegionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onContinueClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.onboarding.viewmodel.OnboardingStepRegionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSkipClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
