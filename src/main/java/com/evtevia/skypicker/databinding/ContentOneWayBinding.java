/*
 * Declares the base binding for a one-way trip row. It holds public fields for the departure, from
 * and to containers with their text views and a switch-destination button, plus bindable slots for
 * a OneWayTravelVisual and a OneWayTravelListener. The constructor hands the component, root and
 * local field count to ViewDataBinding before storing the views. A subclass supplies both setters
 * to fill the slots and refresh the row.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.travelform.adapter.TravelAdapter;
import com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual;

public abstract class ContentOneWayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout departureContainer;

  @NonNull
  public final TextView departureTextView;

  @NonNull
  public final LinearLayout fromContainer;

  @NonNull
  public final TextView fromTextView;

  /**
   * Unlike the other view fields, which are plain TextView or LinearLayout, this one is typed as
   * OrbitButton.
   */
  @NonNull
  public final OrbitButton switchDestinationButton;

  @NonNull
  public final LinearLayout toContainer;

  @NonNull
  public final TextView toTextView;

  /**
   * Protected so the implementing subclass can read it during binding. It stays null until
   * setOneWayTravelVisual is called.
   */
  @Bindable
  protected OneWayTravelVisual mOneWayTravelVisual;

  /**
   * Stays null until setOneWayTravelListener is called.
   */
  @Bindable
  protected TravelAdapter.OneWayTravelListener mOneWayTravelListener;

  protected ContentOneWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout departureContainer, TextView departureIconTextView,
      TextView departureTextView, LinearLayout fromContainer, TextView fromIconTextView,
      TextView fromTextView, FrameLayout switchDestinationContainer,
      OrbitButton switchDestinationButton, LinearLayout toContainer, TextView toIconTextView,
      TextView toTextView) {
    // The superclass is set up first, then each final view field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.departureContainer = departureContainer;
    this.departureTextView = departureTextView;
    this.fromContainer = fromContainer;
    this.fromTextView = fromTextView;
    this.switchDestinationButton = switchDestinationButton;
    this.toContainer = toContainer;
    this.toTextView = toTextView;
  }

  public abstract void setOneWayTravelVisual(@Nullable OneWayTravelVisual oneWayTravelVisual);

  public abstract void setOneWayTravelListener(
      @Nullable TravelAdapter.OneWayTravelListener oneWayTravelListener);
}
