/*
 * Abstract binding for the e-ticket layout: exposes the carrier icon, carrier name, flight number
 * and passenger list as final fields and holds the view model a subclass binds. The constructor
 * hands the component, root and observed-field count to ViewDataBinding and stores the four views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.managemybooking.viewmodel.nativeeticket.NativeEticketViewModel;

public abstract class FragmentNativeEticketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carrierIcon;

  @NonNull
  public final TextView carrierName;

  @NonNull
  public final TextView flightNumber;

  @NonNull
  public final RecyclerView passengerRecycler;

  /**
   * Written only through the subclass's setViewModel, which also marks the binding dirty.
   */
  @Bindable
  protected NativeEticketViewModel mViewModel;

  protected FragmentNativeEticketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carrierIcon, TextView carrierName, TextView flightNumber, TextView flightNumberHint,
      RecyclerView passengerRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carrierIcon = carrierIcon;
    this.carrierName = carrierName;
    this.flightNumber = flightNumber;
    this.passengerRecycler = passengerRecycler;
  }
}
