/*
 * Base class for the passenger list binding. It exposes the add-passenger button and the passenger
 * RecyclerView, and holds the bindable PassengerListViewModel that the subclass reads for the
 * button's visibility and clicks.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel;

public abstract class WidgetBookingPassengerListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addPassengerButton;

  @NonNull
  public final RecyclerView passengerRecycler;

  /**
   * Set through setViewModel in the implementing class and read there during binding and on
   * clicks.
   */
  @Bindable
  protected PassengerListViewModel mViewModel;

  protected WidgetBookingPassengerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addPassengerButton, RecyclerView passengerRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPassengerButton = addPassengerButton;
    this.passengerRecycler = passengerRecycler;
  }
}
