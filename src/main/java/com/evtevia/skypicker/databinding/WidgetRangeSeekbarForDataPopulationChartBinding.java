/*
 * Inflates a layout that has no bound variables or observed fields and returns a typed binding
 * object for it.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class WidgetRangeSeekbarForDataPopulationChartBinding extends ViewDataBinding {
  protected WidgetRangeSeekbarForDataPopulationChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses DataBindingUtil's default binding component and delegates to the two-argument form.
   */
  @NonNull
  public static WidgetRangeSeekbarForDataPopulationChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetRangeSeekbarForDataPopulationChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the caller must add the returned
    // root view to a hierarchy.
    return ViewDataBinding.<WidgetRangeSeekbarForDataPopulationChartBinding>inflateInternal(inflater, R.layout.widget_range_seekbar_for_data_population_chart, null, false, bindingComponent);
  }
}
