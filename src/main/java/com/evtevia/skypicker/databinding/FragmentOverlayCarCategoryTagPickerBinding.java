/*
 * Declares the car category tag picker overlay's views, a category list plus close and save
 * buttons, as public final fields filled by the constructor. It also holds the
 * CategoryTagPickerViewModel that subclasses bind, and passes the local field count straight to
 * ViewDataBinding before storing any view.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel;

public abstract class FragmentOverlayCarCategoryTagPickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final OrbitButton saveButton;

  @Bindable
  protected CategoryTagPickerViewModel mViewModel;

  protected FragmentOverlayCarCategoryTagPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoriesRecyclerView, OrbitButton closeButton,
      OrbitButton saveButton, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
  }
}
