/*
 * Binds the airports tag picker layout to an AirportsTagPickerViewModel through the data binding
 * runtime. The constructor maps the layout's views into an array, takes each view from its slot
 * and wires the close and save buttons to one click callback, with source ids 1 and 2. Setting the
 * viewModel variable, or a change in the view model's visual LiveData, marks the binding dirty and
 * asks for a rebind. executeBindings then registers that LiveData again and copies its current
 * value into the label text and the save button's visibility. Clicks reach the view model only
 * while one is set.
 */
package com.draviria.android.feature.search.filtertags.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.feature.search.filtertags.impl.BR;
import com.draviria.android.feature.search.filtertags.impl.R;
import com.draviria.android.feature.search.filtertags.impl.generated.callback.OnClickListener;
import com.draviria.android.feature.search.filtertags.impl.viewmodel.AirportsTagPickerViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

/**
 * The airports tag picker's layout: the label shows the visual's filter text, the save button is
 * shown while the visual says so, and the close and save buttons go to the view model.
 */
public class FragmentAirportsTagPickerBinding extends ViewDataBinding implements OnClickListener.Listener {

  /**
   * Slots 4 to 7 of the bindings array hold views that have an id but no binding expression; slots
   * 1 to 3 are filled by the tagged close, label and save views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.airports_filter_container, 4);
    sViewsWithIds.put(R.id.airports_filter_edit_text, 5);
    sViewsWithIds.put(R.id.empty_airport_results, 6);
    sViewsWithIds.put(R.id.airports_recycler_view, 7);
  }

  @NonNull public final OrbitButton closeButton;
  @NonNull public final TextView textLabel;
  @NonNull public final OrbitButton saveButton;
  @NonNull public final FrameLayout airportsFilterContainer;
  @NonNull public final EditText airportsFilterEditText;
  @NonNull public final TextView emptyAirportResults;
  @NonNull public final RecyclerView airportsRecyclerView;

  @Nullable private AirportsTagPickerViewModel mViewModel;

  private boolean mDirty;

  public FragmentAirportsTagPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the bindings array, so slots 0 to 7 exist for the reads below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentAirportsTagPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the view model's visual (a LiveData).
    super(bindingComponent, root, 1);
    closeButton = (OrbitButton) bindings[1];
    textLabel = (TextView) bindings[2];
    saveButton = (OrbitButton) bindings[3];
    airportsFilterContainer = (FrameLayout) bindings[4];
    airportsFilterEditText = (EditText) bindings[5];
    emptyAirportResults = (TextView) bindings[6];
    airportsRecyclerView = (RecyclerView) bindings[7];
    root.setTag(null);
    closeButton.setTag(null);
    textLabel.setTag(null);
    saveButton.setTag(null);
    setRootTag(root);
    // Both buttons call back into this class; the second argument is the source id that
    // _internalCallbackOnClick uses to tell them apart.
    closeButton.setOnClickListener(new OnClickListener(this, 1));
    saveButton.setOnClickListener(new OnClickListener(this, 2));
    // Forces a first bind, so the views pick up the view model's state once it is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel != variableId) {
      return false;
    }
    // Any other type fails the cast. A null view model makes the next bind skip the label and the
    // button, leaving them as they are.
    mViewModel = (AirportsTagPickerViewModel) variable;
    mDirty = true;
    requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The visual changed: the next rebind reads it.
    if (localFieldId == 0) {
      mDirty = true;
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Cleared before reading, so a change that arrives during the bind marks the binding dirty
    // again.
    mDirty = false;
    AirportsTagPickerViewModel.AirportsVisual visual = null;
    if (mViewModel != null) {
      // Id 0 matches the one local field declared in the constructor and checked in onFieldChange.
      // Registering on every bind makes the binding follow the LiveData of a newly set view model.
      updateLiveDataRegistration(0, mViewModel.getVisual());
      visual = mViewModel.getVisual().getValue();
    }
    // While the LiveData holds no value, the label and the button keep what they last showed.
    if (visual != null) {
      textLabel.setText(visual.getFilterText());
      saveButton.setVisibility(visual.isSaveButtonVisible() ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void _internalCallbackOnClick(int sourceId, View view) {
    if (mViewModel == null) {
      return;
    }
    // Source id 1 is the close button; any other id, here only 2 from the save button, saves.
    if (sourceId == 1) {
      mViewModel.onClose();
    } else {
      mViewModel.onSave();
    }
  }
}
