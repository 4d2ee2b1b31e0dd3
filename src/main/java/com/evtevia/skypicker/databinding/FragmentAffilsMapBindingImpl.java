/*
 * Binds the affils map layout to an AffilsMapViewModel, showing or hiding the help container from
 * the isHelpVisible observable on the view model's state. Setting the view model sets bit 0x2, and
 * a change of the observable reported through onFieldChange sets 0x1; both ask for a rebind.
 * executeBindings takes and clears the bits, walks viewModel.state.isHelpVisible and passes the
 * boolean to the setVisibility extension. The other views are only looked up, not bound.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel;

public class FragmentAffilsMapBindingImpl extends FragmentAffilsMapBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Eight views with ids but no bound values map to slots 2 to 9. Slot 1, the help container, is
    // missing from this list because it is the bound view.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.content_container, 3);
    sViewsWithIds.put(R.id.pickup_map, 4);
    sViewsWithIds.put(R.id.time_picker, 5);
    sViewsWithIds.put(R.id.picker_text_view, 6);
    sViewsWithIds.put(R.id.picker_subtext_view, 7);
    sViewsWithIds.put(R.id.time_picker_tab_layout, 8);
    sViewsWithIds.put(R.id.hints_recycler_view, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentAffilsMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are ten slots: 0 root layout, 1 help container, and 2 to 9 as listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentAffilsMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3, the content container, comes first to match the base constructor's parameter order.
    // The base keeps no field for it or for the toolbar in slot 2.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (com.evtevia.skypicker.widget.ClippedRecyclerView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.gms.maps.MapView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // Clearing the tag once the view is mapped removes the marker that let mapBindings find the
    // view.
    this.helpContainer.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links this binding to the root view so that it can later be looked up from that view.
    setRootTag(root);
    // The 0x4 bit makes the first pass set the help container's visibility even before a view
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs and drops pending bits. That is harmless, because 0x4
        // passes the 0x7 test in executeBindings.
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
      // Only variable id 97 is accepted; other ids return false. A value that is not an
      // AffilsMapViewModel fails the cast.
      if (97 == variableId) {
        setViewModel((AffilsMapViewModel) variable);
      } else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable AffilsMapViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x2 makes the next pass call getState again and re-register its observable.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // Slot 0 is the isHelpVisible observable registered by updateRegistration; other slots
        // report no change.
        return onChangeViewModelStateIsHelpVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelStateIsHelpVisible(ObservableBoolean ViewModelStateIsHelpVisible, int fieldId) {
    // fieldId 0 is the id an Observable reports for a whole-value change, which is how set on an
    // ObservableBoolean is delivered. Any other id is ignored.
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
        // Read and zero under one lock, so bits set during the update are kept for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean androidDatabindingCollectionsComEvteviaSkypickerViewModelAffilsAffilsMapViewModelStateIsHelpVisibleGet = false;
    com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel viewModel = mViewModel;
    com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel.State viewModelState = null;
    androidx.databinding.ObservableBoolean viewModelStateIsHelpVisible = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.state
          viewModelState = viewModel.getState();
        }

        // Only isHelpVisible is observed. If the view model's State object is replaced, that is
        // seen only when some other bit causes a pass.
        if (viewModelState != null) {
          // read viewModel.state.isHelpVisible
          viewModelStateIsHelpVisible = viewModelState.isHelpVisible();
        }
        // Points slot 0 at the current observable, so an old state's flag stops driving the view.
        // With a null chain, nothing is observed.
        updateRegistration(0, viewModelStateIsHelpVisible);


        if (viewModelStateIsHelpVisible != null) {
          // read viewModel.state.isHelpVisible.get()
          androidDatabindingCollectionsComEvteviaSkypickerViewModelAffilsAffilsMapViewModelStateIsHelpVisibleGet = viewModelStateIsHelpVisible.get();
        }
    }
    // Any null link in the chain leaves the boolean false. For example, a view model whose
    // getState returns null results in setVisibility(helpContainer, false).
    if ((dirtyFlags & 0x7L) != 0) {

      ViewExtensionsKt.setVisibility(this.helpContainer, androidDatabindingCollectionsComEvteviaSkypickerViewModelAffilsAffilsMapViewModelStateIsHelpVisibleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.state.isHelpVisible
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
