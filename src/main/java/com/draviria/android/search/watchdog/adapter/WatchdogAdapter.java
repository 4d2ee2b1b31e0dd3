/*
 * Shows watchdogs as cards in a RecyclerView, held in a TreeMap keyed by id and sorted in
 * descending order, so adapter position 0 is the highest id. A tap on a card sends that watchdog's
 * id to the click subject. In dual-pane mode one watchdog is marked selected, and its card content
 * is shifted by a left padding, animated once when the selection changes. The map must first be
 * built through setWatchdogList or createWatchdogMap, because setSelected and findWatchdog read it
 * without a null check.
 */
package com.draviria.android.search.watchdog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.feature.currency.api.ICurrencyHelper;
import com.draviria.android.core.helper.DeviceHelper;
import com.draviria.android.core.helper.LocalesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RPlace;
import com.evtevia.skypicker.realm.RWatchdog;
import com.evtevia.skypicker.widget.FlightHeaderLayout;

import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import timber.log.Timber;

public class WatchdogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the id of each watchdog the user taps; while it is null, taps still change the
     * selection but nothing is emitted.
     */
    private Subject<Long> onClickSubject = null;

    /**
     * Read once in the constructor; it decides whether list updates and taps change the selection.
     */
    private boolean isDualPane;
    private DeviceHelper deviceHelper;
    private LocalesHelper localesHelper;
    private ICurrencyHelper currencyHelper;
    private UnitsHelper unitsHelper;

    /**
     * Stays null until the first list arrives, and getItemCount reports 0 until then.
     */
    private TreeMap<Long, RWatchdog> mWatchdogMap;

    private RPlace nearestPlace = null;

    public WatchdogAdapter(DeviceHelper deviceHelper,
                           LocalesHelper localesHelper,
                           ICurrencyHelper currencyHelper,
                           UnitsHelper unitsHelper) {
        this.deviceHelper = deviceHelper;
        isDualPane = deviceHelper.isDualPane();
        this.localesHelper = localesHelper;
        this.currencyHelper = currencyHelper;
        this.unitsHelper = unitsHelper;
    }

    public void setWatchdogList(List<RWatchdog> watchdogs, Long unsubscribeHash) {
        if (watchdogs != null) {
            createWatchdogMap(watchdogs);
            if (isDualPane) {
                // Clears every selection and then selects the watchdog whose map key equals this
                // value, without animation; if the key is absent or that watchdog has no
                // destinations, nothing is left selected.
                setSelected(unsubscribeHash, false);
            }
            notifyDataSetChanged();
        }
    }

    public void setOnClickSubject(Subject<Long> onClickSubject) {
        this.onClickSubject = onClickSubject;
    }

    public void setNearestPlace(RPlace place) {
        this.nearestPlace = place;
    }

    /**
     * The value is used as a map key, so it must be the id from getIdNumber; a null value leaves
     * the list unchanged.
     */
    public void removeWatchdog(Long unsubscribeHash) {
        if (unsubscribeHash != null) {
            removeWatchdogFromMap(unsubscribeHash);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole map on each call rather than merging into it. For ids 3, 7 and 5 the
     * positions become 7, 5, 3, and when two watchdogs share an id only the later one in the list
     * stays.
     */
    public void createWatchdogMap(List<RWatchdog> watchdogs) {
        mWatchdogMap = new TreeMap<>(Collections.reverseOrder());
        for (RWatchdog watchdog : watchdogs) {
            long id = watchdog.getIdNumber();
            mWatchdogMap.put(id, watchdog);
        }
    }

    private void removeWatchdogFromMap(Long id) {
        if (mWatchdogMap != null && !mWatchdogMap.isEmpty()) {
            mWatchdogMap.remove(id);
        }
    }

    @Override
    public int getItemCount() {
        int mapItemCount = 0;
        if (mWatchdogMap != null) {
            mapItemCount = mWatchdogMap.size();
        }
        return mapItemCount;
    }

    /**
     * Walks the sorted keys until it reaches the given position, so each bind costs time linear in
     * the list size. A position past the end returns null. This is reached only from binding,
     * which happens only while getItemCount is above 0, so the map is not null here.
     */
    private RWatchdog findWatchdog(int card) {
        int index = 0;
        Set<Long> keySet = mWatchdogMap.keySet();
        for (Long key : keySet) {
            if (card == index) {
                return mWatchdogMap.get(key);
            }
            ++index;
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh = null;
        // getItemViewType always returns 0, so this single case is the only one that builds a
        // holder.
        switch (viewType) {
            case 0:
                View inflate = layoutInflater.inflate(R.layout.item_watchdog_adapter, parent, false);
                vh = new WatchdogViewHolder(inflate);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WatchdogViewHolder) {
            setupWatchdogs((WatchdogViewHolder) holder, position);
        }
    }

    /**
     * Returns the adapter position of the watchdog with this id, counted in the same descending
     * key order used for display, together with the watchdog itself. Returns null when the map is
     * null or empty or the id is not found.
     */
    public Pair<Integer, RWatchdog> getWatchdogWithPosition(Long id) {
        if (mWatchdogMap != null && !mWatchdogMap.isEmpty()) {
            int index = 0;
            Set<Long> keySet = mWatchdogMap.keySet();
            for (Long key : keySet) {
                Timber.d("getWatchdogWithPosition(): " + id + " == " + key + " ?");
                if (key.equals(id)) {
                    return new Pair<>(index, mWatchdogMap.get(id));
                }
                ++index;
            }
        }
        return null;
    }

    public RWatchdog getFirstItem() {
        if (mWatchdogMap != null && !mWatchdogMap.isEmpty()) {
            // Because the map is sorted in reverse, the first entry holds the highest id, which is
            // the card shown at position 0.
            return mWatchdogMap.firstEntry().getValue();
        }
        return null;
    }

    private void setupWatchdogs(WatchdogViewHolder viewHolder, int position) {
        RWatchdog watchdog = findWatchdog(position);

        if (watchdog == null) return;

        viewHolder.mFlightHeaderLayout.setTravelParams(watchdog.getTravelParams(localesHelper, currencyHelper, unitsHelper, nearestPlace), true, true);
        // A tap on the watchdog that is already selected is ignored, so the same id is not sent
        // again.
        viewHolder.mFlightHeaderLayout.setOnFlightClickListener(pos -> {
            if (watchdog.isSelected()) {
                return;
            }
            onWatchdogItemClick(watchdog);
        });

        if (deviceHelper.isDualPane()) {
            makeSelection(viewHolder, watchdog);
        }
    }

    public void onWatchdogItemClick(RWatchdog watchdog) {
        Timber.d("onWatchdogItemClick()");
        // Watchdogs without destinations are neither selected nor sent to the subject.
        if (!watchdog.hasDestinations()) {
            return;
        }

        // Selecting happens before the id is emitted. setSelected refreshes the list, so the newly
        // selected card is bound again with its animate flag set and slides into place.
        if (isDualPane && !watchdog.isSelected()) {
            setSelected(watchdog.getIdNumber(), true);
        }

        if (this.onClickSubject != null) {
            this.onClickSubject.onNext(watchdog.getIdNumber());
        }
    }

    private void setSelected(Long unsubscribeCode, boolean animateShift) {
        for (RWatchdog wd : mWatchdogMap.values()) {
            wd.setSelected(false);
        }
        // The null checks mean that an unknown or null id simply leaves every watchdog unselected.
        if (unsubscribeCode != null && mWatchdogMap.get(unsubscribeCode) != null && mWatchdogMap.get(unsubscribeCode).hasDestinations()) {
            mWatchdogMap.get(unsubscribeCode).setSelected(true);
            mWatchdogMap.get(unsubscribeCode).setAnimateShift(animateShift);
        }

        notifyDataSetChanged();
    }

    private void makeSelection(WatchdogViewHolder viewHolder, RWatchdog watchdog) {
        CardView selectedLayout = viewHolder.mWatchdogItemCard;
        // getDimension returns pixels, so the shift is margin_small in pixels for the selected
        // card and 0 for all other cards.
        int startShiftInDp = watchdog.isSelected() ? (int) viewHolder.itemView.getResources().getDimension(R.dimen.margin_small) : 0;

        // The animation runs once per selection change. Clearing the flag afterwards makes later
        // rebinds of the same card set the padding directly and skip the slide.
        if (watchdog.isAnimateShift()) {
            int finalStartShiftInDp = startShiftInDp;
            Animation slide = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                    // interpolatedTime goes from 0 to 1 over the 100 ms. With a shift of 8 px, the
                    // padding is 4 px halfway through and 8 px at the end.
                    selectedLayout.setContentPadding((int) (finalStartShiftInDp * interpolatedTime), 0, 0, 0);
                }
            };
            slide.setDuration(100);
            selectedLayout.setContentPadding(0, 0, 0, 0);
            selectedLayout.startAnimation(slide);
            watchdog.setAnimateShift(false);
        } else {
            selectedLayout.setContentPadding(startShiftInDp, 0, 0, 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Holds the header that shows the trip and the card whose content padding marks the selection.
     */
    private static class WatchdogViewHolder extends RecyclerView.ViewHolder {

        private FlightHeaderLayout mFlightHeaderLayout;

        private CardView mWatchdogItemCard;

        private WatchdogViewHolder(View view) {
            super(view);
            mFlightHeaderLayout = view.findViewById(R.id.watchdog_item_master_flight_info_view);
            mWatchdogItemCard = view.findViewById(R.id.watchdog_card);
        }
    }
}
