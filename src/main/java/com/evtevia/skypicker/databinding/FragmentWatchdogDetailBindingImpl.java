/*
 * Connects the watchdog detail layout, rooted at a FrameLayout, to the detail binding's view
 * fields while binding no data. The view model is accepted but dropped, nothing is observed, and
 * executeBindings only clears the dirty flags. The constructor maps the layout into a 21-slot
 * array and passes slots 1 to 20 to the superclass in its parameter order. It keeps slot 0 as the
 * root, then marks the binding dirty so that one pass runs, which updates no views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentWatchdogDetailBindingImpl extends FragmentWatchdogDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every view but the root is found by id, in slots 1 to 20. The root, slot 0, is not
        // listed here and is read from bindings[0] in the constructor.
        sViewsWithIds.put(R.id.watchdog_detail_empty_text_view, 1);
        sViewsWithIds.put(R.id.watchdog_detail_loading_progress_bar, 2);
        sViewsWithIds.put(R.id.swipe_refresh_container, 3);
        sViewsWithIds.put(R.id.watchdog_detail_container, 4);
        sViewsWithIds.put(R.id.flight_header_layout, 5);
        sViewsWithIds.put(R.id.card_view_holder_layout, 6);
        sViewsWithIds.put(R.id.watchdog_price_card, 7);
        sViewsWithIds.put(R.id.prices_container, 8);
        sViewsWithIds.put(R.id.watchdog_price_trend, 9);
        sViewsWithIds.put(R.id.watchdog_price_diff, 10);
        sViewsWithIds.put(R.id.watchdog_current_price, 11);
        sViewsWithIds.put(R.id.watchdog_total_price, 12);
        sViewsWithIds.put(R.id.watchdog_detail_empty_flights_text_view, 13);
        sViewsWithIds.put(com.skypicker.main.R.id.search_button, 14);
        sViewsWithIds.put(R.id.recommended_flights_card, 15);
        sViewsWithIds.put(R.id.recommended_flights_list, 16);
        sViewsWithIds.put(R.id.watchdog_delete_button, 17);
        sViewsWithIds.put(R.id.data_loading_frame_layout, 18);
        sViewsWithIds.put(R.id.loading_progress_bar, 19);
        sViewsWithIds.put(R.id.watchdog_detail_offline_text_view, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWatchdogDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentWatchdogDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, since nothing is ever registered. Slots go out of index order to
        // match the superclass's parameters: slot 6 goes first as cardViewHolderLayout and slot 18
        // second as dataLoadingFrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[18]
            , (com.evtevia.skypicker.widget.FlightHeaderLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared; every other view was found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set after construction. It keeps hasPendingBindings true
                // until the first executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Id 97 is still accepted and reported as set, and a value of another type throws on the
        // cast. Any other id returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.watchdog.viewmodel.WatchdogDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds nothing from the view model, so it is not stored.
    public void setViewModel(@Nullable com.draviria.android.search.watchdog.viewmodel.WatchdogDetailViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change callback can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because with no bound expressions there are no views to
            // update. After this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
