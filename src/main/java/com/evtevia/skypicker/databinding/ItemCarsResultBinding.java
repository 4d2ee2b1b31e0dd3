/*
 * Declares the view references and the CarVisual variable for the car search result card layout,
 * and inflates that layout. Subclasses implement setCarVisual to store the visual and schedule a
 * rebind. Both inflate overloads end in inflateInternal with R.layout.item_cars_result, the
 * three-argument form passing the default binding component.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.cars.viewmodel.CarVisual;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.RoundRectCornerImageView;

/**
 * Holds final references to the views whose content the car visual drives; the constructor stores
 * eleven of the views it receives.
 */
public abstract class ItemCarsResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView bigBaggageText;

  @NonNull
  public final RoundRectCornerImageView carImage;

  @NonNull
  public final TextView carTitle;

  @NonNull
  public final LinearLayout categoriesContainer;

  @NonNull
  public final View categoriesGradientEnd;

  @NonNull
  public final View categoriesGradientStart;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView seatsText;

  @NonNull
  public final TextView smallBaggageText;

  @NonNull
  public final TextView transmissionText;

  /**
   * Current car visual; written by the subclass setter and read back by getCarVisual and during
   * binding.
   */
  protected CarVisual mCarVisual;

  protected ItemCarsResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baggageIcon, LinearLayout bigBaggageContainer, TextView bigBaggageIcon,
      TextView bigBaggageText, Guideline carGuidelineLeft, RoundRectCornerImageView carImage,
      TextView carTitle, LinearLayout categoriesContainer, View categoriesGradientEnd,
      View categoriesGradientStart, HorizontalScrollView categoriesScrollView,
      ImageView dottedDivider, TextView price, TextView rating, LinearLayout seatsContainer,
      TextView seatsIcon, TextView seatsText, TextView similarText, LinearLayout smallBaggageContainer,
      TextView smallBaggageText, LinearLayout transmissionContainer, TextView transmissionIcon,
      TextView transmissionText) {
    // The local field count goes to ViewDataBinding; the subclass passes 0, so no observable
    // fields are tracked here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigBaggageText = bigBaggageText;
    this.carImage = carImage;
    this.carTitle = carTitle;
    this.categoriesContainer = categoriesContainer;
    this.categoriesGradientEnd = categoriesGradientEnd;
    this.categoriesGradientStart = categoriesGradientStart;
    this.price = price;
    this.rating = rating;
    this.seatsText = seatsText;
    this.smallBaggageText = smallBaggageText;
    this.transmissionText = transmissionText;
  }

  /**
   * Implementations store the visual and schedule a rebind; null is accepted.
   */
  public abstract void setCarVisual(@Nullable CarVisual carVisual);
  @Nullable
  public CarVisual getCarVisual() {
      return mCarVisual;
  }

  @NonNull
  public static ItemCarsResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarsResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the car result layout and casts the resulting binding to this type.
    return (ItemCarsResultBinding)ViewDataBinding.<ItemCarsResultBinding>inflateInternal(
        inflater, R.layout.item_cars_result, root, attachToRoot, component);
  }
}
