/*
 * Binds two values onto the overlay container: a boxed background colour and a visible flag. Each
 * setter stores its value, sets one dirty bit under the lock and requests a rebind.
 * executeBindings takes and clears the mask, then applies only the properties whose bits are set.
 * onFieldChange always returns false, so no field change can trigger a rebind.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.adapter.DataBindingAdapter;

public class OverlayGeneralProgressBindingImpl extends OverlayGeneralProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    /**
     * Bits are 0x1 background colour, 0x2 visibility and 0x4 full invalidation. The constructor
     * replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public OverlayGeneralProgressBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OverlayGeneralProgressBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[1], (FrameLayout) bindings[0]);

        progressOverlayContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 98 are the only ones accepted. A null passed for 98 throws
        // NullPointerException when it is unboxed for setVisible.
        if (2 == variableId) {
            setBackgroundColor((Integer) variable);
        }
        else if (98 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBackgroundColor(@Nullable final Integer backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setVisible(final boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final Integer backgroundColor = mBackgroundColor;
        final boolean visible = mVisible;

        // 0x5 means the colour changed or a full refresh is due. safeUnbox turns a null colour
        // into 0.
        final int backgroundColorId = (dirtyFlags & 0x5L) != 0 ? safeUnbox(backgroundColor) : 0;
        // Example: after setVisible(false) the flags are 0x2, so only the visibility is applied
        // (GONE) and the background is left as it was. Since mVisible starts false, a first bind
        // with nothing set hides the overlay.
        final int visibilityVisibleGone = (dirtyFlags & 0x6L) != 0 ? visible ? View.VISIBLE : View.GONE : 0;

        if ((dirtyFlags & 0x5L) != 0)
            DataBindingAdapter.setBackgroundDrawable(progressOverlayContainer, backgroundColorId);

        if ((dirtyFlags & 0x6L) != 0)
            progressOverlayContainer.setVisibility(visibilityVisibleGone);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
