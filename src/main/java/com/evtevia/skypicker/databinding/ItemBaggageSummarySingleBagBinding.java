/*
 * Declares the four text views and the bindable visual for one single-bag row, and inflates that
 * row layout. Callers inflate it, pass a SingleBagItemVisual to setVisual, and can read it back
 * through getVisual.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual;
import com.skypicker.main.R;

public abstract class ItemBaggageSummarySingleBagBinding extends ViewDataBinding {
    @NonNull
    public final TextView baggageCountTextView;
    @NonNull
    public final TextView baggageIconTextView;
    @NonNull
    public final TextView baggageSizeTextView;
    @NonNull
    public final TextView baggageTitleTextView;
    @Bindable
    protected BaggageSummaryWidgetVisual.SingleBagItemVisual mVisual;

    /**
     * Arguments arrive in field order, not layout order; the subclass maps the array slots onto
     * them.
     */
    protected ItemBaggageSummarySingleBagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView baggageCountTextView, TextView baggageIconTextView, TextView baggageSizeTextView, TextView baggageTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baggageCountTextView = baggageCountTextView;
        this.baggageIconTextView = baggageIconTextView;
        this.baggageSizeTextView = baggageSizeTextView;
        this.baggageTitleTextView = baggageTitleTextView;
    }

    public abstract void setVisual(@Nullable BaggageSummaryWidgetVisual.SingleBagItemVisual visual);


    @Nullable

    public BaggageSummaryWidgetVisual.SingleBagItemVisual getVisual() {

        // Returns the last value handed to setVisual, or null before any call.
        return mVisual;

    }

    @NonNull
    public static ItemBaggageSummarySingleBagBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBaggageSummarySingleBagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The row is inflated with no parent and attachToRoot false, so the caller must add the
        // root view to a container itself, and its layout params are not resolved against a parent
        // during inflation.
        return ViewDataBinding.<ItemBaggageSummarySingleBagBinding>inflateInternal(
                inflater, R.layout.item_baggage_summary_single_bag, null, false, component);
    }
}
