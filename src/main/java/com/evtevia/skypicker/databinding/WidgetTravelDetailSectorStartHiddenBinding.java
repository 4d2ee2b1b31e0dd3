/*
 * Declares the binding for a layout that wraps the sector start layout. It exposes the nested
 * WidgetTravelDetailSectorStartBinding as travelDetailsSectorStart alongside its own bindable
 * SectorStartDetailVisual. Callers inflate it by layout resource and pass the visual through
 * setSectorStartVisual, which subclasses implement.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual;
import com.skypicker.main.R;

public abstract class WidgetTravelDetailSectorStartHiddenBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.evtevia.skypicker.databinding.WidgetTravelDetailSectorStartBinding travelDetailsSectorStart;
  // variables
  @Bindable
  protected SectorStartDetailVisual mSectorStartVisual;

  /**
   * The nested binding arrives fully built and is stored as is; nothing here sets its visual.
   */
  protected WidgetTravelDetailSectorStartHiddenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WidgetTravelDetailSectorStartBinding travelDetailsSectorStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.travelDetailsSectorStart = travelDetailsSectorStart;
  }
  public abstract void setSectorStartVisual(@Nullable SectorStartDetailVisual sectorStartVisual);
  @Nullable
  public SectorStartDetailVisual getSectorStartVisual() {
      // Returns this wrapper's own stored visual, not the one held by the nested binding.
      return mSectorStartVisual;
  }
  @NonNull
  public static WidgetTravelDetailSectorStartHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WidgetTravelDetailSectorStartHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here decides which concrete binding inflateInternal builds.
    return ViewDataBinding.<WidgetTravelDetailSectorStartHiddenBinding>inflateInternal(inflater, R.layout.widget_travel_detail_sector_start_hidden, root, attachToRoot, component);
  }
}
