package com.draviria.android.feature.search.filtertags.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The layout fragment_travel_hacks_tag_picker: a ComposeView the picker sets its content on. */
public class FragmentTravelHacksTagPickerBinding extends FragmentComposeContainerBinding {

  public FragmentTravelHacksTagPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
