/*
 * Declares the binding for a tag picker header row: three non-null views, a bindable HeaderVisual,
 * and static inflate helpers for the item_header_tag_picker layout. A subclass supplies setVisual
 * and the pass that copies the visual into the views.
 */
package com.draviria.android.feature.search.filtertags.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.filtertags.impl.R;
import com.draviria.android.feature.search.filtertags.impl.adapter.TagHeaderAdapter;
import com.draviria.android.orbit.widget.OrbitButton;

@SuppressWarnings("unchecked")
public abstract class ItemHeaderTagPickerBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemHeaderTextView;
    @NonNull
    public final OrbitButton itemSelectAllTextView;
    @NonNull
    public final ConstraintLayout relativeLayout;

    @Bindable
    protected TagHeaderAdapter.HeaderVisual mVisual;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0.
     */
    protected ItemHeaderTagPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemHeaderTextView
        , OrbitButton itemSelectAllTextView
        , ConstraintLayout relativeLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemHeaderTextView = itemHeaderTextView;
        this.itemSelectAllTextView = itemSelectAllTextView;
        this.relativeLayout = relativeLayout;
    }
    public abstract void setVisual(@Nullable TagHeaderAdapter.HeaderVisual Visual);

    @NonNull
    public static ItemHeaderTagPickerBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup root, boolean attachToRoot) {
        // This passes on DataBindingUtil's default component, which stays null unless one has been
        // set through setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHeaderTagPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and asks the registered mappers for its binding; the
        // cast relies on that binding being this type. With attachToRoot true the inflated view is
        // added to root.
        return (ItemHeaderTagPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_header_tag_picker, root, attachToRoot, component);
    }
}
