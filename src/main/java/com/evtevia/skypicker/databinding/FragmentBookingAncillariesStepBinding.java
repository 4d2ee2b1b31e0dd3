/*
 * Holds the views of the booking ancillaries step for a data binding: the AirHelp, BlueRibbon and
 * seating widgets, a bag image, and a protected slot for the step's view model. The constructor
 * sets up ViewDataBinding first and then stores the four views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.ancillaries.widget.booking.AirHelpWidget;
import com.draviria.android.ancillaries.widget.booking.BlueRibbonWidget;
import com.draviria.android.ancillaries.widget.booking.SeatingWidget;
import com.draviria.android.booking.viewmodel.steps.ancillaries.AncillariesStepViewModel;

public abstract class FragmentBookingAncillariesStepBinding extends ViewDataBinding {
  protected AncillariesStepViewModel mViewModel;

  public final AirHelpWidget airHelpWidget;

  public final ImageView bagImage;

  public final BlueRibbonWidget blueRibbonWidget;

  public final SeatingWidget seatingWidget;

  protected FragmentBookingAncillariesStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AirHelpWidget airHelpWidget, ImageView bagImage,
      BlueRibbonWidget blueRibbonWidget, SeatingWidget seatingWidget) {
    // The base binding is set up first, and each view is then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.airHelpWidget = airHelpWidget;
    this.bagImage = bagImage;
    this.blueRibbonWidget = blueRibbonWidget;
    this.seatingWidget = seatingWidget;
  }
}
