/*
 * Declares the swipe-refresh container and the traveler recycler view of a saved-traveler list
 * layout, plus the view model slot they are bound from. The implementation subclass passes in the
 * inflated views and fills them.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draviria.android.savedtravelers.viewmodel.SavedTravelerListWidgetViewModel;

public abstract class WidgetSavedTravelerListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView travelersRecyclerView;

  /**
   * Read by the implementation's executeBindings and replaced through setViewModel.
   */
  @Bindable
  protected SavedTravelerListWidgetViewModel mViewModel;

  protected WidgetSavedTravelerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshContainer, RecyclerView travelersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshContainer = refreshContainer;
    this.travelersRecyclerView = travelersRecyclerView;
  }
}
