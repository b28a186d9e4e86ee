/*
 * Lets the user pick a listing's address on a Google map in one of three ways: by moving the map,
 * by using the device location, or by choosing a Places autocomplete suggestion typed into the
 * search field. Map movement runs reverse geocoding in fetchAddress, which can write the found
 * address into the search field. A chosen suggestion or the next button runs forward geocoding in
 * fetchLocation, which stores city, state, zip, street line, country and coordinates in shared
 * preferences and can then open LYS_Step4_AddressDetails. Both lookups try the platform Geocoder
 * first and fall back to the Google Geocoding web service. The mapmove flag, counti, and whether
 * the text watcher is attached together decide whether typed text starts a suggestion query.
 */
package com.telvovel.trioangle.liststep

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import java.net.URL
import java.net.URLEncoder
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.util.Executors
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.jatra.users.R
import com.telvovel.trioangle.autocomplete.GoogleMapPlaceSearchAutoCompleteRecyclerView
import com.telvovel.trioangle.controller.AppController
import com.telvovel.trioangle.controller.Dialog_loading
import com.telvovel.trioangle.controller.LocalSharedPreferences
import com.telvovel.trioangle.helper.AppLocationService
import com.telvovel.trioangle.helper.Constants
import com.telvovel.trioangle.helper.CustomDialog
import com.telvovel.trioangle.helper.RunTimePermission
import com.telvovel.trioangle.host.LYS_Location
import com.telvovel.trioangle.host.LYS_Step4_AddressDetails
import com.telvovel.trioangle.interfaces.ApiService
import com.telvovel.trioangle.interfaces.ServiceListener
import com.telvovel.trioangle.model.JsonResponse
import com.telvovel.trioangle.placesearch.PlacesAutoCompleteAdapter
import com.telvovel.trioangle.util.CommonMethods

import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

/**
 * The map comes from a SupportMapFragment with id step4_map that initilizeMap looks up in the host
 * activity's fragment manager. The fragment itself acts as the map-ready callback, the Play
 * services connection listener and the listener for taps on suggestion rows.
 */
