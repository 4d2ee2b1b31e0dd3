/*
 * Holds typed references to the three views of the widget_self_transfer layout and inflates that
 * layout through the data binding library. The three-argument inflate fills in DataBindingUtil's
 * default component and delegates to the four-argument form. That form asks ViewDataBinding to
 * inflate the layout resource and return the binding object for it.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class WidgetSelfTransferBinding extends ViewDataBinding {
  @NonNull
  public final TextView baggageRecheckIcon;

  @NonNull
  public final Guideline guidelineIcons;

  @NonNull
  public final TextView selfTransferDisclaimer;

  protected WidgetSelfTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baggageRecheckIcon, Guideline guidelineIcons, TextView selfTransferDisclaimer) {
    // The base constructor stores the root and the component first, and each final field is then
    // assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.baggageRecheckIcon = baggageRecheckIcon;
    this.guidelineIcons = guidelineIcons;
    this.selfTransferDisclaimer = selfTransferDisclaimer;
  }

  @NonNull
  public static WidgetSelfTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that have no binding component get the default one here, so both overloads end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetSelfTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it; the
    // binding returned is built for R.layout.widget_self_transfer.
    return ViewDataBinding.<WidgetSelfTransferBinding>inflateInternal(inflater, R.layout.widget_self_transfer, root, attachToRoot, component);
  }
}
