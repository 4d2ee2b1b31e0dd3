/*
 * Maps the travel results module's layouts to their bindings. getDataBinder turns a layout
 * resource id into an internal constant, checks that the root view's tag matches that layout, and
 * builds the binding. Two of the bindings are created by class name through reflection.
 * getLayoutId goes the other way, from a tag string to a layout id. collectDependencies names the
 * mappers of the other modules that are consulted as well.
 */
package com.draviria.android.feature.search.results.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.results.ui.databinding.ActivityTravelResultsBindingImpl;
import com.draviria.android.feature.search.results.ui.databinding.ItemTravelResultItineraryBindingImpl;
import com.draviria.android.feature.search.results.ui.databinding.WidgetTravelResultSectorBindingImpl;
import com.draviria.android.feature.search.results.ui.databinding.WidgetTravelResultStayBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYTRAVELRESULTS = 1;

  private static final int LAYOUT_FRAGMENTTRAVELRESULTS = 2;

  private static final int LAYOUT_ITEMTRAVELRESULTITINERARY = 3;

  private static final int LAYOUT_WIDGETTRAVELRESULTITINERARY = 4;

  private static final int LAYOUT_WIDGETTRAVELRESULTSECTOR = 5;

  private static final int LAYOUT_WIDGETTRAVELRESULTSTAY = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travel_results, LAYOUT_ACTIVITYTRAVELRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travel_results, LAYOUT_FRAGMENTTRAVELRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_travel_result_itinerary, LAYOUT_ITEMTRAVELRESULTITINERARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_result_itinerary, LAYOUT_WIDGETTRAVELRESULTITINERARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_result_sector, LAYOUT_WIDGETTRAVELRESULTSECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_result_stay, LAYOUT_WIDGETTRAVELRESULTSTAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout from another module maps to 0, skips the switch and returns null,
    // leaving it to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTRAVELRESULTS: {
          // Calling equals on the constant handles a tag of any type; a tag that does not match
          // fails with IllegalArgumentException.
          if ("layout/activity_travel_results_0".equals(tag)) {
            return new ActivityTravelResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_travel_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAVELRESULTS: {
          if ("layout/fragment_travel_results_0".equals(tag)) {
            return create("com.draviria.android.feature.search.results.ui.databinding.FragmentTravelResultsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_travel_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAVELRESULTITINERARY: {
          if ("layout/item_travel_result_itinerary_0".equals(tag)) {
            return new ItemTravelResultItineraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_travel_result_itinerary is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELRESULTITINERARY: {
          if ("layout/widget_travel_result_itinerary_0".equals(tag)) {
            return create("com.draviria.android.feature.search.results.ui.databinding.WidgetTravelResultItineraryBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_result_itinerary is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELRESULTSECTOR: {
          if ("layout/widget_travel_result_sector_0".equals(tag)) {
            // This binding is built from an array of roots, so the single view is wrapped in a
            // one-element array.
            return new WidgetTravelResultSectorBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_travel_result_sector is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELRESULTSTAY: {
          if ("layout/widget_travel_result_stay_0".equals(tag)) {
            return new WidgetTravelResultStayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_result_stay is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, and only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the sector layout is built from several roots; any other known layout falls through
      // to null.
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETTRAVELRESULTSECTOR: {
          if ("layout/widget_travel_result_sector_0".equals(tag)) {
            return new WidgetTravelResultSectorBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_travel_result_sector is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check: a known tag gives its layout id, and an unknown tag
    // gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /** The variable names come from the app's BR. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * The fragment_travel_results and widget_travel_result_itinerary bindings are reached by name:
   * the screens in the build inflate neither through this mapper.
   */
  private static ViewDataBinding create(String binding, DataBindingComponent component, View root) {
    // getConstructor finds only a public constructor taking (DataBindingComponent, View); without
    // one this ends in the ReflectiveOperationException branch.
    try {
      return (ViewDataBinding) Class.forName(binding)
          .getConstructor(DataBindingComponent.class, View.class)
          .newInstance(component, root);
    } catch (ClassNotFoundException e) {
      // The message carries the class name, so a missing binding class can be identified.
      throw new IllegalStateException(binding + " is not in the build", e);
    } catch (java.lang.reflect.InvocationTargetException e) {
      // A RuntimeException thrown by the binding's constructor is rethrown as it is, and any other
      // cause, checked or Error, is wrapped in RuntimeException.
      Throwable cause = e.getCause();
      throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
    } catch (ReflectiveOperationException e) {
      // This broader catch must come after the two subclasses above, or Java rejects them as
      // unreachable; it covers NoSuchMethod, Instantiation and IllegalAccess failures.
      throw new IllegalStateException(e);
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draviria.android.feature.screenshotsharing.api.DataBinderMapperImpl());
    result.add(new com.draviria.android.shared.uiview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder, this map is built only when getLayoutId first touches sKeys, not when
   * the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_travel_results_0", R.layout.activity_travel_results);
      sKeys.put("layout/fragment_travel_results_0", R.layout.fragment_travel_results);
      sKeys.put("layout/item_travel_result_itinerary_0", R.layout.item_travel_result_itinerary);
      sKeys.put("layout/widget_travel_result_itinerary_0", R.layout.widget_travel_result_itinerary);
      sKeys.put("layout/widget_travel_result_sector_0", R.layout.widget_travel_result_sector);
      sKeys.put("layout/widget_travel_result_stay_0", R.layout.widget_travel_result_stay);
    }
  }
}
