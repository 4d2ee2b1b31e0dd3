/*
 * Binds a cars form layout in which the included content_cars_form sits inside a FrameLayout at
 * slot 1 under the root NestedScrollView. setViewModel sets bit 0x2 and invalidateAll sets 0x4;
 * either bit makes executeBindings hand the CarsFormViewModel to the content binding and then run
 * the child's bindings. A change reported by the content child sets 0x1, which only reruns the
 * child's bindings.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.skypicker.main.R;

public class FragmentCarsFormBindingSw540dpImpl extends FragmentCarsFormBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root at 0, the FrameLayout hosting the include at 1, and the content
    // binding at 2, which is the slot cast in the constructor.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(
        1, new String[]{"content_cars_form"}, new int[]{2}, new int[]{R.layout.content_cars_form});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView1;

  public FragmentCarsFormBindingSw540dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentCarsFormBindingSw540dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.evtevia.skypicker.databinding.ContentCarsFormBinding) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        );
    setContainedBinding(this.content);
    // Kept in a private field because the superclass has no field for this FrameLayout; its tag is
    // cleared like the scroll view's.
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.nestedScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone passes the 0x6 test in executeBindings, so the first pass hands over the view
      // model, null if none has been set.
      mDirtyFlags = 0x4L;
    }
    content.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (content.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 97 is handled; any other id returns false.
    if (97 == variableId) {
      setViewModel((com.draviria.android.search.cars.viewmodel.CarsFormViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.draviria.android.search.cars.viewmodel.CarsFormViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    content.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContent((com.evtevia.skypicker.databinding.ContentCarsFormBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContent(com.evtevia.skypicker.databinding.ContentCarsFormBinding Content, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes that arrive during binding schedule another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.draviria.android.search.cars.viewmodel.CarsFormViewModel viewModel = mViewModel;
        // 0x6 combines viewModel (0x2) and invalidateAll (0x4); a content-only change (0x1) skips
        // the handoff.
        if ((dirtyFlags & 0x6L) != 0) {

      this.content.setViewModel(viewModel);
    }
    executeBindingsOn(content);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidateAll
  flag mapping end*/
}
