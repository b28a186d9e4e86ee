/*
 * Shows the photos of a listing room or sub-room in a grid, uploads new photos from the camera or
 * gallery, and removes photos the user selects. Adding starts at openCamera or openGallery, runs
 * through the permission check to cameraGallery, and returns in onActivityResult. A camera shot
 * goes straight to ImageCompressAsyncTask. A gallery pick is first copied to a local file and
 * cropped. onImageCompress then enqueues the upload, and onSuccess passes the reply to
 * onRoomImageUpload. Removal runs from a long press through deleteRoomImages to onSuccessRemove.
 * Both replies write thumbnail URLs and ids into shared preferences, and loadImage rebuilds the
 * grid from those preferences alone, with subRoom choosing which keys and endpoints apply.
 */
package com.telvovel.trioangle.liststep

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.StrictMode
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.jatra.users.R
import com.telvovel.trioangle.adapter.AvailabilityAdapter_MembersInjector
import com.telvovel.trioangle.adapter.host.RoomImageViewAdapter
import com.telvovel.trioangle.backgroundtask.ImageCompressAsyncTask
import com.telvovel.trioangle.controller.AppController
import com.telvovel.trioangle.controller.LocalSharedPreferences
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent
import com.telvovel.trioangle.helper.Constants
import com.telvovel.trioangle.helper.CustomDialog
import com.telvovel.trioangle.helper.RunTimePermission
import com.telvovel.trioangle.interfaces.ApiService
import com.telvovel.trioangle.interfaces.ImageListener
import com.telvovel.trioangle.interfaces.ServiceListener
import com.telvovel.trioangle.model.JsonResponse
import com.telvovel.trioangle.model.host.RoomImageItem
import com.telvovel.trioangle.model.host.addphotos.RemoveImageResult
import com.telvovel.trioangle.model.list.ImageResponse
import com.telvovel.trioangle.util.CommonMethods
import com.telvovel.trioangle.util.RequestCallback
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.StringTokenizer

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException

import retrofit2.Call

/**
 * Acts as the ServiceListener for every RequestCallback it enqueues and as the ImageListener
 * passed to ImageCompressAsyncTask, so API replies and compressed images both come back through
 * this class. The bundle parameter defaults to an empty Bundle.
 */
class PhotoFragment(var bundle: Bundle = Bundle()) : Fragment(), ServiceListener, ImageListener {

    /**
     * Request code for the gallery chooser; onActivityResult matches it before copying the picked
     * file and starting the crop.
     */
    private val RESULT_LOAD_IMAGE = 3
    /**
     * Content URI from FileProvider that the camera writes to; after a capture it is replaced by a
     * plain file URI of imageFile.
     */
    private var imageUri: Uri? = null
    /**
     * Request code for the camera intent; a RESULT_OK capture goes to compression without a crop
     * step.
     */
    private val CAMERA_REQUEST = 1
    private var mImageCaptureUri: Uri? = null
    lateinit var runTimePermission: RunTimePermission
    var userid: String? = null
    var roomid: String? = null
    var items: ArrayList<RoomImageItem>? = null
    var LastPage: String? = null
    lateinit var commonMethods: CommonMethods
    lateinit var apiService: ApiService
    /**
     * Target file of the current capture or gallery copy. It is saved in onSaveInstanceState and
     * restored in onViewCreated, so a camera result can still find its file if the fragment was
     * recreated while the camera app ran.
     */
    private var imageFile: File? = null
    /**
     * 0 selects the camera and 1 the gallery in cameraGallery; the button handlers set it before
     * the permission check.
     */
    var imageType: Int = 0
    var localSharedPreferences: LocalSharedPreferences? = null
    lateinit var gson: Gson
    var imageResponse: ImageResponse? = null
    lateinit var customDialog: CustomDialog
    var imagepath: String? = null
    lateinit var newlang: String
    var uploadedroomimage: String? = null
    var uploadedroomimageid: String? = null
    var listroomimageid: String? = null
    var listroomimage: String? = null
    /**
     * roomImageId and roomImage are filled by loadImage, and entry i of each forms one grid item.
     */
    var roomImageId: List<String>? = null
    var roomImage: List<String>? = null
    var removeImageResult: RemoveImageResult? = null

