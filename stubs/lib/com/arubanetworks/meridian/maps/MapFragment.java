// Stand-in for the Aruba Meridian SDK's MapFragment (com.arubanetworks.meridian.maps.MapFragment): a support Fragment showing the stand-in MapView.
package com.arubanetworks.meridian.maps;

import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arubanetworks.meridian.editor.EditorKey;
import com.arubanetworks.meridian.location.MeridianLocation;
import com.arubanetworks.meridian.location.MeridianOrientation;

/**
 * Reads the keys from its arguments ("meridian.AppKey", "meridian.MapKey", as the Builder and the
 * app's MapBuilder put them), makes its MapView in onCreateView and starts the map's load once the
 * view exists. The fragment listens to its MapView; each event method is open for subclasses and
 * passes the event on to the listener set with setMapEventListener.
 */
public class MapFragment extends Fragment implements MapView.MapEventListener {

    public static final String APP_KEY = "meridian.AppKey";
    public static final String MAP_KEY = "meridian.MapKey";
    public static final String MAP_OPTIONS = "meridian.mapOptions";

    public static class Builder {
        private EditorKey appKey;
        private EditorKey mapKey;
        private MapOptions mapOptions;

        public Builder setAppKey(EditorKey appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setMapKey(EditorKey mapKey) {
            this.mapKey = mapKey;
            return this;
        }

        public Builder setMapOptions(MapOptions mapOptions) {
            this.mapOptions = mapOptions;
            return this;
        }

        public MapFragment build() {
            Bundle args = new Bundle();
            args.putSerializable(APP_KEY, appKey != null ? appKey : mapKey == null ? null : mapKey.getParent());
            args.putSerializable(MAP_KEY, mapKey);
            args.putSerializable(MAP_OPTIONS, mapOptions != null ? mapOptions : MapOptions.getDefaultOptions());
            MapFragment fragment = new MapFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    private MapView mapView;
    private MapView.MapEventListener mapEventListener;

    public MapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        mapView.setAppKey(argumentKey(APP_KEY));
        return mapView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView.setMapEventListener(this);
        EditorKey mapKey = argumentKey(MAP_KEY);
        if (mapKey != null) {
            mapView.setMapKey(mapKey);
        }
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.setMapEventListener(null);
        }
        super.onDestroyView();
    }

    private EditorKey argumentKey(String name) {
        Bundle args = getArguments();
        Object value = args == null ? null : args.getSerializable(name);
        return value instanceof EditorKey ? (EditorKey) value : null;
    }

    /** The map view, or null before onCreateView. */
    public MapView getMapView() {
        return mapView;
    }

    public void setMapEventListener(MapView.MapEventListener listener) {
        this.mapEventListener = listener;
    }

    public MapView.MapEventListener getMapEventListener() {
        return mapEventListener;
    }

    // region MapView.MapEventListener

    @Override
    public void onMapLoadStart() {
        if (mapEventListener != null) {
            mapEventListener.onMapLoadStart();
        }
    }

    @Override
    public void onMapLoadFinish() {
        if (mapEventListener != null) {
            mapEventListener.onMapLoadFinish();
        }
    }

    @Override
    public void onPlacemarksLoadFinish() {
        if (mapEventListener != null) {
            mapEventListener.onPlacemarksLoadFinish();
        }
    }

    @Override
    public void onMapRenderFinish() {
        if (mapEventListener != null) {
            mapEventListener.onMapRenderFinish();
        }
    }

    @Override
    public void onMapLoadFail(Throwable tr) {
        if (mapEventListener != null) {
            mapEventListener.onMapLoadFail(tr);
        }
    }

    @Override
    public void onMapTransformChange(Matrix transform) {
        if (mapEventListener != null) {
            mapEventListener.onMapTransformChange(transform);
        }
    }

    @Override
    public void onLocationUpdated(MeridianLocation location) {
        if (mapEventListener != null) {
            mapEventListener.onLocationUpdated(location);
        }
    }

    @Override
    public void onOrientationUpdated(MeridianOrientation orientation) {
        if (mapEventListener != null) {
            mapEventListener.onOrientationUpdated(orientation);
        }
    }

    @Override
    public boolean onLocationButtonClick() {
        return mapEventListener != null && mapEventListener.onLocationButtonClick();
    }

    // endregion
}
