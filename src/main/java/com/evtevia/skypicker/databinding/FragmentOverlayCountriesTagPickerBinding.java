/*
 * Declares the view fields and the bindable view model slot for a country picker layout. It leaves
 * all value wiring and click handling to a subclass, which locates each view and passes it to the
 * constructor.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * Every view field is final and set once in the constructor, so the instances stay fixed for the
 * binding's lifetime.
 */
public abstract class FragmentOverlayCountriesTagPickerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.draviria.android.orbit.widget.OrbitButton closeButton;
  @NonNull
  public final android.widget.FrameLayout countriesFilterContainer;
  @NonNull
  public final android.widget.EditText countriesFilterEditText;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView countriesRecyclerView;
  @NonNull
  public final android.widget.TextView emptyCountryResults;
  @NonNull
  public final android.view.View inputDivider;
  @NonNull
  public final android.widget.TextView itemSublabel1TextView;
  @NonNull
  public final com.draviria.android.orbit.widget.OrbitButton saveButton;
  @NonNull
  public final android.widget.TextView textLabel;
  /**
   * The subclass sets this through setViewModel and reads it during each rebind and click; it may
   * be null before a view model is assigned.
   */
  @Bindable
  protected com.draviria.android.search.picker.viewmodel.CountriesTagPickerViewModel mViewModel;

  /**
   * The subclass must pass the views in this parameter order, because each argument is stored in
   * the field of the same name.
   */
  protected FragmentOverlayCountriesTagPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.draviria.android.orbit.widget.OrbitButton closeButton,
      android.widget.FrameLayout countriesFilterContainer,
      android.widget.EditText countriesFilterEditText,
      androidx.recyclerview.widget.RecyclerView countriesRecyclerView,
      android.widget.TextView emptyCountryResults, android.view.View inputDivider,
      android.widget.TextView itemSublabel1TextView,
      com.draviria.android.orbit.widget.OrbitButton saveButton, android.widget.TextView textLabel) {
    // _localFieldCount tells the base binding how many observables it may register at once.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.countriesFilterContainer = countriesFilterContainer;
    this.countriesFilterEditText = countriesFilterEditText;
    this.countriesRecyclerView = countriesRecyclerView;
    this.emptyCountryResults = emptyCountryResults;
    this.inputDivider = inputDivider;
    this.itemSublabel1TextView = itemSublabel1TextView;
    this.saveButton = saveButton;
    this.textLabel = textLabel;
  }
}
