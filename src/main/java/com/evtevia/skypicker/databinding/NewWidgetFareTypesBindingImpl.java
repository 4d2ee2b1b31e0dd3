/*
 * Binds a FareTypesWidgetViewModel to the fare-types card. executeBindings reads the view model's
 * fareTypesVisual LiveData and pushes its values into banner visibility, texts, the feature
 * container and three nested fare-type bindings. Pending changes are tracked as bits in
 * mDirtyFlags: setters, invalidateAll and the LiveData or child callbacks set bits and request a
 * rebind, and executeBindings takes and clears them under the lock. The LiveData is observed
 * through local field slot 2, so updates arrive only once a lifecycle owner is set, and this class
 * forwards that owner to the nested bindings.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.draviria.android.faretypes.model.ui.FareTypesVisual;
import com.draviria.android.faretypes.viewmodel.FareTypesWidgetViewModel;
import com.draviria.android.faretypes.widget.FareTypesWidget;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

import java.util.List;

public class NewWidgetFareTypesBindingImpl extends NewWidgetFareTypesBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen binding slots. The view in slot 1 contains three includes of the same fare-type
    // layout, placed in slots 10, 11 and 12, which the constructor reads as saver, standard and
    // flexi.
    sIncludes = new IncludedLayouts(16);
    sIncludes.setIncludes(1, 
            new String[] {"view_fare_type", "view_fare_type", "view_fare_type"},
            new int[] {10, 11, 12},
            new int[] {R.layout.view_fare_type,
                R.layout.view_fare_type,
                R.layout.view_fare_type});
    // Views that carry an id but no bound expression get slots 13 to 15, so mapBindings can still
    // hand them to the superclass constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text_view, 13);
    sViewsWithIds.put(R.id.description_text_view, 14);
    sViewsWithIds.put(R.id.popular_text_space, 15);
  }
  // views
  @NonNull
  private final CardView mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;
  @NonNull
  private final LinearLayout mboundView3;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final TextView mboundView9;

  public NewWidgetFareTypesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills a 16-slot array of views and included bindings,
    // which the private constructor then casts by slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private NewWidgetFareTypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
      , (LinearLayout) bindings[5]
      , (TextView) bindings[14]
      , (TextView) bindings[2]
      , (ViewFareTypeBinding) bindings[12]
      , (ViewFareTypeBinding) bindings[10]
      , (ViewFareTypeBinding) bindings[11]
      , (LinearLayout) bindings[7]
      , (Space) bindings[15]
      , (LinearLayout) bindings[4]
      , (TextView) bindings[13]
      );
    this.cancellationBanner.setTag(null);
    this.detailsHeaderTextView.setTag(null);
    // Registering the included bindings as contained ties them to this binding, so their passes
    // run through the executeBindingsOn calls in executeBindings.
    setContainedBinding(this.fareTypeFlexi);
    setContainedBinding(this.fareTypeSaver);
    setContainedBinding(this.fareTypeStandard);
    this.loyaltyPointsBanner.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.serviceFeaturesContainer.setTag(null);
    // Associates this binding with its root view so the root can be mapped back to it.
    setRootTag(root);
    // The field initializer set every dirty bit; invalidateAll replaces them with the single 0x20
    // bit, so the first pass runs both the value bindings and the constant product-style bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: any pending bits are dropped, because 0x20 alone
        // already passes both tests in executeBindings.
        mDirtyFlags = 0x20L;
    }
    fareTypeSaver.invalidateAll();
    fareTypeStandard.invalidateAll();
    fareTypeFlexi.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits are checked first under the lock, then each nested binding, so a pending change
        // in any one fare-type card counts as pending here.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (fareTypeSaver.hasPendingBindings()) {
        return true;
    }
    if (fareTypeStandard.hasPendingBindings()) {
        return true;
    }
    if (fareTypeFlexi.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 97: id of the viewModel variable
    if (97 == variableId) {
      setViewModel((FareTypesWidgetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable FareTypesWidgetViewModel viewModel) {
    // The field is written outside the lock; only the dirty bit is guarded. Bit 0x10 falls inside
    // the 0x34 mask, so the next pass rereads fareTypesVisual from the new view model, even when
    // that view model is null.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded to each included binding so their LiveData observations follow the same lifecycle
    // as this one.
    super.setLifecycleOwner(lifecycleOwner);
    fareTypeSaver.setLifecycleOwner(lifecycleOwner);
    fareTypeStandard.setLifecycleOwner(lifecycleOwner);
    fareTypeFlexi.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A slot number is one assigned to a contained binding or passed to
    // updateLiveDataRegistration; slot 2 is the fareTypesVisual LiveData. An unknown slot returns
    // false and leaves the flags unchanged.
    switch (localFieldId) {
      case 0 :
        return onChangeFareTypeFlexi((ViewFareTypeBinding) object, fieldId);
      case 1 :
        return onChangeFareTypeStandard((ViewFareTypeBinding) object, fieldId);
      case 2 :
        return onChangeViewModelFareTypesVisual((LiveData<FareTypesVisual>) object, fieldId);
      case 3 :
        return onChangeFareTypeSaver((ViewFareTypeBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means that all properties changed
  private boolean onChangeFareTypeFlexi(ViewFareTypeBinding FareTypeFlexi, int fieldId) {
    // Only a whole-object change sets bit 0x1, and returning true makes the superclass schedule a
    // rebind. Bit 0x1 lies outside both masks in executeBindings, so only the executeBindingsOn
    // calls act on it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFareTypeStandard(ViewFareTypeBinding FareTypeStandard, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFareTypesVisual(LiveData<FareTypesVisual> ViewModelFareTypesVisual, int fieldId) {
    // Bit 0x4 is inside the 0x34 mask, so a new LiveData value reruns the whole value block.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFareTypeSaver(ViewFareTypeBinding FareTypeSaver, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed in one locked step, so a change arriving during the pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelFareTypesVisualDetailsHeaderText = null;
        LiveData<FareTypesVisual> viewModelFareTypesVisual = null;
        FareTypesVisual viewModelFareTypesVisualValue = null;
        FareTypesVisual.FareTypeVisual viewModelFareTypesVisualStandard = null;
        FareTypesWidgetViewModel viewModel = mViewModel;
        boolean viewModelFareTypesVisualLoyaltyBannerVisible = false;
        FareTypesVisual.LoyaltyBanner viewModelFareTypesVisualLoyaltyBanner = null;
        boolean viewModelFareTypesVisualCancellationInfoShown = false;
        boolean viewModelFareTypesVisualHeadlinesShown = false;
        FareTypesVisual.FareTypeVisual viewModelFareTypesVisualFlexi = null;
        FareTypesVisual.FareTypeVisual viewModelFareTypesVisualSaver = null;
        String viewModelFareTypesVisualLoyaltyBannerBonusPointsMultiplier = null;
        String viewModelFareTypesVisualLoyaltyPointsText = null;
        List<FareTypesVisual.FeatureVisual> viewModelFareTypesVisualSelectedFeatureVisuals = null;
        boolean viewModelFareTypesVisualFareTypeSelected = false;
        boolean viewModelFareTypesVisualFareTypeNotSelected = false;
        String viewModelFareTypesVisualLoyaltyBannerTitle = null;
        String viewModelFareTypesVisualCancellationInfo = null;

    // 0x34 combines 0x4 (LiveData value), 0x10 (view model) and 0x20 (full invalidation). After
    // setViewModel the flags are 0x10, and 0x10 & 0x34 is nonzero; a nested-binding change alone,
    // such as 0x8, skips this block.
    if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
                // read viewModel.fareTypesVisual
                viewModelFareTypesVisual = viewModel.getFareTypesVisual();
            }
            // Runs even when the LiveData is null, so switching to a null view model drops the
            // previous observer on slot 2 instead of leaving it active.
            updateLiveDataRegistration(2, viewModelFareTypesVisual);

            if (viewModelFareTypesVisual != null) {
                // read viewModel.fareTypesVisual.getValue()
                viewModelFareTypesVisualValue = viewModelFareTypesVisual.getValue();
            }

            // When the value is null, every local keeps its default of null or false. All banners
            // and the header get false visibility and the nested bindings get null visuals, while
            // the not-selected flag becomes true, so mboundView3 receives true.
            if (viewModelFareTypesVisualValue != null) {
                // read viewModel.fareTypesVisual.saver
                viewModelFareTypesVisualSaver = viewModelFareTypesVisualValue.getSaver();
                // read viewModel.fareTypesVisual.fareTypeSelected
                viewModelFareTypesVisualFareTypeSelected = viewModelFareTypesVisualValue.isFareTypeSelected();
                // read viewModel.fareTypesVisual.selectedFeatureVisuals
                viewModelFareTypesVisualSelectedFeatureVisuals = viewModelFareTypesVisualValue.getSelectedFeatureVisuals();
                // read viewModel.fareTypesVisual.loyaltyBanner
                viewModelFareTypesVisualLoyaltyBanner = viewModelFareTypesVisualValue.getLoyaltyBanner();
                // read viewModel.fareTypesVisual.cancellationInfoShown
                viewModelFareTypesVisualCancellationInfoShown = viewModelFareTypesVisualValue.isCancellationInfoShown();
                // read viewModel.fareTypesVisual.headlinesShown
                viewModelFareTypesVisualHeadlinesShown = viewModelFareTypesVisualValue.isHeadlinesShown();
                // read viewModel.fareTypesVisual.standard
                viewModelFareTypesVisualStandard = viewModelFareTypesVisualValue.getStandard();
                // read viewModel.fareTypesVisual.cancellationInfo
                viewModelFareTypesVisualCancellationInfo = viewModelFareTypesVisualValue.getCancellationInfo();
                // read viewModel.fareTypesVisual.flexi
                viewModelFareTypesVisualFlexi = viewModelFareTypesVisualValue.getFlexi();
                // read viewModel.fareTypesVisual.detailsHeaderText
                viewModelFareTypesVisualDetailsHeaderText = viewModelFareTypesVisualValue.getDetailsHeaderText();
            }

            // read !viewModel.fareTypesVisual.fareTypeSelected
            viewModelFareTypesVisualFareTypeNotSelected = !viewModelFareTypesVisualFareTypeSelected;

            if (viewModelFareTypesVisualLoyaltyBanner != null) {
                // read viewModel.fareTypesVisual.loyaltyBanner.bonusPointsMultiplier
                viewModelFareTypesVisualLoyaltyBannerBonusPointsMultiplier = viewModelFareTypesVisualLoyaltyBanner.getBonusPointsMultiplier();
                // read viewModel.fareTypesVisual.loyaltyBanner.title
                viewModelFareTypesVisualLoyaltyBannerTitle = viewModelFareTypesVisualLoyaltyBanner.getTitle();
                // read viewModel.fareTypesVisual.loyaltyBanner.visible
                viewModelFareTypesVisualLoyaltyBannerVisible = viewModelFareTypesVisualLoyaltyBanner.isVisible();
            }

            // The points text is formatted on every pass through this block, even when the banner
            // is null; a null multiplier is passed through as the format argument.
            viewModelFareTypesVisualLoyaltyPointsText = mboundView9.getResources()
                    .getString(R.string.mobile_booking_loyalty_program_banner_you_will_get_points_text,
                    viewModelFareTypesVisualLoyaltyBannerBonusPointsMultiplier);

        // Every view in this group is written on each pass, so values from an earlier view model
        // are overwritten rather than kept.
        ViewExtensionsKt.setVisibility(this.cancellationBanner, viewModelFareTypesVisualCancellationInfoShown);
        TextViewBindingAdapter.setText(this.detailsHeaderTextView, viewModelFareTypesVisualDetailsHeaderText);
        ViewExtensionsKt.setVisibility(this.detailsHeaderTextView, viewModelFareTypesVisualHeadlinesShown);
        // These visuals reach the nested bindings before the executeBindingsOn calls at the end,
        // so those calls see the new values in the same pass.
        this.fareTypeFlexi.setVisual(viewModelFareTypesVisualFlexi);
        this.fareTypeSaver.setVisual(viewModelFareTypesVisualSaver);
        this.fareTypeStandard.setVisual(viewModelFareTypesVisualStandard);
        ViewExtensionsKt.setVisibility(this.loyaltyPointsBanner, viewModelFareTypesVisualLoyaltyBannerVisible);
        ViewExtensionsKt.setVisibility(this.mboundView3, viewModelFareTypesVisualFareTypeNotSelected);
        TextViewBindingAdapter.setText(this.mboundView6, viewModelFareTypesVisualCancellationInfo);
        TextViewBindingAdapter.setText(this.mboundView8, viewModelFareTypesVisualLoyaltyBannerTitle);
        TextViewBindingAdapter.setText(this.mboundView9, viewModelFareTypesVisualLoyaltyPointsText);
        // The feature list is null when no value is present, and it is passed to
        // inflateFeatureViews as is.
        FareTypesWidget.inflateFeatureViews(this.serviceFeaturesContainer, viewModelFareTypesVisualSelectedFeatureVisuals);
    }
    // Only full invalidation sets 0x20, so the product-style flags are written on the first pass
    // and after each invalidateAll: flexi and standard get true, and saver gets false.
    if ((dirtyFlags & 0x20L) != 0) {
        // constant bindings, set on full invalidation
        fareTypeFlexi.setHasProductStyle(Boolean.TRUE);
        fareTypeSaver.setHasProductStyle(Boolean.FALSE);
        fareTypeStandard.setHasProductStyle(Boolean.TRUE);
    }
    // The nested bindings run last and on every pass, whatever bits were set, so a change in one
    // fare-type card is applied even when this binding's own value block is skipped.
    executeBindingsOn(fareTypeSaver);
    executeBindingsOn(fareTypeStandard);
    executeBindingsOn(fareTypeFlexi);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fareTypeFlexi
      flag 1 (0x2L): fareTypeStandard
      flag 2 (0x4L): viewModel.fareTypesVisual
      flag 3 (0x8L): fareTypeSaver
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
