/*
 * Declares the binding for the rate flow's help page, a ConstraintLayout with five OrbitButtons.
 * It also holds the RateViewModel that those buttons report to, which a subclass sets through
 * setViewModel.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.rate.viewmodel.RateViewModel;

public abstract class PageRateHelpBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton cancelButton;

  @NonNull
  public final ConstraintLayout helpPage;

  @NonNull
  public final OrbitButton improveAppButton;

  @NonNull
  public final OrbitButton myBookingButton;

  @NonNull
  public final OrbitButton newTripButton;

  @NonNull
  public final OrbitButton otherButton;

  @Bindable
  protected RateViewModel mViewModel;

  /**
   * Besides the help page layout and the five buttons, the constructor receives the two barriers
   * and the headline TextView, but it keeps fields only for the layout and the buttons. The other
   * three views are therefore reached only through the layout itself.
   */
  protected PageRateHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton cancelButton, Barrier endBarrier, TextView headline,
      ConstraintLayout helpPage, OrbitButton improveAppButton, OrbitButton myBookingButton,
      OrbitButton newTripButton, OrbitButton otherButton, Barrier startBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.helpPage = helpPage;
    this.improveAppButton = improveAppButton;
    this.myBookingButton = myBookingButton;
    this.newTripButton = newTripButton;
    this.otherButton = otherButton;
  }

  public abstract void setViewModel(@Nullable RateViewModel viewModel);
}
