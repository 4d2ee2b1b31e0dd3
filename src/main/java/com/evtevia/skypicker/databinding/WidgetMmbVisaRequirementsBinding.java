/*
 * A passive holder. Every view field is final and assigned once in the constructor, from arguments
 * that the concrete binding casts out of its mapped slots. The view model field is left for that
 * subclass to set and read.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.viewmodel.visarequirements.VisaRequirementsViewModel;

/**
 * Base binding for the booking detail's visa requirements widget. It holds eight views and the view model that
 * subclasses bind.
 */
public abstract class WidgetMmbVisaRequirementsBinding extends ViewDataBinding {
  @Bindable
  protected VisaRequirementsViewModel mViewModel;

  @NonNull
  public final TextView bulletDestination;

  @NonNull
  public final TextView bulletTransfer;

  @NonNull
  public final TextView destinationDescription;

  /**
   * A Guideline only positions other views and carries no text or data of its own.
   */
  @NonNull
  public final Guideline guidelineIcons;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView transferDescription;

  /**
   * The concrete binding's executeBindings never writes this view.
   */
  @NonNull
  public final TextView visaDisclaimer;

  @NonNull
  public final TextView visaTitle;

  /**
   * Only stores the view references. The local field count is passed to ViewDataBinding unchanged.
   */
  protected WidgetMmbVisaRequirementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bulletDestination, TextView bulletTransfer,
      TextView destinationDescription, Guideline guidelineIcons, View titleDivider,
      TextView transferDescription, TextView visaDisclaimer, TextView visaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletDestination = bulletDestination;
    this.bulletTransfer = bulletTransfer;
    this.destinationDescription = destinationDescription;
    this.guidelineIcons = guidelineIcons;
    this.titleDivider = titleDivider;
    this.transferDescription = transferDescription;
    this.visaDisclaimer = visaDisclaimer;
    this.visaTitle = visaTitle;
  }
}