    /**
     * removing is set false and deleteImg counts up by one on each successful removal reply.
     */
    var removing: Boolean = false
    /**
     * Set true after a successful upload or removal and reset to false in initialize.
     */
    var update = false
    var deleteImg: Int = 0
    private var imagePath = ""
    /**
     * Read from the ISMULTIPLE preference on view creation and on every resume; together with
     * LastPage it decides subRoom.
     */
    private var ismultiple:String? = ""
    /** A sub-room of a multiple listing (as on the title and price pages); a single listing's page uses the room calls. */
    private val subRoom get() = ismultiple == "1" && LastPage == "RoomDetailActivity"
    var adapter_grid: RoomImageViewAdapter? = null
    var selected: ArrayList<String>? = null
    var CategoryClicks: String? = null
    /**
     * Passed to ImageCompressAsyncTask only in sub-room mode, along with imageId.
     */
    private var sub_room_id = ""
    private var imageId = ""

    @BindView(R.id.gridGallery)
    lateinit var gridGallery: GridView

    @BindView(R.id.addPhoto)
    lateinit var addPhoto: TextView

    @BindView(R.id.addPhotoBack)
    lateinit var addPhotoBack: ImageView

    @BindView(R.id.addPhotoTitleHide)
    lateinit var addPhotoTitleHide: RelativeLayout

    @BindView(R.id.deletePhoto)
    lateinit var deletePhoto:ImageView

    @BindView(R.id.addPhotoTitleShow)
    lateinit var addPhotoTitleShow: RelativeLayout

    /**
     * Applies the stored language before the rest of attach, so resources read from here on use
     * that locale.
     */
    override fun onAttach(context: Context) {
        updateLocale()
        super.onAttach(context)
    }

    /**
     * Routes replies by the request code given when the call was enqueued: 121 (room upload) and
     * 156 (sub-room upload) go to onRoomImageUpload, and 122 (removal) to onSuccessRemove.
     */
    override fun onSuccess(resultData: JsonResponse?, msg: String?) {
        // An offline reply that carries a message only closes the progress dialog and is otherwise
        // dropped.
        if (!resultData!!.isOnline() && !TextUtils.isEmpty(msg)) {
            commonMethods.hideProgressDialog()
            return
        }
        when (resultData.requestCode) {
            121, 156 -> {

                commonMethods.hideProgressDialog()
                if (resultData.isSuccess()) {
                    onRoomImageUpload(resultData)
                } else {
                    // A failed upload shows a generic upload-failed snackbar when the server sent
                    // any status message; the message text itself is not shown.
                    if (!TextUtils.isEmpty(resultData.statusMsg)) {
                        commonMethods.hideProgressDialog()
                        val snackbar = Snackbar.make(addPhotoBack, getString(R.string.upload_failed), Snackbar.LENGTH_LONG)
                        val snackBarView = snackbar.view
                        snackBarView.setBackgroundColor(resources.getColor(R.color.background))
                        snackbar.show()
                    }
                }
            }
            122 -> {
                if (resultData.isSuccess()) {
                    commonMethods.hideProgressDialog()
                    onSuccessRemove(resultData)
                } else {
                    // A failed removal shows the server's own status message through
                    // StepActivity's snackbar.
                    if (!TextUtils.isEmpty(resultData.statusMsg)) {
                        StepActivity.snackBar(resultData.statusMsg, requireContext(), addPhoto)
                    }
                }
            }
        }
    }

