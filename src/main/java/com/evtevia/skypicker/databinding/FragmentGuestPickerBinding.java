/*
 * Declares the typed view fields and the bindable view model for a guest picker layout: a recycler
 * view for children's ages, plus close and save buttons. A subclass passes in the views taken from
 * its mapped bindings array. The constructor hands the root and the observed-field count to the
 * base class, then stores the views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.GuestPickerViewModel;

public abstract class FragmentGuestPickerBinding extends ViewDataBinding {

  @Bindable protected GuestPickerViewModel mViewModel;

  @NonNull public final RecyclerView childrenAgeRecyclerView;

  @NonNull public final OrbitButton closeButton;

  @NonNull public final OrbitButton saveButton;

  protected FragmentGuestPickerBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView childrenAgeRecyclerView,
      @NonNull OrbitButton closeButton, @NonNull OrbitButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childrenAgeRecyclerView = childrenAgeRecyclerView;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
  }
}
