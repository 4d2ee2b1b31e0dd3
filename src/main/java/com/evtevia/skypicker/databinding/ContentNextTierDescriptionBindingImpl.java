/*
 * Fills the next-tier description from a LoyaltyNextTierVisual: the title, the points threshold
 * and three bullet texts from its tierInfo, plus the root's visibility from its isEmpty flag.
 * setNextTier stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes both bits and, if either is set, reads every value and writes every
 * view in one pass. There are no click handlers and no observed fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ContentNextTierDescriptionBindingImpl extends ContentNextTierDescriptionBinding {

    /**
     * sViewsWithIds places the title icon and the three bullet icons by id into slots 6 to 9 of
     * the 10-slot array from mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_icon, 6);
        sViewsWithIds.put(R.id.bullet_icon_1, 7);
        sViewsWithIds.put(R.id.bullet_icon_2, 8);
        sViewsWithIds.put(R.id.bullet_icon_3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentNextTierDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentNextTierDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icons in slots 6 to 9 go to the base constructor, which does not keep them; the
        // texts come from slots 1 to 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        this.bulletText1.setTag(null);
        this.bulletText2.setTag(null);
        this.bulletText3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pointsThreshold.setTag(null);
        this.tierTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2, replacing the all-ones start value. 0x2 is inside mask 0x3, so
                // the requested pass writes every view.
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
        // nextTier
        if (59 == variableId) {
            setNextTier((com.draviria.android.loyalty.model.ui.LoyaltyNextTierVisual) variable);
        }
        else {
            // Any id other than the one for nextTier returns false and leaves the state unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setNextTier(@Nullable com.draviria.android.loyalty.model.ui.LoyaltyNextTierVisual NextTier) {
        this.mNextTier = NextTier;
        synchronized(this) {
            // Bit 0x1 is also inside mask 0x3, so any new value, including null, refreshes all six
            // views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the setters' lock, so a concurrent setNextTier
            // marks the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.loyalty.model.ui.LoyaltyNextTierVisual nextTier = mNextTier;
        java.lang.String nextTierPointsThreshold = null;
        boolean nextTierIsEmpty = false;
        com.draviria.android.loyalty.model.ui.LoyaltyTierInfoVisual nextTierTierInfo = null;
        boolean nextTierIsEmptyBooleanTrueMboundView0SetVisibleNextTierIsEmpty = false;
        java.lang.String nextTierTierInfoBullet2 = null;
        java.lang.String nextTierTierInfoBullet3 = null;
        java.lang.String nextTierTierInfoBullet1 = null;
        java.lang.String nextTierTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Example: a null nextTier leaves isEmpty at false, so the comparison below yields
            // true; the root is then passed true and all five texts get null.
            if (nextTier != null) {
                // read nextTier.pointsThreshold
                nextTierPointsThreshold = nextTier.getPointsThreshold();
                // read nextTier.title
                nextTierTitle = nextTier.getTitle();
                // read nextTier.tierInfo
                nextTierTierInfo = nextTier.getTierInfo();
                // read nextTier.isEmpty
                nextTierIsEmpty = nextTier.isEmpty();
            }


                // read nextTier.isEmpty == false
                nextTierIsEmptyBooleanTrueMboundView0SetVisibleNextTierIsEmpty = (nextTierIsEmpty) == (false);

            // tierInfo is read on its own and can be null even when nextTier is not; in that case
            // all three bullets stay null.
            if (nextTierTierInfo != null) {
                // read nextTier.tierInfo.bullet2
                nextTierTierInfoBullet2 = nextTierTierInfo.getBullet2();
                // read nextTier.tierInfo.bullet3
                nextTierTierInfoBullet3 = nextTierTierInfo.getBullet3();
                // read nextTier.tierInfo.bullet1
                nextTierTierInfoBullet1 = nextTierTierInfo.getBullet1();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bulletText1, nextTierTierInfoBullet1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bulletText2, nextTierTierInfoBullet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bulletText3, nextTierTierInfoBullet3);
            // The root's visibility argument is the inverse of isEmpty: an empty tier passes
            // false, and every other case passes true.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView0, nextTierIsEmptyBooleanTrueMboundView0SetVisibleNextTierIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsThreshold, nextTierPointsThreshold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tierTitle, nextTierTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): nextTier
        flag 1 (0x2L): null
    flag mapping end*/
}
