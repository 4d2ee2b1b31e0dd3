/*
 * Exposes the views of the sector-end row layout as typed fields and holds the SectorEndVisual
 * that drives them. Callers get an instance through one of the inflate methods, which inflate
 * R.layout.widget_travel_detail_sector_end. setVisual is abstract here and implemented by
 * WidgetTravelDetailSectorEndBindingImpl, which turns the visual into view state on its next
 * rebind.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.R;
import com.draviria.android.feature.travelitinerary.ui.view.DottedLineView;
import com.draviria.android.feature.travelitinerary.ui.visual.SectorEndVisual;

public abstract class WidgetTravelDetailSectorEndBinding extends ViewDataBinding {
  /**
   * Non-null view references assigned once in the constructor; the subclass takes each one from
   * its slot in the mapped view array.
   */
  @NonNull
  public final ImageView sectorArrivalCityIcon;

  @NonNull
  public final TextView sectorArrivalCityLabel;

  @NonNull
  public final TextView sectorArrivalCityText;

  @NonNull
  public final DottedLineView sectorEndTimeline;

  @NonNull
  public final Guideline sectorGuidelineEnd;

  @NonNull
  public final Guideline sectorGuidelineTimeline;

  /**
   * Current visual, read on each rebind; null is allowed and makes the rebind push default values
   * (false and null) into the bound views.
   */
  @Bindable
  protected SectorEndVisual mVisual;

  /**
   * _localFieldCount is how many observable fields the binding watches;
   * WidgetTravelDetailSectorEndBindingImpl passes 0.
   */
  protected WidgetTravelDetailSectorEndBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView sectorArrivalCityIcon, TextView sectorArrivalCityLabel,
      TextView sectorArrivalCityText, DottedLineView sectorEndTimeline,
      Guideline sectorGuidelineEnd, Guideline sectorGuidelineTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectorArrivalCityIcon = sectorArrivalCityIcon;
    this.sectorArrivalCityLabel = sectorArrivalCityLabel;
    this.sectorArrivalCityText = sectorArrivalCityText;
    this.sectorEndTimeline = sectorEndTimeline;
    this.sectorGuidelineEnd = sectorGuidelineEnd;
    this.sectorGuidelineTimeline = sectorGuidelineTimeline;
  }

  /**
   * Implemented by WidgetTravelDetailSectorEndBindingImpl, which stores the visual, sets its dirty
   * bit and schedules a rebind.
   */
  public abstract void setVisual(@Nullable SectorEndVisual visual);

  @NonNull
  public static WidgetTravelDetailSectorEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTravelDetailSectorEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot follows LayoutInflater rules, so
    // with a null root nothing is attached.
    return ViewDataBinding.<WidgetTravelDetailSectorEndBinding>inflateInternal(inflater, R.layout.widget_travel_detail_sector_end, root, attachToRoot, component);
  }
}
