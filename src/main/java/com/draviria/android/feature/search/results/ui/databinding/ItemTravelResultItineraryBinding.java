/*
 * Abstract binding for one results list row that exposes the row's itinerary card as result. The
 * Impl subclass passes the card it found to the constructor, and inflate creates that subclass
 * through the data binding runtime with the default binding component.
 */
package com.draviria.android.feature.search.results.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.results.ui.R;
import com.draviria.android.feature.search.results.ui.widget.TravelItineraryLayout;

/**
 * A results list row: the itinerary card. The layout declares no bound variables.
 */
public abstract class ItemTravelResultItineraryBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final TravelItineraryLayout result;

  protected ItemTravelResultItineraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TravelItineraryLayout result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
  }

  @NonNull
  public static ItemTravelResultItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row takes layout params from root without being
    // added to it.
    return ViewDataBinding.<ItemTravelResultItineraryBinding>inflateInternal(inflater, R.layout.item_travel_result_itinerary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
