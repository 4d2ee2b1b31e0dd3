/*
 * Holds the views of a personal-details panel as public final fields, together with the
 * PersonalDetailsViewModel that feeds them. A binding subclass supplies every view through the
 * constructor, and its executeBindings fills these fields from the view model.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.savedtravelers.viewmodel.PersonalDetailsViewModel;

/**
 * The fields are final, so the views are fixed for the life of the binding; a new layout needs a
 * new binding object.
 */
public abstract class WidgetPersonalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateOfBirth;

  @NonNull
  public final View dateOfBirthDivider;

  @NonNull
  public final OrbitButton editButton;

  @NonNull
  public final TextView gender;

  @NonNull
  public final View genderDivider;

  @NonNull
  public final TextView givenName;

  @NonNull
  public final View givenNameDivider;

  @NonNull
  public final TextView middleName;

  @NonNull
  public final View middleNameDivider;

  @NonNull
  public final TextView middleNameTitle;

  @NonNull
  public final TextView nationality;

  @NonNull
  public final ImageView nationalityFlag;

  @NonNull
  public final TextView surname;

  @NonNull
  public final View surnameDivider;

  @Bindable
  protected PersonalDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells the base binding how many observation slots to reserve; the subclass
   * passes 2, for personal details and edit-button visibility. Each view must arrive already cast,
   * in this parameter order.
   */
  protected WidgetPersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView dateOfBirth, View dateOfBirthDivider,
                                         TextView dateOfBirthTitle, OrbitButton editButton, TextView gender,
                                         View genderDivider, TextView genderTitle, TextView givenName,
                                         View givenNameDivider, TextView givenNameTitle, Guideline guidelineMiddleVertical,
                                         TextView header, TextView middleName, View middleNameDivider,
                                         TextView middleNameTitle, TextView nationality, ImageView nationalityFlag,
                                         TextView nationalityTitle, TextView surname, View surnameDivider,
                                         TextView surnameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthDivider = dateOfBirthDivider;
    this.editButton = editButton;
    this.gender = gender;
    this.genderDivider = genderDivider;
    this.givenName = givenName;
    this.givenNameDivider = givenNameDivider;
    this.middleName = middleName;
    this.middleNameDivider = middleNameDivider;
    this.middleNameTitle = middleNameTitle;
    this.nationality = nationality;
    this.nationalityFlag = nationalityFlag;
    this.surname = surname;
    this.surnameDivider = surnameDivider;
  }
}
