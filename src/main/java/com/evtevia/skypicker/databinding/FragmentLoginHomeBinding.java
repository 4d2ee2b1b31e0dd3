/*
 * Declares the public view handles for a login screen with an email field, an error container, a
 * continue button, a progress overlay and a container for social sign-in. The constructor accepts
 * every view of the layout but keeps only the handles listed as fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.draviria.android.orbit.widget.OrbitButton;
import com.evtevia.skypicker.widget.ErrorLinearLayout;

public abstract class FragmentLoginHomeBinding extends ViewDataBinding {
    @NonNull
    public final OrbitButton continueButton;
    @NonNull
    public final EditText emailSignInEmailEditText;
    @NonNull
    public final ErrorLinearLayout emailSignInEmailTil;
    @NonNull
    public final ConstraintLayout navigationPartView;
    @NonNull
    public final com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding overlay;
    @NonNull
    public final FragmentContainerView socialsFragment;
    /**
     * Set through setViewModel in the subclass and read on each binding pass and callback.
     */
    protected com.draviria.android.login.ui.LoginHomeViewModel mViewModel;
    /**
     * _localFieldCount tells the base class how many observable slots to reserve. The guidelines,
     * hero image and text views are received but not stored.
     */
    protected FragmentLoginHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline bottomGuideline
        , TextView connectWithEmailTextView
        , OrbitButton continueButton
        , EditText emailSignInEmailEditText
        , ErrorLinearLayout emailSignInEmailTil
        , ImageView heroImageView
        , Guideline leftGuideline
        , ConstraintLayout navigationPartView
        , com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding overlay
        , Guideline rightGuideline
        , FragmentContainerView socialsFragment
        , TextView titleTextView
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.emailSignInEmailEditText = emailSignInEmailEditText;
        this.emailSignInEmailTil = emailSignInEmailTil;
        this.navigationPartView = navigationPartView;
        this.overlay = overlay;
        this.socialsFragment = socialsFragment;
    }
}
