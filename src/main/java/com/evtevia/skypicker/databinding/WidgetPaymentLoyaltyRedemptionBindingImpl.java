/*
 * Connects a loyalty redemption payment widget to a LoyaltyRedemptionViewModel. The current value
 * of the view model's visual LiveData is handed to an included payment method binding, which does
 * the actual view updates. This binding forwards invalidation, pending checks and the lifecycle
 * owner to that child, and finishes every pass by executing the child's bindings. Flag bits: 0x1
 * visual changed, 0x2 child changed, 0x4 view model replaced, 0x8 full invalidation.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.draviria.android.payment.model.view.LoyaltyRedemptionVisual;
import com.draviria.android.payment.viewmodel.LoyaltyRedemptionViewModel;
import com.skypicker.main.R;

public class WidgetPaymentLoyaltyRedemptionBindingImpl extends WidgetPaymentLoyaltyRedemptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the root (index 0) has an include: layout_payment_method, mapped to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_payment_method"},
            new int[] {1},
            new int[] {R.layout.layout_payment_method});
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;

    public WidgetPaymentLoyaltyRedemptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root FrameLayout and slot 1 is the included method binding, which together
        // make up the 2 slots requested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetPaymentLoyaltyRedemptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LayoutPaymentMethodBinding) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the child, so the child's rebinds go through this
        // one.
        setContainedBinding(this.method);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidating both levels here means the first pass, started from the
                // constructor, fills the parent and the child together.
                mDirtyFlags = 0x8L;
        }
        method.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work keeps this binding reported as pending until it runs.
        if (method.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is handled here. Other ids return false and leave state untouched.
        if (97 == variableId) {
            setViewModel((LoyaltyRedemptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoyaltyRedemptionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xd, so replacing the view model re-reads the visual and
            // moves the LiveData observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so its LiveData observers start and stop
        // together with this binding's.
        method.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the visual LiveData and slot 1 is the included binding. A change reported for
        // any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisual((LiveData<LoyaltyRedemptionVisual>) object, fieldId);
            case 1 :
                return onChangeMethod((LayoutPaymentMethodBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisual(LiveData<LoyaltyRedemptionVisual> ViewModelVisual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMethod(LayoutPaymentMethodBinding Method, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a change that arrives mid-pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoyaltyRedemptionViewModel viewModel = mViewModel;
        LoyaltyRedemptionVisual viewModelVisualGetValue = null;
        LiveData<LoyaltyRedemptionVisual> viewModelVisual = null;

        // Mask 0xd selects bits 0x1, 0x4 and 0x8. For example, a child-only change (0x2) skips the
        // read and setVisual, and just runs the child below.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visual
                        viewModelVisual = viewModel.getVisual();
                    }
                    // Slot 0 is re-registered on every read, and a null LiveData clears the old
                    // observer.
                    updateLiveDataRegistration(0, viewModelVisual);


                    if (viewModelVisual != null) {
                        // read viewModel.visual.value
                        viewModelVisualGetValue = viewModelVisual.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the view model or its value is missing, the child receives null.
            this.method.setVisual(viewModelVisualGetValue);
        }
        // Runs the child's bindings now, so the visual just set is applied in this pass.
        executeBindingsOn(method);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visual
        flag 1 (0x2L): method
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
