/*
 * Declares the typed view references and the bindable view-model slot used by the thank-you page's
 * binding implementation. The constructor receives every mapped view and keeps nine of them as
 * public fields. It hands the binding component, the root and the observed-field count to
 * ViewDataBinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.viewmodel.thankyou.ThankYouPageViewModel;
import com.draviria.android.orbit.widget.OrbitButton;
import com.evtevia.skypicker.widget.HtmlTextView;

public abstract class ActivityBookingThankYouPageBinding extends ViewDataBinding {

    @NonNull
    public final TextView bookingNumberHeader;

    @NonNull
    public final LinearLayout hotelContainer;

    @NonNull
    public final OrbitButton manageBookingButton;

    @NonNull
    public final ConstraintLayout remoteConfigQuestionnaireBlock;

    @NonNull
    public final TextView remoteConfigQuestionnaireTitleTextView;

    @NonNull
    public final RadioGroup remoteConfigTravelTypeRadioGroup;

    @NonNull
    public final TextView shareContainer;

    @NonNull
    public final TextView supportEmail;

    @NonNull
    public final TextView supportPhone;

    /**
     * The subclass's setViewModel sets this field, and its binding passes and event callbacks read
     * it from here.
     */
    @Bindable
    protected ThankYouPageViewModel mViewModel;

    /**
     * Twenty view parameters arrive, but the icons, the guideline, the hotel fragment container,
     * both text containers, moreDetailsContainer, importantTextView and thankYouJetpackImage are
     * only accepted, not stored. _localFieldCount goes to ViewDataBinding as the number of
     * observable fields this binding tracks.
     */
    protected ActivityBookingThankYouPageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bookingNumberHeader, ImageView contactIcon, LinearLayout contactTextContainer, ImageView firstBlockIcon, LinearLayout firstBlockTextContainer, LinearLayout hotelContainer, FrameLayout hotelFragmentContainer, ImageView hotelIcon, HtmlTextView importantTextView, OrbitButton manageBookingButton, RelativeLayout moreDetailsContainer, ConstraintLayout remoteConfigQuestionnaireBlock, ImageView remoteConfigQuestionnaireBlockIcon, TextView remoteConfigQuestionnaireTitleTextView, RadioGroup remoteConfigTravelTypeRadioGroup, Guideline remoteConfigVerticalQuestionnaireGuideline, TextView shareContainer, TextView supportEmail, TextView supportPhone, ImageView thankYouJetpackImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookingNumberHeader = bookingNumberHeader;
        this.hotelContainer = hotelContainer;
        this.manageBookingButton = manageBookingButton;
        this.remoteConfigQuestionnaireBlock = remoteConfigQuestionnaireBlock;
        this.remoteConfigQuestionnaireTitleTextView = remoteConfigQuestionnaireTitleTextView;
        this.remoteConfigTravelTypeRadioGroup = remoteConfigTravelTypeRadioGroup;
        this.shareContainer = shareContainer;
        this.supportEmail = supportEmail;
        this.supportPhone = supportPhone;
    }
}
