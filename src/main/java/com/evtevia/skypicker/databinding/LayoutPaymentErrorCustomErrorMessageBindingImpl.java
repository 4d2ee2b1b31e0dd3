/*
 * Binds one PaymentErrorVisual.Error to a ConstraintLayout that shows an error message and a
 * recommendation message. setVisual stores the error, marks bit 0 and requests a rebind.
 * executeBindings copies both texts to the views on that pass, or on a full pass triggered by
 * invalidateAll. The recommendation is a SpannableStringBuilder, so any styling it carries reaches
 * the TextView.
 */
package com.evtevia.skypicker.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.payment.model.view.PaymentErrorVisual;
import com.skypicker.main.R;

public class LayoutPaymentErrorCustomErrorMessageBindingImpl
  extends LayoutPaymentErrorCustomErrorMessageBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // bit 0: visual changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  /**
   * The alert icon has an id but no binding expression, so it is found by id and placed in slot 3
   * of the bindings array.
   */
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alert_icon, 3);
  }

  public LayoutPaymentErrorCustomErrorMessageBindingImpl(DataBindingComponent component, View root)
  {
    // The array has four slots: 0 is the root, 1 the error message, 2 the recommendation message
    // and 3 the alert icon.
    this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutPaymentErrorCustomErrorMessageBindingImpl(DataBindingComponent component, View root, Object[] bindings)
  {
    super(component, root, 0, (ImageView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
    // The tags are cleared after lookup, so the views no longer carry the markers that mapBindings
    // used to find them.
    this.errorMessage.setTag(null);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.recommendationMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, Object variable)
  {
    boolean handled;
    // Only id 99 is handled. A value for id 99 that is not a PaymentErrorVisual.Error makes the
    // cast throw ClassCastException.
    if (99 == variableId)
    {
      setVisual((PaymentErrorVisual.Error)variable);
      handled = true;
    }
    else
    {
      handled = false;
    }
    return handled;
  }

  public void setVisual(PaymentErrorVisual.Error visual)
  {
    this.mVisual = visual;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    PaymentErrorVisual.Error visual = this.mVisual;
    long visualDirty = dirtyFlags & 3L;
    String errorText = null;
    SpannableStringBuilder recommendationText = null;
    // A null error leaves both texts null, so a full pass or setVisual(null) clears both messages
    // instead of keeping the old text.
    if ((visualDirty != 0L) && (visual != null))
    {
      errorText = visual.getErrorMessage();
      recommendationText = visual.getRecommendationMessage();
    }
    if (visualDirty != 0L)
    {
      TextViewBindingAdapter.setText(this.errorMessage, errorText);
      TextViewBindingAdapter.setText(this.recommendationMessage, recommendationText);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