class AddressFragment(var bundle: Bundle = Bundle()) : Fragment(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ServiceListener, GoogleMapPlaceSearchAutoCompleteRecyclerView.AutoCompleteAddressTouchListener {
    /**
     * These hold the chosen coordinates as decimal strings. sendLocation treats both being
     * non-null as proof that a location was picked. They are set by getLocation, by a map-move
     * lookup that fills the field, and by a "search" lookup.
     */
    var listlat:String? = null
    var listlong:String? = null
    @BindView(R.id.setAddress_back)
    lateinit var setAddressBack:ImageView
    @BindView(R.id.search)
    lateinit var searchLocation:EditText
    @BindView(R.id.setaddress_close)
    lateinit var setaddressClose:ImageView
    @BindView(R.id.setaddress_gps_image)
    lateinit var setaddressGpsImage:ImageView
    @BindView(R.id.step4_map_marker)
    lateinit var step4MapMarker:TextView
    @BindView(R.id.step4_location_next_txt)
    lateinit var step4locationNextTxt:TextView
    @BindView(R.id.location_placesearch)
    lateinit var mRecyclerView:RecyclerView
    @BindView(R.id.location_dot_loader)
    lateinit var locationDotLoader:ImageView
    /**
     * Stays null until onMapReady. getLocation and fetchLocation's "search" branch dereference it
     * with !!, so they throw if they run before the map is ready.
     */
    var googleMap:GoogleMap? = null
    var getLocations:LatLng? = null
    var address:String? = null
    var addressList:List<Address>? = null
    /**
     * lat and logt hold the Geocoder's forward result as doubles. They are also written to the
     * "lat" and "logt" preferences as text.
     */
    var lat = 0.0
    var lats:String? = null
    var logs:String? = null
    var logt = 0.0
    var city:String? = null
    var state:String? = null
    var zip:String? = null
    /**
     * Starts as "". The Geocoder path can set it to null when neither street part is known.
     */
    var steetline:String? = ""
    var country:String? = null
    var countrys:String? = null
    var googlekeyone:String? = null
    var getAddress:String? = null
    var mydialog: Dialog_loading? = null
    /**
     * Set by getLocation just before it moves the camera. The next map-move lookup then writes its
     * address into the field even when the "value" preference is not "1". That lookup clears the
     * flag once it has used it.
     */
    var isgps = false
    var localSharedPreferences:LocalSharedPreferences? = null
    var roomid:String? = null
    var userid:String? = null
    var roomaddress:String? = null
    lateinit var appLocationService:AppLocationService
    lateinit var mGoogleApiClient:GoogleApiClient
    /**
     * While true, the debounced text watcher skips the Places query. It becomes true after a
     * device fix, after each non-null map-move lookup and when a suggestion is chosen. It becomes
     * false in initialize, in addressClose and after a stored address is restored.
     */
    var mapmove = true
    private val BOUNDS_INDIA:LatLngBounds = LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
    var oldstring = ""
    private val addressAutoCompletePredictions:MutableList<AutocompletePrediction> = ArrayList()
    var placesClient:PlacesClient? = null
    var googleMapPlaceSearchAutoCompleteRecyclerView:GoogleMapPlaceSearchAutoCompleteRecyclerView? = null
    /**
     * One session token is created in initialize, and every prediction request from this fragment
     * shares it.
     */
    var googleAutoCompleteToken:AutocompleteSessionToken? = null
    var dialog:AlertDialog? = null
    private var mAutoCompleteAdapter:PlacesAutoCompleteAdapter? = null
    /**
     * Counts accepted suggestion taps. While it is above zero, selectedAddress ignores every tap,
     * until addressClose resets it to 0.
     */
    var counti = 0
    @BindView(R.id.dont_see_address)
    lateinit var dontSeeAddress:TextView
    /**
     * A copy of the "value" preference, refreshed in onResume and in each map-move lookup. When it
     * is "1", every map move overwrites the search text and coordinates.
     */
    var valueresult:String? = null
    @Inject
    lateinit var apiService:ApiService
    @Inject
    lateinit var commonMethods:CommonMethods
    @Inject
    lateinit var customDialog:CustomDialog
    @Inject
    lateinit var runTimePermission:RunTimePermission
    /**
     * Only set when onMapReady restores a stored address.
     */
    var curLatLng:LatLng? = null
    /**
     * Kotlin's toString on a null String? gives the text "null", so a missing ISMULTIPLE key
     * leaves "null" here rather than null.
     */
    private var ismultiple = ""
    var searchlocation:String? = null
    /**
     * Runs from onViewCreated, after onCreateView has bound the views, injected commonMethods and
     * built mGoogleApiClient. Calling it earlier would touch uninitialized lateinit properties. It
     * reads the stored room address, the access token and the selected room id, then wires the
     * Places client and the suggestion list to the search field.
     */
    fun initialize() {
        localSharedPreferences = LocalSharedPreferences(context)
        mydialog = Dialog_loading(context)
        mydialog!!.setCancelable(false)
        mydialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        roomaddress = localSharedPreferences!!.preferences!!.getString("listroomaddress", null)
        roomaddress = localSharedPreferences!!.preferences!!.getString("listroomaddress", null)
        userid = localSharedPreferences!!.preferences!!.getString("access_token", null)
        roomid = localSharedPreferences!!.preferences!!.getString("selectedroomid", null)
        // The loader stays hidden while Glide loads the dot_loading drawable into it.
        locationDotLoader.setVisibility(View.GONE)
        val imageViewTarget = DrawableImageViewTarget(locationDotLoader)
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(requireContext()).load(R.drawable.dot_loading)
        requestBuilder.into(imageViewTarget)
        googlekeyone = resources.getString(R.string.google_map_api_key)
        appLocationService = AppLocationService(context)
        commonMethods.setBackButtonDirection(setAddressBack, context)
        setAddressBack.setOnClickListener(View.OnClickListener { requireActivity().onBackPressed() })
        // Next stays disabled until a device fix, a restored address or a successful lookup
        // enables it.
        step4locationNextTxt.setEnabled(false)
        mAutoCompleteAdapter = PlacesAutoCompleteAdapter(context, R.layout.locationsearch_adapter,
                mGoogleApiClient, BOUNDS_INDIA, null, mRecyclerView)
        // Starting with mapmove false lets the first typed text start suggestion queries.
        mapmove = false
        // Places must be initialized before createClient. The check skips this step when the
        // process has already done it.
        if (!Places.isInitialized()) {
            Places.initialize(requireActivity(), resources.getString(R.string.google_api_key))
        }
        placesClient = Places.createClient(requireActivity())
        googleAutoCompleteToken = AutocompleteSessionToken.newInstance()
        googleMapPlaceSearchAutoCompleteRecyclerView = GoogleMapPlaceSearchAutoCompleteRecyclerView(addressAutoCompletePredictions,
                context, this)
        // The watcher is attached here. It is removed on every camera change and on every accepted
        // suggestion, and only addressClose attaches it again.
        searchLocation.addTextChangedListener(placeTextWatcher)
        mRecyclerView.setVisibility(View.GONE)
        mRecyclerView.setNestedScrollingEnabled(false)
        mRecyclerView.setLayoutManager(LinearLayoutManager(context))
        mRecyclerView.setAdapter(googleMapPlaceSearchAutoCompleteRecyclerView)
    }

    /**
     * Connection failures are only logged. The text watcher then disables Next because the client
     * is not connected.
     */
    override fun onConnectionFailed(connectionResult:ConnectionResult) {
        Log.v("Google API Callback", "Connection Failed")
        Log.v("Error Code", Integer.toString(connectionResult.errorCode))
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?,
                              savedInstanceState:Bundle?):View? {
        val root = inflater.inflate(R.layout.activity_lys_step4_set_address, container, false)
        ButterKnife.bind(this, root)
        // The four @Inject fields are filled by hand from the AppController component, before
        // initialize or any click handler uses them.
        val appComponent = AppController.getAppComponent()
        AddressFragment_MembersInjector.injectApiService(this, appComponent.apiService)
        AddressFragment_MembersInjector.injectCommonMethods(this, appComponent.commonMethods)
        AddressFragment_MembersInjector.injectCustomDialog(this, appComponent.customDialog)
        AddressFragment_MembersInjector.injectRunTimePermission(this, appComponent.runTimePermission())
        // The client must exist before onViewCreated runs initialize, which passes it to
        // PlacesAutoCompleteAdapter. It is connected in onResume.
        buildGoogleApiClient()
        // The lookup and cast in initilizeMap throw if the host activity has no SupportMapFragment
        // with that id. The error is printed and the view is still returned.
        try {
            initilizeMap()
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return root
    }

    override fun onMapReady(googleMap:GoogleMap) {
        this.googleMap = googleMap
        // googleMap is already set at this point, so this call requests nothing.
        initilizeMap()
        // Every camera change fires this listener, including the moveCamera calls this class makes
        // itself. It hides the list, detaches the watcher and starts a "mapmove" reverse lookup
        // for the new centre.
        this.googleMap!!.setOnCameraChangeListener { position: CameraPosition ->
            val mapCenter = position.target
            mRecyclerView.setVisibility(View.GONE)
            searchLocation.removeTextChangedListener(placeTextWatcher)
            fetchAddress(mapCenter, "mapmove")
        }
        if (roomaddress != null && roomaddress != "") {
            // Removes every occurrence of the letters "null". For example, "null, 5 Park Lane"
            // becomes ", 5 Park Lane".
            roomaddress = roomaddress!!.replace("null".toRegex(), "")
            searchLocation.setText(roomaddress)
            val lat = localSharedPreferences!!.preferences!!.getString("listlocationlat", null)
            val logt = localSharedPreferences!!.preferences!!.getString("listlocationlong", null)
            val centerLatNew = lat!!.toDouble()
            val centerLongNew = logt!!.toDouble()
            curLatLng = LatLng(centerLatNew, centerLongNew)
            println("curLatLng$curLatLng")
            step4locationNextTxt.setEnabled(true)
            // Moving the camera here fires the camera listener, so a reverse lookup follows. Its
            // onPostExecute sets mapmove back to true.
            val update = CameraUpdateFactory.newLatLngZoom(curLatLng!!, 17f)
            this.googleMap!!.moveCamera(update)
            // The centre marker view is hidden and a fixed map marker is placed at the stored
            // point instead.
            step4MapMarker.setVisibility(View.GONE)
            val markerOptions = MarkerOptions()
            markerOptions.position(curLatLng!!)
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location))
            this.googleMap!!.addMarker(markerOptions)
            mapmove = false
        }
    }

    /**
     * Builds a client with only the location API. onResume connects it and onPause disconnects it.
     */
    @Synchronized
    private fun buildGoogleApiClient() {
        val builder = GoogleApiClient.Builder(requireContext())
        builder.addConnectionCallbacks(this)
        builder.addOnConnectionFailedListener(this)
        builder.addApi(LocationServices.API)
        mGoogleApiClient = builder.build()
    }

    /**
     * Opens this app's details page in system settings with request code 300, so the user can
     * grant blocked permissions by hand.
     */
    private fun callPermissionSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivityForResult(intent, 300)
    }

    /**
     * Has three outcomes: it sends blocked permissions to the settings dialog, it asks the system
     * for other missing ones, or, when nothing is missing, it goes straight to getLocation.
     */
    private fun checkAllPermission(permissions:Array<String>) {
        val missingPermission = runTimePermission.getMissingPermissions(activity,
                permissions)
        if (missingPermission != null && !missingPermission.isEmpty()) {
            // When any missing permission is reported as blocked, no system prompt is shown. The
            // user is sent to the settings dialog instead.
            val invalidSetting = runTimePermission.isPermissionBlocked(activity,
                    missingPermission.toTypedArray())
            if (invalidSetting) {
                // The dialog is posted to the main looper, so it is shown on the main thread
                // whichever thread reached this point.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    showEnablePermissionDailog(0, getString(R.string.enable_permissions))
                }
            } else {
                // Request code 300. The answer comes back through onRequestPermissionsResult,
                // which calls this method again with only the denied permissions.
                ActivityCompat.requestPermissions(requireActivity(), permissions,
                        300)
            }
        } else {
            getLocation()
        }
    }

    /**
     * Prefers a network-provider fix and uses GPS only when that returns null. When neither gives
     * a fix, it shows the location settings alert.
     */
    private fun getLocation() {
        var location: Location? = appLocationService.getLocation(LocationManager.NETWORK_PROVIDER)
        if (location == null) location = appLocationService.getLocation(LocationManager.GPS_PROVIDER)
        println("location$location")
        if (location != null) {
            // Both flags are set before the camera moves, because the move starts fetchAddress,
            // whose onPostExecute reads isgps and then sets mapmove.
            mapmove = true
            isgps = true
            val latitude = location.latitude
            val longitude = location.longitude
            step4locationNextTxt.setEnabled(true)
            listlat = latitude.toString()
            listlong = longitude.toString()
            // Zoom 15 for a device fix, compared with 17 for a restored address and 10 for a
            // search result.
            val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f)
            // Throws if the map is not ready yet.
            val googleMap = this.googleMap!!
            // Moves the camera straight to the device location
            try {
                Preconditions.checkNotNull(update, "CameraUpdate must not be null.")
                googleMap.moveCamera(update)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            showSettingsAlert()
        }
    }

    /**
     * The Settings button opens the system location settings without waiting for a result. Cancel
     * only closes the alert.
     */
    private fun showSettingsAlert() {
        val alertDialogBuilder = AlertDialog.Builder(
                requireContext())
        val alertParams = alertDialogBuilder
        alertParams.setTitle("SETTINGS")
        alertParams.setMessage("Enable Location Provider! Go to settings menu?")
        alertParams.setPositiveButton("Settings", DialogInterface.OnClickListener { dialog, which ->
            val intent = Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            this@AddressFragment.requireContext().startActivity(intent)
        })
        alertParams.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
        alertDialogBuilder.show()
    }

    /**
     * Shows an alert that leads to the app permission settings or to the location settings
     *
     * @param issettings 0 for the app permission settings, otherwise the location settings
     * @param message
     */
    private fun showEnablePermissionDailog(issettings:Int, message:String) {
        // Skips showing a second dialog while one is visible. The injected instance is replaced,
        // so later isVisible checks look at this new dialog.
        if (!customDialog.isVisible) {
            customDialog = CustomDialog("Alert", message, getString(R.string.ok)) {
                if (issettings == 0) {
                    callPermissionSettings()
                } else {
                    startActivityForResult(Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS), 101)
                }
            }
            customDialog.show(requireFragmentManager(), "")
        }
    }

    /**
     * Clearing the text while the watcher is attached hides and clears the list and disables Next.
     * Resetting mapmove and counti lets the next typing query Places and the next suggestion tap
     * be accepted.
     */
    @OnClick
    fun addressClose() {
        searchLocation.setText("")
        mapmove = false
        counti = 0
        // This is the only place the watcher is attached again after a map move or a suggestion
        // tap removed it.
        searchLocation.addTextChangedListener(placeTextWatcher)
    }

    @OnClick
    fun addressGpsImage() {
        // Leads to getLocation once all location permissions are granted.
        checkAllPermission(Constants.PERMISSIONS_LOCATION)
    }

    /**
     * Empties the adapter's predictions before hiding the list, so stale rows are not shown when
     * the list appears again.
     */
    fun clearAddressAndHideRecyclerView() {
        googleMapPlaceSearchAutoCompleteRecyclerView!!.clearPredictions()
        mRecyclerView.setVisibility(View.GONE)
    }

    /**
     * Reverse-geocodes a point on an AsyncTask and reacts only when type is "mapmove". The
     * fragment's address field is reset to null, while the task keeps its own result.
     */
    fun fetchAddress(location:LatLng, type:String) {
        getLocations = location
        address = null
        @SuppressLint("StaticFieldLeak") val task = object : AsyncTask<Void, Void, String?>() {
            // These shadow the fragment's address and addressList, so the task's writes do not
            // reach those fields.
            var address: String? = null
            var addressList: List<Address>? = null
            protected override fun onPreExecute() {
            }

            protected override fun doInBackground(vararg params:Void?):String? {
                // The on-device Geocoder is tried first. A null result or any exception leads to
                // the web service fallback below.
                if (Geocoder.isPresent()) {
                    try {
                        val geocoder = Geocoder(context!!,
                                Locale.getDefault())
                        val fromLocation = geocoder.getFromLocation(location
                                .latitude, location.longitude, 1)
                        // Only the first match is read. An empty list throws at index 0, the catch
                        // swallows it, and the fallback runs.
                        if (fromLocation != null) {
                            countrys = fromLocation[0].countryName
                            val address1 = fromLocation[0].getAddressLine(0)
                            val address2 = fromLocation[0].getAddressLine(1)
                            println(
                                    "GeoCode Address 0 $address1 \n Address 1 $address2")
                            address = "$address1 $address2"
                            address = address!!.replace("null".toRegex(), "")
                            fromLocation[0].locality
                            fromLocation[0].adminArea
                            fromLocation[0].postalCode
                            fromLocation[0].featureName
                        }
                    } catch (e:Exception) {
                    }
                }
                return if (address != null) {
                    address
                } else {
                    fetchAddressUsingGoogleMap()
                }
            }

            // Runs on the background thread and blocks on readText. It returns the first result's
            // formatted_address, or null if any step throws.
            private fun fetchAddressUsingGoogleMap():String? {
                addressList = ArrayList()
                var responseBody:String? = null
                var json:JSONObject? = null
                val url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + location
                        .latitude + "," + location.longitude + "&sensor=false&key=" + resources.getString(R.string.google_map_api_key)
                try {
                    val httpGet = URL(url)
                    responseBody = httpGet.readText()
                    json = JSONObject(responseBody)
                    val result = json["results"] as JSONArray
                    for (ii in 0 until result.length()) {
                        val formattedAddress = result.getJSONObject(ii).getString("formatted_address")
                        val addressItem = Address(Locale.getDefault())
                        addressItem.setAddressLine(0, formattedAddress)
                        // Only the first result's formatted_address is kept, the same result the
                        // country below is read from.
                        if (ii == 0) addressList = listOf(addressItem)
                    }
                    // The country is taken from the first result's components, matching only
                    // components whose first listed type is "country".
                    val zero = (json["results"] as JSONArray).getJSONObject(0)
                    val numResults = zero.getJSONArray(
                            "address_components") as JSONArray
                    for (jj in 0 until numResults.length()) {
                        val componentType = (json["results"] as JSONArray).getJSONObject(
                                0).getJSONArray("address_components").getJSONObject(
                                jj).getJSONArray("types").getString(0)
                        if (componentType == "country") {
                            countrys = (json["results"] as JSONArray).getJSONObject(
                                    0).getJSONArray("address_components").getJSONObject(
                                    jj).getString("long_name")
                            println("countrys $countrys")
                        }
                    }
                    if (addressList != null) {
                        val address1 = addressList!![0].getAddressLine(0)
                        val address2 = addressList!![0].getAddressLine(1)
                        println(
                                "Google Address 0 $address1 \n Address 1 $address2")
                        address = address1
                        address = address!!.replace("null".toRegex(), "")
                        if (address != null) {
                            return address
                        }
                    }
                } catch (e:Exception) {
                    e.printStackTrace()
                }
                // Reached when any step throws. For example, an empty results array makes
                // getJSONObject(0) throw.
                return null
            }

            // Runs on the main thread. A null result leaves the field, the coordinates and mapmove
            // unchanged.
            protected override fun onPostExecute(result:String?) {
                if (result != null) {
                    println(
                            "1 valueresult $valueresult Address $result")
                    if (type == "mapmove") {
                        println(
                                "2 valueresult $valueresult Address $result")
                        // An empty address disables Next but still sets mapmove below.
                        if (result == "") {
                            step4locationNextTxt.setEnabled(false)
                        } else {
                            // The preference is read again for each result, so a change made
                            // elsewhere takes effect on the next map move.
                            valueresult = localSharedPreferences!!.preferences!!
                                    .getString("value", null)
                            println(
                                    "3 valueresult $valueresult Address $result")
                            // With value "1", every map move fills the field and records the new
                            // centre as the chosen coordinates.
                            if (valueresult == "1") {
                                isgps = false
                                step4locationNextTxt.setEnabled(true)
                                step4locationNextTxt.setVisibility(View.VISIBLE)
                                val locationText = result.replace("null".toRegex(), "")
                                searchLocation.setText(locationText)
                                listlat = location.latitude.toString()
                                listlong = location.longitude.toString()
                                Log.i("centerLat", location.latitude.toString())
                                Log.i("centerLong", location.longitude.toString())
                            } else if (isgps) {
                                isgps = false
                                val locationText = result.replace("null".toRegex(), "")
                                searchLocation.setText(locationText)
                                listlat = location.latitude.toString()
                                listlong = location.longitude.toString()
                                Log.i("centerLat", location.latitude.toString())
                                Log.i("centerLong", location.longitude.toString())
                            }
                        }
                        // Set after every non-null result, which keeps later debounced text
                        // changes from querying Places until addressClose resets it.
                        mapmove = true
                    } else if (type == "country") {
                    }
                }
            }
        }
        // AsyncTask.execute runs tasks one at a time on a shared background thread, so quick
        // camera moves queue their lookups in order.
        task.execute()
    }

    /**
     * Forward-geocodes an address text, stores the parts in shared preferences, and then moves the
     * map and/or opens LYS_Step4_AddressDetails, depending on type.
     */
    fun fetchLocation(addresss:String, type:String) {
        getAddress = addresss
        @SuppressLint("StaticFieldLeak") val task = object : AsyncTask<Void, Void, String?>() {
            var locations:String? = null
            protected override fun onPreExecute() {
            }

            protected override fun doInBackground(vararg params:Void?):String? {
                if (Geocoder.isPresent()) {
                    try {
                        val geocoder = Geocoder(context!!,
                                Locale.getDefault())
                        // Asks for up to five matches but uses only the first. A null list makes
                        // doInBackground return null right away, skipping the web fallback, so
                        // onPostExecute shows the unable-to-get-location message.
                        val addressList = geocoder.getFromLocationName(getAddress!!, 5)
                                ?: return null
                        // An empty list throws here, the catch swallows it, locations stays null,
                        // and the web fallback runs.
                        val location = addressList[0]
                        countrys = addressList[0].countryName
                        println("1Chcek country countrys$countrys")
                        location.latitude
                        location.longitude
                        // Each key is cleared and then written in its own apply(), so readers may
                        // briefly see the cleared values.
                        localSharedPreferences!!.preferences!!.edit().putString("city", null).apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("contryname", null).apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("streetline", null).apply()
                        localSharedPreferences!!.preferences!!.edit().putString("state", null).apply()
                        localSharedPreferences!!.preferences!!.edit().putString("zip", null).apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("building", null).apply()
                        localSharedPreferences!!.preferences!!.edit().putString("lat", null).apply()
                        localSharedPreferences!!.preferences!!.edit().putString("logt", null).apply()
                        city = addressList[0].locality
                        zip = addressList[0].postalCode
                        state = addressList[0].adminArea
                        lat = addressList[0].latitude
                        logt = addressList[0].longitude
                        // Street number and street name are joined with a space. For example,
                        // "221B" and "Baker Street" give "221B Baker Street". When both are null,
                        // the joined text is empty and becomes null.
                        steetline = listOfNotNull(addressList[0].subThoroughfare, addressList[0].thoroughfare).joinToString(" ").ifEmpty { null }
                        country = addressList[0].countryName
                        localSharedPreferences!!.preferences!!.edit().putString("city", city).apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("contryname", country).apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("streetline", steetline).apply()
                        localSharedPreferences!!.preferences!!.edit().putString("state", state).apply()
                        localSharedPreferences!!.preferences!!.edit().putString("zip", zip).apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("building", null).apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("lat", lat.toString()).apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("logt", logt.toString()).apply()
                        lats = location.latitude.toString()
                        logs = location.longitude.toString()
                        // The result has the form "lat,lng", for example "18.52,73.85", which
                        // onPostExecute splits on the comma.
                        locations = "$lats,$logs"
                    } catch (ex:Exception) {
                    }
                }
                return if (locations != null) {
                    println("LATLNG mobile$locations")
                    locations
                } else {
                    fetchLocationUsingGoogleMap()
                }
            }

            // Web fallback. It fills the same preference keys as the Geocoder path, but the street
            // line comes from address components instead.
            private fun fetchLocationUsingGoogleMap():String? {
                var json:JSONObject? = null
                var responseBody:String? = null
                // The text is URL-encoded, and getAddress keeps the encoded text afterwards.
                getAddress = URLEncoder.encode(getAddress!!, "UTF-8")
                val url = "https://maps.google.com/maps/api/geocode/json?address=" + getAddress + "&sensor=false&key=" + resources.getString(
                        R.string.google_map_api_key)
                println("Google Map Url $url")
                try {
                    val httpGet = URL(url)
                    responseBody = httpGet.readText()
                    json = JSONObject(responseBody)
                    // Any non-empty JSON object passes this check, including an error response. In
                    // that case the results lookup below throws, and the method returns null.
                    if (json.length() > 0) {
                        localSharedPreferences!!.preferences!!.edit().putString("city", null)
                                .apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("contryname", null).apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("streetline", null).apply()
                        localSharedPreferences!!.preferences!!.edit().putString("state", null)
                                .apply()
                        localSharedPreferences!!.preferences!!.edit().putString("zip", null)
                                .apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("building", null).apply()
                        localSharedPreferences!!.preferences!!.edit().putString("lat", null)
                                .apply()
                        localSharedPreferences!!.preferences!!.edit().putString("logt", null)
                                .apply()
                        // Only the street line is reset. city, state and zip keep whatever an
                        // earlier call left when the response lacks those components.
                        steetline = ""
                        // Latitude and longitude are kept as the text found in the response and
                        // stored in the preferences unchanged.
                        val longitude = (json["results"] as JSONArray).getJSONObject(
                                0).getJSONObject("geometry").getJSONObject(
                                "location").getString("lng")
                        val latitude = (json["results"] as JSONArray).getJSONObject(
                                0).getJSONObject("geometry").getJSONObject(
                                "location").getString("lat")
                        val numResults = (json["results"] as JSONArray).getJSONObject(
                                0).getJSONArray("address_components").length()
                        // Each component of the first result is classified by the first entry of
                        // its types array.
                        for (ii in 0 until numResults) {
                            val componentType = (json["results"] as JSONArray
                                    )
                                    .getJSONObject(
                                            0).getJSONArray(
                                            "address_components").getJSONObject(
                                            ii).getJSONArray(
                                            "types").getString(0)
                            val jsonOBj = (json["results"] as JSONArray).getJSONObject(
                                    0).getJSONArray("address_components").getJSONObject(
                                    ii)
                            if (componentType == "country") {
                                countrys = jsonOBj
                                        .getString("long_name")
                                country = countrys
                                println("countrys $countrys")
                            } else if (componentType == "premise" || componentType == "political" || componentType == "route" || type == "locality") {
                                // Matching names are joined with commas, skipping "null" and
                                // "Unnamed Road". For example, route "Ring Road" then a
                                // "political" component "Old Town" give "Ring Road,Old Town". The
                                // last test in this branch compares the call's type argument, not
                                // the component type.
                                if (jsonOBj.getString("long_name") != "null" && jsonOBj.getString(
                                                "long_name") != "Unnamed Road") {
                                    if (steetline == "") {
                                        steetline = jsonOBj.getString("long_name")
                                    } else {
                                        steetline = "$steetline,${jsonOBj.getString("long_name")}"
                                    }
                                }
                                println("steetline $steetline")
                            } else if (componentType == "locality") {
                                city = jsonOBj.getString("long_name")
                                println("city $city")
                            } else if (componentType == "administrative_area_level_1") {
                                state = jsonOBj.getString("long_name")
                                println("state $state")
                            } else if (componentType == "postal_code") {
                                zip = jsonOBj.getString("long_name")
                                println("zip $zip")
                            }
                        }
                        println(
                                "City $city state $state country $country Street $steetline")
                        // The same keys as the Geocoder path are written, with building again set
                        // to null.
                        localSharedPreferences!!.preferences!!.edit().putString("city", city)
                                .apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("contryname", country).apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("streetline", steetline).apply()
                        localSharedPreferences!!.preferences!!.edit().putString("state", state)
                                .apply()
                        localSharedPreferences!!.preferences!!.edit().putString("zip", zip)
                                .apply()
                        localSharedPreferences!!.preferences!!.edit()
                                .putString("building", null).apply()
                        localSharedPreferences!!.preferences!!.edit().putString("lat", latitude)
                                .apply()
                        localSharedPreferences!!.preferences!!.edit().putString("logt", longitude)
                                .apply()
                        println("LATLNG google$latitude,$longitude")
                        return "$latitude,$longitude"
                    }
                } catch (e:Exception) {
                    e.printStackTrace()
                }
                return null
            }

            // Runs on the main thread. For example, "18.52,73.85" splits into LatLng(18.52,
            // 73.85).
            protected override fun onPostExecute(result:String?) {
                if (result != null) {
                    val locationsplit = result.split(",").toTypedArray()
                    val latdouble = locationsplit[0].toDouble()
                    val lngdouble = locationsplit[1].toDouble()
                    val latLng = LatLng(latdouble, lngdouble)
                    // The zoom 10 camera move fires the camera listener, so a "mapmove" reverse
                    // lookup follows this one.
                    if (type == "search") {
                        listlat = latLng.latitude.toString()
                        listlong = latLng.longitude.toString()
                        step4locationNextTxt.setEnabled(true)
                        val update = CameraUpdateFactory.newLatLngZoom(latLng, 10f)
                        googleMap!!.moveCamera(update)
                        // Whether the details screen opens depends on Geocoder.isPresent. Without
                        // a Geocoder, only the loading dialog is dismissed.
                        if (Geocoder.isPresent()) {
                            if (mydialog!!.isShowing) {
                                mydialog!!.dismiss()
                            }
                            mRecyclerView.setVisibility(View.GONE)
                            commonMethods.hideProgressDialog()
                            val intent = Intent(context, LYS_Step4_AddressDetails::class.java)
                            startActivity(intent)
                        } else if (mydialog!!.isShowing) {
                            mydialog!!.dismiss()
                        }
                    } else if (type == "send") {
                        mRecyclerView.setVisibility(View.GONE)
                        commonMethods.hideProgressDialog()
                        val intent = Intent(context, LYS_Step4_AddressDetails::class.java)
                        startActivity(intent)
                        if (mydialog!!.isShowing) {
                            mydialog!!.dismiss()
                        }
                    } else if (type == "searchitemclick") {
                    }
                } else {
                    // Shown when both the Geocoder and the web lookups gave nothing, or when the
                    // Geocoder returned a null list.
                    StepActivity.Companion.snackBar(
                            resources.getString(R.string.unable_get_location),
                            context!!, step4locationNextTxt)
                    if (mydialog!!.isShowing) {
                        mydialog!!.dismiss()
                    }
                }
            }
        }
        task.execute()
    }

    /**
     * Initialize map
     */
    fun initilizeMap() {
        // Requests the map only while googleMap is null, so the call made from onMapReady does not
        // request it again.
        if (googleMap == null) {
            (requireActivity().supportFragmentManager.findFragmentById(R.id.step4_map) as SupportMapFragment).getMapAsync(this)
        }
    }

    override fun onConnected(bundle:Bundle?) {
        Log.v("Google API Callback", "Connection Done")
    }

    override fun onConnectionSuspended(i:Int) {
        Log.v("Google API Callback", "Connection Suspended")
        Log.v("Code", Integer.toString(i))
    }

    /**
     * Disconnecting here means the text watcher sees a disconnected client, and skips queries,
     * until onResume reconnects.
     */
    override fun onPause() {
        super.onPause()
        if (mGoogleApiClient.isConnected) {
            Log.v("Google API", "Dis-Connecting")
            mGoogleApiClient.disconnect()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The location updates that the GPS button started end with the screen.
        appLocationService.locationManager?.removeUpdates(appLocationService)
    }

    override fun onResume() {
        super.onResume()
        // valueresult is refreshed on each resume, so a "value" preference set on another screen
        // applies to the next map move.
        valueresult = localSharedPreferences!!.preferences!!.getString("value", null)
        ismultiple = localSharedPreferences?.preferences?.getString("ISMULTIPLE",
                null).toString()
        if (valueresult == "1") {
        }
        // Connecting is skipped while a connection is already open or in progress.
        if (!mGoogleApiClient.isConnected && !mGoogleApiClient.isConnecting) {
            Log.v("Google API", "Connecting")
            mGoogleApiClient.connect()
        }
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize needs the bound views and the client built in onCreateView, which is why it
        // runs here rather than in a constructor or onCreate.
        initialize()
        ismultiple = localSharedPreferences?.preferences?.getString("ISMULTIPLE",
                null).toString()
    }

    /**
     * When some permissions were denied, the denied flag is set and checkAllPermission is run on
     * just those. Blocked ones lead to the settings dialog, and the rest are requested again. When
     * all are granted, getLocation runs.
     */
    override fun onRequestPermissionsResult(requestCode:Int, permissions:Array<String>,
                                            grantResults:IntArray) {
        val reponse = runTimePermission.getDeniedPermissions(permissions,
                grantResults)
        if (reponse != null && !reponse.isEmpty()) {
            runTimePermission.setPermissionDenied(true)
            val manifestPermission = reponse.toTypedArray<String>()
            checkAllPermission(manifestPermission)
        } else {
            getLocation()
        }
    }

    override fun onSuccess(responseString:JsonResponse?, message:String?) {}
    override fun onFailure(response:JsonResponse?, message:String?) {}
    /**
     * Even with coordinates already picked, the field text is geocoded again with "send", so the
     * stored preferences match the text shown. When no coordinates were picked, the screen goes
     * back and the activity finishes.
     */
    @OnClick
    fun sendLocation() {
        if (listlat != null && listlong != null) {
            fetchLocation(searchLocation.text.toString(), "send")
        } else {
            requireActivity().onBackPressed()
            requireActivity().finish()
        }
    }

    var placeTextWatcher:TextWatcher = object : TextWatcher {
        // A cancelled java.util.Timer cannot schedule again, so each change replaces the timer
        // with a new one.
        private var timer = Timer()
        private val DELAY:Long = 1000
        override fun beforeTextChanged(s:CharSequence, start:Int, count:Int, after:Int) {}
        // This debounces typing. For example, typing "Pa", "Par" and "Park" within a second
        // cancels the first two timers, and only one query runs, 1000 ms after the last keystroke.
        // It reads s at that later moment, so it sees the field's current text.
        override fun onTextChanged(s:CharSequence, start:Int, before:Int, count:Int) {
            if (s.toString() != "" && mGoogleApiClient.isConnected) {
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // The timer fires on its own thread, so the query and view changes are
                        // posted to the UI thread. They are skipped once the fragment has no
                        // activity.
                        activity?.runOnUiThread {
                            if (s.toString().length > 0) {
                                // The query is skipped while mapmove is true, which is the case
                                // after a device fix, a map move or a suggestion tap.
                                if (!mapmove) {
                                    oldstring = s.toString()
                                    getFullAddressUsingEdittextStringFromGooglePlaceSearchAPI(
                                            s.toString())
                                    mRecyclerView.setVisibility(View.VISIBLE)
                                    mapmove = false
                                }
                            }
                        }
                    }
                }, DELAY)
            } else if (!mGoogleApiClient.isConnected) {
                // While the client is not connected, typing never queries Places, and Next stays
                // disabled.
                Log.w("Google Places", "Google API not connected")
                step4locationNextTxt.setEnabled(false)
            }
            // Empty text disables Next and empties the list, whether or not the client is
            // connected.
            if (s.toString() == "") {
                step4locationNextTxt.setEnabled(false)
                mRecyclerView.setVisibility(View.GONE)
                clearAddressAndHideRecyclerView()
            }
        }

        override fun afterTextChanged(s:Editable) {}
    }
    /**
     * Accepts only the first tap since the last addressClose. It puts the suggestion in the field
     * and starts a "search" lookup that moves the map and can open the details screen.
     */
    override fun selectedAddress(autocompletePrediction:AutocompletePrediction?) {
        var autocompletePrediction = autocompletePrediction
        if (counti > 0) {
            autocompletePrediction = null
        }
        println("autocompletePrediction $autocompletePrediction")
        if (autocompletePrediction != null) {
            run {
                counti++
                searchlocation = autocompletePrediction.getFullText(null).toString()
                // The watcher is removed before both setText calls, so neither write schedules a
                // new query.
                searchLocation.removeTextChangedListener(placeTextWatcher)
                if (searchlocation != null) {
                    searchlocation = searchlocation!!.replace("null".toRegex(), "")
                    searchLocation.setText(searchlocation)
                }
                mRecyclerView.setVisibility(View.GONE)
                mapmove = true
                // The field ends up showing the primary text, while the lookup below uses the full
                // text. For example, "Park Street" is shown while "Park Street, Springfield, USA"
                // is geocoded.
                searchLocation.setText(autocompletePrediction.getPrimaryText(null))
                oldstring = autocompletePrediction.getPrimaryText(null).toString()
                val inputManager = requireContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(searchLocation.getWindowToken(), 0)
                // The loading dialog shown here is dismissed in fetchLocation's onPostExecute, on
                // both success and failure.
                if (!mydialog!!.isShowing) {
                    mydialog!!.show()
                }
                initilizeMap()
                fetchLocation(searchlocation!!, "search")
            }
        }
    }

    /**
     * Sends one Places prediction request using the shared session token. Results arrive on the
     * main thread through the task listeners.
     */
    fun getFullAddressUsingEdittextStringFromGooglePlaceSearchAPI(string_loc:String?) {
        val request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(googleAutoCompleteToken).setQuery(string_loc).build()
        placesClient!!.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    if (response.autocompletePredictions.size > 0) {
                        // The adapter's list is replaced and redrawn. An empty response clears and
                        // hides the list instead.
                        val predictionAdapter = googleMapPlaceSearchAutoCompleteRecyclerView!!
                        predictionAdapter.predictions = response.autocompletePredictions
                        predictionAdapter.notifyDataSetChanged()
                    } else {
                        clearAddressAndHideRecyclerView()
                    }
                }
                .addOnFailureListener { exception ->
                    if (exception is ApiException) {
                    }
                    // A failed query is only printed, and the list keeps whatever predictions it
                    // showed before.
                    exception.printStackTrace()
                }
    }
}
