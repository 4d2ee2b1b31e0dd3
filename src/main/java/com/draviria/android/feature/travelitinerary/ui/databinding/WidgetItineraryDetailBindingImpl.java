/*
 * Binds an ItineraryDetailViewModel to an ItineraryDetailLayout by observing the model's visual
 * StateFlow. setViewModel and StateFlow notifications each set a dirty bit and lead to a rebind.
 * executeBindings then reads the current visual value and passes it, possibly null, to the
 * layout's binding adapter. Bit 0x1 marks a flow change, bit 0x2 a new view model and bit 0x4 a
 * full invalidation.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.draviria.android.feature.travelitinerary.ui.BR;
import com.draviria.android.feature.travelitinerary.ui.view.ItineraryDetailLayout;
import com.draviria.android.feature.travelitinerary.ui.view.ItineraryDetailLayoutKt;
import com.draviria.android.feature.travelitinerary.ui.visual.ItineraryDetailViewModel;
import com.draviria.android.feature.travelitinerary.ui.visual.ItineraryVisual;

import kotlinx.coroutines.flow.StateFlow;

public class WidgetItineraryDetailBindingImpl extends WidgetItineraryDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;
  public WidgetItineraryDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private WidgetItineraryDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves one local field slot, slot 0, which holds the visual StateFlow registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (ItineraryDetailLayout) bindings[0]
        );
    this.itineraryDetailLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x4, but that bit still lies inside the 0x7 mask, so a full pass reads the
        // model and its flow again.
        mDirtyFlags = 4L;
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
    if (BR.viewModel == variableId) {
      setViewModel((ItineraryDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ItineraryDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 alone passes the 0x7 mask, so a new model both re-registers the flow and rebinds
      // the layout.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only field slot, so every other slot is ignored and returns false.
        return onChangeViewModelVisual((StateFlow<ItineraryVisual>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVisual(StateFlow<ItineraryVisual> ViewModelVisual, int fieldId) {
    // Only a BR._all notification counts as a change; it sets bit 0x1, and returning true tells
    // the framework to schedule a rebind.
    if (fieldId == BR._all) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItineraryDetailViewModel viewModel = mViewModel;
    ItineraryVisual viewModelVisualGetValue = null;
    StateFlow<ItineraryVisual> viewModelVisual = null;

    // The mask covers all three bits, so any flow change, model change or invalidation reruns the
    // whole read.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
        // Called even when viewModelVisual is null, so switching to a null view model drops the
        // old subscription held in slot 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelVisual);


                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    viewModelVisualGetValue = viewModelVisual.getValue();
                }
    }
    // The layout receives null whenever the view model or its flow is null.
    if ((dirtyFlags & 0x7L) != 0) {
        ItineraryDetailLayoutKt.bindItineraryDetailLayoutItineraryDetailVisual(this.itineraryDetailLayout, viewModelVisualGetValue);
    }
  }
}
