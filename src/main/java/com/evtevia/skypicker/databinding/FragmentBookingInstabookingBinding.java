/*
 * Base binding for the instabooking layout. It exposes the close and confirm buttons and the
 * saved-traveler list widget, and holds the instabooking view model as the bindable mViewModel,
 * which the subclass reads when binding and when handling clicks.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel;
import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.savedtravelers.widget.SavedTravelerListWidget;

public abstract class FragmentBookingInstabookingBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Protected so the subclass can set it in setViewModel and read it at click time.
   */
  @Bindable
  protected InstabookingViewModel mViewModel;

  @NonNull
  public final OrbitButton closeButton;
  @NonNull
  public final OrbitButton confirmButton;
  @NonNull
  public final SavedTravelerListWidget travelerList;

  protected FragmentBookingInstabookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrbitButton closeButton, OrbitButton confirmButton,
      TextView headerView, ImageView imageView, SavedTravelerListWidget travelerList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only these three views become fields; the other constructor arguments are not kept.
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.travelerList = travelerList;
  }
}
