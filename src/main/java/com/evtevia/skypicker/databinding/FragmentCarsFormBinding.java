/*
 * Base type for the cars form layout binding. It exposes the included content binding and the
 * NestedScrollView as final fields, set once in the constructor, and a bindable CarsFormViewModel
 * that subclasses store and pass on.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.cars.viewmodel.CarsFormViewModel;

public abstract class FragmentCarsFormBinding extends ViewDataBinding {
  @NonNull
  public final ContentCarsFormBinding content;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @Bindable
  protected CarsFormViewModel mViewModel;

  protected FragmentCarsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentCarsFormBinding content, NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.nestedScrollView = nestedScrollView;
  }
}
