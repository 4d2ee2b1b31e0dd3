/*
 * Declares the base binding for the hotels list layout. It exposes the close button, filter tag
 * row with its gradient view, list header, shimmer results list and swipe refresh container as
 * final fields, and holds the HotelsListViewModel variable for the implementing subclass to bind.
 * Each constructor argument is stored in the field of the same name.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draviria.android.hotels.ui.list.HotelsListViewModel;
import com.draviria.android.hotels.ui.list.widget.HotelsListHeaderLayout;
import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.travelresults.widget.FilterTagLayout;
import com.evtevia.skypicker.widget.shimmer.ShimmerRecyclerView;

public abstract class FragmentHotelsListBinding extends ViewDataBinding {

  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final FilterTagLayout filterTagLayout;

  @NonNull
  public final HotelsListHeaderLayout header;

  @NonNull
  public final ShimmerRecyclerView resultsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final View tagsGradient;

  /**
   * The view model is bindable, so replacing it can be announced through property-change
   * notification.
   */
  @Bindable
  protected HotelsListViewModel mViewModel;

  /**
   * Arguments are matched by position, so their order must match what the subclass passes.
   */
  protected FragmentHotelsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton closeButton, FilterTagLayout filterTagLayout,
      HotelsListHeaderLayout header, ShimmerRecyclerView resultsList,
      SwipeRefreshLayout swipeRefreshContainer, View tagsGradient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.filterTagLayout = filterTagLayout;
    this.header = header;
    this.resultsList = resultsList;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.tagsGradient = tagsGradient;
  }
}
