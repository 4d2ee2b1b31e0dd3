/*
 * Binds the services warning card to a ServicePackageWarningWidgetViewModel and follows its
 * warningVisual LiveData. setViewModel sets bit 0x2, an emission of the LiveData reaches
 * onFieldChange and sets 0x1, and invalidateAll sets 0x4. Any of these makes executeBindings
 * re-read the current warning value. That pass shows or hides the root CardView from widgetVisible
 * and writes warningText into warningDescriptionTextView.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetKiwiServicesWarningBindingImpl extends WidgetKiwiServicesWarningBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The alert icon and title views have no expressions and are found by id into slots 2 and
        // 3, while the description view (slot 1) and the root card (slot 0) are found by their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alert_icon_text_view, 2);
        sViewsWithIds.put(R.id.title_warning_text_view, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public WidgetKiwiServicesWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetKiwiServicesWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for warningVisual; the views follow in
        // slot order 2, 3 and 1, as the base constructor takes them.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.warningDescriptionTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every bit is replaced with 0x4, so the next pass rebinds everything.
                mDirtyFlags = 0x4L;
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
        // 97 is this layout's id for the viewModel variable; any other id returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.servicepackage.viewmodel.ServicePackageWarningWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.servicepackage.viewmodel.ServicePackageWarningWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the warningVisual LiveData registered in executeBindings.
                return onChangeViewModelWarningVisual((androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.ServicePackageWarningVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWarningVisual(androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.ServicePackageWarningVisual> ViewModelWarningVisual, int fieldId) {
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
            // The flags are copied and zeroed under the lock, so a change made while this pass
            // runs triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWarningVisualWarningText = null;
        com.draviria.android.ancillaries.model.ui.booking.ServicePackageWarningVisual viewModelWarningVisualGetValue = null;
        boolean viewModelWarningVisualWidgetVisible = false;
        com.draviria.android.servicepackage.viewmodel.ServicePackageWarningWidgetViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.ServicePackageWarningVisual> viewModelWarningVisual = null;

        if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.warningVisual
            viewModelWarningVisual = viewModel.getWarningVisual();
        }
        // Registering even a null LiveData keeps slot 0 in step with the current model and drops
        // the observer on a replaced one.
        updateLiveDataRegistration(0, viewModelWarningVisual);


        if (viewModelWarningVisual != null) {
            // read viewModel.warningVisual.getValue()
            viewModelWarningVisualGetValue = viewModelWarningVisual.getValue();
        }


        // With no model, no LiveData or no value yet, widgetVisible stays false and warningText
        // stays null, so the card gets false and the description gets a null text.
        if (viewModelWarningVisualGetValue != null) {


            // read viewModel.warningVisual.getValue().widgetVisible
            viewModelWarningVisualWidgetVisible = viewModelWarningVisualGetValue.getWidgetVisible();
            // read viewModel.warningVisual.getValue().warningText
            viewModelWarningVisualWarningText = viewModelWarningVisualGetValue.getWarningText();
        }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView0, viewModelWarningVisualWidgetVisible);
            // The androidx TextViewBindingAdapter leaves the view unchanged when the new text
            // equals the text it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warningDescriptionTextView, viewModelWarningVisualWarningText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.warningVisual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
