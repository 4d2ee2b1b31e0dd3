/*
 * Picks the binding class for each of the truehiddencities module's layouts. A layout resource id
 * is turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the matching binding is
 * then built on the given view. getLayoutId goes the other way, from a view's layout tag to the
 * resource id. collectDependencies adds the base adapters mapper so that its layouts are resolved
 * too. Unknown layouts give null or 0, which leaves them to other mappers.
 */
package com.draviria.android.feature.truehiddencities;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.truehiddencities.databinding.ActivityTrueHiddenCitiesWizardBindingImpl;
import com.draviria.android.feature.truehiddencities.databinding.WidgetTravelDetailsThcBannerBinding;

import java.util.ArrayList;
import java.util.List;

/** Maps this module's layout (the wizard activity's) to its binding. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYTRUEHIDDENCITIESWIZARD = 1;

    private static final int LAYOUT_WIDGETTRAVELDETAILSTHCBANNER = 2;

    /**
     * SparseIntArray.get gives 0 for a missing key, and 0 matches neither constant, so a layout id
     * from another module falls through to the null at the end.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_true_hidden_cities_wizard, LAYOUT_ACTIVITYTRUEHIDDENCITIESWIZARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_details_thc_banner, LAYOUT_WIDGETTRAVELDETAILSTHCBANNER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId == LAYOUT_ACTIVITYTRUEHIDDENCITIESWIZARD) {
            final Object tag = view.getTag();
            // The wizard layout needs its root tag to confirm which layout the view came from: a
            // null tag throws a RuntimeException, and any tag other than the _0 one throws an
            // IllegalArgumentException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/activity_true_hidden_cities_wizard_0".equals(tag)) {
                return new ActivityTrueHiddenCitiesWizardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_true_hidden_cities_wizard is invalid. Received: " + tag);
        }
        if (localizedLayoutId == LAYOUT_WIDGETTRAVELDETAILSTHCBANNER) {
            // The banner binding is made without reading the view's tag.
            return new WidgetTravelDetailsThcBannerBinding(component, view);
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
        if ("layout/widget_travel_details_thc_banner_0".equals(tag)) {
            return R.layout.widget_travel_details_thc_banner;
        }
        // Example: the tag layout/activity_true_hidden_cities_wizard_0 gives
        // R.layout.activity_true_hidden_cities_wizard, while null or any other tag gives 0.
        return "layout/activity_true_hidden_cities_wizard_0".equals(tag) ? R.layout.activity_true_hidden_cities_wizard : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
