/*
 * Exposes a tooltip layout's close button and text view as public final fields. The constructor
 * passes the observable-field count to the base class and stores the two views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentTooltipBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final TextView tooltipTextView;

  protected FragmentTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton closeButton, TextView tooltipTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.tooltipTextView = tooltipTextView;
  }
}
