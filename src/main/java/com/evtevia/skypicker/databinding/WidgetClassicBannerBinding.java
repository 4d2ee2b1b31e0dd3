/*
 * Holds direct references to the views of the widget_classic_banner layout: a ConstraintLayout
 * container plus cloud, switcher, pager and people image views. It creates instances by inflating
 * that layout. Both inflate overloads end in ViewDataBinding.inflateInternal, which builds the
 * binding for the given layout id. Callers then read the public final view fields, which the
 * constructor sets once and which are never reassigned.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.widget.HackySensorViewPager;
import com.evtevia.skypicker.widget.SensorImageSwitcher;
import com.evtevia.skypicker.widget.SensorImageView;

public abstract class WidgetClassicBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final SensorImageView searchImageClouds;

  @NonNull
  public final HackySensorViewPager searchImagePager;

  @NonNull
  public final ImageView searchImagePeople;

  @NonNull
  public final SensorImageSwitcher searchImageSwitcher;

  protected WidgetClassicBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerContainer, SensorImageView searchImageClouds,
      HackySensorViewPager searchImagePager, ImageView searchImagePeople,
      SensorImageSwitcher searchImageSwitcher) {
    // The base class receives the binding component, root view and number of observed local fields
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.searchImageClouds = searchImageClouds;
    this.searchImagePager = searchImagePager;
    this.searchImagePeople = searchImagePeople;
    this.searchImageSwitcher = searchImageSwitcher;
  }

  @NonNull
  public static WidgetClassicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent held by DataBindingUtil, so callers that pass no
    // component get the one registered there, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static WidgetClassicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root has no parent and
    // the caller must add it to a view hierarchy itself.
    return ViewDataBinding.<WidgetClassicBannerBinding>inflateInternal(inflater, R.layout.widget_classic_banner, null, false, component);
  }
}
