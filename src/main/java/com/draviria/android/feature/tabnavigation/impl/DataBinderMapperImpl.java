/*
 * Resolves the tab host's single layout to ActivityTabNavigationBindingImpl. The resource id is
 * translated to a local constant and the root's tag is checked, and InnerLayoutIdLookup turns tags
 * back into layout ids. collectDependencies lists the base adapters mapper as this mapper's
 * dependency.
 */
package com.draviria.android.feature.tabnavigation.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.tabnavigation.impl.R;

import com.draviria.android.feature.tabnavigation.impl.databinding.ActivityTabNavigationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layout ids of this module to their binding classes; 0 from the lookup means the
 * layout belongs to another module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYTABNAVIGATION = 1;

    /**
     * SparseIntArray.get yields 0 for a missing key, so the local constants start at 1 and "> 0"
     * tests membership.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_navigation, LAYOUT_ACTIVITYTABNAVIGATION);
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
                case LAYOUT_ACTIVITYTABNAVIGATION: {
                    // Only the default variant exists; a tag from any other resource folder throws
                    // rather than returning null.
                    if ("layout/activity_tab_navigation_0".equals(tag)) {
                        return new ActivityTabNavigationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tab_navigation is invalid. Received: " + tag);
                }
            }
        }
        // Layout ids of other modules yield null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No multi-root layout is mapped, so even this module's id falls through to null after
            // the tag check.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag yields 0, the same "not mapped" value that the id lookup uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layout declares no variables of its own.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is the only dependency listed.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/activity_tab_navigation_0", R.layout.activity_tab_navigation);
        }
    }
}
