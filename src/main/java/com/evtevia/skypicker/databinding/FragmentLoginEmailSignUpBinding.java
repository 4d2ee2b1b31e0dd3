/*
 * Declares the views and the view-model slot used by the email sign-up screen's binding. These are
 * the email, create-password and confirm-password inputs with their error layouts, the
 * password-strength indicators and suggestion view, the submit button and the terms text. The
 * class is abstract, so a subclass must find these views and supply them through the protected
 * constructor before they can be used.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentLoginEmailSignUpBinding extends androidx.databinding.ViewDataBinding {

   /**
    * The bound sign-up view model. It is protected so the subclass can assign it and read it while
    * binding, and it stays null until assigned.
    */
   protected com.draviria.android.login.ui.LoginEmailSignUpViewModel mViewModel;

   /**
    * Every view field is final and set once in the constructor, so callers reach the views
    * directly without looking them up.
    */
   @NonNull
   public final com.google.android.material.textfield.TextInputEditText confirmPasswordEditText;

   @NonNull
   public final com.evtevia.skypicker.widget.ErrorLinearLayout confirmPasswordErrorLayout;

   @NonNull
   public final com.google.android.material.textfield.TextInputLayout confirmPasswordTextInputLayout;

   @NonNull
   public final com.google.android.material.textfield.TextInputEditText createPasswordEditText;

   @NonNull
   public final com.evtevia.skypicker.widget.ErrorLinearLayout createPasswordErrorLayout;

   @NonNull
   public final com.google.android.material.textfield.TextInputLayout createPasswordTextInputLayout;

   @NonNull
   public final android.widget.EditText emailSignUpEmailEditText;

   @NonNull
   public final com.evtevia.skypicker.widget.ErrorLinearLayout emailSignUpEmailErrorLayout;

   @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout emailSignUpViewPart;

   /**
    * A ConstraintLayout Group, which lets the password-strength views be shown or hidden together
    * through one view.
    */
   @NonNull
   public final androidx.constraintlayout.widget.Group passwordStrengthIndicatorsGroup;

   @NonNull
   public final android.widget.ProgressBar passwordStrengthProgressBar;

   @NonNull
   public final android.widget.TextView passwordStrengthTextView;

   @NonNull
   public final android.widget.LinearLayout strongerPasswordSuggestionView;

   @NonNull
   public final com.draviria.android.orbit.widget.OrbitButton submitButton;

   @NonNull
   public final android.widget.TextView termsTextView;

    /**
     * _localFieldCount is the number of observable sources the subclass will register, like the 5
     * used by the sign-in binding. The view arguments are the views the subclass found in the
     * layout.
     */
    protected FragmentLoginEmailSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText confirmPasswordEditText
        , com.evtevia.skypicker.widget.ErrorLinearLayout confirmPasswordErrorLayout
        , com.google.android.material.textfield.TextInputLayout confirmPasswordTextInputLayout
        , android.widget.TextView confirmPasswordTextView
        , com.google.android.material.textfield.TextInputEditText createPasswordEditText
        , com.evtevia.skypicker.widget.ErrorLinearLayout createPasswordErrorLayout
        , com.google.android.material.textfield.TextInputLayout createPasswordTextInputLayout
        , android.widget.TextView createPasswordTextView
        , android.widget.EditText emailSignUpEmailEditText
        , com.evtevia.skypicker.widget.ErrorLinearLayout emailSignUpEmailErrorLayout
        , androidx.constraintlayout.widget.ConstraintLayout emailSignUpViewPart
        , android.widget.TextView emailSignUpTextView
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Group passwordStrengthIndicatorsGroup
        , android.widget.ProgressBar passwordStrengthProgressBar
        , android.widget.TextView passwordStrengthTextView
        , android.widget.TextView textView6
        , android.widget.TextView passwordStrengthIndicatorTextView
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.TextView passwordStrengthDescriptionTextView
        , android.widget.LinearLayout strongerPasswordSuggestionView
        , com.draviria.android.orbit.widget.OrbitButton submitButton
        , android.widget.TextView termsTextView
        , android.widget.TextView termsHeaderTextView
    ) {
        // Passes the local field count on so the base class can size its observer registrations
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordErrorLayout = confirmPasswordErrorLayout;
        this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
        this.createPasswordEditText = createPasswordEditText;
        this.createPasswordErrorLayout = createPasswordErrorLayout;
        this.createPasswordTextInputLayout = createPasswordTextInputLayout;
        this.emailSignUpEmailEditText = emailSignUpEmailEditText;
        this.emailSignUpEmailErrorLayout = emailSignUpEmailErrorLayout;
        this.emailSignUpViewPart = emailSignUpViewPart;
        this.passwordStrengthIndicatorsGroup = passwordStrengthIndicatorsGroup;
        this.passwordStrengthProgressBar = passwordStrengthProgressBar;
        this.passwordStrengthTextView = passwordStrengthTextView;
        this.strongerPasswordSuggestionView = strongerPasswordSuggestionView;
        this.submitButton = submitButton;
        this.termsTextView = termsTextView;
    }

}
