// Stand-in for the Aruba Meridian SDK's MapView (com.arubanetworks.meridian.maps.MapView): a plain view that holds the map's placemarks, markers, route and user location.
package com.arubanetworks.meridian.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.arubanetworks.meridian.editor.EditorKey;
import com.arubanetworks.meridian.editor.Placemark;
import com.arubanetworks.meridian.internal.data.MapData;
import com.arubanetworks.meridian.location.MeridianLocation;
import com.arubanetworks.meridian.location.MeridianOrientation;
import com.arubanetworks.meridian.maps.directions.Route;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Setting a map key starts a load: the listener hears onMapLoadStart at once and, once the map
 * service has answered (on the main looper), onMapLoadFail for a map it does not know, else
 * onMapLoadFinish, onPlacemarksLoadFinish with the map's placemarks (each gets its marker) and
 * onMapRenderFinish. No map picture is drawn. Markers given through transactions are kept and drawn (their
 * bitmaps fetched on a worker thread, as marker bitmaps may block), with the user location and
 * the selected marker, over a plain background that names the map and its state. The screen
 * transform starts as identity and follows scrollToRect.
 */
public class MapView extends View {

    /** Told of the map's loading, transform and location events. */
    public interface MapEventListener {
        void onMapLoadStart();

        void onMapLoadFinish();

        void onPlacemarksLoadFinish();

        void onMapRenderFinish();

        void onMapLoadFail(Throwable tr);

        void onMapTransformChange(Matrix transform);

        void onLocationUpdated(MeridianLocation location);

        void onOrientationUpdated(MeridianOrientation orientation);

        boolean onLocationButtonClick();
    }

