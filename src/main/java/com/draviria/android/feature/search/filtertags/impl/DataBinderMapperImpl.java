/*
 * Resolves the data binding for four filter tags layouts, from a layout id or from a layout tag. A
 * layout id goes through a static lookup to a local index from 1 to 4, which picks the binding
 * class to construct; a tag string maps straight to its layout id. Bindings over several root
 * views, names of BR ids and further mappers are not supplied: those calls give null or an empty
 * list.
 */
package com.draviria.android.feature.search.filtertags.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.filtertags.impl.databinding.FragmentAirportsTagPickerBinding;
import com.draviria.android.feature.search.filtertags.impl.databinding.FragmentComposeContainerBinding;
import com.draviria.android.feature.search.filtertags.impl.databinding.FragmentTimesTagPickerBinding;
import com.draviria.android.feature.search.filtertags.impl.databinding.FragmentTravelHacksTagPickerBinding;

import java.util.Collections;
import java.util.List;

/**
 * Maps the filter tags pickers' layouts to their bindings (the tag pickers' list items are the
 * app mapper's); null for any other layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_airports_tag_picker, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compose_container, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_times_tag_picker, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travel_hacks_tag_picker, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, and the indices start at 1, so an unknown
    // layout id gets 0 and ends in default.
    switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
      case 1: return new FragmentAirportsTagPickerBinding(component, view);
      case 2: return new FragmentComposeContainerBinding(component, view);
      case 3: return new FragmentTimesTagPickerBinding(component, view);
      case 4: return new FragmentTravelHacksTagPickerBinding(component, view);
      default: return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is turned into 0 first.
    if (tag == null) {
      return 0;
    }
    // Tags must match exactly: "layout/fragment_times_tag_picker_0" gives
    // R.layout.fragment_times_tag_picker, and any other tag gives 0.
    switch (tag) {
      case "layout/fragment_airports_tag_picker_0": return R.layout.fragment_airports_tag_picker;
      case "layout/fragment_compose_container_0": return R.layout.fragment_compose_container;
      case "layout/fragment_times_tag_picker_0": return R.layout.fragment_times_tag_picker;
      case "layout/fragment_travel_hacks_tag_picker_0": return R.layout.fragment_travel_hacks_tag_picker;
      default: return 0;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
