/*
 * Binds a ServiceVisual and a Boolean flag onto the five views of a service row. Each setter
 * stores its value, sets its own dirty bit, notifies the property id and asks for a rebind.
 * executeBindings later takes the bits under the lock and refreshes only the views those bits
 * select. All shared state is the dirty-bit word, and it is read and written only under the
 * instance lock. invalidateAll sets the bit that both branch masks contain, so the first binding
 * pass fills every view.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.model.ui.ServiceVisual;

public class ItemServicesAdapterBindingImpl extends ItemServicesAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemServicesAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a five-slot array, with slot 0 holding the
        // root container. No include or id table is passed here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemServicesAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The views' tags are cleared after they have been found, and setRootTag ties this binding
        // to the root so it can be looked up from the view later.
        this.serviceCommentTextView.setTag(null);
        this.serviceContainer.setTag(null);
        this.serviceCountTextView.setTag(null);
        this.serviceTextView.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        // Marking everything dirty in the constructor makes the first executeBindings populate all
        // views, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 and 0x5 masks in executeBindings, so it alone
                // forces the text branch and the status-visibility branch to run. Assigning it
                // rather than OR-ing it loses nothing, because it covers every bit.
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
        // Ids 44 and 84 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows this layout has no such variable. A value of the wrong
        // type fails the cast with ClassCastException.
        if (44 == variableId) {
            setIsStatusDisplayed((Boolean) variable);
        }
        else if (84 == variableId) {
            setService((ServiceVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStatusDisplayed(@Nullable Boolean IsStatusDisplayed) {
        this.mIsStatusDisplayed = IsStatusDisplayed;
        synchronized(this) {
            // Bit 0x1 passes only the 0x5 mask, so changing the flag re-runs just the status
            // visibility and leaves the text untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setService(@Nullable ServiceVisual Service) {
        this.mService = Service;
        synchronized(this) {
            // Bit 0x2 passes only the 0x6 mask. For example, setService alone gives 0x2 & 0x6 = 2,
            // so the texts refresh, while 0x2 & 0x5 = 0 keeps the status visibility as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and zeroed in one locked step, so a setter called during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isStatusDisplayed = mIsStatusDisplayed;
        com.draviria.android.managemybooking.model.ui.ServiceVisual service = mService;
        java.lang.String serviceName = null;
        boolean serviceHasComment = false;
        java.lang.String serviceStatus = null;
        java.lang.String serviceComment = null;
        java.lang.String serviceCountString = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null service every text stays null and hasComment stays false, so all
                // four texts are cleared and the comment view's visibility is set with false.
                if (service != null) {
                    // read service.hasComment()
                    serviceHasComment = service.hasComment();
                    // read service.name
                    serviceName = service.getName();
                    // read service.comment
                    serviceComment = service.getComment();
                    // read service.status
                    serviceStatus = service.getStatus();
                    // read service.countString
                    serviceCountString = service.getCountString();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceCommentTextView, serviceComment);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.serviceCommentTextView, serviceHasComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceCountTextView, serviceCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTextView, serviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, serviceStatus);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset flag is treated as not
            // displayed.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.statusTextView, androidx.databinding.ViewDataBinding.safeUnbox(isStatusDisplayed));
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is never a
        // change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
