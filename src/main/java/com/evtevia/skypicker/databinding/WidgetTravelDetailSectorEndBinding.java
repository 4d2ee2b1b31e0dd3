/*
 * Declares the typed binding for the sector end layout. It holds one bindable
 * SectorEndDetailVisual and public references to the arrival city label, the arrival city text and
 * the returning-to-a-different-place label. inflate loads R.layout.widget_travel_detail_sector_end
 * through ViewDataBinding.inflateInternal, and setSectorEndVisual's effect is left to a concrete
 * subclass. getSectorEndVisual returns the last stored value, possibly null.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.traveldetail.viewmodel.SectorEndDetailVisual;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.DottedLineView;

public abstract class WidgetTravelDetailSectorEndBinding extends ViewDataBinding {

// variables
@Bindable
protected SectorEndDetailVisual mSectorEndVisual;

// views
@NonNull
public final TextView sectorArrivalCityLabel;
@NonNull
public final TextView sectorArrivalCityText;
@NonNull
public final TextView sectorEndReturningToDifferentPlaceLabel;

    /**
     * Views arrive in a fixed order that the subclass must match; three of the seven are exposed
     * as public fields.
     */
    protected WidgetTravelDetailSectorEndBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView sectorArrivalIcon
        , TextView sectorArrivalCityLabel
        , TextView sectorArrivalCityText
        , TextView sectorEndReturningToDifferentPlaceLabel
        , DottedLineView sectorEndTimeline
        , Guideline sectorGuidelineContentEnd
        , Guideline sectorGuidelineTimeline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectorArrivalCityLabel = sectorArrivalCityLabel;
        this.sectorArrivalCityText = sectorArrivalCityText;
        this.sectorEndReturningToDifferentPlaceLabel = sectorEndReturningToDifferentPlaceLabel;
    }

    public abstract void setSectorEndVisual(@Nullable SectorEndDetailVisual sectorEndVisual);
    @Nullable
    public SectorEndDetailVisual getSectorEndVisual() {
        return mSectorEndVisual;
    }

    @NonNull
    public static WidgetTravelDetailSectorEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetTravelDetailSectorEndBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
            // Overload for an explicit component; inflateInternal inflates the sector end layout
            // and returns the binding created for it.
            return ViewDataBinding.inflateInternal(inflater, R.layout.widget_travel_detail_sector_end, root, attachToRoot,
            component);
    }
}
