/*
 * Connects the login success screen's close button to its view model. The click listener is the
 * only binding, and it is attached on the full-setup pass. Taps then reach
 * _internalCallbackOnClick, which reads the current view model and calls its close handler.
 * Setting a view model marks a dirty bit but changes no views, since executeBindings acts only on
 * the setup bit.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class FragmentLoginSuccessBindingImpl extends FragmentLoginSuccessBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slots 0 and 1 hold the bound root and close button, and slots 2 to
        // 6 hold views found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 2);
        sViewsWithIds.put(R.id.right_guideline, 3);
        sViewsWithIds.put(R.id.hero_image_view, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.subtitle_text_view, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentLoginSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the seven-slot array that the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.closeButton.setTag(null);
        this.loginSuccessViewPart.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (97 == variableId) {
            setViewModel((com.draviria.android.login.ui.LoginSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies outside the only mask executeBindings tests, so the rebind updates nothing; the
     * new view model still takes effect because the click handler reads mViewModel at tap time.
     */
    public void setViewModel(com.draviria.android.login.ui.LoginSuccessViewModel ViewModel) {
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
        // Only the setup bit matters here, so the listener is attached once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

                // read closeButton.setOnClickListener(mCallback1)
                this.closeButton.setOnClickListener(mCallback1);
        }
    }
    /**
     * Reads mViewModel once into a local so the null test and the call use one reference; with no
     * view model the tap is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.draviria.android.login.ui.LoginSuccessViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onLoginSuccessCloseButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