    /**
     * Transport failures close the progress dialog and show the error text when there is any.
     */
    override fun onFailure(jsonResp: JsonResponse?, data: String?) {
        Log.d("TAG", "onFailure: ")
        commonMethods.hideProgressDialog()
        if (!TextUtils.isEmpty(data)) {
            StepActivity.snackBar(data, requireContext(), addPhoto)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.activity_lys_setp1_addphoto, container,
            false)
        // Views are bound before anything else so the lateinit view fields are ready when
        // onViewCreated runs initialize.
        ButterKnife.bind(this, layout)

        val appComponent = AppController.getAppComponent()
        // The dependencies are pulled from the app component by hand; commonMethods, apiService,
        // customDialog, gson and runTimePermission are lateinit and must be set here before
        // initialize and the click handlers use them.
        PhotoFragment_MembersInjector.injectApiService(this, appComponent.apiService)
        PhotoFragment_MembersInjector.injectCommonMethods(this, appComponent.commonMethods)
        PhotoFragment_MembersInjector.injectCustomDialog(this, appComponent.customDialog)
        PhotoFragment_MembersInjector.injectGson(this, appComponent.gson)
        PhotoFragment_MembersInjector.injectRunTimePermission(this, appComponent.runTimePermission())
        return layout
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the file path is kept, since a File can't go in a Bundle directly.
        imageFile?.let { outState.putString("imageFile", it.absolutePath) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the pending capture file so a camera result that arrives after recreation still
        // points at the written file.
        savedInstanceState?.getString("imageFile")?.let { imageFile = File(it) }
        // Sets a StrictMode policy that permits everything on this thread, so disk and network
        // calls made on it are not flagged.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // Preferences must be ready before initialize, because subRoom and loadImage read them.
        localSharedPreferences = LocalSharedPreferences(context)
        // toString turns a missing value into the text "null", so LastPage is never null after
        // this. "RoomDetailActivity" of a multiple listing selects the sub-room keys and endpoints
        // (subRoom), and any other case selects the room ones.
        LastPage = localSharedPreferences?.preferences?.getString("GET_LastPage", null).toString()
        sub_room_id = localSharedPreferences?.preferences?.getString("sub_room_id", null).toString()
        ismultiple = localSharedPreferences?.preferences?.getString("ISMULTIPLE", null).toString()
        initialize()


    }
    /**
     * Rereads the mode keys on each resume so subRoom follows preference changes made while
     * paused; the grid is not reloaded here.
     */
    override fun onResume() {
        super.onResume()
        ismultiple = localSharedPreferences?.preferences?.getString("ISMULTIPLE", null).toString()
        LastPage = localSharedPreferences?.preferences?.getString("GET_LastPage", null).toString()
        sub_room_id = localSharedPreferences?.preferences?.getString("sub_room_id", null).toString()
        CategoryClicks = localSharedPreferences?.preferences?.getString("CategoryClicks", null).toString()
    }
    /**
     * Starts with an empty item list bound to a new adapter, shows the no-photos header, then
     * fills the list from preferences through loadImage.
     */
    private fun initialize() {

        userid = localSharedPreferences!!.preferences!!.getString("access_token", null)
        roomid = localSharedPreferences!!.preferences!!.getString("selectedroomid", null)
        Log.e("Take Poto", "Take Photo Activity")
        // loadImage clears and refills this same list and then calls notifyDataSetChanged on the
        // adapter built from it.
        items = ArrayList()
        addPhotoTitleShow.visibility = View.GONE
        addPhotoTitleHide.visibility = View.VISIBLE
        commonMethods.setBackArrowDirection(addPhotoBack, context)

        gridGallery.isFastScrollEnabled = true
        adapter_grid = RoomImageViewAdapter(context, items)
        gridGallery.adapter = adapter_grid
        update = false
        loadImage()

        // A long press switches the grid into delete mode
        gridGallery.onItemLongClickListener = AdapterView.OnItemLongClickListener { adapterView, view, i, l ->

            val vibe = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibe.vibrate(100)
            // Delete mode lasts until deleteRoomImages runs, which switches it off again.
            adapter_grid!!.isDeleteMode = true
            adapter_grid!!.notifyDataSetChanged()
            deletePhoto.visibility = View.VISIBLE
            // Returning false reports the long press as not handled.
            false
        }

    }
    /**
     * Sends one removal request for every id selected in the adapter, joined into a single
     * comma-separated string, then leaves delete mode whether or not anything was selected.
     */
    private fun deleteRoomImages() {
        val apiService: Call<ResponseBody>
        selected = adapter_grid!!.selectedImageIds
        if (selected!!.size >0) {
            // The list text is flattened, for example ["12", "15"] prints as [12, 15], becomes
            // [12,15] here, and the regex below removes every [, ] and . to give 12,15.
            var string = selected.toString().replace(", ", ",").replace("\"", "")
            string = string.replace("[\\[.\\]]".toRegex(), "")
            val i = string.split(",")
            val tokenizer = StringTokenizer(string, ",")
            Log.d("TAG", "deleteRoomImages: i === $i")
            Log.d("TAG", "deleteRoomImages: tokenizer === $tokenizer")
            // The sub-room endpoint takes token, room_id, sub_room_id and the id string as header
            // entries; the room endpoint takes token, room id and ids as arguments.
            if (subRoom) {
                val header = HashMap<String, String?>()
                header["token"] = localSharedPreferences!!.preferences!!.getString("access_token", null)
                header["room_id"] = "" + roomid
                header["sub_room_id"] = localSharedPreferences!!.preferences!!.getString("sub_room_id", null)
                header["image_id"] = string
                apiService = this@PhotoFragment.apiService.removeSubRoomUploadedImage(header)
                // Both branches use request code 122, so onSuccess treats either reply the same
                // way.
                apiService.enqueue(RequestCallback(122, this))
            } else {
                apiService = this@PhotoFragment.apiService.removeUploadedImage(localSharedPreferences!!.preferences!!.getString("access_token", null), roomid, string)
                apiService.enqueue(RequestCallback(122, this))
            }
        }
        // Delete mode is left at once, before the reply arrives.
        adapter_grid!!.isDeleteMode = false
        adapter_grid!!.notifyDataSetChanged()
        deletePhoto.visibility = View.GONE

    }

    /**
     * On success, marks the room Pending, stores the returned thumbnail URLs as JSON and their ids
     * as text under the mode's keys, then rebuilds the grid with loadImage.
     */
    private fun onRoomImageUpload(resultData: JsonResponse) {

        try {
            imageResponse = gson.fromJson(resultData.strResponse, ImageResponse::class.java)
            // A substring test: a status of 1 passes and 0 does not.
            if (imageResponse!!.status_code.contains("1")) {
                val editor = localSharedPreferences!!.preferences!!.edit()
                editor.putString("roomStatus", "Pending")
                editor.apply()
                uploadedroomimage = imageResponse!!.image_urls
                uploadedroomimageid = imageResponse!!.room_image_id
                update = true
                if (imageResponse != null) {
                    val listroomimage = imageResponse!!.room_thumb_images
                    // The ids are stored through toString rather than JSON; loadImage strips
                    // square brackets and splits on commas to read them back.
                    val s = imageResponse!!.room_thumb_image_id.toString()
                    if (subRoom) {
                        val imageEditor = localSharedPreferences!!.preferences!!.edit()
                        imageEditor.putString("ListSubRoomImage", gson.toJson(listroomimage))
                        imageEditor.apply()
                        val idEditor = localSharedPreferences!!.preferences!!.edit()
                        idEditor.putString("ListSubRoomImageId", s)
                        idEditor.apply()
                    } else {
                        val imageEditor = localSharedPreferences!!.preferences!!.edit()
                        imageEditor.putString("listroomimage", gson.toJson(listroomimage))
                        imageEditor.apply()
                        val idEditor = localSharedPreferences!!.preferences!!.edit()
                        idEditor.putString("listroomimageid", s)
                        idEditor.apply()
                    }
                    loadImage()
                } else {
                    val snackbar = Snackbar.make(addPhotoBack, getString(R.string.upload_failed), Snackbar.LENGTH_LONG)
                    val snackBarView = snackbar.view
                    snackBarView.setBackgroundColor(resources.getColor(R.color.background))
                    snackbar.show()
                }
            }

        } catch (e: JsonParseException) {
            e.printStackTrace()
        }

    }

    /**
     * Takes the remaining thumbnails and ids from the removal reply, both turned back into JSON,
     * and writes them under the room or sub-room keys; when no thumbnails remain, both keys are
     * set to null instead.
     */
    private fun onSuccessRemove(resultData: JsonResponse) {
        removeImageResult = gson.fromJson(resultData.strResponse, RemoveImageResult::class.java)
        var roomThumbImages = gson.toJson(removeImageResult?.roomThumbImages)
        var roomThumbImageId = gson.toJson(removeImageResult?.roomImageId)
        removing = false
        deleteImg++
        val editor = localSharedPreferences!!.preferences!!.edit()
        // Any removal, like any upload, marks the room Pending.
        editor.putString("roomStatus", "Pending")
        editor.apply()
        update = true
        var listroomimage:String=""
        var listroomimageid :String = ""
        var status = false
        // The branches differ only in the preference keys; both test whether any thumbnails
        // remain.
        if (subRoom) {
            listroomimageid = "ListSubRoomImageId"
            listroomimage = "ListSubRoomImage"
            if (!removeImageResult?.roomThumbImages.isNullOrEmpty()){
                status=true
            }
        }else{
            listroomimageid = "listroomimageid"
            listroomimage = "listroomimage"
            if (!removeImageResult?.roomThumbImages.isNullOrEmpty()){
                status=true
            }
        }

        // Each branch ends in loadImage, so the grid and the count header follow the stored keys.
        if (status) {
            var value = localSharedPreferences!!.preferences!!.edit()
            value.putString(listroomimage, roomThumbImages)
            value.apply()
            localSharedPreferences!!.preferences!!.edit().putString(listroomimageid, roomThumbImageId.toString()).apply()
            loadImage()
        } else {
            localSharedPreferences!!.preferences!!.edit().putString(listroomimage, null).apply()
            localSharedPreferences!!.preferences!!.edit().putString(listroomimageid, null).apply()
            loadImage()
        }
    }

    /**
     * Reads languageCode, copies it under Constants.selectedLanguage, and makes it the default
     * locale and the locale of this fragment's resources. languageCode must already be stored,
     * because a missing value makes the !! throw during onAttach.
     */
    private fun updateLocale() {
        localSharedPreferences = LocalSharedPreferences(context)
        newlang = localSharedPreferences!!.preferences!!.getString("languageCode", null)!!
        localSharedPreferences!!.saveString(Constants.selectedLanguage, newlang)
        val myLocale = Locale(newlang)
        Locale.setDefault(myLocale)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.setLocale(myLocale)
        res.updateConfiguration(conf, dm)

    }

    @OnClick(R.id.backPress)
    fun backPress() {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.deletePhoto)
    fun deletePhoto(){
        deleteRoomImages()
    }

    /**
     * Both buttons share one permission path; imageType tells cameraGallery which source to open
     * once the check passes.
     */
    @OnClick(R.id.openCamera)
    fun openCamera() {
        imageType = 0
        checkPermission()
    }

    @OnClick(R.id.openGallery)
    fun openGallery() {
        imageType = 1
        checkPermission()
    }

    /**
     * Opens this app's page in system settings, where the user can turn on permissions that can no
     * longer be requested from a dialog.
     */
    private fun callPermissionSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivityForResult(intent, 300)
    }

