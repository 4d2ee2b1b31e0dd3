/*
 * Declares the binding for one country row in the stopover search list. It exposes six views of
 * the item_stopover_countries_search_result_adapter_country layout and holds a bindable
 * CountryItemVisual. The static inflate methods hand inflation to ViewDataBinding, which returns
 * the concrete subclass. That subclass fills these fields through the protected constructor and
 * implements setVisual.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.picker.viewmodel.CountryItemVisual;
import com.skypicker.main.R;

public abstract class ItemStopoverCountriesSearchResultAdapterCountryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout countryContainer;

  @NonNull
  public final ImageView countryFlagImageView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView itemLabelTextView;

  @NonNull
  public final AppCompatCheckBox itemSelectedCheckBox;

  @NonNull
  public final TextView itemSublabel1TextView;

  @Bindable
  protected CountryItemVisual mVisual;

  /**
   * Receives views the subclass has already located and only stores them, so each argument must be
   * the view for its slot or later bindings write to the wrong widget.
   */
  protected ItemStopoverCountriesSearchResultAdapterCountryBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RelativeLayout countryContainer, ImageView countryFlagImageView,
      FrameLayout itemAddRemoveIconContainer, View itemDivider, TextView itemLabelTextView,
      AppCompatCheckBox itemSelectedCheckBox, TextView itemSublabel1TextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryContainer = countryContainer;
    this.countryFlagImageView = countryFlagImageView;
    this.itemDivider = itemDivider;
    this.itemLabelTextView = itemLabelTextView;
    this.itemSelectedCheckBox = itemSelectedCheckBox;
    this.itemSublabel1TextView = itemSublabel1TextView;
  }

  /**
   * Implementations store the visual and schedule a rebind; null is accepted.
   */
  public abstract void setVisual(@Nullable CountryItemVisual visual);

  @NonNull
  public static ItemStopoverCountriesSearchResultAdapterCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is set app-wide through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopoverCountriesSearchResultAdapterCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; root may be null, in which case
    // only the binding and its view tree are returned.
    return ViewDataBinding.<ItemStopoverCountriesSearchResultAdapterCountryBinding>inflateInternal(inflater, R.layout.item_stopover_countries_search_result_adapter_country, root, attachToRoot, component);
  }
}
