/*
 * Holds typed handles to the views of a transmission picker overlay, plus a bindable view-model
 * slot, so code driving the overlay can use fields instead of looking views up by id.
 * FragmentOverlayTransmissionTagPickerBindingImpl passes the views in from its mapped slot array
 * and wires their clicks to the view model.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.TransmissionTagPickerViewModel;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentOverlayTransmissionTagPickerBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton anyRadioButton;

  @NonNull
  public final RadioButton automaticRadioButton;

  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final RadioButton manualRadioButton;

  @NonNull
  public final LinearLayout root;

  // The subclass reads this at click time. It stays null until a view model is set, and clicks do
  // nothing while it is null.
  @Bindable
  protected TransmissionTagPickerViewModel mViewModel;

  // The three RadioButton parameters share a type, so passing them in the wrong order compiles but
  // binds each field to the wrong button.
  protected FragmentOverlayTransmissionTagPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton anyRadioButton, RadioButton automaticRadioButton,
      OrbitButton closeButton, RadioButton manualRadioButton, LinearLayout root,
      TextView titleTextView, RadioGroup transmissionRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anyRadioButton = anyRadioButton;
    this.automaticRadioButton = automaticRadioButton;
    this.closeButton = closeButton;
    this.manualRadioButton = manualRadioButton;
    this.root = root;
  }
}
