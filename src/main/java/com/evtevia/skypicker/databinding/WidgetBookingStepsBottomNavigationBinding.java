/*
 * Declares the bottom navigation bar binding: a book button, a close or back button, and the steps
 * view model that the concrete subclass reads when it implements the setter.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.viewmodel.steps.container.StepsViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class WidgetBookingStepsBottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton buttonBook;

  @NonNull
  public final OrbitButton buttonClose;

  /**
   * Read by the subclass during binding and on clicks; it stays null until setViewModel is called.
   */
  protected StepsViewModel mViewModel;

  protected WidgetBookingStepsBottomNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrbitButton buttonBook, OrbitButton buttonClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBook = buttonBook;
    this.buttonClose = buttonClose;
  }

  public abstract void setViewModel(@Nullable StepsViewModel viewModel);
}