    private fun cameraGallery() {
        Log.e("Camera Activity", "Camera Activity")
        if (imageType == 0) {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // A fresh file is created for each capture, and its URI is shared with the camera app
            // through FileProvider.
            imageFile = commonMethods.getCameraImageFile(requireContext(), "Listing_")
            // The authority must match a FileProvider declared in the app manifest, or
            // getUriForFile throws IllegalArgumentException.
            imageUri = FileProvider.getUriForFile(requireContext(),
                "com.jatra.users.provider", imageFile!!)

            try {
                // Grants read and write on the URI to every app that can handle the capture
                // intent, because the camera app writes into this app's file through it.
                val resInfoList = requireContext().packageManager
                    .queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    requireActivity().grantUriPermission(
                        packageName,
                        imageUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                cameraIntent.putExtra("return-data", true)
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The camera writes the full-size image to imageUri, and onActivityResult reads
            // imageFile, so both must refer to the same file.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(cameraIntent, CAMERA_REQUEST)
        } else{
            // Any image type may be picked through ACTION_GET_CONTENT, shown in a chooser.
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(Intent.createChooser(intent,
                "Complete action using"), RESULT_LOAD_IMAGE)
        }
    }

    /**
     * Decodes an image at a reduced size in two passes over the stream. The first pass reads only
     * the bounds. The second decodes with the power-of-two scale found by halving while both
     * halves stay at least 500. For 3000 by 2000 the loop halves twice, giving scale 4 and a
     * bitmap of 750 by 500. A failed decode makes the final !! throw.
     */
    @Throws(FileNotFoundException::class)
    fun decodeBitmap(selectedImage: Uri, context: Context): Bitmap {
        // Decode image size
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true
        context.contentResolver.openInputStream(selectedImage)?.use { BitmapFactory.decodeStream(it, null, o) }
        // The new size we want to scale to
        val REQUIRED_SIZE = 500
        // Find the correct scale value. It should be the power of 2.
        var width_tmp = o.outWidth
        var height_tmp = o.outHeight
        var scale = 1
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE
                || height_tmp / 2 < REQUIRED_SIZE
            ) {
                break
            }
            width_tmp /= 2
            height_tmp /= 2
            scale *= 2
        }
        // Decode with inSampleSize

        val o2 = BitmapFactory.Options()
        o2.inSampleSize = scale
        return context.contentResolver.openInputStream(selectedImage)!!.use { BitmapFactory.decodeStream(it, null, o2) }!!
    }

