/*
 * Base type for the passenger details row binding: it exposes the row's views as public fields and
 * holds four nullable inputs (edit enabled, single recheck, manage bags button visibility and the
 * passenger visual), whose abstract setters a concrete subclass implements. inflate builds
 * R.layout.item_passenger_details_adapter through the data binding library, and the shorter
 * overload uses the default component.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.model.ui.PassengerDetailVisual;
import com.draviria.android.managemybooking.widget.BaggageList;
import com.draviria.android.orbit.widget.OrbitButton;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.SelfTransferLayout;

public abstract class ItemPassengerDetailsAdapterBinding extends ViewDataBinding {

    @NonNull
    public final BaggageList baggageListWidget;
    @NonNull
    public final ImageView categoryIcon;
    @NonNull
    public final TextView dateOfBirthTextView;
    @NonNull
    public final TextView documentTextView;
    @NonNull
    public final OrbitButton editInfoButton;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final TextView insuranceTextView;
    @NonNull
    public final OrbitButton manageButton;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView nationalityTextView;
    @NonNull
    public final SelfTransferLayout selfTransfer;
    /**
     * Boxed Booleans, so each can hold null, which is also its value until its setter runs.
     */
    protected Boolean mEditInfoEnabled;
    protected Boolean mHasSingleRecheck;
    protected Boolean mIsManageBagsButtonVisible;
    protected PassengerDetailVisual mPassenger;

    /**
     * Receives every mapped view, including barrier1, dateOfBirthTitle, headerBarrier and
     * recheckTip, but only the views assigned below are reachable as public fields.
     */
    protected ItemPassengerDetailsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaggageList baggageListWidget
        , TextView barrier1
        , ImageView categoryIcon
        , TextView dateOfBirthTextView
        , TextView dateOfBirthTitle
        , TextView documentTextView
        , OrbitButton editInfoButton
        , Barrier headerBarrier
        , View headerDivider
        , TextView insuranceTextView
        , OrbitButton manageButton
        , TextView nameTextView
        , TextView nationalityTextView
        , LinearLayout recheckTip
        , SelfTransferLayout selfTransfer
        ) {
        // The local field count tells the library how many observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.baggageListWidget = baggageListWidget;
        this.categoryIcon = categoryIcon;
        this.dateOfBirthTextView = dateOfBirthTextView;
        this.documentTextView = documentTextView;
        this.editInfoButton = editInfoButton;
        this.headerDivider = headerDivider;
        this.insuranceTextView = insuranceTextView;
        this.manageButton = manageButton;
        this.nameTextView = nameTextView;
        this.nationalityTextView = nationalityTextView;
        this.selfTransfer = selfTransfer;
    }
    public abstract void setEditInfoEnabled(@Nullable Boolean editInfoEnabled);
    public abstract void setHasSingleRecheck(@Nullable Boolean hasSingleRecheck);
    public abstract void setIsManageBagsButtonVisible(@Nullable Boolean isManageBagsButtonVisible);
    public abstract void setPassenger(@Nullable PassengerDetailVisual passenger);

    @NonNull
    public static ItemPassengerDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPassengerDetailsAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, adding it to root only when attachToRoot is true,
        // and returns the binding the library builds for it, cast to this type.
        return (ItemPassengerDetailsAdapterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_passenger_details_adapter, root, attachToRoot, component);
    }
}
