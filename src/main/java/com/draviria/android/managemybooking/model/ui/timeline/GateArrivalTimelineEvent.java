/*
 * Timeline entry reminding the traveller to reach the departure gate, timed 30 minutes before the
 * route's departure. Gate and terminal are read once from the departure, with null turned into
 * empty strings. getNote builds its text from whichever of the two is known and then appends a
 * fixed note. Both strings are carried through a Parcel after the TimelineEvent state.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.realm.RRoute;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GateArrivalTimelineEvent extends TimelineEvent {

    public static final Parcelable.Creator<GateArrivalTimelineEvent> CREATOR = new Parcelable.Creator<GateArrivalTimelineEvent>() {
        @Override
        public GateArrivalTimelineEvent createFromParcel(Parcel source) {
            return new GateArrivalTimelineEvent(source);
        }

        @Override
        public GateArrivalTimelineEvent[] newArray(int size) {
            return new GateArrivalTimelineEvent[size];
        }
    };
    private String gate;
    private String terminal;

    public GateArrivalTimelineEvent(ResourcesHelper resources,
                                    UnitsHelper unitsHelper,
                                    RRoute route,
                                    int index,
                                    long currentTime) {
        // Departure seconds times 1000, minus 1,800,000 ms: a departure of 10,000 s gives
        // 10,000,000 - 1,800,000 = 8,200,000 ms.
        super(resources, unitsHelper, route.getDeparture().getTime() * 1000 - TimeUnit.MINUTES.toMillis(30), index, currentTime);

        // Null becomes an empty string so getNote can test isEmpty without null checks, and so
        // writeToParcel never writes null here.
        this.gate = route.getDeparture().getGate() == null ? "" : route.getDeparture().getGate();
        this.terminal = route.getDeparture().getTerminal() == null ? "" : route.getDeparture().getTerminal();
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.booking_timeline_event_gate_arrival_title);
    }

    @Override
    public String getNote() {
        // The map is rebuilt and every variant string resolved on each call. Keys are (gate empty,
        // terminal empty), matched by Pair's content equality.
        Map<Pair<Boolean, Boolean>, String> map = new HashMap<Pair<Boolean, Boolean>, String>() {{
            put(new Pair<>(true, true), "");
            put(new Pair<>(false, true), resources.getString(R.string.mobile_landing_page_maw_text_go_to_gate, gate));
            put(new Pair<>(true, false), resources.getString(R.string.mobile_landing_page_maw_text_proceed_to_terminal, terminal));
            put(new Pair<>(false, false), resources.getString(R.string.mobile_landing_page_maw_text_proceed_to_terminal_gate, terminal, gate));
        }};
        // Gate "12" with terminal "" gives key (false, true), so the go-to-gate text with "12" is
        // used. When both are empty the key gives "", leaving only the fixed note.
        String firstPart = map.get(new Pair<>(gate.isEmpty(), terminal.isEmpty()));
        return firstPart + resources.getString(R.string.booking_timeline_event_gate_arrival_note);
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_boarding_gate);
    }

    @Override
    public boolean isOngoing() {
        // Always false, whatever the current time.
        return false;
    }

    @Override
    public int getImageActive() {
        return R.drawable.timeline_boarding;
    }

    @Override
    public int getImageInactive() {
        return R.drawable.timeline_boarding_gray;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.gate);
        dest.writeString(this.terminal);
    }

    private GateArrivalTimelineEvent(Parcel in) {
        super(in);
        this.gate = in.readString();
        this.terminal = in.readString();
    }

}
