/*
 * Binds the itinerary summary layout, whose root sectorsContainer is the only view, to an
 * ItinerarySummaryViewModel. setViewModel stores the model and sets bit 0x2. executeBindings
 * fetches the model's visual LiveData, registers this binding as its observer in slot 0, and fills
 * the container from the current value. When that LiveData emits, onFieldChange sets bit 0x1 and
 * the pass runs again, so the view follows both a new model and new values from the same model.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetItinerarySummaryBindingImpl extends WidgetItinerarySummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WidgetItinerarySummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, with no includes and no id lookups: the root itself is the only bound
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WidgetItinerarySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the visual LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.sectorsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no variable behind it; because executeBindings tests the
                // mask 0x7, a full invalidation reruns the whole pass.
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
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.ItinerarySummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.ItinerarySummaryViewModel ViewModel) {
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
                // Slot 0 only ever holds the LiveData registered in executeBindings, which is why
                // the cast is made.
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual> ViewModelVisual, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass
        // schedules a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangObjectNullViewModelVisualGetValueIsVisible = false;
        java.util.List<com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual.SectorSummaryVisual> javaLangObjectNullViewModelVisualGetValueGetSectors = null;
        com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual javaLangObjectNullViewModelVisualGetValue = null;
        com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.ItinerarySummaryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual> viewModelVisual = null;

        // Any of the three bits reruns every step below, since both bound values come from the
        // same LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.visual
            viewModelVisual = viewModel.getVisual();
        }
        // This runs even when viewModelVisual is null, so the slot 0 registration always matches
        // the current model and the observer on a replaced or missing LiveData is dropped.
        updateLiveDataRegistration(0, viewModelVisual);


        if (viewModelVisual != null) {
            // read viewModel.visual.getValue()
            javaLangObjectNullViewModelVisualGetValue = viewModelVisual.getValue();
        }


        // The same boolean first holds the non-null test and is then overwritten with isVisible;
        // with no model, no LiveData or no emitted value it stays false and the sector list stays
        // null.
        javaLangObjectNullViewModelVisualGetValueIsVisible = (javaLangObjectNullViewModelVisualGetValue) != (null);
        if (javaLangObjectNullViewModelVisualGetValueIsVisible) {


            // read viewModel.visual.getValue().isVisible
            javaLangObjectNullViewModelVisualGetValueIsVisible = javaLangObjectNullViewModelVisualGetValue.isVisible();
            // read viewModel.visual.getValue().getSectors
            javaLangObjectNullViewModelVisualGetValueGetSectors = javaLangObjectNullViewModelVisualGetValue.getSectors();
        }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sectorsContainer, javaLangObjectNullViewModelVisualGetValueIsVisible);
            // The sector list, null when nothing has been emitted, is handed to addChildren
            // together with the widget_sector_summary layout and the container.
            com.draviria.android.insurance.extension.LinearLayoutExtensionKt.addChildren(this.sectorsContainer, javaLangObjectNullViewModelVisualGetValueGetSectors, R.layout.widget_sector_summary, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
