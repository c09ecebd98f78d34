package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' SupportMapFragment: shows a plain green view in place of the map.
 * getMapAsync answers, posted on the main looper, with one GoogleMap once the view exists. A tap
 * on the view (an ACTION_UP MotionEvent dispatched to getView(), e.g. by a test) goes to the
 * GoogleMap as a tap at that point: see GoogleMap for what it does.
 */
public class SupportMapFragment extends Fragment {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private GoogleMapOptions options = new GoogleMapOptions();
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.options = options;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.rgb(74, 110, 64));
        if (map == null) map = new GoogleMap(options);
        map.view = view;
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) map.onTap(event.getX(), event.getY());
            return true;
        });
        for (OnMapReadyCallback callback : waiting) getMapAsync(callback);
        waiting.clear();
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) waiting.add(callback);
        else MAIN.post(() -> callback.onMapReady(map));
    }
}
