/*
 * Binds the learn-more layout to a LoyaltyLearnMoreViewModel with one click listener. setViewModel
 * only marks bit 0x1, and executeBindings acts on bit 0x2 alone to attach the listener once.
 * Clicks reach _internalCallbackOnClick, which calls onCloseClick on whichever view model is set
 * at that time.
 */
package com.evtevia.skypicker.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentLoyaltyLearnMoreBindingImpl extends FragmentLoyaltyLearnMoreBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Listener built with source id 1; as the only listener, it needs no source id switch in the
     * callback.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback338;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds the bits listed in the flag mapping below; the constructor's invalidateAll replaces
     * the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Only the description is located by id, in slot 2; the button (slot 1) and the root (slot
        // 0) come from binding tags.
        sViewsWithIds.put(R.id.description, 2);
    }

    public FragmentLoyaltyLearnMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentLoyaltyLearnMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Local field count 0, because no LiveData is observed. The third view argument is null,
        // since no slot holds a title view here.
        super(bindingComponent, root, 0
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
                , (android.widget.TextView) bindings[2]
                , null
                );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback338 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests.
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
        // Only variable id 97 is accepted; other ids return false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.loyalty.viewmodel.LoyaltyLearnMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, which no section in executeBindings tests, so a new view model changes no
     * views. Clicks still reach it because the callback reads mViewModel when clicked.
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

        // Example: after construction the flags are 0x2, so the listener is attached. A later
        // setViewModel leaves the flags at 0x1, and nothing is rewritten.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback338);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click while the view model is null does nothing.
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
