/*
 * Declares the binding for one check-in passenger row: a bottom divider, a middle divider and a
 * loading download button, driven by a Boolean for the bottom divider and a
 * CheckInPassengerVisual. Subclasses implement both setters; the static inflate methods load
 * R.layout.item_check_in_passengers_adapter, the three-argument form using the default binding
 * component.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.model.checkin.ui.CheckInPassengerVisual;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.BorderlessLoadingButton;

public abstract class ItemCheckInPassengersAdapterBinding extends ViewDataBinding {
  @NonNull
  public final View checkInPassengerBottomDivider;

  @NonNull
  public final View checkInPassengerDivider;

  @NonNull
  public final BorderlessLoadingButton checkInPassengerDownloadButton;

  /**
   * Boxed so it can be null; the implementation unboxes null as false.
   */
  protected Boolean mIsBottomDividerVisible;

  /**
   * Passenger visual supplying the button's primary text, secondary text and secondary text color.
   */
  protected CheckInPassengerVisual mPassenger;

  protected ItemCheckInPassengersAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View checkInPassengerBottomDivider, View checkInPassengerDivider,
      BorderlessLoadingButton checkInPassengerDownloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInPassengerBottomDivider = checkInPassengerBottomDivider;
    this.checkInPassengerDivider = checkInPassengerDivider;
    this.checkInPassengerDownloadButton = checkInPassengerDownloadButton;
  }

  /**
   * Implementations store the flag and schedule a rebind of the bottom divider.
   */
  public abstract void setIsBottomDividerVisible(@Nullable Boolean isBottomDividerVisible);

  /**
   * Implementations store the visual and schedule a rebind of the download button.
   */
  public abstract void setPassenger(@Nullable CheckInPassengerVisual passenger);

  @NonNull
  public static ItemCheckInPassengersAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckInPassengersAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the passenger row layout and casts the binding to this type.
    return (ItemCheckInPassengersAdapterBinding)ViewDataBinding.<ItemCheckInPassengersAdapterBinding>inflateInternal(
        inflater, R.layout.item_check_in_passengers_adapter, root, attachToRoot, component);
  }
}
