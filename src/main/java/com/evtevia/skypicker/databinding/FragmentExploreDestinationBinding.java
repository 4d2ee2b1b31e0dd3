/*
 * Holds the views of the explore-destination layout and a protected ExploreDestinationViewModel
 * slot for a subclass that binds them. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding. It then copies its view arguments into public final
 * fields: toolbars, cards, containers, text views, two RecyclerViews and a NestedScrollView. One
 * field, searchTripsLayout, is itself a binding for an included layout, so its views are reached
 * through that binding rather than through fields here.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.draviria.android.exploredestination.ui.main.ExploreDestinationViewModel;
import com.draviria.android.exploredestination.ui.main.widget.TopDestinationsList;
import com.evtevia.skypicker.widget.IconButton;
import com.evtevia.skypicker.widget.SensorImageView;

public abstract class FragmentExploreDestinationBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final FrameLayout contentContainer;

  public final TextView countryTextView;

  public final FrameLayout exploreHotelFragmentContainer;

  public final LinearLayout imageCountContainer;

  public final IconButton orderTaxiLayout;

  public final View orderTaxiLayoutDivider;

  public final TextView placeDescriptionDescription;

  public final TextView placeDescriptionProvider;

  public final ImageView poiDetailGoogleTranslated;

  /**
   * The same SensorImageView widget type the explore-airport binding uses for its airport image.
   */
  public final SensorImageView poiDetailImage;

  public final FrameLayout poiDetailImageContainer;

  public final CardView poiListCard;

  public final View poiListCardBottomDivider;

  public final RecyclerView poiListCardRecyclerView;

  public final TextView poiListShowMoreTextView;

  public final IconButton rentCarLayout;

  public final NestedScrollView scrollView;

  public final CardView searchTripCard;

  /**
   * A nested binding, not a View: the included search-trips layout's own views and variables are
   * accessed through it.
   */
  public final LayoutExploreDestinationSearchTripsBinding searchTripsLayout;

  public final LinearLayout similarDestinationsContainer;

  public final TopDestinationsList similarDestinationsList;

  public final TextView similarDestinationsTitle;

  public final Toolbar toolbar;

  public final LinearLayout toursCard;

  public final RecyclerView toursList;

  public final CardView tripServicesCard;

  public final View tripServicesCardTitleDivider;

  /**
   * Null until assigned; this class never sets it, so anything reading it before a subclass does
   * must allow for null.
   */
  protected ExploreDestinationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields a subclass will register with the base
   * class; the view arguments arrive already mapped from the layout.
   */
  protected FragmentExploreDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      FrameLayout contentContainer, TextView countryTextView,
      FrameLayout exploreHotelFragmentContainer, ImageView googleTranslated,
      LinearLayout imageCountContainer,
      IconButton orderTaxiLayout, View orderTaxiLayoutDivider,
      CardView placeDescriptionCard, ConstraintLayout placeDescriptionContainer,
      TextView placeDescriptionDescription, TextView placeDescriptionProvider,
      CoordinatorLayout poiDetailCoordinator, ImageView poiDetailGoogleTranslated,
      SensorImageView poiDetailImage, FrameLayout poiDetailImageContainer,
      CardView poiListCard, View poiListCardBottomDivider,
      RecyclerView poiListCardRecyclerView, TextView poiListCardTitleTextView,
      TextView poiListShowMoreTextView, IconButton rentCarLayout, NestedScrollView scrollView,
      CardView searchTripCard, LayoutExploreDestinationSearchTripsBinding searchTripsLayout,
      LinearLayout similarDestinationsContainer, TopDestinationsList similarDestinationsList,
      TextView similarDestinationsTitle, Toolbar toolbar, LinearLayout toursCard,
      TextView toursCardTitle, RecyclerView toursList, CardView tripServicesCard,
      TextView tripServicesCardTitle, View tripServicesCardTitleDivider) {
    // ViewDataBinding must be constructed first; it keeps the root view and binding component that
    // the rebind machinery relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentContainer = contentContainer;
    this.countryTextView = countryTextView;
    this.exploreHotelFragmentContainer = exploreHotelFragmentContainer;
    this.imageCountContainer = imageCountContainer;
    this.orderTaxiLayout = orderTaxiLayout;
    this.orderTaxiLayoutDivider = orderTaxiLayoutDivider;
    this.placeDescriptionDescription = placeDescriptionDescription;
    this.placeDescriptionProvider = placeDescriptionProvider;
    this.poiDetailGoogleTranslated = poiDetailGoogleTranslated;
    this.poiDetailImage = poiDetailImage;
    this.poiDetailImageContainer = poiDetailImageContainer;
    this.poiListCard = poiListCard;
    this.poiListCardBottomDivider = poiListCardBottomDivider;
    this.poiListCardRecyclerView = poiListCardRecyclerView;
    this.poiListShowMoreTextView = poiListShowMoreTextView;
    this.rentCarLayout = rentCarLayout;
    this.scrollView = scrollView;
    this.searchTripCard = searchTripCard;
    this.searchTripsLayout = searchTripsLayout;
    this.similarDestinationsContainer = similarDestinationsContainer;
    this.similarDestinationsList = similarDestinationsList;
    this.similarDestinationsTitle = similarDestinationsTitle;
    this.toolbar = toolbar;
    this.toursCard = toursCard;
    this.toursList = toursList;
    this.tripServicesCard = tripServicesCard;
    this.tripServicesCardTitleDivider = tripServicesCardTitleDivider;
  }
}
