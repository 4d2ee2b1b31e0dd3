/*
 * Declares the base binding for the hotel fragment layout. It holds its single HotelsList view and
 * the HotelViewModel variable that the implementing subclass reads when binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.hotel.viewmodel.HotelViewModel;
import com.draviria.android.search.rooms.widget.HotelsList;

public abstract class FragmentHotelBinding extends ViewDataBinding {

  @NonNull
  public final HotelsList hotelsList;

  @Bindable
  protected HotelViewModel mViewModel;

  protected FragmentHotelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HotelsList hotelsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotelsList = hotelsList;
  }
}
