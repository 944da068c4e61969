/*
 * Hosts an indoor map screen built on the Meridian SDK, offering place search and walking
 * directions. The static startActivity sets the shared map key and the SDK token, then launches
 * the activity. onCreate builds the title bar, turns the extras into a MeridianMapFragment, and
 * attaches that fragment only once location permission is held. When a room id was passed,
 * onMapRenderFinish finds the matching placemark and routes to it, starting from the user's
 * location or, if none is found, from a placemark the user picks. A search result instead swaps in
 * a plain MapFragment for the placemark's map and centres the view on its marker.
 */
package valronor.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.arubanetworks.meridian.Meridian
import com.arubanetworks.meridian.editor.EditorKey
import com.arubanetworks.meridian.editor.Placemark
import com.arubanetworks.meridian.internal.analytics.MeridianAnalytics
import com.arubanetworks.meridian.location.LocationRequest
import com.arubanetworks.meridian.location.MeridianLocation
import com.arubanetworks.meridian.location.MeridianOrientation
import com.arubanetworks.meridian.maps.FlatPlacemarkMarker
import com.arubanetworks.meridian.maps.MapFragment
import com.arubanetworks.meridian.maps.MapView
import com.arubanetworks.meridian.maps.directions.Directions
import com.arubanetworks.meridian.maps.directions.DirectionsDestination
import com.arubanetworks.meridian.maps.directions.DirectionsResponse
import com.arubanetworks.meridian.maps.directions.DirectionsSource
import com.arubanetworks.meridian.maps.directions.TransportType
import com.ixrodex.aws.R
import com.v6.BaseActivity
import com.v6.IxroDex
import com.v6.widget.title.Contents
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.databinding.ActivityMeridianMapBinding
import com.cyrozo.ixrodex.ui.main.MainActivity
import valronor.ui.find.MeridianDefaultVal
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.Serializable

class MeridianActivity : BaseActivity() {

    /**
     * Destination used by startRouting; routing is skipped while this is null.
     */
    private var mCurrentPlaceMark: Placemark? = null
    private lateinit var mBinding: ActivityMeridianMapBinding
    private lateinit var mMapFragment: MeridianMapFragment
    /**
     * Read from the "isAdmin" extra, and false when that extra is absent; startActivity never puts
     * it.
     */
    private var isAdmin: Boolean = false
    /**
     * Id of the room placemark to route to once the map renders; empty means no automatic routing.
     */
    private var mRoomId: String = ""

    private fun setAdmin(admin: Boolean) {
        isAdmin = admin
    }

    fun isAdmin(): Boolean {
        return isAdmin
    }

