/*
 * Declares the typed handle for fragment_login_email_sign_in. It holds twelve views, all fixed as
 * final fields by the constructor, and one LoginEmailSignInViewModel variable kept in mViewModel.
 * The three Guideline fields are ConstraintLayout anchors rather than views that show content.
 * Callers get an instance through the static inflate overloads, which inflate the layout, or
 * through bind, which wraps a view already inflated from it. Each of these passes
 * R.layout.fragment_login_email_sign_in to ViewDataBinding and casts the result to this type.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of fragment_login_email_sign_in.xml; FragmentLoginEmailSignInBindingImpl maps and binds them.
 */
public abstract class FragmentLoginEmailSignInBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;

    public final com.draviria.android.orbit.widget.OrbitButton emailForgottenPasswordTextbutton;

    public final com.google.android.material.textfield.TextInputEditText emailSignInPasswordEditText;

    public final com.evtevia.skypicker.widget.ErrorLinearLayout emailSignInPasswordTextInputLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout emailSignInViewPart;

    public final android.widget.ImageView heroImageView;

    public final androidx.constraintlayout.widget.Guideline leftGuideline;

    public final com.evtevia.skypicker.widget.LoadingButton requestMagicLinkButton;

    public final androidx.constraintlayout.widget.Guideline rightGuideline;

    public final android.widget.TextView sendMagicLinkTextView;

    public final com.draviria.android.orbit.widget.OrbitButton signInButton;

    public final android.widget.TextView titleTextView;

    /**
     * Null until set, since the constructor does not assign it.
     */
    protected com.draviria.android.login.ui.LoginEmailSignInViewModel mViewModel;

    /**
     * Parameters are in alphabetical order of field name, and a subclass must pass its casts in
     * exactly this sequence. Swapping two views of the same type, such as the three Guidelines,
     * the two OrbitButtons or the two TextViews, would still compile and bind the wrong view.
     */
    protected FragmentLoginEmailSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Guideline bottomGuideline
            , com.draviria.android.orbit.widget.OrbitButton emailForgottenPasswordTextbutton
            , com.google.android.material.textfield.TextInputEditText emailSignInPasswordEditText
            , com.evtevia.skypicker.widget.ErrorLinearLayout emailSignInPasswordTextInputLayout
            , androidx.constraintlayout.widget.ConstraintLayout emailSignInViewPart
            , android.widget.ImageView heroImageView
            , androidx.constraintlayout.widget.Guideline leftGuideline
            , com.evtevia.skypicker.widget.LoadingButton requestMagicLinkButton
            , androidx.constraintlayout.widget.Guideline rightGuideline
            , android.widget.TextView sendMagicLinkTextView
            , com.draviria.android.orbit.widget.OrbitButton signInButton
            , android.widget.TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.emailForgottenPasswordTextbutton = emailForgottenPasswordTextbutton;
        this.emailSignInPasswordEditText = emailSignInPasswordEditText;
        this.emailSignInPasswordTextInputLayout = emailSignInPasswordTextInputLayout;
        this.emailSignInViewPart = emailSignInViewPart;
        this.heroImageView = heroImageView;
        this.leftGuideline = leftGuideline;
        this.requestMagicLinkButton = requestMagicLinkButton;
        this.rightGuideline = rightGuideline;
        this.sendMagicLinkTextView = sendMagicLinkTextView;
        this.signInButton = signInButton;
        this.titleTextView = titleTextView;
    }

    /**
     * getViewModel returns only what an implementation of this method stores in mViewModel.
     */
    public abstract void setViewModel(com.draviria.android.login.ui.LoginEmailSignInViewModel viewModel);

    public com.draviria.android.login.ui.LoginEmailSignInViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with the default DataBindingComponent.
     */
    public static FragmentLoginEmailSignInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoginEmailSignInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentLoginEmailSignInBinding>inflateInternal(inflater, R.layout.fragment_login_email_sign_in, root, attachToRoot, component);
    }

    /**
     * Passes no parent and attachToRoot false, so the returned root stays detached until the
     * caller adds it.
     */
    public static FragmentLoginEmailSignInBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<FragmentLoginEmailSignInBinding>inflateInternal(inflater, R.layout.fragment_login_email_sign_in, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses an existing view of this layout instead of inflating a new one, with the default
     * component.
     */
    public static FragmentLoginEmailSignInBinding bind(View view) {
        return (FragmentLoginEmailSignInBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login_email_sign_in);
    }
}
