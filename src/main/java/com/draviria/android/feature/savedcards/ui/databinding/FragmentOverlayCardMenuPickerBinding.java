/*
 * Declares the card menu picker's binding. It exposes the three buttons, fixed at construction,
 * and holds the bindable view model that the Impl subclass stores, rebinds on and calls from click
 * listeners.
 */
package com.draviria.android.feature.savedcards.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.savedcards.ui.viewmodel.picker.CardMenuPickerViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

/**
 * The card menu picker's layout: make default (shown while the card can become the default),
 * delete and cancel answer the view model.
 */
public abstract class FragmentOverlayCardMenuPickerBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton cancelButton;

  @NonNull
  public final OrbitButton deleteButton;

  @NonNull
  public final OrbitButton makeDefaultButton;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns null until one has been
   * set.
   */
  @Bindable
  protected CardMenuPickerViewModel mViewModel;

  protected FragmentOverlayCardMenuPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton cancelButton, OrbitButton deleteButton, OrbitButton makeDefaultButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.makeDefaultButton = makeDefaultButton;
  }

  public abstract void setViewModel(@Nullable CardMenuPickerViewModel viewModel);

  @Nullable
  public CardMenuPickerViewModel getViewModel() {
    return mViewModel;
  }
}
