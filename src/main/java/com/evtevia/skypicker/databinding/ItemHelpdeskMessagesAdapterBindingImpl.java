/*
 * Fills a helpdesk message row from a HelpdeskMessageVisual and a Boolean. The title goes into
 * title, the subtitle and its color into status, and the trip text into trip, while the Boolean
 * drives trip's visibility. Each setter sets its own bit (0x1 for the message, 0x2 for visibility)
 * and requests a rebind. invalidateAll sets 0x4, which both masks 0x5 and 0x6 include. No
 * observables are registered, so a change inside a visual object appears only after
 * setMessageRequest is called again.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemHelpdeskMessagesAdapterBindingImpl extends ItemHelpdeskMessagesAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The chevron is the only view looked up by id with no bound data, and it sits in slot 4.
        sViewsWithIds.put(R.id.chevron, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHelpdeskMessagesAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHelpdeskMessagesAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, so onFieldChange always
        // returns false. The casts follow the superclass parameter order, which gives chevron slot
        // 4, status 3, title 1 and trip 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        this.title.setTag(null);
        this.trip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x5 and 0x6, so a full pass writes every bound property.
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
        // 56 and 45 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (56 == variableId) {
            setMessageRequest((com.draviria.android.helpdesk.model.visual.HelpdeskMessageVisual) variable);
        }
        else if (45 == variableId) {
            setIsTripInfoVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageRequest(@Nullable com.draviria.android.helpdesk.model.visual.HelpdeskMessageVisual MessageRequest) {
        this.mMessageRequest = MessageRequest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setIsTripInfoVisible(@Nullable java.lang.Boolean IsTripInfoVisible) {
        this.mIsTripInfoVisible = IsTripInfoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so bits set during the writes
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        com.draviria.android.helpdesk.model.visual.HelpdeskMessageVisual messageRequest = mMessageRequest;
        java.lang.String messageRequestTrip = null;
        java.lang.Boolean isTripInfoVisible = mIsTripInfoVisible;
        java.lang.String messageRequestSubtitle = null;
        int messageRequestSubtitleColor = 0;
        // safeUnbox turns a null Boolean into false, so an unset visibility passes false to
        // setVisibility.
        boolean safeUnboxIsTripInfoVisible = false;
        java.lang.String messageRequestTitle = null;

        // Example: after setIsTripInfoVisible(true) alone, the flags are 0x2. This block and its
        // writes are skipped, and only the 0x6 visibility step runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null visual the three strings stay null and the color stays 0. Status then
            // gets color 0, which is fully transparent as an Android ARGB int.
            if(messageRequest != null) {
                // read messageRequest.trip
                messageRequestTrip = messageRequest.getTrip();
                // read messageRequest.subtitle
                messageRequestSubtitle = messageRequest.getSubtitle();
                // read messageRequest.subtitleColor
                messageRequestSubtitleColor = messageRequest.getSubtitleColor();
                // read messageRequest.title
                messageRequestTitle = messageRequest.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read safeUnbox(isTripInfoVisible)
            safeUnboxIsTripInfoVisible = ViewDataBinding.safeUnbox(isTripInfoVisible);
        }
        // This uses the same mask as the read block, so the texts and color are written only in a
        // pass where they were re-read.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, messageRequestSubtitle);
            this.status.setTextColor(messageRequestSubtitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, messageRequestTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trip, messageRequestTrip);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.trip, safeUnboxIsTripInfoVisible);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageRequest
        flag 1 (0x2L): isTripInfoVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
