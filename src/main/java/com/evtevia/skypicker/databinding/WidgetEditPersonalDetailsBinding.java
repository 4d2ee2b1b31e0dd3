/*
 * Holds typed references to the views of an edit-personal-details form, plus a bindable
 * EditPersonalDetailsViewModel slot. Most form fields are a group of views: an ErrorLinearLayout
 * container, an error icon, a title and an input. The input is an EditText, a spinner or a
 * TextView. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view in a public final field that stays fixed for the
 * binding's lifetime.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel;
import com.evtevia.skypicker.widget.ErrorLinearLayout;
import com.evtevia.skypicker.widget.MonitoredSpinner;

public abstract class WidgetEditPersonalDetailsBinding extends ViewDataBinding {
  /**
   * Date of birth is shown in a TextView rather than an EditText, grouped with its own container,
   * error icon and title.
   */
  @NonNull
  public final ErrorLinearLayout dateOfBirthContainer;

  @NonNull
  public final ImageView dateOfBirthErrorIcon;

  @NonNull
  public final TextView dateOfBirthTextView;

  @NonNull
  public final TextView dateOfBirthTitle;

  @NonNull
  public final TextView description;

  /**
   * Gender has its own error TextView and error icon, with separate TextViews for the female and
   * male choices and a title.
   */
  @NonNull
  public final TextView genderError;

  @NonNull
  public final ImageView genderErrorIcon;

  @NonNull
  public final TextView genderFemale;

  @NonNull
  public final TextView genderMale;

  @NonNull
  public final TextView genderTitle;

  /**
   * Given name, middle name and surname each follow the same grouping of container, EditText,
   * error icon and title.
   */
  @NonNull
  public final ErrorLinearLayout givenNameContainer;

  @NonNull
  public final EditText givenNameEditText;

  @NonNull
  public final ImageView givenNameErrorIcon;

  @NonNull
  public final TextView givenNameTitle;

  @NonNull
  public final EditText middleEditText;

  @NonNull
  public final ImageView middleErrorIcon;

  @NonNull
  public final ErrorLinearLayout middleNameContainer;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final ErrorLinearLayout nationalityContainer;

  @NonNull
  public final ImageView nationalityErrorIcon;

  /**
   * Nationality uses a MonitoredSpinner as its input inside its ErrorLinearLayout container,
   * alongside an error icon and title.
   */
  @NonNull
  public final MonitoredSpinner nationalitySpinner;

  @NonNull
  public final TextView nationalityTitle;

  @NonNull
  public final ErrorLinearLayout surnameContainer;

  @NonNull
  public final EditText surnameEditText;

  @NonNull
  public final ImageView surnameErrorIcon;

  @NonNull
  public final TextView surnameTitle;

  @Bindable
  protected EditPersonalDetailsViewModel mViewModel;

  /**
   * Views arrive positionally in alphabetical order of their names, so any subclass call must keep
   * that exact order or views will be stored in the wrong fields.
   */
  protected WidgetEditPersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorLinearLayout dateOfBirthContainer, ImageView dateOfBirthErrorIcon,
      TextView dateOfBirthTextView, TextView dateOfBirthTitle, TextView description,
      TextView genderError, ImageView genderErrorIcon, TextView genderFemale, TextView genderMale,
      TextView genderTitle, ErrorLinearLayout givenNameContainer, EditText givenNameEditText,
      ImageView givenNameErrorIcon, TextView givenNameTitle, Guideline guideline,
      TextView guidelineGivenNameLabel, EditText middleEditText, ImageView middleErrorIcon,
      ErrorLinearLayout middleNameContainer, TextView middleTitle,
      ErrorLinearLayout nationalityContainer, ImageView nationalityErrorIcon,
      MonitoredSpinner nationalitySpinner, TextView nationalityTitle,
      ErrorLinearLayout surnameContainer, EditText surnameEditText, ImageView surnameErrorIcon,
      TextView surnameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateOfBirthContainer = dateOfBirthContainer;
    this.dateOfBirthErrorIcon = dateOfBirthErrorIcon;
    this.dateOfBirthTextView = dateOfBirthTextView;
    this.dateOfBirthTitle = dateOfBirthTitle;
    this.description = description;
    this.genderError = genderError;
    this.genderErrorIcon = genderErrorIcon;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.genderTitle = genderTitle;
    this.givenNameContainer = givenNameContainer;
    this.givenNameEditText = givenNameEditText;
    this.givenNameErrorIcon = givenNameErrorIcon;
    this.givenNameTitle = givenNameTitle;
    this.middleEditText = middleEditText;
    this.middleErrorIcon = middleErrorIcon;
    this.middleNameContainer = middleNameContainer;
    this.middleTitle = middleTitle;
    this.nationalityContainer = nationalityContainer;
    this.nationalityErrorIcon = nationalityErrorIcon;
    this.nationalitySpinner = nationalitySpinner;
    this.nationalityTitle = nationalityTitle;
    this.surnameContainer = surnameContainer;
    this.surnameEditText = surnameEditText;
    this.surnameErrorIcon = surnameErrorIcon;
    this.surnameTitle = surnameTitle;
  }
}
