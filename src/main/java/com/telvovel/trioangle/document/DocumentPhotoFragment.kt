/*
 * Lets a user add photos to a room or sub-room listing and shows the uploaded thumbnails in a
 * grid. When checkPermission is called, it launches either the camera or a gallery chooser.
 * onActivityResult turns the result into a file path and hands it to ImageCompressAsyncTask, which
 * calls back onImageCompress with a request body that is then uploaded. onSuccess writes the
 * returned thumbnail URLs and ids into shared preferences and calls loadImage, which rebuilds the
 * grid from those preferences. The stored lastPage value decides which preference keys and which
 * upload endpoint are used throughout.
 */
package com.telvovel.trioangle.document

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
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
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.jatra.users.R
import com.telvovel.trioangle.adapter.host.RoomImageViewAdapter
import com.telvovel.trioangle.backgroundtask.ImageCompressAsyncTask
import com.telvovel.trioangle.controller.AppController
import com.telvovel.trioangle.controller.LocalSharedPreferences
import com.telvovel.trioangle.helper.Constants
import com.telvovel.trioangle.helper.CustomDialog
import com.telvovel.trioangle.helper.RunTimePermission
import com.telvovel.trioangle.interfaces.ApiService
import com.telvovel.trioangle.interfaces.ImageListener
import com.telvovel.trioangle.interfaces.ServiceListener
import com.telvovel.trioangle.liststep.StepActivity
import com.telvovel.trioangle.model.JsonResponse
import com.telvovel.trioangle.model.host.RoomImageItem
import com.telvovel.trioangle.model.host.addphotos.RemoveImageResult
import com.telvovel.trioangle.model.list.ImageResponse
import com.telvovel.trioangle.util.CommonMethods
import com.telvovel.trioangle.util.RequestCallback
import okhttp3.RequestBody
import org.json.JSONException
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Implements ServiceListener to receive upload and removal responses, and ImageListener to receive
 * the compressed image from ImageCompressAsyncTask.
 */
