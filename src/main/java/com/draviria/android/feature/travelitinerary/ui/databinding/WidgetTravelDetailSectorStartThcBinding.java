/*
 * Holds typed references to five views of the sector_start_thc layout, two Spaces, a Guideline and
 * two TextViews, and inflates that layout through the data binding library.
 * WidgetTravelDetailSectorStartThcBindingImpl extends it and supplies the views.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.R;

public abstract class WidgetTravelDetailSectorStartThcBinding extends ViewDataBinding {
  @NonNull
  public final Space sectorDateSpace;

  @NonNull
  public final Guideline sectorGuidelineCenter;

  @NonNull
  public final TextView thcNoneBaggageBadgeIconTitle;

  @NonNull
  public final Space thcTopSpace;

  @NonNull
  public final TextView thcTravelHackBadgeTitle;

  /**
   * Each view argument is stored as given in a final field. The superclass keeps the component,
   * the root and the count of observed fields.
   */
  protected WidgetTravelDetailSectorStartThcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space sectorDateSpace, Guideline sectorGuidelineCenter,
      TextView thcNoneBaggageBadgeIconTitle, Space thcTopSpace, TextView thcTravelHackBadgeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectorDateSpace = sectorDateSpace;
    this.sectorGuidelineCenter = sectorGuidelineCenter;
    this.thcNoneBaggageBadgeIconTitle = thcNoneBaggageBadgeIconTitle;
    this.thcTopSpace = thcTopSpace;
    this.thcTravelHackBadgeTitle = thcTravelHackBadgeTitle;
  }

  /**
   * Takes the default binding component from DataBindingUtil, then defers to the four-argument
   * overload.
   */
  @NonNull
  public static WidgetTravelDetailSectorStartThcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTravelDetailSectorStartThcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the thc layout against parent and returns the binding cast to this
    // type. The root is added to parent only when attachToParent is true.
    return ViewDataBinding.<WidgetTravelDetailSectorStartThcBinding>inflateInternal(inflater, R.layout.widget_travel_detail_sector_start_thc, parent, attachToParent, component);
  }
}
