/*
 * Exposes the sector header layout's root frame and its text view as typed fields and holds the
 * StringValue title bound into the text. The inflate methods create the binding for
 * R.layout.widget_travel_detail_sector_header; WidgetTravelDetailSectorHeaderBindingImpl
 * implements setSectorTitle and applies the title on its rebind pass.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.R;
import com.draviria.android.shared.utils.StringValue;

public abstract class WidgetTravelDetailSectorHeaderBinding extends ViewDataBinding {
  /**
   * Root of the inflated layout; the subclass takes it from slot 0 and the text view from slot 1.
   */
  @NonNull
  public final FrameLayout resultDetailSectorHeaderLayout;

  @NonNull
  public final TextView resultDetailSectorHeaderText;

  /**
   * Title for the header text; null is allowed and is handed to the text adapter as null on
   * rebind.
   */
  @Bindable
  protected StringValue mSectorTitle;

  protected WidgetTravelDetailSectorHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout resultDetailSectorHeaderLayout,
      TextView resultDetailSectorHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultDetailSectorHeaderLayout = resultDetailSectorHeaderLayout;
    this.resultDetailSectorHeaderText = resultDetailSectorHeaderText;
  }

  public abstract void setSectorTitle(@Nullable StringValue sectorTitle);

  @NonNull
  public static WidgetTravelDetailSectorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTravelDetailSectorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout and returns its binding; with attachToRoot true the view is added
    // to root.
    return ViewDataBinding.<WidgetTravelDetailSectorHeaderBinding>inflateInternal(inflater, R.layout.widget_travel_detail_sector_header, root, attachToRoot, component);
  }
}
