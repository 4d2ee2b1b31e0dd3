/*
 * Holds typed, non-null references to the views of the booking detail screen and the bindable view
 * model, as an abstract base for a concrete binding subclass to build on. The constructor passes
 * the binding component, root view and count of observed local fields to ViewDataBinding, then
 * stores each view reference once. Every view field is final, so it never changes after
 * construction. Sections held as ViewStubProxy have no inflated view until their stub is inflated.
 * The tickets overview and passengers sections are nested bindings for included layouts rather
 * than plain views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel;
import com.draviria.android.managemybooking.widget.MmbAlertWidget;
import com.draviria.android.managemybooking.widget.MmbCoronavirusAlertWidget;
import com.draviria.android.managemybooking.widget.PackagesButton;
import com.draviria.android.managemybooking.widget.notificationbanner.NotificationBannerWidget;
import com.draviria.android.widget.EmptyLoadingLayout;
import com.evtevia.skypicker.widget.IconButton;

/**
 * Abstract because it only stores view references and leaves binding logic, such as
 * executeBindings and the variable setters, to a concrete subclass.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentManageMyBookingDetailBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLoadingLayout emptyContainer;

  @NonNull
  public final NotificationBannerWidget getNotificationsWidget;

  @NonNull
  public final IconButton mmbBagdalfButton;

  @NonNull
  public final IconButton mmbChangeAndCancellation;

  /**
   * A ViewStubProxy wraps a ViewStub, so the alert layout behind it costs nothing until it is
   * inflated. Check isInflated, or go through getViewStub, before touching its views; once
   * inflated, the proxy exposes the inflated root and its binding.
   */
  @NonNull
  public final ViewStubProxy mmbDetailApaxiAlertStub;

  @NonNull
  public final LinearLayout mmbDetailContainer;

  @NonNull
  public final MmbCoronavirusAlertWidget mmbDetailCoronavirusAlert;

  /**
   * Same lazy pattern as the alert stubs: the content behind this proxy exists only after its stub
   * has been inflated, so code that reads it must handle the state where it has not been inflated.
   */
  @NonNull
  public final ViewStubProxy mmbDetailDebugContentStub;

  @NonNull
  public final ViewStubProxy mmbDetailMissingInformationAlertStub;

  @NonNull
  public final CardView mmbDetailNotificationsContent;

  @NonNull
  public final ViewStubProxy mmbDetailPendingFlightChangeAlertStub;

  @NonNull
  public final ViewStubProxy mmbDetailPendingPaymentsStub;

  @NonNull
  public final ViewStubProxy mmbDetailPendingRefundAlertStub;

  @NonNull
  public final MmbAlertWidget mmbDetailScheduleChangeAlert;

  @NonNull
  public final NestedScrollView mmbDetailScrollView;

  @NonNull
  public final ViewStubProxy mmbDetailThrowAwayTicketStub;

  /**
   * A nested binding for an included layout, not a view; the views of that layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutMmbDetailTicketsOverviewBinding mmbDetailTicketsOverviewContent;

  @NonNull
  public final ViewStubProxy mmbDetailYourServicesContainerStub;

  @NonNull
  public final IconButton mmbExploreButton;

  @NonNull
  public final IconButton mmbFlightServicesButton;

  @NonNull
  public final IconButton mmbHelpButton;

  @NonNull
  public final IconButton mmbHelpdeskButton;

  @NonNull
  public final IconButton mmbOtherButton;

  @NonNull
  public final PackagesButton mmbPackagesButton;

  @NonNull
  public final LayoutMmbDetailPassengersBinding mmbPassengersContent;

  @NonNull
  public final IconButton mmbRefundButton;

  @NonNull
  public final IconButton mmbTimelineButton;

  @NonNull
  public final IconButton mmbTripServicesButton;

  /**
   * Wraps the scrollable content to allow pull-to-refresh; this class only holds the reference and
   * attaches no listener to it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  /**
   * The only bindable variable. It is protected so a concrete subclass can read it while executing
   * bindings, and it stays null until a view model is set, because the constructor never assigns
   * it.
   */
  @Bindable
  protected ManageMyBookingDetailViewModel mViewModel;

  /**
   * Called only by a subclass, which supplies each view after locating it in the inflated layout.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register.
   */
  protected FragmentManageMyBookingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyLoadingLayout emptyContainer,
      NotificationBannerWidget getNotificationsWidget, IconButton mmbBagdalfButton,
      IconButton mmbChangeAndCancellation, ViewStubProxy mmbDetailApaxiAlertStub,
      LinearLayout mmbDetailContainer, MmbCoronavirusAlertWidget mmbDetailCoronavirusAlert,
      ViewStubProxy mmbDetailDebugContentStub, CardView mmbDetailFlightServices,
      CardView mmbDetailMmbMenu, ViewStubProxy mmbDetailMissingInformationAlertStub,
      CardView mmbDetailNotificationsContent, ViewStubProxy mmbDetailPendingFlightChangeAlertStub,
      ViewStubProxy mmbDetailPendingPaymentsStub, ViewStubProxy mmbDetailPendingRefundAlertStub,
      MmbAlertWidget mmbDetailScheduleChangeAlert, NestedScrollView mmbDetailScrollView,
      CardView mmbDetailTripServices, ViewStubProxy mmbDetailThrowAwayTicketStub,
      LayoutMmbDetailTicketsOverviewBinding mmbDetailTicketsOverviewContent,
      CardView mmbDetailYourServices, ViewStubProxy mmbDetailYourServicesContainerStub,
      IconButton mmbExploreButton, IconButton mmbFlightServicesButton, IconButton mmbHelpButton,
      IconButton mmbHelpdeskButton, IconButton mmbOtherButton, PackagesButton mmbPackagesButton,
      LayoutMmbDetailPassengersBinding mmbPassengersContent, IconButton mmbRefundButton,
      IconButton mmbTimelineButton, IconButton mmbTripServicesButton,
      SwipeRefreshLayout swipeRefreshContainer, Toolbar toolbar, FrameLayout whatsappWidget) {
    // The base class has to be initialised first because it keeps the root and binding component
    // that the binding machinery depends on.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.getNotificationsWidget = getNotificationsWidget;
    this.mmbBagdalfButton = mmbBagdalfButton;
    this.mmbChangeAndCancellation = mmbChangeAndCancellation;
    this.mmbDetailApaxiAlertStub = mmbDetailApaxiAlertStub;
    this.mmbDetailContainer = mmbDetailContainer;
    this.mmbDetailCoronavirusAlert = mmbDetailCoronavirusAlert;
    this.mmbDetailDebugContentStub = mmbDetailDebugContentStub;
    this.mmbDetailMissingInformationAlertStub = mmbDetailMissingInformationAlertStub;
    this.mmbDetailNotificationsContent = mmbDetailNotificationsContent;
    this.mmbDetailPendingFlightChangeAlertStub = mmbDetailPendingFlightChangeAlertStub;
    this.mmbDetailPendingPaymentsStub = mmbDetailPendingPaymentsStub;
    this.mmbDetailPendingRefundAlertStub = mmbDetailPendingRefundAlertStub;
    this.mmbDetailScheduleChangeAlert = mmbDetailScheduleChangeAlert;
    this.mmbDetailScrollView = mmbDetailScrollView;
    this.mmbDetailThrowAwayTicketStub = mmbDetailThrowAwayTicketStub;
    this.mmbDetailTicketsOverviewContent = mmbDetailTicketsOverviewContent;
    this.mmbDetailYourServicesContainerStub = mmbDetailYourServicesContainerStub;
    this.mmbExploreButton = mmbExploreButton;
    this.mmbFlightServicesButton = mmbFlightServicesButton;
    this.mmbHelpButton = mmbHelpButton;
    this.mmbHelpdeskButton = mmbHelpdeskButton;
    this.mmbOtherButton = mmbOtherButton;
    this.mmbPackagesButton = mmbPackagesButton;
    this.mmbPassengersContent = mmbPassengersContent;
    this.mmbRefundButton = mmbRefundButton;
    this.mmbTimelineButton = mmbTimelineButton;
    this.mmbTripServicesButton = mmbTripServicesButton;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }
}
