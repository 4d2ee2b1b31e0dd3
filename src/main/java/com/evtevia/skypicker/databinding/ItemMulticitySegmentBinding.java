/*
 * Exposes the included content binding of a multicity segment row and three bindable values: the
 * segment visual, the travel listener and the view holder. The setters are abstract, so each
 * subclass decides how to pass the values on. The getters return the last value stored, or null
 * before any setter runs. The inflate pair loads the item layout with the default component or a
 * given one.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.travelform.adapter.TravelAdapter;
import com.draviria.android.search.travelform.viewmodel.MulticitySegmentVisual;
import com.skypicker.main.R;

public abstract class ItemMulticitySegmentBinding extends ViewDataBinding {
  /**
   * Nested binding for the included segment content. The subclasses forward all three values to it
   * during their binding pass.
   */
  public final ContentMulticitySegmentBinding content;

  protected MulticitySegmentVisual mMulticitySegmentVisual;

  protected TravelAdapter.MulticityTravelListener mMulticityTravelListener;

  /**
   * Null until setViewHolder is called, which the Nullable getter reflects.
   */
  protected TravelAdapter.MulticitySegmentViewHolder mViewHolder;

  protected ItemMulticitySegmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentMulticitySegmentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public abstract void setMulticitySegmentVisual(MulticitySegmentVisual multicitySegmentVisual);
  @Nullable
  public MulticitySegmentVisual getMulticitySegmentVisual() {
      return mMulticitySegmentVisual;
  }

  public abstract void setMulticityTravelListener(TravelAdapter.MulticityTravelListener multicityTravelListener);
  @Nullable
  public TravelAdapter.MulticityTravelListener getMulticityTravelListener() {
      return mMulticityTravelListener;
  }

  public abstract void setViewHolder(TravelAdapter.MulticitySegmentViewHolder viewHolder);
  @Nullable
  public TravelAdapter.MulticitySegmentViewHolder getViewHolder() {
      return mViewHolder;
  }

  /**
   * Inflates R.layout.item_multicity_segment. attachToRoot decides whether the new view is added
   * to root, as with LayoutInflater.
   */
  public static ItemMulticitySegmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMulticitySegmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemMulticitySegmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_multicity_segment, root, attachToRoot, component);
  }
}
