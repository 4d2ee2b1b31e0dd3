/*
 * Declares the typed view handles and the view-model slot for the things-to-do picker overlay, in
 * which a chip group holds the choices and close and save buttons call the view model. The Impl
 * subclass maps the views, wires the buttons, and shows or hides the save button from the view
 * model's state.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.ThingsToDoTagPickerViewModel;

public abstract class FragmentOverlayThingsToDoTagPickerBinding extends ViewDataBinding {

    @NonNull
    public final OrbitButton closeButton;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final OrbitButton saveButton;

    @NonNull
    public final ChipGroup thingsToDoGroup;

    /**
     * Set by the subclass's setViewModel; while it is null, clicks are ignored and the save
     * visibility is bound as false.
     */
    @Bindable
    protected ThingsToDoTagPickerViewModel mViewModel;

    protected FragmentOverlayThingsToDoTagPickerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, OrbitButton closeButton, LinearLayout root, OrbitButton saveButton,
        LinearLayout thingsToDoContainer, ChipGroup thingsToDoGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.root = root;
        this.saveButton = saveButton;
        this.thingsToDoGroup = thingsToDoGroup;
    }
}
