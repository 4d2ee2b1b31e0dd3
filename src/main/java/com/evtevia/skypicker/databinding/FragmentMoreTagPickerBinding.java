/*
 * Abstract binding for the more-tag picker screen that stores its close and save buttons, the two
 * return-airport check boxes and the root layout, and declares the bindable MoreTagPickerViewModel
 * for a subclass to bind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentMoreTagPickerBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final AppCompatCheckBox returnFromDifferentAirportCheckBox;

  @NonNull
  public final AppCompatCheckBox returnToDifferentAirportCheckBox;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OrbitButton saveButton;

  /**
   * Null until a view model is set; only this class and its subclasses can read or assign it.
   */
  @Bindable
  protected MoreTagPickerViewModel mViewModel;

  /**
   * Stores each view once, after the base class takes the binding component, root and
   * observed-field count. The root field holds the ConstraintLayout argument, which is passed
   * separately from _root.
   */
  protected FragmentMoreTagPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrbitButton closeButton,
      AppCompatCheckBox returnFromDifferentAirportCheckBox,
      AppCompatCheckBox returnToDifferentAirportCheckBox, ConstraintLayout root,
      OrbitButton saveButton, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.returnFromDifferentAirportCheckBox = returnFromDifferentAirportCheckBox;
    this.returnToDifferentAirportCheckBox = returnToDifferentAirportCheckBox;
    this.root = root;
    this.saveButton = saveButton;
  }
}
