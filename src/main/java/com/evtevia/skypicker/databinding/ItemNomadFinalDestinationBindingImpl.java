/*
 * Concrete binding of the nomad final destination row. The constructor maps the root and the
 * included binding, then invalidateAll marks the whole tree dirty and asks for a rebind. Each
 * setter stores its value, sets the single dirty bit and asks for a rebind. executeBindings later
 * reads and clears the flags under the lock, pushes both stored variables into the included
 * binding and runs that binding's pending work, so the content layout displays them.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * The root FrameLayout (slot 0) includes content_nomad_final_destination (slot 1); the variables are handed on to the included binding.
 */
public class ItemNomadFinalDestinationBindingImpl extends ItemNomadFinalDestinationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two view slots: slot 0, the root, includes content_nomad_final_destination, and that
        // layout's binding lands in bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"content_nomad_final_destination"},
            new int[] {1},
            new int[] {com.skypicker.main.R.layout.content_nomad_final_destination});
        // No views are looked up by id; only the root and the include are mapped.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * All bits are set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemNomadFinalDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemNomadFinalDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ContentNomadFinalDestinationBinding) bindings[1]);
        // Links the included binding to this one as its container.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks both this binding and the included one dirty before scheduling, so both rebind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        content.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's flag is set or the included binding still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return content.hasPendingBindings();
    }

    /**
     * No variable id is matched, so these variables can only be set through the typed setters, and
     * this returns false for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Both setters share bit 1L, so setting either one re-pushes both variables on the next
     * executeBindings.
     */
    @Override
    public void setNomadFinalDestinationVisual(@Nullable com.draviria.android.search.travelform.viewmodel.NomadFinalDestinationVisual nomadFinalDestinationVisual) {
        this.mNomadFinalDestinationVisual = nomadFinalDestinationVisual;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    public void setNomadTravelListener(@Nullable com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener nomadTravelListener) {
        this.mNomadTravelListener = nomadTravelListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    /**
     * Forwarded so that the included binding uses the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Nothing observable is bound, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are read and cleared under the lock, so a setter running at the same time is
     * either seen in this pass or leaves its bit for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            content.setNomadFinalDestinationVisual(mNomadFinalDestinationVisual);
            content.setNomadTravelListener(mNomadTravelListener);
        }
        // Sits outside the flag check, so the included binding runs its own pending bindings even
        // when this binding had nothing to push.
        executeBindingsOn(content);
    }
}
