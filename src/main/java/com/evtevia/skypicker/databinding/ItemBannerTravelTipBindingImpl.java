/*
 * Shows a travel-tip banner by copying title, content, picture resource and action button label
 * from a TravelTipBannerVisual into views on a card. Two views, the close button and a barrier,
 * carry no binding expressions and are found by id through sViewsWithIds rather than by tag.
 * setVisual and invalidateAll set dirty bits and request a rebind. executeBindings clears the bits
 * under the lock and rewrites the four bound views when bit 0x1 or 0x2 is set, using empty
 * defaults when the visual is null. The close button receives no values or listeners here.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class ItemBannerTravelTipBindingImpl extends ItemBannerTravelTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 and 6 come after the five tagged views at indexes 0 to 4, which is why
        // mapBindings is asked for seven slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_travel_tip_button, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemBannerTravelTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBannerTravelTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the card root; each cast must match the view type in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only views found by tag have tags to clear; the close button and barrier, found by id,
        // are left alone.
        this.contentTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.pictureImageView.setTag(null);
        this.saveResourceButton.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from the 0x2 bit alone; a pending 0x1 bit is discarded, but
                // executeBindings tests the combined 0x3 mask, so the rebind still covers it.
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
        // Only variable id 99 is accepted; returning false for other ids tells the caller the
        // variable belongs elsewhere.
        if (99 == variableId) {
            setVisual((com.draviria.android.search.travelresults.banner.viewmodel.TravelTipBannerVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.search.travelresults.banner.viewmodel.TravelTipBannerVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // The flag is set under the same lock executeBindings uses to take and clear the
            // flags, so no change can fall between its read and reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed together; a setVisual during the writes below marks the
            // binding again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String visualActionButtonLabel = null;
        com.draviria.android.search.travelresults.banner.viewmodel.TravelTipBannerVisual visual = mVisual;
        // Content is a CharSequence, so styled text from the visual reaches the TextView with its
        // spans, unlike the plain String fields.
        java.lang.CharSequence visualContent = null;
        int visualPictureResId = 0;
        java.lang.String visualTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null visual leaves null texts and picture resource id 0 for the writes below.
                if (visual != null) {
                    // read visual.actionButtonLabel
                    visualActionButtonLabel = visual.getActionButtonLabel();
                    // read visual.content
                    visualContent = visual.getContent();
                    // read visual.pictureResId
                    visualPictureResId = visual.getPictureResId();
                    // read visual.title
                    visualTitle = visual.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, visualContent);
            // The picture goes through the app's own binding adapter, which receives the raw
            // resource id.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.pictureImageView, visualPictureResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveResourceButton, visualActionButtonLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, visualTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}
