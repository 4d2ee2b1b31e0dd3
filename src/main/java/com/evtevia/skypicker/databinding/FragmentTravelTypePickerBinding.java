/*
 * Declares the abstract binding for a travel type picker with four travel options: multi-city,
 * nomad, one-way and return. For each option it exposes the radio button and a container view: a
 * RelativeLayout for multi-city, one-way and return, and the content LinearLayout for nomad. It
 * also holds a bindable view model that a subclass assigns. The subclass supplies all views
 * through the constructor in a fixed order, grouped per option as container, content, title, radio
 * button, subtitle.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel;

public abstract class FragmentTravelTypePickerBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once from the matching constructor argument.
   */
  @NonNull
  public final RelativeLayout multicityTravelContainer;

  @NonNull
  public final AppCompatRadioButton multicityTravelRadioButton;

  @NonNull
  public final LinearLayout nomadTravelContentContainer;

  @NonNull
  public final AppCompatRadioButton nomadTravelRadioButton;

  @NonNull
  public final RelativeLayout oneWayTravelContainer;

  @NonNull
  public final AppCompatRadioButton oneWayTravelRadioButton;

  @NonNull
  public final RelativeLayout returnTravelContainer;

  @NonNull
  public final AppCompatRadioButton returnTravelRadioButton;

  /**
   * Assigned by the implementing subclass and read when it binds the picker; it may be null.
   */
  @Bindable
  protected TravelTypePickerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers and goes straight to
   * ViewDataBinding. The arguments must follow this per-option order, because they are matched to
   * fields by position.
   */
  protected FragmentTravelTypePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout multicityTravelContainer,
      LinearLayout multicityTravelContentContainer, TextView multicityTravelTitle,
      AppCompatRadioButton multicityTravelRadioButton, TextView multicityTravelSubtitle,
      LinearLayout nomadTravelContentContainer, TextView nomadTravelTitle,
      AppCompatRadioButton nomadTravelRadioButton, TextView nomadTravelSubtitle,
      RelativeLayout oneWayTravelContainer, LinearLayout oneWayTravelContentContainer,
      TextView oneWayTravelTitle, AppCompatRadioButton oneWayTravelRadioButton,
      TextView oneWayTravelSubtitle, RelativeLayout returnTravelContainer,
      LinearLayout returnTravelContentContainer, TextView returnTravelTitle,
      AppCompatRadioButton returnTravelRadioButton, TextView returnTravelSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multicityTravelContainer = multicityTravelContainer;
    this.multicityTravelRadioButton = multicityTravelRadioButton;
    this.nomadTravelContentContainer = nomadTravelContentContainer;
    this.nomadTravelRadioButton = nomadTravelRadioButton;
    this.oneWayTravelContainer = oneWayTravelContainer;
    this.oneWayTravelRadioButton = oneWayTravelRadioButton;
    this.returnTravelContainer = returnTravelContainer;
    this.returnTravelRadioButton = returnTravelRadioButton;
  }
}
