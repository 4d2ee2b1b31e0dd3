/*
 * Abstract base binding for the range seekbar layout; it adds no views or variables and only
 * passes its constructor arguments on to ViewDataBinding.
 */
package com.draviria.android.feature.seekbar.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetRangeSeekbarForDataPopulationChartBinding extends ViewDataBinding {
  protected WidgetRangeSeekbarForDataPopulationChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
