/*
 * Lets the data binding runtime build this module's single binding. getDataBinder turns a resource
 * layout id into a module-local id and checks the root view's tag. If both match, it constructs
 * FragmentOverlayCardMenuPickerBindingImpl. Layouts it doesn't know return null, and
 * collectDependencies names the base adapters mapper as this mapper's dependency.
 */
package com.draviria.android.feature.savedcards.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.savedcards.ui.databinding.FragmentOverlayCardMenuPickerBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the saved cards module's layout to its binding; 0 from the lookup means the layout belongs
 * to another module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTOVERLAYCARDMENUPICKER = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as a layout of
   * another module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overlay_card_menu_picker, LAYOUT_FRAGMENTOVERLAYCARDMENUPICKER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: fragment_overlay_card_menu_picker maps to 1 and goes on to the tag check; any other
    // layout id gives 0 and ends in null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only this exact tag is accepted; a different tag on a known layout throws instead of
      // returning null.
      if ("layout/fragment_overlay_card_menu_picker_0".equals(tag)) {
        return new FragmentOverlayCardMenuPickerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_overlay_card_menu_picker is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root layouts are not handled by this mapper; it always returns null.
    return null;
  }

  /** The variable names come from the app's BR. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check in getDataBinder: the same tag yields the layout id, and any other
    // tag yields 0.
    return "layout/fragment_overlay_card_menu_picker_0".equals(tag) ? R.layout.fragment_overlay_card_menu_picker : 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
