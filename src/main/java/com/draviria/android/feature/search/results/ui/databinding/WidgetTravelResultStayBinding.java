/*
 * Declares the two views of the stay layout, a divider image and a text, and inflates
 * widget_travel_result_stay into a binding that exposes them.
 */
package com.draviria.android.feature.search.results.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.results.ui.R;

public abstract class WidgetTravelResultStayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomDivider;

  @NonNull
  public final TextView stayText;

  /**
   * Takes the views already located by the subclass and passes the local field count through to
   * the base binding.
   */
  protected WidgetTravelResultStayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomDivider, TextView stayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.stayText = stayText;
  }

  @NonNull
  public static WidgetTravelResultStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, then delegates to the
    // four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTravelResultStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and, when attachToRoot is true, adds it to root.
    return ViewDataBinding.<WidgetTravelResultStayBinding>inflateInternal(inflater, R.layout.widget_travel_result_stay, root, attachToRoot, component);
  }
}
