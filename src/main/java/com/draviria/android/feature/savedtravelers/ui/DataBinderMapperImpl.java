/*
 * Maps layout resource ids and view tags to data-binding classes for three layouts, as an androidx
 * DataBinderMapper. getDataBinder translates a layout id through INTERNAL_LAYOUT_ID_LOOKUP into a
 * small local code, then checks the root view's tag before constructing the matching binding;
 * getLayoutId goes the other way, from tag to layout id. collectDependencies returns two further
 * mapper instances.
 */
package com.draviria.android.feature.savedtravelers.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.savedtravelers.ui.databinding.ActivityCotravelerBindingImpl;
import com.draviria.android.feature.savedtravelers.ui.databinding.FragmentCotravelerSharingBindingImpl;
import com.draviria.android.shared.uiview.databinding.ActivityContainerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes 1 to 3 for the switch in getDataBinder; they start at 1 because SparseIntArray.get
   * returns 0 for an absent key, which the > 0 test treats as no match.
   */
  private static final int LAYOUT_ACTIVITYCONTAINER = 1;

  private static final int LAYOUT_ACTIVITYCOTRAVELER = 2;

  private static final int LAYOUT_FRAGMENTCOTRAVELERSHARING = 3;

  /**
   * Filled once in the static block; the shown code only reads it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id not in the lookup falls through to return null rather than throwing.
    if(localizedLayoutId > 0) {
      // The tag must name the same layout with a _0 suffix: id activity_cotraveler with tag
      // "layout/activity_cotraveler_0" yields ActivityCotravelerBindingImpl, while any other
      // non-null tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTAINER: {
          if ("layout/activity_container_0".equals(tag)) {
            // The binding class here comes from the shared uiview package, yet this mapper builds
            // it whenever the id is this module's activity_container layout.
            return new ActivityContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOTRAVELER: {
          if ("layout/activity_cotraveler_0".equals(tag)) {
            return new ActivityCotravelerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cotraveler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOTRAVELERSHARING: {
          if ("layout/fragment_cotraveler_sharing_0".equals(tag)) {
            return new FragmentCotravelerSharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cotraveler_sharing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays yield null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws; no case
    // builds a binding from several views, so every input that does not throw returns null.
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
    // Returns null for every id, so this mapper supplies no variable names.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_container_0": return R.layout.activity_container;
      case "layout/activity_cotraveler_0": return R.layout.activity_cotraveler;
      case "layout/fragment_cotraveler_sharing_0": return R.layout.fragment_cotraveler_sharing;
      default: return 0;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, the androidx base-adapters mapper first,
    // then the shared uiview one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draviria.android.shared.uiview.DataBinderMapperImpl());
    return result;
  }

  static {
    // Three entries, one per local code; any layout id not put here reads back as 0 in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cotraveler, LAYOUT_ACTIVITYCOTRAVELER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cotraveler_sharing, LAYOUT_FRAGMENTCOTRAVELERSHARING);
  }
}
