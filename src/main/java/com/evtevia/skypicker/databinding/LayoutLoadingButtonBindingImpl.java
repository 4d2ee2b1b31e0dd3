/*
 * Swaps a button's label for a progress bar while loading. setIsLoading and setText each store
 * their value, set the same dirty bit 1 and request a rebind. executeBindings then writes the text
 * and both visibilities together. Because the two setters share one bit, a change to either one
 * reapplies all three view updates. While loading, the text view is made INVISIBLE rather than
 * GONE, so it still takes up its space.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of layout_loading_button.xml by their ids and keeps the variables set on it.
 */
public class LayoutLoadingButtonBindingImpl extends LayoutLoadingButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inner_container, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        // Slots 1 to 3 hold the container, the progress bar and the text, and slot 0 the root, so
        // four slots are mapped.
        sViewsWithIds.put(R.id.text_view, 3);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts as -1L so the binding reports pending work until the first pass; only bit 0 is used
     * afterwards.
     */
    private long mDirtyFlags = -1L;

    public LayoutLoadingButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutLoadingButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Both isLoading and text are accepted; any other id returns false.
        if (BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        } else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIsLoading(java.lang.Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    public void setText(java.lang.String text) {
        this.mText = text;
        synchronized (this) {
            // Same bit as setIsLoading, so one pass handles both values.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during the update schedule another
            // pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1L) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag shows the text.
            boolean loading = ViewDataBinding.safeUnbox(mIsLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, mText);
            // For example, loading true makes the text INVISIBLE, and false makes it VISIBLE.
            this.textView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
            // The progress bar's visibility is delegated to ViewExtensionsKt.setVisibility with
            // the same flag.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.progressBar, loading);
        }
    }
}