    /**
     * Builds the permission list for the running Android level and checks all of it in one step.
     */
    private fun checkPermission() {
        var permissions: Array<String> = arrayOf()
        // Android 12L and lower ask for the storage permissions. Newer levels ask for
        // READ_MEDIA_IMAGES. CAMERA is requested in both cases.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            permissions = arrayOf(
                permission.READ_EXTERNAL_STORAGE,
                permission.WRITE_EXTERNAL_STORAGE,
                permission.CAMERA
            )
        } else {
            permissions =
                arrayOf(permission.READ_MEDIA_IMAGES, permission.CAMERA)
        }
        checkAllPermission(permissions)
    }

    /**
     * A non-empty result from checkHasPermission leads to a request, or to the settings dialog
     * when those permissions are blocked. A null or empty result opens the camera or gallery at
     * once.
     */
    private fun checkAllPermission(permissions: Array<String>) {
        val requestPermission = runTimePermission.checkHasPermission(requireActivity(), permissions)
        if (requestPermission != null && requestPermission.isNotEmpty()) {

            if (runTimePermission.isPermissionBlocked(requireActivity(), requestPermission.toTypedArray())) {
                // The dialog is posted to the main looper so it shows after the current work on
                // that thread has finished.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    showEnablePermissionDailog(
                        0,
                        getString(R.string.enable_permissions)
                    )
                }

            } else {
                // Requests the full list built by checkPermission with request code 300.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    permissions,
                    300
                )
            }
        } else {
            cameraGallery()
        }
    }

    /**
     * Shows at most one dialog at a time: a new CustomDialog replaces the injected one only when
     * the current one is not visible. Action 0 opens the app's settings page, and any other value
     * opens location settings with request code 101.
     */
    private fun showEnablePermissionDailog(action: Int, value: String) {
        if (!customDialog.isVisible) {
            customDialog = CustomDialog("Alert", value, getString(R.string.ok)) {
                if (action == 0) {
                    callPermissionSettings()
                } else {
                    startActivityForResult(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        101
                    )
                }
            }
            customDialog.show(requireActivity().supportFragmentManager, "")
        }
    }

    /**
     * Handles three results: a camera capture is compressed and uploaded, a gallery pick is copied
     * to a local file and cropped, and a crop result is compressed and uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // Switches to a plain file URI so that path is the file's location on disk, which is
            // then handed to ImageCompressAsyncTask.
            imageUri = Uri.fromFile(imageFile)
            imagepath = imageUri!!.path
            // Tells the media system about the new file through commonMethods.
            commonMethods.refreshGallery(context, imageFile)
            if (subRoom) {
                // The sub-room variant also passes sub_room_id and imageId.
                ImageCompressAsyncTask(activity, imagepath, this, roomid, sub_room_id, imageId).execute()
            } else {
                ImageCompressAsyncTask(activity, imagepath, this, roomid).execute()
            }
        } else{
            try
            {
                if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
                    mImageCaptureUri = data.data
                    // The picked content is copied into a local file so the crop screen gets a
                    // file URI.
                    imageFile = commonMethods.getGalleryImageFile(activity, "Profile_")
                    mImageCaptureUri = data.data

                    val inputStream = requireActivity().contentResolver.openInputStream(data.data!!)
                    inputStream.use {
                        val fileOutputStream = FileOutputStream(imageFile!!)
                        fileOutputStream.use {
                            // Copies in 8 KiB chunks until read returns -1 at end of stream.
                            val buffer = ByteArray(8 * 1024)
                            var bytesRead: Int
                            while (
                                inputStream!!.read(buffer).also { bytesRead = it }
                                !=
                                -1
                            ) {
                                fileOutputStream.write(buffer, 0, bytesRead)
                            }
                            fileOutputStream.close()
                            inputStream.close()
                        }
                    }
                    // startCropImage returns without doing anything if imageFile is still null.
                    startCropImage()

               }  else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    // The crop result comes back as a parcelable extra; with no data the result is
                    // null.
                    val result =
                        if (data != null) data.getParcelableExtra<Parcelable>(CropImage.CROP_IMAGE_EXTRA_RESULT) as CropImage.ActivityResult? else null

                try {
                    // A cancelled crop or missing result makes the !! throw; the outer catch
                    // prints it and nothing is uploaded.
                    imagePath = result!!.uri.path!!
                    if (!TextUtils.isEmpty(imagePath)) {
                        println("Image path check $imagePath")
                        if (subRoom) {
                            ImageCompressAsyncTask(
                                activity,
                                imagePath,
                                this,
                                roomid,
                                sub_room_id,
                                imageId
                            ).execute()
                        } else {
                            ImageCompressAsyncTask(activity, imagePath, this, roomid).execute()
                        }
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()

                }

                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Receives the compressed image as a request body. With an empty path or a null body it only
     * closes the progress dialog. Otherwise the upload goes out with code 156 for a sub-room or
     * 121 for a room, and onSuccess routes either reply to onRoomImageUpload.
     */
    override fun onImageCompress(filePath: String?, file: RequestBody?) {
        commonMethods.hideProgressDialog()
        if (!TextUtils.isEmpty(filePath) && file != null) {
            // The dialog closed above is reopened for the upload and closed again in onSuccess or
            // onFailure.
            commonMethods.showProgressDialog(activity, customDialog)
            val apiService: Call<ResponseBody>
            if (subRoom) {
                apiService = this.apiService.subRoomImageUpload(
                    localSharedPreferences!!.preferences!!.getString("access_token", null), file
                )
                apiService.enqueue(RequestCallback(156, this))
            } else {
                apiService = this.apiService.uploadRoomImage(
                    file,
                    localSharedPreferences!!.preferences!!.getString("access_token", null)
                )
                apiService.enqueue(RequestCallback(121, this))
            }

        }
    }

    // Opens the crop screen for the copied image; the result arrives with request code 203
    private fun startCropImage() {
        if (imageFile == null) {
            return
        }
        // Entries 0 and 1 of sizeOptions become the requested output width and height of the crop.
        val sizeOptions: IntArray = AvailabilityAdapter_MembersInjector.getImageSize(Uri.fromFile(imageFile), activity)
        val sourceUri = Uri.fromFile(imageFile)
        val cropImageOptions = CropImageOptions()
        // Equal X and Y ratios with fixAspectRatio set force a square crop frame.
        cropImageOptions.aspectRatioX = 10
        cropImageOptions.aspectRatioY = 10
        cropImageOptions.fixAspectRatio = true
        cropImageOptions.outputCompressQuality = 100
        cropImageOptions.outputRequestWidth = sizeOptions[0]
        cropImageOptions.outputRequestHeight = sizeOptions[1]
        val hostActivity = requireActivity()
        // Checks the option values before they are put into the intent.
        cropImageOptions.validate()
        val intent = Intent()
        intent.setClass(hostActivity, CropImageActivity::class.java)
        val extras = Bundle()
        extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", sourceUri)
        extras.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras)
        hostActivity.startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
    }

    /**
     * Returns a new bitmap rotated about the origin and filtered; the receiver is left as it was.
     */
    fun Bitmap.rotate(degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    /**
     * Maps an EXIF orientation to a matrix of rotations and mirror flips. NORMAL and any unknown
     * value return the input bitmap unchanged. For example, ROTATE_90 turns a 400 by 300 bitmap
     * into 300 by 400.
     */
    fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap? {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL -> return bitmap
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                matrix.setScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                matrix.setRotate(180f)
            }
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                matrix.setRotate(90f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                matrix.setRotate(-90f)
            }
            else -> return bitmap
        }
        return try {
            val bmRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // The input is recycled once the new bitmap exists, so callers must not use the bitmap
            // they passed in after a transform.
            bitmap.recycle()
            bmRotated
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            // On OutOfMemoryError the result is null and the input bitmap is not recycled.
            null
        }
    }

    /**
     * Rebuilds the grid from preferences alone. It reads the ids text and the thumbnail JSON array
     * under the mode's keys, pairs entry i of each into a RoomImageItem, and records the count and
     * the first thumbnail under further keys. It then sets the header text from the stored count.
     */
    fun loadImage() {
        if (subRoom){
            listroomimageid = localSharedPreferences!!.preferences!!.getString("ListSubRoomImageId", null)
            listroomimage = localSharedPreferences!!.preferences!!.getString("ListSubRoomImage", null)
        }else{
            listroomimageid = localSharedPreferences!!.preferences!!.getString("listroomimageid", null)
            listroomimage = localSharedPreferences!!.preferences!!.getString("listroomimage", null)
        }

        println("listroomimageid" + listroomimageid)
        println("listroomimage" + listroomimage)

        var flag = true

        // Both keys must be present for the grid to be rebuilt; otherwise only the empty-state
        // header and count are written below.
        if (listroomimageid != null && listroomimage != null) {

            items!!.clear()

            // Removing the brackets and splitting on commas turns a stored value of [4,7] into the
            // ids 4 and 7.
            listroomimageid = listroomimageid!!.replace("[", "")
            listroomimageid = listroomimageid!!.replace("]", "")
             var imgid = listroomimageid!!.split(",").toTypedArray().toList()
            roomImageId = imgid.toMutableList()
            // The thumbnails must be stored as a JSON array of strings, as onRoomImageUpload and
            // onSuccessRemove write them.
            roomImage =  gson.fromJson(listroomimage, Array<String>::class.java).toMutableList()

            if (roomImage!!.size > 0) {
                // sub_room_image_count is written in both modes, as the number of thumbnails or 0.
                localSharedPreferences!!.preferences!!.edit().putString("sub_room_image_count", roomImage!!.size.toString())
                    .apply()
            } else {
                val editor = localSharedPreferences!!.preferences!!.edit()
                editor.putString("sub_room_image_count", "0")
                editor.apply()
            }
            var i = 0
            while (i < roomImage!!.size) {
                // Only the first thumbnail is stored on its own, under the mode's single-image
                // key.
                if (i == 0) {
                    if (subRoom) {
                        localSharedPreferences!!.preferences!!.edit().putString("ListSubRoomImages", roomImage!![i]).apply()
                    }else{
                        localSharedPreferences!!.preferences!!.edit().putString("listroomimages", roomImage!![i]).apply()
                    }

                }
                // The count is rewritten on every pass with the same value, the size of the
                // thumbnail list.
                if (subRoom) {
                    localSharedPreferences!!.preferences!!.edit().putString(
                        "ListSubRoomImageCount",
                        roomImage!!.size.toString()
                    ).apply()
                }else{
                    localSharedPreferences!!.preferences!!.edit().putString(
                        "listroomimagecount",
                        roomImage!!.size.toString()
                    ).apply()
                }

                Log.d("TAG", "loadImage:---> " + roomImage?.get(i))
                // Entry i must exist in both lists; an id list shorter than the thumbnail list
                // throws here.
                Log.d("TAG", "loadImage: ---->  " + roomImageId!![i])

                if (roomImage!!.size > 0 && roomImage!!.get(i) != null && roomImageId!!.get(i) != null) {
                    items!!.add(RoomImageItem(roomImage!!.get(i), roomImageId!!.get(i), roomid))
                }
                i++
            }
            // The header and grid refresh go through runOnUiThread, so this step is also correct
            // when loadImage runs off the main thread.
            requireActivity().runOnUiThread {
                addPhotoTitleShow.setVisibility(View.VISIBLE)
                addPhotoTitleHide.setVisibility(View.GONE)
                adapter_grid!!.notifyDataSetChanged()
            }
            // The empty state below is shown only when the id list has no entries.
            flag = roomImageId!!.size == 0
        }

        val i = flag

        // Clears the single-image key, sets the count to 0, and switches back to the no-photos
        // header.
        if (i) {
            if (subRoom) {
                localSharedPreferences!!.preferences!!.edit().putString("ListSubRoomImages", null).apply()
                localSharedPreferences!!.preferences!!.edit().putString("ListSubRoomImageCount", "0").apply()
            }else{
                localSharedPreferences!!.preferences!!.edit().putString("listroomimages", null).apply()
                localSharedPreferences!!.preferences!!.edit().putString("listroomimagecount", "0").apply()
            }
            addPhotoTitleShow.setVisibility(View.GONE)
            addPhotoTitleHide.setVisibility(View.VISIBLE)
        }

        requireActivity().runOnUiThread {


            // The header uses the stored count: 0 shows the add-photo text, 1 shows "1 " plus the
            // singular word, and 3 shows "3 " plus the plural word.
            if (string2().toInt() == 0) {
                addPhoto!!.text = resources.getString(R.string.add_photo)
            } else if (string2().toInt() == 1) {
                addPhoto!!.text = "${string2()} ${resources.getString(R.string.photo)}"
            } else if (string2().toInt() > 1) {
                addPhoto!!.text = "${string2()} ${resources.getString(R.string.photos)}"
            }
        }

    }



    /**
     * Returns the stored image count for the current mode as text. A missing key makes the !!
     * throw, and callers parse the text with toInt, so it must be a number.
     */
    private fun string2(): String {
        return if (subRoom) {
            localSharedPreferences!!.preferences!!.getString("ListSubRoomImageCount", null)!!
        } else {
            localSharedPreferences!!.preferences!!.getString("listroomimagecount", null)!!
        }
    }

}
