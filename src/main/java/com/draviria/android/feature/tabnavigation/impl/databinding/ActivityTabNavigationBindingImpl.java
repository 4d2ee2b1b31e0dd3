/*
 * Builds the tab host binding. mapBindings collects three slots from the root, and the constructor
 * casts slot 0 to the root LinearLayout and slots 1 and 2 to the container and the navigation bar.
 * The layout has no variables or observed fields, so binding only moves a dirty flag from pending
 * to clear.
 */
package com.draviria.android.feature.tabnavigation.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.tabnavigation.impl.R;

public class ActivityTabNavigationBindingImpl extends ActivityTabNavigationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views found only by id: fragment container 1, navigation bar 2. Slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 1);
    sViewsWithIds.put(R.id.navigation_bar, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 marks everything dirty until the constructor's invalidateAll sets 1 and executeBindings
   * sets 0. hasPendingBindings is true for any nonzero value.
   */
  private long mDirtyFlags = -1L;

  public ActivityTabNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count must exceed the highest index in sViewsWithIds, which is 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityTabNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the layout-name tag from the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The rebind request later reaches executeBindings, which resets the flag to 0.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables: every variableId is reported as accepted.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields, so every change is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
