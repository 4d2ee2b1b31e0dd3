/*
 * Abstract binding for the layover layout, exposing 19 views as public fields plus a bindable
 * LayoverVisual. The duration, self-transfer and recheck-baggage sections each have a FrameLayout
 * icon container, an ImageView, a TextView and a Barrier. The remaining fields are a
 * departure-delay icon and text, two Spaces, two Guidelines and a DottedLineView timeline. The
 * concrete subclass passes the mapped views to the constructor and implements setVisual. The
 * static inflate methods go through ViewDataBinding.inflateInternal with this layout's id.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.draviria.android.feature.travelitinerary.ui.R;
import com.draviria.android.feature.travelitinerary.ui.view.DottedLineView;
import com.draviria.android.feature.travelitinerary.ui.visual.LayoverVisual;

public abstract class WidgetTravelDetailLayoverBinding extends ViewDataBinding {
    /**
     * Mapped by id only; the subclass never writes data to it.
     */
    @NonNull
    public final Space layoverBottomIconSpace;
    @NonNull
    public final ImageView layoverDepartureDelayIcon;
    @NonNull
    public final TextView layoverDepartureDelayText;
    /**
     * A ConstraintLayout Barrier; like the Guidelines and Spaces, it is held for layout use but
     * not bound to data.
     */
    @NonNull
    public final Barrier layoverDurationBarrier;
    @NonNull
    public final ImageView layoverDurationIcon;
    /**
     * Its visibility follows the duration flag of the visual, so the icon's whole frame shows or
     * hides as one.
     */
    @NonNull
    public final FrameLayout layoverDurationIconContainer;
    @NonNull
    public final TextView layoverDurationText;
    @NonNull
    public final Barrier layoverRecheckBaggageBarrier;
    @NonNull
    public final ImageView layoverRecheckBaggageIcon;
    @NonNull
    public final FrameLayout layoverRecheckBaggageIconContainer;
    @NonNull
    public final TextView layoverRecheckBaggageText;
    @NonNull
    public final Barrier layoverSelfTransferBarrier;
    @NonNull
    public final ImageView layoverSelfTransferIcon;
    @NonNull
    public final FrameLayout layoverSelfTransferIconContainer;
    @NonNull
    public final TextView layoverSelfTransferText;
    @NonNull
    public final Space layoverTopIconSpace;
    @NonNull
    public final Guideline segmentGuidelineContentEnd;
    @NonNull
    public final Guideline segmentGuidelineTimeline;
    /**
     * Custom view that is mapped by id; no data is written to it by the subclass.
     */
    @NonNull
    public final DottedLineView segmentLayoverTimeline;

    /**
     * Written by the subclass setter before it requests a rebind.
     */
    @Bindable
    protected LayoverVisual mVisual;

    /**
     * Several parameters share a type, such as the four ImageViews and four TextViews. A subclass
     * that passes views out of this order still compiles, but binds data to the wrong view.
     */
    protected WidgetTravelDetailLayoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Space layoverBottomIconSpace, ImageView layoverDepartureDelayIcon, TextView layoverDepartureDelayText,
        Barrier layoverDurationBarrier, ImageView layoverDurationIcon,
        FrameLayout layoverDurationIconContainer, TextView layoverDurationText,
        Barrier layoverRecheckBaggageBarrier, ImageView layoverRecheckBaggageIcon,
        FrameLayout layoverRecheckBaggageIconContainer, TextView layoverRecheckBaggageText,
        Barrier layoverSelfTransferBarrier, ImageView layoverSelfTransferIcon,
        FrameLayout layoverSelfTransferIconContainer, TextView layoverSelfTransferText,
        Space layoverTopIconSpace, Guideline segmentGuidelineContentEnd, Guideline segmentGuidelineTimeline,
        DottedLineView segmentLayoverTimeline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoverBottomIconSpace = layoverBottomIconSpace;
        this.layoverDepartureDelayIcon = layoverDepartureDelayIcon;
        this.layoverDepartureDelayText = layoverDepartureDelayText;
        this.layoverDurationBarrier = layoverDurationBarrier;
        this.layoverDurationIcon = layoverDurationIcon;
        this.layoverDurationIconContainer = layoverDurationIconContainer;
        this.layoverDurationText = layoverDurationText;
        this.layoverRecheckBaggageBarrier = layoverRecheckBaggageBarrier;
        this.layoverRecheckBaggageIcon = layoverRecheckBaggageIcon;
        this.layoverRecheckBaggageIconContainer = layoverRecheckBaggageIconContainer;
        this.layoverRecheckBaggageText = layoverRecheckBaggageText;
        this.layoverSelfTransferBarrier = layoverSelfTransferBarrier;
        this.layoverSelfTransferIcon = layoverSelfTransferIcon;
        this.layoverSelfTransferIconContainer = layoverSelfTransferIconContainer;
        this.layoverSelfTransferText = layoverSelfTransferText;
        this.layoverTopIconSpace = layoverTopIconSpace;
        this.segmentGuidelineContentEnd = segmentGuidelineContentEnd;
        this.segmentGuidelineTimeline = segmentGuidelineTimeline;
        this.segmentLayoverTimeline = segmentLayoverTimeline;
    }

    public abstract void setVisual(@Nullable LayoverVisual visual);

    @NonNull
    public static WidgetTravelDetailLayoverBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetTravelDetailLayoverBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layover layout resource and returns it typed as this binding.
        return ViewDataBinding.<WidgetTravelDetailLayoverBinding>inflateInternal(inflater,
            R.layout.widget_travel_detail_layover, root, attachToRoot, component);
    }
}
