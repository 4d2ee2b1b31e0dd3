/*
 * Builds the large timeline event binding. mapBindings fills nine slots, the root in slot 0 and
 * the eight id-mapped views in slots 1 to 8, and the private constructor casts them into the
 * parent's fields in that order. There are no variables or watched fields, so mDirtyFlags is the
 * only state. invalidateAll sets it and asks for a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.draviria.android.orbit.widget.OrbitButton;
import com.evtevia.skypicker.widget.CircleTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Binding for a layout with no variables: the root LinearLayout takes slot 0 and the views the code
 * reads are looked up by id, so no bound expression ever runs.
 */
public class WidgetTimelineEventLayoutBigBindingImpl extends WidgetTimelineEventLayoutBigBinding {

    /**
     * No included layouts, so only the root and the id-mapped slots get filled.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the casts below: slot 1 is the CircleTextView and slot 8 is
        // the OrbitButton. A view placed in the wrong slot would be cast into the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeline_event_icon_circle_text_view, 1);
        sViewsWithIds.put(R.id.timeline_event_time_text_view, 2);
        sViewsWithIds.put(R.id.timeline_event_title_text_view, 3);
        sViewsWithIds.put(R.id.timeline_event_place_text_view, 4);
        sViewsWithIds.put(R.id.timeline_event_flight_number_text_view, 5);
        sViewsWithIds.put(R.id.timeline_event_note_text_view, 6);
        sViewsWithIds.put(R.id.timeline_event_content_image_view, 7);
        sViewsWithIds.put(R.id.timeline_event_action_button, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public WidgetTimelineEventLayoutBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WidgetTimelineEventLayoutBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, since nothing in the layout is watched.
        super(bindingComponent, root, 0
            , (CircleTextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (OrbitButton) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched to find the root view.
        this.mboundView0.setTag(null);
        // Registers this binding on the root. invalidateAll then turns the all-ones initial flag
        // into 1 and asks for a pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or any invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is known here, so this returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view values are written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
