/*
 * Abstract binding for the airport list item layout. It holds the item's seven views and the
 * AirportItemVisual variable, and leaves setVisual and the binding itself to a subclass. Each
 * static inflate and bind method goes through the data binding runtime with the
 * item_airports_tag_picker layout id, using the default component unless the caller passes one.
 * The runtime chooses the concrete binding it returns.
 */
package com.draviria.android.feature.search.filtertags.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.filtertags.impl.R;

/**
 * Views and variables of item_airports_tag_picker.xml; ItemAirportsTagPickerBindingImpl maps and binds them.
 */
public abstract class ItemAirportsTagPickerBinding extends ViewDataBinding {
    /**
     * The subclass constructor passes in each view once the runtime has mapped the layout; the
     * fields are final, so a binding keeps the same views for its whole life.
     */
    public final android.widget.RelativeLayout airlineContainer;

    public final android.widget.FrameLayout itemAddRemoveIconContainer;

    public final android.view.View itemDivider;

    public final android.widget.TextView itemIconTextView;

    public final android.widget.TextView itemLabelTextView;

    public final androidx.appcompat.widget.AppCompatCheckBox itemSelectedCheckBox;

    public final android.widget.TextView itemSublabel1TextView;

    /**
     * Protected, so the subclass's setVisual can store the value. getVisual returns whatever was
     * last stored, which is null before the first call.
     */
    protected com.draviria.android.feature.search.filtertags.impl.visual.AirportItemVisual mVisual;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected ItemAirportsTagPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout airlineContainer
            , android.widget.FrameLayout itemAddRemoveIconContainer
            , android.view.View itemDivider
            , android.widget.TextView itemIconTextView
            , android.widget.TextView itemLabelTextView
            , androidx.appcompat.widget.AppCompatCheckBox itemSelectedCheckBox
            , android.widget.TextView itemSublabel1TextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.airlineContainer = airlineContainer;
        this.itemAddRemoveIconContainer = itemAddRemoveIconContainer;
        this.itemDivider = itemDivider;
        this.itemIconTextView = itemIconTextView;
        this.itemLabelTextView = itemLabelTextView;
        this.itemSelectedCheckBox = itemSelectedCheckBox;
        this.itemSublabel1TextView = itemSublabel1TextView;
    }

    /**
     * Abstract, so the subclass decides how the visual reaches the views.
     */
    public abstract void setVisual(com.draviria.android.feature.search.filtertags.impl.visual.AirportItemVisual visual);

    public com.draviria.android.feature.search.filtertags.impl.visual.AirportItemVisual getVisual() {
        return mVisual;
    }

    /**
     * root supplies the layout params; the item is attached to it only when attachToRoot is true.
     */
    public static ItemAirportsTagPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAirportsTagPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemAirportsTagPickerBinding>inflateInternal(inflater, R.layout.item_airports_tag_picker, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated item is not attached and gets no parent layout params.
     */
    public static ItemAirportsTagPickerBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemAirportsTagPickerBinding>inflateInternal(inflater, R.layout.item_airports_tag_picker, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated; it must come from the item_airports_tag_picker layout.
     */
    public static ItemAirportsTagPickerBinding bind(View view) {
        return (ItemAirportsTagPickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_airports_tag_picker);
    }
}
