/*
 * Holds typed references to the baggage picker layout's views and the bound BaggagePickerViewModel
 * for the concrete binding subclass. The subclass passes the root, the number of observed fields
 * and each resolved view into the constructor. The constructor hands the first three to
 * ViewDataBinding and keeps the views as final fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.baggage.viewmodel.BaggagePickerViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentBaggagePickerBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton airportRulesNote;

  @NonNull
  public final TextView baggageHintTextView;

  @NonNull
  public final LinearLayout baggageList;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final OrbitButton disabledBagsInMmbNote;

  @NonNull
  public final OrbitButton saveButton;

  @NonNull
  public final OrbitButton showMoreButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Bound view model, null until a subclass setter assigns it; the subclass reads it on each
   * rebind and each click.
   */
  @Bindable
  protected BaggagePickerViewModel mViewModel;

  /**
   * Views arrive already cast by the subclass and are only stored here, so the argument order must
   * match the subclass's casts of its bindings array.
   */
  protected FragmentBaggagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton airportRulesNote, TextView baggageHintTextView, LinearLayout baggageList,
      LinearLayout buttonsLayout, OrbitButton closeButton, OrbitButton disabledBagsInMmbNote,
      OrbitButton saveButton, OrbitButton showMoreButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airportRulesNote = airportRulesNote;
    this.baggageHintTextView = baggageHintTextView;
    this.baggageList = baggageList;
    this.buttonsLayout = buttonsLayout;
    this.closeButton = closeButton;
    this.disabledBagsInMmbNote = disabledBagsInMmbNote;
    this.saveButton = saveButton;
    this.showMoreButton = showMoreButton;
    this.titleTextView = titleTextView;
  }
}
