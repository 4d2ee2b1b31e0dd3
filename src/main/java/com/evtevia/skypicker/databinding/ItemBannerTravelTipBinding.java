/*
 * Declares the view handles and the bindable TravelTipBannerVisual for a travel-tip banner layout,
 * plus static inflate helpers that build the binding from R.layout.item_banner_travel_tip.
 * setVisual is abstract, so writing the visual into the views is left to a subclass.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.travelresults.banner.viewmodel.TravelTipBannerVisual;
import com.skypicker.main.R;

public abstract class ItemBannerTravelTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeTravelTipButton;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView pictureImageView;

  @NonNull
  public final OrbitButton saveResourceButton;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected TravelTipBannerVisual mVisual;

  /**
   * The subclass passes the views it found while scanning the layout; each handle is final and
   * non-null, so it stays fixed for the binding's life.
   */
  protected ItemBannerTravelTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView closeTravelTipButton, TextView contentTextView,
      ImageView pictureImageView, OrbitButton saveResourceButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTravelTipButton = closeTravelTipButton;
    this.contentTextView = contentTextView;
    this.pictureImageView = pictureImageView;
    this.saveResourceButton = saveResourceButton;
    this.titleTextView = titleTextView;
  }

  public abstract void setVisual(@Nullable TravelTipBannerVisual visual);

  @NonNull
  public static ItemBannerTravelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerTravelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false the
    // parent only supplies layout parameters.
    return ViewDataBinding.<ItemBannerTravelTipBinding>inflateInternal(inflater, R.layout.item_banner_travel_tip, root, attachToRoot, component);
  }
}
