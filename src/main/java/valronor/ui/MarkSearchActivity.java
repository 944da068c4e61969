/*
 * Lets the user search placemarks and hands the chosen destination back to the calling activity.
 * Every edit of the search text cancels the previous Meridian search and starts a new one limited
 * to ten placemarks. Its results fill PlaceAdapter and toggle a tips view. Tapping a result asks
 * for the current location: on success the result intent carries both a directions source and a
 * destination, and on error startWithoutSource returns the destination alone. onPause cancels a
 * location request that is still running. Several listener callbacks are left empty.
 */
package valronor.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.arubanetworks.meridian.editor.EditorKey;
import com.arubanetworks.meridian.internal.util.Strings;
import com.arubanetworks.meridian.location.LocationRequest;
import com.arubanetworks.meridian.location.MeridianLocation;
import com.arubanetworks.meridian.location.MeridianLocationManager;
import com.arubanetworks.meridian.maps.directions.DirectionsDestination;
import com.arubanetworks.meridian.maps.directions.DirectionsSource;
import com.arubanetworks.meridian.search.LocalSearch;
import com.arubanetworks.meridian.search.LocalSearchResponse;
import com.arubanetworks.meridian.search.LocalSearchResult;
import com.arubanetworks.meridian.search.Search;
import com.arubanetworks.meridian.search.SearchResponse;
import com.arubanetworks.meridian.search.SearchResult;
import com.arubanetworks.meridian.tags.TagBeacon;
import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.cyrozo.ixrodex.databinding.V6PageMarkSearchBinding;

public class MarkSearchActivity extends BaseActivity implements MeridianLocationManager.LocationUpdateListener, LocalSearch.LocalSearchListener, Search.SearchListener {
    //region static
    public static Intent createIntent(Context context) {
        // Callers start this with this intent and read the directions extras from the result it
        // sets before finishing.
        return new Intent(context, MarkSearchActivity.class);
    }
    //endregion

    V6PageMarkSearchBinding binding;

