/*
 * Declares the progress bar and the sector recycler view of a seating layout, plus the seating
 * view model slot. The implementation subclass supplies these views from its inflated layout and
 * drives their visibility.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.ancillaries.viewmodel.booking.SeatingViewModel;

public abstract class WidgetSeatingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar seatingProgressBar;

  @NonNull
  public final RecyclerView seatingSectors;

  /**
   * Replaced through setViewModel in the implementation and read on each bind.
   */
  @Bindable
  protected SeatingViewModel mViewModel;

  protected WidgetSeatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar seatingProgressBar, RecyclerView seatingSectors, TextView seatingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seatingProgressBar = seatingProgressBar;
    this.seatingSectors = seatingSectors;
  }
}
