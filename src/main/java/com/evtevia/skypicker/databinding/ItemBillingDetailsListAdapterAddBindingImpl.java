/*
 * Wires the add-billing-details row so a tap on its container calls onAddBillingDetailsClick on
 * the current SavedBillingDetailsListWidgetViewModel. The plus icon and description are found by
 * id, since nothing is bound to them. One click listener is built in the constructor with source
 * id 1 and is attached only when the 0x2 bit from invalidateAll is set. On each click it reads
 * mViewModel afresh, so replacing the view model through setViewModel needs no new listener.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class ItemBillingDetailsListAdapterAddBindingImpl extends ItemBillingDetailsListAdapterAddBinding implements OnClickListener.Listener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the container, found by its binding tag; the icon and description fill slots 1
        // and 2 by id, giving the three slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plus_icon, 1);
        sViewsWithIds.put(R.id.description, 2);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback318;

    public ItemBillingDetailsListAdapterAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBillingDetailsListAdapterAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.addBillingDetailsContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback318 = new OnClickListener(this, 1);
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
        // 97 is this binding's id for the view model variable; other ids are rejected with false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListWidgetViewModel ViewModel) {
        // Only bit 0x1 is set, and executeBindings acts only on 0x2, so a new view model is picked
        // up by the click handler on the next tap, not by any view update.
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
        // The listener does not depend on the view model, so it is attached once per full
        // invalidation and view model changes skip this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addBillingDetailsContainer.setOnClickListener(mCallback318);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListWidgetViewModel viewModel = mViewModel;



        // Taps before any view model is set, or after it is set to null, do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddBillingDetailsClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
