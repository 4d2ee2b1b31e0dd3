/*
 * Binds the price-alert fragment's two buttons to a PriceAlertPickerViewModel through click
 * listeners. The constructor creates one listener per button, each with its own source id. The
 * first binding pass attaches them, and after that every click is routed through
 * _internalCallbackOnClick to the matching view-model method. No LiveData is observed, so the only
 * dirty bits are the view model and the full-invalidate bit.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class FragmentPriceAlertBindingImpl extends FragmentPriceAlertBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Static views reached only by id; their slots 3–6 line up with the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.value_image_view, 4);
        sViewsWithIds.put(R.id.watchdog_creation_title_text_view, 5);
        sViewsWithIds.put(R.id.explanation, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback239;
    /**
     * Two reusable listeners, created once. Each calls back into this binding with its source id.
     */
    private final android.view.View.OnClickListener mCallback240;

    public FragmentPriceAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPriceAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (com.evtevia.skypicker.widget.LoadingButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.watchdogGoBackButton.setTag(null);
        this.watchdogSaveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback239 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the cases in _internalCallbackOnClick.
        mCallback240 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit executeBindings tests, so this is what makes the listeners
                // get attached.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.PriceAlertPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.draviria.android.search.picker.viewmodel.PriceAlertPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is never tested in executeBindings. Listeners read mViewModel when clicked, so
            // swapping the view model takes effect without reattaching them.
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

        // With the constructor's invalidateAll this runs on the first pass, and later only after
        // another invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // Go-back gets source id 2 (cancel) and save gets source id 1 (create alert).
            this.watchdogGoBackButton.setOnClickListener(mCallback240);
            this.watchdogSaveButton.setOnClickListener(mCallback239);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id fixed when the listener was built; any other id does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel.onCreatePriceAlertClick()
                com.draviria.android.search.picker.viewmodel.PriceAlertPickerViewModel viewModel = mViewModel;
                // A click before a view model is set, or after it is set to null, is silently
                // ignored.
                if (viewModel != null) {
                    viewModel.onCreatePriceAlertClick();
                }
                break;
            }
            case 2: {
                // viewModel.onCancelClick()
                com.draviria.android.search.picker.viewmodel.PriceAlertPickerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCancelClick();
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
