/*
 * Holds the views of a transport picker layout: a checkbox and a container for each of plane,
 * train and bus, plus close and save buttons. It also holds the view model field that subclasses
 * bind from. The constructor receives the views found in the layout and passes the
 * observable-field count to the base class.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel;

public abstract class FragmentTransportTagPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox busCheckBox;

  @NonNull
  public final LinearLayout busContainer;

  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final AppCompatCheckBox planeCheckBox;

  @NonNull
  public final LinearLayout planeContainer;

  @NonNull
  public final OrbitButton saveButton;

  @NonNull
  public final AppCompatCheckBox trainCheckBox;

  @NonNull
  public final LinearLayout trainContainer;

  /**
   * This field is protected and non-final, so a subclass can assign it, and it is null until
   * assigned.
   */
  protected TransportTagPickerViewModel mViewModel;

  protected FragmentTransportTagPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox busCheckBox, LinearLayout busContainer,
      TextView busIconTextView, OrbitButton closeButton, AppCompatCheckBox planeCheckBox,
      LinearLayout planeContainer, TextView planeIconTextView, OrbitButton saveButton,
      Space space, AppCompatCheckBox trainCheckBox, LinearLayout trainContainer,
      TextView trainIconTextView, TextView transportTitleTextView) {
    // _localFieldCount tells the base class how many observable fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.busCheckBox = busCheckBox;
    this.busContainer = busContainer;
    this.closeButton = closeButton;
    this.planeCheckBox = planeCheckBox;
    this.planeContainer = planeContainer;
    this.saveButton = saveButton;
    this.trainCheckBox = trainCheckBox;
    this.trainContainer = trainContainer;
  }
}
