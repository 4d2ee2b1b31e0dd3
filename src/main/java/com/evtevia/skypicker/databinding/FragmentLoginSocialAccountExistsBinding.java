/*
 * Declares the public view handles for a screen shown when a social account already exists: an
 * included progress overlay, a button to request a magic link, text views, a root constraint
 * layout and a container for social sign-in. The constructor takes every view of the layout but
 * stores only these handles.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.login.ui.LoginSocialsExistViewModel;
import com.evtevia.skypicker.widget.LoadingButton;

public abstract class FragmentLoginSocialAccountExistsBinding extends ViewDataBinding {
    @NonNull
    public final com.evtevia.skypicker.databinding.OverlayGeneralProgressBinding overlay;
    @NonNull
    public final LoadingButton requestMagicLinkButton;
    @NonNull
    public final TextView sendMagicLinkTextView;
    @NonNull
    public final ConstraintLayout socialAccountExistsViewPart;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView socialsFragment;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView titleTextView;
    /**
     * The view model this screen binds to, kept for the subclass to set and read.
     */
    protected LoginSocialsExistViewModel mViewModel;
    /**
     * _localFieldCount sets how many observable slots the base class reserves. The guidelines and
     * hero image are accepted but not kept as fields.
     */
    protected FragmentLoginSocialAccountExistsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline bottomGuideline
        , ImageView heroImageView
        , Guideline leftGuideline
        , OverlayGeneralProgressBinding overlay
        , LoadingButton requestMagicLinkButton
        , Guideline rightGuideline
        , TextView sendMagicLinkTextView
        , ConstraintLayout socialAccountExistsViewPart
        , androidx.fragment.app.FragmentContainerView socialsFragment
        , TextView subtitleTextView
        , TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.requestMagicLinkButton = requestMagicLinkButton;
        this.sendMagicLinkTextView = sendMagicLinkTextView;
        this.socialAccountExistsViewPart = socialAccountExistsViewPart;
        this.socialsFragment = socialsFragment;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }
}
