/*
 * Declares the binding contract for the infant-fare widget. It exposes the container view and a
 * bindable InfantFareVisual, and leaves setVisual to the subclass, which stores the value and
 * schedules a rebind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.model.ui.InfantFareVisual;

public abstract class WidgetBookingInfantFareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infantsFareContainer;

  /**
   * Written only through setVisual and read by the subclass during binding.
   */
  @Bindable
  protected InfantFareVisual mVisual;

  protected WidgetBookingInfantFareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infantsFareContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infantsFareContainer = infantsFareContainer;
  }

  public abstract void setVisual(@Nullable InfantFareVisual visual);
}
