/*
 * Binds the email sign-in screen's views to a LoginEmailSignInViewModel. It drives the password
 * text, the password error and error state, the password visibility icon, the magic-link button's
 * loading state and label, and the sign-in button's loading state. Each of the five LiveData
 * sources owns one bit in mDirtyFlags: onFieldChange sets that bit when its LiveData changes, and
 * setViewModel sets a bit shared by all of them. executeBindings takes the bits, re-reads only the
 * affected values and pushes them to the views. User events go the other way through small
 * callback objects that call back into this class with a numeric source id, and this class
 * forwards each event to whatever view model is current at that moment.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Implements the three listener interfaces so that the callback objects built in the constructor
 * can route each event back here along with its source id.
 */
public class FragmentLoginEmailSignInBindingImpl extends FragmentLoginEmailSignInBinding implements com.evtevia.skypicker.generated.callback.Function1.Listener, com.evtevia.skypicker.generated.callback.OnClickListener.Listener, com.evtevia.skypicker.generated.callback.AfterTextChanged.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slot in the bindings array.
        // For example, left_guideline goes to slot 8, which the constructor passes to the
        // superclass as the left guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 8);
        sViewsWithIds.put(R.id.right_guideline, 9);
        sViewsWithIds.put(R.id.bottom_guideline, 10);
        sViewsWithIds.put(R.id.hero_image_view, 11);
        sViewsWithIds.put(R.id.title_text_view, 12);
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    // listeners
    private final kotlin.jvm.functions.Function1 mCallback394;
    /**
     * The click listeners with ids 3, 4 and 5 are attached to the sign-in, forgotten-password and
     * magic-link buttons respectively, and each id selects one branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback397;
    private final android.view.View.OnClickListener mCallback396;
    private final android.view.View.OnClickListener mCallback395;
    /**
     * Id 1 reports each edit of the password field to _internalCallbackAfterTextChanged; the
     * Function1 with id 2 is run when the password field loses focus.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback393;

    public FragmentLoginEmailSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 13 views into one array, with slots 8 to 12 filled through the id
        // table above, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginEmailSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData sources this binding observes, matching local field ids
        // 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.evtevia.skypicker.widget.LoadingButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Each bound view's tag is reset to null once the view has been found in the bindings
        // array.
        this.emailForgottenPasswordTextbutton.setTag(null);
        this.emailSignInPasswordEditText.setTag(null);
        this.emailSignInPasswordTextInputLayout.setTag(null);
        this.emailSignInViewPart.setTag(null);
        // Slot 2 is the password TextInputLayout whose end icon is bound; it has no public field,
        // so it is kept here privately.
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.requestMagicLinkButton.setTag(null);
        this.sendMagicLinkTextView.setTag(null);
        this.signInButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback394 = new com.evtevia.skypicker.generated.callback.Function1(this, 2);
        // The number passed to each callback is its source id, which is echoed back to the
        // matching _internalCallback method.
        mCallback396 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback397 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        mCallback393 = new com.evtevia.skypicker.generated.callback.AfterTextChanged(this, 1);
        mCallback395 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        // Sets only the initial-binding bit, which every read block in executeBindings also tests,
        // so the first rebind attaches the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones start value of the
                // field. 0x40 alone is enough because each value mask (0x61, 0x60, 0x62, 0x64,
                // 0x68, 0x70) includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial-binding bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97: id of the viewModel binding variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.login.ui.LoginEmailSignInViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, and returning false tells the caller
            // it was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.login.ui.LoginEmailSignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every value mask, so the next pass re-reads and re-registers all five
            // LiveData from the new model. It does not re-attach the listeners; they don't need
            // it, because they read mViewModel when they fire.
            mDirtyFlags |= 0x20L;
        }
        // 97 is the view model variable id, the same one checked in setVariable.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each slot maps to the dirty bit 1 << id. For example, slot 3 (passwordError) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRequestMagicLinkButtonLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordToggle((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot marks nothing dirty.
        return false;
    }
    private boolean onChangeViewModelIsRequestMagicLinkButtonLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRequestMagicLinkButtonLoading, int fieldId) {
        // field id 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the binding now has pending work; a fieldId
            // other than 0 is ignored.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordToggle(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPasswordToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(androidx.lifecycle.LiveData<java.lang.String> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassword, int fieldId) {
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
            // Reading and clearing the flags under the lock means that a LiveData change arriving
            // while the views are being updated sets a fresh bit for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the view model or a LiveData is null: no end icon, not loading, no
        // error, and null text.
        int viewModelPasswordToggleEndIconMode = 0;
        boolean viewModelIsRequestMagicLinkButtonLoadingGetValue = false;
        java.lang.String viewModelPasswordErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRequestMagicLinkButtonLoading = null;
        java.lang.String viewModelPasswordGetValue = null;
        boolean viewModelPasswordToggleGetValue = false;
        boolean viewModelPasswordErrorGetValueNotNull = false;
        boolean viewModelViewStateLoading = false;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPasswordToggle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordError = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        com.draviria.android.login.ui.LoginEmailSignInViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelRequestMagicLinkText = null;

        // 0x7f covers bits 0 to 6, so with none of them set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is this LiveData's bit 0x1 plus the view model bit 0x20 plus the initial
            // bit 0x40. The blocks below follow the same pattern with their own bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRequestMagicLinkButtonLoading
                        viewModelIsRequestMagicLinkButtonLoading = viewModel.isRequestMagicLinkButtonLoading();
                    }
                    // Registering the current LiveData, or null, moves the observer to the new
                    // model's LiveData and drops it when there is no model.
                    updateLiveDataRegistration(0, viewModelIsRequestMagicLinkButtonLoading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRequestMagicLinkButtonLoading.getValue())
                    viewModelIsRequestMagicLinkButtonLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRequestMagicLinkButtonLoading != null ? viewModelIsRequestMagicLinkButtonLoading.getValue() : null);
            }
            // requestMagicLinkText is read as a plain value, not observed, so it is only refreshed
            // on the first pass or when the view model is replaced.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestMagicLinkText
                        viewModelRequestMagicLinkText = viewModel.getRequestMagicLinkText();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(1, viewModelViewState);


                    // read viewModel.viewState.getValue()
                    com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
                    if (viewModelViewState != null) {
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }

                    // read viewModel.viewState.getValue() == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE
                    viewModelViewStateLoading = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordToggle
                        viewModelPasswordToggle = viewModel.getPasswordToggle();
                    }
                    updateLiveDataRegistration(2, viewModelPasswordToggle);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordToggle.getValue())
                    viewModelPasswordToggleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordToggle != null ? viewModelPasswordToggle.getValue() : null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelPasswordToggleGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.passwordToggle.getValue()) ? END_ICON_PASSWORD_TOGGLE : END_ICON_NONE
                    viewModelPasswordToggleEndIconMode = ((viewModelPasswordToggleGetValue) ? (com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE) : (com.google.android.material.textfield.TextInputLayout.END_ICON_NONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordError
                        viewModelPasswordError = viewModel.getPasswordError();
                    }
                    updateLiveDataRegistration(3, viewModelPasswordError);


                    // read viewModel.passwordError.getValue()
                    viewModelPasswordErrorGetValue = viewModelPasswordError != null ? viewModelPasswordError.getValue() : null;

                    // read viewModel.passwordError.getValue() != null
                    viewModelPasswordErrorGetValueNotNull = (viewModelPasswordErrorGetValue) != (null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(4, viewModelPassword);


                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword != null ? viewModelPassword.getValue() : null;
            }
        }
        // Listeners are attached only on the first pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.emailForgottenPasswordTextbutton.setOnClickListener(mCallback396);
            // When the password field loses focus it calls mCallback394, which runs
            // validatePassword through _internalCallbackInvoke.
            com.draviria.android.utils.DataBindingAdapters.setOnUnfocusCallback(this.emailSignInPasswordEditText, mCallback394);
            // Only the after-text-changed hook is installed, and the null arguments leave the
            // other watcher hooks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailSignInPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback393, (androidx.databinding.InverseBindingListener)null);
            this.requestMagicLinkButton.setOnClickListener(mCallback397);
            this.signInButton.setOnClickListener(mCallback395);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Pushes the password whenever its LiveData or the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailSignInPasswordEditText, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.emailSignInPasswordTextInputLayout, viewModelPasswordErrorGetValue);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.emailSignInPasswordTextInputLayout, viewModelPasswordErrorGetValueNotNull);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Sets the visibility icon on the TextInputLayout from slot 2.
            this.mboundView2.setEndIconMode(viewModelPasswordToggleEndIconMode);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Shows the magic-link button's loading state from the unboxed LiveData, which is
            // false when the value is null.
            com.evtevia.skypicker.widget.LoadingButton.setLoading(this.requestMagicLinkButton, viewModelIsRequestMagicLinkButtonLoadingGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendMagicLinkTextView, viewModelRequestMagicLinkText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The sign-in button shows loading only while viewState holds Loading.
            com.evtevia.skypicker.extension.ViewExtensionsKt.isLoading(this.signInButton, viewModelViewStateLoading);
        }
    }
    // callback impls
    public final java.lang.Object _internalCallbackInvoke(int sourceId , java.lang.Object callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.login.ui.LoginEmailSignInViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback394 (id 2) is the only Function1. With no view
        // model the result is false.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            boolean viewModelJavaLangObjectNullViewModelValidatePassword = viewModel.validatePassword();

            return viewModelJavaLangObjectNullViewModelValidatePassword;
        }
        return false;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.login.ui.LoginEmailSignInViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;




        // The ids come from the constructor: 3 is sign-in, 4 is forgotten password and 5 is magic
        // link. A click with no view model is dropped.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEmailSignInSubmit();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onForgottenPasswordButtonClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEmailSignInRequestMagicLinkButtonClicked();
                }
                break;
            }
        }
    }
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.login.ui.LoginEmailSignInViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Forwards the Editable as received; edits are dropped while no view model is set.
            viewModel.setEmailSignInPassword(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRequestMagicLinkButtonLoading
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel.passwordToggle
        flag 3 (0x8L): viewModel.passwordError
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding (listeners)
        flag 7 (0x80L): safeUnbox(viewModel.passwordToggle.getValue()) ? END_ICON_PASSWORD_TOGGLE : END_ICON_NONE
        flag 8 (0x100L): safeUnbox(viewModel.passwordToggle.getValue()) ? END_ICON_PASSWORD_TOGGLE : END_ICON_NONE
    flag mapping end*/
}
