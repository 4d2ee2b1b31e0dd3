/*
 * Binds a sign-in choice screen to its view model. A title and two sign-in buttons take string
 * resource ids from the view model, and each one is hidden when its id is zero. Taps on the
 * buttons are routed back to the view model's sign-in handlers. Two dirty bits drive it, one for a
 * new view model and one for full setup, and executeBindings clears them under the lock before
 * updating views. Nothing is observed, so the views change only when setViewModel or invalidateAll
 * runs.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class FragmentLoginSocialsBindingImpl extends FragmentLoginSocialsBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; of the six slots, the four bound views fill 0 to 3 and the two
        // guidelines fill 4 and 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentLoginSocialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the six-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginSocialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.facebookButton.setTag(null);
        this.googleButton.setTag(null);
        // The root layout has no field in the base type, so it is held here to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.socialAccountsTitleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Sets the setup bit 0x2; because it is inside the 0x3 mask, the first pass attaches both
        // listeners and also applies texts and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the setup bit.
                mDirtyFlags = 0x2L;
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
        // Only the view model id is accepted; other ids return false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.login.ui.LoginSocialsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, so the next pass reapplies texts and visibility but leaves the listeners in
     * place; the click handlers read mViewModel at tap time anyway.
     */
    public void setViewModel(com.draviria.android.login.ui.LoginSocialsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFacebookText = 0;
        int viewModelGoogleText = 0;
        com.draviria.android.login.ui.LoginSocialsViewModel viewModel = mViewModel;
        int viewModelTitle = 0;
        boolean viewModelTitleVisibility = false;
        boolean viewModelGoogleVisibility = false;
        boolean viewModelFacebookVisibility = false;

        // Example: after setViewModel the bits are 0x1, which passes here; a view model returning
        // googleText 0 makes googleVisibility false and hides that button. With a null view model
        // all three ids stay 0, so the title and both buttons are hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.googleText
                    viewModelGoogleText = viewModel.getGoogleText();
                    // read viewModel.chooseTitle
                    viewModelTitle = viewModel.getChooseTitle();
                    // read viewModel.facebookText
                    viewModelFacebookText = viewModel.getFacebookText();
                }

                // read viewModel.googleText != 0
                viewModelGoogleVisibility = (viewModelGoogleText) != (0);
                // read viewModel.chooseTitle != 0
                viewModelTitleVisibility = (viewModelTitle) != (0);
                // read viewModel.facebookText != 0
                viewModelFacebookVisibility = (viewModelFacebookText) != (0);
        }
        // Listeners are attached only on setup, not when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.facebookButton.setOnClickListener(mCallback2);
            this.googleButton.setOnClickListener(mCallback1);
        }
        // Visibility and text come from the same ids read above, so after a pass they match each
        // other.
        if ((dirtyFlags & 0x3L) != 0) {

                // read facebookButton.isVisible = viewModel.facebookText != 0
                com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.facebookButton, viewModelFacebookVisibility);

                // read facebookButton.text = viewModel.facebookText
                com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextByResId(this.facebookButton, viewModelFacebookText);

                // read googleButton.isVisible = viewModel.googleText != 0
                com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.googleButton, viewModelGoogleVisibility);

                // read googleButton.text = viewModel.googleText
                com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextByResId(this.googleButton, viewModelGoogleText);

                // read socialAccountsTitleTextView.isVisible = viewModel.chooseTitle != 0
                com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.socialAccountsTitleTextView, viewModelTitleVisibility);

                // read socialAccountsTitleTextView.text = viewModel.chooseTitle
                com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextByResId(this.socialAccountsTitleTextView, viewModelTitle);
        }
    }
    /**
     * Each case reads mViewModel once into a local so the null test and the call use one
     * reference; a tap with no view model does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1, the Facebook button's listener.
            case 1: {
                // localize variables for thread safety
                com.draviria.android.login.ui.LoginSocialsViewModel viewModel = mViewModel;
                boolean viewModelOnFacebookSignInSubmitJavaLangObjectNull = false;

                // viewModel != null
                viewModelOnFacebookSignInSubmitJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOnFacebookSignInSubmitJavaLangObjectNull) {

                    viewModel.onFacebookSignInSubmit();
                }
                break;
            }
            // Source id 2, the Google button's listener.
            case 2: {
                // localize variables for thread safety
                com.draviria.android.login.ui.LoginSocialsViewModel viewModel = mViewModel;
                boolean viewModelOnGoogleSignInSubmitJavaLangObjectNull = false;

                // viewModel != null
                viewModelOnGoogleSignInSubmitJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOnGoogleSignInSubmitJavaLangObjectNull) {

                    viewModel.onGoogleSignInSubmit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
