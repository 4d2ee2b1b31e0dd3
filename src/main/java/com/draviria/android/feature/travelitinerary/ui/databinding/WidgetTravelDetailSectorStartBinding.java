/*
 * Exposes the fifteen views of the sector-start row as typed fields and holds the
 * SectorStartVisual that drives them. The inflate methods create the binding for
 * R.layout.widget_travel_detail_sector_start. WidgetTravelDetailSectorStartBindingImpl implements
 * setVisual and on each rebind sets the departure date text, the top timeline's visibility, and
 * the no-checked-bags and different-place rows, each made of an icon container plus a label.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.draviria.android.feature.travelitinerary.ui.R;
import com.draviria.android.feature.travelitinerary.ui.view.DottedLineView;
import com.draviria.android.feature.travelitinerary.ui.visual.SectorStartVisual;

public abstract class WidgetTravelDetailSectorStartBinding extends ViewDataBinding {
  /**
   * The spaces, guidelines, barrier, date icon, bottom timeline and both inner icons come from
   * id-only slots and receive no values from the visual.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView sectorDateIcon;

  /**
   * Text is set from the visual's departure date on each rebind.
   */
  @NonNull
  public final TextView sectorDateText;

  @NonNull
  public final Guideline sectorGuidelineEnd;

  @NonNull
  public final Guideline sectorGuidelineTimeline;

  @NonNull
  public final ImageView sectorNoCheckedBagsIcon;

  /**
   * This container and the label below both take their visibility from the same
   * isWithoutCheckedBaggage() value.
   */
  @NonNull
  public final FrameLayout sectorNoCheckedBagsIconContainer;

  @NonNull
  public final TextView sectorNoCheckedBagsLabel;

  @NonNull
  public final Barrier sectorReturningFromDifferentPlaceBarrier;

  @NonNull
  public final ImageView sectorReturningFromDifferentPlaceIcon;

  /**
   * This container and the label below take their visibility from whether
   * getDifferentPlaceWarning() is non-null; the label's text is that warning.
   */
  @NonNull
  public final FrameLayout sectorReturningFromDifferentPlaceIconContainer;

  @NonNull
  public final TextView sectorReturningFromDifferentPlaceLabel;

  @NonNull
  public final DottedLineView sectorTimelineBottom;

  /**
   * The only timeline whose visibility is bound, from isTripInfoVisible().
   */
  @NonNull
  public final DottedLineView sectorTimelineTop;

  @NonNull
  public final Space topSpace;

  /**
   * May be null; the subclass then binds false or null into every bound view.
   */
  @Bindable
  protected SectorStartVisual mVisual;

  /**
   * Parameters are in field order; the subclass fills them from array slots that do not follow
   * that order.
   */
  protected WidgetTravelDetailSectorStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space bottomSpace, ImageView sectorDateIcon, TextView sectorDateText,
      Guideline sectorGuidelineEnd, Guideline sectorGuidelineTimeline,
      ImageView sectorNoCheckedBagsIcon, FrameLayout sectorNoCheckedBagsIconContainer,
      TextView sectorNoCheckedBagsLabel, Barrier sectorReturningFromDifferentPlaceBarrier,
      ImageView sectorReturningFromDifferentPlaceIcon,
      FrameLayout sectorReturningFromDifferentPlaceIconContainer,
      TextView sectorReturningFromDifferentPlaceLabel, DottedLineView sectorTimelineBottom,
      DottedLineView sectorTimelineTop, Space topSpace) {
    // 0 is passed by the subclass as _localFieldCount, so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.sectorDateIcon = sectorDateIcon;
    this.sectorDateText = sectorDateText;
    this.sectorGuidelineEnd = sectorGuidelineEnd;
    this.sectorGuidelineTimeline = sectorGuidelineTimeline;
    this.sectorNoCheckedBagsIcon = sectorNoCheckedBagsIcon;
    this.sectorNoCheckedBagsIconContainer = sectorNoCheckedBagsIconContainer;
    this.sectorNoCheckedBagsLabel = sectorNoCheckedBagsLabel;
    this.sectorReturningFromDifferentPlaceBarrier = sectorReturningFromDifferentPlaceBarrier;
    this.sectorReturningFromDifferentPlaceIcon = sectorReturningFromDifferentPlaceIcon;
    this.sectorReturningFromDifferentPlaceIconContainer = sectorReturningFromDifferentPlaceIconContainer;
    this.sectorReturningFromDifferentPlaceLabel = sectorReturningFromDifferentPlaceLabel;
    this.sectorTimelineBottom = sectorTimelineBottom;
    this.sectorTimelineTop = sectorTimelineTop;
    this.topSpace = topSpace;
  }

  public abstract void setVisual(@Nullable SectorStartVisual visual);

  @NonNull
  public static WidgetTravelDetailSectorStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTravelDetailSectorStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the sector-start layout and returns its binding; attachToRoot follows
    // LayoutInflater rules.
    return ViewDataBinding.<WidgetTravelDetailSectorStartBinding>inflateInternal(inflater, R.layout.widget_travel_detail_sector_start, root, attachToRoot, component);
  }
}
