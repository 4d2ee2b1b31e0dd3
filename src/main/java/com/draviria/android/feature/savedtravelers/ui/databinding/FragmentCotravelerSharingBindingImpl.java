/*
 * Binds the co-traveller sharing fragment's layout. It finds the Compose view and the child
 * fragment container by id and hands them to the abstract binding's fields. No variables or
 * observed fields exist, so rebinding does nothing.
 */
package com.draviria.android.feature.savedtravelers.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.draviria.android.feature.savedtravelers.ui.R;

public class FragmentCotravelerSharingBindingImpl extends FragmentCotravelerSharingBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 and 2 given here must match the indices read in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.compose_view, 1);
    sViewsWithIds.put(R.id.fragment_container, 2);
  }

  public FragmentCotravelerSharingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots cover indices 0 to 2, and the ids above take 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentCotravelerSharingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts expect the views with those ids to be a ComposeView and a FragmentContainerView,
    // and any other type throws ClassCastException.
    super(bindingComponent, root, 0, (ComposeView) bindings[1], (FragmentContainerView) bindings[2]);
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
