/*
 * Binds the email sign-up form to a LoginEmailSignUpViewModel. Ten LiveData values from the view
 * model feed text, error, toggle and loading state into the views, and the views' unfocus,
 * after-text-change and click events call back into the view model. Each LiveData owns one bit of
 * mDirtyFlags (0x1 to 0x200), the view model itself owns 0x400 and a full rebind owns 0x800.
 * onFieldChange, setViewModel and invalidateAll set bits; executeBindings takes and clears them,
 * then refreshes only the views whose bits were set. The listener objects carry a source id and
 * route events back to the three _internalCallback methods, which read mViewModel at event time,
 * so swapping the view model needs no listener reattachment.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.AfterTextChanged;
import com.evtevia.skypicker.generated.callback.Function1;
import com.evtevia.skypicker.generated.callback.OnClickListener;

/**
 * Implements the three listener interfaces so that each callback object built in the constructor
 * can hand its event back to this binding together with its source id.
 */
public class FragmentLoginEmailSignUpBindingImpl extends FragmentLoginEmailSignUpBinding implements Function1.Listener, AfterTextChanged.Listener, OnClickListener.Listener {

    /**
     * Always null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 23 of the bindings array, for views that are found by id rather
     * than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 11);
        sViewsWithIds.put(R.id.right_guideline, 12);
        sViewsWithIds.put(R.id.register_account_title_text_view, 13);
        sViewsWithIds.put(R.id.register_account_subtitle_text_view, 14);
        sViewsWithIds.put(R.id.email_title_text_view, 15);
        sViewsWithIds.put(R.id.create_password_text_view, 16);
        sViewsWithIds.put(R.id.password_strength_progress_bar, 17);
        sViewsWithIds.put(R.id.password_strength_text_view, 18);
        sViewsWithIds.put(R.id.password_strength_indicators_group, 19);
        sViewsWithIds.put(R.id.weak_password_title_text_view, 20);
        sViewsWithIds.put(R.id.stronger_password_suggestion_text_view, 21);
        sViewsWithIds.put(R.id.confirm_password_text_view, 22);
        sViewsWithIds.put(R.id.terms_text_view, 23);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the first pass;
     * the constructor's call to invalidateAll then narrows it to 0x800.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners, keyed by sourceId: 2, 4, 6 on unfocus; 1, 3, 5 after text change; 7 on click
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The Function1 callbacks return the Boolean result of a validate call on the view model; the
     * AfterTextChanged callbacks return nothing.
     */
    private final kotlin.jvm.functions.Function1 mCallback0;
    private final kotlin.jvm.functions.Function1 mCallback1;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback2;
    private final kotlin.jvm.functions.Function1 mCallback6;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback5;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback4;

