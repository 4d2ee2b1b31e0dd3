/*
 * Pushes a baggage summary visual model into the widget's views. Setting the model marks a dirty
 * bit and requests a rebind; executeBindings later reads every visibility flag, price text and
 * tooltip style from the model and its nested bundle and tooltip objects in one pass. The four
 * included layouts are owned as child bindings, so invalidation, pending-binding checks, the
 * lifecycle owner and execution are each forwarded to them in turn. A single long of dirty bits,
 * guarded by synchronizing on this, is the state shared between setters, child-change callbacks
 * and the binding pass. Setters only set bits, and executeBindings takes and clears them together.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetBaggageSummaryBindingImpl extends WidgetBaggageSummaryBinding  {

    /**
     * Describes which slots of the 13-entry bindings array come from included layouts: the view at
     * index 0 includes two empty-item layouts stored at 9 and 12, and the view at index 5 includes
     * two item layouts stored at 10 and 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"item_baggage_summary_empty", "item_baggage_summary_empty"},
            new int[] {9, 12},
            new int[] {com.skypicker.main.R.layout.item_baggage_summary_empty,
                com.skypicker.main.R.layout.item_baggage_summary_empty});
        sIncludes.setIncludes(5, 
            new String[] {"item_baggage_summary", "item_baggage_summary"},
            new int[] {10, 11},
            new int[] {com.skypicker.main.R.layout.item_baggage_summary,
                com.skypicker.main.R.layout.item_baggage_summary});
        // No view is reached by id alone, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Toggled from handBaggageBundleVisual.isErrorVisible in executeBindings; that value is false
     * when the bundle or the whole model is null.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Plays the same role for holdBaggageBundleVisual.isErrorVisible.
     */
    @NonNull
    private final LinearLayout mboundView7;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array, including the child bindings
     * of included layouts, before the private constructor unpacks it.
     */
    public WidgetBaggageSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 4 covers the four observed child bindings, which use local ids 0 to
     * 3 in onFieldChange.
     */
    private WidgetBaggageSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices map to views: 1, 2 and 3 are the general placeholder, the cabin
        // placeholder and the tooltip text view, 8 is the checked-baggage placeholder, 5 is the
        // list layout and 6 is the separator.
        super(bindingComponent, root, 4
            , (com.evtevia.skypicker.databinding.ItemBaggageSummaryEmptyBinding) bindings[9]
            , (com.evtevia.skypicker.databinding.ItemBaggageSummaryEmptyBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (com.evtevia.skypicker.databinding.ItemBaggageSummaryBinding) bindings[10]
            , (com.evtevia.skypicker.databinding.ItemBaggageSummaryBinding) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Registering each included binding as contained makes it a child of this binding, so its
        // changes reach onFieldChange and its pending work can be run through executeBindingsOn.
        setContainedBinding(this.addHandBaggage);
        setContainedBinding(this.addHoldBaggage);
        // Clears the binding tags that mapBindings used to find these views, so the views keep no
        // leftover tag.
        this.baggageListLayout.setTag(null);
        this.baggageSeparator.setTag(null);
        setContainedBinding(this.handBaggage);
        setContainedBinding(this.holdBaggage);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.noBaggagePlaceholder.setTag(null);
        this.noCabinBaggagePlaceholder.setTag(null);
        this.noHoldBaggagePlaceholder.setTag(null);
        this.tooltipTextView.setTag(null);
        // Links the root view to this binding, so the binding can be found again from the view.
        setRootTag(root);
        // Construction ends by marking everything dirty, so the first binding pass fills every
        // view, including the fixed strings.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 instead of ORing into them. This value selects both blocks of
     * executeBindings: 0x20 & 0x30 runs the model block, and 0x20 runs the fixed-resource block.
     * Each child is invalidated too, and then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        addHandBaggage.invalidateAll();
        handBaggage.invalidateAll();
        holdBaggage.invalidateAll();
        addHoldBaggage.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any of the four children has pending work. It checks
     * its own flags under the lock first, then asks the children in the same order used elsewhere.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addHandBaggage.hasPendingBindings()) {
            return true;
        }
        if (handBaggage.hasPendingBindings()) {
            return true;
        }
        if (holdBaggage.hasPendingBindings()) {
            return true;
        }
        if (addHoldBaggage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Entry point for setting a variable by id. Only id 5, the same id passed to
     * notifyPropertyChanged, is accepted; any other id leaves state untouched and returns false. A
     * value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setBaggageSummaryVisual((com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x10 under the lock. For example, with no other bits set,
     * dirtyFlags is 0x10. Since 0x10 & 0x30 is nonzero, the model block runs, but 0x10 & 0x20 is
     * zero, so the fixed strings are not set again.
     */
    public void setBaggageSummaryVisual(@Nullable com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual BaggageSummaryVisual) {
        this.mBaggageSummaryVisual = BaggageSummaryVisual;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // The new values reach the views only when the requested rebind runs executeBindings, not
        // here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all four child bindings, so each one uses the owner this binding
     * uses.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addHandBaggage.setLifecycleOwner(lifecycleOwner);
        handBaggage.setLifecycleOwner(lifecycleOwner);
        holdBaggage.setLifecycleOwner(lifecycleOwner);
        addHoldBaggage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0 to 3 follow the order the children were counted, not the field order: 2 is
     * holdBaggage and 3 is handBaggage. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddHandBaggage((com.evtevia.skypicker.databinding.ItemBaggageSummaryEmptyBinding) object, fieldId);
            case 1 :
                return onChangeAddHoldBaggage((com.evtevia.skypicker.databinding.ItemBaggageSummaryEmptyBinding) object, fieldId);
            case 2 :
                return onChangeHoldBaggage((com.evtevia.skypicker.databinding.ItemBaggageSummaryBinding) object, fieldId);
            case 3 :
                return onChangeHandBaggage((com.evtevia.skypicker.databinding.ItemBaggageSummaryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 on the child sets its bit, 0x1 here, and returns true; other field ids
     * return false and leave the flags alone. Bits 0x1 to 0x8 are not tested by any block of
     * executeBindings, and the child's own updates are applied through executeBindingsOn.
     */
    private boolean onChangeAddHandBaggage(com.evtevia.skypicker.databinding.ItemBaggageSummaryEmptyBinding AddHandBaggage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddHoldBaggage(com.evtevia.skypicker.databinding.ItemBaggageSummaryEmptyBinding AddHoldBaggage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to holdBaggage and 0x8 to handBaggage, matching the flag mapping below
     * rather than the field order.
     */
    private boolean onChangeHoldBaggage(com.evtevia.skypicker.databinding.ItemBaggageSummaryBinding HoldBaggage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandBaggage(com.evtevia.skypicker.databinding.ItemBaggageSummaryBinding HandBaggage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking a snapshot of the flags and clearing them under the lock lets setters run during the
     * pass; any bits they set afterwards start another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as false, null or 0 and keeps that value when the model, a bundle or
        // the tooltip object is null. A null model therefore passes false to every visibility
        // call, 0 for the tooltip colour and background, and null for the texts.
        java.lang.String handBaggagePriceHandBaggagePriceText = null;
        java.lang.String holdBaggagePriceHoldBaggagePriceText = null;
        int baggageSummaryVisualTooltipVisualTextColor = 0;
        boolean baggageSummaryVisualTooltipVisible = false;
        boolean handBaggagePriceHandBaggagePriceErrorVisible = false;
        boolean baggageSummaryVisualSeparatorVisible = false;
        boolean handBaggagePriceHandBaggagePriceAddButtonVisible = false;
        java.lang.String baggageSummaryVisualTooltipVisualText = null;
        boolean baggageSummaryVisualHandBaggageVisible = false;
        int baggageSummaryVisualTooltipVisualBackground = 0;
        com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual baggageSummaryVisual = mBaggageSummaryVisual;
        boolean baggageSummaryVisualHoldBaggageVisible = false;
        boolean handBaggagePriceHandBaggagePriceNoBaggagePlaceholderVisible = false;
        boolean baggageSummaryVisualIsNoBaggagePlaceholderVisible = false;
        kotlin.jvm.functions.Function2<java.lang.String,java.lang.String,kotlin.Unit> baggageSummaryVisualOnUrlClick = null;
        boolean holdBaggagePriceHoldBaggagePriceNoBaggagePlaceholderVisible = false;
        com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.BaggageSummaryBundleVisual baggageSummaryVisualHoldBaggageBundleVisual = null;
        boolean holdBaggagePriceHoldBaggagePriceErrorVisible = false;
        boolean baggageSummaryVisualBaggageListVisible = false;
        com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.TooltipVisual baggageSummaryVisualTooltipVisual = null;
        boolean holdBaggagePriceHoldBaggagePriceAddButtonVisible = false;
        com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.BaggageSummaryBundleVisual baggageSummaryVisualHandBaggageBundleVisual = null;

        // The mask 0x30 covers the model bit 0x10 and the full-invalidate bit 0x20, so either kind
        // of change rereads the whole model.
        if ((dirtyFlags & 0x30L) != 0) {



                if (baggageSummaryVisual != null) {
                    // read baggageSummaryVisual.holdBaggageBundleVisual
                    baggageSummaryVisualHoldBaggageBundleVisual = baggageSummaryVisual.getHoldBaggageBundleVisual();
                    // read baggageSummaryVisual.handBaggageBundleVisual
                    baggageSummaryVisualHandBaggageBundleVisual = baggageSummaryVisual.getHandBaggageBundleVisual();
                    // read baggageSummaryVisual.covidTooltipVisual
                    baggageSummaryVisualTooltipVisual = baggageSummaryVisual.getCovidTooltipVisual();
                    // read baggageSummaryVisual.isNoBaggagePlaceholderVisible
                    baggageSummaryVisualIsNoBaggagePlaceholderVisible = baggageSummaryVisual.isNoBaggagePlaceholderVisible();
                    // read baggageSummaryVisual.separatorVisible
                    baggageSummaryVisualSeparatorVisible = baggageSummaryVisual.isSeparatorVisible();
                    // read baggageSummaryVisual.covidTooltipVisible
                    baggageSummaryVisualTooltipVisible = baggageSummaryVisual.getCovidTooltipVisible();
                    // read baggageSummaryVisual.isBaggageListVisible
                    baggageSummaryVisualBaggageListVisible = baggageSummaryVisual.isBaggageListVisible();
                    // read baggageSummaryVisual.handBaggageVisible
                    baggageSummaryVisualHandBaggageVisible = baggageSummaryVisual.isHandBaggageVisible();
                    // read baggageSummaryVisual.holdBaggageVisible
                    baggageSummaryVisualHoldBaggageVisible = baggageSummaryVisual.isHoldBaggageVisible();
                    // read baggageSummaryVisual.onUrlClick
                    baggageSummaryVisualOnUrlClick = baggageSummaryVisual.getOnUrlClick();
                }


                // A null hold bundle leaves its price text null and its add-button, error and
                // placeholder flags false, whatever the hand bundle holds.
                if (baggageSummaryVisualHoldBaggageBundleVisual != null) {
                    // read baggageSummaryVisual.holdBaggageBundleVisual.priceText
                    holdBaggagePriceHoldBaggagePriceText = baggageSummaryVisualHoldBaggageBundleVisual.getPriceText();
                    // read baggageSummaryVisual.holdBaggageBundleVisual.isErrorVisible
                    holdBaggagePriceHoldBaggagePriceErrorVisible = baggageSummaryVisualHoldBaggageBundleVisual.isErrorVisible();
                    // read baggageSummaryVisual.holdBaggageBundleVisual.isAddButtonVisible
                    holdBaggagePriceHoldBaggagePriceAddButtonVisible = baggageSummaryVisualHoldBaggageBundleVisual.isAddButtonVisible();
                    // read baggageSummaryVisual.holdBaggageBundleVisual.isNoBaggagePlaceholderVisible
                    holdBaggagePriceHoldBaggagePriceNoBaggagePlaceholderVisible = baggageSummaryVisualHoldBaggageBundleVisual.isNoBaggagePlaceholderVisible();
                }
                if (baggageSummaryVisualHandBaggageBundleVisual != null) {
                    // read baggageSummaryVisual.handBaggageBundleVisual.priceText
                    handBaggagePriceHandBaggagePriceText = baggageSummaryVisualHandBaggageBundleVisual.getPriceText();
                    // read baggageSummaryVisual.handBaggageBundleVisual.isAddButtonVisible
                    handBaggagePriceHandBaggagePriceAddButtonVisible = baggageSummaryVisualHandBaggageBundleVisual.isAddButtonVisible();
                    // read baggageSummaryVisual.handBaggageBundleVisual.isErrorVisible
                    handBaggagePriceHandBaggagePriceErrorVisible = baggageSummaryVisualHandBaggageBundleVisual.isErrorVisible();
                    // read baggageSummaryVisual.handBaggageBundleVisual.isNoBaggagePlaceholderVisible
                    handBaggagePriceHandBaggagePriceNoBaggagePlaceholderVisible = baggageSummaryVisualHandBaggageBundleVisual.isNoBaggagePlaceholderVisible();
                }
                // The tooltip colour and background stay 0 and the text stays null when the
                // tooltip visual is null, even if getCovidTooltipVisible returned true.
                if (baggageSummaryVisualTooltipVisual != null) {
                    // read baggageSummaryVisual.covidTooltipVisual.textColor
                    baggageSummaryVisualTooltipVisualTextColor = baggageSummaryVisualTooltipVisual.getTextColor();
                    // read baggageSummaryVisual.covidTooltipVisual.background
                    baggageSummaryVisualTooltipVisualBackground = baggageSummaryVisualTooltipVisual.getBackground();
                    // read baggageSummaryVisual.covidTooltipVisual.text
                    baggageSummaryVisualTooltipVisualText = baggageSummaryVisualTooltipVisual.getText();
                }
        }
        // Every value is written in this one block, whichever part of the model changed, because
        // the dirty bits do not track individual model properties.
        if ((dirtyFlags & 0x30L) != 0) {

            // The add-cabin layout's root is shown from the hand bundle's isAddButtonVisible, and
            // that layout receives the same bundle's price text along with the full model.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.addHandBaggage.getRoot(), handBaggagePriceHandBaggagePriceAddButtonVisible);
            this.addHandBaggage.setPriceText(handBaggagePriceHandBaggagePriceText);
            this.addHandBaggage.setBaggageSummaryVisual(baggageSummaryVisual);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.addHoldBaggage.getRoot(), holdBaggagePriceHoldBaggagePriceAddButtonVisible);
            this.addHoldBaggage.setPriceText(holdBaggagePriceHoldBaggagePriceText);
            this.addHoldBaggage.setBaggageSummaryVisual(baggageSummaryVisual);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.baggageListLayout, baggageSummaryVisualBaggageListVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.baggageSeparator, baggageSummaryVisualSeparatorVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.handBaggage.getRoot(), baggageSummaryVisualHandBaggageVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.holdBaggage.getRoot(), baggageSummaryVisualHoldBaggageVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView4, handBaggagePriceHandBaggagePriceErrorVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView7, holdBaggagePriceHoldBaggagePriceErrorVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.noBaggagePlaceholder, baggageSummaryVisualIsNoBaggagePlaceholderVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.noCabinBaggagePlaceholder, handBaggagePriceHandBaggagePriceNoBaggagePlaceholderVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.noHoldBaggagePlaceholder, holdBaggagePriceHoldBaggagePriceNoBaggagePlaceholderVisible);

            // The tooltip's background resource and text colour both come from the tooltip visual.
            // The link colour reuses the text colour, so links get no separate colour.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setBackgroundDrawable(this.tooltipTextView, baggageSummaryVisualTooltipVisualBackground);
            this.tooltipTextView.setTextColor(baggageSummaryVisualTooltipVisualTextColor);
            this.tooltipTextView.setLinkTextColor(baggageSummaryVisualTooltipVisualTextColor);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.tooltipTextView, baggageSummaryVisualTooltipVisible);
            // setTextWithUrls receives the tooltip text together with the model's onUrlClick
            // callback; both are null when the model is null.
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextWithUrls(this.tooltipTextView, baggageSummaryVisualTooltipVisualText, baggageSummaryVisualOnUrlClick);
        }
        // This block runs only after invalidateAll, because setBaggageSummaryVisual sets 0x10,
        // which this test ignores. The icons, labels and categories are fixed resources, so they
        // are set on full invalidation rather than on each model change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addHandBaggage.setBaggageIcon(getRoot().getResources().getString(com.skypicker.main.R.string.orbit_icon_font_baggage_cabin_none));
            this.addHandBaggage.setBaggageText(getRoot().getResources().getString(com.skypicker.main.R.string.mobile_booking_baggage_summary_add_cabin));
            this.addHandBaggage.setCategory(com.draviria.android.baggage.model.logic.BaggageBundle.CombinationCategory.HAND_BAGGAGE);
            this.addHoldBaggage.setBaggageIcon(getRoot().getResources().getString(com.skypicker.main.R.string.orbit_icon_font_baggage_checked_none));
            this.addHoldBaggage.setBaggageText(getRoot().getResources().getString(com.skypicker.main.R.string.mobile_booking_baggage_summary_add_checked));
            this.addHoldBaggage.setCategory(com.draviria.android.baggage.model.logic.BaggageBundle.CombinationCategory.HOLD_BAGGAGE);
        }
        // Each child binding is flushed after this one has pushed its values, so the children bind
        // with the price text and model just set.
        executeBindingsOn(addHandBaggage);
        executeBindingsOn(handBaggage);
        executeBindingsOn(holdBaggage);
        executeBindingsOn(addHoldBaggage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addHandBaggage
        flag 1 (0x2L): addHoldBaggage
        flag 2 (0x4L): holdBaggage
        flag 3 (0x8L): handBaggage
        flag 4 (0x10L): baggageSummaryVisual
        flag 5 (0x20L): null
    flag mapping end*/
}
