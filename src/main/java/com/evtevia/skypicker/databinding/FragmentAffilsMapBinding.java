/*
 * Declares the views and view-model field shared by bindings of the affils map layout. The help
 * container, hints list, picker texts, map, time picker and its tabs are public fields, and
 * mViewModel is left for a subclass to fill. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding and stores the views it receives.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.evtevia.skypicker.viewmodel.affils.AffilsMapViewModel;
import com.evtevia.skypicker.widget.ClippedRecyclerView;

public abstract class FragmentAffilsMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout helpContainer;

  @NonNull
  public final ClippedRecyclerView hintsRecyclerView;

  @NonNull
  public final TextView pickerSubtextView;

  @NonNull
  public final TextView pickerTextView;

  @NonNull
  public final MapView pickupMap;

  @NonNull
  public final LinearLayout timePicker;

  @NonNull
  public final TabLayout timePickerTabLayout;

  /**
   * A subclass sets this through its setViewModel; it stays null until then.
   */
  protected AffilsMapViewModel mViewModel;

  /**
   * The content container and toolbar are accepted here but are not kept in any field of this
   * class.
   */
  protected FragmentAffilsMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, FrameLayout helpContainer, ClippedRecyclerView hintsRecyclerView,
      TextView pickerSubtextView, TextView pickerTextView, MapView pickupMap, LinearLayout timePicker,
      TabLayout timePickerTabLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpContainer = helpContainer;
    this.hintsRecyclerView = hintsRecyclerView;
    this.pickerSubtextView = pickerSubtextView;
    this.pickerTextView = pickerTextView;
    this.pickupMap = pickupMap;
    this.timePicker = timePicker;
    this.timePickerTabLayout = timePickerTabLayout;
  }
}
