/*
 * Concrete binding for the card menu picker. The constructor takes the buttons from the mapped
 * views, clears their binding tags and wires each click to the view model present at click time.
 * Setting a view model marks the binding dirty and requests a rebind. executeBindings then clears
 * the flag and applies the make-default button's visibility.
 */
package com.draviria.android.feature.savedcards.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import com.draviria.android.feature.savedcards.ui.viewmodel.picker.CardMenuPickerViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

/**
 * Buttons 1-3 (make default, delete, cancel) call the view model's click handlers; a click with no
 * view model does nothing. Make default shows while the view model says it is visible.
 */
public class FragmentOverlayCardMenuPickerBindingImpl extends FragmentOverlayCardMenuPickerBinding {
  /**
   * Starts true so the first executeBindings runs; every read and write holds this binding's lock.
   */
  private boolean mDirty = true;

  public FragmentOverlayCardMenuPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps four views from the root; the private constructor takes indexes 1 to 3 as make default,
    // delete and cancel, and index 0 is not used as a button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private FragmentOverlayCardMenuPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (OrbitButton) bindings[3], (OrbitButton) bindings[2], (OrbitButton) bindings[1]);
    this.cancelButton.setTag(null);
    this.deleteButton.setTag(null);
    this.makeDefaultButton.setTag(null);
    root.setTag(null);
    setRootTag(root);
    // mViewModel is read at click time, so a view model set later is used without registering the
    // listeners again.
    this.makeDefaultButton.setOnClickListener(view -> {
      CardMenuPickerViewModel viewModel = mViewModel;
      if (viewModel != null) viewModel.onMakeDefaultClick();
    });
    this.deleteButton.setOnClickListener(view -> {
      CardMenuPickerViewModel viewModel = mViewModel;
      if (viewModel != null) viewModel.onDeleteClick();
    });
    this.cancelButton.setOnClickListener(view -> {
      CardMenuPickerViewModel viewModel = mViewModel;
      if (viewModel != null) viewModel.onCloseClick();
    });
  }

  @Override
  public void invalidateAll() {
    synchronized (this) { mDirty = true; }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) { return mDirty; }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel variable is accepted; any other id returns false, telling the caller it
    // was not set.
    if (BR.viewModel == variableId) {
      setViewModel((CardMenuPickerViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable CardMenuPickerViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) { mDirty = true; }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so state changes inside the view model never rebind on their own: a new
    // visibility shows only after setViewModel or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) { mDirty = false; }
    CardMenuPickerViewModel viewModel = mViewModel;
    // With a null view model the button keeps whatever visibility it had.
    if (viewModel != null) {
      this.makeDefaultButton.setVisibility(viewModel.isMakeDefaultButtonVisible() ? View.VISIBLE : View.GONE);
    }
  }
}
