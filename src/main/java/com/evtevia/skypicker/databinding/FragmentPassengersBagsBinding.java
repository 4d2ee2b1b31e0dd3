/*
 * Holds typed references to the views of a picker layout with passenger counters, bag counters and
 * cabin class choices, plus a bindable view model slot. Callers reach the views through public
 * final fields that the constructor sets once and nothing reassigns. The base ViewDataBinding
 * keeps the root view and a table of observed fields sized by the count the subclass passes up.
 * The view model field is protected and is not assigned in this class, so it stays null until a
 * subclass stores one.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel;

public abstract class FragmentPassengersBagsBinding extends ViewDataBinding {
    /**
     * Each counter row, for adults, children, infants, cabin bags and checked bags, has three
     * fields: a count text view and minus and plus text views. Because these are typed as TextView
     * rather than a button class, a caller attaches click listeners through the plain View API.
     */
    @NonNull
    public final TextView adultsCountTextView;
    @NonNull
    public final TextView adultsMinusTextView;
    @NonNull
    public final TextView adultsPlusTextView;
    @NonNull
    public final TextView bagsTitle;
    /**
     * Containers and dividers are typed as plain View. A caller can change their visibility or
     * listeners directly but needs a cast to reach any child content.
     */
    @NonNull
    public final View businessClassContainer;
    @NonNull
    public final View businessDivider;
    /**
     * Cabin class choices are AppCompatRadioButton fields, so their checked state can be read and
     * set without a cast.
     */
    @NonNull
    public final AppCompatRadioButton businessRadioButton;
    @NonNull
    public final TextView cabinBagsCountTextView;
    @NonNull
    public final TextView cabinBagsMinusTextView;
    @NonNull
    public final TextView cabinBagsPlusTextView;
    @NonNull
    public final View cabinClassMixedClassesBackground;
    @NonNull
    public final View cabinClassMixedClassesBottomDivider;
    /**
     * The mixed-classes option is an AppCompatCheckBox, which gives direct access to its checked
     * state. The background and the two dividers around it are plain Views.
     */
    @NonNull
    public final AppCompatCheckBox cabinClassMixedClassesCheckBox;
    @NonNull
    public final View cabinClassMixedClassesTopDivider;
    @NonNull
    public final TextView cabinClassesTitle;
    @NonNull
    public final TextView checkedBagsCountTextView;
    @NonNull
    public final TextView checkedBagsMinusTextView;
    @NonNull
    public final TextView checkedBagsPlusTextView;
    @NonNull
    public final TextView childrenCountTextView;
    @NonNull
    public final TextView childrenMinusTextView;
    @NonNull
    public final TextView childrenPlusTextView;
    /**
     * Close and save are the two action buttons. Both use the same button widget type, so they are
     * told apart only by which field holds them.
     */
    @NonNull
    public final OrbitButton closeButton;
    @NonNull
    public final View economyClassContainer;
    @NonNull
    public final View economyPremiumClassContainer;
    @NonNull
    public final View economyPremiumDivider;
    @NonNull
    public final AppCompatRadioButton economyPremiumRadioButton;
    @NonNull
    public final AppCompatRadioButton economyRadioButton;
    @NonNull
    public final View firstClassContainer;
    @NonNull
    public final View firstClassDivider;
    @NonNull
    public final AppCompatRadioButton firstClassRadioButton;
    @NonNull
    public final TextView infantsCountTextView;
    @NonNull
    public final TextView infantsMinusTextView;
    @NonNull
    public final TextView infantsPlusTextView;
    @NonNull
    public final View passengersChildrenDivider;
    @NonNull
    public final View passengersDivider;
    @NonNull
    public final OrbitButton saveButton;
    @Bindable
    protected PassengersBagsPickerViewModel mViewModel;

    /**
     * Arguments are matched by position only. Many of them share the TextView or View type, so a
     * subclass that passes views in a different order still compiles but stores the wrong view in
     * a field.
     */
    protected FragmentPassengersBagsBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            TextView adultsCountTextView, TextView adultsLabelTextView, TextView adultsMinusTextView, TextView adultsPlusTextView, TextView adultsTitle,
            TextView bagsForPassengersTextView, TextView bagsTitle, View businessClassContainer, View businessDivider, AppCompatRadioButton businessRadioButton, TextView businessTextView,
            TextView cabinBagsCountTextView, TextView cabinBagsLabelTextView, TextView cabinBagsMinusTextView, TextView cabinBagsPlusTextView, TextView cabinBagsTitle,
            View cabinClassMixedClassesBackground, View cabinClassMixedClassesBottomDivider, AppCompatCheckBox cabinClassMixedClassesCheckBox, TextView cabinClassMixedClassesSubtitleTextView,
            TextView cabinClassMixedClassesTitleTextView, View cabinClassMixedClassesTopDivider, TextView cabinClassesTitle, TextView checkedBagsCountTextView,
            TextView checkedBagsLabelTextView, TextView checkedBagsMinusTextView, TextView checkedBagsPlusTextView, TextView checkedBagsTitle, TextView childrenCountTextView,
            TextView childrenLabelTextView, TextView childrenMinusTextView, TextView childrenPlusTextView, TextView childrenTitle, TextView chooseCabinClassTextView,
            OrbitButton closeButton, View economyClassContainer, View economyPremiumClassContainer, View economyPremiumDivider, AppCompatRadioButton economyPremiumRadioButton,
            TextView economyPremiumTextView, AppCompatRadioButton economyRadioButton, TextView economyTextView, View firstClassContainer, View firstClassDivider,
            AppCompatRadioButton firstClassRadioButton, TextView firstTextView, TextView infantsCountTextView, TextView infantsLabelTextView, TextView infantsMinusTextView,
            TextView infantsPlusTextView, TextView infantsTitle, TextView oneInfantOnLapTextView, Guideline passengersCountEndGuideline,
            Guideline passengersCountStartGuideline, View passengersChildrenDivider, View passengersDivider, TextView passengersTitle, OrbitButton saveButton) {
        // _localFieldCount sizes the base class table of observed fields. It comes from the
        // subclass, which knows how many observables it registers.
        super(_bindingComponent, _root, _localFieldCount);
        // Only references are copied, with no null checks. The @NonNull contract on these fields
        // therefore rests on the caller passing real views.
        this.adultsCountTextView = adultsCountTextView;
        this.adultsMinusTextView = adultsMinusTextView;
        this.adultsPlusTextView = adultsPlusTextView;
        this.bagsTitle = bagsTitle;
        this.businessClassContainer = businessClassContainer;
        this.businessDivider = businessDivider;
        this.businessRadioButton = businessRadioButton;
        this.cabinBagsCountTextView = cabinBagsCountTextView;
        this.cabinBagsMinusTextView = cabinBagsMinusTextView;
        this.cabinBagsPlusTextView = cabinBagsPlusTextView;
        this.cabinClassMixedClassesBackground = cabinClassMixedClassesBackground;
        this.cabinClassMixedClassesBottomDivider = cabinClassMixedClassesBottomDivider;
        this.cabinClassMixedClassesCheckBox = cabinClassMixedClassesCheckBox;
        this.cabinClassMixedClassesTopDivider = cabinClassMixedClassesTopDivider;
        this.cabinClassesTitle = cabinClassesTitle;
        this.checkedBagsCountTextView = checkedBagsCountTextView;
        this.checkedBagsMinusTextView = checkedBagsMinusTextView;
        this.checkedBagsPlusTextView = checkedBagsPlusTextView;
        this.childrenCountTextView = childrenCountTextView;
        this.childrenMinusTextView = childrenMinusTextView;
        this.childrenPlusTextView = childrenPlusTextView;
        this.closeButton = closeButton;
        this.economyClassContainer = economyClassContainer;
        this.economyPremiumClassContainer = economyPremiumClassContainer;
        this.economyPremiumDivider = economyPremiumDivider;
        this.economyPremiumRadioButton = economyPremiumRadioButton;
        this.economyRadioButton = economyRadioButton;
        this.firstClassContainer = firstClassContainer;
        this.firstClassDivider = firstClassDivider;
        this.firstClassRadioButton = firstClassRadioButton;
        this.infantsCountTextView = infantsCountTextView;
        this.infantsMinusTextView = infantsMinusTextView;
        this.infantsPlusTextView = infantsPlusTextView;
        this.passengersChildrenDivider = passengersChildrenDivider;
        this.passengersDivider = passengersDivider;
        this.saveButton = saveButton;
    }
}
