/*
 * Connects the map layout to an ExploreDestinationMapViewModel so that a progress bar follows one
 * view state LiveData. A new view model or a change in that LiveData sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the instance lock, reads the
 * state and passes whether it is the Loading singleton to the progress bar's visibility.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentExploreDestinationMapBindingImpl extends FragmentExploreDestinationMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 5 are found by id; slot 0 (root) and slot 1 (progress bar) are not listed.
    sViewsWithIds.put(R.id.map_container, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.poi_recycler_view, 4);
    sViewsWithIds.put(R.id.categories_recycler_view, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentExploreDestinationMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, indexed as in sViewsWithIds plus the root and progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentExploreDestinationMapBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observable slot, slot 0, for the view state LiveData.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.evtevia.skypicker.widget.MaterialProgressBar) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
    this.loadingProgressBar.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is full invalidation, 0x2 a new view model, 0x1 a view state change; every bit lies
        // in the 0x7 mask, so any pending bit re-reads the state.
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
    // Only id 97 is accepted, and its value must be an ExploreDestinationMapViewModel or the cast
    // throws; other ids return false.
    if (97 == variableId) {
      setViewModel((com.draviria.android.exploredestination.ui.map.ExploreDestinationMapViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable com.draviria.android.exploredestination.ui.map.ExploreDestinationMapViewModel ViewModel
  ) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Makes the next bind fetch the view state from the new view model, or drop observation when
      // it is null.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered LiveData; any other slot is ignored.
        return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelViewState(
      androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> androidxLifecycleLiveDataComKiwiAndroidArchitectureJetpackStateViewState,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock lets changes that arrive mid-bind schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
    androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
    com.draviria.android.exploredestination.ui.map.ExploreDestinationMapViewModel viewModel = mViewModel;

    boolean viewModelViewStateGetValueIsLoading = false;

    // Runs for any pending bit. A null view model, LiveData or value gives false, as does any
    // state that is not the Loading singleton.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.viewState
        viewModelViewState = viewModel.getViewState();
      }
      // Registers or replaces the observer in slot 0; null removes it.
      updateLiveDataRegistration(0, viewModelViewState);

      if (viewModelViewState != null) {
        // read viewModel.viewState.getValue()
        viewModelViewStateGetValue = viewModelViewState.getValue();
      }

      // read viewModel.viewState.getValue() == ViewState.Loading.INSTANCE
      viewModelViewStateGetValueIsLoading = viewModelViewStateGetValue == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE;
    }
    if ((dirtyFlags & 0x7L) != 0) {

      com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewModelViewStateGetValueIsLoading);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