    companion object {

        /**
         * Request code for the title-bar search; its result is handled in onActivityResult.
         */
        const val PLACE_MARK_PICKER_CODE = 42
        const val DIRECTIONS_PLACEMARK = "meridian.Placemark"
        const val DIRECTIONS_SOURCE = "meridian.DirectionsSource"
        const val DIRECTIONS_DESTINATION = "meridian.DirectionsDestination"
        const val APP_KEY = "meridian.AppKey"
        /**
         * Request code for the fallback search that picks a start placemark when no location is
         * found.
         */
        const val SEARCH_MARKER_WHEN_LOCATION = 50
        /**
         * Held in the companion so onPause can cancel an outstanding location request.
         */
        private var mRequest: LocationRequest? = null

        /**
         * Shared by every instance and used for the map fragments, the directions and the location
         * requests.
         */
        var appKey: EditorKey = EditorKey.forApp(MeridianDefaultVal.getDefaultAppKey())
        /**
         * Each startActivity call overwrites this before launch, so handleIntent reads the key for
         * the map being opened.
         */
        private var mapKey: EditorKey = EditorKey.forMap(
            MeridianDefaultVal.getDefaultMapKey(),
            appKey
        )

        /**
         * A PublishSubject delivers only emissions made after a subscriber attaches; the friend
         * button emits an empty string as a bare signal.
         */
        internal val sToFriendMapSubject = PublishSubject.create<String>()

        fun getToFriendMapSubject(): Observable<String> {
            // hide() returns the subject as a plain Observable, so callers can subscribe but
            // cannot emit.
            return sToFriendMapSubject.hide()
        }

        fun startActivity(
            context: Context,
            mapId: String,
            roomId: String?,
            friendKey: String?,
            friendMapKey: EditorKey?
        ) {
            // A null or empty mapId launches nothing and leaves mapKey unchanged.
            if (TextUtils.isEmpty(mapId)) return
            // A given friend map key wins over one built from mapId; for example, with
            // friendMapKey null and mapId "m1" the key becomes forMap("m1", appKey).
            mapKey = friendMapKey ?: EditorKey.forMap(mapId, appKey)
            MeridianAnalytics.setAppId(appKey.id)
            Meridian.getShared().editorToken = MeridianDefaultVal.getDefaultToken()
            val it = Intent(context, MeridianActivity::class.java).apply {
                // A null roomId is stored as an empty string, which onMapRenderFinish treats as no
                // room to route to.
                putExtra("roomId", roomId ?: "")
                // Friend extras are written only when a friend map key exists; handleIntent checks
                // hasExtra before reading the key.
                if (friendMapKey != null) {
                    putExtra("friendKey", friendKey ?: "")
                    putExtra("friendMapKey", friendMapKey as Serializable)
                }
            }
            context.startActivity(it)
        }

        /**
         * Request code for the location permission prompt in checkPermissions.
         */
        const val RC_PERM = 2330
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_meridian_map) as ActivityMeridianMapBinding
        initTitleBar()
        handleIntent()
        initEvent()
        // This must come after handleIntent, because onLocationPermissionGranted attaches the
        // mMapFragment that handleIntent creates.
        checkPermissions()
        // Records a click and a page view each time onCreate runs, including after the activity is
        // recreated.
        Metric.init().clickAction(
            "c_meridian",
            MainActivity.getMeetingId(), null
        ).commit()
        Metric.init().viewPage("p_meridian", MainActivity.getVId(), MainActivity.getMeetingId())
            .commit()
    }

    private fun initTitleBar() {
        val search = Contents().setRule(Contents.Rule.RIGHT)
            .setMode(Contents.Mode.ICON)
            .setResId(R.drawable.v6_btn_search)
            .setOnClick(object : Contents.OnClickListener {
                override fun onClick(v: View) {
                    // The chosen placemark comes back through onActivityResult under
                    // PLACE_MARK_PICKER_CODE.
                    startActivityForResult(
                        MarkSearchActivity.createIntent(this@MeridianActivity),
                        PLACE_MARK_PICKER_CODE
                    )
                }
            })
            .setOnUpdateView<View> { it.contentDescription = getString(R.string.home_search) }
        mBinding.titleBar.add(search)
    }

    private fun handleIntent() {
        mRoomId = intent.getStringExtra("roomId")
        isAdmin = intent.getBooleanExtra("isAdmin", false)
        val friendKey: String? = intent.getStringExtra("friendKey")
        // hasExtra guards the cast, so an intent without a friend key passes null to the fragment.
        val friendMapKey: EditorKey? = if (intent.hasExtra("friendMapKey"))
            intent.getSerializableExtra("friendMapKey") as EditorKey? else null
        // The fragment is only created here; it is attached later, in onLocationPermissionGranted.
        mMapFragment =
                MeridianMapFragment.newInstance(appKey, mapKey, friendKey, friendMapKey, mRoomId)
    }

    private fun initEvent() {
        // Emits a signal with no payload; any subscriber to getToFriendMapSubject reacts to it.
        mBinding.llFriend.setOnClickListener { sToFriendMapSubject.onNext("") }
    }

    /**
     * Scans the map's placemarks for one whose key id equals mRoomId and routes to the first match
     * only; with no match, nothing happens.
     */
    fun onMapRenderFinish() {
        if (mRoomId.isEmpty()) {
            return
        }
        val map = mMapFragment.mapView
        map.placemarks.forEach {
            if (mRoomId == it.key.id) {
                startRoute(it, mMapFragment)
                return
            }
        }
    }

    /**
     * Requests a walking route from the source to the placemark; the result arrives later through
     * the listener.
     */
    internal fun getDirections(source: DirectionsSource, destination: Placemark) {

        // calculate a walking route to the placemark
        Directions.Builder()
                .setAppKey(appKey)
                .setSource(source)
                .setDestination(DirectionsDestination.forPlacemarkKey(destination.key))
                .setTransportType(TransportType.WALKING)
                .setListener(object : Directions.DirectionsRequestListener {
                    override fun onDirectionsRequestStart() {
                        Log.e("XSTAG", "Start directions")
                    }

                    // Errors are ignored, so the map keeps whatever route it already showed.
                    override fun onDirectionsRequestError(throwable: Throwable) {}

                    override fun onDirectionsRequestComplete(response: DirectionsResponse) {
                        // Only the first returned route is shown, and it is set on mMapFragment's
                        // map view, whichever fragment the container holds.
                        if (response.routes.isNotEmpty()) {
                            val route = response.routes.get(0)
                            val map = mMapFragment.mapView
                            map.route = route
                        }

                    }

                    override fun onDirectionsRequestCanceled() {
                        Log.e("XSTAG", "canceled directions")
                    }

                })
                .build()
                .calculate()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that carries no data is ignored.
        data ?: return
        if (requestCode == PLACE_MARK_PICKER_CODE && resultCode == RESULT_OK) {
            routingFromSearch1(data)
        }
    }

    private fun routingFromSearch1(data: Intent) {
        // Requires the search screen to return a Placemark under this extra.
        val placeMark = data.getSerializableExtra("meridian.Placemark") as Placemark
        // A new MapFragment for the placemark's parent map replaces whatever the container holds,
        // including mMapFragment.
        val mapFragment = MapFragment.Builder()
            .setAppKey(appKey)
            .setMapKey(placeMark.key.parent)
            .build()
            .also {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, it)
                    .commit()
            }

        // Selection waits for the render callback, so the marker lookup runs against the rendered
        // map.
        mapFragment.setMapEventListener(object : MapView.MapEventListener {
            override fun onMapLoadFinish() {}
            override fun onPlacemarksLoadFinish() {}
            override fun onMapRenderFinish() {
                selectedMarker(placeMark, mapFragment)
            }

            override fun onMapLoadStart() {}
            override fun onMapLoadFail(p0: Throwable?) {}
            override fun onMapTransformChange(p0: Matrix?) {}
            override fun onLocationUpdated(p0: MeridianLocation?) {}
            override fun onOrientationUpdated(p0: MeridianOrientation?) {}
            override fun onLocationButtonClick(): Boolean { return false }
        })
    }
    /**
     * Selects the marker matching the placemark and scrolls the view to it; when no marker
     * matches, nothing happens.
     */
    private fun selectedMarker(placeMark: Placemark?, mapFragment: MapFragment) {
        val mapView = mapFragment.mapView
        val marker = findMarkerOnMap(placeMark, mapFragment)
        marker?.let {
            mapView.onMarkerClick(it)
            // map the screen rect into map coordinates, then move it onto the marker
            val mapRect =
                    RectF(0f, 0f, mapView.width.toFloat(), mapView.height.toFloat()).apply {
                        offset(-width() / 2, -height() / 2)
                    }
            val inverse = Matrix()
            // invert writes the inverse into inverse; if the transform cannot be inverted, inverse
            // stays the identity it was created as.
            mapView.currentScreenToMapTransform.invert(inverse)
            // mapRect is replaced by the bounding box of the transformed corners.
            inverse.mapRect(mapRect)

            // Shifts the rect by the marker's position less 100 in x; for example, a marker at
            // (500, 300) moves it by (400, 300).
            mapRect.offset(it.position[0] - 100, it.position[1])
            mapView.scrollToRect(mapRect, true)
        }
    }

    /**
     * Routes from the given location to mCurrentPlaceMark, and returns without routing if either
     * one is null.
     */
    fun startRouting(location: MeridianLocation?) {
        Log.e("XSTAG", "------------------- start ")
        if (location == null || mCurrentPlaceMark == null) {
            return
        }
        val source = DirectionsSource.forMapPoint(location.mapKey, location.point)
        getDirections(source, mCurrentPlaceMark!!)
    }


    /**
     * A location is requested only when the placemark has a matching marker on the map.
     */
    private fun startRoute(targetMarker: Placemark, mapFragment: MapFragment) {
        findMarkerOnMap(targetMarker, mapFragment) ?: return
        beginRequestLocation(targetMarker, mapFragment.mapView)
    }

    /**
     * Routes from the user's location if one is found; otherwise the user picks a start placemark.
     */
    private fun beginRequestLocation(targetMarker: Placemark, map: MapView) {
        findLocationOnMap(
            map,
            { location ->
                if (map?.isShown == true && location != null) {
                    // Moves the map to the location before the route request starts.
                    map.updateForLocation(location)
                    if (targetMarker != null) {
                        val source =
                                DirectionsSource.forMapPoint(location.mapKey, location.point)
                        getDirections(source, targetMarker)
                    }
                }
            },
            {
                // If the location lookup fails, the user picks a placemark to start from, and the
                // route runs from that placemark's key to the target.
                startActivityForResult(
                    MarkSearchActivity.createIntent(this),
                    SEARCH_MARKER_WHEN_LOCATION
                ) { i, d ->
                    if (i == RESULT_OK && d != null && targetMarker != null) {
                        val placeMark =
                                d.getSerializableExtra(DIRECTIONS_PLACEMARK) as Placemark
                        val source = DirectionsSource.forPlacemarkKey(placeMark.key)
                        getDirections(source, targetMarker)
                    }
                }
            }
        )
    }
    /**
     * Matches on both name and icon type, and the first match wins; a null placemark compares both
     * fields against null.
     */
    private fun findMarkerOnMap(
        placeMark: Placemark?,
        mapFragment: MapFragment
    ): FlatPlacemarkMarker? {
        val map = mapFragment.mapView
        return map.allMarkers
            .filterIsInstance<FlatPlacemarkMarker>()
            .firstOrNull {
                it.name == placeMark?.name
                        && it.iconType == placeMark?.type
            }
    }

    /**
     * A known user location goes to onFound at once, with no request; otherwise a one-off request
     * starts and is kept in mRequest.
     */
    private fun findLocationOnMap(
        map: MapView?,
        onFound: (MeridianLocation?) -> Unit,
        onFailure: () -> Unit
    ) {
        map?.userLocation?.let {
            onFound(it)
            return
        }
        mRequest = LocationRequest.requestCurrentLocation(
            IxroDex.getContext(), appKey,
            object : LocationRequest.LocationRequestListener {
                // The location passed on may be null; beginRequestLocation then skips routing.
                override fun onResult(location: MeridianLocation?) = onFound(location)
                override fun onError(errorType: LocationRequest.ErrorType) = onFailure()
            }
        )
    }

    private fun checkPermissions() {
        if (!canAccessLocation()) {
            // Below API 23 hasPermission already returns true, so this branch is reached only on M
            // or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    RC_PERM
                )
            }
        } else {
            onLocationPermissionGranted()
        }
    }

    /**
     * commitAllowingStateLoss lets the commit go through even after state is saved, as can happen
     * from the permission callback; the fragment is tagged with its class's simple name.
     */
    private fun onLocationPermissionGranted() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                mMapFragment as Fragment,
                mMapFragment.javaClass.simpleName
            )
            .commitAllowingStateLoss()
    }

    private fun canAccessLocation(): Boolean {
        return hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun hasPermission(perm: String): Boolean {
        // Runtime permission checks exist only from API 23, so on earlier versions every
        // permission counts as granted.
        return Build.VERSION.SDK_INT < 23 || checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Re-checks the permission state rather than grantResults, so both permissions must be
        // held before the map is shown; otherwise the map fragment is never attached and the
        // dialog appears.
        if (requestCode == RC_PERM) {
            if (canAccessLocation()) {
                onLocationPermissionGranted()
            } else {
                showOKDialog(
                    "Your location is not recognized.  Please make sure that bluetooth is turned on for your device and you have allowed location services for this app.",
                    null,
                    true
                )
            }
        }
    }

    /**
     * Cancels a running location request and clears the shared reference; since the reference is
     * static, a request started by another instance is cancelled too.
     */
    override fun onPause() {
        super.onPause()
        mRequest?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        mRequest = null
    }
}
