/*
 * Binds the transmission picker overlay. It maps the layout's views into a slot array, attaches
 * four click listeners on the first full pass, and routes each click to the view model by a
 * numeric source id. Setting a view model only stores it and marks a flag. Clicks read the current
 * model when they happen, so a new model takes effect without rebinding. mDirtyFlags, guarded by
 * the instance lock, records what executeBindings must redo.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentOverlayTransmissionTagPickerBindingImpl extends FragmentOverlayTransmissionTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry an id but no binding expression. The mapped values are their slots in the
     * binding array, placed after the tagged slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.transmission_radio_group, 6);
    }
    /**
     * Each listener wraps this binding with a source id that matches a case in
     * _internalCallbackOnClick: mCallback209 is 1 (any), mCallback210 is 2 (manual), mCallback211
     * is 3 (automatic) and mCallback212 is 4 (close).
     */
    private final android.view.View.OnClickListener mCallback212;
    private final android.view.View.OnClickListener mCallback210;
    private final android.view.View.OnClickListener mCallback211;
    private final android.view.View.OnClickListener mCallback209;

    public FragmentOverlayTransmissionTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 to 4 are tagged views, and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOverlayTransmissionTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData or observable is watched here, so zero local fields are passed. In the slot
        // mapping, 0 is the root, 1 any, 2 manual, 3 automatic and 4 close; the two RadioButton
        // slots 2 and 3 are easy to swap by mistake.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.anyRadioButton.setTag(null);
        this.automaticRadioButton.setTag(null);
        this.closeButton.setTag(null);
        this.manualRadioButton.setTag(null);
        this.root.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback212 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback210 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback211 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback209 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind flag so that the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 stays set; 0x2 is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains, including the 0x1 bit that
            // setViewModel sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 is the id this binding pairs with viewModel. Any other id is left unset and reported
        // with false so the caller knows it was not consumed.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.TransmissionTagPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.TransmissionTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x1, so this bit only keeps hasPendingBindings true
            // until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners. They keep working across later passes
        // because each click looks up the view model itself.
        if ((dirtyFlags & 0x2L) != 0) {

            this.anyRadioButton.setOnClickListener(mCallback209);
            this.automaticRadioButton.setOnClickListener(mCallback211);
            this.closeButton.setOnClickListener(mCallback212);
            this.manualRadioButton.setOnClickListener(mCallback210);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.search.picker.viewmodel.TransmissionTagPickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied into a local above, so a concurrent setViewModel cannot swap it
        // between the null check and the call. With no view model, every click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAnyTransmissionSelected();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 2 is the manual button and source 3 the automatic one. Both go
                    // through onTransmissionSelected with the matching Transmission value, while
                    // the "any" button calls its own method.
                    viewModel.onTransmissionSelected(com.draviria.android.search.cars.network.Vehicle.Transmission.MANUAL);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTransmissionSelected(com.draviria.android.search.cars.network.Vehicle.Transmission.AUTO);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 4 is the close button, which forwards to onClose.
                    viewModel.onClose();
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
