/*
 * Exposes a layout whose single typed member is a nested sector-start binding, and holds a
 * SectorStartVisual of its own. The inflate methods create the binding for
 * R.layout.widget_travel_detail_sector_start_hidden; setVisual is abstract and is implemented by
 * the concrete binding for this layout.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.R;
import com.draviria.android.feature.travelitinerary.ui.visual.SectorStartVisual;

public abstract class WidgetTravelDetailSectorStartHiddenBinding extends ViewDataBinding {
  /**
   * Nested binding for the sector-start views; its own setVisual and view fields are reached
   * through it.
   */
  @NonNull
  public final WidgetTravelDetailSectorStartBinding travelDetailsSectorStart;

  /**
   * Visual for this layout; may be null.
   */
  @Bindable
  protected SectorStartVisual mVisual;

  protected WidgetTravelDetailSectorStartHiddenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WidgetTravelDetailSectorStartBinding travelDetailsSectorStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.travelDetailsSectorStart = travelDetailsSectorStart;
  }

  public abstract void setVisual(@Nullable SectorStartVisual visual);

  @NonNull
  public static WidgetTravelDetailSectorStartHiddenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTravelDetailSectorStartHiddenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and returns its binding.
    return ViewDataBinding.<WidgetTravelDetailSectorStartHiddenBinding>inflateInternal(inflater, R.layout.widget_travel_detail_sector_start_hidden, root, attachToRoot, component);
  }
}
