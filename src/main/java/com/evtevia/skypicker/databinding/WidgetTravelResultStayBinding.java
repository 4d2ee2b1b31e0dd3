/*
 * Base binding for the stay row layout: it keeps the row's text view as a public field and offers
 * static inflate methods that pass the layout resource to ViewDataBinding.inflateInternal.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class WidgetTravelResultStayBinding extends ViewDataBinding {
  @NonNull
  public final TextView stayText;

  /**
   * Receives the bottom divider as well, but keeps only stayText as a field.
   */
  protected WidgetTravelResultStayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomDivider, TextView stayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stayText = stayText;
  }

  @NonNull
  public static WidgetTravelResultStayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTravelResultStayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetTravelResultStayBinding>inflateInternal(inflater, R.layout.widget_travel_result_stay, root, attachToRoot, component);
  }
}
