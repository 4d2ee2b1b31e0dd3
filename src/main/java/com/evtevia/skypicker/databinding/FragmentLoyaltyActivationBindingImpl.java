/*
 * Binds a LoyaltyActivationViewModel to the loyalty activation screen. Each of six LiveData
 * sources (button visibility, button text, the sign-in, card and points step visuals, and the view
 * state) owns one bit of mDirtyFlags. A change callback sets that bit, and executeBindings later
 * re-reads only the dirty sources and updates the views that depend on them. Setting a new view
 * model sets bit 0x40, and invalidateAll sets bit 0x80; both bits are in every section mask, so
 * either one refreshes everything. Clicks on the two buttons come back through numbered click
 * wrappers into _internalCallbackOnClick, which forwards them to whichever view model is current.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;
import com.evtevia.skypicker.adapter.DataBindingAdapter;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

/**
 * Implements the click Listener so the two click wrappers built in the constructor can call back
 * into this instance with their source id.
 */
public class FragmentLoyaltyActivationBindingImpl extends FragmentLoyaltyActivationBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to fixed slots 13 to 18 of the
     * bindings array, so mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id R.id.toolbar lands in slot 13, which the constructor casts
        // to Toolbar.
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.start_guideline, 14);
        sViewsWithIds.put(R.id.end_guideline, 15);
        sViewsWithIds.put(R.id.line_1_2, 16);
        sViewsWithIds.put(R.id.line_2_3, 17);
        sViewsWithIds.put(R.id.loading_progress_bar, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * FrameLayout whose visibility follows whether the view state is Loading.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback302;
    /**
     * Click wrapper with source id 1, attached to the main button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback301;

    public FragmentLoyaltyActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: slots 0 to 18, enough for the highest index, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5, which match the ids passed to
        // updateLiveDataRegistration and the cases in onFieldChange. Slots 1 to 11 hold the views
        // found by tag, and slots 13 to 18 hold the views found by id.
        super(bindingComponent, root, 6
            , null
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
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , null
            );
        // Clears the tags that mapBindings used to find these views, so later code does not see
        // them.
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
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback302 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback301 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing into them. Bit 0x80 is in every mask that
                // executeBindings tests, so all views and both click listeners are rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 97 is the id used for the viewModel variable. Any other id leaves this binding unchanged
        // and returns false, so the caller knows the variable was not accepted here.
        boolean variableSet = true;
        // 97: viewModel
        if (97 == variableId) {
            setViewModel((com.draviria.android.loyalty.viewmodel.activation.LoyaltyActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.loyalty.viewmodel.activation.LoyaltyActivationViewModel ViewModel) {
        // Only stores the reference. Observers on its LiveData are attached later, in
        // executeBindings, through updateLiveDataRegistration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in each source's mask (0xc1 through 0xe0), so the next pass re-reads all
            // six LiveData from the new view model. It is not in 0x80, so the click listeners are
            // not reattached.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Returning true tells the
        // caller that a flag was set and a rebind is needed; ids outside 0 to 5 return false.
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
    private boolean onChangeViewModelIsButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsButtonVisible, int fieldId) {
        // Only fieldId 0 marks the source dirty. Any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointsStep(androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual> ViewModelPointsStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardStep(androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual> ViewModelCardStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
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
        // The flags are snapshotted and cleared under the lock. A change that arrives while the
        // views are being updated sets a fresh bit and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonTextGetValue = null;
        boolean viewModelIsButtonVisibleGetValue = false;
        int viewModelSignInStepGetValueTextColor = 0;
        int viewModelSignInStepGetValueTint = 0;
        int viewModelPointsStepGetValueTextColor = 0;
        int viewModelPointsStepGetValueTint = 0;
        com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual viewModelSignInStepGetValue = null;
        com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual viewModelPointsStepGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual> viewModelCardStep = null;
        com.draviria.android.loyalty.viewmodel.activation.LoyaltyActivationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        boolean viewModelViewStateGetValueLoadingJavaLangObjectNull = false;
        int viewModelCardStepGetValueTextColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsButtonVisible = null;
        androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual> viewModelPointsStep = null;
        int viewModelCardStepGetValueTint = 0;
        androidx.lifecycle.LiveData<com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual> viewModelSignInStep = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        com.draviria.android.loyalty.model.ui.LoyaltyActivationStepVisual viewModelCardStepGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelButtonText = null;

        // 0xff covers all eight flag bits; when none is set, every computed value keeps its
        // default and nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the source's own bit 0x1 plus 0x40 (new view model) and 0x80 (invalidate
            // all). For example, after setViewModel the flags are 0x40, and 0x40 & 0xc1 is
            // nonzero, so this section runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isButtonVisible()
                        viewModelIsButtonVisible = viewModel.isButtonVisible();
                    }
                    // Points slot 0's observer at the current LiveData, or at none when the view
                    // model is null. A previous view model's LiveData then stops marking this
                    // binding dirty.
                    updateLiveDataRegistration(0, viewModelIsButtonVisible);


                    if (viewModelIsButtonVisible != null) {
                        // read viewModel.isButtonVisible().getValue()
                        viewModelIsButtonVisibleGetValue = safeUnbox(viewModelIsButtonVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonText()
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(1, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.getButtonText().getValue()
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
            // The same read, register and unpack pattern as above, for the points step in slot 2
            // under mask 0xc4.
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


                    // With no step value, the icon and text colour stay 0 and are still applied
                    // below. The variable named Tint holds getIcon(), which is later passed to
                    // setImageResource.
                    if (viewModelPointsStepGetValue != null) {
                        // read viewModel.pointsStep.value.icon
                        viewModelPointsStepGetValueTint = viewModelPointsStepGetValue.getIcon();
                        // read viewModel.pointsStep.value.textColor
                        viewModelPointsStepGetValueTextColor = viewModelPointsStepGetValue.getTextColor();
                    }
            }
            // The card step uses slot 3 and mask 0xc8, and feeds the second bullet.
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


                    if (viewModelCardStepGetValue != null) {
                        // read viewModel.cardStep.value.icon
                        viewModelCardStepGetValueTint = viewModelCardStepGetValue.getIcon();
                        // read viewModel.cardStep.value.textColor
                        viewModelCardStepGetValueTextColor = viewModelCardStepGetValue.getTextColor();
                    }
            }
            // The view state uses slot 4 and mask 0xd0, and only decides whether the loading
            // overlay is shown.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getViewState()
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(4, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.getViewState().getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }


                    // read viewModel.getViewState().getValue() is com.draviria.android.architecture.jetpack.state.ViewState.Loading
                    viewModelViewStateGetValueLoadingJavaLangObjectNull = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
            }
            // The sign-in step uses slot 5 and mask 0xe0, and feeds the first bullet.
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


                    if (viewModelSignInStepGetValue != null) {
                        // read viewModel.signInStep.value.icon
                        viewModelSignInStepGetValueTint = viewModelSignInStepGetValue.getIcon();
                        // read viewModel.signInStep.value.textColor
                        viewModelSignInStepGetValueTextColor = viewModelSignInStepGetValue.getTextColor();
                    }
            }
        }
        // Bullet 1 follows the sign-in step, bullet 2 the card step and bullet 3 the points step.
        // In each bullet, the title and the text share one colour.
        if ((dirtyFlags & 0xe0L) != 0) {

            DataBindingAdapter.setImageResource(this.bulletIcon1, viewModelSignInStepGetValueTint);
            this.bulletText1.setTextColor(viewModelSignInStepGetValueTextColor);
            this.bulletTitle1.setTextColor(viewModelSignInStepGetValueTextColor);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            DataBindingAdapter.setImageResource(this.bulletIcon2, viewModelCardStepGetValueTint);
            this.bulletText2.setTextColor(viewModelCardStepGetValueTextColor);
            this.bulletTitle2.setTextColor(viewModelCardStepGetValueTextColor);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            DataBindingAdapter.setImageResource(this.bulletIcon3, viewModelPointsStepGetValueTint);
            this.bulletText3.setTextColor(viewModelPointsStepGetValueTextColor);
            this.bulletTitle3.setTextColor(viewModelPointsStepGetValueTextColor);
        }
        // Listeners are attached only on full invalidation, because they forward to mViewModel at
        // click time and so do not change when the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button.setOnClickListener(mCallback301);
            this.rewardsButton.setOnClickListener(mCallback302);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // A null value from the button text LiveData is passed through to the TextView adapter
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Visibility is set from the unboxed boolean, so the button is hidden when there is no
            // view model or no value.
            ViewExtensionsKt.setVisibility(this.button, viewModelIsButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The overlay is shown only while the view state is Loading.
            ViewExtensionsKt.setVisibility(this.mboundView12, viewModelViewStateGetValueLoadingJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.loyalty.viewmodel.activation.LoyaltyActivationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number given to each wrapper in the constructor: 1 for the main button,
        // 2 for the rewards button. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before any view model is set is dropped.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRewardsClick();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The main button click is forwarded only when a view model is present, the same
                // as the rewards button.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isButtonVisible()
        flag 1 (0x2L): viewModel.buttonText
        flag 2 (0x4L): viewModel.pointsStep
        flag 3 (0x8L): viewModel.cardStep
        flag 4 (0x10L): viewModel.viewState
        flag 5 (0x20L): viewModel.signInStep
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
