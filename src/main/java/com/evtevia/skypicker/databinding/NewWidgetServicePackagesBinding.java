/*
 * Declares the binding type for a service-packages widget layout, shaped like the fare-types one.
 * It keeps a ServicePackagesWidgetViewModel reference, the description and details header texts,
 * the feature container and three nested ViewServicePackageBinding instances. A subclass locates
 * the views, passes them through the protected constructor and then binds the view model to them.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.servicepackage.viewmodel.ServicePackagesWidgetViewModel;

public abstract class NewWidgetServicePackagesBinding extends ViewDataBinding {
  protected ServicePackagesWidgetViewModel mViewModel;

  @NonNull
  public final TextView descriptionTextView;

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

  protected NewWidgetServicePackagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, TextView detailsHeaderTextView,
      ViewServicePackageBinding kiwiServiceBasic, ViewServicePackageBinding kiwiServicePlus,
      ViewServicePackageBinding kiwiServicePremium, Space popularTextSpace,
      LinearLayout serviceFeaturesContainer, TextView titleTextView) {
    // The superclass learns how many observed local fields a subclass will register before any
    // view reference is stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.detailsHeaderTextView = detailsHeaderTextView;
    this.kiwiServiceBasic = kiwiServiceBasic;
    this.kiwiServicePlus = kiwiServicePlus;
    this.kiwiServicePremium = kiwiServicePremium;
    this.serviceFeaturesContainer = serviceFeaturesContainer;
  }
}
