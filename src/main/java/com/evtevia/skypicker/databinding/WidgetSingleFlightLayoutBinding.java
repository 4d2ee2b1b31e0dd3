/*
 * Base binding for the single-flight widget. It holds typed references to the departure and
 * arrival place text, flag icons and radius text, plus an arrow icon, a plain view named clicker,
 * the flight container and a decoration view. It also holds an included outbound item binding and
 * two ViewStubProxy holders whose views exist only after their stubs inflate. The inflate helpers
 * supply the default binding component when none is given and build the binding for
 * R.layout.widget_single_flight_layout.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.skypicker.main.R;

public abstract class WidgetSingleFlightLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrivalFlagIconImageView;

  @NonNull
  public final TextView arrivalPlaceTextView;

  @NonNull
  public final TextView arrivalRadiusIconTextView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View clicker;

  @NonNull
  public final ImageView departureFlagIconImageView;

  @NonNull
  public final TextView departurePlaceTextView;

  @NonNull
  public final TextView departureRadiusIconTextView;

  @NonNull
  public final LinearLayout flightContainer;

  /**
   * The inbound container is a ViewStubProxy, so its view and binding are only present after the
   * stub has been inflated. Code that uses them must check for this or inflate the stub first.
   */
  @NonNull
  public final ViewStubProxy inboundContainerStub;

  /**
   * This is the included layout's own binding, and the outbound views are reached through it
   * rather than through fields of this class.
   */
  @NonNull
  public final ItemSingleFlightLayoutBinding outboundContainer;

  /**
   * This holder also wraps a ViewStub, so the same inflate-before-use rule applies to the
   * passengers and bags views.
   */
  @NonNull
  public final ViewStubProxy passengersAndBagsCountContainerStub;

  @NonNull
  public final View verticalDecorationView;

  /**
   * The subclass passes the views in exactly this parameter order, so the parameters and the casts
   * in the subclass must change together.
   */
  protected WidgetSingleFlightLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrivalFlagIconImageView, TextView arrivalPlaceTextView,
      TextView arrivalRadiusIconTextView, ImageView arrowIcon, View clicker,
      ImageView departureFlagIconImageView, TextView departurePlaceTextView,
      TextView departureRadiusIconTextView, LinearLayout layout,
      LinearLayout flightContainer, ViewStubProxy inboundContainerStub,
      ItemSingleFlightLayoutBinding outboundContainer,
      ViewStubProxy passengersAndBagsCountContainerStub, View verticalDecorationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalFlagIconImageView = arrivalFlagIconImageView;
    this.arrivalPlaceTextView = arrivalPlaceTextView;
    this.arrivalRadiusIconTextView = arrivalRadiusIconTextView;
    this.arrowIcon = arrowIcon;
    this.clicker = clicker;
    this.departureFlagIconImageView = departureFlagIconImageView;
    this.departurePlaceTextView = departurePlaceTextView;
    this.departureRadiusIconTextView = departureRadiusIconTextView;
    this.flightContainer = flightContainer;
    this.inboundContainerStub = inboundContainerStub;
    this.outboundContainer = outboundContainer;
    this.passengersAndBagsCountContainerStub = passengersAndBagsCountContainerStub;
    this.verticalDecorationView = verticalDecorationView;
  }

  @NonNull
  public static WidgetSingleFlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSingleFlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot controls whether the inflated view is added to it. The
    // component is passed through to the binding that is built.
    return ViewDataBinding.<WidgetSingleFlightLayoutBinding>inflateInternal(inflater, R.layout.widget_single_flight_layout, root, attachToRoot, component);
  }
}
