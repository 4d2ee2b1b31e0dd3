/*
 * Turns a layout resource id and its inflated root view into the splash binding, and checks the
 * root's tag against the two known variants: the default one and the sw720dp one.
 * INTERNAL_LAYOUT_ID_LOOKUP translates the resource id into a local constant for the switch.
 * InnerLayoutIdLookup turns a tag string back into the resource id. collectDependencies lists the
 * base adapters mapper as this mapper's only dependency.
 */
package com.draviria.android.feature.splash.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.splash.impl.databinding.ActivitySplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the splash module's layout to its binding; 0 from the lookup means the layout belongs to
 * another module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYSPLASH = 1;

    /**
     * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and "> 0"
     * tests membership.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag names the layout variant, so no binding can be chosen without one.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYSPLASH: {
                    // The default and the sw720dp variants both map to the same binding class; any
                    // other tag throws instead of returning null.
                    if ("layout/activity_splash_0".equals(tag) || "layout-sw720dp/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
            }
        }
        // Layout ids from other modules yield null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts aren't mapped here, so this always returns null.
        return null;
    }

    /** The splash layout binds no variables of its own. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null or unknown tag yields 0, the same "not mapped" value that the id lookup uses.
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
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            // Both resource-qualified tags resolve to the same layout id, because the variants
            // share one resource name.
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout-sw720dp/activity_splash_0", R.layout.activity_splash);
        }
    }
}
