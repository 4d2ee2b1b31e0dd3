/*
 * Declares the typed view references and view model slot for a profile screen layout. A concrete
 * subclass finds each view in the inflated layout, passes them all to the constructor and
 * implements setViewModel. The view fields serve as direct handles for callers, while mViewModel
 * feeds the binding expressions. Because everything is stored once in the constructor, the set of
 * views is fixed for the life of the binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.profile.viewmodel.ProfileViewModel;

public abstract class ContentProfileBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bagdalfContainer;

  @NonNull
  public final TextView compassActivate;

  @NonNull
  public final LinearLayout compassContainer;

  @NonNull
  public final CardView compassNotLoggedUserContainer;

  @NonNull
  public final OrbitButton compassRateUsButton;

  @NonNull
  public final OrbitButton compassSignInButton;

  @NonNull
  public final TextView compassSignInDescription;

  @NonNull
  public final TextView compassSignInTitle;

  @NonNull
  public final LinearLayout guaranteeContainer;

  @NonNull
  public final LinearLayout helpContainer;

  @NonNull
  public final LinearLayout helpdeskContainer;

  @NonNull
  public final LinearLayout loggedUserContainer;

  @NonNull
  public final LinearLayout managePaymentMethodsContainer;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final CardView notLoggedUserContainer;

  @NonNull
  public final CardView otherContainer;

  @NonNull
  public final LinearLayout priceAlertsContainer;

  @NonNull
  public final LinearLayout privacyPolicyContainer;

  @NonNull
  public final OrbitButton rateUsButton;

  @NonNull
  public final TextView referFriendBonusTextView;

  @NonNull
  public final LinearLayout referFriendContainer;

  @NonNull
  public final LinearLayout savedBillingDetailsContainer;

  @NonNull
  public final LinearLayout savedTravelersContainer;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final OrbitButton signInButton;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final LinearLayout termsOfUseContainer;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Only stores its arguments, in parameter order. Many parameters share a type, such as the
   * LinearLayouts, so swapping two arguments compiles and silently points the fields at the wrong
   * views.
   */
  protected ContentProfileBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout bagdalfContainer, TextView compassActivate, LinearLayout compassContainer,
      CardView compassNotLoggedUserContainer, OrbitButton compassRateUsButton,
      OrbitButton compassSignInButton, TextView compassSignInDescription,
      TextView compassSignInTitle, LinearLayout guaranteeContainer, LinearLayout helpContainer,
      LinearLayout helpdeskContainer, LinearLayout loggedUserContainer,
      LinearLayout managePaymentMethodsContainer, LinearLayout messagesContainer,
      CardView notLoggedUserContainer, CardView otherContainer,
      LinearLayout priceAlertsContainer, LinearLayout privacyPolicyContainer,
      OrbitButton rateUsButton, TextView referFriendBonusTextView,
      LinearLayout referFriendContainer, LinearLayout savedBillingDetailsContainer,
      LinearLayout savedTravelersContainer, LinearLayout settingsContainer,
      OrbitButton signInButton, LinearLayout termsContainer, LinearLayout termsOfUseContainer) {
    // localFieldCount tells the base class how many observable fields the subclass will track.
    super(bindingComponent, root, localFieldCount);
    this.bagdalfContainer = bagdalfContainer;
    this.compassActivate = compassActivate;
    this.compassContainer = compassContainer;
    this.compassNotLoggedUserContainer = compassNotLoggedUserContainer;
    this.compassRateUsButton = compassRateUsButton;
    this.compassSignInButton = compassSignInButton;
    this.compassSignInDescription = compassSignInDescription;
    this.compassSignInTitle = compassSignInTitle;
    this.guaranteeContainer = guaranteeContainer;
    this.helpContainer = helpContainer;
    this.helpdeskContainer = helpdeskContainer;
    this.loggedUserContainer = loggedUserContainer;
    this.managePaymentMethodsContainer = managePaymentMethodsContainer;
    this.messagesContainer = messagesContainer;
    this.notLoggedUserContainer = notLoggedUserContainer;
    this.otherContainer = otherContainer;
    this.priceAlertsContainer = priceAlertsContainer;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.rateUsButton = rateUsButton;
    this.referFriendBonusTextView = referFriendBonusTextView;
    this.referFriendContainer = referFriendContainer;
    this.savedBillingDetailsContainer = savedBillingDetailsContainer;
    this.savedTravelersContainer = savedTravelersContainer;
    this.settingsContainer = settingsContainer;
    this.signInButton = signInButton;
    this.termsContainer = termsContainer;
    this.termsOfUseContainer = termsOfUseContainer;
  }

  /**
   * Implementations are expected to store the model in mViewModel and schedule a rebind; null is
   * allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
}
