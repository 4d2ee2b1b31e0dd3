/*
 * Declares the age picker overlay's views, a number picker plus close and save buttons, as final
 * fields set once by the constructor. It also holds the AgePickerViewModel that subclasses read
 * when binding, and passes the local field count to ViewDataBinding unchanged.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.AgePickerViewModel;
import com.evtevia.skypicker.widget.ColoredNumberPicker;

public abstract class FragmentOverlayAgePickerBinding extends ViewDataBinding {
  @NonNull
  public final ColoredNumberPicker agePicker;

  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final OrbitButton saveButton;

  @Bindable
  protected AgePickerViewModel mViewModel;

  protected FragmentOverlayAgePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColoredNumberPicker agePicker, OrbitButton closeButton, OrbitButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agePicker = agePicker;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
  }
}
