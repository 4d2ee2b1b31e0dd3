/*
 * Binds the price summary card to a PriceSummaryViewModel. Base fare, service fee, other fees, an
 * optional fare type fee row and the total all come from one observable priceVisual. setViewModel
 * and changes of that observable set bits in mDirtyFlags and request a rebind. executeBindings
 * then reads the current value and rewrites every text in one pass.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetBookingStepsPriceSummaryBindingImpl extends WidgetBookingStepsPriceSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine views located by resource id rather than by tag, filling slots 7 to 15 of the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.order_items, 7);
        sViewsWithIds.put(R.id.details_service_fee_divider, 8);
        sViewsWithIds.put(R.id.base_fare_label, 9);
        sViewsWithIds.put(R.id.service_fee_label, 10);
        sViewsWithIds.put(R.id.other_fees_label, 11);
        sViewsWithIds.put(R.id.service_fee_total_divider, 12);
        sViewsWithIds.put(R.id.discount_details, 13);
        sViewsWithIds.put(R.id.total_container, 14);
        sViewsWithIds.put(R.id.text_total, 15);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 16-slot array; slot 0 is the root CardView.
     */
    public WidgetBookingStepsPriceSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private WidgetBookingStepsPriceSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 registration slot, used for the priceVisual observable. The casts follow the
        // superclass constructor parameter order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
        );
        // Tags are cleared on the views found through tags. The id-only slots are not touched.
        this.baseFare.setTag(null);
        this.fareTypeFee.setTag(null);
        this.fareTypeFeeLabel.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.otherFees.setTag(null);
        this.serviceFee.setTag(null);
        this.textTotalPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 0x1 priceVisual changed, 0x2 view model replaced, 0x4 invalidate-all. All three fall
     * in the single mask 0x7, so any of them redoes the whole bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the -1 start value set on the field.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is taken; other ids return false. A wrong type fails the cast.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.price.summary.PriceSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read priceVisual and re-register it, so the binding follows
     * the new view model's observable.
     */
    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.price.summary.PriceSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the priceVisual observable registered in executeBindings. Other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPriceVisual((androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.pricesummary.PriceFeesVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPriceVisual(androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.pricesummary.PriceFeesVisual> ViewModelPriceVisual, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes made during the pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPriceVisualGetFareTypeFeeVisible = false;
        java.lang.String viewModelPriceVisualGetFareTypeFeeAmount = null;
        java.lang.String viewModelPriceVisualGetFareTypeFeeTitle = null;
        java.lang.String viewModelPriceVisualGetOtherFees = null;
        java.lang.String viewModelPriceVisualGetServiceFee = null;
        java.lang.String viewModelPriceVisualGetBaseFare = null;
        androidx.databinding.ObservableField<com.draviria.android.booking.model.ui.steps.pricesummary.PriceFeesVisual> viewModelPriceVisual = null;
        java.lang.String viewModelPriceVisualGetTotal = null;
        // With no view model or no price value, every text becomes null and the fare type row gets
        // visibility false.
        com.draviria.android.booking.viewmodel.steps.price.summary.PriceSummaryViewModel viewModel = mViewModel;
        com.draviria.android.booking.model.ui.steps.pricesummary.PriceFeesVisual viewModelPriceVisualGet = null;
        com.draviria.android.booking.model.ui.steps.pricesummary.PriceFeesVisual.FareTypeFee viewModelPriceVisualGetFareTypeFee = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.priceVisual
                    viewModelPriceVisual = viewModel.getPriceVisual();
                }
                // Re-registered on each pass, even when null, so slot 0 tracks the current view
                // model's observable.
                updateRegistration(0, viewModelPriceVisual);

                if (viewModelPriceVisual != null) {
                    // read viewModel.priceVisual.get()
                    viewModelPriceVisualGet = viewModelPriceVisual.get();
                }

                if (viewModelPriceVisualGet != null) {
                    // read viewModel.priceVisual.get().getServiceFee()
                    viewModelPriceVisualGetServiceFee = viewModelPriceVisualGet.getServiceFee();
                    // read viewModel.priceVisual.get().getOtherFee()
                    viewModelPriceVisualGetOtherFees = viewModelPriceVisualGet.getOtherFee();
                    // read viewModel.priceVisual.get().getBaseAmount()
                    viewModelPriceVisualGetBaseFare = viewModelPriceVisualGet.getBaseAmount();
                    // read viewModel.priceVisual.get().getFareTypeFee()
                    viewModelPriceVisualGetFareTypeFee = viewModelPriceVisualGet.getFareTypeFee();
                    // read viewModel.priceVisual.get().getTotal()
                    viewModelPriceVisualGetTotal = viewModelPriceVisualGet.getTotal();
                }

                // A null fareTypeFee keeps the false default, so both the fee amount and its label
                // are passed false.
                if (viewModelPriceVisualGetFareTypeFee != null) {
                    // read viewModel.priceVisual.get().fareTypeFee.isVisible()
                    viewModelPriceVisualGetFareTypeFeeVisible = viewModelPriceVisualGetFareTypeFee.isVisible();
                    // read viewModel.priceVisual.get().fareTypeFee.getAmount()
                    viewModelPriceVisualGetFareTypeFeeAmount = viewModelPriceVisualGetFareTypeFee.getAmount();
                    // read viewModel.priceVisual.get().fareTypeFee.getTitle()
                    viewModelPriceVisualGetFareTypeFeeTitle = viewModelPriceVisualGetFareTypeFee.getTitle();
                }
        }
        // Same mask as the read block above, so every text is rewritten together.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baseFare, viewModelPriceVisualGetBaseFare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fareTypeFee, viewModelPriceVisualGetFareTypeFeeAmount);
            // The amount and its label share one visibility flag.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.fareTypeFee, viewModelPriceVisualGetFareTypeFeeVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fareTypeFeeLabel, viewModelPriceVisualGetFareTypeFeeTitle);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.fareTypeFeeLabel, viewModelPriceVisualGetFareTypeFeeVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherFees, viewModelPriceVisualGetOtherFees);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceFee, viewModelPriceVisualGetServiceFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTotalPrice, viewModelPriceVisualGetTotal);
        }
    }
}
