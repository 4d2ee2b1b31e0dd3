/*
 * Base binding type for the passport screen, shared by a default and a wide-screen subclass. It
 * holds public references to the views callers use directly, plus a protected slot for the
 * PassportViewModel that subclasses read when they bind. Subclasses pass every layout view to the
 * constructor, but only some are kept as fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.managemybooking.viewmodel.PassportViewModel;
import com.evtevia.skypicker.widget.FlightHeaderLayout;

public abstract class FragmentPassportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View contentContainer;

  @NonNull
  public final FlightHeaderLayout flightHeaderWidget;

  @NonNull
  public final OverlayGeneralProgressBinding overlay;

  @NonNull
  public final RecyclerView passportRecyclerView;

  @NonNull
  public final View passportTitleDivider;

  /**
   * Written by the subclasses' setViewModel and read on the next executeBindings pass; it may be
   * null.
   */
  protected PassportViewModel mViewModel;

  /**
   * A view that a variant layout lacks arrives as null. Only six of the views are stored; the
   * rest, such as the guidelines and the toolbar, are dropped after this call.
   */
  protected FragmentPassportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardContentContainer, FrameLayout childFragmentContainer,
      FrameLayout container, View contentContainer, CardView flightHeaderCard,
      FlightHeaderLayout flightHeaderWidget, Guideline guidelineLeft, Guideline guidelineRight,
      NestedScrollView nestedScrollView, OverlayGeneralProgressBinding overlay,
      CardView passengersCard, TextView passengersTitle, RecyclerView passportRecyclerView,
      View passportTitleDivider, ConstraintLayout scrollableContentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentContainer = contentContainer;
    this.flightHeaderWidget = flightHeaderWidget;
    this.overlay = overlay;
    this.passportRecyclerView = passportRecyclerView;
    this.passportTitleDivider = passportTitleDivider;
  }
}
