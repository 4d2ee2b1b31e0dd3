/*
 * Holds the map screen's stored views and its ExploreDestinationMapViewModel for the
 * implementation class, which fills them from the mapped layout.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.exploredestination.ui.map.ExploreDestinationMapViewModel;
import com.evtevia.skypicker.widget.MaterialProgressBar;

public abstract class FragmentExploreDestinationMapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final MaterialProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView poiRecyclerView;

  protected ExploreDestinationMapViewModel mViewModel;

  /**
   * mapContainer and toolbar are accepted but not kept as fields; mViewModel is left for the
   * subclass to set.
   */
  protected FragmentExploreDestinationMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoriesRecyclerView, MaterialProgressBar loadingProgressBar,
      FrameLayout mapContainer, RecyclerView poiRecyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.loadingProgressBar = loadingProgressBar;
    this.poiRecyclerView = poiRecyclerView;
  }
}