    private static final ExecutorService bitmapLoader = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "MapView-markers");
            t.setDaemon(true);
            return t;
        }
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EditorKey appKey;
    private EditorKey mapKey;
    private MapEventListener mapEventListener;
    private final List<Placemark> placemarks = new CopyOnWriteArrayList<>();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final Map<Marker, Bitmap> bitmaps = new ConcurrentHashMap<>();
    private Route route;
    private MeridianLocation userLocation;
    private Marker selectedMarker;
    private final Matrix mapToScreen = new Matrix();

    private int loadGeneration;
    private String status = "";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    // region keys and loading

    public EditorKey getAppKey() {
        return appKey;
    }

    public void setAppKey(EditorKey appKey) {
        this.appKey = appKey;
    }

    public EditorKey getMapKey() {
        return mapKey;
    }

    /** Shows another map: drops the old map's markers, route and placemarks, and loads the new one. */
    public void setMapKey(EditorKey mapKey) {
        this.mapKey = mapKey;
        if (appKey == null && mapKey != null) {
            appKey = mapKey.getParent();
        }
        for (Marker m : markers) {
            m.attach(null);
        }
        markers.clear();
        bitmaps.clear();
        placemarks.clear();
        selectedMarker = null;
        route = null;
        mapToScreen.reset();
        final int generation = ++loadGeneration;
        if (mapKey == null) {
            status = "No map";
            postInvalidate();
            return;
        }
        status = "Map " + mapKey.getId() + ": loading";
        postInvalidate();
        if (mapEventListener != null) {
            mapEventListener.onMapLoadStart();
        }
        final EditorKey loading = mapKey;
        MapData.loadMap(mapKey, new MapData.Callback<List<Placemark>>() {
            @Override
            public void onResult(List<Placemark> result) {
                if (generation != loadGeneration) {
                    return;
                }
                placemarks.addAll(result);
                status = "Map " + loading.getId();
                for (Placemark p : result) {
                    FlatPlacemarkMarker marker = new FlatPlacemarkMarker(p, p.getX(), p.getY());
                    markers.add(marker);
                    marker.attach(MapView.this);
                }
                invalidate();
                if (mapEventListener != null) {
                    mapEventListener.onMapLoadFinish();
                    mapEventListener.onPlacemarksLoadFinish();
                }
                // the next frame shows the map with its markers
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation == loadGeneration && mapEventListener != null) {
                            mapEventListener.onMapRenderFinish();
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable error) {
                if (generation != loadGeneration) {
                    return;
                }
                status = "Map " + loading.getId() + ": not available";
                invalidate();
                if (mapEventListener != null) {
                    mapEventListener.onMapLoadFail(error);
                }
            }
        });
    }

    public void setMapEventListener(MapEventListener listener) {
        this.mapEventListener = listener;
    }

    /** The loaded map's placemarks. */
    public List<Placemark> getPlacemarks() {
        return Collections.unmodifiableList(new ArrayList<>(placemarks));
    }

    // endregion

    // region markers

    public List<Marker> getAllMarkers() {
        return new ArrayList<>(markers);
    }

    public void commitTransaction(Transaction transaction) {
        if (transaction.getType() == Transaction.Type.REMOVE) {
            for (Marker m : transaction.getMarkers()) {
                markers.remove(m);
                bitmaps.remove(m);
                m.attach(null);
                if (m == selectedMarker) {
                    selectedMarker = null;
                }
            }
        } else {
            for (Marker m : transaction.getMarkers()) {
                if (!markers.contains(m)) {
                    markers.add(m);
                    m.attach(this);
                }
                loadBitmap(m);
            }
        }
        postInvalidate();
    }

    /** Selects the marker, which is then drawn ringed. */
    public boolean onMarkerClick(Marker marker) {
        selectedMarker = marker;
        postInvalidate();
        return true;
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    void onMarkerInvalidated(Marker marker, boolean reloadBitmap) {
        if (reloadBitmap) {
            loadBitmap(marker);
        }
        postInvalidate();
    }

    private void loadBitmap(final Marker marker) {
        bitmapLoader.execute(new Runnable() {
            @Override
            public void run() {
                if (!markers.contains(marker)) {
                    return;
                }
                try {
                    Bitmap b = marker.getBitmap();
                    if (b != null) {
                        bitmaps.put(marker, b);
                    } else {
                        bitmaps.remove(marker);
                    }
                } catch (RuntimeException e) {
                    // A marker whose picture cannot be made is drawn as a dot.
                    bitmaps.remove(marker);
                }
                postInvalidate();
            }
        });
    }

    // endregion

    // region route, location, transform

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
        postInvalidate();
    }

    public MeridianLocation getUserLocation() {
        return userLocation;
    }

    /** Shows the user's location. */
    public void updateForLocation(MeridianLocation location) {
        this.userLocation = location;
        postInvalidate();
    }

    /** A copy of the transform from screen to map coordinates. */
    public Matrix getCurrentScreenToMapTransform() {
        Matrix inverse = new Matrix();
        if (!mapToScreen.invert(inverse)) {
            inverse.reset();
        }
        return inverse;
    }

    /** Moves and scales the map so that mapRect (map coordinates) fills the view, centered. */
    public void scrollToRect(RectF mapRect, boolean animated) {
        // The animated flag is ignored here and the transform jumps to the new rect at once,
        // whereas the SDK's MapView animates the move when the flag is true.
        if (mapRect == null || mapRect.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        mapToScreen.setRectToRect(mapRect, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        invalidate();
        if (mapEventListener != null) {
            mapEventListener.onMapTransformChange(new Matrix(mapToScreen));
        }
    }

    // endregion

    // region drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(238, 238, 238));
        canvas.drawText(status, getWidth() / 2f, getHeight() / 2f, textPaint);

        float density = getResources().getDisplayMetrics().density;
        List<Marker> ordered = new ArrayList<>(markers);
        Collections.sort(ordered, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getWeight(), b.getWeight());
            }
        });
        float[] pt = new float[2];
        // Every marker is drawn, overlapping ones included, because getCollision is never read
        // here, whereas the SDK's MapView hides lighter markers that collide with heavier ones.
        for (Marker m : ordered) {
            float[] pos = m.getPosition();
            pt[0] = pos[0];
            pt[1] = pos[1];
            mapToScreen.mapPoints(pt);
            Bitmap b = bitmaps.get(m);
            if (b != null && !b.isRecycled()) {
                canvas.drawBitmap(b, pt[0] - b.getWidth() / 2f, pt[1] - b.getHeight() / 2f, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0, 120, 200));
                canvas.drawCircle(pt[0], pt[1], 6 * density, paint);
            }
            if (m == selectedMarker) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                paint.setColor(Color.rgb(255, 140, 0));
                canvas.drawCircle(pt[0], pt[1], 16 * density, paint);
            }
        }
        MeridianLocation loc = userLocation;
        if (loc != null && (loc.getMapKey() == null || loc.getMapKey().equals(mapKey))) {
            PointF p = loc.getPoint();
            pt[0] = p.x;
            pt[1] = p.y;
            mapToScreen.mapPoints(pt);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(pt[0], pt[1], 9 * density, paint);
            paint.setColor(Color.rgb(30, 136, 229));
            canvas.drawCircle(pt[0], pt[1], 7 * density, paint);
        }
    }

    // endregion
}
