/*
 * Binds the login home screen to a view model that exposes the email, email error and view state
 * as LiveData, and also drives an included progress-overlay binding. LiveData changes, overlay
 * changes and view-model swaps set bits in mDirtyFlags. executeBindings turns those bits into view
 * updates, then runs the overlay's own pass. Text edits, leaving the email field and the continue
 * click are forwarded through the _internalCallback methods to the current view model.
 * Invalidation, pending-binding checks and the lifecycle owner are all passed on to the overlay,
 * so parent and child stay in step.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draviria.android.architecture.jetpack.state.ViewState;

public class FragmentLoginHomeBindingImpl extends FragmentLoginHomeBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener, com.evtevia.skypicker.generated.callback.Function1.Listener, com.evtevia.skypicker.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total. The overlay layout is included inside the root (slot 0) and
        // mapped to slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
            , new String[] {"overlay_general_progress"}
            , new int[] {4}
            , new int[] {com.skypicker.main.R.layout.overlay_general_progress});
        // Views with no binding expressions are located by id and placed in slots 5–11, so the
        // constructor can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.left_guideline, 5);
        sViewsWithIds.put(com.skypicker.main.R.id.right_guideline, 6);
        sViewsWithIds.put(com.skypicker.main.R.id.bottom_guideline, 7);
        sViewsWithIds.put(com.skypicker.main.R.id.hero_image_view, 8);
        sViewsWithIds.put(com.skypicker.main.R.id.title_text_view, 9);
        sViewsWithIds.put(com.skypicker.main.R.id.connect_with_email_text_view, 10);
        sViewsWithIds.put(com.skypicker.main.R.id.socials_fragment, 11);
    }
    // variables
    @Nullable
    private final kotlin.jvm.functions.Function1 mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback98;
    /**
     * Bit layout: 0x1 email error, 0x2 view state, 0x4 overlay, 0x8 email, 0x10 view model, 0x20
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot indices here must agree with sIncludes and sViewsWithIds above and with the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: the three LiveData plus the included overlay binding, which uses slot
        // 2.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.evtevia.skypicker.widget.ErrorLinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.continueButton.setTag(null);
        this.emailSignInEmailEditText.setTag(null);
        this.emailSignInEmailTil.setTag(null);
        this.navigationPartView.setTag(null);
        // Registers the overlay as a child binding, so it is refreshed and cleaned up together
        // with this one.
        setContainedBinding(this.overlay);
        setRootTag(root);
        // listeners
        mCallback100 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback99 = new com.evtevia.skypicker.generated.callback.Function1(this, 2);
        mCallback98 = new com.evtevia.skypicker.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone sets every mask used in executeBindings, so the whole screen is
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        // The overlay is invalidated as well, so its first pass runs together with the parent's.
        overlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child binding counts as pending here too, even when this binding's
        // own flags are clear.
        if (overlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 97 (viewModel) is accepted. Any other id returns false.
        boolean variableSet = true;
        // 97 is the id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.login.ui.LoginHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.login.ui.LoginHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting only 0x10 re-reads all three LiveData from the new model while leaving the
            // listeners in place.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The overlay gets the same owner, so its LiveData observers follow the same lifecycle as
        // the parent's.
        this.overlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration calls: 0 email error, 1 view state, 2 overlay, 3
        // email.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<ViewState>) object, fieldId);
            case 2 :
                return onChangeOverlay((com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<ViewState> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverlay(com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding Overlay, int fieldId) {
        // Field id 0 means the whole child binding changed. The overlay bit (0x4) is not part of
        // any view-update mask below.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock lets changes that arrive during this
            // pass be picked up by the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailError = null;
        java.lang.String viewModelEmailErrorGetValue = null;
        boolean javaLangObjectNull = false;
        androidx.lifecycle.LiveData<ViewState> viewModelViewState = null;
        ViewState viewModelViewStateGetValue = null;
        com.draviria.android.login.ui.LoginHomeViewModel viewModel = mViewModel;
        boolean viewModelViewStateIsLoading = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGetValue = null;

        // 0x3b joins the three LiveData masks. It leaves out the overlay bit, so an overlay-only
        // change skips all view-model reads here.
        if ((dirtyFlags & 0x3bL) != 0) {


                // 0x31 is email error, view model or full invalidation. For example, with 0x11
                // after a model swap, 0x11 & 0x31 = 0x11, so the error is read again from the new
                // model.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.getEmailError();
                    }

                    // Registering even a null LiveData removes the observer left over from a
                    // previous model.
                    updateLiveDataRegistration(0, viewModelEmailError);


                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.getValue()
                        viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                    }

                    // read (viewModel.emailError.getValue()) != null
                    javaLangObjectNull = (viewModelEmailErrorGetValue) != (null);
                }
                // 0x32 covers view state, view model and full invalidation. Loading is true only
                // when the value is the Loading singleton itself.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }

                    updateLiveDataRegistration(1, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }

                    // read viewModel.viewState.getValue() == ViewState.Loading
                    viewModelViewStateIsLoading = (viewModelViewStateGetValue) == (ViewState.Loading.INSTANCE);
                }
                // 0x38 covers email, view model and full invalidation.
                if ((dirtyFlags & 0x38L) != 0) {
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
        }

        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are wired once, on full invalidation. Each one looks up mViewModel when it
            // fires, so it keeps working after the model is replaced.
            this.continueButton.setOnClickListener(mCallback100);
            com.draviria.android.utils.DataBindingAdapters.setOnUnfocusCallback(this.emailSignInEmailEditText, mCallback99);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailSignInEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback98
                    , (androidx.databinding.InverseBindingListener)null);
            // The overlay's visibility variable starts out false, and only a full invalidation
            // sets it here.
            this.overlay.setVisible(false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The continue button's loading state follows the view state. A null model or null
            // value clears it.
            com.evtevia.skypicker.extension.ViewExtensionsKt.isLoading(this.continueButton, viewModelViewStateIsLoading);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailSignInEmailEditText, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Message and error state are set together. A null message turns the error state off.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setError(this.emailSignInEmailTil, viewModelEmailErrorGetValue);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setErrorState(this.emailSignInEmailTil, javaLangObjectNull);
        }
        // Runs the overlay's own pending bindings last, after this pass has set its variables.
        executeBindingsOn(overlay);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.login.ui.LoginHomeViewModel viewModel = mViewModel;



        // Reading mViewModel once into a local keeps the null check and the call on the same
        // object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCheckEmailExists();
        }
    }
    public final java.lang.Object _internalCallbackInvoke(int sourceId , java.lang.Object callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.login.ui.LoginHomeViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The result of the view model's validation is returned to the unfocus callback.
            // Without a model, false is returned.
            return viewModel.validate();
        }
        return false;
    }
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.login.ui.LoginHomeViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The Editable itself is passed through, so the view model receives the field's live
            // text object.
            viewModel.setEmail(callbackArg_0);
        }
    }
}
