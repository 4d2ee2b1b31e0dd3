/*
 * Binds an IPaymentMethodVisual to a card with a title, a subtitle, an info text, an "applied"
 * text with a check icon and an apply switch. executeBindings unwraps the nested
 * PaymentMethodVisual and derives every view state from its applied, applicable and visible flags.
 * A missing visual or payment method is treated as all false and null. Toggling the switch goes
 * through _internalCallbackOnCheckedChanged to the payment method's onApply, using whichever
 * visual is current at that moment. The switch listener is attached only on a full pass, after the
 * checked state has been set.
 */
package com.evtevia.skypicker.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.skypicker.main.R;
import com.draviria.android.orbit.widget.OrbitSwitch;
import com.draviria.android.payment.model.view.IPaymentMethodVisual;
import com.draviria.android.payment.model.view.PaymentMethodVisual;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.generated.callback.OnCheckedChangeListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LayoutPaymentMethodBindingImpl
  extends LayoutPaymentMethodBinding
  implements OnCheckedChangeListener.Listener
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // bit 0: visual changed, bit 1: full rebind requested, bits 2/3: applied branch taken
  private long mDirtyFlags = -1L;
  private final CardView mboundView0;
  private final TextView mboundView2;
  private final TextView mboundView3;
  private final CompoundButton.OnCheckedChangeListener mCallback1;
  
  static
  {
    // The info FrameLayout has an id but no binding, so it is found by id and placed in slot 6.
    sViewsWithIds.put(com.skypicker.main.R.id.info, 6);
  }
  
  public LayoutPaymentMethodBindingImpl(DataBindingComponent component, View root)
  {
    // The array has seven slots: 0 is the card root, 1 the title, 2 the info text, 3 the applied
    // text, 4 the apply switch, 5 the subtitle and 6 the info frame.
    this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
  }
  
  private LayoutPaymentMethodBindingImpl(DataBindingComponent component, View root, Object[] bindings)
  {
    super(component, root, 0, (OrbitSwitch)bindings[4], (FrameLayout)bindings[6], (TextView)bindings[5], (TextView)bindings[1]);
    this.applySwitch.setTag(null);
    this.mboundView0 = ((CardView)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView2 = ((TextView)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((TextView)bindings[3]);
    this.mboundView3.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Source id 1 is passed back to the callback, but the callback does not use it.
    this.mCallback1 = new OnCheckedChangeListener(this, 1);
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
      setVisual((IPaymentMethodVisual)variable);
      handled = true;
    }
    else
    {
      handled = false;
    }
    return handled;
  }
  
  @Override
  public void setVisual(IPaymentMethodVisual visual)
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
    IPaymentMethodVisual visual = this.mVisual;
    boolean applied = false;
    long visualDirty = dirtyFlags & 3L;
    String subtitleText;
    Spannable appliedText;
    Spannable infoText;
    boolean visible;
    String titleText;
    boolean applicable;
    boolean notApplied;
    Drawable appliedDrawable;
    // A missing visual and a visual whose payment method is null both fall through to the same
    // defaults below.
    if (visualDirty != 0L)
    {
      PaymentMethodVisual paymentMethod;
      if (visual != null) {
        paymentMethod = visual.getPaymentMethod();
      } else {
        paymentMethod = null;
      }
      if (paymentMethod != null)
      {
        visible = paymentMethod.isVisible();
        subtitleText = paymentMethod.getSubtitle();
        appliedText = paymentMethod.getAppliedText();
        applicable = paymentMethod.isApplicable();
        titleText = paymentMethod.getTitle();
        // applied is assigned only here, so it keeps its initial false when the payment method is
        // null.
        applied = paymentMethod.isApplied();
        infoText = paymentMethod.getInfo();
      }
      else
      {
        infoText = null;
        subtitleText = null;
        appliedText = null;
        visible = false;
        applicable = false;
        titleText = null;
      }
      if (visualDirty != 0L)
      {
        if (applied) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
      // Example: applied true gives notApplied false, so the info text is hidden and the applied
      // text is shown with the check drawable. Applied false shows the info text, hides the
      // applied text and clears its start drawable.
      notApplied = !applied;
      if (applied) {
        // The drawable is loaded from the applied text view's context on every pass where applied
        // is true; it is not cached.
        appliedDrawable = AppCompatResources.getDrawable(this.mboundView3.getContext(), com.skypicker.main.R.drawable.orbit_icon_check_small_primary);
      } else {
        appliedDrawable = null;
      }
    }
    else
    {
      // Reached only when neither bit 0 nor bit 1 is set. These values satisfy Java's
      // definite-assignment rule and are never applied, because the next check fails too.
      infoText = null;
      appliedDrawable = null;
      subtitleText = null;
      appliedText = null;
      notApplied = false;
      visible = false;
      applicable = false;
      titleText = null;
    }
    // With no payment method, the switch is unchecked and hidden and the card is hidden. The info
    // text is shown through soft visibility but is empty, the applied text is hidden, and the
    // title and subtitle are cleared.
    if ((dirtyFlags & 3L) != 0L)
    {
      CompoundButtonBindingAdapter.setChecked(this.applySwitch, applied);
      ViewExtensionsKt.setVisibility(this.applySwitch, applicable);
      ViewExtensionsKt.setVisibility(this.mboundView0, visible);
      TextViewBindingAdapter.setText(this.mboundView2, infoText);
      ViewExtensionsKt.setSoftVisibility(this.mboundView2, notApplied);
      TextViewBindingAdapter.setDrawableStart(this.mboundView3, appliedDrawable);
      TextViewBindingAdapter.setText(this.mboundView3, appliedText);
      ViewExtensionsKt.setSoftVisibility(this.mboundView3, applied);
      TextViewBindingAdapter.setText(this.subtitle, subtitleText);
      TextViewBindingAdapter.setText(this.title, titleText);
    }
    // Runs after the setChecked call above, so on the first pass the initial checked state is set
    // before the listener exists.
    if ((dirtyFlags & 2L) != 0L) {
      CompoundButtonBindingAdapter.setListeners(this.applySwitch, this.mCallback1, null);
    }
  }
  
  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean checked)
  {
    // The checked argument is not read, so onApply runs on both on and off toggles. Nothing
    // happens if the visual, its payment method or onApply is null.
    IPaymentMethodVisual visual = this.mVisual;
    if (visual != null)
    {
      PaymentMethodVisual paymentMethod = visual.getPaymentMethod();
      if (paymentMethod != null)
      {
        Function0<Unit> onApply = paymentMethod.getOnApply();
        if (onApply != null) {
          onApply.invoke();
        }
      }
    }
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
