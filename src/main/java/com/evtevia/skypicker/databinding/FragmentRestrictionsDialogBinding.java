/*
 * Declares the view fields and view-model slot for the restrictions dialog layout, leaving
 * setVisual and the binding work to a subclass.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsDialogViewModel;

public abstract class FragmentRestrictionsDialogBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setVisual; it may be null.
     */
    protected RestrictionsDialogViewModel mVisual;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView restrictionDialogDataSource;
    @NonNull
    public final OrbitButton saveButton;

    /**
     * Receives views already resolved by the subclass and stores the scroll view, list,
     * data-source text and save button as public fields.
     */
    protected FragmentRestrictionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView nestedScrollView
        , RecyclerView recyclerView
        , TextView restrictionDialogDataSource
        , TextView restrictionDialogDescription
        , TextView restrictionDialogTitle
        , OrbitButton saveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.restrictionDialogDataSource = restrictionDialogDataSource;
        this.saveButton = saveButton;
    }

    /**
     * The implementation stores the value, marks it dirty, notifies observers and requests a
     * rebind.
     */
    public abstract void setVisual(@Nullable RestrictionsDialogViewModel visual);
    @Nullable
    public RestrictionsDialogViewModel getVisual() {
        return mVisual;
    }
}
