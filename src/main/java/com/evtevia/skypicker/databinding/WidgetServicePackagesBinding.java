/*
 * Base binding for the service packages widget. It exposes the details header text, three included
 * ViewServicePackageBinding instances and the features container, and it carries the bindable view
 * model that the concrete subclass reads during binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.servicepackage.viewmodel.ServicePackagesWidgetViewModel;

public abstract class WidgetServicePackagesBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailsHeaderTextView;

  @NonNull
  public final ViewServicePackageBinding kiwiServiceBasic;

  @NonNull
  public final ViewServicePackageBinding kiwiServicePlus;

  @NonNull
  public final ViewServicePackageBinding kiwiServicePremium;

  @NonNull
  public final LinearLayout serviceFeaturesContainer;

  /**
   * The subclass setter stores the model here and raises property 97, so this field always holds
   * the model used by the most recent binding pass.
   */
  @Bindable
  protected ServicePackagesWidgetViewModel mViewModel;

  /**
   * The subclass passes the views in exactly this parameter order, so any reordering must match
   * the casts in its constructor.
   */
  protected WidgetServicePackagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, TextView detailsHeaderTextView,
      ViewServicePackageBinding kiwiServiceBasic, ViewServicePackageBinding kiwiServicePlus,
      ViewServicePackageBinding kiwiServicePremium, Space popularTextSpace,
      LinearLayout serviceFeaturesContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsHeaderTextView = detailsHeaderTextView;
    this.kiwiServiceBasic = kiwiServiceBasic;
    this.kiwiServicePlus = kiwiServicePlus;
    this.kiwiServicePremium = kiwiServicePremium;
    this.serviceFeaturesContainer = serviceFeaturesContainer;
  }
}
