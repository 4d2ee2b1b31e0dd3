/*
 * Holds final references to a place list row: country and name text views, a first-item divider,
 * the container and a rounded image view. It declares three bindable inputs: the place and two
 * Boolean position flags. inflate passes the item_explore_destination_list_poi layout to
 * ViewDataBinding.inflateInternal. A subclass implements the three setters, so a caller can mark a
 * row as first or last separately from setting its place.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.RoundRectCornerImageView;

public abstract class ItemExploreDestinationListPoiBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final View firstItemDivider;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ConstraintLayout placeContainer;

  @NonNull
  public final RoundRectCornerImageView placeImageView;

  /**
   * Boxed, so it can be null; the subclass unboxes null as false when binding.
   */
  @Bindable
  protected Boolean mIsFirst;

  /**
   * Boxed and nullable; at binding time it is negated to decide whether the row shows its
   * separator view.
   */
  @Bindable
  protected Boolean mIsLast;

  /**
   * Place whose category name and name fill the two text views during binding.
   */
  @Bindable
  protected ExploreDestinationListPlace mPlace;

  protected ItemExploreDestinationListPoiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countryTextView, View firstItemDivider, TextView nameTextView,
      ConstraintLayout placeContainer, RoundRectCornerImageView placeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryTextView = countryTextView;
    this.firstItemDivider = firstItemDivider;
    this.nameTextView = nameTextView;
    this.placeContainer = placeContainer;
    this.placeImageView = placeImageView;
  }

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  public abstract void setIsLast(@Nullable Boolean isLast);

  public abstract void setPlace(@Nullable ExploreDestinationListPlace place);

  @NonNull
  public static ItemExploreDestinationListPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemExploreDestinationListPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExploreDestinationListPoiBinding>inflateInternal(inflater, R.layout.item_explore_destination_list_poi, root, attachToRoot, component);
  }
}
