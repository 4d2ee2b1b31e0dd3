/*
 * Binds the car result detail layout to a CarsResultDetailViewModel through the view model's state
 * object. Two observables on that state are registered as local fields: an ObservableBoolean that
 * drives the close button's visibility and an ObservableField whose CarDetailVisual is passed to
 * the included detail container. Changes set bits in mDirtyFlags; executeBindings reads only the
 * parts whose bits are set and re-registers them. Clicks on the close and share buttons go through
 * two OnClickListeners with distinct source ids to onClose and onShare.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class FragmentCarsResultDetailBindingImpl extends FragmentCarsResultDetailBinding implements OnClickListener.Listener {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots in total: the include hangs off the scroll view at slot 1 and its binding lands
    // in slot 4, while top_space_view and button_book are found by id at slots 5 and 6.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(
        1, new String[]{"layout_car_detail_container"}, new int[]{4}, new int[]{R.layout.layout_car_detail_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_space_view, 5);
    sViewsWithIds.put(R.id.button_book, 6);
  }

  // listeners
  private final OnClickListener mCallback2;

  private final OnClickListener mCallback1;

  public FragmentCarsResultDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentCarsResultDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields: the detail container child (0), the close-visibility ObservableBoolean
    // (1) and the carDetailVisual ObservableField (2), matching onFieldChange. buttonBook, at slot
    // 6, gets no listener in this class.
    super(bindingComponent, root, 3
        , (com.draviria.android.orbit.widget.OrbitButton) bindings[6]
        , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.evtevia.skypicker.databinding.LayoutCarDetailContainerBinding) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
        , (android.view.View) bindings[5]
        );
    this.buttonClose.setTag(null);
    this.carsDetailRoot.setTag(null);
    setContainedBinding(this.detailContainer);
    this.detailScrollView.setTag(null);
    this.shareFloatingButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every mask tested in executeBindings (0x1e, 0x1a, 0x1c, 0x10) includes 0x10, so a full
      // invalidation rebinds everything and reattaches both listeners.
      mDirtyFlags = 0x10L;
    }
    detailContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (detailContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 97 is handled; other ids return false.
    if (97 == variableId) {
      setViewModel((com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in both 0x1a and 0x1c, so a new view model makes the next pass read both
      // observables from its state again and re-register them.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    detailContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow setContainedBinding and the updateRegistration calls; each handler sets its
    // bit only for fieldId 0 and otherwise returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeDetailContainer((com.evtevia.skypicker.databinding.LayoutCarDetailContainerBinding) object, fieldId);
      case 1 :
        return onChangeViewModelStateCloseButtonVisibilityObservable((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelStateCarDetailVisual((androidx.databinding.ObservableField<com.draviria.android.search.cars.viewmodel.CarDetailVisual>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDetailContainer(com.evtevia.skypicker.databinding.LayoutCarDetailContainerBinding DetailContainer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStateCloseButtonVisibilityObservable(androidx.databinding.ObservableBoolean ViewModelStateCloseButtonVisibilityObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStateCarDetailVisual(androidx.databinding.ObservableField<com.draviria.android.search.cars.viewmodel.CarDetailVisual> ViewModelStateCarDetailVisual, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change that arrives during binding schedules another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean viewModelStateCloseButtonVisibilityObservable = null;
    com.draviria.android.search.cars.viewmodel.CarDetailVisual viewModelStateCarDetailVisualGet = null;
    com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel.State viewModelState = null;
    boolean viewModelStateCloseButtonVisibilityObservableGet = false;
    com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<com.draviria.android.search.cars.viewmodel.CarDetailVisual> viewModelStateCarDetailVisual = null;

    // 0x1e covers every bit except the child's 0x1, so state is read only when something other
    // than the child changed.
    if ((dirtyFlags & 0x1eL) != 0) {



        if (viewModel != null) {
          // read viewModel.state
          viewModelState = viewModel.getState();
        }


        // 0x1a combines close visibility (0x2), viewModel (0x8) and invalidateAll (0x10). For
        // example, a carDetailVisual change leaves 0x4, and 0x4 & 0x1a = 0, so the close
        // observable is neither read nor re-registered.
        if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModelState != null) {
          // read viewModel.state.closeButtonVisibilityObservable
          viewModelStateCloseButtonVisibilityObservable = viewModelState.getCloseButtonVisibilityObservable();
        }
        // Called even with null, so the observer follows the current state's observable, or
        // detaches when the view model or state is null.
        updateRegistration(1, viewModelStateCloseButtonVisibilityObservable);


        if (viewModelStateCloseButtonVisibilityObservable != null) {
          // read viewModel.state.closeButtonVisibilityObservable.get()
          viewModelStateCloseButtonVisibilityObservableGet = viewModelStateCloseButtonVisibilityObservable.get();
        }
        }
        // 0x1c combines carDetailVisual (0x4), viewModel (0x8) and invalidateAll (0x10), so a
        // close-visibility change alone skips this read.
        if ((dirtyFlags & 0x1cL) != 0) {



            if (viewModelState != null) {
              // read viewModel.state.carDetailVisual
              viewModelStateCarDetailVisual = viewModelState.getCarDetailVisual();
            }
            updateRegistration(2, viewModelStateCarDetailVisual);


            if (viewModelStateCarDetailVisual != null) {
              // read viewModel.state.carDetailVisual.get()
              viewModelStateCarDetailVisualGet = viewModelStateCarDetailVisual.get();
            }
        }
    }
        // Uses the same mask as the read above; otherwise the default false would be pushed to the
        // button whenever the value was not read.
        if ((dirtyFlags & 0x1aL) != 0) {

      ViewExtensionsKt.setVisibility(this.buttonClose, viewModelStateCloseButtonVisibilityObservableGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // Attached only on a full invalidation, because both listeners are final and read mViewModel
      // only when clicked.
      this.buttonClose.setOnClickListener(mCallback2);
      this.shareFloatingButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // Null reaches the child when the view model, its state, the field or the field's value is
      // null.
      this.detailContainer.setCarDetailVisual(viewModelStateCarDetailVisualGet);
    }
    executeBindingsOn(detailContainer);
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // A source id other than 1 or 2 does nothing, and each case skips the call when no view model
    // is set.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onClose();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.search.cars.viewmodel.CarsResultDetailViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onShare();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): detailContainer
      flag 1 (0x2L): viewModel.state.closeButtonVisibilityObservable
      flag 2 (0x4L): viewModel.state.carDetailVisual
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): invalidateAll
  flag mapping end*/
}
