/*
 * Declares the binding for the forgotten-password screen: it exposes the email field, the scroll
 * view holding the form and the set-new-password button, and holds a bindable view model for
 * subclasses to bind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.login.ui.LoginForgottenPasswordViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentLoginForgottenPasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText emailForgottenPasswordEmailEditText;
    @NonNull
    public final ScrollView emailForgottenPasswordViewPart;
    @NonNull
    public final OrbitButton setNewPasswordButton;
    @Bindable
    protected LoginForgottenPasswordViewModel mViewModel;
    /**
     * _localFieldCount tells the base class how many observed fields to track.
     */
    protected FragmentLoginForgottenPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText emailForgottenPasswordEmailEditText
        , ScrollView emailForgottenPasswordViewPart
        , OrbitButton setNewPasswordButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailForgottenPasswordEmailEditText = emailForgottenPasswordEmailEditText;
        this.emailForgottenPasswordViewPart = emailForgottenPasswordViewPart;
        this.setNewPasswordButton = setNewPasswordButton;
    }
}
