/*
 * Binds the self transfer overlay to a SelfTransferViewModel. Its three LiveData fields supply the
 * layover text, the transfer text and whether the transfer text is shown. Setting the view model,
 * or a LiveData change, only sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * reads the current values, re-registers each LiveData in its slot and writes only the affected
 * views, and the close button's click calls onCloseClick on the current view model.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOverlaySelfTransferBindingImpl extends FragmentOverlaySelfTransferBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 4 to 6; slots 0 to 3 are the root layout, the two
        // descriptions and the close button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.icon_transfer, 4);
        sViewsWithIds.put(com.skypicker.main.R.id.title, 5);
        sViewsWithIds.put(com.skypicker.main.R.id.unique_itinerary_description, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback215;

    public FragmentOverlaySelfTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexed as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOverlaySelfTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local slots: 0 for isTransferTextVisible, 1 for layoverText and 2 for
        // transferText, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.closeButton.setTag(null);
        this.layoverDescription.setTag(null);
        // The root ConstraintLayout is kept only in this class, and its tag is cleared like the
        // others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selfTransferDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback215 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10, which every mask in executeBindings includes, so the first pass fills all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only id 97 is handled; other ids return false and leave the view model unchanged.
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.SelfTransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.SelfTransferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model re-reads all three
            // LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData registered through updateLiveDataRegistration is observed only while a
        // lifecycle owner is set on this binding. Without one, these handlers are not reached and
        // the views change only on rebinds requested elsewhere.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTransferTextVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLayoverText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelTransferText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for fieldId 0 and returns true, so a rebind is requested.
     */
    private boolean onChangeViewModelIsTransferTextVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTransferTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoverText(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelLayoverText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransferText(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelTransferText, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTransferTextVisible = null;
        java.lang.Boolean viewModelIsTransferTextVisibleGetValue = null;
        com.draviria.android.managemybooking.viewmodel.SelfTransferViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelTransferTextGetValue = null;
        java.lang.CharSequence viewModelLayoverTextGetValue = null;
        boolean viewModelIsTransferTextVisibleSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelLayoverText = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelTransferText = null;

        // Mask 0x19 is 0x10 | 0x8 | 0x1: this block runs on a full rebind, a new view model or a
        // visibility change.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isTransferTextVisible
                    viewModelIsTransferTextVisible = viewModel.isTransferTextVisible();
                }
                // Registering slot 0 again moves the observer to the LiveData of the current view
                // model; a null one removes the old observer.
                updateLiveDataRegistration(0, viewModelIsTransferTextVisible);


                // getValue may be null before the LiveData holds a value. safeUnbox then turns the
                // null Boolean into false, so visibility gets false instead of a
                // NullPointerException from unboxing.
                if (viewModelIsTransferTextVisible != null) {
                    // read viewModel.isTransferTextVisible.getValue()
                    viewModelIsTransferTextVisibleGetValue = viewModelIsTransferTextVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTransferTextVisible.getValue())
                viewModelIsTransferTextVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTransferTextVisibleGetValue);
        }
        // Example: a layover text change sets 0x2. Here 0x2 & 0x1a = 2 runs this block, while 0x2
        // & 0x19 and 0x2 & 0x1c are 0, so only layoverDescription is rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getLayoverText()
                    viewModelLayoverText = viewModel.getLayoverText();
                }
                updateLiveDataRegistration(1, viewModelLayoverText);


                if (viewModelLayoverText != null) {
                    // read viewModel.getLayoverText().getValue()
                    viewModelLayoverTextGetValue = viewModelLayoverText.getValue();
                }
        }
        // Same pattern for the transfer text, with bit 0x4 and slot 2.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getTransferText()
                    viewModelTransferText = viewModel.getTransferText();
                }
                updateLiveDataRegistration(2, viewModelTransferText);


                if (viewModelTransferText != null) {
                    // read viewModel.getTransferText().getValue()
                    viewModelTransferTextGetValue = viewModelTransferText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on a full rebind; the click reads mViewModel at the
            // moment it happens.
            this.closeButton.setOnClickListener(mCallback215);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoverDescription, viewModelLayoverTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null view model, LiveData or value passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfTransferDescription, viewModelTransferTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This controls the same view that receives the transfer text. Hiding it does not
            // clear the text, which the 0x1c branch still writes.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.selfTransferDescription, viewModelIsTransferTextVisibleSafeUnbox);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.draviria.android.managemybooking.viewmodel.SelfTransferViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCloseClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isTransferTextVisible
        flag 1 (0x2L): viewModel.layoverText
        flag 2 (0x4L): viewModel.transferText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
