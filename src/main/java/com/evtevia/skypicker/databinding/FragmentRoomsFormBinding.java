/*
 * Declares the rooms form screen's binding shape: a scroll view, an included content form binding,
 * and a view-model slot that subclasses pass on to the content.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.rooms.viewmodel.RoomsFormViewModel;

public abstract class FragmentRoomsFormBinding extends ViewDataBinding {

    /**
     * Set by setViewModel in the subclasses; it may be null.
     */
    protected RoomsFormViewModel mViewModel;
    @NonNull
    public final ContentRoomsFormBinding content;
    @NonNull
    public final NestedScrollView nestedScrollView;

    protected FragmentRoomsFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentRoomsFormBinding content
        , NestedScrollView nestedScrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.nestedScrollView = nestedScrollView;
    }
}
