/*
 * Binds a SectorLayoverDetailVisual to the layover detail layout. It sets the duration text, shows
 * a different-airport warning according to whether its text is empty, and sets the visibility of
 * the guarantee, baggage-recheck and self-transfer icon-and-text pairs from the visual's booleans.
 * setLayoverVisual or setVariable stores the visual and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the bits under the lock, reads every property once
 * into locals, then applies them all in one block. Views with no bound value are located through
 * sViewsWithIds so they can be handed to the base constructor.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.search.traveldetail.viewmodel.SectorLayoverDetailVisual;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.widget.DottedLineView;

public class WidgetTravelDetailLayoverBindingImpl extends WidgetTravelDetailLayoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by resource id; their slots 11 to 17 follow
        // the tagged views at 0 to 10, giving the 18 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.segment_guideline_timeline, 11);
        sViewsWithIds.put(R.id.segment_guideline_content_end, 12);
        sViewsWithIds.put(R.id.segment_layover_timeline, 13);
        sViewsWithIds.put(R.id.layover_top_icon_space, 14);
        sViewsWithIds.put(R.id.layover_duration_icon, 15);
        sViewsWithIds.put(R.id.additional_vertical_barrier, 16);
        sViewsWithIds.put(R.id.layover_bottom_icon_space, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View segmentLayoverTextContainer;

    /**
     * Bit 0x1 marks a new visual and bit 0x2 a full refresh; the constructor's invalidateAll
     * overwrites this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WidgetTravelDetailLayoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailLayoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameters; for example slot 1 is the
        // duration TextView and slot 15 its icon, which is found through sViewsWithIds.
        super(bindingComponent, root, 0
            , (Barrier) bindings[16]
            , (Space) bindings[17]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[15]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (Space) bindings[14]
            , (Guideline) bindings[12]
            , (Guideline) bindings[11]
            , (DottedLineView) bindings[13]
            );
        this.layoverDifferentAirportIcon.setTag(null);
        this.layoverDifferentAirportText.setTag(null);
        this.layoverDurationText.setTag(null);
        this.layoverGuaranteeIcon.setTag(null);
        this.layoverGuaranteeText.setTag(null);
        this.layoverRecheckBaggageIcon.setTag(null);
        this.layoverRecheckBaggageText.setTag(null);
        this.layoverSelfTransferIcon.setTag(null);
        this.layoverSelfTransferText.setTag(null);
        // The root layout and the text container are bound here but not exposed by the base class,
        // so they are held in private fields.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.segmentLayoverTextContainer = (View) bindings[10];
        this.segmentLayoverTextContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only id 51, which setLayoverVisual also notifies; other ids return false, and a
        // value of another type throws ClassCastException.
        if (51 == variableId) {
            setLayoverVisual((SectorLayoverDetailVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoverVisual(@Nullable SectorLayoverDetailVisual LayoverVisual) {
        this.mLayoverVisual = LayoverVisual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so the visual's own properties are not observed; a changed
        // visual must be set again to refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock: a setLayoverVisual call racing this pass sets a
            // new bit, and its rebind request triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SectorLayoverDetailVisual layoverVisual = mLayoverVisual;
        java.lang.String layoverVisualDurationText = null;
        boolean layoverVisualIsRecheckBaggageNeededIsBaggageRecheckRequired = false;
        java.lang.String layoverVisualDeparturePlaceChangeWarningText = null;
        boolean layoverVisualHasGuarantee = false;
        boolean layoverVisualHasSelfTransferIsSelfTransfer = false;
        boolean layoverVisualIsHidden = false;
        boolean layoverVisualDeparturePlaceChangeWarningEmpty = false;
        boolean layoverVisualDeparturePlaceChangeWarningNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null visual every boolean stays false and both strings stay null, so
                // every icon-and-text pair gets false visibility and the duration text is cleared.
                if (layoverVisual != null) {
                    // read layoverVisual.isRecheckBaggageNeeded
                    layoverVisualIsRecheckBaggageNeededIsBaggageRecheckRequired = layoverVisual.isRecheckBaggageNeeded();
                    // read layoverVisual.hasGuarantee
                    layoverVisualHasGuarantee = layoverVisual.getHasGuarantee();
                    // read layoverVisual.duration
                    layoverVisualDurationText = layoverVisual.getDuration();
                    // read layoverVisual.departurePlaceChangeWarning
                    layoverVisualDeparturePlaceChangeWarningText = layoverVisual.getDeparturePlaceChangeWarning();
                    // read layoverVisual.isHidden
                    layoverVisualIsHidden = layoverVisual.isHidden();
                    // read layoverVisual.hasSelfTransfer
                    layoverVisualHasSelfTransferIsSelfTransfer = layoverVisual.getHasSelfTransfer();
                }


                // Example: a warning of "" gives Empty true and NotEmpty false, and any non-empty
                // text gives NotEmpty true. A null warning skips isEmpty, so Empty stays false and
                // NotEmpty becomes true.
                if (layoverVisualDeparturePlaceChangeWarningText != null) {
                    // read layoverVisual.departurePlaceChangeWarning.isEmpty()
                    layoverVisualDeparturePlaceChangeWarningEmpty = layoverVisualDeparturePlaceChangeWarningText.isEmpty();
                }
            // read !(layoverVisual.departurePlaceChangeWarning.isEmpty())
            layoverVisualDeparturePlaceChangeWarningNotEmpty = !(layoverVisualDeparturePlaceChangeWarningEmpty);
        }
        // Uses the same mask as the read block, so values are applied only in the pass that just
        // read them; with flags 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setVisibility(this.layoverDifferentAirportIcon, layoverVisualDeparturePlaceChangeWarningNotEmpty);
            TextViewBindingAdapter.setText(this.layoverDifferentAirportText, layoverVisualDeparturePlaceChangeWarningText);
            ViewExtensionsKt.setVisibility(this.layoverDifferentAirportText, layoverVisualDeparturePlaceChangeWarningNotEmpty);
            TextViewBindingAdapter.setText(this.layoverDurationText, layoverVisualDurationText);
            ViewExtensionsKt.setVisibility(this.layoverGuaranteeIcon, layoverVisualHasGuarantee);
            ViewExtensionsKt.setVisibility(this.layoverGuaranteeText, layoverVisualHasGuarantee);
            ViewExtensionsKt.setVisibility(this.layoverRecheckBaggageIcon, layoverVisualIsRecheckBaggageNeededIsBaggageRecheckRequired);
            ViewExtensionsKt.setVisibility(this.layoverRecheckBaggageText, layoverVisualIsRecheckBaggageNeededIsBaggageRecheckRequired);
            ViewExtensionsKt.setVisibility(this.layoverSelfTransferIcon, layoverVisualHasSelfTransferIsSelfTransfer);
            ViewExtensionsKt.setVisibility(this.layoverSelfTransferText, layoverVisualHasSelfTransferIsSelfTransfer);
            ViewExtensionsKt.setVisibility(this.segmentLayoverTextContainer, layoverVisualIsHidden);
        }
    }
    /* flag mapping
        flag 0 (0x1L): layoverVisual
        flag 1 (0x2L): null
    flag mapping end*/
}
