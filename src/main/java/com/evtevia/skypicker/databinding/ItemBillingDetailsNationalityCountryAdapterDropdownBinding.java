/*
 * Declares the binding for a country dropdown row: a LinearLayout container with a flag image and
 * a country name text view, plus two bindable strings, the country code and the country name. Both
 * setters are abstract, so a subclass decides how the strings reach the views. The inflate helpers
 * take no parent, so the row view is always created unattached.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class ItemBillingDetailsNationalityCountryAdapterDropdownBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView countryFlagImageView;

  @NonNull
  public final TextView countryNameTextView;

  /**
   * Bindable fields are protected so a subclass's binding pass can read them when writing the
   * views.
   */
  @Bindable
  protected String mCountryCode;

  @Bindable
  protected String mCountryName;

  protected ItemBillingDetailsNationalityCountryAdapterDropdownBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout container, ImageView countryFlagImageView,
      TextView countryNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countryFlagImageView = countryFlagImageView;
    this.countryNameTextView = countryNameTextView;
  }

  public abstract void setCountryCode(@Nullable String countryCode);

  public abstract void setCountryName(@Nullable String countryName);

  @NonNull
  public static ItemBillingDetailsNationalityCountryAdapterDropdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component, which can be null when none is registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillingDetailsNationalityCountryAdapterDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root gets no layout parameters
    // from a parent until it is added to one.
    return ViewDataBinding.<ItemBillingDetailsNationalityCountryAdapterDropdownBinding>inflateInternal(inflater, R.layout.item_billing_details_nationality_country_adapter_dropdown, null, false, component);
  }
}
