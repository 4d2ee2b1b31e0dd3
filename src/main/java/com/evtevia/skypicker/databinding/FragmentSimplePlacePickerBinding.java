/*
 * Base binding for the simple place picker layout. It exposes the input, buttons, place list and
 * text views as public final fields, so the fragment works with them directly. It also keeps a
 * protected view model slot for the implementing subclass to fill.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel;

public abstract class FragmentSimplePlacePickerBinding extends ViewDataBinding {

    protected SimplePlacePickerViewModel mViewModel;
    public final com.draviria.android.orbit.widget.OrbitButton buttonClose;
    public final android.widget.ImageButton buttonSearchInputDelete;
    public final android.view.View inputDivider;
    public final android.widget.EditText inputText;
    public final androidx.recyclerview.widget.RecyclerView placesRecyclerView;
    /**
     * Holds the ConstraintLayout argument; getRoot() instead returns the _root view given to the
     * base constructor, which is a separate parameter.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView textEmpty;
    public final android.widget.TextView textLabel;

    /**
     * The implementing subclass must pass the views in exactly this order, since same-typed views
     * such as the two TextViews are told apart only by position.
     */
    protected FragmentSimplePlacePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.draviria.android.orbit.widget.OrbitButton buttonClose
        , android.widget.ImageButton buttonSearchInputDelete
        , Guideline guideline
        , android.view.View inputDivider
        , android.widget.EditText inputText
        , androidx.recyclerview.widget.RecyclerView placesRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView textEmpty
        , android.widget.TextView textLabel
        ) {
        // The base constructor runs first, as Java requires, before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.buttonSearchInputDelete = buttonSearchInputDelete;
        this.inputDivider = inputDivider;
        this.inputText = inputText;
        this.placesRecyclerView = placesRecyclerView;
        this.root = root;
        this.textEmpty = textEmpty;
        this.textLabel = textLabel;
    }
}
