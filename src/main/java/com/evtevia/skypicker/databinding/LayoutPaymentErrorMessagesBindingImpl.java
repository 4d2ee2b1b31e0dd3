/*
 * Binds a PaymentErrorVisual to a single LinearLayout by passing its error list to an extension,
 * along with the layout and the custom-error-message layout resource. setVisual and invalidateAll
 * set dirty bits and request a rebind. executeBindings clears the bits under the lock and makes
 * that call whenever bit 0 or bit 1 was set. The named layout is the one bound by the custom error
 * message binding, whose variable 99 takes a PaymentErrorVisual.Error.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.insurance.extension.LinearLayoutExtensionKt;
import com.draviria.android.payment.model.view.PaymentErrorVisual;
import com.skypicker.main.R;

import java.util.List;

public class LayoutPaymentErrorMessagesBindingImpl
  extends LayoutPaymentErrorMessagesBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // bit 0: visual changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  
  public LayoutPaymentErrorMessagesBindingImpl(DataBindingComponent component, View root)
  {
    // Only slot 0, the root LinearLayout, is bound; no views are looked up by id.
    this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
  }
  
  private LayoutPaymentErrorMessagesBindingImpl(DataBindingComponent component, View root, Object[] bindings)
  {
    super(component, root, 0);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 1, so the first pass makes the extension call even before any visual is set; in
    // that case the list passed is null.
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
    if (99 == variableId)
    {
      // For id 99, a value of the wrong type throws ClassCastException from the cast. Any other id
      // returns false and leaves the visual unchanged.
      setVisual((PaymentErrorVisual)variable);
      handled = true;
    }
    else
    {
      handled = false;
    }
    return handled;
  }
  
  @Override
  public void setVisual(PaymentErrorVisual visual)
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
    PaymentErrorVisual visual = this.mVisual;
    long visualDirty = dirtyFlags & 3L;
    List errors = null;
    if ((visualDirty != 0L) && (visual != null)) {
      errors = visual.getErrorsList();
    }
    // The extension is called on every pass that has bit 0 or bit 1 set, even when the same list
    // arrives twice in a row. It receives null when the visual is null.
    if (visualDirty != 0L) {
      LinearLayoutExtensionKt.addChildren(this.mboundView0, errors, R.layout.layout_payment_error_custom_error_message, null);
    }
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
