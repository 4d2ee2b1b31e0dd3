/*
 * Connects an account view model to a six-view layout. One text shows the login email, an edit
 * field shows the filled-in email and reports typing, a third text shows the error message, and
 * two buttons forward close and delete clicks. Four LiveData values are observed in slots 0 to 3,
 * each with its own dirty bit, plus one bit for the model and one for the first bind.
 * executeBindings masks the taken bits per value. For example, a new error message re-reads only
 * errorMessage and re-sets only its text view.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

public class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding implements com.evtevia.skypicker.generated.callback.AfterTextChanged.Listener, com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds all six views through their binding tags, in slots 0 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.EditText mboundView2;
    private final android.widget.TextView mboundView3;
    private final com.draviria.android.orbit.widget.OrbitButton mboundView4;
    private final com.draviria.android.orbit.widget.OrbitButton mboundView5;
    /**
     * Click sources 2 and 3 and text-change source 1 are the ids that the dispatch methods below
     * switch on.
     */
    private final android.view.View.OnClickListener mCallback171;
    private final android.view.View.OnClickListener mCallback172;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback170;

    public FragmentDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields are viewState, loginEmail, errorMessage and filledEmail, matching
        // slots 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.draviria.android.orbit.widget.OrbitButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.draviria.android.orbit.widget.OrbitButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback171 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback172 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback170 = new com.evtevia.skypicker.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask that executeBindings checks (0x31, 0x38, 0x34, 0x32 and
                // 0x20). This one bit therefore re-reads all four values and redoes every setter
                // and listener.
                mDirtyFlags = 0x20L;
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
        // Id 97 is the only variable. Any other id is reported back as not set.
        if (97 == variableId) {
            setViewModel((com.draviria.android.account.viewmodel.DeleteAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.account.viewmodel.DeleteAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in the four value masks but not in 0x20 alone. A new model therefore
            // re-reads all four LiveData values while leaving the watcher and click listeners as
            // they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the one passed to updateLiveDataRegistration in
        // executeBindings. An unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFilledEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The four handlers share one rule. Field id 0 is a whole-value change, so the handler sets
     * that value's own bit and returns true to request a rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelLoginEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilledEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelFilledEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change during this bind
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginEmailGetValue = null;
        java.lang.String viewModelFilledEmailGetValue = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        boolean viewModelViewStateEqualsViewModelViewStateGetValueLoadingInstanceFalse = false;
        com.draviria.android.account.viewmodel.DeleteAccountViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLoginEmail = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilledEmail = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;

        // This block runs for viewState (0x1), a new model (0x10) or the first bind (0x20).
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
            // Passing null when the model is missing drops any earlier observation in slot 0.
            updateLiveDataRegistration(0, viewModelViewState);


                // The delete button is enabled unless the state is the Loading.INSTANCE object. A
                // null model or null value compares unequal to it, so the button is enabled in
                // that case.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }


                // read viewModel.viewState.getValue() != com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE
                viewModelViewStateEqualsViewModelViewStateGetValueLoadingInstanceFalse = (viewModelViewStateGetValue) != (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE);
        }
        // Each remaining block follows the same steps for one value: get the LiveData, register it
        // in its slot, then read the current value. The value stays null when any step finds
        // nothing.
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.filledEmail
                    viewModelFilledEmail = viewModel.getFilledEmail();
                }
            updateLiveDataRegistration(3, viewModelFilledEmail);


                if (viewModelFilledEmail != null) {
                    // read viewModel.filledEmail.getValue()
                    viewModelFilledEmailGetValue = viewModelFilledEmail.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
            updateLiveDataRegistration(2, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loginEmail
                    viewModelLoginEmail = viewModel.getLoginEmail();
                }
            updateLiveDataRegistration(1, viewModelLoginEmail);


                if (viewModelLoginEmail != null) {
                    // read viewModel.loginEmail.getValue()
                    viewModelLoginEmailGetValue = viewModelLoginEmail.getValue();
                }
        }
        // Trace: a loginEmail emission sets only 0x2. Of all the setters, only this one runs,
        // together with the 0x32 read above.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLoginEmailGetValue);
        }
        // On the first bind, the field's text is set before the watcher in the 0x20 block exists,
        // so the initial filledEmail is not sent back through onFilledEmailChanged. On later
        // passes, TextViewBindingAdapter.setText leaves the field alone when the new text matches
        // what it already holds.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFilledEmailGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback170, (androidx.databinding.InverseBindingListener)null);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.hideOnEmpty(this.mboundView3, (boolean) true);
            // mboundView4 forwards close clicks (source 2) and mboundView5 forwards delete clicks
            // (source 3).
            this.mboundView4.setOnClickListener(mCallback171);
            this.mboundView5.setOnClickListener(mCallback172);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorMessageGetValue);
        }
        // This is re-evaluated on each viewState emission, so the delete button turns off during
        // Loading and back on once the state moves on.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView5.setEnabled(viewModelViewStateEqualsViewModelViewStateGetValueLoadingInstanceFalse);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once, so the check and the call see the same
        // model. With no model set, the click is dropped.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.draviria.android.account.viewmodel.DeleteAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.draviria.android.account.viewmodel.DeleteAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDeleteMyAccountClick();
                }
                break;
            }
        }
    }
    /**
     * For source 1, the edit field's new text reaches onFilledEmailChanged as a String, but only
     * when both the model and the Editable are non-null.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        com.draviria.android.account.viewmodel.DeleteAccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        android.text.Editable callbackArg0 = callbackArg_0;
        // callbackArg_0 != null
        boolean callbackArg0JavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            callbackArg0JavaLangObjectNull = (callbackArg0) != (null);
            if (callbackArg0JavaLangObjectNull) {


                callbackArg_0.toString();

                viewModel.onFilledEmailChanged(((callbackArg_0) != null ? (callbackArg_0).toString() : null));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel.loginEmail
        flag 2 (0x4L): viewModel.errorMessage
        flag 3 (0x8L): viewModel.filledEmail
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
