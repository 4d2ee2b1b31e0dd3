/*
 * Binds the loyalty activation layout to a LoyaltyActivationViewModel: three bullet rows whose
 * icon, title and text color each come from one step value, a main button with bound text and
 * visibility, a rewards button, and the container in slot 12, whose visibility follows whether the
 * view state is Loading. setViewModel and the six LiveData handlers only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * only the dirty sources, re-registers their observers and writes the views. Clicks on both
 * buttons return through _internalCallbackOnClick, which forwards to whichever view model is set
 * at click time.
 */
package com.evtevia.skypicker.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Implements the click Listener interface so the two OnClickListener objects built in the
 * constructor can call back into this binding, tagged with source ids 1 and 2.
 */
public class FragmentLoyaltyActivationBindingSw720dpImpl extends FragmentLoyaltyActivationBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views located by id alone (toolbar, guidelines, divider lines, progress bar) to
     * slots 13 to 20 of the bindings array; the lower slots are filled from the layout's binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Listener for the main button; its source id 1 selects case 1 in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback377;
    /**
     * Listener for the rewards button; its source id 2 selects case 2 in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback378;
    /**
     * Root ConstraintLayout from slot 0; it is held only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * FrameLayout from slot 12; executeBindings toggles its visibility from the Loading check.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    /**
     * One bit per bound source, as listed in the flag mapping below. Every access is inside
     * synchronized(this), so marking a bit cannot interleave with the take-and-clear in
     * executeBindings. The -1 start value is overwritten with 0x80 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.top_guideline, 14);
        sViewsWithIds.put(R.id.start_guideline, 15);
        sViewsWithIds.put(R.id.end_guideline, 16);
        sViewsWithIds.put(R.id.bottom_guideline, 17);
        sViewsWithIds.put(R.id.line_1_2, 18);
        sViewsWithIds.put(R.id.line_2_3, 19);
        sViewsWithIds.put(R.id.loading_progress_bar, 20);
    }

    public FragmentLoyaltyActivationBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array size 21 covers slots 0 to 20, and 20 is the highest slot named in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentLoyaltyActivationBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 6 is the local field count, one for each LiveData id 0 to 5 handled in
        // onFieldChange. Each cast must match the view type at that slot in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[19]
                , (android.widget.ProgressBar) bindings[20]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.appcompat.widget.Toolbar) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                );
        // Clears the binding tags that mapBindings read to find each bound view.
        this.bulletIcon1.setTag(null);
        this.bulletIcon2.setTag(null);
        this.bulletIcon3.setTag(null);
        this.bulletText1.setTag(null);
        this.bulletText2.setTag(null);
        this.bulletText3.setTag(null);
        this.bulletTitle1.setTag(null);
        this.bulletTitle2.setTag(null);
        this.bulletTitle3.setTag(null);
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.rewardsButton.setTag(null);
        // Associates this binding with root so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback378 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback377 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; the views stay unpopulated until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, keeping only bit 0x80. That is enough, because every section
        // mask in executeBindings contains 0x80 (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0x80), so all
        // views and both listeners are refreshed.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any change is marked until executeBindings clears the flags.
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
        // Only variable id 97 is accepted and passed to setViewModel. Any other id returns false
        // and changes nothing, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (97 == variableId) {
            setViewModel((com.draviria.android.loyalty.viewmodel.activation.LoyaltyActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which is part of every section mask except the listener one. A new or null
     * view model therefore makes executeBindings re-read all six LiveData and move their observers
     * to the new instance.
     */
    public void setViewModel(@Nullable com.draviria.android.loyalty.viewmodel.activation.LoyaltyActivationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 97 changed before the rebind is requested.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered under a local field id changes; the id chooses the
        // handler that marks the matching bit. An unknown id returns false, and only a true result
        // leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPointsStep((androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual>) object, fieldId);
            case 3 :
                return onChangeViewModelCardStep((androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual>) object, fieldId);
            case 4 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 5 :
                return onChangeViewModelSignInStep((androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for fieldId 0 and returns true; any other fieldId is ignored
     * and returns false. Bit 0x1 drives the button's visibility.
     */
    private boolean onChangeViewModelIsButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the button text.
     */
    private boolean onChangeViewModelButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the third bullet row.
     */
    private boolean onChangeViewModelPointsStep(androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual> ViewModelPointsStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the second bullet row.
     */
    private boolean onChangeViewModelCardStep(androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual> ViewModelCardStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the container's visibility from the Loading check.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the first bullet row.
     */
    private boolean onChangeViewModelSignInStep(androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual> ViewModelSignInStep, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step. A change marked while views are being
        // written sets a fresh bit and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever the view model, a LiveData or its value is null: null
        // text, icon and color 0, and false for both visibility checks.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsButtonVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelButtonText = null;
        java.lang.String viewModelButtonTextGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual> viewModelPointsStep = null;
        com.draviria.android.loyalty.viewmodel.activation.LoyaltyActivationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual> viewModelCardStep = null;
        com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual viewModelCardStepGetValue = null;
        int viewModelCardStepGetValueIcon = 0;
        java.lang.Boolean viewModelIsButtonVisibleGetValue = null;
        int viewModelPointsStepGetValueTextColor = 0;
        int viewModelPointsStepGetValueIcon = 0;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual> viewModelSignInStep = null;
        com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual viewModelPointsStepGetValue = null;
        boolean viewModelViewStateGetValueBoolean = false;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        int viewModelSignInStepGetValueIcon = 0;
        com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual viewModelSignInStepGetValue = null;
        boolean viewModelIsButtonVisibleGetValueBoolean = false;
        int viewModelSignInStepGetValueTextColor = 0;
        java.lang.String viewModelButtonTextGetValue1 = null;
        int viewModelCardStepGetValueTextColor = 0;

        // 0xff covers all eight bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: after setViewModel alone, dirtyFlags is 0x40, and 0x40 & 0xc1 is non-zero,
            // so this section runs. If only the button text changed, dirtyFlags is 0x2, 0x2 & 0xc1
            // is zero, and the section is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isButtonVisible()
                        viewModelIsButtonVisible = viewModel.isButtonVisible();
                    }
                    // Points local field 0 at the current LiveData and drops the observer on any
                    // earlier one. With a null view model, null is passed and no LiveData is
                    // observed for this field.
                    updateLiveDataRegistration(0, viewModelIsButtonVisible);


                    // A missing LiveData or a null value ends as false after safeUnbox.
                    if (viewModelIsButtonVisible != null) {
                        // read viewModel.isButtonVisible().getValue()
                        viewModelIsButtonVisibleGetValue = viewModelIsButtonVisible.getValue();
                    }


                    // read safeUnbox(viewModel.isButtonVisible().getValue())
                    viewModelIsButtonVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsButtonVisibleGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonText()
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    // Registration must be repeated on every pass, because the view model may now
                    // return a different LiveData instance.
                    updateLiveDataRegistration(1, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.getButtonText().getValue()
                        viewModelButtonTextGetValue1 = viewModelButtonText.getValue();
                    }
                    // Stays null if the view model or its LiveData is missing, and setText then
                    // receives null.
                    viewModelButtonTextGetValue = viewModelButtonTextGetValue1;
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPointsStep()
                        viewModelPointsStep = viewModel.getPointsStep();
                    }
                    updateLiveDataRegistration(2, viewModelPointsStep);


                    if (viewModelPointsStep != null) {
                        // read viewModel.getPointsStep().getValue()
                        viewModelPointsStepGetValue = viewModelPointsStep.getValue();
                    }


                    // A null step leaves icon and color at 0. setTextColor(0) then makes that
                    // row's title and text fully transparent.
                    if (viewModelPointsStepGetValue != null) {
                        // read viewModel.getPointsStep().getValue().getTextColor()
                        viewModelPointsStepGetValueTextColor = viewModelPointsStepGetValue.getTextColor();
                        // read viewModel.getPointsStep().getValue().getIcon()
                        viewModelPointsStepGetValueIcon = viewModelPointsStepGetValue.getIcon();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCardStep()
                        viewModelCardStep = viewModel.getCardStep();
                    }
                    updateLiveDataRegistration(3, viewModelCardStep);


                    if (viewModelCardStep != null) {
                        // read viewModel.getCardStep().getValue()
                        viewModelCardStepGetValue = viewModelCardStep.getValue();
                    }


                    // Same fallback as the points step: a missing value gives icon 0 and color 0.
                    if (viewModelCardStepGetValue != null) {
                        // read viewModel.getCardStep().getValue().getIcon()
                        viewModelCardStepGetValueIcon = viewModelCardStepGetValue.getIcon();
                        // read viewModel.getCardStep().getValue().getTextColor()
                        viewModelCardStepGetValueTextColor = viewModelCardStepGetValue.getTextColor();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getViewState()
                        viewModelViewState = viewModel.getViewState();
                    }
                    // Local field 4 must match case 4 in onFieldChange, or a state change would
                    // mark the wrong bit.
                    updateLiveDataRegistration(4, viewModelViewState);


                    // The check below is an identity comparison with the Loading singleton, so any
                    // other state, or a null value, yields false.
                    if (viewModelViewState != null) {
                        // read viewModel.getViewState().getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }


                    // read (viewModel.getViewState().getValue()) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE)
                    viewModelViewStateGetValueBoolean = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSignInStep()
                        viewModelSignInStep = viewModel.getSignInStep();
                    }
                    updateLiveDataRegistration(5, viewModelSignInStep);


                    if (viewModelSignInStep != null) {
                        // read viewModel.getSignInStep().getValue()
                        viewModelSignInStepGetValue = viewModelSignInStep.getValue();
                    }


                    // The sign-in step feeds row 1, the card step row 2 and the points step row 3;
                    // the write phase below keeps that pairing.
                    if (viewModelSignInStepGetValue != null) {
                        // read viewModel.getSignInStep().getValue().getIcon()
                        viewModelSignInStepGetValueIcon = viewModelSignInStepGetValue.getIcon();
                        // read viewModel.getSignInStep().getValue().getTextColor()
                        viewModelSignInStepGetValueTextColor = viewModelSignInStepGetValue.getTextColor();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its own source or
        // the view model changed. Icon and both text colors of a row always update together.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.bulletIcon1, viewModelSignInStepGetValueIcon);
            this.bulletText1.setTextColor(viewModelSignInStepGetValueTextColor);
            this.bulletTitle1.setTextColor(viewModelSignInStepGetValueTextColor);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.bulletIcon2, viewModelCardStepGetValueIcon);
            this.bulletText2.setTextColor(viewModelCardStepGetValueTextColor);
            this.bulletTitle2.setTextColor(viewModelCardStepGetValueTextColor);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.bulletIcon3, viewModelPointsStepGetValueIcon);
            this.bulletText3.setTextColor(viewModelPointsStepGetValueTextColor);
            this.bulletTitle3.setTextColor(viewModelPointsStepGetValueTextColor);
        }
        // Listeners are attached only on a full invalidate (bit 0x80), because setViewModel never
        // replaces them; they read mViewModel when clicked instead.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button.setOnClickListener(mCallback377);
            this.rewardsButton.setOnClickListener(mCallback378);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both the text and the visibility of the same button are bound, each from its own
            // LiveData and bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Gets false when no visibility value is available.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.button, viewModelIsButtonVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The container's visibility is driven only by the Loading check on the view state.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView12, viewModelViewStateGetValueBoolean);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the main button's listener and 2 from the rewards button's; any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // mViewModel is read at click time, so clicks follow the latest setViewModel call
                // without rebinding the listeners.
                com.draviria.android.loyalty.viewmodel.activation.LoyaltyActivationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onButtonClicked();
                }
                break;
            }
            case 2: {
                // Same pattern as case 1, for the rewards button.
                com.draviria.android.loyalty.viewmodel.activation.LoyaltyActivationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRewardsClick();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.isButtonVisible()
//   flag 1 (0x2L): viewModel.getButtonText()
//   flag 2 (0x4L): viewModel.getPointsStep()
//   flag 3 (0x8L): viewModel.getCardStep()
//   flag 4 (0x10L): viewModel.getViewState()
//   flag 5 (0x20L): viewModel.getSignInStep()
//   flag 6 (0x40L): viewModel
//   flag 7 (0x80L): null
