/*
 * Binds the co-traveller activity's layout. That layout has no views with ids and no variables, so
 * every binding step does nothing and only the root is tagged.
 */
package com.draviria.android.feature.savedtravelers.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityCotravelerBindingImpl extends ActivityCotravelerBinding {

  public ActivityCotravelerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps one slot, the root, with no included layouts and no id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ActivityCotravelerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The root's layout tag is cleared before setRootTag registers this binding on the root.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
