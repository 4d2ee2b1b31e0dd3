/*
 * Binds a nullable LayoverVisual onto the layover layout. The 24-slot mapped array holds 16 views
 * found by binding tag in slots 0 to 15 and 8 views found by id in slots 16 to 23. setVisual sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings reads every visual property once and
 * derives three icon tints and a formatted delay message. On either bit it writes visibility,
 * text, background and tint to the views. The delay text's underline is written only when bit 0x2
 * is set.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.BR;
import com.draviria.android.feature.travelitinerary.ui.R;

public class WidgetTravelDetailLayoverBindingImpl extends WidgetTravelDetailLayoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once per class load; each key is a view id and each value is the array slot
        // mapBindings fills for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped slots start at 16, after the 16 tagged slots.
        sViewsWithIds.put(R.id.segment_guideline_timeline, 16);
        sViewsWithIds.put(R.id.segment_guideline_content_end, 17);
        sViewsWithIds.put(R.id.segment_layover_timeline, 18);
        sViewsWithIds.put(R.id.layover_top_icon_space, 19);
        sViewsWithIds.put(R.id.layover_duration_barrier, 20);
        sViewsWithIds.put(R.id.layover_self_transfer_barrier, 21);
        sViewsWithIds.put(R.id.layover_recheck_baggage_barrier, 22);
        sViewsWithIds.put(R.id.layover_bottom_icon_space, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView warningIconFirst;
    @NonNull
    private final android.view.View hiddenSpacer;
    @NonNull
    private final android.widget.ImageView warningIconSecond;
    @NonNull
    private final android.widget.ImageView warningIconThird;

    public WidgetTravelDetailLayoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: 16 tagged views plus the 8 id-mapped views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailLayoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, which differs from slot order.
        // For example, the delay icon comes from slot 2 and the delay text from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Space) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.draviria.android.feature.travelitinerary.ui.view.DottedLineView) bindings[18]
            );
        // Tags are cleared only on tagged views; the id-mapped guidelines, spaces, barriers and
        // timeline were never tagged.
        this.layoverDepartureDelayIcon.setTag(null);
        this.layoverDepartureDelayText.setTag(null);
        this.layoverDurationIcon.setTag(null);
        this.layoverDurationIconContainer.setTag(null);
        this.layoverDurationText.setTag(null);
        this.layoverRecheckBaggageIcon.setTag(null);
        this.layoverRecheckBaggageIconContainer.setTag(null);
        this.layoverRecheckBaggageText.setTag(null);
        this.layoverSelfTransferIcon.setTag(null);
        this.layoverSelfTransferIconContainer.setTag(null);
        this.layoverSelfTransferText.setTag(null);
        // These five views are kept private here because they do not appear among the superclass's
        // public fields.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.warningIconFirst = (android.widget.ImageView) bindings[12];
        this.warningIconFirst.setTag(null);
        this.hiddenSpacer = (android.view.View) bindings[15];
        this.hiddenSpacer.setTag(null);
        this.warningIconSecond = (android.widget.ImageView) bindings[4];
        this.warningIconSecond.setTag(null);
        this.warningIconThird = (android.widget.ImageView) bindings[8];
        this.warningIconThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only trigger for the underline block, so the underline is applied
                // on construction and on later invalidateAll calls, not on setVisual alone.
                mDirtyFlags = 0x2L;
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
        // Only BR.visual is recognized; other ids return false, and a wrong type fails the cast.
        if (BR.visual == variableId) {
            setVisual((com.draviria.android.feature.travelitinerary.ui.visual.LayoverVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.feature.travelitinerary.ui.visual.LayoverVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x3 mask but not the 0x2 underline check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visual);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // With a null visual, these defaults are what reaches the views: every flag false, the
        // background color 0 and the duration text null.
        int durationIconColor = 0;
        int recheckBaggageIconColor = 0;
        int selfTransferIconColor = 0;
        boolean visualIsDifferentPlaceWarning = false;
        boolean visualIsDurationVisible = false;
        boolean visualIsSelfTransferVisible = false;
        java.lang.String departureDelayText = null;
        boolean visualIsDepartureDelayed = false;
        java.lang.String visualDepartureStation = null;
        java.lang.String visualArrivalStation = null;
        java.lang.String visualDurationText = null;
        boolean visualIsRecheckBaggageVisible = false;
        boolean visualIsHidden = false;
        int visualGetIconsBackgroundColor = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means a change made during binding schedules
            // another pass.
            mDirtyFlags = 0;
        }
        com.draviria.android.feature.travelitinerary.ui.visual.LayoverVisual visual = mVisual;

        // On either bit, this block also resolves the three icon tints. Each is orange normal when
        // differentPlaceWarning is true and icon secondary otherwise, using each icon's own
        // resources. It then formats the delay message with the departure and arrival stations,
        // which are passed as null when the visual is null.
        if ((dirtyFlags & 0x3L) != 0) {


                // Every property is read once per pass, and all of the view writes below use these
                // locals.
                if (visual != null) {
                    // read visual.durationText
                    visualDurationText = visual.getDurationText();
                    // read visual.hidden
                    visualIsHidden = visual.isHidden();
                    // read visual.recheckBaggageVisible
                    visualIsRecheckBaggageVisible = visual.isRecheckBaggageVisible();
                    // read visual.durationVisible
                    visualIsDurationVisible = visual.isDurationVisible();
                    // read visual.differentPlaceWarning
                    visualIsDifferentPlaceWarning = visual.isDifferentPlaceWarning();
                    // read visual.arrivalStation
                    visualArrivalStation = visual.getArrivalStation();
                    // read visual.iconsBackgroundColor
                    visualGetIconsBackgroundColor = visual.getIconsBackgroundColor();
                    // read visual.selfTransferVisible
                    visualIsSelfTransferVisible = visual.isSelfTransferVisible();
                    // read visual.departureStation
                    visualDepartureStation = visual.getDepartureStation();
                    // read visual.departureDelayed
                    visualIsDepartureDelayed = visual.isDepartureDelayed();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if (visualIsDifferentPlaceWarning) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


            // read visual.differentPlaceWarning ? @color/orbit_orange_normal : @color/orbit_icon_secondary
            durationIconColor = getColorFromResource(this.layoverDurationIcon, (visualIsDifferentPlaceWarning) ? (R.color.orbit_orange_normal) : (R.color.orbit_icon_secondary));
            // read visual.differentPlaceWarning ? @color/orbit_orange_normal : @color/orbit_icon_secondary
            recheckBaggageIconColor = getColorFromResource(this.layoverRecheckBaggageIcon, (visualIsDifferentPlaceWarning) ? (R.color.orbit_orange_normal) : (R.color.orbit_icon_secondary));
            // read visual.differentPlaceWarning ? @color/orbit_orange_normal : @color/orbit_icon_secondary
            selfTransferIconColor = getColorFromResource(this.layoverSelfTransferIcon, (visualIsDifferentPlaceWarning) ? (R.color.orbit_orange_normal) : (R.color.orbit_icon_secondary));
            // read context.getString(R.string.mobile_mmb_itinerary_detail_stopover_detail_delay_info_text, visual.departureStation, visual.arrivalStation)
            departureDelayText = layoverDepartureDelayText.getResources().getString(R.string.mobile_mmb_itinerary_detail_stopover_detail_delay_info_text, visualDepartureStation, visualArrivalStation);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The delay icon and the delay text share one flag, so they always show or hide
            // together.
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.layoverDepartureDelayIcon, visualIsDepartureDelayed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoverDepartureDelayText, departureDelayText);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.layoverDepartureDelayText, visualIsDepartureDelayed);
            // All three icons get the same background color, which is 0 when the visual is null.
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewBackground(this.layoverDurationIcon, visualGetIconsBackgroundColor);
            // Tints the duration icon with the color chosen above; the self-transfer and
            // recheck-baggage icons follow the same rule.
            com.draviria.android.shared.ui.view.databinding.ImageViewBindingKt.bindImageViewColorFilter(this.layoverDurationIcon, durationIconColor);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.layoverDurationIconContainer, visualIsDurationVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoverDurationText, visualDurationText);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.layoverDurationText, visualIsDurationVisible);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewBackground(this.layoverRecheckBaggageIcon, visualGetIconsBackgroundColor);
            com.draviria.android.shared.ui.view.databinding.ImageViewBindingKt.bindImageViewColorFilter(this.layoverRecheckBaggageIcon, recheckBaggageIconColor);
            // For the recheck-baggage section only visibility is bound, both on the container and
            // on the text; this method sets no text for it.
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.layoverRecheckBaggageIconContainer, visualIsRecheckBaggageVisible);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.layoverRecheckBaggageText, visualIsRecheckBaggageVisible);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewBackground(this.layoverSelfTransferIcon, visualGetIconsBackgroundColor);
            com.draviria.android.shared.ui.view.databinding.ImageViewBindingKt.bindImageViewColorFilter(this.layoverSelfTransferIcon, selfTransferIconColor);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.layoverSelfTransferIconContainer, visualIsSelfTransferVisible);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.layoverSelfTransferText, visualIsSelfTransferVisible);
            // The three warning icons use the same flag that selects the orange tint. For example,
            // setVisual(v) with differentPlaceWarning true gives flags 0x1, which shows all three
            // icons and tints all three section icons orange.
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.warningIconFirst, visualIsDifferentPlaceWarning);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.hiddenSpacer, visualIsHidden);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.warningIconSecond, visualIsDifferentPlaceWarning);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.warningIconThird, visualIsDifferentPlaceWarning);
        }
        // The underline value is the constant true, so it only needs writing after a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewIsTextUnderlined(this.layoverDepartureDelayText, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}
