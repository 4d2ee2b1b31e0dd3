/*
 * Holds typed handles to the views of a passenger details screen, plus a bindable
 * PassengerDetailsViewModel slot. The views include contact email and phone text, hand bag
 * dimension and weight text, a loading indicator, a visa requirements widget, a passenger
 * RecyclerView and a scroll view. Callers reach the views through the public final fields, all
 * filled once in the constructor.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.managemybooking.viewmodel.passengers.PassengerDetailsViewModel;
import com.draviria.android.managemybooking.widget.visarequirements.PassengerDetailsVisaRequirementsWidget;
import com.draviria.android.orbit.widget.OrbitButton;

/**
 * Abstract, so it can only be created through a concrete subclass that passes in the views and
 * does the binding work.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentPassengerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final TextView handBagDimensionsTextView;

  @NonNull
  public final TextView handBagWeightTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final CardView mmbPassengersHandBagsOnlyContainer;

  @NonNull
  public final OrbitButton moreInfoContainer;

  @NonNull
  public final PassengerDetailsVisaRequirementsWidget passengerDetailVisaRequirements;

  @NonNull
  public final RecyclerView passengersRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  // Stays null until a view model is set. The Bindable annotation lets property change
  // notifications refer to this slot.
  @Bindable
  protected PassengerDetailsViewModel mViewModel;

  // Parameters are positional and several share a type: six TextViews and two adjacent CardViews,
  // handBagsContainer and mmbPassengersHandBagsOnlyContainer. A call with arguments in the wrong
  // order still compiles but assigns the wrong views.
  protected FragmentPassengerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contactBookReference, ImageView contactImageView,
      TextView contactName, FrameLayout contactsFrameLayout, LinearLayout detailsContainer,
      TextView contactEmail, TextView contactPhone, TextView handBagDimensionsTextView,
      TextView handBagWeightTextView, ProgressBar loadingProgressBar, CardView handBagsContainer,
      CardView mmbPassengersHandBagsOnlyContainer, OrbitButton moreInfoContainer,
      PassengerDetailsVisaRequirementsWidget passengerDetailVisaRequirements,
      RecyclerView passengersRecyclerView, NestedScrollView scrollView, Toolbar toolbar) {
    // Passes the binding component, root and local field count to ViewDataBinding. The field
    // assignments follow because Java requires the superclass constructor to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEmail = contactEmail;
    this.contactPhone = contactPhone;
    this.handBagDimensionsTextView = handBagDimensionsTextView;
    this.handBagWeightTextView = handBagWeightTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.mmbPassengersHandBagsOnlyContainer = mmbPassengersHandBagsOnlyContainer;
    this.moreInfoContainer = moreInfoContainer;
    this.passengerDetailVisaRequirements = passengerDetailVisaRequirements;
    this.passengersRecyclerView = passengersRecyclerView;
    this.scrollView = scrollView;
  }
}
