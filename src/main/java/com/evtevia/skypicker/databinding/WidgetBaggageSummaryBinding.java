/*
 * Holds the view references and the one bindable visual model for the baggage summary widget, plus
 * an abstract setter that a concrete subclass implements to store the model and schedule a rebind.
 * The constructor passes the binding component, root and observable-field count to the
 * ViewDataBinding base. It keeps each child view and each included-layout binding in a final
 * field, so these references are fixed for the life of the binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual;

@SuppressWarnings("unchecked")
public abstract class WidgetBaggageSummaryBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a plain view, so its inner views are reached
   * through this object; the subclass sets its visibility and price text.
   */
  @NonNull
  public final ItemBaggageSummaryEmptyBinding addHandBaggage;

  @NonNull
  public final ItemBaggageSummaryEmptyBinding addHoldBaggage;

  @NonNull
  public final LinearLayout baggageListLayout;

  @NonNull
  public final View baggageSeparator;

  /**
   * Both item bindings are shown or hidden as a whole through their root views, driven by the
   * model's hand and hold visibility flags.
   */
  @NonNull
  public final ItemBaggageSummaryBinding handBaggage;

  @NonNull
  public final ItemBaggageSummaryBinding holdBaggage;

  @NonNull
  public final TextView noBaggagePlaceholder;

  @NonNull
  public final TextView noCabinBaggagePlaceholder;

  @NonNull
  public final TextView noHoldBaggagePlaceholder;

  @NonNull
  public final TextView tooltipTextView;

  /**
   * Only the subclass setter writes this field, and the getter returns it unchanged; it is null
   * until a model is set.
   */
  @Bindable
  protected BaggageSummaryWidgetVisual mBaggageSummaryVisual;

  protected WidgetBaggageSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBaggageSummaryEmptyBinding addHandBaggage, ItemBaggageSummaryEmptyBinding addHoldBaggage,
      LinearLayout baggageListLayout, View baggageSeparator,
      ItemBaggageSummaryBinding handBaggage, ItemBaggageSummaryBinding holdBaggage,
      TextView noBaggagePlaceholder, TextView noCabinBaggagePlaceholder,
      TextView noHoldBaggagePlaceholder, TextView tooltipTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addHandBaggage = addHandBaggage;
    this.addHoldBaggage = addHoldBaggage;
    this.baggageListLayout = baggageListLayout;
    this.baggageSeparator = baggageSeparator;
    this.handBaggage = handBaggage;
    this.holdBaggage = holdBaggage;
    this.noBaggagePlaceholder = noBaggagePlaceholder;
    this.noCabinBaggagePlaceholder = noCabinBaggagePlaceholder;
    this.noHoldBaggagePlaceholder = noHoldBaggagePlaceholder;
    this.tooltipTextView = tooltipTextView;
  }

  /**
   * Implementations must store the model and mark it dirty so the next binding pass reads it; null
   * is accepted.
   */
  public abstract void setBaggageSummaryVisual(@Nullable BaggageSummaryWidgetVisual baggageSummaryVisual);

  @Nullable
  public BaggageSummaryWidgetVisual getBaggageSummaryVisual() {
      return mBaggageSummaryVisual;
  }
}
