/*
 * Base binding for the service choice skeleton layout: it holds the container layout and the
 * shimmer frame. The subclass passes both views to the constructor, and the constructor stores
 * them after the base class has set up the root.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.widget.shimmer.ShimmerFrameLayout;

public abstract class WidgetServiceChoiceSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  protected WidgetServiceChoiceSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.shimmerContainer = shimmerContainer;
  }
}
