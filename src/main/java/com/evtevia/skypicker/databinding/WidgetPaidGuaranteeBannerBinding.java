/*
 * Declares the three view handles of the paid-guarantee banner layout. It also provides static
 * inflate helpers that build the layout from R.layout.widget_paid_guarantee_banner through
 * ViewDataBinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class WidgetPaidGuaranteeBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views the subclass located, received in the order description, icon, title.
   */
  protected WidgetPaidGuaranteeBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  /**
   * Delegates to the overload below with the default binding component from DataBindingUtil.
   */
  @NonNull
  public static WidgetPaidGuaranteeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for the inflated banner, attached to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static WidgetPaidGuaranteeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetPaidGuaranteeBannerBinding>inflateInternal(inflater, R.layout.widget_paid_guarantee_banner, root, attachToRoot, component);
  }
}
