/*
 * Shows the view model's warning text in the banner and hides the whole banner when there is no
 * text. setViewModel and a change of the observed LiveData both set the same single dirty bit.
 * executeBindings takes that bit, re-registers the LiveData under local field 0, reads its current
 * value and writes both the text and the root's visibility. Because one bit covers everything, any
 * change rebinds the text and the visibility together.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of widget_mmb_baggage_warning_banner.xml by their ids and binds viewModel. The view model's visual is observed, so a new warning rebinds the text.
 */
public class WidgetMmbBaggageWarningBannerBindingImpl extends WidgetMmbBaggageWarningBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id warning_text into slot 1, which the constructor casts to the
        // TextView.
        sViewsWithIds.put(R.id.warning_text, 1);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public WidgetMmbBaggageWarningBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WidgetMmbBaggageWarningBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the LiveData that executeBindings registers and
        // onFieldChange checks.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 97 is the id this binding treats as viewModel. Any other id returns false, so the caller
        // knows the variable was not taken.
        if (97 == variableId) {
            setViewModel((com.draviria.android.baggage.viewmodel.MmbBaggageBannerWidgetViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.draviria.android.baggage.viewmodel.MmbBaggageBannerWidgetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any callback on local field 0, whatever its fieldId, marks the bit and returns true,
        // which makes ViewDataBinding schedule a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass with no bit set, such as one scheduled after an earlier pass already cleared the
        // mask, returns without touching any view.
        if ((dirtyFlags & 1L) == 0) {
            return;
        }
        com.draviria.android.baggage.viewmodel.MmbBaggageBannerWidgetViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.baggage.model.ui.MmbBaggageBannerWidgetVisual> liveData = viewModel != null ? viewModel.getVisual() : null;
        // Passing null unregisters the observer from a replaced variable's LiveData.
        updateLiveDataRegistration(0, liveData);
        com.draviria.android.baggage.model.ui.MmbBaggageBannerWidgetVisual value = liveData != null ? liveData.getValue() : null;
        String warning = value != null ? value.getWarningText() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warningText, warning);
        // Example: a null or "" warning gives GONE, while "Bags" gives VISIBLE, so the banner
        // takes no space when there is no warning.
        this.mboundView0.setVisibility(warning != null && !warning.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