    /**
     * mapBindings walks root and collects 24 views into one array. Slots 0 to 10 come from binding
     * tags and slots 11 to 23 come from the sViewsWithIds table.
     */
    public FragmentLoginEmailSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentLoginEmailSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count, one slot for each LiveData observed in executeBindings
        // under ids 0 to 9. The array slots are cast in the order the base class constructor
        // expects its view fields.
        super(bindingComponent, root, 10
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to locate slots 0 to 10, so those views no longer
        // carry binding tags after setup.
        this.confirmPasswordEditText.setTag(null);
        this.confirmPasswordErrorLayout.setTag(null);
        this.confirmPasswordTextInputLayout.setTag(null);
        this.createPasswordEditText.setTag(null);
        this.createPasswordErrorLayout.setTag(null);
        this.createPasswordTextInputLayout.setTag(null);
        this.emailSignUpEmailEditText.setTag(null);
        this.emailSignUpEmailErrorLayout.setTag(null);
        this.emailSignUpViewPart.setTag(null);
        this.strongerPasswordSuggestionView.setTag(null);
        this.submitButton.setTag(null);
        // Ties this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback0 = new com.evtevia.skypicker.generated.callback.Function1(this, 2);
        mCallback6 = new com.evtevia.skypicker.generated.callback.Function1(this, 6);
        mCallback5 = new com.evtevia.skypicker.generated.callback.AfterTextChanged(this, 3);
        mCallback3 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 7);
        mCallback1 = new com.evtevia.skypicker.generated.callback.Function1(this, 4);
        mCallback4 = new com.evtevia.skypicker.generated.callback.AfterTextChanged(this, 5);
        mCallback2 = new com.evtevia.skypicker.generated.callback.AfterTextChanged(this, 1);
        // Schedules the first pass, which attaches the listeners under bit 0x800 and reads every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting any pending bits loses nothing, because every branch mask in
                // executeBindings includes 0x800, so a full pass refreshes all views and
                // reattaches the listeners.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the variable id this binding accepts for its view model, the same id later passed
        // to notifyPropertyChanged. Any other id returns false, so the caller knows the variable
        // was not taken.
        if (97 == variableId) {
            setViewModel((com.draviria.android.login.ui.LoginEmailSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.login.ui.LoginEmailSignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every branch mask from 0xc01 to 0xe00, so a new view model makes each
            // LiveData be read and registered again. The listeners are not reattached, because
            // that needs 0x800.
            mDirtyFlags |= 0x400L;
        }
        // Lets observers of this binding know that its viewModel property changed.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration and picks the bit 1 << id.
        // For example, 7 is the password LiveData and sets 0x80. An unknown id returns false, so
        // no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmPasswordError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordStrengthHintViewVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelConfirmPasswordToggle((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordToggle((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPassword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPasswordError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordError(androidx.lifecycle.LiveData<java.lang.String> ViewModelConfirmPasswordError, int fieldId) {
        // fieldId 0 means the LiveData's value changed; returning true makes the base class
        // schedule a rebind. Any other fieldId leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordStrengthHintViewVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPasswordStrengthHintViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordToggle(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConfirmPasswordToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordToggle(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPasswordToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.LiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(androidx.lifecycle.LiveData<java.lang.String> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or a LiveData is null: null strings and
        // false booleans, which blank the texts, clear the errors and hide the hint.
        java.lang.String viewModelConfirmPasswordErrorGetValue = null;
        com.draviria.android.login.ui.LoginEmailSignUpViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordErrorGetValue = null;
        java.lang.String viewModelEmailErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordError = null;
        boolean viewModelViewStateEqualsLoading = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelConfirmPassword = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelConfirmPasswordError = null;
        boolean viewModelPasswordStrengthHintViewVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPasswordStrengthHintViewVisible = null;
        boolean viewModelEmailErrorJavaLangObjectNull = false;
        boolean viewModelConfirmPasswordErrorJavaLangObjectNull = false;
        boolean viewModelPasswordToggleGetValue = false;
        boolean viewModelPasswordErrorJavaLangObjectNull = false;
        java.lang.String viewModelEmailGetValue = null;
        boolean viewModelConfirmPasswordToggleGetValue = false;
        java.lang.String viewModelConfirmPasswordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailError = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConfirmPasswordToggle = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPasswordToggle = null;

        // 0xfff covers every bit from 0x1 to 0x800, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Worked example: 0xc01 = 0x800 | 0x400 | 0x1, so this block runs on a full rebind, on
            // a new view model or on a confirmPasswordError change. The other blocks follow the
            // same pattern with their own bit.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPasswordError
                        viewModelConfirmPasswordError = viewModel.getConfirmPasswordError();
                    }
                    // Points local field 0 at the current LiveData, or at none when it is null, so
                    // later changes to it come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelConfirmPasswordError);


                    if (viewModelConfirmPasswordError != null) {
                        // read viewModel.confirmPasswordError.getValue()
                        viewModelConfirmPasswordErrorGetValue = viewModelConfirmPasswordError.getValue();
                    }

                    // A null value turns the error state off and any non-null message turns it on.
                    viewModelConfirmPasswordErrorJavaLangObjectNull = (viewModelConfirmPasswordErrorGetValue) != (null);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.getEmailError();
                    }
                    updateLiveDataRegistration(1, viewModelEmailError);


                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.getValue()
                        viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                    }

                    viewModelEmailErrorJavaLangObjectNull = (viewModelEmailErrorGetValue) != (null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(2, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }

                    // This is an identity check against the Loading singleton, so any other state,
                    // or no value at all, gives false.
                    viewModelViewStateEqualsLoading = (viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(3, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordStrengthHintViewVisible
                        viewModelPasswordStrengthHintViewVisible = viewModel.getPasswordStrengthHintViewVisible();
                    }
                    updateLiveDataRegistration(4, viewModelPasswordStrengthHintViewVisible);


                    if (viewModelPasswordStrengthHintViewVisible != null) {
                        // read viewModel.passwordStrengthHintViewVisible.getValue()
                        viewModelPasswordStrengthHintViewVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordStrengthHintViewVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPasswordToggle
                        viewModelConfirmPasswordToggle = viewModel.getConfirmPasswordToggle();
                    }
                    updateLiveDataRegistration(5, viewModelConfirmPasswordToggle);


                    if (viewModelConfirmPasswordToggle != null) {
                        // read viewModel.confirmPasswordToggle.getValue()
                        viewModelConfirmPasswordToggleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmPasswordToggle.getValue());
                    }

                    dirtyFlags |= viewModelConfirmPasswordToggleGetValue ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordToggle
                        viewModelPasswordToggle = viewModel.getPasswordToggle();
                    }
                    updateLiveDataRegistration(6, viewModelPasswordToggle);


                    if (viewModelPasswordToggle != null) {
                        // read viewModel.passwordToggle.getValue()
                        viewModelPasswordToggleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordToggle.getValue());
                    }

                    dirtyFlags |= viewModelPasswordToggleGetValue ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(7, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100, the bit for the confirmPassword LiveData.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateLiveDataRegistration(8, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                    }
            }
            // 0xe00 = 0x800 | 0x400 | 0x200, the bit for the passwordError LiveData.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordError
                        viewModelPasswordError = viewModel.getPasswordError();
                    }
                    updateLiveDataRegistration(9, viewModelPasswordError);


                    if (viewModelPasswordError != null) {
                        // read viewModel.passwordError.getValue()
                        viewModelPasswordErrorGetValue = viewModelPasswordError.getValue();
                    }

                    viewModelPasswordErrorJavaLangObjectNull = (viewModelPasswordErrorGetValue) != (null);
            }
        }
        // Each view write uses the same mask as the read that produced its value, so a view is
        // written only when its value was just read.
        if ((dirtyFlags & 0xd00L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the contents are unchanged. The
            // text the watcher just pushed into the view model therefore does not reset the field
            // or its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEditText, viewModelConfirmPasswordGetValue);
        }
        // Listeners are attached only on a full rebind. They look up mViewModel when they fire, so
        // a later setViewModel does not need to attach them again.
        if ((dirtyFlags & 0x800L) != 0) {

            // Confirm-password field: unfocus goes to source 6 and after-text-change goes to
            // source 5; the two lines below do the same for create-password (4 and 3) and email (2
            // and 1).
            com.draviria.android.utils.DataBindingAdapters.setOnUnfocusCallback(this.confirmPasswordEditText, mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback4, (androidx.databinding.InverseBindingListener)null);
            com.draviria.android.utils.DataBindingAdapters.setOnUnfocusCallback(this.createPasswordEditText, mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback5, (androidx.databinding.InverseBindingListener)null);
            com.draviria.android.utils.DataBindingAdapters.setOnUnfocusCallback(this.emailSignUpEmailEditText, mCallback0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailSignUpEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback2, (androidx.databinding.InverseBindingListener)null);
            this.submitButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.confirmPasswordErrorLayout, viewModelConfirmPasswordErrorGetValue);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.confirmPasswordErrorLayout, viewModelConfirmPasswordErrorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // In the Material library, 1 is TextInputLayout.END_ICON_PASSWORD_TOGGLE and 0 is
            // END_ICON_NONE, so the show-password icon appears only while the toggle value is
            // true.
            this.confirmPasswordTextInputLayout.setEndIconMode(((viewModelConfirmPasswordToggleGetValue) ? (1) : (0)));
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createPasswordEditText, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.createPasswordErrorLayout, viewModelPasswordErrorGetValue);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.createPasswordErrorLayout, viewModelPasswordErrorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.createPasswordTextInputLayout.setEndIconMode(((viewModelPasswordToggleGetValue) ? (1) : (0)));
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailSignUpEmailEditText, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.emailSignUpEmailErrorLayout, viewModelEmailErrorGetValue);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.emailSignUpEmailErrorLayout, viewModelEmailErrorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Shows or hides the stronger-password suggestion view from the hint flag, which is
            // false when the value is missing.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.strongerPasswordSuggestionView, viewModelPasswordStrengthHintViewVisibleGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Puts the submit button into its loading look only while the view state is the
            // Loading singleton.
            com.evtevia.skypicker.extension.ViewExtensionsKt.isLoading(this.submitButton, viewModelViewStateEqualsLoading);
        }
    }
    // Listener Stub Implementations
    // callback impl for @kotlin.jvm.functions.Function1
    @Override
    public final Object _internalCallbackInvoke(int sourceId , Object callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.login.ui.LoginEmailSignUpViewModel viewModel = mViewModel;
        // Only sources 2, 4 and 6 are Function1 callbacks. With no view model each case returns
        // false, and an unknown source falls through to null.
        switch(sourceId) {
            // Email field lost focus: runs validateEmail and returns its result.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelValidateEmailBoolean = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.validateEmail()
                    viewModelValidateEmailBoolean = viewModel.validateEmail();
                }
                return viewModelValidateEmailBoolean;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelValidatePasswordBoolean = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.validatePassword()
                    viewModelValidatePasswordBoolean = viewModel.validatePassword();
                }
                return viewModelValidatePasswordBoolean;
            }
            // Confirm-password unfocus runs the same validatePassword as create-password unfocus
            // (source 4).
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelValidatePasswordBoolean = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.validatePassword()
                    viewModelValidatePasswordBoolean = viewModel.validatePassword();
                }
                return viewModelValidatePasswordBoolean;
            }
        }
        return null;
    }
    // callback impl for @androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.login.ui.LoginEmailSignUpViewModel viewModel = mViewModel;
        // Sources 1, 3 and 5 carry the email, create-password and confirm-password text. The
        // Editable is passed to the view model as is, and events are dropped while no view model
        // is set.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    android.text.Editable viewModelSetEmailSignUpEmailObjectsObjectViewModelEmailCallbackArg_0 = null;
                    viewModelSetEmailSignUpEmailObjectsObjectViewModelEmailCallbackArg_0 = callbackArg_0;

                    viewModel.setEmailSignUpEmail(viewModelSetEmailSignUpEmailObjectsObjectViewModelEmailCallbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    android.text.Editable viewModelSetEmailSignUpPasswordObjectsObjectViewModelPasswordCallbackArg_0 = null;
                    viewModelSetEmailSignUpPasswordObjectsObjectViewModelPasswordCallbackArg_0 = callbackArg_0;

                    viewModel.setEmailSignUpPassword(viewModelSetEmailSignUpPasswordObjectsObjectViewModelPasswordCallbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    android.text.Editable viewModelSetEmailSignUpConfirmPasswordObjectsObjectViewModelConfirmPasswordCallbackArg_0 = null;
                    viewModelSetEmailSignUpConfirmPasswordObjectsObjectViewModelConfirmPasswordCallbackArg_0 = callbackArg_0;

                    viewModel.setEmailSignUpConfirmPassword(viewModelSetEmailSignUpConfirmPasswordObjectsObjectViewModelConfirmPasswordCallbackArg_0);
                }
                break;
            }
        }
    }
    // callback impl for @android.view.View.OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.login.ui.LoginEmailSignUpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because the submit button, source 7, is the only click source.
        if (viewModelJavaLangObjectNull) {


            viewModel.onEmailSignUpSubmit();
        }
    }
}
