/*
 * Declares the binding for the item_flight_services_adapter layout. It keeps final references to
 * five views and two bindable values, a status-display flag and a ServiceVisual, whose setters a
 * concrete subclass implements. The static inflate methods build instances through
 * inflateInternal.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.model.ui.ServiceVisual;
import com.skypicker.main.R;

public abstract class ItemFlightServicesAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView serviceCommentTextView;

  @NonNull
  public final RelativeLayout serviceContainer;

  @NonNull
  public final TextView serviceCountTextView;

  @NonNull
  public final TextView serviceTextView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Boxed, so it can be null; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mIsStatusDisplayed;

  /**
   * Row content: the subclass reads name, comment, status and count from this value.
   */
  @Bindable
  protected ServiceVisual mService;

  protected ItemFlightServicesAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView serviceCommentTextView, RelativeLayout serviceContainer,
      TextView serviceCountTextView, TextView serviceTextView, TextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceCommentTextView = serviceCommentTextView;
    this.serviceContainer = serviceContainer;
    this.serviceCountTextView = serviceCountTextView;
    this.serviceTextView = serviceTextView;
    this.statusTextView = statusTextView;
  }

  public abstract void setIsStatusDisplayed(@Nullable Boolean isStatusDisplayed);

  public abstract void setService(@Nullable ServiceVisual service);

  @NonNull
  public static ItemFlightServicesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlightServicesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item_flight_services_adapter layout and returns its binding, attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemFlightServicesAdapterBinding>inflateInternal(inflater, R.layout.item_flight_services_adapter, root, attachToRoot, component);
  }
}
