/*
 * Binds a cars form layout whose root NestedScrollView includes content_cars_form, kept as a child
 * binding. setViewModel sets bit 0x2 and requests a rebind. executeBindings clears the mask, hands
 * the view model to the content binding when it changed or everything was invalidated, and then
 * runs the child's bindings. A change reported by the child only marks this binding dirty, and the
 * next pass runs the child's bindings without updating any view here.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.skypicker.main.R;

public class FragmentCarsFormBindingImpl extends FragmentCarsFormBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Two slots: the root at 0 and the included content binding at 1; there are no id-only views,
    // so sViewsWithIds is null.
    sIncludes = new IncludedLayouts(2);
    sIncludes.setIncludes(
        0, new String[]{"content_cars_form"}, new int[]{1}, new int[]{R.layout.content_cars_form});
    sViewsWithIds = null;
  }

  public FragmentCarsFormBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentCarsFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the content child binding with local id 0.
    super(bindingComponent, root, 1
        , (com.evtevia.skypicker.databinding.ContentCarsFormBinding) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        );
    setContainedBinding(this.content);
    this.nestedScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone passes the 0x6 test in executeBindings, so the first pass hands over the view
      // model, which is null if none has been set yet.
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
    // Only variable id 97 is handled; any other id returns false and changes nothing.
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
    // Only fieldId 0 sets bit 0x1; other field ids return false.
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
    // Snapshot and clear under the lock, so bits set while binding is in progress are kept for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.draviria.android.search.cars.viewmodel.CarsFormViewModel viewModel = mViewModel;
        // 0x6 combines viewModel (0x2) and invalidateAll (0x4); for example, a child change alone
        // leaves 0x1, and 0x1 & 0x6 = 0, so only executeBindingsOn runs.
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
