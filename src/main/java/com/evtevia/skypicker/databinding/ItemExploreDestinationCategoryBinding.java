/*
 * Holds final references to the category item's container, icon text view and name text view, and
 * declares the one bindable value that feeds them. A caller gets an instance from inflate, which
 * passes the item_explore_destination_category layout to ViewDataBinding.inflateInternal. A
 * concrete subclass implements setCategory and pushes the category into these views. The view
 * fields are set once in the constructor and never reassigned, so they point at the same views for
 * the life of the binding.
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

import com.draviria.android.exploredestination.ui.list.model.ExploreDestinationFilterCategory;
import com.skypicker.main.R;

public abstract class ItemExploreDestinationCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout categoryContainer;

  @NonNull
  public final TextView iconTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Last category given to setCategory, which may be null; the subclass reads it when pending
   * bindings run, not when it is set.
   */
  @Bindable
  protected ExploreDestinationFilterCategory mCategory;

  protected ItemExploreDestinationCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout categoryContainer, TextView iconTextView,
      TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryContainer = categoryContainer;
    this.iconTextView = iconTextView;
    this.nameTextView = nameTextView;
  }

  public abstract void setCategory(@Nullable ExploreDestinationFilterCategory category);

  @NonNull
  public static ItemExploreDestinationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on whatever DataBindingUtil currently holds as the default component, which may be
    // null when none has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemExploreDestinationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExploreDestinationCategoryBinding>inflateInternal(inflater, R.layout.item_explore_destination_category, root, attachToRoot, component);
  }
}