class DocumentPhotoFragment(bundle: Bundle) : Fragment(),
    ServiceListener, ImageListener {

    /**
     * The no-argument constructor passes an empty Bundle, and the primary constructor does not
     * store its bundle.
     */
    constructor() : this(Bundle())

    /**
     * Holds the FileProvider URI while the camera is running, then the file URI built from
     * cameraFile once the camera returns.
     */
    private var photoUri: Uri? = null
    /**
     * A value of 0 makes checkPermission launch the camera; any other value opens the gallery
     * chooser instead.
     */
    var captureMode = 0


    @BindView(R.id.gridGallery)
    lateinit var gridGallery: GridView

    @BindView(R.id.btn_add_photo)
    lateinit var addPhoto: TextView

    @BindView(R.id.photo_type_text)
    lateinit var addPhotoTitleShow: RelativeLayout

    @BindView(R.id.photo_type_text_hide)
    lateinit var addPhotoTitleHide: RelativeLayout

    @BindView(R.id.iv_back)
    lateinit var addPhotoBack: ImageView

    @BindView(R.id.iv_delete)
    lateinit var deletePhoto: ImageView

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var gson: Gson

    var imageResponse: ImageResponse? = null

    @Inject
    lateinit var commonMethods: CommonMethods

    @Inject
    lateinit var runTimePermission: RunTimePermission

    @Inject
    lateinit var customDialog: CustomDialog

    var roomId: String? = null

    /**
     * The request codes let onActivityResult tell a gallery pick from a camera capture.
     */
    private val GALLERY_REQUEST_CODE = 3
    private val CAMERA_REQUEST_CODE = 1
    /**
     * The path of the image file that is passed to ImageCompressAsyncTask, whether it came from
     * the camera or from a saved gallery bitmap.
     */
    private var imagePath: String? = null
    /**
     * This is the same list instance given to imageAdapter, so loadImage changes the grid by
     * clearing and refilling this list and then notifying the adapter.
     */
    private var roomImageItems: ArrayList<RoomImageItem>? = null
    var imageAdapter: RoomImageViewAdapter? = null

    /**
     * Raw preference values read by loadImage: a JSON array of image URLs and a bracketed,
     * comma-separated id list.
     */
    var roomImagesJson: String? = null
    var roomImageIds: String? = null
    private var roomImageUrls: List<String>? = null
    private var roomImageIdList: List<String>? = null

    var pendingImages: ArrayList<String>? = null

    /**
     * Equals "RoomDetailActivity" for sub-room photos; any other value, including the text "null",
     * selects the room keys and endpoint.
     */
    var lastPage: String? = null
    var subRoomId: String? = ""
    var roomName: String? = ""

    private var uploadCount = 0

    var removeResult: RemoveImageResult? = null
    var localPrefs: LocalSharedPreferences? = null
    private var selectedUri: Uri? = null
    lateinit var languageCode: String

    /**
     * Kept across recreation through onSaveInstanceState, because the camera writes to this file
     * and onActivityResult reads it back.
     */
    var cameraFile: File? = null

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Requires a stored "languageCode" preference, since a missing value throws at the non-null
     * assertion. It applies that locale to the default and to the resources before super.onAttach,
     * so strings load in the chosen language.
     */
    override fun onAttach(context: Context) {
        localPrefs = LocalSharedPreferences(this.context)
        languageCode =
            localPrefs!!.preferences.getString("languageCode", null)!!
        localPrefs!!.putString(Constants.languageCode, languageCode)
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources: Resources = resources
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        // Updating the shared Resources configuration makes later getString calls, such as the
        // snackbar texts, resolve in the stored language.
        resources.updateConfiguration(configuration, resources.displayMetrics)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.activity_lys_setp1_addphoto, container, false)

        ButterKnife.bind(this, view)
        AppController.getAppComponent().inject(this)

        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clear cached views
        viewCache.clear()
    }

    /**
     * Saves the camera target path, so a capture result that arrives after the fragment is
     * recreated can still find the file.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString("cameraFile", it.absolutePath) }
    }

    /**
     * Restores cameraFile and reads the page context from preferences. It then wires the grid to
     * imageAdapter and fills it through loadImage.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // This must run before any camera result is handled, because onActivityResult builds
        // photoUri from cameraFile.
        savedInstanceState?.getString("cameraFile")?.let { cameraFile = File(it) }
        localPrefs = LocalSharedPreferences(context)
        // Calling toString on a missing preference produces the text "null" rather than a null
        // value, so lastPage and subRoomId are never null after this step.
        lastPage = localPrefs?.preferences?.getString("GET_LastPage", null).toString()
        subRoomId = localPrefs?.preferences?.getString("sub_room_id", null).toString()
        val auth_token = localPrefs!!.preferences.getString("access_token", null)
        roomId = localPrefs!!.preferences
            .getString("selectedroomid", null)

        Log.e("Take Poto", "Take Photo Activity")


        // The list is created before the adapter that wraps it, and loadImage needs both in place
        // before it runs.
        roomImageItems = ArrayList()
        // The normal title bar is shown by default; only a long press on a grid item switches to
        // the delete-mode bar.
        addPhotoTitleShow.visibility = View.GONE
        addPhotoTitleHide.visibility = View.VISIBLE

        commonMethods.setBackArrow(addPhotoBack, context)
        gridGallery.isFastScrollEnabled = true
        imageAdapter = RoomImageViewAdapter(context, roomImageItems!!)
        gridGallery.adapter = imageAdapter
        loadImage()
        // A long press switches the title bar to its delete mode
        gridGallery.onItemLongClickListener = AdapterView.OnItemLongClickListener { _, _, _, _ ->
            addPhotoTitleShow.visibility = View.VISIBLE
            addPhotoTitleHide.visibility = View.GONE
            true
        }


        val ISMULTIPLE = localPrefs?.preferences?.getString("ISMULTIPLE", null).toString()
    }

    /**
     * Both branches end in ImageCompressAsyncTask, which reports back through onImageCompress.
     * Results that are not RESULT_OK, or gallery results with no data, are ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera branch does not read data, because the image was written straight to
        // cameraFile through EXTRA_OUTPUT.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            photoUri = Uri.fromFile(cameraFile)
            imagePath = photoUri!!.path
            commonMethods.refreshGallery(context, cameraFile)
            // Sub-room uploads also pass subRoomId and roomName to the compress task; room uploads
            // pass only roomId.
            if (lastPage == "RoomDetailActivity") {
                ImageCompressAsyncTask(
                    activity,
                    imagePath,
                    this,
                    roomId,
                    subRoomId,
                    roomName
                ).execute()
            } else {
                ImageCompressAsyncTask(activity, imagePath, this, roomId).execute()
            }
        } else if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // A gallery pick returns a content URI, which is decoded at reduced size and saved to
            // a file so the compress task receives a path, just as it does for the camera.
            selectedUri = data.data
            try {
                var decodeBitmap: Bitmap? = null
                if (selectedUri != null) {
                    decodeBitmap = decodeBitmap(selectedUri!!, context!!)
                }
                // Only IOException is caught here, so any other exception from decoding or saving
                // escapes this method.
                imagePath = commonMethods.saveBitmap(decodeBitmap!!, context, "Listing")

                if (lastPage == "RoomDetailActivity") {
                    ImageCompressAsyncTask(
                        activity,
                        imagePath,
                        this,
                        roomId,
                        subRoomId,
                        roomName
                    ).execute()
                } else {
                    ImageCompressAsyncTask(activity, imagePath, this, roomId).execute()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Decodes the image in two passes and picks the largest power-of-two sample size that keeps
     * both sides at or above 500. For example, a 4000x3000 image goes to 2000x1500 with scale 2,
     * then to 1000x750 with scale 4, and stops because 750/2 is below 500, so the result is about
     * 1000x750. An image under 1000 pixels on either side decodes at scale 1.
     */
    fun decodeBitmap(selectedImage: Uri, context: Context): Bitmap {
        // Decode image size
        val o = BitmapFactory.Options()
        // With inJustDecodeBounds set, the first pass fills only outWidth and outHeight and
        // allocates no pixels.
        o.inJustDecodeBounds = true
        context.contentResolver.openInputStream(selectedImage).use { BitmapFactory.decodeStream(it, null, o) }

        // The new size we want to scale to
        val REQUIRED_SIZE = 500

        // Find the correct scale value. It should be the power of 2.
        var width_tmp = o.outWidth
        var height_tmp = o.outHeight
        // Halving stops as soon as the next halving would take either side below REQUIRED_SIZE.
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

        // Decode with inSampleSize to resize
        val o2 = BitmapFactory.Options()
        // inSampleSize makes the decoder keep one pixel in every scale-by-scale block.
        o2.inSampleSize = scale
        // The URI is opened a second time because the first stream was read and closed by use in
        // the bounds pass.
        return context.contentResolver.openInputStream(selectedImage).use { BitmapFactory.decodeStream(it, null, o2) }!!
    }

    /**
     * Launches the camera or gallery if the storage and camera permissions are all granted. If the
     * permission helper reports them as blocked, it opens the app settings; otherwise it requests
     * them.
     */
    fun checkPermission() {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        var perms = runTimePermission.getMissingPermissions(
            activity!!, permissions
        )

        // A null or empty list of missing permissions means all three are already granted.
        if (perms == null || perms.isEmpty()) {
            Log.e("Camera Activity", "Camera Activity")
            if (captureMode == 0) {
                val galleryIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The target file is created before the intent is sent, so onActivityResult can
                // read the photo from cameraFile afterwards.
                cameraFile = commonMethods.createImageFile(context!!, "Listing_")
                // A FileProvider content URI is used so that another app's camera can write into
                // this app's file.
                photoUri = FileProvider.getUriForFile(
                    context!!,
                    "com.jatra.users.provider",
                    cameraFile!!
                )

                try {
                    val resInfoList =
                        context!!.packageManager.queryIntentActivities(
                            galleryIntent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                    // Every activity that can handle the capture intent is granted read and write
                    // access to the URI, so whichever camera app the user picks can write the
                    // photo.
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        activity!!.grantUriPermission(
                            packageName,
                            photoUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                    galleryIntent.putExtra("return-data", true)
                    galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // EXTRA_OUTPUT tells the camera to write the full-size photo to photoUri rather
                // than return it in the result intent.
                galleryIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(galleryIntent, CAMERA_REQUEST_CODE)
            } else {
                var intent = Intent();
                intent.type = "image/*";
                intent.action = Intent.ACTION_GET_CONTENT;
                startActivityForResult(
                    Intent.createChooser(
                        intent,
                        "Complete action using"
                    ), GALLERY_REQUEST_CODE
                )
            }
        } else if (runTimePermission.isPermissionBlocked(
                activity!!,
                perms.toTypedArray<String>()
            )
        ) {
            // Permissions can no longer be requested: open the app settings instead
            Handler(Looper.getMainLooper()).post {
                val settingsIntent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity!!.packageName, null)
                )
                startActivity(settingsIntent)
            }
        } else {
            // Requests all three permissions, not only the missing ones, through the activity, so
            // the permission result goes to the activity rather than to this fragment.
            ActivityCompat.requestPermissions(
                activity!!,
                permissions, 300
            )
        }
    }

    /**
     * Rebuilds roomImageItems from the URL JSON and id list stored in preferences. URLs and ids
     * are paired by position, and the first URL and the total count are written back to
     * preferences. If either stored value is missing, it clears the first-image and count keys and
     * restores the normal title bar.
     */
    fun loadImage() {
        // Sub-room pages use the "ListSubRoom…" keys and every other page uses the "listroom…"
        // keys, matching the keys that onSuccess writes.
        if (lastPage == "RoomDetailActivity") {
            this.roomImageIds = localPrefs!!.preferences.getString(
                "ListSubRoomImageId",
                null
            )
            this.roomImagesJson = localPrefs!!.preferences.getString(
                "ListSubRoomImage",
                null
            )
        } else {
            this.roomImageIds =
                localPrefs!!.preferences.getString(
                    "listroomimageid",
                    null
                )
            this.roomImagesJson =
                localPrefs!!.preferences.getString(
                    "listroomimage",
                    null
                )
        }
        println("listroomimageid" + this.roomImageIds)
        println("listroomimage" + this.roomImagesJson)
        var isImageIdclear = true
        // The grid is rebuilt only when both the ids and the URLs are stored; otherwise the
        // current items stay as they are.
        if (this.roomImageIds != null && this.roomImagesJson != null) {
            // Clearing first stops repeated calls, one after each upload or removal, from adding
            // duplicate tiles.
            this.roomImageItems!!.clear()
            // Removes the brackets so the ids can be split on commas. For example, "[5, 9]"
            // becomes "5, 9", which splits into "5" and " 9", with the leading space kept.
            this.roomImageIds =
                this.roomImageIds!!.replace("\\[".toRegex(), "").replace(
                    "\\]".toRegex(),
                    ""
                )
            this.roomImageIdList = java.util.ArrayList(
                java.util.Arrays.asList(
                    *this.roomImageIds!!.split(",")
                        .toTypedArray<String>()
                ))
            // The URLs must be stored as a JSON string array, which is how onSuccess writes them
            // with gson.toJson.
            this.roomImageUrls = java.util.ArrayList(
                java.util.Arrays.asList(
                    *gson.fromJson(
                        this.roomImagesJson,
                        Array<String>::class.java
                    )
                )
            )
            if (this.roomImageUrls!!.isNotEmpty()) {
                localPrefs!!.preferences.edit().putString(
                    "sub_room_image_count",
                    roomImageUrls!!.size.toString()
                )
                    .apply()
            } else {
                localPrefs!!
                    .preferences.edit().putString("sub_room_image_count", "0")
                    .apply()
            }
            var i = 0
            while (i < roomImageUrls!!.size) {
                // Only the first URL is stored under its own key, separate from the full JSON
                // list.
                if (i == 0) {
                    if (lastPage == "RoomDetailActivity") {
                        localPrefs!!.preferences.edit().putString(
                            "ListSubRoomImages",
                            this.roomImageUrls!![i]
                        )
                            .apply()
                    } else {
                        localPrefs!!.preferences.edit().putString(
                            "listroomimages", this.roomImageUrls!![i]
                        ).apply()
                    }
                }
                // The count is rewritten with the same size on every pass of the loop.
                if (lastPage == "RoomDetailActivity") {
                    localPrefs!!.preferences.edit().putString(
                        "ListSubRoomImageCount",
                        this.roomImageUrls!!.size.toString())
                        .apply()
                } else {
                    localPrefs!!.preferences.edit().putString(
                        "listroomimagecount",
                        this.roomImageUrls!!.size.toString()
                    ).apply()
                }
                Log.d("TAG", "loadImage:---> " + this.roomImageUrls?.get(i))
                // Indexing the id list with the URL index requires the id list to have at least as
                // many entries as the URL list.
                Log.d("TAG", "loadImage: ---->  " + (this.roomImageIdList as java.util.ArrayList<String>)[i])
                roomImageIdList?.let {
                    // Each tile pairs the URL and the id at the same position, plus the current
                    // roomId.
                    if ((roomImageUrls!!.size > 0 && roomImageUrls!![i] != null) && roomImageIdList!![i] != null) {
                        roomImageItems!!.add(
                            RoomImageItem(
                                this@DocumentPhotoFragment.roomImageUrls!![i],
                                this@DocumentPhotoFragment.roomImageIdList!![i],
                                this@DocumentPhotoFragment.roomId
                            )
                        )
                    }
                }
                ++i
            }
            // The adapter is notified after the refill so the grid shows the new contents of the
            // shared list.
            activity!!.runOnUiThread {
                imageAdapter?.notifyDataSetChanged()
            }
            // split always returns at least one element, so once both values were present this
            // check clears the flag and the reset below is skipped.
            if (this.roomImageIdList!!.size != 0) {
                isImageIdclear = false
            }
        }
        // Reached when nothing is stored: it clears the first-image key, sets the count to "0" and
        // leaves delete mode.
        if (isImageIdclear) {
            if (lastPage == "RoomDetailActivity") {
                localPrefs!!
                    .preferences.edit().putString("ListSubRoomImages", null).apply()
                localPrefs!!
                    .preferences.edit().putString("ListSubRoomImageCount", "0").apply()
            } else {
                localPrefs!!
                    .preferences.edit().putString("listroomimages", null).apply()
                localPrefs!!
                    .preferences.edit().putString("listroomimagecount", "0").apply()
            }
            addPhotoTitleShow.visibility = View.GONE
            addPhotoTitleHide.visibility = View.VISIBLE
        }
        // invalidateViews redraws the visible tiles even when the item count has not changed.
        activity!!.runOnUiThread {
            gridGallery.invalidateViews()
        }
    }

    /**
     * Called by ImageCompressAsyncTask with the compressed file's request body. It hides the
     * current progress dialog, then shows a new one for the upload when both the path and the body
     * are present. The tags 121 and 156 come back in onSuccess as getRequestCode, which selects
     * the handling there.
     */
    override fun onImageCompress(PhotoPath: String?, body: RequestBody?) {
        commonMethods.hideProgressDialog()
        if (!TextUtils.isEmpty(PhotoPath) && body != null) {
            commonMethods.showProgressDialog(activity, customDialog)
            val authToken = localPrefs!!.preferences.getString("access_token", null)
            if (lastPage == "RoomDetailActivity") {
                apiService.subRoomImageUpload(authToken, body)
                    .enqueue(
                        RequestCallback(
                            156,
                            this
                        )
                    )
            } else {
                apiService.uploadRoomImage(body, authToken)
                    .enqueue(
                        RequestCallback(
                            121,
                            this
                        )
                    )
            }
        }
    }

    /**
     * Rereads lastPage and subRoomId whenever the fragment resumes, so a change made on another
     * screen decides the keys and endpoint for the next upload.
     */
    override fun onResume() {
        super.onResume()
        val ISMULTIPLE = localPrefs?.preferences?.getString("ISMULTIPLE", null).toString()
        lastPage = localPrefs?.preferences?.getString("GET_LastPage", null).toString()
        subRoomId = localPrefs?.preferences?.getString("sub_room_id", null).toString()
        val CategoryClicks =
            localPrefs?.preferences?.getString("CategoryClicks", null).toString()
    }

    /**
     * Handles upload replies (121 room, 156 sub-room) and removal replies (122). On success it
     * stores the returned thumbnails and ids, marks the room as "Pending" and rebuilds the grid
     * with loadImage.
     */
    override fun onSuccess(response: JsonResponse?, tag: String?) {
        // An offline response with a non-empty tag is dropped without hiding the progress dialog.
        if (!response!!.isOnline() && !TextUtils.isEmpty(tag)) {
            return
        }
        when (response.getRequestCode()) {
            121, 156 -> {
                commonMethods.hideProgressDialog()
                if (response.isSuccess()) {
                    try {
                        imageResponse =
                            gson.fromJson(response.getStrResponse(), ImageResponse::class.java)
                        // The upload is treated as successful when the status code text contains
                        // "1"; otherwise an upload-failed snackbar is shown.
                        if (imageResponse!!.getStatus_code().contains("1")) {

                            localPrefs!!
                                .preferences.edit().putString(
                                    "roomStatus",
                                    "Pending"
                                )
                                .apply()
                            val imageUrls = imageResponse!!.getImage_urls()
                            val roomImageId = imageResponse!!.getRoom_image_id()
                            if (imageResponse != null) {
                                val roomThumbImages = imageResponse!!.getRoom_thumb_images()
                                val imageResultId = imageResponse!!.getRoom_thumb_image_id()
                                // The thumbnails are stored as JSON for loadImage's Gson parse,
                                // and the ids are stored as toString text, whose brackets
                                // loadImage strips. The keys match the lastPage branch that
                                // loadImage reads.
                                if (lastPage == "RoomDetailActivity") {
                                    val jsonThumbImages = gson.toJson(roomThumbImages)
                                    localPrefs!!
                                        .preferences.edit()
                                        .putString("ListSubRoomImage", jsonThumbImages)
                                        .apply()
                                    val imageThumb = imageResultId.toString()
                                    localPrefs!!
                                        .preferences.edit()
                                        .putString("ListSubRoomImageId", imageThumb)
                                        .apply()
                                } else {
                                    val jsonThumbImages = gson.toJson(roomThumbImages)
                                    localPrefs!!
                                        .preferences.edit()
                                        .putString("listroomimage", jsonThumbImages)
                                        .apply()
                                    val imageThumb = imageResultId.toString()
                                    localPrefs!!
                                        .preferences.edit()
                                        .putString("listroomimageid", imageThumb)
                                        .apply()
                                }
                                // Rebuilding from preferences makes the grid reflect the server's
                                // full image list, not just the photo that was added.
                                loadImage()
                            } else {
                                val snackbar = Snackbar.make(
                                    addPhotoBack,
                                    getString(R.string.upload_failed),
                                    0
                                )
                                snackbar.view.setBackgroundColor(resources.getColor(R.color.background))
                                snackbar.show()
                            }
                        } else {
                            val snackbar = Snackbar.make(
                                addPhotoBack,
                                getString(R.string.upload_failed),
                                0
                            )
                            snackbar.view.setBackgroundColor(resources.getColor(R.color.background))
                            snackbar.show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    // A failed response shows the snackbar only when the server sent a status
                    // message.
                    if (!TextUtils.isEmpty(response.getStatusMsg())) {
                        commonMethods.hideProgressDialog()
                        val snackbar = Snackbar.make(
                            addPhotoBack,
                            getString(R.string.upload_failed),
                            0
                        )
                        snackbar.view.setBackgroundColor(resources.getColor(R.color.background))
                        snackbar.show()
                    }
                }
            }

            // Handles an image-removal reply: the remaining thumbnails and ids replace the stored
            // values, and the grid is rebuilt.
            122 -> {
                if (response.isSuccess()) {
                    commonMethods.hideProgressDialog()
                    removeResult = gson.fromJson(
                        response.getStrResponse(),
                        RemoveImageResult::class.java
                    )

                    // uploadCount is incremented only here, on a successful removal.
                    uploadCount++
                    localPrefs!!
                        .preferences.edit().putString(
                            "roomStatus",
                            "Pending"
                        )
                        .apply()
                    // Gson writes a null value as the text "null" and an empty list as "[]", so
                    // thumbImages is never empty text and the first branch below is taken in both
                    // cases.
                    val thumbImages = gson.toJson(removeResult?.getRoomThumbImages())
                    val imageIds = gson.toJson(removeResult?.getRoomImageId())

                    if (lastPage == "RoomDetailActivity") {
                        if (thumbImages.isNotEmpty()) {
                            localPrefs!!
                                .preferences.edit()
                                .putString("ListSubRoomImage", thumbImages).apply()
                            localPrefs!!
                                .preferences.edit().putString(
                                    "ListSubRoomImageId",
                                    imageIds.toString()
                                ).apply()
                            loadImage()
                        } else {
                            localPrefs!!
                                .preferences.edit()
                                .putString("ListSubRoomImage", null).apply()
                            localPrefs!!
                                .preferences.edit().putString("ListSubRoomImageId", null)
                                .apply()
                            loadImage()
                        }
                    } else {
                        if (thumbImages.isNotEmpty()) {
                            localPrefs!!
                                .preferences.edit()
                                .putString("listroomimage", thumbImages).apply()
                            localPrefs!!
                                .preferences.edit().putString(
                                    "listroomimageid",
                                    imageIds.toString()
                                ).apply()
                            loadImage()
                        } else {
                            localPrefs!!
                                .preferences.edit()
                                .putString("listroomimage", null).apply()
                            localPrefs!!
                                .preferences.edit().putString("listroomimageid", null)
                                .apply()
                            loadImage()
                        }
                    }
                } else {
                    // Removal failures show the server's status message using addPhoto as the
                    // anchor view, rather than the generic upload-failed text.
                    if (!TextUtils.isEmpty(response.getStatusMsg())) {
                        StepActivity.snackBar(
                            response.getStatusMsg(),
                            context!!, addPhoto
                        )
                    }
                }
            }
        }
    }

    /**
     * A transport failure only hides the progress dialog; nothing is shown to the user and no
     * stored state changes.
     */
    override fun onFailure(response: JsonResponse?, tag: String?) {
        Log.d("TAG", "onFailure: ")
        commonMethods.hideProgressDialog()
    }

    companion object {
        const val initialValue = 0
    }
}
