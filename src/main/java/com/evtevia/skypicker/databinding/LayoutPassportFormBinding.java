/*
 * Abstract base for the passport form binding. It keeps final references to the form's container,
 * the passenger labels, the document number field, the expiration views and the no-expiration
 * switch, plus the bindable PassportFormViewModel. LayoutPassportFormBindingImpl builds it from
 * views pulled out of the inflated layout and implements setViewModel, storing the model and
 * scheduling view updates.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.viewmodel.PassportFormViewModel;
import com.draviria.android.orbit.widget.OrbitSwitch;

public abstract class LayoutPassportFormBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout passengerFragmentContainer;
    @NonNull
    public final TextView passportPassengerDateOfBirth;
    @NonNull
    public final TextView passportPassengerIcon;
    @NonNull
    public final TextView passportPassengerName;
    @NonNull
    public final EditText travelDocument;
    @NonNull
    public final TextView travelDocumentExpiration;
    @NonNull
    public final TextView travelDocumentExpirationTitle;
    @NonNull
    public final OrbitSwitch travelDocumentNoExpirationSwitch;
    @NonNull
    public final TextView travelDocumentTitle;
    /**
     * Protected so the subclass can assign it in setViewModel and read it while binding; it is
     * null until set.
     */
    @Bindable
    protected PassportFormViewModel mViewModel;

    /**
     * Forwards the local field count to ViewDataBinding, which uses it to size its table of
     * observed LiveData, then stores the view references the subclass extracted from the layout.
     */
    protected LayoutPassportFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout passengerFragmentContainer, TextView passportPassengerDateOfBirth
        , TextView passportPassengerIcon, TextView passportPassengerName, EditText travelDocument
        , TextView travelDocumentExpiration, TextView travelDocumentExpirationTitle
        , OrbitSwitch travelDocumentNoExpirationSwitch, TextView travelDocumentNoExpirationTitle
        , TextView travelDocumentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passengerFragmentContainer = passengerFragmentContainer;
        this.passportPassengerDateOfBirth = passportPassengerDateOfBirth;
        this.passportPassengerIcon = passportPassengerIcon;
        this.passportPassengerName = passportPassengerName;
        this.travelDocument = travelDocument;
        this.travelDocumentExpiration = travelDocumentExpiration;
        this.travelDocumentExpirationTitle = travelDocumentExpirationTitle;
        this.travelDocumentNoExpirationSwitch = travelDocumentNoExpirationSwitch;
        this.travelDocumentTitle = travelDocumentTitle;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PassportFormViewModel viewModel);
}
