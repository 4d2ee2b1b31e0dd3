/*
 * Binds a flight-service row from two inputs: setIsStatusDisplayed sets dirty bit 0 and setService
 * sets bit 1, while invalidateAll sets bit 2 for a full rebind. executeBindings takes and clears
 * the bits under the object lock. Mask 0x5 refreshes only the status view's visibility, and mask
 * 0x6 refreshes the texts and the comment and count visibilities. The two inputs update separate
 * views, so changing one does not rewrite the views of the other.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.managemybooking.model.ui.ServiceVisual;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class ItemFlightServicesAdapterBindingImpl extends ItemFlightServicesAdapterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because all five views are found by tag.
        sViewsWithIds = null;
    }

    public ItemFlightServicesAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFlightServicesAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the RelativeLayout root; slots 1 to 4 are the TextViews in the order
        // mapBindings numbered them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.serviceCommentTextView.setTag(null);
        this.serviceContainer.setTag(null);
        this.serviceCountTextView.setTag(null);
        this.serviceTextView.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the 0x5 and 0x6 masks, so this one value rebinds every view.
                mDirtyFlags = 0x4L;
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
        // Id 44 selects the status flag and 84 the service; other ids return false.
        if (44 == variableId) {
            setIsStatusDisplayed((java.lang.Boolean) variable);
        }
        else if (84 == variableId) {
            setService((com.draviria.android.managemybooking.model.ui.ServiceVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStatusDisplayed(@Nullable java.lang.Boolean IsStatusDisplayed) {
        this.mIsStatusDisplayed = IsStatusDisplayed;
        synchronized(this) {
            // OR keeps bits already pending from the other setter or from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setService(@Nullable com.draviria.android.managemybooking.model.ui.ServiceVisual Service) {
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied to locals once, so one pass works from a single snapshot of both
        // values.
        java.lang.Boolean isStatusDisplayed = mIsStatusDisplayed;
        boolean isStatusDisplayedUnboxed = false;
        java.lang.String serviceComment = null;
        java.lang.String serviceName = null;
        java.lang.String serviceStatus = null;
        java.lang.String serviceCountString = null;
        boolean serviceHasComment = false;
        int serviceCount = 0;
        boolean serviceCountGt1 = false;
        ServiceVisual service = mService;

        if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(isStatusDisplayed)
                isStatusDisplayedUnboxed = ViewDataBinding.safeUnbox(isStatusDisplayed);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null service the defaults stay: null texts, hasComment false and count 0.
                if (service != null) {
                    // read service.hasComment
                    serviceHasComment = service.hasComment();
                    // read service.name
                    serviceName = service.getName();
                    // read service.comment
                    serviceComment = service.getComment();
                    // read service.status
                    serviceStatus = service.getStatus();
                    // read service.countString
                    serviceCountString = service.getCountString();
                    // read service.count
                    serviceCount = service.getCount();
                }


                // read service.count > 1
                serviceCountGt1 = (serviceCount) > (1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The comment text is set even when hasComment is false; its visibility comes from the
            // next call.
            TextViewBindingAdapter.setText(this.serviceCommentTextView, serviceComment);
            ViewExtensionsKt.setVisibility(this.serviceCommentTextView, serviceHasComment);
            TextViewBindingAdapter.setText(this.serviceCountTextView, serviceCountString);
            ViewExtensionsKt.setVisibility(this.serviceCountTextView, serviceCountGt1);
            TextViewBindingAdapter.setText(this.serviceTextView, serviceName);
            TextViewBindingAdapter.setText(this.statusTextView, serviceStatus);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the visibility of statusTextView depends on the flag; its text comes from the
            // service above.
            ViewExtensionsKt.setVisibility(this.statusTextView, isStatusDisplayedUnboxed);
        }
    }
    // dirty flag: bit 0 (0x1L) isStatusDisplayed, bit 1 (0x2L) service, bit 2 (0x4L) full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
