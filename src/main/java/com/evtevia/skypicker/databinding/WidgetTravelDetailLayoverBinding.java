/*
 * Declares the typed binding for the layover detail layout. It holds one bindable
 * SectorLayoverDetailVisual and public references to the icon and text views for the layover's
 * duration, different-airport warning, guarantee, baggage recheck and self-transfer notices.
 * Callers get an instance from inflate, which inflates R.layout.widget_travel_detail_layover
 * through ViewDataBinding.inflateInternal. They then hand it a visual via setLayoverVisual, and
 * the concrete subclass decides how that visual reaches the views. The getter returns whatever was
 * last stored in mLayoverVisual, which may be null.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.traveldetail.viewmodel.SectorLayoverDetailVisual;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.DottedLineView;

public abstract class WidgetTravelDetailLayoverBinding extends ViewDataBinding {

// variables
@Bindable
protected SectorLayoverDetailVisual mLayoverVisual;

// views
@NonNull
public final ImageView layoverDifferentAirportIcon;
@NonNull
public final TextView layoverDifferentAirportText;
@NonNull
public final TextView layoverDurationText;
@NonNull
public final ImageView layoverGuaranteeIcon;
@NonNull
public final TextView layoverGuaranteeText;
@NonNull
public final ImageView layoverRecheckBaggageIcon;
@NonNull
public final TextView layoverRecheckBaggageText;
@NonNull
public final ImageView layoverSelfTransferIcon;
@NonNull
public final TextView layoverSelfTransferText;

    /**
     * Receives the layout's views in a fixed order that the subclass must match; the nine views
     * the subclass binds are kept as public fields.
     */
    protected WidgetTravelDetailLayoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier additionalVerticalBarrier
        , Space layoverBottomIconSpace
        , ImageView layoverDifferentAirportIcon
        , TextView layoverDifferentAirportText
        , ImageView layoverDurationIcon
        , TextView layoverDurationText
        , ImageView layoverGuaranteeIcon
        , TextView layoverGuaranteeText
        , ImageView layoverRecheckBaggageIcon
        , TextView layoverRecheckBaggageText
        , ImageView layoverSelfTransferIcon
        , TextView layoverSelfTransferText
        , Space layoverTopIconSpace
        , Guideline segmentGuidelineContentEnd
        , Guideline segmentGuidelineTimeline
        , DottedLineView segmentLayoverTimeline
    ) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoverDifferentAirportIcon = layoverDifferentAirportIcon;
        this.layoverDifferentAirportText = layoverDifferentAirportText;
        this.layoverDurationText = layoverDurationText;
        this.layoverGuaranteeIcon = layoverGuaranteeIcon;
        this.layoverGuaranteeText = layoverGuaranteeText;
        this.layoverRecheckBaggageIcon = layoverRecheckBaggageIcon;
        this.layoverRecheckBaggageText = layoverRecheckBaggageText;
        this.layoverSelfTransferIcon = layoverSelfTransferIcon;
        this.layoverSelfTransferText = layoverSelfTransferText;
    }

    /**
     * The implementation stores the visual and schedules a rebind, so the views change on the next
     * binding pass, not during this call.
     */
    public abstract void setLayoverVisual(@Nullable SectorLayoverDetailVisual layoverVisual);
    @Nullable
    public SectorLayoverDetailVisual getLayoverVisual() {
        return mLayoverVisual;
    }

    @NonNull
    public static WidgetTravelDetailLayoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot false the
        // layout takes root's layout params but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetTravelDetailLayoverBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
            // Overload for passing an explicit component; inflateInternal inflates the layover
            // layout and returns the binding created for it.
            return ViewDataBinding.inflateInternal(inflater, R.layout.widget_travel_detail_layover, root, attachToRoot,
            component);
    }
}
