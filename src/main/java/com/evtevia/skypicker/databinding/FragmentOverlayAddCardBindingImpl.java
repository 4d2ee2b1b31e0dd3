/*
 * Binds the add-card overlay layout to an AddCardPickerViewModel. The constructor resolves ten
 * views from the inflated root, wires two click callbacks and schedules a full bind. Bits in
 * mDirtyFlags record what changed: 0x1 for the isCardBeingAdded LiveData, 0x2 for the view model
 * and 0x4 for everything. executeBindings consumes those bits and pushes state into the views. One
 * LiveData flag drives focus, clickability, enabled state and the progress bar, while clicks reach
 * the view model through _internalCallbackOnClick, which reads mViewModel only when a click fires.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOverlayAddCardBindingImpl extends FragmentOverlayAddCardBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions take fixed indices 6 to 9 of the bindings
        // array; indices 0 to 5 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.scroll_view, 6);
        sViewsWithIds.put(com.skypicker.main.R.id.title_text_view, 7);
        sViewsWithIds.put(com.skypicker.main.R.id.security_note_layout, 8);
        sViewsWithIds.put(com.skypicker.main.R.id.button_divider_guideline, 9);
    }

    public FragmentOverlayAddCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, and the private constructor casts every index from
        // 0 to 9 into a view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayAddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields, matching the single LiveData registered
        // at id 0 in executeBindings. Each bindings index must line up with sViewsWithIds and the
        // layout, or its cast fails.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (com.draviria.android.creditcardmanagement.widget.PaymentCardFormWidget) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the bound views once they have been located.
        this.addButton.setTag(null);
        this.addCardRoot.setTag(null);
        this.addProgressBar.setTag(null);
        this.addTextView.setTag(null);
        this.closeButton.setTag(null);
        this.paymentCardForm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback203 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback202 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-invalidate bit, so the first
        // executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone falls inside both masks in executeBindings
                // (0x7 and 0x4), so it forces every binding, including the close listener that is
                // set only once.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including bits left by invalidateAll before the
            // first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 maps to the view model; any other id is reported back as not set.
        if (97 == variableId) {
            setViewModel((com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read isCardBeingAdded from the new model and move
            // the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isCardBeingAdded LiveData registered in executeBindings; no other
        // local ids are observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCardBeingAdded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCardBeingAdded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCardBeingAdded, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true asks the base class to rebind; false leaves
        // the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during the bind
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCardBeingAddedGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCardBeingAdded = null;
        boolean viewModelIsCardBeingAddedGetValueBoolean = false;
        java.lang.Boolean viewModelIsCardBeingAddedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCardBeingAddedGetValue = false;

        // Any of the three bits means the LiveData may have changed or been replaced, so its value
        // is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isCardBeingAdded()
                    viewModelIsCardBeingAdded = viewModel.isCardBeingAdded();
                }
                // Runs even when the model is null, because registering null drops the previous
                // observer and a detached model then stops causing rebinds.
                updateLiveDataRegistration(0, viewModelIsCardBeingAdded);


                if (viewModelIsCardBeingAdded != null) {
                    // read viewModel.isCardBeingAdded().getValue()
                    viewModelIsCardBeingAddedGetValue = viewModelIsCardBeingAdded.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCardBeingAdded().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCardBeingAddedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCardBeingAddedGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCardBeingAdded().getValue())
                viewModelIsCardBeingAddedGetValueBoolean = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsCardBeingAddedGetValue;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCardBeingAdded().getValue()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCardBeingAddedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCardBeingAddedGetValueBoolean);
        }
        // Most controls take the inverted flag. While a card is being added, the add button loses
        // focus and clickability, and the add text, close button and card form are disabled. Only
        // the progress bar receives the flag without inversion.
        if ((dirtyFlags & 0x7L) != 0) {

            this.addButton.setFocusable(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCardBeingAddedGetValueBoolean);
            // setOnClick attaches mCallback203 and sets clickable from the flag, so the listener
            // stays in place while clicks are blocked.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.addButton, this.mCallback203, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCardBeingAddedGetValueBoolean);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.addProgressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCardBeingAddedGetValue);
            this.addTextView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCardBeingAddedGetValueBoolean);
            this.closeButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCardBeingAddedGetValueBoolean);
            com.draviria.android.creditcardmanagement.widget.PaymentCardFormWidget.isEnabled(this.paymentCardForm, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCardBeingAddedGetValueBoolean);
        }
        // The close listener does not depend on the model, so it is attached only on a full
        // invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback202);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Add button; a click while no model is set does nothing.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAddClick();
                }
                break;
            }
            // Close button, with the same null-model guard.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseClick();
                }
                break;
            }
        }
    }
    // callback mCallback203 addButton
    private final android.view.View.OnClickListener mCallback203;
    // callback mCallback202 closeButton
    private final android.view.View.OnClickListener mCallback202;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
