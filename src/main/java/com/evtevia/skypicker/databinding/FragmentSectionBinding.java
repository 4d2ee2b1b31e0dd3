/*
 * Base binding for the section list layout, exposing its one RecyclerView so the fragment can
 * configure it; each layout variant's subclass passes that view in.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSectionBinding extends ViewDataBinding {


  protected FragmentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView sectionsRecyclerView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionsRecyclerView = sectionsRecyclerView;
  }

    public final androidx.recyclerview.widget.RecyclerView sectionsRecyclerView;
}
