/*
 * Holds typed references to the views of one hotel list entry and the HotelVisual displayed in it.
 * Callers inflate it through the static inflate methods, which load
 * R.layout.item_hotels_list_adapter via ViewDataBinding.inflateInternal. They then pass a model to
 * setHotel, which a subclass implements to write the views.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.hotels.ui.list.model.HotelVisual;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.RoundRectCornerImageView;

public abstract class ItemHotelsListAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView score;

  @NonNull
  public final RatingBar stars;

  @NonNull
  public final RoundRectCornerImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * The model shown in the card. Null is allowed and, when bindings run, leaves the texts null and
   * the numeric values at 0.
   */
  @Bindable
  protected HotelVisual mHotel;

  /**
   * Views arrive in the same order the subclass casts them from its bindings array, so the two
   * argument lists must change together.
   */
  protected ItemHotelsListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView location, TextView price, TextView score, RatingBar stars,
      RoundRectCornerImageView thumbnail, Guideline thumbnailGuideline, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.location = location;
    this.price = price;
    this.score = score;
    this.stars = stars;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  /**
   * Binding happens later on a rebind pass, so the views do not reflect the new model until that
   * pass runs.
   */
  public abstract void setHotel(@Nullable HotelVisual hotel);

  @NonNull
  public static ItemHotelsListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotelsListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this class, so it is valid only for the layout named here.
    return ViewDataBinding.<ItemHotelsListAdapterBinding>inflateInternal(inflater, R.layout.item_hotels_list_adapter, root, attachToRoot, component);
  }
}
