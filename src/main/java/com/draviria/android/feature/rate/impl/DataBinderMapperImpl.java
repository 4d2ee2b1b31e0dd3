/*
 * The data binding mapper for the rate module, covering its single layout, fragment_rate.
 * getDataBinder turns the resource id into an internal index through a sparse array, checks the
 * root view's tag, and builds FragmentRateBindingImpl. getLayoutId goes the other way, from a tag
 * string to the resource id. Roots with several views and BR names return null here.
 * collectDependencies lists the base adapters mapper as a dependency.
 */
package com.draviria.android.feature.rate.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.rate.impl.databinding.FragmentRateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the rate module's layout to its binding; 0 from the lookup means the layout belongs to
 * another module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FRAGMENTRATE = 1;

    /**
     * Maps the layout resource id to the internal index used by the switch below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate, LAYOUT_FRAGMENTRATE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown id, which is why internal indexes start at
        // 1.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A root without a tag cannot be matched to a layout variant, so it is rejected.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTRATE: {
                    // The tag names the layout and its variant index; only variant _0 exists, so
                    // any other tag for this layout throws.
                    if ("layout/fragment_rate_0".equals(tag)) {
                        return new FragmentRateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rate is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The variable names come from the app's BR. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, the same "not in this module" value as the lookup in
        // getDataBinder.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerLayoutIdLookup {
        /**
         * Holds the reverse of INTERNAL_LAYOUT_ID_LOOKUP: tag string to layout resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/fragment_rate_0", R.layout.fragment_rate);
        }
    }
}
