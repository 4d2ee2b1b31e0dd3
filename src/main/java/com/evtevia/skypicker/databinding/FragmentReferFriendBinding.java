/*
 * Abstract binding base for the refer-a-friend fragment, keeping the bindable view model and typed
 * references to views that subclasses locate and pass into the constructor. Apart from storing
 * these references, it does no binding work of its own.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.referfriend.viewmodel.ReferFriendViewModel;
import com.evtevia.skypicker.widget.CarouselSnapIndicator;
import com.evtevia.skypicker.widget.LoadingButton;

public abstract class FragmentReferFriendBinding extends ViewDataBinding {

    @Bindable
    protected ReferFriendViewModel mViewModel;

    @NonNull
    public final TextView contactIconTextView;

    @NonNull
    public final LinearLayout referAFriendBottomContainer;

    @NonNull
    public final RecyclerView referAFriendCarousel;

    @NonNull
    public final OrbitButton referAFriendCarouselFirstItemButton;

    @NonNull
    public final CarouselSnapIndicator referAFriendCarouselIndicator;

    /**
     * Typed as EditText even though its name ends in TextView, so editing methods are available on
     * it.
     */
    @NonNull
    public final EditText referAFriendEmailsTextView;

    @NonNull
    public final OrbitButton referAFriendInvitations;

    /**
     * Paired with referAFriendUnLoggedUserContainer; both are plain LinearLayouts held here only
     * as references.
     */
    @NonNull
    public final LinearLayout referAFriendLoggedUserContainer;

    /**
     * Typed as a plain View, so the layout may back it with any view class.
     */
    @NonNull
    public final View referAFriendScrollView;

    /**
     * Both the submit and sign-in buttons use the LoadingButton type, while the invitations and
     * first-item buttons use a different button class.
     */
    @NonNull
    public final LoadingButton referAFriendSubmit;

    @NonNull
    public final LinearLayout referAFriendUnLoggedUserContainer;

    @NonNull
    public final LoadingButton signInButton;

    /**
     * Subclasses pass views in the order of this parameter list; each argument that has a matching
     * field is stored in that field.
     */
    protected FragmentReferFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contactIconTextView
        , LinearLayout referAFriendBottomContainer
        , RecyclerView referAFriendCarousel
        , OrbitButton referAFriendCarouselFirstItemButton
        , CarouselSnapIndicator referAFriendCarouselIndicator
        , EditText referAFriendEmailsTextView
        , TextView hardcodedText2
        , OrbitButton referAFriendInvitations
        , LinearLayout referAFriendContainer
        , LinearLayout referAFriendLoggedUserContainer
        , View referAFriendScrollView
        , LoadingButton referAFriendSubmit
        , LinearLayout referAFriendUnLoggedUserContainer
        , LoadingButton signInButton
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactIconTextView = contactIconTextView;
        this.referAFriendBottomContainer = referAFriendBottomContainer;
        this.referAFriendCarousel = referAFriendCarousel;
        this.referAFriendCarouselFirstItemButton = referAFriendCarouselFirstItemButton;
        this.referAFriendCarouselIndicator = referAFriendCarouselIndicator;
        this.referAFriendEmailsTextView = referAFriendEmailsTextView;
        this.referAFriendInvitations = referAFriendInvitations;
        this.referAFriendLoggedUserContainer = referAFriendLoggedUserContainer;
        this.referAFriendScrollView = referAFriendScrollView;
        this.referAFriendSubmit = referAFriendSubmit;
        this.referAFriendUnLoggedUserContainer = referAFriendUnLoggedUserContainer;
        this.signInButton = signInButton;
    }

}
