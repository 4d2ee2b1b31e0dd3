/*
 * Binds an ancillaries-step view model to a scrolling layout by showing or hiding a bag image, a
 * caption text view, a seating widget and a blue-ribbon widget. The flags come from the view
 * model's ancillariesVisual LiveData. Setting the view model, or a change in that LiveData, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of the flags,
 * clears them, re-reads the whole chain and pushes the booleans into the views. A null view model
 * or a null LiveData value hides all four views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentBookingAncillariesStepBindingImpl extends FragmentBookingAncillariesStepBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to inflate for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, keyed to their slot in the bindings
     * array; slot 5 is the only entry and goes straight to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.air_help_widget, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The caption at slot 1; it shares the bag image's visibility flag.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentBookingAncillariesStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a six-slot array (indices 0 to 5), which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBookingAncillariesStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable id 0 for the ancillariesVisual LiveData, the
        // same id used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (com.draviria.android.ancillaries.widget.booking.AirHelpWidget) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.draviria.android.ancillaries.widget.booking.BlueRibbonWidget) bindings[4]
            , (com.draviria.android.ancillaries.widget.booking.SeatingWidget) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.bagImage.setTag(null);
        this.blueRibbonWidget.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.seatingWidget.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Called last so the first bind only runs after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but the 0x7 mask in executeBindings still matches it, so a
                // full re-read of the view model happens even when neither the model nor its
                // LiveData changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any unprocessed bit means a bind is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 97 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // variable id of viewModel
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.ancillaries.AncillariesStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.ancillaries.AncillariesStepViewModel ViewModel) {
        // Only stores the model and schedules a rebind. Switching the LiveData subscription to the
        // new model's ancillariesVisual happens later, inside executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered, so every other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAncillariesVisual((androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.AncillariesVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAncillariesVisual(androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.AncillariesVisual> ViewModelAncillariesVisual, int fieldId) {
        // fieldId 0 is the LiveData value-change notification; returning true lets the base class
        // schedule the rebind.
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
            // Copies and clears the flags in one locked step. A change that arrives during the
            // bind sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.booking.viewmodel.steps.ancillaries.AncillariesStepViewModel viewModel = mViewModel;
        boolean viewModelAncillariesVisualIsBlueRibbonVisible = false;
        boolean viewModelAncillariesVisualIsSeatingVisible = false;
        boolean viewModelAncillariesAreAncillariesVisible = false;
        androidx.lifecycle.LiveData<com.draviria.android.ancillaries.model.ui.booking.AncillariesVisual> viewModelAncillariesVisual = null;
        com.draviria.android.ancillaries.model.ui.booking.AncillariesVisual viewModelAncillariesVisualGetValue = null;

        // The 0x7 mask covers all three flag bits, so any change re-reads the view model, its
        // LiveData and its value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ancillariesVisual
                    viewModelAncillariesVisual = viewModel.getAncillariesVisual();
                }
                // Runs even when the LiveData is null, so the LiveData of a previous view model
                // stops being observed. It must come before getValue so the current source is the
                // one being watched.
                updateLiveDataRegistration(0, viewModelAncillariesVisual);


                if (viewModelAncillariesVisual != null) {
                    // read viewModel.ancillariesVisual.getValue()
                    viewModelAncillariesVisualGetValue = viewModelAncillariesVisual.getValue();
                }


                // A null value leaves all three booleans false. Example: a value with
                // areAncillariesVisible true, seating false and blueRibbon true shows the bag
                // image and caption, hides the seating widget and shows the blue-ribbon widget.
                if (viewModelAncillariesVisualGetValue != null) {
                    // read viewModel.ancillariesVisual.getValue().isBlueRibbonVisible
                    viewModelAncillariesVisualIsBlueRibbonVisible = viewModelAncillariesVisualGetValue.isBlueRibbonVisible();
                    // read viewModel.ancillariesVisual.getValue().isSeatingVisible
                    viewModelAncillariesVisualIsSeatingVisible = viewModelAncillariesVisualGetValue.isSeatingVisible();
                    // read viewModel.ancillariesVisual.getValue().areAncillariesVisible
                    viewModelAncillariesAreAncillariesVisible = viewModelAncillariesVisualGetValue.getAreAncillariesVisible();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The bag image and the caption always receive the same boolean, so they appear and
            // disappear together.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.bagImage, viewModelAncillariesAreAncillariesVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.blueRibbonWidget, viewModelAncillariesVisualIsBlueRibbonVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView1, viewModelAncillariesAreAncillariesVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.seatingWidget, viewModelAncillariesVisualIsSeatingVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ancillariesVisual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
