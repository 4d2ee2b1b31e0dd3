/*
 * Declares the binding for a car category label: one TextView reference and a String category
 * name. Subclasses implement setCategoryName; the static inflate methods load
 * R.layout.item_cars_result_category, with the three-argument form passing the default binding
 * component.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class ItemCarsResultCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView rating;

  /**
   * Category name last passed to setCategoryName; may be null.
   */
  protected String mCategoryName;

  protected ItemCarsResultCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rating = rating;
  }

  /**
   * Implementations store the name and schedule a rebind.
   */
  public abstract void setCategoryName(@Nullable String categoryName);
  @Nullable
  public String getCategoryName() {
      return mCategoryName;
  }

  @NonNull
  public static ItemCarsResultCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarsResultCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the category layout through inflateInternal and casts the binding to this type.
    return (ItemCarsResultCategoryBinding)ViewDataBinding.<ItemCarsResultCategoryBinding>inflateInternal(
        inflater, R.layout.item_cars_result_category, root, attachToRoot, component);
  }
}
