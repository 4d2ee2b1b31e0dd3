/*
 * Binds a HotelsListHeaderViewModel. setViewModel stores it and sets dirty bit 0x8, and a change
 * to the city or either date live data makes onFieldChange set that field's bit. executeBindings
 * then, if any bit is set, re-registers all three live data and writes their current values into
 * the three text views. LiveData observation needs a lifecycle owner set on the binding. The map
 * button's listener reads mViewModel at click time, so it always acts on the current view model.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.skypicker.main.R;

/**
 * Maps the views of layout_hotels_list_header.xml by their ids and binds the view model's city and dates (live data,
 * observed while a lifecycle owner is set); the map button calls onMapClick.
 */
public class LayoutHotelsListHeaderBindingImpl extends LayoutHotelsListHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4 of the bindings array, matching the casts in the private
        // constructor; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.city_name, 1);
        sViewsWithIds.put(R.id.date_from, 2);
        sViewsWithIds.put(R.id.date_to, 3);
        sViewsWithIds.put(R.id.map_button, 4);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Bits 0, 1 and 2 stand for the city, date-from and date-to live data (their local field ids),
     * and bit 3 (0x8) stands for the view model itself.
     */
    private long mDirtyFlags = -1L;

    public LayoutHotelsListHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutHotelsListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The listener is set once here rather than in executeBindings; it reads mViewModel on
        // each click and does nothing while that is null.
        this.mapButton.setOnClickListener(view -> {
            com.draviria.android.hotels.ui.list.widget.HotelsListHeaderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onMapClick();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xf sets all four bits, 0x1 | 0x2 | 0x4 | 0x8, so the next pass refreshes
            // everything.
            mDirtyFlags = 0xfL;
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
        // Returns false for any other id, leaving that variable unhandled.
        if (BR.viewModel == variableId) {
            setViewModel((com.draviria.android.hotels.ui.list.widget.HotelsListHeaderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.draviria.android.hotels.ui.list.widget.HotelsListHeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId is 0, 1 or 2, so a change to dateTo (id 2) sets 1L << 2 = 0x4;
            // returning true tells the base class a rebind is needed.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every update in this pass uses the same one even if
        // setViewModel runs meanwhile.
        com.draviria.android.hotels.ui.list.widget.HotelsListHeaderViewModel viewModel = mViewModel;
        // Any set bit, not a specific one, triggers the full update below; for example, a city
        // change alone (0x1) still rewrites both dates.
        if (dirtyFlags == 0) {
            return;
        }
        // Re-registering moves the observers to the current view model's live data; passing null
        // drops the previous registration when there is no view model.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.getCityName() : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.getDateFrom() : null);
        updateLiveDataRegistration(2, viewModel != null ? viewModel.getDateTo() : null);
        // Texts come from each live data's current value, so the views show whatever the view
        // model holds at the time of this pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, viewModel != null ? viewModel.getCityName().getValue() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateFrom, viewModel != null ? viewModel.getDateFrom().getValue() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTo, viewModel != null ? viewModel.getDateTo().getValue() : null);
    }
}
