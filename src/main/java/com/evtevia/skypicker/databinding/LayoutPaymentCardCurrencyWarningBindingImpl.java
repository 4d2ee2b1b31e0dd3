/*
 * Binds a card-currency warning visual to a layout made of a LinearLayout root and two text views.
 * The root's visibility and the first text follow the visual, and taps on the second text view go
 * to the visual's settings callback. setVisual stores the visual, sets dirty bit 0 and asks for a
 * rebind. executeBindings later reads and clears the bits under the instance lock and pushes the
 * values to the views. The click listener is attached only on a pass where bit 1 is set, which
 * invalidateAll sets, so it is installed on the first pass after construction.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.payment.model.view.CardCurrencyWarningVisual;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LayoutPaymentCardCurrencyWarningBindingImpl
  extends LayoutPaymentCardCurrencyWarningBinding
  implements OnClickListener.Listener
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // bit 0: visual changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  private final TextView mboundView1;
  private final TextView mboundView2;
  private final View.OnClickListener mCallback1;
  
  public LayoutPaymentCardCurrencyWarningBindingImpl(DataBindingComponent component, View root)
  {
    // mapBindings fills a three-slot array with the layout's bound views: slot 0 holds the root
    // LinearLayout, and slots 1 and 2 hold the two TextViews.
    this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }
  
  private LayoutPaymentCardCurrencyWarningBindingImpl(DataBindingComponent component, View root, Object[] bindings)
  {
    super(component, root, 0);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((TextView)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((TextView)bindings[2]);
    this.mboundView2.setTag(null);
    setRootTag(root);
    // This single listener has source id 1 and routes clicks back to _internalCallbackOnClick. It
    // is created once and reused across rebinds.
    this.mCallback1 = new OnClickListener(this, 1);
    // Replaces the initial -1 with bit 1 alone, so the first executeBindings both fills the views
    // and attaches the click listener.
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
      setVisual((CardCurrencyWarningVisual)variable);
      handled = true;
    }
    else
    {
      handled = false;
    }
    return handled;
  }
  
  @Override
  public void setVisual(CardCurrencyWarningVisual visual)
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
      // The flags are read and reset together under the lock. A setVisual that arrives after this
      // point sets bit 0 again and schedules another pass, so the change is not lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CardCurrencyWarningVisual visual = this.mVisual;
    String warningText = null;
    long visualDirty = dirtyFlags & 3L;
    boolean visible = false;
    // With a null visual the defaults stay: the root is hidden and the text is cleared. Example:
    // setVisual(null) after the first bind gives flags 1 and visualDirty 1, so the layout is
    // hidden.
    if ((visualDirty != 0L) && (visual != null))
    {
      visible = visual.isVisible();
      warningText = visual.getWarningText();
    }
    if (visualDirty != 0L)
    {
      ViewExtensionsKt.setVisibility(this.mboundView0, visible);
      TextViewBindingAdapter.setText(this.mboundView1, warningText);
    }
    if ((dirtyFlags & 2L) != 0L) {
      this.mboundView2.setOnClickListener(this.mCallback1);
    }
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    // The visual is read at tap time, so the latest one set is used even if its bindings are still
    // pending. If the visual or its callback is null, the tap does nothing.
    CardCurrencyWarningVisual visual = this.mVisual;
    if (visual != null)
    {
      Function0<Unit> onOpenSettingsClick = visual.getOnOpenSettingsClick();
      if (onOpenSettingsClick != null) {
        onOpenSettingsClick.invoke();
      }
    }
  }
  
  /**
   * No observable fields are tracked, because zero local fields are passed to the super
   * constructor, so a field change never leads to a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
