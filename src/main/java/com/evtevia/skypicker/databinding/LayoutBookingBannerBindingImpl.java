/*
 * Binds a booking banner's visual model onto a root linear layout that holds an alert icon and two
 * text views. It keeps a dirty-flag bitmask so view work is done only when a rebind is pending.
 * The constructor maps four views from the root, clears their tags and calls invalidateAll to
 * schedule the first bind. setVisual, or setVariable with id 99, stores a new visual, sets bit 1
 * and requests a rebind. executeBindings later snapshots and clears the flags, reads the visual's
 * colours, texts, background and URL callback, and pushes them all to the views in one pass.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.booking.model.booking.ui.BookingBannerVisual;
import com.evtevia.skypicker.adapter.DataBindingAdapter;
import com.evtevia.skypicker.extension.TextViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public class LayoutBookingBannerBindingImpl extends LayoutBookingBannerBinding {
    /**
     * Bit 1 marks a changed visual and bit 2 a full invalidation, and executeBindings tests both
     * with the mask 3; the field is only read or written inside blocks synchronized on this
     * object.
     */
    private long mDirtyFlags;
    /**
     * Both static tables are set to null in the static block, so mapBindings gets no id table and
     * no included layouts.
     */
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final LinearLayout mboundView0;

    public LayoutBookingBannerBindingImpl(DataBindingComponent bindingComponent, @NotNull View root) {
        // Four is the count of bound views: index 0 is the root and indexes 1 to 3 are the icon
        // and the two texts, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutBookingBannerBindingImpl(DataBindingComponent bindingComponent, @NotNull View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Clearing each tag drops the marker mapBindings used to locate that view.
        this.alertIcon.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommendationMessage.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so the full-invalidation bit replaces any pending
            // bits; it still falls within mask 3, so the next bind refreshes every view.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 99 is the visual variable, the same id notified in setVisual; any other id returns
        // false to tell the caller the variable isn't part of this layout.
        if (99 == variableId) {
            this.setVisual((BookingBannerVisual.BannerVisual) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVisual(@Nullable BookingBannerVisual.BannerVisual visual) {
        // The field is written before the flag is set, so a bind that sees bit 1 also sees the new
        // visual.
        this.mVisual = visual;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setVisual that arrives during the
            // bind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These defaults apply when the visual is null: null texts, colours of 0 and no URL
        // callback.
        String descriptionVisual = null;
        @ColorInt int linkColor = 0;
        @ColorInt int textColor = 0;
        Function2<String, String, Unit> urlVisual = null;
        String titleVisual = null;
        int background = 0;
        @Nullable Integer backgroundVisual = null;
        BookingBannerVisual.BannerVisual visual = this.mVisual;
        if ((dirtyFlags & 3L) != 0L) {
            if (visual != null) {
                linkColor = visual.getLinkColor();
                textColor = visual.getTextColor();
                backgroundVisual = visual.getBackground();
                descriptionVisual = visual.getDescription();
                titleVisual = visual.getTitle();
                urlVisual = visual.getOnUrlClick();
            }

            // safeUnbox turns a null background into 0, so a null visual or a null background from
            // the visual gives background 0.
            background = ViewDataBinding.safeUnbox(backgroundVisual);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // setBackgroundTintList exists only from API 21, so on older builds the icon's tint is
            // left unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.alertIcon.setBackgroundTintList(Converters.convertColorToColorStateList(textColor));
            }

            TextViewBindingAdapter.setText(this.errorMessage, titleVisual);
            this.errorMessage.setTextColor(textColor);
            DataBindingAdapter.setBackgroundDrawable(this.mboundView0, background);
            // The description is first set as plain text and then passed again, together with
            // urlVisual, to setTextWithUrls, which is the last call on this view.
            TextViewBindingAdapter.setText(this.recommendationMessage, descriptionVisual);
            this.recommendationMessage.setTextColor(textColor);
            this.recommendationMessage.setLinkTextColor(linkColor);
            TextViewExtensionsKt.setTextWithUrls(this.recommendationMessage, descriptionVisual, urlVisual);
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
