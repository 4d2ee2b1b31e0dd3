/*
 * Shows the user's price alerts as a vertical list and acts as the IWatchdogView that
 * WatchdogViewModel drives. The view model pushes data in through setWatchdogs, setNearestPlace,
 * setRefreshing and removeDeletedItem, and all of these hand off to WatchdogAdapter. User input
 * flows the other way: item taps go into the view model's item click subject, and pull-to-refresh
 * calls downloadWatchdogs. A selected alert opens as a child WatchdogDetailFragment in
 * child_fragment_container. That child is tagged by its id, so reopening the same id reuses it.
 * The adapter exists only after onCreateView has run setupViews.
 */
package com.draviria.android.search.watchdog.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.architecture.JavaKoinComponent;
import com.draviria.android.feature.currency.api.ICurrencyHelper;
import com.draviria.android.core.helper.DeviceHelper;
import com.draviria.android.core.helper.LocalesHelper;
import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.android.search.watchdog.IWatchdogView;
import com.draviria.android.search.watchdog.adapter.WatchdogAdapter;
import com.draviria.android.search.watchdog.viewmodel.WatchdogDetailViewModel;
import com.draviria.android.search.watchdog.viewmodel.WatchdogViewModel;
import com.skypicker.main.R;
import com.evtevia.skypicker.databinding.FragmentWatchdogBinding;
import com.evtevia.skypicker.extension.FragmentExtensionsKt;
import com.evtevia.skypicker.fragment.base.TabNavigationFragment;
import com.evtevia.skypicker.helper.ToastHelper;
import com.evtevia.skypicker.realm.RPlace;
import com.evtevia.skypicker.realm.RWatchdog;

import eu.inloop.viewmodel.binding.ViewModelBindingConfig;

import io.reactivex.Observable;

import java.util.List;

import timber.log.Timber;

public class WatchdogFragment extends TabNavigationFragment<IWatchdogView, WatchdogViewModel, FragmentWatchdogBinding> implements IWatchdogView, JavaKoinComponent {
  /**
   * The helpers are resolved once, when the fragment is constructed, and are passed to the adapter
   * in setupViews. Only resources is also used directly, for the spacing dimension and the detail
   * animations.
   */
  private ResourcesHelper resources = get(ResourcesHelper.class);
  private DeviceHelper deviceHelper = get(DeviceHelper.class);
  private LocalesHelper localesHelper = get(LocalesHelper.class);
  private ICurrencyHelper currencyHelper = get(ICurrencyHelper.class);
  private UnitsHelper unitsHelper = get(UnitsHelper.class);

  /**
   * Built in setupViews. Every IWatchdogView setter below dereferences it, so they must not be
   * called before onCreateView.
   */
  private WatchdogAdapter watchdogAdapter;

  public static WatchdogFragment newInstance(WatchdogViewModel.Arguments arguments) {
    WatchdogFragment fragment = new WatchdogFragment();
    FragmentExtensionsKt.putArguments(fragment, arguments);
    return fragment;
  }

  @Override
  public ViewModelBindingConfig getViewModelBindingConfig() {
    return new ViewModelBindingConfig(R.layout.fragment_watchdog, getContext());
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Runs on every menu preparation, so the title is set again each time the menu is redrawn.
    toolbarHelper.setTitle(R.string.mobile_price_alerts);
  }

  @Override
  public void setWatchdogs(List<RWatchdog> watchdogs, Long nearestWatchdogId) {
    watchdogAdapter.setWatchdogList(watchdogs, nearestWatchdogId);
  }

  @Override
  public void setNearestPlace(RPlace place) {
    watchdogAdapter.setNearestPlace(place);
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    getBinding().swipeRefreshContainer.setRefreshing(refreshing);
  }

  @Override
  public void removeDeletedItem(Long id) {
    watchdogAdapter.removeWatchdog(id);
  }

  @Override
  public void openDeepLink(Long deepLinkId) {
    // Looks the deep-linked id up in the adapter's current list. A null pair means it is absent,
    // and the user sees the no-access toast.
    Pair<Integer, RWatchdog> positionWatchdogPair = watchdogAdapter.getWatchdogWithPosition(deepLinkId);
    if (positionWatchdogPair != null) {
      // A pair with no position falls back to the top of the list.
      final int position = positionWatchdogPair.first != null ? positionWatchdogPair.first : 0;
      // Scrolls first so the row is on screen, then opens it through the adapter's click handler,
      // the same entry point a tap uses.
      getBinding().watchdogsRecyclerView.getLayoutManager().scrollToPosition(position);
      watchdogAdapter.onWatchdogItemClick(positionWatchdogPair.second);
    } else {
      onWatchdogNotFound();
    }
  }

