/*
 * Holds the places screen's airport and destination containers, their lists, the scroll view and
 * an ExplorePlacesViewModel for an implementation class to fill from the layout.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.managemybooking.viewmodel.ExplorePlacesViewModel;

public abstract class FragmentExplorePlacesBinding extends ViewDataBinding {
  @NonNull
  public final CardView airportsContainer;

  @NonNull
  public final RecyclerView airportsRecyclerView;

  @NonNull
  public final CardView destinationsContainer;

  @NonNull
  public final RecyclerView destinationsRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  protected ExplorePlacesViewModel mViewModel;

  /**
   * toolbar is accepted but not stored as a field; mViewModel is left for the subclass to assign.
   */
  protected FragmentExplorePlacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView airportsContainer, RecyclerView airportsRecyclerView,
      CardView destinationsContainer, RecyclerView destinationsRecyclerView,
      NestedScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airportsContainer = airportsContainer;
    this.airportsRecyclerView = airportsRecyclerView;
    this.destinationsContainer = destinationsContainer;
    this.destinationsRecyclerView = destinationsRecyclerView;
    this.scrollView = scrollView;
  }
}
