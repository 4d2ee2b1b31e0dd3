/*
 * Maps this module's layout resource ids to their binding classes so the data binding framework
 * can bind them. getDataBinder first turns a resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before it constructs the matching Impl. getLayoutId does the reverse
 * lookup from tag to resource id, and InnerBrLookup turns variable ids back into names.
 * collectDependencies hands the framework the mappers of two other modules so their layouts can be
 * resolved too.
 */
package com.draviria.android.feature.travelitinerary.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetItineraryDetailBindingImpl;
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailAsyncInfoItemBindingImpl;
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBindingImpl;
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailItinerarySectorLayoverBindingImpl;
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailLayoverBindingImpl;
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorEndBindingImpl;
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorHeaderBindingImpl;
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorStartBindingImpl;
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorStartHiddenBindingImpl;
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorStartThcBindingImpl;
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSegmentBindingImpl;
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailTicketsNumbersBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_WIDGETITINERARYDETAIL = 1;
  private static final int LAYOUT_WIDGETTRAVELDETAILASYNCINFOITEM = 2;
  private static final int LAYOUT_WIDGETTRAVELDETAILINFOITEM = 3;
  private static final int LAYOUT_WIDGETTRAVELDETAILITINERARYSECTORLAYOVER = 4;
  private static final int LAYOUT_WIDGETTRAVELDETAILLAYOVER = 5;
  private static final int LAYOUT_WIDGETTRAVELDETAILSECTOREND = 6;
  private static final int LAYOUT_WIDGETTRAVELDETAILSECTORHEADER = 7;
  private static final int LAYOUT_WIDGETTRAVELDETAILSECTORSTART = 8;
  private static final int LAYOUT_WIDGETTRAVELDETAILSECTORSTARTHIDDEN = 9;
  private static final int LAYOUT_WIDGETTRAVELDETAILSECTORSTARTTHC = 10;
  private static final int LAYOUT_WIDGETTRAVELDETAILSEGMENT = 11;
  private static final int LAYOUT_WIDGETTRAVELDETAILTICKETSNUMBERS = 12;
  /**
   * Capacity 12 matches the twelve layouts registered below. Adding a layout needs a new constant,
   * a put here, a switch case in getDataBinder and an entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);
  static {
    // Keys are resource ids and values are the local constants the switch in getDataBinder
    // branches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_itinerary_detail, LAYOUT_WIDGETITINERARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_async_info_item, LAYOUT_WIDGETTRAVELDETAILASYNCINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_info_item, LAYOUT_WIDGETTRAVELDETAILINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_itinerary_sector_layover, LAYOUT_WIDGETTRAVELDETAILITINERARYSECTORLAYOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_layover, LAYOUT_WIDGETTRAVELDETAILLAYOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_sector_end, LAYOUT_WIDGETTRAVELDETAILSECTOREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_sector_header, LAYOUT_WIDGETTRAVELDETAILSECTORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_sector_start, LAYOUT_WIDGETTRAVELDETAILSECTORSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_sector_start_hidden, LAYOUT_WIDGETTRAVELDETAILSECTORSTARTHIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_sector_start_thc, LAYOUT_WIDGETTRAVELDETAILSECTORSTARTTHC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_segment, LAYOUT_WIDGETTRAVELDETAILSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_travel_detail_tickets_numbers, LAYOUT_WIDGETTRAVELDETAILTICKETSNUMBERS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this module does not register yields 0 and falls through to return null, so the
    // framework can try the mappers from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout variant, so it fails with an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not an equal String fails
      // the match and throws IllegalArgumentException rather than a cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETITINERARYDETAIL: {
          // Only the _0 variant is accepted. For example, id R.layout.widget_itinerary_detail with
          // tag "layout/widget_itinerary_detail_0" builds WidgetItineraryDetailBindingImpl, while
          // any other tag for that id throws.
          if ("layout/widget_itinerary_detail_0".equals(tag)) {
            return new WidgetItineraryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_itinerary_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELDETAILASYNCINFOITEM: {
          if ("layout/widget_travel_detail_async_info_item_0".equals(tag)) {
            return new WidgetTravelDetailAsyncInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_detail_async_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELDETAILINFOITEM: {
          if ("layout/widget_travel_detail_info_item_0".equals(tag)) {
            return new WidgetTravelDetailInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_detail_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELDETAILITINERARYSECTORLAYOVER: {
          if ("layout/widget_travel_detail_itinerary_sector_layover_0".equals(tag)) {
            return new WidgetTravelDetailItinerarySectorLayoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_detail_itinerary_sector_layover is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELDETAILLAYOVER: {
          if ("layout/widget_travel_detail_layover_0".equals(tag)) {
            return new WidgetTravelDetailLayoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_detail_layover is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELDETAILSECTOREND: {
          if ("layout/widget_travel_detail_sector_end_0".equals(tag)) {
            return new WidgetTravelDetailSectorEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_detail_sector_end is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELDETAILSECTORHEADER: {
          if ("layout/widget_travel_detail_sector_header_0".equals(tag)) {
            return new WidgetTravelDetailSectorHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_detail_sector_header is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELDETAILSECTORSTART: {
          if ("layout/widget_travel_detail_sector_start_0".equals(tag)) {
            return new WidgetTravelDetailSectorStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_detail_sector_start is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELDETAILSECTORSTARTHIDDEN: {
          if ("layout/widget_travel_detail_sector_start_hidden_0".equals(tag)) {
            return new WidgetTravelDetailSectorStartHiddenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_detail_sector_start_hidden is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELDETAILSECTORSTARTTHC: {
          if ("layout/widget_travel_detail_sector_start_thc_0".equals(tag)) {
            return new WidgetTravelDetailSectorStartThcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_detail_sector_start_thc is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELDETAILSEGMENT: {
          if ("layout/widget_travel_detail_segment_0".equals(tag)) {
            return new WidgetTravelDetailSegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_detail_segment is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRAVELDETAILTICKETSNUMBERS: {
          if ("layout/widget_travel_detail_tickets_numbers_0".equals(tag)) {
            return new WidgetTravelDetailTicketsNumbersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_travel_detail_tickets_numbers is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids this module does not register; a registered id either returns a binding
    // or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-view overload, and no layout here has a case in it. It either returns null
    // or throws when the first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    // An unregistered id skips the tag check entirely and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag that is not registered.
    if (tag == null) {
      return 0;
    }
    // The null check comes before unboxing because HashMap.get returns null for any tag missing
    // from InnerLayoutIdLookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; the framework consults them for layouts this
    // module does not register.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draviria.android.shared.uiview.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised only on first access, so this table is built the first
   * time convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and mapping to the resource id. It
   * is built lazily on the first getLayoutId call, and its twelve keys are the same tags that
   * getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/widget_itinerary_detail_0", R.layout.widget_itinerary_detail);
      sKeys.put("layout/widget_travel_detail_async_info_item_0", R.layout.widget_travel_detail_async_info_item);
      sKeys.put("layout/widget_travel_detail_info_item_0", R.layout.widget_travel_detail_info_item);
      sKeys.put("layout/widget_travel_detail_itinerary_sector_layover_0", R.layout.widget_travel_detail_itinerary_sector_layover);
      sKeys.put("layout/widget_travel_detail_layover_0", R.layout.widget_travel_detail_layover);
      sKeys.put("layout/widget_travel_detail_sector_end_0", R.layout.widget_travel_detail_sector_end);
      sKeys.put("layout/widget_travel_detail_sector_header_0", R.layout.widget_travel_detail_sector_header);
      sKeys.put("layout/widget_travel_detail_sector_start_0", R.layout.widget_travel_detail_sector_start);
      sKeys.put("layout/widget_travel_detail_sector_start_hidden_0", R.layout.widget_travel_detail_sector_start_hidden);
      sKeys.put("layout/widget_travel_detail_sector_start_thc_0", R.layout.widget_travel_detail_sector_start_thc);
      sKeys.put("layout/widget_travel_detail_segment_0", R.layout.widget_travel_detail_segment);
      sKeys.put("layout/widget_travel_detail_tickets_numbers_0", R.layout.widget_travel_detail_tickets_numbers);
    }
  }
}
