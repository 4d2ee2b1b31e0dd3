/*
 * Applies a nullable Boolean to the overlay container's visibility and a String to the progress
 * text. Each setter records its value and one dirty bit (0x1 for the message, 0x2 for visibility)
 * and requests a rebind. executeBindings takes the bits and clears them under the lock, then
 * updates only the view whose mask matches. invalidateAll's 0x4 matches both masks.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class OverlayPaymentProgressBindingImpl extends OverlayPaymentProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public OverlayPaymentProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: slot 0 holds the container and slot 1 holds the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OverlayPaymentProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.progressOverlayContainer.setTag(null);
        this.progressTextView.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones start value with 0x4, so the first pass sets both
        // views. A visibility that was never set unboxes from null to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 53 maps to the loading message and id 46 to visibility. Any other id returns false
        // and leaves the binding unchanged.
        if (53 == variableId) {
            setLoadingMessage((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingMessage(@Nullable java.lang.String LoadingMessage) {
        this.mLoadingMessage = LoadingMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0x6, so a visibility change leaves the text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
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
            // The flags are taken and zeroed under the lock. A setter that runs mid-pass re-marks
            // its bit and requests another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loadingMessage = mLoadingMessage;
        java.lang.Boolean isVisible = mIsVisible;

        boolean isVisibleGetValue = false;

        // Example: flags 0x2 give 0x2 & 0x6 = 0x2, so the container's visibility is updated, and
        // 0x2 & 0x5 = 0, so the text is untouched. A null isVisible unboxes to false.
        if ((dirtyFlags & 0x6L) != 0) {
                isVisibleGetValue = ViewDataBinding.safeUnbox(isVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setVisibility(this.progressOverlayContainer, isVisibleGetValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for bit 0x1 or 0x4 and writes loadingMessage into progressTextView through the
            // library adapter.
            TextViewBindingAdapter.setText(this.progressTextView, loadingMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingMessage
        flag 1 (0x2L): isVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
