/*
 * Connects the age picker overlay to an AgePickerViewModel through listeners alone. The
 * constructor casts four views, creates one value-change callback and two click callbacks, and
 * forces a full bind. executeBindings attaches those listeners only on the 0x2 full-invalidate
 * bit, and no model value is ever copied into the views. Each callback reads mViewModel when it
 * fires, so a newly set model takes effect at the next event even though its 0x1 bit triggers no
 * view update.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOverlayAgePickerBindingImpl extends FragmentOverlayAgePickerBinding implements com.evtevia.skypicker.generated.callback.OnValueChangeListener.Listener, com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOverlayAgePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayAgePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing in the model is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.evtevia.skypicker.widget.ColoredNumberPicker) bindings[1]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            );
        this.agePicker.setTag(null);
        this.closeButton.setTag(null);
        // The root layout has no public field, so it is cast here only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback372 = new com.evtevia.skypicker.generated.callback.OnValueChangeListener(this, 1);
        mCallback374 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback373 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests.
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
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.AgePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.AgePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so this rebind leaves the views as they are;
            // the listeners pick up the new model the next time they run.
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
        if ((dirtyFlags & 0x2L) != 0) {

            // A null inverse listener means the picker value is not written back by two-way
            // binding; changes reach the model only through mCallback372.
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.agePicker, this.mCallback372, (androidx.databinding.InverseBindingListener)null);
            this.closeButton.setOnClickListener(mCallback373);
            this.saveButton.setOnClickListener(mCallback374);
        }
    }
    /**
     * sourceId is not checked because the picker is the only value-change source.
     */
    public final void _internalCallbackOnValueChange(int sourceId , android.widget.NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.search.picker.viewmodel.AgePickerViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // callbackArg_2 is the new value in NumberPicker's (picker, oldVal, newVal) order.
            // Scrolling from 30 to 31 calls onAgeChange(31); with no model set, the change is
            // dropped.
            viewModel.onAgeChange(callbackArg_2);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 3 is the save button and source 2 the close button; either does nothing while
            // mViewModel is null.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.picker.viewmodel.AgePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSave();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.draviria.android.search.picker.viewmodel.AgePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClose();
                }
                break;
            }
        }
    }
    // callback mCallback372 agePicker
    private final android.widget.NumberPicker.OnValueChangeListener mCallback372;
    // callback mCallback374 saveButton
    private final android.view.View.OnClickListener mCallback374;
    // callback mCallback373 closeButton
    private final android.view.View.OnClickListener mCallback373;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
