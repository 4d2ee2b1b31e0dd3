/*
 * Maps this module's layouts to their binding classes. A layout resource id is first turned into a
 * small local index through a lookup table. The root view's tag is then checked against the one
 * tag accepted for that layout before the matching binding is built. getLayoutId goes the other
 * way, from tag to resource id. collectDependencies lists the mappers of the five other modules
 * this one relies on.
 */
package com.draviria.android.feature.search.detail.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.detail.impl.databinding.FragmentProvidersPickerBindingImpl;
import com.draviria.android.feature.search.detail.impl.databinding.FragmentTravelResultDetailBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FRAGMENTPROVIDERSPICKER = 1;

    private static final int LAYOUT_FRAGMENTTRAVELRESULTDETAIL = 2;

    /**
     * Maps a resource id to a local index. SparseIntArray.get returns 0 for unknown ids, so the
     * local indices start at 1 and 0 keeps meaning that the layout is not in this module.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draviria.android.feature.search.detail.impl.R.layout.fragment_providers_picker, LAYOUT_FRAGMENTPROVIDERSPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.draviria.android.feature.search.detail.impl.R.layout.fragment_travel_result_detail, LAYOUT_FRAGMENTTRAVELRESULTDETAIL);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout from any other module gives 0 here, skips the tag check and falls through to a
        // null result.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout needs a tagged root. The tag names the layout and its variant, for
            // example layout/fragment_providers_picker_0.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTPROVIDERSPICKER: {
                    // Only the _0 tag is accepted. Any other tag on a layout from this module
                    // throws instead of returning null.
                    if ("layout/fragment_providers_picker_0".equals(tag)) {
                        return new FragmentProvidersPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_providers_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRAVELRESULTDETAIL: {
                    if ("layout/fragment_travel_result_detail_0".equals(tag)) {
                        return new FragmentTravelResultDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_travel_result_detail is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Multi-root form: a null or empty array yields null. For this module's layouts, only the
        // first view's tag is checked, and every path ends by returning null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** The variable names come from the app's BR. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Inverse of the tag check in getDataBinder. A null or unrecognised tag gives 0, the same
        // value the lookup table returns for an unknown id.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/fragment_providers_picker_0": return com.draviria.android.feature.search.detail.impl.R.layout.fragment_providers_picker;
            case "layout/fragment_travel_result_detail_0": return com.draviria.android.feature.search.detail.impl.R.layout.fragment_travel_result_detail;
            default: return 0;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds new mapper instances on every call. The capacity of 5 equals the number of
        // mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.draviria.android.feature.screenshotsharing.api.DataBinderMapperImpl());
        result.add(new com.draviria.android.feature.travelitinerary.ui.DataBinderMapperImpl());
        result.add(new com.draviria.android.feature.truehiddencities.DataBinderMapperImpl());
        result.add(new com.draviria.android.shared.uiview.DataBinderMapperImpl());
        return result;
    }
}
