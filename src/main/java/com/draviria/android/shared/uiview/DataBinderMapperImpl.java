/*
 * Builds data bindings for this module's two layouts. A layout id is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP, and then the root view's tag picks the binding
 * class to create. getLayoutId goes the other way, from a root tag to a layout id, and
 * convertBrIdToString gives a variable id's name. Layouts and tags not found here give null or 0,
 * which leaves them to other mappers such as those from collectDependencies.
 */
package com.draviria.android.shared.uiview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.shared.uiview.R;

import com.draviria.android.shared.uiview.databinding.ActivityContainerBindingImpl;
import com.draviria.android.shared.uiview.databinding.OverlayEmptyErrorLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layout ids of this module to their binding classes; 0 from the lookup means the
 * layout belongs to another module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get gives 0 for a missing key, so a result
     * of 0 means the layout is not this module's.
     */
    private static final int LAYOUT_ACTIVITYCONTAINER = 1;
    private static final int LAYOUT_OVERLAYEMPTYERRORLOADING = 2;

    /**
     * Sized for the two layouts put in below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_empty_error_loading, LAYOUT_OVERLAYEMPTYERRORLOADING);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view's tag must match the tag string expected for the layout; a root with
            // no tag throws at once.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCONTAINER: {
                    // A tag of another layout under this id throws, rather than building a binding
                    // over the wrong views.
                    if ("layout/activity_container_0".equals(tag)) {
                        return new ActivityContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
                }
                case LAYOUT_OVERLAYEMPTYERRORLOADING: {
                    if ("layout/overlay_empty_error_loading_0".equals(tag)) {
                        return new OverlayEmptyErrorLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overlay_empty_error_loading is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed, so a known id with a tagged first view still falls through to
            // null here.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id with no entry gives null; 0 maps to _all.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base-adapters mapper is the only dependency listed, so ids it knows are looked up
        // there.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /** The names of the variables this module's layouts declare (overlay_empty_error_loading's). */
    private static class InnerBrLookup {
        /**
         * Sized for the fourteen entries put in below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(14);

        static {
            sKeys.put(0, "_all");
            sKeys.put(BR.emptyAction, "emptyAction");
            sKeys.put(BR.emptyActionClick, "emptyActionClick");
            sKeys.put(BR.emptyIllustration, "emptyIllustration");
            sKeys.put(BR.emptySubtitle, "emptySubtitle");
            sKeys.put(BR.emptyTitle, "emptyTitle");
            sKeys.put(BR.errorAction, "errorAction");
            sKeys.put(BR.errorActionClick, "errorActionClick");
            sKeys.put(BR.errorIllustration, "errorIllustration");
            sKeys.put(BR.errorSubtitle, "errorSubtitle");
            sKeys.put(BR.errorTitle, "errorTitle");
            sKeys.put(BR.isEmpty, "isEmpty");
            sKeys.put(BR.isError, "isError");
            sKeys.put(BR.isLoading, "isLoading");
        }
    }

    /**
     * Maps a root tag to its layout id, for getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/activity_container_0", R.layout.activity_container);
            sKeys.put("layout/overlay_empty_error_loading_0", R.layout.overlay_empty_error_loading);
        }
    }
}
