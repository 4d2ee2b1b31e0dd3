/*
 * Binds the add-bags banner card from an AddBagsBannerVisual: content, title and button label as
 * text, and the picture as a drawable resource. Views with no bound expression are found by id
 * through sViewsWithIds rather than by binding tag. A single mask covers the visual bit and the
 * rebind-all bit, so any change rewrites all four bound views.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemBannerAddBagsBindingImpl extends ItemBannerAddBagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the close button and barrier ids to slots 5 and 6, after the tagged slots 0 to 4
        // used by the bound views.
        sViewsWithIds.put(R.id.close_travel_tip_button, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemBannerAddBagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 come from tags (card, title, content, picture, button), and 5 and 6
        // come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBannerAddBagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only views found by tag get their tag cleared; the close button and barrier, found by
        // id, are left alone.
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
            // 0x2 falls inside mask 0x3, so the next pass rebinds everything.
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
        // Returns false for any id other than the visual's.
        if (99 == variableId) {
            setVisual((com.draviria.android.search.banner.ui.AddBagsBannerVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.search.banner.ui.AddBagsBannerVisual Visual) {
        this.mVisual = Visual;
        // The lock keeps this from interleaving with the snapshot-and-clear in executeBindings.
        synchronized(this) {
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
            // Reads and zeroes the flags together; a setVisual after this point sets bit 0x1 again
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.banner.ui.AddBagsBannerVisual visual = mVisual;
        java.lang.String visualActionButtonLabel = null;
        java.lang.String visualContent = null;
        java.lang.String visualTitle = null;
        // Stays 0 when the visual is null, and that 0 is still passed to setImageResource.
        int visualPictureResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (visual != null) {
                    // read visual.actionButtonLabel
                    visualActionButtonLabel = visual.getActionButtonLabel();
                    // read visual.content
                    visualContent = visual.getContent();
                    // read visual.title
                    visualTitle = visual.getTitle();
                    // read visual.pictureResId
                    visualPictureResId = visual.getPictureResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, visualContent);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.pictureImageView, visualPictureResId);
            // OrbitButton is passed where a TextView is taken, so its label is set like the text
            // of any other text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveResourceButton, visualActionButtonLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, visualTitle);
        }
    }
    // dirty bits: 0x1L visual, 0x2L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
