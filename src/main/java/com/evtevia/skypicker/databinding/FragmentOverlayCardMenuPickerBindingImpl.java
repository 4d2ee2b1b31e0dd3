/*
 * Binds the card menu picker overlay to a CardMenuPickerViewModel with the androidx data binding
 * library. The constructor finds four views by their layout tags, builds three click callbacks and
 * marks the binding fully dirty. setViewModel and updates to the view model's
 * isMakeDefaultButtonVisible LiveData set bits in mDirtyFlags. executeBindings reads and clears
 * those bits, re-registers the LiveData, unboxes its value and applies it to the make-default
 * button's visibility. It attaches the listeners only on a full invalidation. Clicks come back
 * through _internalCallbackOnClick to onMakeDefaultClick, onDeleteClick or onCloseClick.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOverlayCardMenuPickerBindingImpl extends FragmentOverlayCardMenuPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view in this layout is located by its tag, not by an id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener deleteCallback;
    @Nullable
    private final android.view.View.OnClickListener makeDefaultCallback;
    @Nullable
    private final android.view.View.OnClickListener cancelCallback;

    public FragmentOverlayCardMenuPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, make-default 1, delete 2 and cancel 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayCardMenuPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is reserved for the LiveData. The cast indices must match
        // the slots above.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[1]
            );
        // Clears each lookup tag once the view has been captured.
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.makeDefaultButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets this binding be found later from its root view.
        setRootTag(root);
        // listeners
        deleteCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        makeDefaultCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        cancelCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        // Leaves only bit 0x4 set, so the first pass attaches the listeners and reads the view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because 0x4 alone runs both batches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 97 is handled. Any other id returns false, and a value of the wrong type fails
        // the cast.
        if (97 == variableId) {
            setViewModel((com.draviria.android.creditcardmanagement.viewmodel.picker.CardMenuPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.creditcardmanagement.viewmodel.picker.CardMenuPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers a visibility re-read but leaves the listeners untouched.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the LiveData and is the only observed slot. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMakeDefaultButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMakeDefaultButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMakeDefaultButtonVisible, int fieldId) {
        // Only field id 0 marks bit 0x1, and returning true schedules a rebind.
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets updates made during the pass queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMakeDefaultButtonVisible = null;
        boolean viewModelIsMakeDefaultButtonVisibleBooleanTrue = false;
        com.draviria.android.creditcardmanagement.viewmodel.picker.CardMenuPickerViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsMakeDefaultButtonVisibleGetValue = null;

        // Mask 0x7 matches any bit, so every change re-reads the LiveData from the current view
        // model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isMakeDefaultButtonVisible
                    viewModelIsMakeDefaultButtonVisible = viewModel.isMakeDefaultButtonVisible();
                }
                // LiveData updates are observed only after a lifecycle owner is set on this
                // binding. Without one, the value is picked up only when some other bit causes a
                // rebind.
                updateLiveDataRegistration(0, viewModelIsMakeDefaultButtonVisible);


                if (viewModelIsMakeDefaultButtonVisible != null) {
                    // read viewModel.isMakeDefaultButtonVisible.getValue()
                    viewModelIsMakeDefaultButtonVisibleGetValue = viewModelIsMakeDefaultButtonVisible.getValue();
                }


                // safeUnbox turns a null Boolean into false. Example: a LiveData with no value yet
                // yields null, so setVisibility receives false.
                viewModelIsMakeDefaultButtonVisibleBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMakeDefaultButtonVisibleGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only under 0x4 because the callbacks are fixed. Each click
            // reads mViewModel when it happens.
            this.cancelButton.setOnClickListener(cancelCallback);
            this.deleteButton.setOnClickListener(deleteCallback);
            this.makeDefaultButton.setOnClickListener(makeDefaultCallback);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a LiveData update sets only 0x1, so this line runs while the listener batch
            // is skipped.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.makeDefaultButton, viewModelIsMakeDefaultButtonVisibleBooleanTrue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.creditcardmanagement.viewmodel.picker.CardMenuPickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case calls the view model only when one is set, so a click before setViewModel does
        // nothing.
        switch(sourceId) {
            case 2: {
                // viewModel.onDeleteClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDeleteClick();
                }
                break;
            }
            case 1: {
                // viewModel.onMakeDefaultClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMakeDefaultClick();
                }
                break;
            }
            case 3: {
                // viewModel.onCloseClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMakeDefaultButtonVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