    /**
     * Log lines are written under MeridianActivity's class name, not this activity's.
     */
    private final String TAG = MeridianActivity.class.getName();
    /**
     * Kept so that onPause can cancel a location lookup that is still in flight.
     */
    private LocationRequest mRequest;
    /**
     * Holds the latest search so findNearby can cancel it before replacing it.
     */
    private Search searchQuery;
    private PlaceAdapter placeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.ixrodex.aws.R.layout.v6_page_mark_search);
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, including deleting down to empty, which then searches
                // all placemarks.
                findNearby(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.recylerView.setLayoutManager(new LinearLayoutManager(this));
        placeAdapter = new PlaceAdapter(this) {
            @Override
            public void onItemClick(SearchResult result) {
                // The loading indicator stays up until onResult or onError calls closeLoading.
                showLoading(false);
                mRequest = LocationRequest.requestCurrentLocation(IxroDex.getContext(), MeridianActivity.Companion.getAppKey(), new LocationRequest.LocationRequestListener() {

                    @Override
                    public void onResult(MeridianLocation location) {
                        closeLoading();
                        DirectionsDestination destination = null;
                        // The user's current map and point become the start of the route.
                        DirectionsSource source = DirectionsSource.forMapPoint(location.getMapKey(), location.getPoint());
                        // Only PLACEMARK and TAG results give a destination; any other type leaves
                        // it null, so no result is set and the screen stays open.
                        if (result.getType() == SearchResult.ResultType.PLACEMARK)
                            destination = DirectionsDestination.forPlacemarkKey(result.getPlacemark().getKey());
                        else if(result.getType() == SearchResult.ResultType.TAG){
                            TagBeacon tag = result.getTag();
                            // A tag has no placemark key, so its destination is a map point,
                            // addressed by an EditorKey built from the tag's map id and the app
                            // key.
                            EditorKey ek = EditorKey.forMap(tag.getMapId(), MeridianActivity.Companion.getAppKey());
                            destination = DirectionsDestination.forMapPoint(ek, tag.getLocation().getPoint());
                        }
                        if(destination != null) {
                            // setResult must come before finish so the caller receives these four
                            // extras.
                            Intent intent = new Intent().putExtra("meridian.AppKey", MeridianActivity.Companion.getAppKey()).putExtra("meridian.Placemark", result.getPlacemark()).putExtra("meridian.DirectionsSource", source).putExtra("meridian.DirectionsDestination", destination);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(LocationRequest.ErrorType errorType) {
                        closeLoading();
                        // Without a location, the route is still offered from the destination
                        // alone.
                        startWithoutSource(result);
                    }
                });

            }
        };
        binding.recylerView.setAdapter(placeAdapter);

    }


    /**
     * Chooses the destination the same way as onResult but leaves out the DirectionsSource extra,
     * since no location is known.
     */
    private void startWithoutSource(SearchResult result) {
        DirectionsDestination destination = null;
        if (result.getType() == SearchResult.ResultType.PLACEMARK)
            destination = DirectionsDestination.forPlacemarkKey(result.getPlacemark().getKey());
        else if(result.getType() == SearchResult.ResultType.TAG){
            TagBeacon tag = result.getTag();
            EditorKey ek = EditorKey.forMap(tag.getMapId(), MeridianActivity.Companion.getAppKey());
            destination = DirectionsDestination.forMapPoint(ek, tag.getLocation().getPoint());
        }
        if (destination != null) {
            Intent intent = new Intent().putExtra("meridian.AppKey", MeridianActivity.Companion.getAppKey()).putExtra("meridian.Placemark", result.getPlacemark()).putExtra("meridian.DirectionsDestination", destination);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Restarts the placemark search, narrowed by the typed text if any
    private void findNearby(String query) {
        if (searchQuery != null) {
            searchQuery.cancel();
        }
        // For example, typing "cafe" searches "cafe AND kind=placemark", and empty or null text
        // searches "kind=placemark" alone.
        String fullQuery = Strings.isNullOrEmpty(query) ? "kind=placemark" : query + " AND kind=placemark";
        searchQuery = new Search.Builder()
                .setQuery(fullQuery)
                .setLimit(10)
                .setApp(MeridianActivity.Companion.getAppKey())
                .setListener(this)
                .build();
        // Emptying the adapter first means onSearchResult's addAll appends only to this query's
        // results.
        placeAdapter.clear();
        placeAdapter.notifyDataSetChanged();
        searchQuery.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The isRunning check skips cancelling a request that has already delivered a result or an
        // error.
        if (mRequest != null && mRequest.isRunning()) {
            mRequest.cancel();
        }
    }


    //region Search.SearchListener

    @Override
    public void onSearchComplete(LocalSearchResponse results) {
        // Local search results are only logged, with getTime divided by 1000 for the seconds in
        // the message; for example, 2500 logs 2.5.
        for (LocalSearchResult result : results.getResults()) {
            Log.i(TAG, String.format("%s is %f seconds away", result.getPlacemark().getName(), (float) result.getTime() / 1000));
        }
    }

    @Override
    public void onSearchComplete() {

    }

    @Override
    public void onSearchError(Throwable e) {
    }

    @Override
    public void onSearchResult(SearchResponse result) {
        // addAll appends, and the tips view shows only when this response brought no results.
        placeAdapter.addAll(result.getResults());
        if (result.getResults().size() > 0) {
            binding.tips.setVisibility(View.GONE);
        } else {
            binding.tips.setVisibility(View.VISIBLE);
        }
        // The list redraws once, after the new results are added.
        placeAdapter.notifyDataSetChanged();
    }
    //endregion

    // region  MeridianLocationManager.LocationUpdateListener

    @Override
    public void onEnableBluetoothRequest() {

    }

    @Override
    public void onEnableWiFiRequest() {

    }

    @Override
    public void onEnableGPSRequest() {

    }

    @Override
    public void onLocationUpdate(MeridianLocation location) {

    }


    @Override
    public void onLocationError(Throwable error) {
    }
    // endregion

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
