/*
 * Base binding type for the saved-travelers list layout: holds the view model variable and exposes
 * the empty-state overlay and traveler list widget, which the subclass supplies already cast.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSavedTravelersListBinding extends ViewDataBinding {


  // variables
  protected com.draviria.android.savedtravelers.viewmodel.SavedTravelersListViewModel mViewModel;

  public final com.draviria.android.widget.EmptyLoadingLayout emptyOverlay;
  public final com.draviria.android.savedtravelers.widget.SavedTravelerListWidget travelerList;


  protected FragmentSavedTravelersListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.draviria.android.widget.EmptyLoadingLayout emptyOverlay
        , com.draviria.android.savedtravelers.widget.SavedTravelerListWidget travelerList
        ) {
    // The local field count sizes the observable slots the subclass registers LiveData into.
    super(_bindingComponent, _root, _localFieldCount);
            this.emptyOverlay = emptyOverlay;
            this.travelerList = travelerList;
  }
}
