/*
 * Exposes the views of the carriers tag picker overlay in public final fields: the filter
 * container and its text field, the carriers list, the empty-results text, a divider, the close
 * and save buttons and a label. It also keeps a protected @Bindable field for the
 * CarriersTagPickerViewModel. A subclass passes in the views and adds the binding logic, and this
 * constructor only runs base setup and stores each view.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOverlayCarriersTagPickerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout carriersFilterContainer;
    @NonNull
    public final android.widget.EditText carriersFilterEditText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView carriersRecyclerView;
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton closeButton;
    @NonNull
    public final android.widget.TextView emptyCarrierResults;
    @NonNull
    public final android.view.View inputDivider;
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton saveButton;
    @NonNull
    public final android.widget.TextView textLabel;
    @Bindable
    protected com.draviria.android.search.picker.viewmodel.CarriersTagPickerViewModel mViewModel;
    /**
     * _localFieldCount tells the base ViewDataBinding how many observable slots the subclass will
     * track. The view arguments must be passed in the declared order because each one is stored in
     * the field of the same name.
     */
    protected FragmentOverlayCarriersTagPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout carriersFilterContainer, android.widget.EditText carriersFilterEditText, androidx.recyclerview.widget.RecyclerView carriersRecyclerView, com.draviria.android.orbit.widget.OrbitButton closeButton, android.widget.TextView emptyCarrierResults, android.view.View inputDivider, com.draviria.android.orbit.widget.OrbitButton saveButton, android.widget.TextView textLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carriersFilterContainer = carriersFilterContainer;
        this.carriersFilterEditText = carriersFilterEditText;
        this.carriersRecyclerView = carriersRecyclerView;
        this.closeButton = closeButton;
        this.emptyCarrierResults = emptyCarrierResults;
        this.inputDivider = inputDivider;
        this.saveButton = saveButton;
        this.textLabel = textLabel;
    }
}
