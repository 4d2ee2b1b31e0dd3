/*
 * Declares the abstract binding for the check-in cell layout. It keeps final references to the
 * title, description and passengers views, plus a protected slot for the CheckInCellVisual model
 * that a subclass fills through setCheckInCell. The static inflate methods build that subclass
 * from widget_check_in_cell.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.managemybooking.model.checkin.ui.CheckInCellVisual;
import com.skypicker.main.R;

public abstract class WidgetCheckInCellBinding extends ViewDataBinding {
  public final TextView stepDescription;

  public final RecyclerView stepPassengersContainer;

  public final TextView stepTitle;

  /**
   * Holds the model last passed to setCheckInCell. It is null until a model is set, and the
   * subclass then binds color 0 and a null title.
   */
  protected CheckInCellVisual mCheckInCell;

  protected WidgetCheckInCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stepDescription, RecyclerView stepPassengersContainer, TextView stepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepDescription = stepDescription;
    this.stepPassengersContainer = stepPassengersContainer;
    this.stepTitle = stepTitle;
  }

  public abstract void setCheckInCell(CheckInCellVisual checkInCell);

  public static WidgetCheckInCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers only pass the inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCheckInCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The data binding runtime picks the concrete binding class from the layout id. The cast to
    // WidgetCheckInCellBinding is unchecked.
    return ViewDataBinding.<WidgetCheckInCellBinding>inflateInternal(inflater, R.layout.widget_check_in_cell, root, attachToRoot, component);
  }
}
