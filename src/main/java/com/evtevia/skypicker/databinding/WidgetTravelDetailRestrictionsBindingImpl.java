/*
 * Binds RestrictionsVisual.Items to the restrictions layout, which has several top-level views
 * rather than one root, so the binding is built from an array of roots. setVisual or setVariable
 * stores the items and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the bits under the lock, then writes the data-source text, the exclude button text
 * and the button's visibility. The list, title and info views are only located through
 * sViewsWithIds and receive no values here.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.skypicker.main.R;
import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.widget.DottedLineView;

public class WidgetTravelDetailRestrictionsBindingImpl extends WidgetTravelDetailRestrictionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 9 are the views without binding expressions, found by id; together with the
        // tagged slots 0 to 6 this gives the 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.title, 7);
        sViewsWithIds.put(com.skypicker.main.R.id.info, 8);
        sViewsWithIds.put(com.skypicker.main.R.id.recycler_view, 9);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes an array because the layout has several top-level views; mapBindings walks all of them
     * to fill the slots.
     */
    public WidgetTravelDetailRestrictionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailRestrictionsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is handed to the base class as the binding root, while setRootTag below tags
        // every root in the array.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[6]
            , (OrbitButton) bindings[5]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[9]
            , (CardView) bindings[4]
            , (Guideline) bindings[0]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (DottedLineView) bindings[3]
            );
        this.dataSource.setTag(null);
        this.excludeButton.setTag(null);
        this.restrictionsCard.setTag(null);
        this.timelineGuideline.setTag(null);
        this.tripInfoIcon.setTag(null);
        this.tripInfoMessage.setTag(null);
        this.tripInfoTimeline.setTag(null);
        setRootTag(roots);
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
        // Only id 99, which setVisual also notifies, is accepted; other ids return false, and a
        // value that is not an Items throws ClassCastException.
        if (99 == variableId) {
            setVisual((RestrictionsVisual.Items) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable RestrictionsVisual.Items Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside an Items object show only after
        // setVisual is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock keeps a concurrent setVisual from being lost,
            // because its bit and its rebind request start another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String visualDataSource = null;
        RestrictionsVisual.Items visual = mVisual;
        java.lang.String visualExcludeButtonText = null;
        boolean visualIsExcludeButtonVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null visual leaves both texts null and the visibility flag false, so both
                    // texts are cleared and false goes to the button's visibility.
                    if (visual != null) {
                        // read visual.excludeButtonText
                        visualExcludeButtonText = visual.getExcludeButtonText();
                        // read visual.isExcludeButtonVisible
                        visualIsExcludeButtonVisible = visual.isExcludeButtonVisible();
                        // read visual.dataSource
                        visualDataSource = visual.getDataSource();
                    }
        }
        // Uses the same 0x3 mask: flags of 0x1 after setVisual or 0x2 after invalidateAll both
        // update the views, while 0 leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dataSource, visualDataSource);
            TextViewBindingAdapter.setText(this.excludeButton, visualExcludeButtonText);
            ViewExtensionsKt.setVisibility(this.excludeButton, visualIsExcludeButtonVisible);
        }
    }
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}
