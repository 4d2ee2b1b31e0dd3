/*
 * Holds the view references and the view-model slot shared by the explore-airport layout variants.
 * A subclass maps its layout's views, then calls the constructor. The constructor passes the
 * binding component, root view and observed-field count to ViewDataBinding and copies the view
 * arguments into public final fields. Each subclass passes null where its layout lacks a view, so
 * fields such as appBar or showMapButton can be null depending on which subclass built the
 * binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.draviria.android.orbit.widget.OrbitButton;
import com.evtevia.skypicker.viewmodel.exploreairport.ExploreAirportViewModel;
import com.evtevia.skypicker.widget.SensorImageView;

public abstract class FragmentExploreAirportBinding extends ViewDataBinding {
  public final SensorImageView airportImageView;

  public final TextView airportNameTextView;

  public final AppBarLayout appBar;

  public final TextView cityNameTextView;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final OrbitButton showMapButton;

  public final SwipeRefreshLayout swipeRefreshContainer;

  public final TabLayout terminalsTabLayout;

  public final ViewPager terminalsViewPager;

  public final Toolbar toolbar;

  /**
   * Never assigned in this class; a subclass sets it in setViewModel and reads it whenever it
   * rebinds the views.
   */
  protected ExploreAirportViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; both subclasses pass 3.
   */
  protected FragmentExploreAirportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SensorImageView airportImageView, TextView airportNameTextView, AppBarLayout appBar,
      TextView cityNameTextView, CollapsingToolbarLayout collapsingToolbar,
      CardView headerCardView, FrameLayout poiDetailImageContainer,
      OrbitButton showMapButton, Space space, SwipeRefreshLayout swipeRefreshContainer,
      TabLayout terminalsTabLayout, ViewPager terminalsViewPager, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airportImageView = airportImageView;
    this.airportNameTextView = airportNameTextView;
    this.appBar = appBar;
    this.cityNameTextView = cityNameTextView;
    this.collapsingToolbar = collapsingToolbar;
    this.showMapButton = showMapButton;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.terminalsTabLayout = terminalsTabLayout;
    this.terminalsViewPager = terminalsViewPager;
    this.toolbar = toolbar;
  }
}
