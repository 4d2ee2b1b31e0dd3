/*
 * Keeps references to the views of one passenger entry: a divider, a name label, and hint, icon
 * and value labels for the e-ticket number and the PNR. It also holds the passenger model slot. A
 * subclass implements setPassengerEticket and the binding pass. This class only stores the view
 * references and inflates the item layout, with the default DataBindingComponent or a given one.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.model.nativeeticket.NativeEticketPassengerVisual;
import com.skypicker.main.R;

public abstract class ItemNativeEticketPassengerInfoBinding extends ViewDataBinding {
  public final View passengerInfoDivider;

  public final TextView passengerInfoEticketHint;

  public final TextView passengerInfoEticketIcon;

  public final TextView passengerInfoEticketNumber;

  public final TextView passengerInfoName;

  public final TextView passengerInfoPnr;

  public final TextView passengerInfoPnrHint;

  public final TextView passengerInfoPnrIcon;

  /**
   * Null until the subclass setter stores a model, and that subclass's binding pass reads it.
   */
  protected NativeEticketPassengerVisual mPassengerEticket;

  protected ItemNativeEticketPassengerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View passengerInfoDivider, TextView passengerInfoEticketHint,
      TextView passengerInfoEticketIcon, TextView passengerInfoEticketNumber,
      TextView passengerInfoName, TextView passengerInfoTextView, TextView passengerInfoPnr,
      TextView passengerInfoPnrHint, TextView passengerInfoPnrIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passengerInfoDivider = passengerInfoDivider;
    this.passengerInfoEticketHint = passengerInfoEticketHint;
    this.passengerInfoEticketIcon = passengerInfoEticketIcon;
    this.passengerInfoEticketNumber = passengerInfoEticketNumber;
    this.passengerInfoName = passengerInfoName;
    this.passengerInfoPnr = passengerInfoPnr;
    this.passengerInfoPnrHint = passengerInfoPnrHint;
    this.passengerInfoPnrIcon = passengerInfoPnrIcon;
  }

  public abstract void setPassengerEticket(NativeEticketPassengerVisual passengerEticket);

  /**
   * Inflates R.layout.item_native_eticket_passenger_info with the default component. attachToRoot
   * decides whether the new view is added to root, as with LayoutInflater.
   */
  public static ItemNativeEticketPassengerInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNativeEticketPassengerInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the layout resolves to a subclass of this type.
    return (ItemNativeEticketPassengerInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_native_eticket_passenger_info, root, attachToRoot, component);
  }
}