  @Override
  public void openFirstItem() {
    RWatchdog rWatchdog = watchdogAdapter.getFirstItem();
    // The adapter has no first item when the list is empty, and then only a warning is logged.
    if (rWatchdog != null) {
      getBinding().watchdogsRecyclerView.getLayoutManager().scrollToPosition(0);
      watchdogAdapter.onWatchdogItemClick(rWatchdog);
    } else {
      Timber.w("No watchdog to open");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Timber.d("onCreateView()");

    // setupViews reads getBinding(), so it runs only after the base onCreateView has produced the
    // view.
    final View view = super.onCreateView(inflater, container, savedInstanceState);
    setupViews();
    return view;
  }

  @Override
  public Observable<WatchdogDetailViewModel> showDetail(long watchdogId) {
    // defer postpones the transaction until subscription, so each subscriber triggers its own
    // replace. It then receives whatever that detail fragment's view model subject emits.
    return Observable.defer(() -> {
      Timber.d("openDetail()");

      WatchdogDetailFragment fragment = retrieveDetailFragment(watchdogId);
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      transaction.setCustomAnimations(resources.getDefaultAnimationIn(), 0);
      // Replace swaps out any detail already shown. The tag is the id as text (id 42 gives "42"),
      // which retrieveDetailFragment uses to find it again. Only an enter animation is set; the
      // exit animation is 0.
      transaction.replace(R.id.child_fragment_container, fragment, Long.toString(watchdogId));
      transaction.commit();

      return fragment.getViewModelSubject();
    });
  }

  @Override
  public void hideDetail() {
    Timber.d("hideDetail()");

    FragmentManager fragmentManager = getChildFragmentManager();
    Fragment fragment = fragmentManager.findFragmentById(R.id.child_fragment_container);
    // With nothing in the container this returns early, so onHideDetail is not called either.
    if (fragment == null) {
      return;
    }

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.setCustomAnimations(0, resources.getDefaultAnimationOut());
    // commitAllowingStateLoss lets the removal go through even after the host has saved its state,
    // where a plain commit would throw.
    transaction.remove(fragment).commitAllowingStateLoss();

    getViewModel().onHideDetail();
  }

  /**
   * Reuses a detail fragment still registered under the id's tag; otherwise it creates a new one
   * for that id.
   */
  private WatchdogDetailFragment retrieveDetailFragment(long watchdogId) {
    WatchdogDetailFragment fragment = (WatchdogDetailFragment) getChildFragmentManager().findFragmentByTag(Long.toString(watchdogId));
    if (fragment == null) {
      fragment = WatchdogDetailFragment.newInstance(watchdogId);
    }
    return fragment;
  }

  private void setupViews() {
    Timber.d("setupViews()");

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    getBinding().watchdogsRecyclerView.setLayoutManager(layoutManager);

    int spaceItemDecoration = resources.getDimensionPixelSize(R.dimen.margin_medium);
    // The dimension is the full gap wanted between rows; SpaceItemDecoration splits it in half.
    getBinding().watchdogsRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceItemDecoration));
    watchdogAdapter = new WatchdogAdapter(deviceHelper, localesHelper, currencyHelper, unitsHelper);
    watchdogAdapter.setOnClickSubject(getViewModel().getItemClickSubject());
    getBinding().watchdogsRecyclerView.setAdapter(watchdogAdapter);
    // The spinner stays on until setRefreshing(false) is called.
    getBinding().swipeRefreshContainer.setOnRefreshListener(() -> getViewModel().downloadWatchdogs());
    getBinding().swipeRefreshContainer.setColorSchemeResources(R.color.product_normal);
  }

  private void onWatchdogNotFound() {
    ToastHelper.regular(R.string.mobile_favourite_flights_no_access, Toast.LENGTH_LONG);
  }

  /**
   * Gives each row halfSpace on every side and pads the list itself by halfSpace. Two neighbours
   * are therefore 2 × halfSpace apart, and the outer rows sit halfSpace plus halfSpace from the
   * edge. With fullSpace 24, every gap comes out as 24.
   */
  public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int halfSpace;

    private SpaceItemDecoration(int fullSpace) {
      // Integer division drops an odd remainder: 25 gives 12, so the gaps become 24.
      this.halfSpace = fullSpace / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Called for every row, so the left-padding check stops setPadding from repeating once it
      // has been applied. clipToPadding false lets rows scroll through the padded band instead of
      // being cut at it.
      if (parent.getPaddingLeft() != halfSpace) {
        parent.setPadding(halfSpace, halfSpace, halfSpace, halfSpace);
        parent.setClipToPadding(false);
      }

      outRect.left = halfSpace;
      outRect.right = halfSpace;
      outRect.bottom = halfSpace;
      outRect.top = halfSpace;
    }
  }
}
