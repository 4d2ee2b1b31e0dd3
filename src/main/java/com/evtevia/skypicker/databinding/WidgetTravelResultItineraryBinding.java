/*
 * Declares the views of the travel result itinerary layout and static inflate methods that build a
 * binding for that layout. The three-argument inflate uses the default component, and the
 * four-argument one passes the layout id and the given component to inflateInternal.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class WidgetTravelResultItineraryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itineraryContainer;

  @NonNull
  public final TextView loyaltyPoints;

  @NonNull
  public final ImageView noBaggageIcon;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  /**
   * The subclass supplies the views and the number of observed fields; five of the views are
   * stored as fields.
   */
  protected WidgetTravelResultItineraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomDivider, LinearLayout itineraryContainer,
      TextView loyaltyPoints, ImageView noBaggageIcon, TextView originalPrice, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itineraryContainer = itineraryContainer;
    this.loyaltyPoints = loyaltyPoints;
    this.noBaggageIcon = noBaggageIcon;
    this.originalPrice = originalPrice;
    this.price = price;
  }

  @NonNull
  public static WidgetTravelResultItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTravelResultItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource into root when attachToRoot is true and returns
    // the binding cast to this type.
    return ViewDataBinding.<WidgetTravelResultItineraryBinding>inflateInternal(inflater, R.layout.widget_travel_result_itinerary, root, attachToRoot, component);
  }
}
