/*
 * Binds the travel-results header layout without any variables. The constructor looks up thirteen
 * views and hands twelve of them to the base class, and the binding methods only manage the dirty
 * flag. executeBindings clears the flag and touches no view, so a rebind changes nothing on
 * screen.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.skypicker.main.R;

public class LayoutTravelResultsHeaderBindingImpl
  extends LayoutTravelResultsHeaderBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  /**
   * Every view except the root is found by id and placed in slots 1 to 12. Slot 0 is the root
   * ConstraintLayout, which gives the 13 slots below.
   */
  static
  {
    sViewsWithIds.put(R.id.horizontal_scroll_view, 1);
    sViewsWithIds.put(R.id.cities, 2);
    sViewsWithIds.put(R.id.cabin_class, 3);
    sViewsWithIds.put(R.id.passengers_icon, 4);
    sViewsWithIds.put(R.id.passengers_count, 5);
    sViewsWithIds.put(R.id.bags_icon, 6);
    sViewsWithIds.put(R.id.bags_count, 7);
    sViewsWithIds.put(R.id.dates, 8);
    sViewsWithIds.put(R.id.view, 9);
    sViewsWithIds.put(R.id.barrier, 10);
    sViewsWithIds.put(R.id.price_alert, 11);
    sViewsWithIds.put(R.id.modify_journey, 12);
  }

  /**
   * Takes an array of roots. The first is passed to the base class as the binding root, and
   * setRootTag tags every root in the array.
   */
  public LayoutTravelResultsHeaderBindingImpl(DataBindingComponent component, View[] roots)
  {
    this(component, roots, mapBindings(component, roots, 13, sIncludes, sViewsWithIds));
  }

  private LayoutTravelResultsHeaderBindingImpl(DataBindingComponent component, View[] roots, Object[] bindings)
  {
    super(component, roots[0], 0, (TextView)bindings[7], (TextView)bindings[6], (Barrier)bindings[10], (TextView)bindings[3], (LinearLayout)bindings[2], (LinearLayout)bindings[8], (HorizontalScrollView)bindings[1], (OrbitButton)bindings[12], (TextView)bindings[5], (TextView)bindings[4], (OrbitButton)bindings[11], (View)bindings[9]);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0 is the only flag this binding uses. It stays set until the next executeBindings, so
      // hasPendingBindings reports true until then.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Returns true for every id without storing the value, so any variable a caller sets is
    // reported as accepted.
    return true;
  }
}
