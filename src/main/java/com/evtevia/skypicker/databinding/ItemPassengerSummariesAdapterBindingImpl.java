/*
 * Fills one passenger-summary row from a PassengerSummaryVisual: the luggage list, the name, the
 * flag image layered over a border drawable, the flag's content description and the
 * selected-pointer visibility. setPassenger stores the visual, sets bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and pushes every passenger value
 * at once. Bit 0x2 is the full-refresh bit set by invalidateAll, and either bit runs the single
 * update section.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class ItemPassengerSummariesAdapterBindingImpl extends ItemPassengerSummariesAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container and its overlay carry ids only and take slots 5 and 6. The root frame is
        // slot 0 and the bound views are slots 1 to 4, giving the 7 slots mapped below.
        sViewsWithIds.put(com.skypicker.main.R.id.container, 5);
        sViewsWithIds.put(com.skypicker.main.R.id.container_overlay, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ItemPassengerSummariesAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPassengerSummariesAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts follow the superclass parameter order, starting with the
        // container in slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.draviria.android.managemybooking.widget.MmbLuggageList) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.luggageListWidget.setTag(null);
        // The root FrameLayout is kept privately because the superclass does not expose it.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.nationalityFlag.setTag(null);
        this.passengerName.setTag(null);
        this.selectedPointerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so this single assignment forces a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 69 is recognised; any other id returns false and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (69 == variableId) {

                setPassenger((com.draviria.android.managemybooking.model.ui.PassengerSummaryVisual) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The field is written before the bit is set and the rebind requested, so the pass that sees
     * bit 0x1 reads the new visual.
     */
    public void setPassenger(@Nullable com.draviria.android.managemybooking.model.ui.PassengerSummaryVisual Passenger) {
        this.mPassenger = Passenger;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setPassenger call made during binding
        // sets a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.managemybooking.model.ui.PassengerSummaryVisual passenger = mPassenger;
        android.graphics.drawable.Drawable appCompatResourcesGetDrawableNationalityFlagContextR_drawable_border_country_flag = null;
        android.graphics.Bitmap passengerIconBitmap = null;
        java.util.List<com.draviria.android.managemybooking.model.ui.MmbLuggageVisual> passengerLuggageList = null;
        android.content.Context nationalityFlagContext = null;
        java.lang.String passengerNationality = null;
        java.lang.String passengerName = null;
        boolean passengerShowSelectedPointer = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null passenger leaves every value null or false: no luggage list, no bitmap,
                // no name, no description, and the pointer flag is false.
                if (passenger != null) {
                    // read passenger.iconBitmap
                    passengerIconBitmap = passenger.getIconBitmap();
                    // read passenger.showSelectedPointer
                    passengerShowSelectedPointer = passenger.getShowSelectedPointer();
                    // read passenger.luggageList
                    passengerLuggageList = passenger.getLuggageList();
                    // read passenger.nationality
                    passengerNationality = passenger.getNationality();
                    // read passenger.fullName
                    passengerName = passenger.getFullName();
                }

            if ((dirtyFlags & 0x3L) != 0) {
                    // read nationalityFlag.getContext()
                    nationalityFlagContext = this.nationalityFlag.getContext();
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(nationalityFlag.getContext(), R.drawable.border_country_flag)
                    appCompatResourcesGetDrawableNationalityFlagContextR_drawable_border_country_flag = androidx.appcompat.content.res.AppCompatResources.getDrawable(nationalityFlagContext, com.skypicker.main.R.drawable.border_country_flag);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.draviria.android.managemybooking.widget.MmbLuggageList.DataBindingAdapter.setData(this.luggageListWidget, passengerLuggageList);
            // The bitmap, which may be null, and the border are handed to setLayerDrawable
            // together to build the flag image.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setLayerDrawable(this.nationalityFlag, passengerIconBitmap, appCompatResourcesGetDrawableNationalityFlagContextR_drawable_border_country_flag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerName, passengerName);
            ViewExtensionsKt.setVisibility(this.selectedPointerView, passengerShowSelectedPointer);
            // The check passes on platform level 4 and above, the first level with content
            // descriptions; the nationality text then becomes the flag's accessibility label.
            if (getBuildSdkInt() >= 4) {
                this.nationalityFlag.setContentDescription(passengerNationality);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passenger
        flag 1 (0x2L): null
    flag mapping end*/
}
