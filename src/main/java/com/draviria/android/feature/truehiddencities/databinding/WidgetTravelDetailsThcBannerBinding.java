/*
 * Binds the true hidden cities banner by hand from its view model. The view model is stored
 * through setVariable. executeBindings subscribes to the view model's visual LiveData as local
 * field 0 and copies the visual's flag, lines and conclusion into the views. A change of that
 * LiveData reaches onFieldChange, which marks the binding dirty so the next rebind reads the new
 * value. The learn more button calls the view model on click.
 */
package com.draviria.android.feature.truehiddencities.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.draviria.android.feature.truehiddencities.banner.TrueHiddenCitiesBannerViewModel;
import com.draviria.android.feature.truehiddencities.banner.TrueHiddenCitiesBannerVisual;
import com.draviria.android.orbit.widget.OrbitButton;

/**
 * The true hidden cities banner of the itinerary detail: shown for a true hidden city itinerary,
 * one line a hidden stop and the conclusion; learn more goes to the view model.
 */
public class WidgetTravelDetailsThcBannerBinding extends ViewDataBinding {

  @NonNull public final TextView thcItems;
  @NonNull public final TextView thcConclusion;
  @NonNull public final OrbitButton thcLearnMoreButton;

  @Nullable private TrueHiddenCitiesBannerViewModel mViewModel;

  private boolean mDirty;

  public WidgetTravelDetailsThcBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and the three views at 1 to 3, found through their layout tags
    // because no id map is given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private WidgetTravelDetailsThcBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the view model's visual (a LiveData).
    super(bindingComponent, root, 1);
    thcItems = (TextView) bindings[1];
    thcConclusion = (TextView) bindings[2];
    thcLearnMoreButton = (OrbitButton) bindings[3];
    root.setTag(null);
    thcItems.setTag(null);
    thcConclusion.setTag(null);
    thcLearnMoreButton.setTag(null);
    setRootTag(root);
    // The view model is read at click time, so a click before setVariable does nothing.
    thcLearnMoreButton.setOnClickListener(view -> {
      if (mViewModel != null) {
        mViewModel.onLearnMoreButtonClick();
      }
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel != variableId) {
      return false;
    }
    mViewModel = (TrueHiddenCitiesBannerViewModel) variable;
    mDirty = true;
    requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The visual changed: the next rebind reads it.
    if (localFieldId == 0) {
      mDirty = true;
      // Returning true tells ViewDataBinding that the change matters, which makes it schedule a
      // rebind.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    mDirty = false;
    TrueHiddenCitiesBannerVisual visual = null;
    if (mViewModel != null) {
      updateLiveDataRegistration(0, mViewModel.getVisual());
      visual = mViewModel.getVisual().getValue();
    }
    // A null value, such as before the LiveData is first set, leaves the views as they were.
    if (visual != null) {
      // Example: a visual with isThc true and items A and B shows the root and sets thcItems to A
      // and B on two lines; with isThc false the whole banner is GONE.
      getRoot().setVisibility(visual.isThc() ? View.VISIBLE : View.GONE);
      thcItems.setText(TextUtils.join("\n", visual.getThcItems()));
      thcConclusion.setText(visual.getThcConclusion());
    }
  }
}
