/*
 * Declares the views and the view-model hook that a destination-list layout binding exposes. A
 * concrete subclass supplies each view from its mapped bindings array and does all of the binding
 * work.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.exploredestination.ui.list.ExploreDestinationListViewModel;
import com.evtevia.skypicker.widget.MaterialProgressBar;
import com.evtevia.skypicker.widget.ObservableEditText;

public abstract class FragmentExploreDestinationListBinding extends ViewDataBinding {
  /**
   * Hook for the view model.
   */
  protected ExploreDestinationListViewModel mViewModel;

  public final RecyclerView categoriesRecyclerView;

  public final ImageView goBackImageView;

  public final MaterialProgressBar loadingProgressBar;

  public final RecyclerView poiRecyclerView;

  public final TextView searchClearImageView;

  public final ObservableEditText searchTextView;

  /**
   * Hook the layout components to the class.
   */
  protected FragmentExploreDestinationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoriesRecyclerView, ImageView goBackImageView,
      Guideline guideline1, Guideline guideline5, MaterialProgressBar loadingProgressBar,
      RecyclerView poiRecyclerView, TextView searchClearImageView,
      ImageView searchIconImageView, ObservableEditText searchTextView,
      ConstraintLayout toolbarContainer) {
    // _localFieldCount is the number of observable slots the subclass will register. The
    // guidelines, search icon and toolbar container are accepted but not stored, so only the six
    // fields above can be reached through the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.goBackImageView = goBackImageView;
    this.loadingProgressBar = loadingProgressBar;
    this.poiRecyclerView = poiRecyclerView;
    this.searchClearImageView = searchClearImageView;
    this.searchTextView = searchTextView;
  }
}
