/*
 * Declares the airports tag picker overlay's views as public final fields: a filter container with
 * its edit text and divider, the results list with an empty-results label, a text label, and close
 * and save buttons. The constructor passes the local field count to ViewDataBinding and then
 * stores each view once. The bindable AirportsTagPickerViewModel is left for subclasses to assign
 * and read during binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.AirportsTagPickerViewModel;

public abstract class FragmentOverlayAirportsTagPickerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout airportsFilterContainer;

  @NonNull
  public final EditText airportsFilterEditText;

  @NonNull
  public final RecyclerView airportsRecyclerView;

  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final TextView emptyAirportResults;

  @NonNull
  public final View inputDivider;

  @NonNull
  public final OrbitButton saveButton;

  @NonNull
  public final TextView textLabel;

  @Bindable
  protected AirportsTagPickerViewModel mViewModel;

  protected FragmentOverlayAirportsTagPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout airportsFilterContainer, EditText airportsFilterEditText,
      RecyclerView airportsRecyclerView, OrbitButton closeButton, TextView emptyAirportResults,
      View inputDivider, OrbitButton saveButton, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airportsFilterContainer = airportsFilterContainer;
    this.airportsFilterEditText = airportsFilterEditText;
    this.airportsRecyclerView = airportsRecyclerView;
    this.closeButton = closeButton;
    this.emptyAirportResults = emptyAirportResults;
    this.inputDivider = inputDivider;
    this.saveButton = saveButton;
    this.textLabel = textLabel;
  }
}
