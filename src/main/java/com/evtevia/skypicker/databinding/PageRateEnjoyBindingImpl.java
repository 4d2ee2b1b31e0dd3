/*
 * Routes the enjoy page's two buttons to the RateViewModel: the first calls onEnjoyNegativeClick
 * and the second calls onEnjoyPositiveClick. Each button gets an OnClickListener built with a
 * source id, 1 or 2, and that listener calls back into _internalCallbackOnClick, which switches on
 * the id. The listeners are attached on the pass triggered by invalidateAll's 0x2 bit.
 * setViewModel sets only 0x1, so a new view model does not re-attach them, but clicks still reach
 * it because they read mViewModel when they fire.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.rate.viewmodel.RateViewModel;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class PageRateEnjoyBindingImpl extends PageRateEnjoyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final OrbitButton mboundView1;
    @NonNull
    private final OrbitButton mboundView2;
    // listeners
    private final View.OnClickListener mCallback298;
    private final View.OnClickListener mCallback299;

    public PageRateEnjoyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the enjoyPage root and slots 1 and 2 are the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageRateEnjoyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.enjoyPage.setTag(null);
        this.mboundView1 = (OrbitButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OrbitButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback298 = new OnClickListener(this, 1);
        // These source ids must match the cases in _internalCallbackOnClick: 1 leads to the
        // negative action and 2 to the positive one.
        mCallback299 = new OnClickListener(this, 2);
        // This comes after both callbacks exist, so the first executeBindings pass has listeners
        // to attach.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 97, the view model, is accepted here. Any other id returns false.
        if (97 == variableId) {
            setViewModel((RateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x1. It only keeps hasPendingBindings true
            // until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 0x2, so both listeners are attached. A later
        // setViewModel leaves 0x1, and 0x1 & 0x2 = 0, so nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback298);
            this.mboundView2.setOnClickListener(mCallback299);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The source id comes from the OnClickListener that fired: mCallback298 carries 1 and
        // mCallback299 carries 2.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RateViewModel viewModel = mViewModel;

                // If no view model is set, the click is simply dropped. The null check and the
                // call use the same local copy.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEnjoyNegativeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RateViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEnjoyPositiveClick();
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
