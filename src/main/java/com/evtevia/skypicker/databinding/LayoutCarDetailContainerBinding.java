/*
 * Declares the binding type for a car detail layout. It keeps 18 of the views passed to its
 * constructor as public final fields. It also declares a CarDetailVisual property that subclasses
 * set through setCarDetailVisual.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.cars.viewmodel.CarDetailVisual;
import com.evtevia.skypicker.widget.AsyncImageView;
import com.evtevia.skypicker.widget.RoundRectCornerImageView;

public abstract class LayoutCarDetailContainerBinding extends ViewDataBinding {
  public final LinearLayout airConditionContainer;

  public final TextView bigBaggageText;

  public final RoundRectCornerImageView carImage;

  public final TextView carPrice;

  public final TextView carTitle;

  public final TextView daysText;

  public final TextView doorsText;

  public final TextView dropoffDescription;

  public final TextView dropoffName;

  public final TextView pickupDescription;

  public final TextView pickupName;

  public final View policesDivider;

  public final AsyncImageView providerImage;

  public final LinearLayout ratingContainer;

  public final TextView requirementsText;

  public final TextView seatsText;

  public final TextView smallBaggageText;

  public final TextView transmissionText;

  @Bindable
  protected CarDetailVisual mCarDetailVisual;

  /**
   * The constructor receives many more views than it keeps. Only those assigned below become
   * fields, so callers must pass the views in exactly this parameter order.
   */
  protected LayoutCarDetailContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout airConditionContainer, TextView airConditionTitle, TextView airConditionValue,
      TextView bigBagagTitle, LinearLayout bottomContainer, TextView bodyType,
      TextView bigBaggageText, RoundRectCornerImageView carImage, TextView carPrice,
      TextView carTitle, LinearLayout caseSmall, LinearLayout comfortContainer, TextView daysText,
      LinearLayout discountContainer, TextView discountText, TextView doorsText,
      ConstraintLayout dropoffCardContainer, TextView dropoffDescription, TextView dropoffHint,
      TextView dropoffName, LinearLayout infoTextContainer, LinearLayout infoTextContainer1,
      ConstraintLayout pickUpCardContainer, TextView pickupDescription, TextView pickupHint,
      TextView pickupLabel, TextView pickupName, ConstraintLayout pickupRootContainer,
      View policesDivider, TextView priceAdditionalNevInclude, Guideline priceSpaceBarrier,
      AsyncImageView providerImage, TextView rate, LinearLayout ratingContainer,
      TextView requirementsText, LinearLayout requirementsTextContainer, TextView rightArrowImage,
      TextView seatsText, TextView seatsTitle, TextView smallBagage,
      LinearLayout smallCaseRowContainer, TextView smallBaggageText, LinearLayout topContainer,
      TextView textOr, TextView transmissionText) {
    // _localFieldCount goes to ViewDataBinding and sets how many observable fields a subclass can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.airConditionContainer = airConditionContainer;
    this.bigBaggageText = bigBaggageText;
    this.carImage = carImage;
    this.carPrice = carPrice;
    this.carTitle = carTitle;
    this.daysText = daysText;
    this.doorsText = doorsText;
    this.dropoffDescription = dropoffDescription;
    this.dropoffName = dropoffName;
    this.pickupDescription = pickupDescription;
    this.pickupName = pickupName;
    this.policesDivider = policesDivider;
    this.providerImage = providerImage;
    this.ratingContainer = ratingContainer;
    this.requirementsText = requirementsText;
    this.seatsText = seatsText;
    this.smallBaggageText = smallBaggageText;
    this.transmissionText = transmissionText;
  }

  /**
   * Subclasses store the visual and schedule a rebind. Null is accepted by the signature.
   */
  public abstract void setCarDetailVisual(@Nullable CarDetailVisual carDetailVisual);
}
