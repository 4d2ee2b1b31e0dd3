// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.SupportMapFragment. Maps are a
// renderer, not available here: the fragment shows a plain view in a single placeholder colour,
// hands out its MapboxMap stand-in once the view exists, and reports taps on it to the map.
package com.mapbox.mapboxsdk.maps;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private MapboxMapOptions options = new MapboxMapOptions();
    private MapboxMap map;
    private final PointF lastTouch = new PointF();

    public static SupportMapFragment newInstance(MapboxMapOptions mapboxMapOptions) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.options = mapboxMapOptions;
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.rgb(170, 211, 223));
        MapboxMap created = new MapboxMap(options.getCamera());
        created.density = inflater.getContext().getResources().getDisplayMetrics().density;
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            created.width = right - left;
            created.height = bottom - top;
        });
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouch.set(event.getX(), event.getY());
            }
            return false;
        });
        view.setOnClickListener(v -> created.performClick(new PointF(lastTouch.x, lastTouch.y)));
        map = created;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : pending) {
            callback.onMapReady(map);
        }
        pending.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    /** The callback gets the map once the fragment's view exists. */
    public void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        if (map == null) {
            pending.add(onMapReadyCallback);
        } else {
            onMapReadyCallback.onMapReady(map);
        }
    }
}
