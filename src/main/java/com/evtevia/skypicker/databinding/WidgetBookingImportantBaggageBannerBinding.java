/*
 * Declares the base binding for the important-baggage banner. It holds the bindable view model,
 * the more-info button, and the labels, availability texts and dividers for the cabin bag, checked
 * bag and personal item sections.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.importantbaggageinfo.ImportantBaggageBannerViewModel;

public abstract class WidgetBookingImportantBaggageBannerBinding extends ViewDataBinding {
    /**
     * Cabin bag section: availability text, divider and label; the checked bag section has no
     * divider.
     */
    @NonNull
    public final android.widget.TextView cabinBagAvailabilityText;
    @NonNull
    public final android.view.View cabinBagDivider;
    @NonNull
    public final android.widget.TextView cabinBagLabel;
    @NonNull
    public final android.widget.TextView checkedBagAvailabilityText;
    @NonNull
    public final android.widget.TextView checkedBagLabel;
    /**
     * moreInfoButton is typed as a plain View, so any view type can fill it, and only View-level
     * methods are available without a cast.
     */
    @NonNull
    public final android.view.View moreInfoButton;
    @NonNull
    public final android.widget.TextView personalItemAvailabilityText;
    @NonNull
    public final android.view.View personalItemDivider;
    @NonNull
    public final android.widget.TextView personalItemLabel;
    @Bindable
    protected ImportantBaggageBannerViewModel mViewModel;

    protected WidgetBookingImportantBaggageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cabinBagAvailabilityText
        , android.widget.LinearLayout cabinBagContainer
        , android.view.View cabinBagDivider
        , android.widget.TextView cabinBagLabel
        , android.widget.TextView checkedBagAvailabilityText
        , android.widget.LinearLayout checkedBagContainer
        , android.widget.TextView checkedBagLabel
        , android.widget.TextView headerText
        , android.view.View moreInfoButton
        , android.widget.TextView personalItemAvailabilityText
        , android.widget.LinearLayout personalItemContainer
        , android.view.View personalItemDivider
        , android.widget.TextView personalItemLabel
        , android.widget.TextView footerText
    ) {
        // Keeps nine of the fourteen views as fields; the three containers, headerText and
        // footerText are accepted but not stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.cabinBagAvailabilityText = cabinBagAvailabilityText;
        this.cabinBagDivider = cabinBagDivider;
        this.cabinBagLabel = cabinBagLabel;
        this.checkedBagAvailabilityText = checkedBagAvailabilityText;
        this.checkedBagLabel = checkedBagLabel;
        this.moreInfoButton = moreInfoButton;
        this.personalItemAvailabilityText = personalItemAvailabilityText;
        this.personalItemDivider = personalItemDivider;
        this.personalItemLabel = personalItemLabel;
    }
}
