/*
 * Abstract binding for the hidden-segment layout, which wraps the full segment layout as an
 * included binding and holds the same segment model. Callers inflate it through the static inflate
 * methods and pass the model with setSegmentDetailVisual, whose body is left to a subclass.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.traveldetail.viewmodel.SegmentDetailVisual;
import com.skypicker.main.R;

public abstract class WidgetTravelDetailSegmentHiddenBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and declared non-null; the hidden layout's segment views are
   * reached through this included binding.
   */
  @NonNull
  public final WidgetTravelDetailSegmentBinding travelDetailSegment;

  /**
   * Returned by getSegmentDetailVisual; only subclasses write it, through setSegmentDetailVisual.
   */
  protected SegmentDetailVisual mSegmentDetailVisual;

  protected WidgetTravelDetailSegmentHiddenBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, WidgetTravelDetailSegmentBinding travelDetailSegment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.travelDetailSegment = travelDetailSegment;
  }

  public abstract void setSegmentDetailVisual(@Nullable SegmentDetailVisual segmentDetailVisual);
  @Nullable
  public SegmentDetailVisual getSegmentDetailVisual() {
      return mSegmentDetailVisual;
  }

  @NonNull
  public static WidgetTravelDetailSegmentHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTravelDetailSegmentHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the hidden-segment layout and returns its binding; the cast holds
    // only while that layout's binding class is this type.
    return (WidgetTravelDetailSegmentHiddenBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.widget_travel_detail_segment_hidden, root, attachToRoot, component);
  }
}
