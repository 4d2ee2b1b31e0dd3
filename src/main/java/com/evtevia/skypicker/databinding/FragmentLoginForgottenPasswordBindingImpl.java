/*
 * Binds a forgotten-password form (an email field, its error container and a submit button) to a
 * view model that exposes the email, email error and view state as LiveData. Each LiveData change
 * or view-model swap ORs a bit into mDirtyFlags and requests a rebind. executeBindings later reads
 * those bits once and refreshes only the views that depend on them. User input flows the other
 * way: the text watcher, the unfocus callback and the button click each enter one of the
 * _internalCallback methods, which forward to whatever view model is current at that moment.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draviria.android.architecture.jetpack.state.ViewState;

/**
 * The three callback objects built in the constructor are given this instance as their listener,
 * so every text, unfocus and click event ends up in one of the _internalCallback methods below.
 */
public class FragmentLoginForgottenPasswordBindingImpl extends FragmentLoginForgottenPasswordBinding implements com.evtevia.skypicker.generated.callback.AfterTextChanged.Listener, com.evtevia.skypicker.generated.callback.Function1.Listener, com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.evtevia.skypicker.widget.ErrorLinearLayout mboundView1;
    // variables
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback174;
    /**
     * Unfocus callback for the email field, which asks the view model to validate the email when
     * focus leaves it.
     */
    @Nullable
    private final kotlin.jvm.functions.Function1 mCallback175;
    /**
     * Click handler for the submit button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback176;
    /**
     * Bit layout: 0x1 view state, 0x2 email, 0x4 email error, 0x8 view model, 0x10 full
     * invalidation. Starting at -1 keeps hasPendingBindings true until the first pass runs, and
     * invalidateAll replaces it with 0x10 straight away.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginForgottenPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped from the inflated tree: the root scroll view at 0, the error
        // container at 1, the edit text at 2 and the button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoginForgottenPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, one for each observed LiveData. Their indices 0–2 must
        // match the ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            );
        // Clearing the tags the layout placed on the bound views leaves the tags free for other
        // uses once the views are mapped.
        this.emailForgottenPasswordEmailEditText.setTag(null);
        this.emailForgottenPasswordViewPart.setTag(null);
        this.mboundView1 = (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.setNewPasswordButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback175 = new com.evtevia.skypicker.generated.callback.Function1(this, 2);
        // The source ids 1–3 are passed back to the _internalCallback methods, but each method
        // serves only one callback and ignores them.
        mCallback176 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback174 = new com.evtevia.skypicker.generated.callback.AfterTextChanged(this, 1);
        // Marks everything dirty so the first pass wires the listeners and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, because 0x10 already forces every block in
                // executeBindings to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The check runs under the same lock that
            // writes the flags, so it sees their latest state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 97 (viewModel), which tells the caller this layout
        // has no such variable.
        boolean variableSet = true;
        // 97 is the id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.login.ui.LoginForgottenPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.login.ui.LoginForgottenPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view-model bit is set, so the next pass reads all three LiveData again from
            // the new model but does not rewire the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the view state, 1 the
        // email and 2 the email error. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<ViewState> ViewModelViewState, int fieldId) {
        // Field id 0 stands for a change to the whole value. Returning true after setting the bit
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailError, int fieldId) {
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
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated then sets fresh bits and gets its own pass, instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ViewState> viewModelViewState = null;
        java.lang.String viewModelEmailErrorGetValue = null;
        java.lang.String viewModelEmailGetValue = null;
        boolean viewModelViewStateIsLoading = false;
        com.draviria.android.login.ui.LoginForgottenPasswordViewModel viewModel = mViewModel;
        boolean javaLangObjectNull = false;
        ViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailError = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmail = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is view state, view model or full invalidation. For example, a view-state
                // change alone gives 0x1, and 0x1 & 0x19 = 0x1, so only this block and the loading
                // update at the end run.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }

                    // This is called even when the LiveData is null, so the observer on a previous
                    // view model's LiveData is dropped rather than left in place.
                    updateLiveDataRegistration(0, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }

                    // read viewModel.viewState.getValue() == ViewState.Loading
                    viewModelViewStateIsLoading = (viewModelViewStateGetValue) == (ViewState.Loading.INSTANCE);
                }
                // 0x1a covers email, view model and full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }

                    updateLiveDataRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
                }
                // 0x1c covers email error, view model and full invalidation. The boolean is true
                // exactly when an error message is present, so a null error clears the error
                // state.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.getEmailError();
                    }

                    updateLiveDataRegistration(2, viewModelEmailError);


                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.getValue()
                        viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                    }

                    // read (viewModel.emailError.getValue()) != null
                    javaLangObjectNull = (viewModelEmailErrorGetValue) != (null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailForgottenPasswordEmailEditText, viewModelEmailGetValue);
        }
        // The listeners are attached only on full invalidation. They read mViewModel when they
        // fire, so a later view-model swap (0x8) needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            com.draviria.android.utils.DataBindingAdapters.setOnUnfocusCallback(this.emailForgottenPasswordEmailEditText, mCallback175);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailForgottenPasswordEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback174
                    , (androidx.databinding.InverseBindingListener)null);
            this.setNewPasswordButton.setOnClickListener(mCallback176);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The message and the error flag are pushed together, so the container never shows a
            // message while out of error state, or the reverse.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.mboundView1, viewModelEmailErrorGetValue);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.mboundView1, javaLangObjectNull);
        }
        // The button shows loading only while the view state is the Loading singleton. A null view
        // model or null value gives false.
        if ((dirtyFlags & 0x19L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.isLoading(this.setNewPasswordButton, viewModelViewStateIsLoading);
        }
    }
    // callback impls
    public final java.lang.Object _internalCallbackInvoke(int sourceId , java.lang.Object callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.login.ui.LoginForgottenPasswordViewModel viewModel = mViewModel;



        // mViewModel is copied into a local first, so the null check and the call use the same
        // reference even if the model is replaced meanwhile.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Returns the view model's validation result. When there is no view model, false is
            // returned.
            return viewModel.validateEmail();
        }
        return false;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.login.ui.LoginForgottenPasswordViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onForgottenPasswordSubmit();
        }
    }
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.login.ui.LoginForgottenPasswordViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Passes the live Editable, not a copied string, to the view model.
            viewModel.setForgottenPasswordEmail(callbackArg_0);
        }
    }
}
