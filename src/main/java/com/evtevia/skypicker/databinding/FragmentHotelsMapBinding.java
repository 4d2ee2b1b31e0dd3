/*
 * Base type for the hotel map screen's binding. It exposes the close button, list header and hotel
 * RecyclerView as final fields and holds the HotelsMapViewModel that a subclass assigns.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.hotels.ui.list.widget.HotelsListHeaderLayout;
import com.draviria.android.hotels.ui.map.HotelsMapViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentHotelsMapBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton btnClose;

  @NonNull
  public final HotelsListHeaderLayout header;

  @NonNull
  public final RecyclerView hotels;

  @Bindable
  protected HotelsMapViewModel mViewModel;

  /**
   * Passes the binding component, root view and local field count straight to ViewDataBinding,
   * then stores the three views, which the annotations declare non-null.
   */
  protected FragmentHotelsMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton btnClose, HotelsListHeaderLayout header, RecyclerView hotels,
      FragmentContainerView mapContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.header = header;
    this.hotels = hotels;
  }
}
