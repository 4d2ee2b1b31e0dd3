/*
 * Builds the splash binding from an inflated root. mapBindings fills nine slots from the view
 * tree, and slots 6 to 8 become the logo, onboarding and fragment-container fields. The layout
 * binds no variables, so invalidateAll only sets a dirty bit and requests a rebind, and
 * executeBindings just clears that bit.
 */
package com.draviria.android.feature.splash.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.splash.impl.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The layout also holds the old splash's tagged views (binding_1..binding_5), so the views
    // read by id take the slots after them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.brand_logo, 6);
    sViewsWithIds.put(R.id.onboarding, 7);
    sViewsWithIds.put(R.id.tutorial_fragment_container, 8);
  }

  /**
   * Starts at -1 (all bits set), so the binding counts as pending. The constructor's invalidateAll
   * then narrows it to 1, and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;
  public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, so the indices up to 8 that the constructor reads fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because the layout observes nothing.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.compose.ui.platform.ComposeView) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value means that neither the initial -1 nor an invalidateAll has been cleared
      // yet by executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id without storing anything, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields, so no change ever triggers a rebind.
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
