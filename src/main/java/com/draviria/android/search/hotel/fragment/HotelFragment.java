/*
 * Shows a horizontal hotel slider backed by HotelViewModel and implements IHotelView so the view
 * model can push hotels, visibility and loading state into it. The static factories pack their
 * inputs into HotelViewModel.Arguments and attach them to a new fragment. When the view is
 * created, it attaches a scroll listener, applies the look for the view model's style, and then
 * reapplies any custom offsets stored in the view model. Because those offsets are read back from
 * the view model on each view creation, the public setCustom* setters store a value there first
 * and then apply it to the current binding. The scroll listener reports slider moves back to the
 * view model, and the card width in pixels is published through sliderWidth.
 */
package com.draviria.android.search.hotel.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.architecture.JavaKoinComponent;
import com.draviria.android.core.helper.DeviceHelper;
import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.search.hotel.IHotelView;
import com.draviria.android.search.hotel.network.Hotel;
import com.draviria.android.search.hotel.viewmodel.HotelViewModel;
import com.skypicker.main.R;
import com.evtevia.skypicker.databinding.FragmentHotelBinding;
import com.evtevia.skypicker.extension.FragmentExtensionsKt;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.fragment.base.BaseFragment;
import com.evtevia.skypicker.logging.event.model.enums.Source;
import com.evtevia.skypicker.model.Margins;
import com.evtevia.skypicker.model.Padding;

import eu.inloop.viewmodel.binding.ViewModelBindingConfig;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import timber.log.Timber;

