/*
 * Finds the layout's views by id, hands them to the superclass and tracks pending rebinds in one
 * dirty-flag word. The constructor maps views into slots, marks everything dirty and asks for a
 * rebind. executeBindings later clears the flags. The layout has no variables, so nothing else is
 * bound.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of activity_explore_destination_gallery.xml by their ids and binds its variables; the app's BR tables hold no id for them, so
 * they are set through their setters only.
 */
public class ActivityExploreDestinationGalleryBindingImpl extends ActivityExploreDestinationGalleryBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slot indexes in the bindings array. Slot 0 is the root, 1 the gallery
        // view and 2 the close button, which matches the casts in the private constructor.
        sViewsWithIds.put(R.id.gallery_view, 1);
        sViewsWithIds.put(R.id.button_close, 2);
    }

    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with every bit set, so a pending binding is reported before the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityExploreDestinationGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityExploreDestinationGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.draviria.android.exploredestination.ui.gallery.GalleryView) bindings[1]
                , (android.widget.ImageButton) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock, including in
        // hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the flags and resets them to 0 under the lock. With nothing to bind, this only
        // makes hasPendingBindings return false afterward.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
