/*
 * Binds the welcome onboarding layout to its view model through one observed LiveData,
 * userLoggedIn. Its value picks the primary button's label: a continue text when true, a sign-in
 * text otherwise. The secondary button gets the negated flag. At click time the same value decides
 * which view model method the primary button calls. Dirty bits mark 0x1 for a userLoggedIn change,
 * 0x2 for a new view model and 0x4 for a full invalidation, and executeBindings takes them all in
 * one pass.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class FragmentOnboardingStepWelcomeBindingImpl extends FragmentOnboardingStepWelcomeBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3–8 hold views found by id only. The root and both buttons in slots 0–2 are found by
     * their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.bottom_guideline, 5);
        sViewsWithIds.put(R.id.title_text_view, 6);
        sViewsWithIds.put(R.id.image_view, 7);
        sViewsWithIds.put(R.id.subtitle_text_view, 8);
    }
    /**
     * These callbacks use source id 1 for the primary button and 2 for the secondary. They are
     * built once and attached only on a full invalidation.
     */
    private final android.view.View.OnClickListener mCallback160;
    private final android.view.View.OnClickListener mCallback161;

    public FragmentOnboardingStepWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the indices 0–8 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingStepWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the userLoggedIn LiveData in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.onboardingStepWelcomeRoot.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback161 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both checks in executeBindings. A full invalidation
                // therefore reads userLoggedIn again, sets the label and attaches the listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 97 is handled. Other ids return false, and a value of another type fails the
        // cast.
        if (97 == variableId) {
            setViewModel((com.draviria.android.onboarding.viewmodel.OnboardingStepWelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.onboarding.viewmodel.OnboardingStepWelcomeViewModel ViewModel) {
        // The field is set before the dirty bit, so the next pass reads it. A null view model
        // binds as if the user were not logged in.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUserLoggedIn, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change, so the base class schedules a rebind.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so updates that arrive mid-pass set new
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUserLoggedIn = null;
        com.draviria.android.onboarding.viewmodel.OnboardingStepWelcomeViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelUserLoggedInGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUserLoggedInGetValue = false;
        boolean viewModelUserLoggedInGetValueNot = false;
        java.lang.String primaryButtonAndroidStringMobileNewOnboardingSignedInButtonContinuePrimaryButtonAndroidStringMobileNewOnboardingSignInButtonSignIn = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.userLoggedIn
                    viewModelUserLoggedIn = viewModel.getUserLoggedIn();
                }
                // Slot 0 is registered again on each pass, so the binding follows the LiveData of
                // whichever view model is current.
                updateLiveDataRegistration(0, viewModelUserLoggedIn);


                if (viewModelUserLoggedIn != null) {
                    // read viewModel.userLoggedIn.getValue()
                    viewModelUserLoggedInGetValue = viewModelUserLoggedIn.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userLoggedIn.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelUserLoggedInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserLoggedInGetValue);


            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelUserLoggedInGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userLoggedIn.getValue())
            viewModelUserLoggedInGetValueNot = (!androidxDatabindingViewDataBindingSafeUnboxViewModelUserLoggedInGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userLoggedIn.getValue()) ? primaryButton.getResources().getString(R.string.mobile_new_onboarding_signed_in_button_continue) : primaryButton.getResources().getString(R.string.mobile_new_onboarding_sign_in_button_sign_in)
                primaryButtonAndroidStringMobileNewOnboardingSignedInButtonContinuePrimaryButtonAndroidStringMobileNewOnboardingSignInButtonSignIn = ((androidxDatabindingViewDataBindingSafeUnboxViewModelUserLoggedInGetValue) ? (primaryButton.getResources().getString(R.string.mobile_new_onboarding_signed_in_button_continue)) : (primaryButton.getResources().getString(R.string.mobile_new_onboarding_sign_in_button_sign_in)));
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(mCallback160);
            this.secondaryButton.setOnClickListener(mCallback161);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, primaryButtonAndroidStringMobileNewOnboardingSignedInButtonContinuePrimaryButtonAndroidStringMobileNewOnboardingSignInButtonSignIn);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.secondaryButton, viewModelUserLoggedInGetValueNot);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once, so a concurrent setViewModel cannot
        // change it mid-handler. Without a view model the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.draviria.android.onboarding.viewmodel.OnboardingStepWelcomeViewModel viewModel = mViewModel;
                // viewModel.userLoggedIn.getValue()
                java.lang.Boolean viewModelUserLoggedInGetValue = null;
                // viewModel.userLoggedIn
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUserLoggedIn = null;
                // viewModel.userLoggedIn != null
                boolean viewModelUserLoggedInJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // userLoggedIn is read fresh at click time, not taken from the last binding
                    // pass. The choice follows the current value even if the label has not been
                    // rebound yet.
                    viewModelUserLoggedIn = viewModel.getUserLoggedIn();

                    viewModelUserLoggedInJavaLangObjectNull = (viewModelUserLoggedIn) != (null);
                    if (viewModelUserLoggedInJavaLangObjectNull) {


                        viewModelUserLoggedInGetValue = viewModelUserLoggedIn.getValue();


                        // True calls onContinueClick, while false or a null value calls
                        // onSignInClick. If the LiveData itself is null, neither method is called.
                        if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserLoggedInGetValue)) {




                            viewModel.onContinueClick();
                        }
                        else {




                            viewModel.onSignInClick();
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.onboarding.viewmodel.OnboardingStepWelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The secondary button only ever calls onSkipClick, whatever the login state.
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
