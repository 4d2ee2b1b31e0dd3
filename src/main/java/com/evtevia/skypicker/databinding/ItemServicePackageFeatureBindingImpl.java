/*
 * Supplies the concrete binding for item_service_package_feature. The constructor maps the root
 * and three child views into an array, passes the children up to the superclass and invalidates
 * everything. setVisual or setVariable with the accepted id stores the visual and requests a
 * rebind. executeBindings then checks bit 0 and, for a non-null visual, copies its icon, title,
 * title visibility, subtitle and click action into the views. The dirty flags are shared between
 * setters and the binding pass and are only touched while holding this object's lock.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_service_package_feature.xml by their ids and binds visual. Its visual is set through setVisual or the visual variable id.
 */
public class ItemServicePackageFeatureBindingImpl extends ItemServicePackageFeatureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot index; the slots 1 to 3 here match the bindings indices read in
        // the private constructor.
        sViewsWithIds.put(R.id.feature_icon, 1);
        sViewsWithIds.put(R.id.feature_title, 2);
        sViewsWithIds.put(R.id.feature_value, 3);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemServicePackageFeatureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 for the root and 1 to 3 for the registered child ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemServicePackageFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass once all fields are set.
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
        // Only the id 99 is accepted; any other id returns false and leaves the binding unchanged.
        if (99 == variableId) {
            setVisual((com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.FeatureVisual) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.FeatureVisual visual) {
        // No property change is notified here; it only stores the value, marks bit 0 and requests
        // a rebind.
        this.mVisual = visual;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Returns early when bit 0 is clear, for example on a pass requested only by the library,
        // so the views keep their current content.
        if ((dirtyFlags & 1L) == 0) {
            return;
        }
        com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.FeatureVisual visual = mVisual;
        // A null visual skips every write, so views keep whatever the previous visual put there.
        if (visual != null) {
            // getIcon is used as a drawable resource id.
            this.featureIcon.setImageResource(visual.getIcon());
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, which avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureTitle, visual.getTitleText());
            // GONE, not INVISIBLE, so the hidden title takes up no space.
            this.featureTitle.setVisibility(visual.isServiceTitleVisible() ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureValue, visual.getSubtitleText());
            // The callback is read once per pass; the listener below calls this captured function,
            // so a new visual needs another pass before clicks reach its callback.
            final kotlin.jvm.functions.Function0<kotlin.Unit> onClick = visual.getOnClick();
            // The whole row root is the click target, and each pass replaces the previous
            // listener.
            this.mboundView0.setOnClickListener(v -> onClick.invoke());
        }
    }
}
