/*
 * Wires the banner layout's close icon, container and two icon-and-text message rows into its
 * abstract binding and keeps a dirty flag for the rebind cycle. The constructor maps the root and
 * six ids into seven slots and passes slots 1 to 6 to the superclass. It keeps slot 0 as the
 * LinearLayout root and then marks itself dirty. The flag is shared by invalidateAll,
 * hasPendingBindings and executeBindings, each touching it under the object's lock.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of widget_link_two_paragraphs_message_banner.xml by their ids and keeps the variables set on it.
 */
public class WidgetLinkTwoParagraphsMessageBannerBindingImpl extends WidgetLinkTwoParagraphsMessageBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_close_image_view, 1);
        // Slot 2 is cast to a ConstraintLayout in the constructor, so the view with this id must
        // be one.
        sViewsWithIds.put(R.id.bannerContainer, 2);
        sViewsWithIds.put(R.id.banner_message_one_icon_text_view, 3);
        sViewsWithIds.put(R.id.banner_message_one_text_view, 4);
        sViewsWithIds.put(R.id.banner_message_two_icon_text_view, 5);
        sViewsWithIds.put(R.id.banner_message_two_text_view, 6);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * All 64 bits are set at first; invalidateAll in the constructor replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public WidgetLinkTwoParagraphsMessageBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WidgetLinkTwoParagraphsMessageBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 5 are the icon text views, and slots 4 and 6 are the message text views. All
        // four are TextViews, so only these indexes keep them apart.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind asks the base class to run executeBindings later rather than at once.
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
        // Returning false signals that this binding accepts no variable id.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only delegates to the base class; nothing in this class depends on the lifecycle owner.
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
            // The flag is read and cleared together under the lock, so an invalidateAll that lands
            // after this point leaves it set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
