/*
 * Declares the view fields and the bindable view model slot for an insurance picker layout with
 * three options: basic, inclusive and zero excess. Each option has a container and a radio button,
 * and the layout also has description text, a dot text view, and close and save buttons. A
 * subclass locates the views and passes them to the constructor, which keeps them in final fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * Leaves value wiring, click handling and rebinding to a subclass; this class only fixes which
 * views the binding exposes.
 */
public abstract class FragmentOverlayInsuranceTagPickerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout basicInsuranceContainer;
  @NonNull
  public final android.widget.RadioButton basicInsuranceRadio;
  @NonNull
  public final com.draviria.android.orbit.widget.OrbitButton closeButton;
  @NonNull
  public final android.widget.LinearLayout inclusiveInsuranceContainer;
  @NonNull
  public final android.widget.RadioButton inclusiveInsuranceRadio;
  @NonNull
  public final android.widget.TextView insuranceDescriptionDotTextView;
  @NonNull
  public final android.widget.TextView insuranceDescriptionTextView;
  @NonNull
  public final com.draviria.android.orbit.widget.OrbitButton saveButton;
  @NonNull
  public final android.widget.LinearLayout zeroExcessInsuranceContainer;
  @NonNull
  public final android.widget.RadioButton zeroExcessInsuranceRadio;
  /**
   * Set by the subclass when a view model is assigned; it stays null until then.
   */
  @Bindable
  protected com.draviria.android.search.picker.viewmodel.InsuranceTagPickerViewModel mViewModel;

  /**
   * Arguments must arrive in this order, because each one is matched to a field by position in the
   * assignments below.
   */
  protected FragmentOverlayInsuranceTagPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout basicInsuranceContainer,
      android.widget.TextView basicInsuranceDescriptionTextView,
      android.widget.RadioButton basicInsuranceRadio,
      com.draviria.android.orbit.widget.OrbitButton closeButton,
      android.widget.LinearLayout inclusiveInsuranceContainer,
      android.widget.TextView inclusiveInsuranceDescriptionTextView,
      android.widget.RadioButton inclusiveInsuranceRadio,
      android.widget.TextView insuranceDescriptionDotTextView,
      android.widget.TextView insuranceDescriptionTextView,
      com.draviria.android.orbit.widget.OrbitButton saveButton,
      android.widget.TextView zeroExcessInsuranceDescriptionTextView,
      android.widget.LinearLayout zeroExcessInsuranceContainer,
      android.widget.TextView zeroExcessInsuranceTitleTextView,
      android.widget.RadioButton zeroExcessInsuranceRadio) {
    // _localFieldCount sets how many observables the base binding can watch at once for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInsuranceContainer = basicInsuranceContainer;
    this.basicInsuranceRadio = basicInsuranceRadio;
    this.closeButton = closeButton;
    this.inclusiveInsuranceContainer = inclusiveInsuranceContainer;
    this.inclusiveInsuranceRadio = inclusiveInsuranceRadio;
    this.insuranceDescriptionDotTextView = insuranceDescriptionDotTextView;
    this.insuranceDescriptionTextView = insuranceDescriptionTextView;
    this.saveButton = saveButton;
    this.zeroExcessInsuranceContainer = zeroExcessInsuranceContainer;
    this.zeroExcessInsuranceRadio = zeroExcessInsuranceRadio;
  }
}
