/*
 * Declares the view references for a travel-results header. These are text views for cabin class
 * and for passenger and bag icons and counts, containers for cities and dates, two buttons for a
 * price alert and for modifying the journey, and a plain view. There is no bound variable and no
 * setVisual. The constructor also takes a barrier and a horizontal scroll view but does not keep
 * them, so callers reach only the ten public fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;

public abstract class LayoutTravelResultsHeaderBinding
  extends ViewDataBinding
{
  public final TextView bagsCount;
  public final TextView bagsIcon;
  public final TextView cabinClass;
  public final LinearLayout cities;
  public final LinearLayout dates;
  public final OrbitButton modifyJourney;
  public final TextView passengersCount;
  public final TextView passengersIcon;
  public final OrbitButton priceAlert;
  public final View view;
  
  protected LayoutTravelResultsHeaderBinding(Object component, View root, int localFieldCount, TextView bagsCount, TextView bagsIcon, Barrier barrier, TextView cabinClass, LinearLayout cities, LinearLayout dates, HorizontalScrollView horizontalScrollView, OrbitButton modifyJourney, TextView passengersCount, TextView passengersIcon, OrbitButton priceAlert, View view)
  {
    super(component, root, localFieldCount);
    this.bagsCount = bagsCount;
    this.bagsIcon = bagsIcon;
    this.cabinClass = cabinClass;
    this.cities = cities;
    this.dates = dates;
    this.modifyJourney = modifyJourney;
    this.passengersCount = passengersCount;
    this.passengersIcon = passengersIcon;
    this.priceAlert = priceAlert;
    this.view = view;
  }
}
