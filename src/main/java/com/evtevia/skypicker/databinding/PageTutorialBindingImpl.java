/*
 * Maps the tutorial page layout's views into the fields of PageTutorialBinding. It accepts a
 * TutorialPage through setPage, which stores it in the inherited mPage, sets dirty bit 1, notifies
 * BR.page and requests a rebind. executeBindings only reads and clears the dirty flags under the
 * binding's lock.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of page_tutorial.xml by their ids and keeps the variables set on it.
 */
public class PageTutorialBindingImpl extends PageTutorialBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 11 in the order of their names, so second_guideline (8) and
        // third_guideline (10) are not next to first_guideline (2) in the array.
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.first_guideline, 2);
        sViewsWithIds.put(R.id.media_container, 3);
        sViewsWithIds.put(R.id.message_text_view, 4);
        sViewsWithIds.put(R.id.negative_button, 5);
        sViewsWithIds.put(R.id.next_button, 6);
        sViewsWithIds.put(R.id.positive_button, 7);
        sViewsWithIds.put(R.id.second_guideline, 8);
        sViewsWithIds.put(R.id.text_container, 9);
        sViewsWithIds.put(R.id.third_guideline, 10);
        sViewsWithIds.put(R.id.title_textView, 11);
    }

    /**
     * The root LinearLayout from slot 0; it is used here only to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts as -1L so a new binding reports pending work; setPage and invalidateAll use only bit
     * 0.
     */
    private long mDirtyFlags = -1L;

    public PageTutorialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PageTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot numbers:
        // barrier, the three guidelines (slots 2, 8 and 10), the media container, the message
        // text, the three buttons, the text container and the title.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[5]
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[6]
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[7]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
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
        // Returns false for any id other than page.
        if (BR.page == variableId) {
            setPage((com.evtevia.skypicker.model.TutorialPage) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores into the inherited mPage, which the page field's getter on the parent can then read.
     */
    public void setPage(com.evtevia.skypicker.model.TutorialPage page) {
        this.mPage = page;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.page);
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
            // The flags are taken and reset under the lock, so a setPage during this pass sets bit
            // 1 again and is reported by hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
