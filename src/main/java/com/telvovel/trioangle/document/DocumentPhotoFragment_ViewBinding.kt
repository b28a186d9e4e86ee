/*
 * Binds the views of a DocumentPhotoFragment layout to the fragment's fields and wires four click
 * handlers. The constructor finds each required view in the source view and casts it into a field.
 * It keeps the four clickable views so unbind can detach their listeners. The handlers act on the
 * fragment's own state: going back, deleting selected photos through its apiService, or starting a
 * permission check for the camera or the gallery. unbind works once, after construction.
 */
package com.telvovel.trioangle.document

import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import com.jatra.users.R
import com.telvovel.trioangle.util.RequestCallback

import java.util.StringTokenizer

import okhttp3.ResponseBody

import retrofit2.Call

class DocumentPhotoFragment_ViewBinding : Unbinder {
    /**
     * Fragment that receives the bound views; unbind sets it to null.
     */
    var target: DocumentPhotoFragment?

    var addPhotoBackView: View?
    var deletePhotoView: View?
    var openCameraView: View?
    var openGalleryView: View?

    override fun unbind() {
        // A second unbind throws here, because the first one set target to null just below.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // Each listener is cleared before its view reference is dropped, so the views stop holding
        // listeners that capture the fragment.
        addPhotoBackView!!.setOnClickListener(null)
        addPhotoBackView = null

        deletePhotoView!!.setOnClickListener(null)
        deletePhotoView = null

        openCameraView!!.setOnClickListener(null)
        openCameraView = null

        openGalleryView!!.setOnClickListener(null)
        openGalleryView = null
    }

    constructor(target: DocumentPhotoFragment, source: View) {
        this.target = target

        // findRequiredView fails with this description when the id is missing from source, so
        // every id looked up here must exist in the layout.
        var view = Utils.findRequiredView(source, R.id.addphoto_back, "field 'addPhotoBack' and method 'backPress'")
        target.addPhotoBack = Utils.castView(view, R.id.addphoto_back, "field 'addPhotoBack'", ImageView::class.java)
        addPhotoBackView = view
        // DebouncingOnClickListener ignores clicks that come while an earlier click is still
        // pending, so fast taps do not repeat the action.
        view.setOnClickListener(
                    object : DebouncingOnClickListener() {
                        override fun doClick(v: View?) {
                            target.activity!!.onBackPressed()
                        }

                    }
                )
        view = Utils.findRequiredView(source, R.id.delete_photo, "field 'deletePhoto' and method 'deletePhoto'")
        target.deletePhoto = Utils.castView(view, R.id.delete_photo, "field 'deletePhoto'", ImageView::class.java)
        deletePhotoView = view
        view.setOnClickListener(
                    object : DebouncingOnClickListener() {
                        override fun doClick(v: View?) {
                            // The adapter's selection is stored on the fragment as pendingImages
                            // at click time, before any request is made.
                            target.pendingImages = target.imageAdapter!!.selectedImages
                            if(target.pendingImages!!.size > 0) {
                                // turn the selected image list into a plain comma-separated id string
                                var string = target.pendingImages.toString().replace(", ", ",")
                                string = string.replace("\"", "")
                                // Example: a list printing as [12, 15] becomes [12,15], then loses
                                // any quotes, and this character class strips every [, ] and dot,
                                // which leaves 12,15.
                                string = string.replace("[\\[.\\]]".toRegex(), "")
                                // stk and tokenizer are only logged; the request sends the joined
                                // string.
                                val stk = string.split(",")
                                var tokenizer = StringTokenizer(string,",");
                                android.util.Log.d("TAG", "deleteRoomImages: i === " + stk)
                                android.util.Log.d("TAG", "deleteRoomImages: tokenizer === " + tokenizer)
                                var call: Call<ResponseBody>
                                var requestCallback: RequestCallback
                                // From RoomDetailActivity, a map that also carries sub_room_id
                                // from preferences goes to removeSubRoomUploadedImage. Any other
                                // lastPage calls removeUploadedImage with the token, roomId and
                                // the id string. Both paths answer through RequestCallback with
                                // code 122.
                                if(target.lastPage == "RoomDetailActivity"){
                                    val map = HashMap<String, String?>()
                                    map.put("token", target.localPrefs!!.preferences.getString("access_token", null))
                                    map.put("room_id", "" + target.roomId)
                                    map.put("sub_room_id",target.localPrefs!!.preferences.getString("sub_room_id", null))
                                    map.put("image_id", string!!)

                                    call = target.apiService.removeSubRoomUploadedImage(map)
                                    requestCallback = RequestCallback(122, target)
                                }else{
                                    call = target.apiService.removeUploadedImage(target.localPrefs!!.preferences.getString("access_token", null), target.roomId, string!!)
                                    requestCallback = RequestCallback(122, target)
                                }

                                // enqueue is asynchronous, so the result reaches requestCallback
                                // only after the UI reset below has run.
                                call!!.enqueue(requestCallback)
                            }
                            // This runs even when nothing was selected: selection mode ends, the
                            // grid redraws and the delete icon is hidden.
                            target.imageAdapter!!.isSelectionEnabled = false
                            target.imageAdapter!!.notifyDataSetChanged()
                            target.deletePhoto!!.visibility = View.GONE
                        }

                    }
                )
        // These four views are bound to fields only and get no listener, so unbind has nothing to
        // clear for them.
        target.addPhotoTitleShow = Utils.castView(Utils.findRequiredView(source, R.id.addphoto_title_show, "field 'addPhotoTitleShow'"), R.id.addphoto_title_show, "field 'addPhotoTitleShow'", RelativeLayout::class.java)
        target.addPhotoTitleHide = Utils.castView(Utils.findRequiredView(source, R.id.addphoto_title_hide, "field 'addPhotoTitleHide'"), R.id.addphoto_title_hide, "field 'addPhotoTitleHide'", RelativeLayout::class.java)
        target.gridGallery = Utils.castView(Utils.findRequiredView(source, R.id.gridGallery, "field 'gridGallery'"), R.id.gridGallery, "field 'gridGallery'", GridView::class.java)
        target.addPhoto = Utils.castView(Utils.findRequiredView(source, R.id.addphoto, "field 'addPhoto'"), R.id.addphoto, "field 'addPhoto'", TextView::class.java)
        view = Utils.findRequiredView(source, R.id.addphoto_camera, "method 'openCamera'")
        openCameraView = view
        view.setOnClickListener(
                object : DebouncingOnClickListener() {
                    override fun doClick(v: View?) {
                        // Stores captureMode 0, then calls checkPermission; the gallery handler
                        // differs only in storing 1.
                        target.captureMode = 0
                        target.checkPermission()
                    }

                }
            )
        view = Utils.findRequiredView(source, R.id.addphoto_galary, "method 'openGallery'");
        openGalleryView = view
        view.setOnClickListener(
                object : DebouncingOnClickListener() {
                    override fun doClick(v: View?) {
                        target.captureMode = 1
                        target.checkPermission()
                    }

                }
            )
    }

}
