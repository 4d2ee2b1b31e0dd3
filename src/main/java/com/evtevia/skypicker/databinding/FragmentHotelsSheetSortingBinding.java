/*
 * Base type for the hotel sorting sheet's binding. It exposes five sort radio buttons, the close
 * and save buttons and the buttons row as final fields, and holds the HotelsSortingViewModel that
 * a subclass assigns and binds against.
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

import com.draviria.android.hotels.ui.filters.HotelsSortingViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentHotelsSheetSortingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final RadioButton distanceRadioButton;

  @NonNull
  public final RadioButton popularityRadioButton;

  @NonNull
  public final RadioButton priceRadioButton;

  @NonNull
  public final RadioButton ratingRadioButton;

  @NonNull
  public final OrbitButton saveButton;

  @NonNull
  public final RadioButton starsRadioButton;

  /**
   * Marked bindable so property changes can be announced for it. The subclass writes it in
   * setViewModel and reads it when handling clicks.
   */
  @Bindable
  protected HotelsSortingViewModel mViewModel;

  /**
   * Sets up ViewDataBinding with the component, root and local field count, then stores each view
   * in the field of the same name. Subclasses must pass views in exactly this parameter order,
   * since six of them share the RadioButton type.
   */
  protected FragmentHotelsSheetSortingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonsLayout, OrbitButton closeButton,
      RadioButton distanceRadioButton, RadioGroup filtersRadioGroup,
      RadioButton popularityRadioButton, RadioButton priceRadioButton,
      RadioButton ratingRadioButton, OrbitButton saveButton, RadioButton starsRadioButton,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.closeButton = closeButton;
    this.distanceRadioButton = distanceRadioButton;
    this.popularityRadioButton = popularityRadioButton;
    this.priceRadioButton = priceRadioButton;
    this.ratingRadioButton = ratingRadioButton;
    this.saveButton = saveButton;
    this.starsRadioButton = starsRadioButton;
  }
}
