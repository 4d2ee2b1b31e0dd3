/*
 * Builds the gallery image binding by mapping the layout's views into slots and passing them to
 * the base class. With no variables or observed fields, the dirty flags only track whether the
 * first bind has run.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentExploreGalleryImageBindingImpl extends FragmentExploreGalleryImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0, the root ObservableFrameLayout, is not listed; slots 1 to 7 are found by id.
    sViewsWithIds.put(R.id.background_image, 1);
    sViewsWithIds.put(R.id.information_container_background, 2);
    sViewsWithIds.put(R.id.information_container, 3);
    sViewsWithIds.put(R.id.text_view_name, 4);
    sViewsWithIds.put(R.id.author_container, 5);
    sViewsWithIds.put(R.id.text_view_author, 6);
    sViewsWithIds.put(R.id.text_view_licence, 7);
  }

  public FragmentExploreGalleryImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentExploreGalleryImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots, since no LiveData or observable field is registered.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (com.evtevia.skypicker.widget.ObservableFrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    this.contentContainer.setTag(null);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only clears the flags; after it hasPendingBindings stays false
      // until invalidateAll sets 0x1 again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
