/*
 * Declares the view field and the bindable variables for an empty baggage summary slot: a tappable
 * layout that links a combination category to the summary visual's click handler, plus icon, text
 * and price strings. The subclass implements each setter and decides which views each variable
 * rewrites.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.baggage.model.logic.BaggageBundle;
import com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual;

public abstract class ItemBaggageSummaryEmptyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addBaggageLayout;
    /**
     * These protected fields hold the last value passed to the matching setter, and the subclass
     * reads them on each binding pass.
     */
    @Bindable
    protected BaggageBundle.CombinationCategory mCategory;
    @Bindable
    protected BaggageSummaryWidgetVisual mBaggageSummaryVisual;
    @Bindable
    protected String mPriceText;
    @Bindable
    protected String mBaggageIcon;
    @Bindable
    protected String mBaggageText;

    protected ItemBaggageSummaryEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addBaggageLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBaggageLayout = addBaggageLayout;
    }

    public abstract void setCategory(@Nullable BaggageBundle.CombinationCategory category);

    public abstract void setBaggageSummaryVisual(@Nullable BaggageSummaryWidgetVisual baggageSummaryVisual);

    public abstract void setPriceText(@Nullable String priceText);

    public abstract void setBaggageIcon(@Nullable String baggageIcon);

    public abstract void setBaggageText(@Nullable String baggageText);
}
