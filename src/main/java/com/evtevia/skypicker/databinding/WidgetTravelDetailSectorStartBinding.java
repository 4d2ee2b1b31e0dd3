/*
 * Declares the binding for the sector start layout, which keeps ten view references as public
 * fields plus one bindable SectorStartDetailVisual. The constructor takes sixteen views but stores
 * only ten. The two barriers, the two guidelines, the date icon and the bottom timeline are
 * accepted and not kept. The inflate methods route through DataBindingUtil, so the concrete
 * subclass is picked by layout resource. Callers then hand over a visual with
 * setSectorStartVisual.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual;
import com.draviria.android.search.traveldetail.widget.SectorAlternativesCarouselView;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.DottedLineView;

public abstract class WidgetTravelDetailSectorStartBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView sectorDateText;
  @NonNull
  public final android.widget.ImageView sectorNoCheckedBagsIcon;
  @NonNull
  public final android.widget.TextView sectorNoCheckedBagsLabel;
  @NonNull
  public final android.widget.ImageView sectorReturningFromDifferentPlaceIcon;
  @NonNull
  public final android.widget.TextView sectorReturningFromDifferentPlaceLabel;
  @NonNull
  public final com.draviria.android.search.traveldetail.widget.SectorAlternativesCarouselView sectorSelectDepartureTimeCarousel;
  @NonNull
  public final android.widget.ImageView sectorSelectDepartureTimeIcon;
  @NonNull
  public final android.widget.TextView sectorSelectDepartureTimeLabel;
  @NonNull
  public final android.widget.Space sectorStartSpaceBelowWarning;
  @NonNull
  public final com.evtevia.skypicker.widget.DottedLineView sectorTimelineTop;
  // variables
  @Bindable
  protected SectorStartDetailVisual mSectorStartVisual;

  /**
   * Arguments are matched by position and must follow the cast order in the subclass's super call.
   * Swapping two views of the same type would still compile but would bind the wrong view.
   */
  protected WidgetTravelDetailSectorStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier additionalVerticalBarrier, ImageView sectorDateIcon,
      TextView sectorDateText, Guideline sectorGuidelineEnd, Guideline sectorGuidelineTimeline,
      ImageView sectorNoCheckedBagsIcon, TextView sectorNoCheckedBagsLabel,
      ImageView sectorReturningFromDifferentPlaceIcon,
      TextView sectorReturningFromDifferentPlaceLabel,
      SectorAlternativesCarouselView sectorSelectDepartureTimeCarousel,
      ImageView sectorSelectDepartureTimeIcon, TextView sectorSelectDepartureTimeLabel,
      Space sectorStartSpaceBelowWarning, DottedLineView sectorTimelineBottom,
      DottedLineView sectorTimelineTop, Barrier sectorWarningsBottomBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectorDateText = sectorDateText;
    this.sectorNoCheckedBagsIcon = sectorNoCheckedBagsIcon;
    this.sectorNoCheckedBagsLabel = sectorNoCheckedBagsLabel;
    this.sectorReturningFromDifferentPlaceIcon = sectorReturningFromDifferentPlaceIcon;
    this.sectorReturningFromDifferentPlaceLabel = sectorReturningFromDifferentPlaceLabel;
    this.sectorSelectDepartureTimeCarousel = sectorSelectDepartureTimeCarousel;
    this.sectorSelectDepartureTimeIcon = sectorSelectDepartureTimeIcon;
    this.sectorSelectDepartureTimeLabel = sectorSelectDepartureTimeLabel;
    this.sectorStartSpaceBelowWarning = sectorStartSpaceBelowWarning;
    this.sectorTimelineTop = sectorTimelineTop;
  }
  public abstract void setSectorStartVisual(@Nullable SectorStartDetailVisual sectorStartVisual);
  @Nullable
  public SectorStartDetailVisual getSectorStartVisual() {
      // Returns the stored visual, which is null until setSectorStartVisual has run.
      return mSectorStartVisual;
  }
  @NonNull
  public static WidgetTravelDetailSectorStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent for callers that have no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WidgetTravelDetailSectorStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here selects the concrete binding that inflateInternal builds.
    return ViewDataBinding.<WidgetTravelDetailSectorStartBinding>inflateInternal(inflater, R.layout.widget_travel_detail_sector_start, root, attachToRoot, component);
  }
}
