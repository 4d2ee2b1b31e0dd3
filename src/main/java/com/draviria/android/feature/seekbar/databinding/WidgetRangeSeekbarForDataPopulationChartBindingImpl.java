/*
 * Binds the range seekbar layout, whose single mapped view is an IntRangeSeekBarNormal. The
 * constructor maps that one view, clears its tag and calls invalidateAll to schedule a first pass.
 * executeBindings then applies the FULL scale marker type. The layout has no variables or observed
 * fields, so only invalidateAll can set the dirty bit again after a pass clears it.
 */
package com.draviria.android.feature.seekbar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.seekbar.widget.IntRangeSeekBarNormal;
import com.draviria.android.feature.seekbar.widget.IntRangeSeekBarNormalKt;
import com.draviria.android.feature.seekbar.widget.RangeSeekBarExponential;

public class WidgetRangeSeekbarForDataPopulationChartBindingImpl extends WidgetRangeSeekbarForDataPopulationChartBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final IntRangeSeekBarNormal seekBar;

  /**
   * Starts with every bit set, so the binding already counts as pending before the constructor's
   * invalidateAll narrows it to bit 0x1.
   */
  private long mDirtyFlags = -1L;
  public WidgetRangeSeekbarForDataPopulationChartBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private WidgetRangeSeekbarForDataPopulationChartBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.seekBar = (IntRangeSeekBarNormal) bindings[0];
    this.seekBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    // Reports every variable id as accepted even though nothing is stored, so setVariable on this
    // binding never returns false.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Runs only on the first pass or after invalidateAll, because 0x1 is the only dirty bit
        // this binding ever sets.
        IntRangeSeekBarNormalKt.bindIntRangeSeekBarNormalScale(this.seekBar, RangeSeekBarExponential.ScaleMarkerType.FULL);
    }
  }
}
