/*
 * Holds the picker screen's views that callers reach directly, along with the picker view model:
 * the outbound and inbound filter tag layouts, the return container, the root, and the close and
 * save buttons. The constructor copies each of these views once into a final field after passing
 * the binding component, root and local field count to ViewDataBinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel;
import com.draviria.android.search.travelresults.widget.FilterTagLayout;

public abstract class FragmentDaysTagPickerBinding extends ViewDataBinding {
  public final OrbitButton closeButton;

  public final FilterTagLayout inboundFilterTagLayout;

  public final FilterTagLayout outboundFilterTagLayout;

  public final LinearLayout returnContainer;

  public final LinearLayout root;

  public final OrbitButton saveButton;

  /**
   * Starts null here. The concrete binding's setter assigns it, and the binding reads it again on
   * every rebind and on each forwarded click.
   */
  protected DaysTagPickerViewModel mViewModel;

  protected FragmentDaysTagPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton closeButton, LinearLayout departureContainer, TextView departureTextView,
      FilterTagLayout inboundFilterTagLayout, FilterTagLayout outboundFilterTagLayout,
      LinearLayout returnContainer, TextView returnTextView, LinearLayout root,
      OrbitButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.inboundFilterTagLayout = inboundFilterTagLayout;
    this.outboundFilterTagLayout = outboundFilterTagLayout;
    this.returnContainer = returnContainer;
    this.root = root;
    this.saveButton = saveButton;
  }
}
