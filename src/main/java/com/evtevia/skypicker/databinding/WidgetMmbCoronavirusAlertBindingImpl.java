/*
 * Pushes the card's two texts and its button listener into views found by tag, one view per value.
 * Each setter stores its value, ORs its bit into the pending mask under the lock and requests a
 * rebind. executeBindings swaps the mask for zero under the same lock, then sets only the views
 * whose bit, or the full-rebind bit, is present. Nothing is observed, so values change on screen
 * only through the setters or invalidateAll.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

/**
 * Binds the highlighted text (slot 1), the text (slot 2) and the button's click (slot 3). Dirty bits: 0x1 click,
 * 0x2 text, 0x4 highlighted text; 0x8 is a full rebind.
 */
public class WidgetMmbCoronavirusAlertBindingImpl extends WidgetMmbCoronavirusAlertBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.Button mboundView3;

    public WidgetMmbCoronavirusAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root layout in 0 and the three bound views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WidgetMmbCoronavirusAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding registers no LiveData or observable.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks of executeBindings (0x9, 0xa and 0xc), so one full
                // pass rebinds every view.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // The variables are set through their setters only.
        return false;
    }

    public void setOnButtonClick(View.OnClickListener OnButtonClick) {
        this.mOnButtonClick = OnButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setContent(CharSequence Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setHighlightedContent(CharSequence HighlightedContent) {
        this.mHighlightedContent = HighlightedContent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never true, since no field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setContent then setHighlightedContent before a pass leave 0x6. Since 0x6 & 0x9
        // is 0, the listener is left alone while both texts are set.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView3.setOnClickListener(mOnButtonClick);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setText(mContent);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setText(mHighlightedContent);
        }
    }
}
