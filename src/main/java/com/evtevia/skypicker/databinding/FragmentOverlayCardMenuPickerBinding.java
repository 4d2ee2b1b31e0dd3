/*
 * Holds the make-default, delete and cancel buttons of the card menu picker overlay, along with
 * the bindable CardMenuPickerViewModel, for a subclass to bind. The constructor runs base setup
 * and stores the three buttons.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOverlayCardMenuPickerBinding extends ViewDataBinding {
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton cancelButton;
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton deleteButton;
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton makeDefaultButton;
    @Bindable
    protected com.draviria.android.creditcardmanagement.viewmodel.picker.CardMenuPickerViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected FragmentOverlayCardMenuPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.draviria.android.orbit.widget.OrbitButton cancelButton, com.draviria.android.orbit.widget.OrbitButton deleteButton, com.draviria.android.orbit.widget.OrbitButton makeDefaultButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.makeDefaultButton = makeDefaultButton;
    }
}
