/*
 * Binds the other learn-more layout variant to a LoyaltyLearnMoreViewModel, in the same way as the
 * default implementation, except that it also maps a title view. Bit 0x2 from invalidateAll
 * attaches the single click listener. Later setViewModel calls only mark bit 0x1. Button clicks
 * call onCloseClick on the view model current at click time.
 */
package com.evtevia.skypicker.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentLoyaltyLearnMoreBindingSw720dpImpl extends FragmentLoyaltyLearnMoreBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Listener with source id 1; _internalCallbackOnClick ignores the id because this is the only
     * listener.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback388;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Uses the flag mapping below; the value -1 is overwritten with 0x2 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Title and description are found by id at slots 2 and 3, so the array needs four slots,
        // which matches the size passed in the constructor.
        sViewsWithIds.put(com.skypicker.main.R.id.title, 2);
        sViewsWithIds.put(com.skypicker.main.R.id.description, 3);
    }

    public FragmentLoyaltyLearnMoreBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Size 4 covers the root (0), the button (1), the title (2) and the description (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLoyaltyLearnMoreBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Unlike the default variant, a real title view from slot 2 is passed instead of null.
        // Local field count 0, since no LiveData is observed.
        super(bindingComponent, root, 0
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback388 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough here, because executeBindings tests no other bit.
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
        // Variable id 97 is the only id handled; any other id yields false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.loyalty.viewmodel.LoyaltyLearnMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is recorded, but no view depends on it. The callback picks up the new view model on
     * the next click.
     */
    public void setViewModel(@Nullable com.draviria.android.loyalty.viewmodel.LoyaltyLearnMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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

        // The listener is attached only when bit 0x2 is set, that is, on the first bind and after
        // any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback388);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time and skipped if null.
        com.draviria.android.loyalty.viewmodel.LoyaltyLearnMoreViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCloseClick();
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel
//   flag 1 (0x2L): null
