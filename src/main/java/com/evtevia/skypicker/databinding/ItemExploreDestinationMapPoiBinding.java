/*
 * Holds final references to a map place card: the card itself, a rounded image view and the
 * country and name text views. It declares one bindable ExploreDestinationMapPlace. inflate passes
 * the item_explore_destination_map_poi layout to ViewDataBinding.inflateInternal, and a concrete
 * subclass implements setPlace to copy the place into the views. The constructor assigns each view
 * reference once.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.exploredestination.ui.map.model.ExploreDestinationMapPlace;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.RoundRectCornerImageView;

public abstract class ItemExploreDestinationMapPoiBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final CardView placeCard;

  @NonNull
  public final RoundRectCornerImageView placeImageView;

  /**
   * Place last given to setPlace, possibly null; it is used only when the subclass runs its
   * bindings.
   */
  @Bindable
  protected ExploreDestinationMapPlace mPlace;

  protected ItemExploreDestinationMapPoiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countryTextView, TextView nameTextView, CardView placeCard,
      RoundRectCornerImageView placeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryTextView = countryTextView;
    this.nameTextView = nameTextView;
    this.placeCard = placeCard;
    this.placeImageView = placeImageView;
  }

  public abstract void setPlace(@Nullable ExploreDestinationMapPlace place);

  @NonNull
  public static ItemExploreDestinationMapPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which is null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemExploreDestinationMapPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExploreDestinationMapPoiBinding>inflateInternal(inflater, R.layout.item_explore_destination_map_poi, root, attachToRoot, component);
  }
}