public class HotelFragment extends BaseFragment<IHotelView, HotelViewModel, FragmentHotelBinding>
    implements IHotelView, JavaKoinComponent {

  /**
   * Resolved when the fragment is constructed; supplies the fonts, colours and dimensions used by
   * the style setups.
   */
  private ResourcesHelper resources = get(ResourcesHelper.class);
  private RecyclerView.OnScrollListener hotelOnScrollListener;
  /**
   * Set by the scroll listener when a user drag comes to rest, and cleared once a scroll has been
   * reported; it stays true if the drag ended where it began, so the next move is reported.
   */
  private boolean hotelSwipeEligibleToLog = false;
  /**
   * The width of one hotel card in the slider, in px; set when the views are set up.
   */
  private final MutableStateFlow<Integer> sliderWidth = StateFlowKt.MutableStateFlow(0);

  /**
   * The other factories end up here; the arguments are attached to the fragment so the view model
   * can read them.
   */
  public static HotelFragment newInstance(HotelViewModel.Arguments arguments) {
    Timber.d("newInstance(): arguments: %s", arguments);
    HotelFragment fragment = new HotelFragment();
    FragmentExtensionsKt.putArguments(fragment, arguments);
    return fragment;
  }

  /**
   * Timestamps are converted to whole seconds; a null birthdays list stays null rather than
   * becoming empty.
   */
  public static HotelFragment newInstance(HotelViewModel.Style style,
                                          int returnDays,
                                          String departureAirport,
                                          DateTime arrivalTime,
                                          DateTime returnTime,
                                          List<LocalDate> birthdays,
                                          Source source) {
    Timber.d("newInstance()");
    ArrayList<Long> birthdaysTimes = null;
    if (birthdays != null) {
      birthdaysTimes = new ArrayList<>();
      for (LocalDate birthday : birthdays) {
        // Each birthday is taken at the start of its day and converted to seconds, for example
        // 86_400_000 ms becomes 86_400.
        birthdaysTimes.add(JodaTimeExtensionsKt.getMillis(JodaTimeExtensionsKt.toLocalDateTimeAtStartOfDay(birthday)) / 1000L);
      }
    }
    HotelViewModel.Arguments arguments = new HotelViewModel.Arguments(returnDays, departureAirport, style);
    if (arrivalTime != null) {
      // An arrival time in the past is replaced with the current moment.
      if (arrivalTime.isBeforeNow()) {
        arrivalTime = DateTime.now();
      }
      arguments.arrivalTime = arrivalTime.getMillis() / 1000L;
    }
    if (returnTime != null) {
      // Any return time less than one day from now is pushed to now plus one day; for example, a
      // return 12 hours from now minus one day lies 12 hours in the past, so it becomes tomorrow
      // at this time.
      if (returnTime.minusDays(1).isBeforeNow()) {
        returnTime = DateTime.now().plusDays(1);
      }
      arguments.returnTime = returnTime.getMillis() / 1000L;
    }
    arguments.passengersBirthdays = birthdaysTimes;
    arguments.source = source;
    return newInstance(arguments);
  }

  /**
   * Used when hotels are already known: the list, title, currency and the initial visibility and
   * loading flags are passed straight into the arguments.
   */
  public static HotelFragment newInstance(HotelViewModel.Style style,
                                          int days, String city,
                                          List<Hotel> hotels,
                                          String title,
                                          String hotelsCurrency,
                                          boolean visible,
                                          boolean loading,
                                          Source source) {
    Timber.d("newInstance()");
    HotelViewModel.Arguments arguments = new HotelViewModel.Arguments(days, city, hotels, title, style);
    arguments.isVisible = visible;
    arguments.isLoading = loading;
    arguments.hotelsCurrency = hotelsCurrency;
    arguments.source = source;
    return newInstance(arguments);
  }

  @Override
  public ViewModelBindingConfig getViewModelBindingConfig() {
    return new ViewModelBindingConfig(R.layout.fragment_hotel, requireContext());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Timber.d("onCreateView()");
    // setupViews uses the binding, so it runs only after super.onCreateView has built the view.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    setupViews();
    return view;
  }

  /**
   * Exposes the mutable flow as a read-only StateFlow, so only this fragment can change the width.
   */
  public StateFlow<Integer> getSliderWidth() {
    return sliderWidth;
  }

  @Override
  public void setHotels(List<Hotel> hotels) {
    getBinding().hotelsList.setItems(hotels);
  }

  @Override
  public void setLoading(boolean loading) {
    getBinding().hotelsList.setLoading(loading);
  }

  @Override
  public void setVisible(boolean visible) {
    getBinding().hotelsList.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setCustomTitleTypeface(Typeface typeface) {
    getBinding().hotelsList.setCustomTitleTypeface(typeface);
  }

  public void setCustomTitleSize(float textSize) {
    getBinding().hotelsList.setCustomTitleSize(textSize);
  }

  public void setCustomTitleColor(@ColorInt int color) {
    getBinding().hotelsList.setCustomTitleColor(color);
  }

  /**
   * Null sides are passed through to Padding; applying the padding also scrolls the slider back to
   * its first card.
   */
  public void setCustomSliderPadding(@Nullable @Px Integer left, @Nullable @Px Integer top, @Nullable @Px Integer right, @Nullable @Px Integer bottom) {
    getViewModel().setCustomSliderPadding(new Padding(left, top, right, bottom));
    updateHotelListSliderOffsets();
  }

  public void setCustomTitleMargin(@Nullable @Px Integer left, @Nullable @Px Integer top, @Nullable @Px Integer right, @Nullable @Px Integer bottom) {
    getViewModel().setCustomTitleMargins(new Margins(left, top, right, bottom));
    updateHotelListTitleOffsets();
  }

  /**
   * Only the left margin is given; the other three sides are passed as null.
   */
  public void setCustomTitleMarginLeft(@Nullable @Px Integer left) {
    setCustomTitleMargin(left, null, null, null);
  }

  public void setCustomShowMoreMargin(@Nullable @Px Integer left, @Nullable @Px Integer top, @Nullable @Px Integer right, @Nullable @Px Integer bottom) {
    getViewModel().setCustomShowMoreMargins(new Margins(left, top, right, bottom));
    updateHotelListShowMoreOffsets();
  }

  public void setCustomShowMoreMarginRight(@Nullable @Px Integer right) {
    setCustomShowMoreMargin(null, null, right, null);
  }

  /**
   * The container margins are applied only while a view exists; otherwise they are just stored and
   * applied by setupViews later.
   */
  public void setCustomContainerMargin(@Nullable @Px Integer left,
                                       @Nullable @Px Integer top,
                                       @Nullable @Px Integer right,
                                       @Nullable @Px Integer bottom) {
    getViewModel().setCustomContainerMargins(new Margins(left, top, right, bottom));
    updateHotelListContainerOffsets();
  }

  public void setCustomContainerMarginBottom(@Nullable @Px Integer bottom) {
    setCustomContainerMargin(null, null, null, bottom);
  }

  /**
   * The listener is created once and reused, so view recreation does not replace it or reset its
   * drag and position state.
   */
  private void setupViews() {
    if (hotelOnScrollListener == null) {
      hotelOnScrollListener = new HotelOnScrollListener();
    }
    getBinding().hotelsList.setScrollListener(hotelOnScrollListener);
    HotelViewModel.Style style = getViewModel().getStyle();
    // There is no default branch, so any other style gets no style-specific setup before the
    // custom offsets are applied.
    switch (style) {
      case THANK_YOU_PAGE:
        setupHotelListForThankYouPage();
        break;
      case EXPLORE_AIRPORT:
        setupHotelListForExploreAirport();
        break;
      case EXPLORE_DESTINATION:
        setupHotelListForExploreDestination();
    }
    // This runs after the style setup, so custom offsets stored in the view model override the
    // style's own title margin and slider padding.
    updateHotelListOffsets();
    // The card width is given as a percentage of the screen; it is converted to pixels, and the
    // cast drops any fractional pixel.
    sliderWidth.setValue((int) get(DeviceHelper.class).screenPercentToPx(getBinding().hotelsList.getCardWidthInScreenPercents()));
  }

  private void setupHotelListForThankYouPage() {
    getBinding().hotelsList.setCustomTitleTypeface(resources.getMediumFont());
    getBinding().hotelsList.setCustomTitleColor(resources.getColor(R.color.text_color_headline));
    getBinding().hotelsList.setCustomTitleMargin(new Margins(resources.getDimensionPixelOffset(R.dimen.thank_you_page_hotels_list_title_margin_left)));
    getBinding().hotelsList.setCustomSliderPadding(new Padding(resources.getDimensionPixelOffset(R.dimen.thank_you_page_hotels_list_padding_left)));
    getBinding().hotelsList.setCustomHeaderMargin(new Margins(null, resources.getDimensionPixelOffset(R.dimen.thank_you_page_hotels_list_margin_top)));
  }

  private void setupHotelListForExploreAirport() {
    // Unlike the other styles, this one turns off layout-change animations and sets no slider
    // padding.
    getBinding().hotelsList.disableAnimateLayoutChanges();
    getBinding().hotelsList.setCustomTitleTypeface(resources.getBookFont());
    getBinding().hotelsList.setCustomTitleColor(resources.getColor(R.color.text_color_secondary));
    getBinding().hotelsList.setCustomTitleSize((float) resources.getDimensionPixelOffset(R.dimen.text_size_larger));
    getBinding().hotelsList.setCustomTitleMargin(new Margins(resources.getDimensionPixelOffset(R.dimen.explore_airport_title_margin_start)));
  }

  private void setupHotelListForExploreDestination() {
    getBinding().hotelsList.setCustomTitleTypeface(resources.getBookFont());
    getBinding().hotelsList.setCustomTitleColor(resources.getColor(R.color.text_color_secondary));
    getBinding().hotelsList.setCustomTitleSize((float) resources.getDimensionPixelOffset(R.dimen.text_size_larger));
    getBinding().hotelsList.setCustomTitleMargin(new Margins(resources.getDimensionPixelOffset(R.dimen.explore_destination_title_margin_start)));
    getBinding().hotelsList.setCustomSliderPadding(new Padding(
        resources.getDimensionPixelOffset(R.dimen.explore_destination_slider_padding_left),
        0,
        resources.getDimensionPixelOffset(R.dimen.explore_destination_slider_padding_right)
    ));
  }

  /**
   * Each of the four updates skips itself when its stored value is null, so only offsets that were
   * actually set are applied.
   */
  private void updateHotelListOffsets() {
    updateHotelListSliderOffsets();
    updateHotelListTitleOffsets();
    updateHotelListShowMoreOffsets();
    updateHotelListContainerOffsets();
  }

  private void updateHotelListSliderOffsets() {
    if (getViewModel().getCustomSliderPadding() == null) return;
    getBinding().hotelsList.setCustomSliderPadding(getViewModel().getCustomSliderPadding());
    // After the padding changes, the slider returns to its first card.
    getBinding().hotelsList.scrollToPosition(0);
  }

  private void updateHotelListTitleOffsets() {
    if (getViewModel().getCustomTitleMargins() == null) return;
    getBinding().hotelsList.setCustomTitleMargin(getViewModel().getCustomTitleMargins());
  }

  private void updateHotelListShowMoreOffsets() {
    if (getViewModel().getCustomShowMoreMargins() == null) return;
    getBinding().hotelsList.setCustomShowMoreMargin(getViewModel().getCustomShowMoreMargins());
  }

  private void updateHotelListContainerOffsets() {
    // Unlike the other three updates, this one also requires a live view.
    if (getViewModel().getCustomContainerMargins() == null || getView() == null) return;
    getBinding().hotelsList.setCustomContainerMargin(getViewModel().getCustomContainerMargins());
  }

  /**
   * Reports moves between first-visible positions to the view model. A move away from position 0
   * is always reported. Any other move is reported only after a user drag has settled. For
   * example, from position 3 a drag that comes to rest at 5 sets the flag and reports
   * onHotelScroll(3, 5), while a move from 4 to 2 with no drag only updates currentPosition.
   */
  private class HotelOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean wasDraggedByUser = false;
    private int currentPosition = 0;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
        wasDraggedByUser = true;
        // The dragging state only records that a user started the scroll; position tracking waits
        // for a later state.
        return;
      }
      if (newState == RecyclerView.SCROLL_STATE_IDLE && wasDraggedByUser) {
        hotelSwipeEligibleToLog = true;
        wasDraggedByUser = false;
      }

      // With no visible items this is -1, which the check below skips.
      int targetPosition = linearLayoutManager.findFirstVisibleItemPosition();

      if ((targetPosition >= 0) && (currentPosition != targetPosition)) {
        if (hotelSwipeEligibleToLog || (currentPosition == 0)) {
          getViewModel().onHotelScroll(currentPosition, targetPosition);
          hotelSwipeEligibleToLog = false;
        }
      }

      // This is stored on every non-drag state, even when nothing was reported or the value is -1,
      // so the next comparison starts from the latest position.
      currentPosition = targetPosition;
    }
  }
}
