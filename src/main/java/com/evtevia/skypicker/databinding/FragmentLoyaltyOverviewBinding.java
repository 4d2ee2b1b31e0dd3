/*
 * Base binding for the loyalty overview layout. It exposes the active tier block as a nested
 * binding, the points and discount texts, the progress widget and illustration, dividers, the
 * transactions list and the validity text, and holds the LoyaltyOverviewViewModel that concrete
 * bindings set. Subclasses pass in their views from the layout.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoyaltyOverviewBinding extends ViewDataBinding {

    /**
     * A nested binding for an included layout, not a plain view, so its own views are reached
     * through it.
     */
    @NonNull
    public final com.evtevia.skypicker.databinding.ContentActiveTierDescriptionBinding activeTier;
    @NonNull
    public final android.widget.TextView discount;
    @NonNull
    public final android.view.View listBottomDivider;
    @NonNull
    public final android.widget.TextView pointsSum;
    @NonNull
    public final android.view.View progressDividerBottom;
    @NonNull
    public final android.view.View progressDividerTop;
    @NonNull
    public final android.widget.ImageView progressIllustration;
    @NonNull
    public final com.draviria.android.loyalty.LoyaltyProgressWidget progressWidget;
    @NonNull
    public final android.view.View tierDivider;
    /**
     * RecyclerView for the transactions; no adapter is set in this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView transactionsList;
    @NonNull
    public final android.widget.TextView validTill;
    /**
     * Set through the subclasses' setViewModel; the base class only stores it.
     */
    protected com.draviria.android.loyalty.viewmodel.overview.LoyaltyOverviewViewModel mViewModel;

    /**
     * Each argument is stored in the field of the same name. The guidelines, title, toolbar and
     * card view are accepted here but not kept as fields.
     */
    protected FragmentLoyaltyOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evtevia.skypicker.databinding.ContentActiveTierDescriptionBinding activeTier
            , android.widget.TextView discount
            , androidx.constraintlayout.widget.Guideline endGuideline
            , androidx.constraintlayout.widget.Guideline guideline
            , android.view.View listBottomDivider
            , android.widget.TextView pointsSum
            , android.view.View progressDividerBottom
            , android.view.View progressDividerTop
            , android.widget.ImageView progressIllustration
            , android.widget.TextView title
            , com.draviria.android.loyalty.LoyaltyProgressWidget progressWidget
            , android.view.View tierDivider
            , androidx.appcompat.widget.Toolbar toolbar
            , androidx.cardview.widget.CardView cardView
            , androidx.recyclerview.widget.RecyclerView transactionsList
            , android.widget.TextView validTill
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observer slots from it
        // before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.activeTier = activeTier;
        this.discount = discount;
        this.listBottomDivider = listBottomDivider;
        this.pointsSum = pointsSum;
        this.progressDividerBottom = progressDividerBottom;
        this.progressDividerTop = progressDividerTop;
        this.progressIllustration = progressIllustration;
        this.progressWidget = progressWidget;
        this.tierDivider = tierDivider;
        this.transactionsList = transactionsList;
        this.validTill = validTill;
    }
}
