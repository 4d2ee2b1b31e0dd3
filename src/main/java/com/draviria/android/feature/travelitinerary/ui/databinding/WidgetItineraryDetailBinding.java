/*
 * Abstract binding for the itinerary detail layout. It exposes the root ItineraryDetailLayout as a
 * public field and keeps the view model in mViewModel, which the Impl subclass sets and reads
 * during executeBindings.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.view.ItineraryDetailLayout;
import com.draviria.android.feature.travelitinerary.ui.visual.ItineraryDetailViewModel;

public abstract class WidgetItineraryDetailBinding extends ViewDataBinding {
  public final ItineraryDetailLayout itineraryDetailLayout;

  protected ItineraryDetailViewModel mViewModel;

  protected WidgetItineraryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItineraryDetailLayout itineraryDetailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itineraryDetailLayout = itineraryDetailLayout;
  }
}
