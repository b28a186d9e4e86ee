/*
 * Hosts the login and signup screen, switching between a login panel and a signup panel and
 * starting Facebook, Google or Apple sign-in. onCreateView takes the injected services and binds
 * the views, and onViewCreated then builds localPreferences, Loadingdialog, callbackManager and
 * googleSignInClient; later callbacks reach all of these with !!, so that order must hold. A
 * Google result goes from onActivityResult to handleGoogleAccount, which writes profile fields
 * into LocalSharedPreferences, and then to signUp, whose response comes back to onSuccess under
 * request code 138. A successful response stores the session values (user id, access token,
 * currency) and then opens the screen named by the "lastPage" preference. That routing is done
 * either by openLastPage or by the copies written inline in the 141 and 142 branches. If an access
 * token is already stored, onViewCreated sends the user straight to the guest or host home and
 * finishes the activity.
 */
package com.telvovel.trioangle

import android.app.ActivityOptions
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jatra.users.R
import com.telvovel.trioangle.controller.AppController
import com.telvovel.trioangle.controller.Dialog_loading
import com.telvovel.trioangle.controller.LocalSharedPreferences
import com.telvovel.trioangle.dependencies.component.`DaggerAppComponent$AppComponentImpl` as AppComponentImpl
import com.telvovel.trioangle.helper.CustomDialog
import com.telvovel.trioangle.host.HostHome
import com.telvovel.trioangle.interfaces.ApiService
import com.telvovel.trioangle.interfaces.ServiceListener
import com.telvovel.trioangle.language.LanguageConverter
import com.telvovel.trioangle.model.JsonResponse
import com.telvovel.trioangle.model.SignupModel
import com.telvovel.trioangle.model.explore.ExploreDataModel
import com.telvovel.trioangle.newhome.map.ShowAllMapActivity
import com.telvovel.trioangle.newhome.models.Detail
import com.telvovel.trioangle.newhome.views.SplashActivity
import com.telvovel.trioangle.signup.Signup_FacebookDetails
import com.telvovel.trioangle.travelling.ContactHostActivity
import com.telvovel.trioangle.travelling.HomeActivity
import com.telvovel.trioangle.travelling.MapActivity
import com.telvovel.trioangle.travelling.RequestActivity
import com.telvovel.trioangle.travelling.Room_details
import com.telvovel.trioangle.util.CommonMethods
import com.telvovel.trioangle.util.ConnectionDetector
import com.telvovel.trioangle.util.RequestCallback
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult
import com.willowtreeapps.signinwithapplebutton.view.BaseUrl
import com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class MainActivity : Fragment(), ServiceListener, LanguageConverter.onSuccessLanguageChangelistner {
    var email: String? = null
    var name: String? = null
    var givenName: String? = null
    var caldate: String? = null
    var iemail: String? = null
    var ilname: String? = null
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * Only checkNameCharacters writes these two flags. They live on the instance, so a value set
     * during one call is still set at the start of the next call.
     */
    var hasSpecialCharacter = false
    var hasAllowedCharacter = true
    var googleEmail: String? = null
    var googleDisplayName: String? = null
    var googlePhotoUrl: String? = null
    var googleAccountId: String? = null
    /**
     * Created in onViewCreated and made non-cancelable there. It is shown when Google sign-in
     * starts and dismissed by the response branches and by handleGoogleAccount, which all
     * dereference it with !!.
     */
    var Loadingdialog: Dialog_loading? = null
    @JvmField
    var language_select: RelativeLayout? = null
    var text_language: TextView? = null
    var calendar: Calendar? = null
    var appleSignInButton: SignInWithAppleButton? = null
    var callbackManager: CallbackManager? = null
    var accessTokenTracker: AccessTokenTracker? = null
    var profileTracker: ProfileTracker? = null
    var appleServiceId: String? = null
    var loginType: String? = null
    var btnNext: ImageView? = null
    var btnChange: TextView? = null
    /**
     * Kept across onCreateView calls so the same view tree is returned again instead of being
     * inflated a second time.
     */
    var rootView: View? = null

    @JvmField
    @BindView(R.id.createaccount)
    var createaccount: Button? = null
    @JvmField
    @BindView(R.id.emailmoblayout)
    var emailmoblayout: RelativeLayout? = null
    @JvmField
    @BindView(R.id.firlastnamelaymob)
    var firlastnamelaymob: LinearLayout? = null
    @JvmField
    var apiService: ApiService? = null
    @JvmField
    var commonMethods: CommonMethods? = null
    @JvmField
    @BindView(R.id.headermobile)
    var headermobile: RelativeLayout? = null
    @JvmField
    @BindView(R.id.home_login)
    var homeLogin: TextView? = null
    @JvmField
    @BindView(R.id.home_createaccount)
    var home_createaccount: Button? = null
    @JvmField
    var customDialog: CustomDialog? = null
    @JvmField
    var handler: Handler? = null
    @JvmField
    var isNetworkConnected = false
    var gson: Gson? = null
    @JvmField
    @BindView(R.id.llt_login)
    var lltLogin: LinearLayout? = null
    @JvmField
    @BindView(R.id.llt_signup)
    var lltSignup: LinearLayout? = null
    @JvmField
    @BindView(R.id.llt_verify_otp)
    var lltVerifyOtp: LinearLayout? = null
    @JvmField
    @BindView(R.id.llt_signup_Mobilenumber)
    var llt_signup_Mobilenumber: LinearLayout? = null
    @JvmField
    @BindView(R.id.login_email)
    var loginEmail: EditText? = null
    @JvmField
    @BindView(R.id.login_password)
    var loginPassword: AppCompatEditText? = null
    @JvmField
    var datePickerDialog: DatePickerDialog? = null
    @JvmField
    @BindView(R.id.mobh1email)
    var mobh1email: TextView? = null
    @JvmField
    @BindView(R.id.mobh1mobile)
    var mobh1mobile: TextView? = null
    @JvmField
    @BindView(R.id.mobh1mobiledoblay)
    var mobh1mobiledoblay: RelativeLayout? = null
    var changeTxt: String? = null
    /**
     * Removed from handler before the app moves on after a signup response. It is checked for null
     * first because removeCallbacks needs a non-null Runnable.
     */
    @JvmField
    var timeoutRunnable: Runnable? = null
    var dummyString: String? = null
    var mobilenumber: String? = null
    var facebookLoginLayout: LinearLayout? = null
    @JvmField
    @BindView(R.id.rlt_header1)
    var rltHeader1: RelativeLayout? = null
    var googleLoginLayout: LinearLayout? = null
    @JvmField
    @BindView(R.id.dob)
    var signupDob: EditText? = null
    @JvmField
    @BindView(R.id.signup_email)
    var signupEmail: EditText? = null
    @JvmField
    @BindView(R.id.signup_firstName)
    var signupFirstName: EditText? = null
    @JvmField
    @BindView(R.id.signup_lastName)
    var signupLastName: EditText? = null
    @JvmField
    @BindView(R.id.signup_password)
    var signupPassword: AppCompatEditText? = null
    var closeButton: ImageView? = null
    @JvmField
    @BindView(R.id.tv_create_account)
    var tvCreateAccount: TextView? = null
    /**
     * messageEdit and policyText are passed as views to commonMethods.showSnackBar in onSuccess
     * and onResume.
     */
    var messageEdit: EditText? = null
    var policyText: TextView? = null
    @JvmField
    var localPreferences: LocalSharedPreferences? = null
    var alertDialog: AlertDialog? = null
    var savedBundle: Bundle? = null
    /**
     * Filled from the hosting activity's "blockdate" string-array extra in onViewCreated. The 141
     * RequestAccept branch forwards it unchanged; the other RequestAccept paths parse the block
     * dates from preferences instead.
     */
    var blockedDates: Array<String>? = null
    @JvmField
    var loginEmailText: String? = null
    @JvmField
    var loginPasswordText: String? = null
    @JvmField
    var signupPasswordText: String? = null
    @JvmField
    var selectedDob: String? = null

    init {
        // Touches the default time zone when the fragment is created
        TimeZone.getDefault()
    }

    /**
     * Called by BottomSheet_language after setListnener(this). For a non-null language,
     * selectedCode must also be non-null or the !! throws. The resources configuration gets the
     * new locale, for example Locale("fr") for code "fr", and the app is relaunched at
     * SplashActivity. A null language only resets the label to the default language string.
     */
    override fun onLanguageChanged(selectedLanguage: String?, selectedCode: String?) {
        if (selectedLanguage != null) {
            text_language!!.text = selectedLanguage
            val locale = Locale(selectedCode!!)
            val res = resources
            val dm = res.displayMetrics
            val conf = res.configuration
            conf.locale = locale
            res.updateConfiguration(conf, dm)
            val isSendRegIds = Intent(FacebookSdk.getApplicationContext(), SplashActivity::class.java)
            // CLEAR_TASK takes effect only together with NEW_TASK. Combined, they drop the whole
            // back stack, so every screen is created again under the new locale.
            isSendRegIds.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(isSendRegIds)
            // finish() only schedules the activity to close, so the preference write below still
            // runs and "languageRecreate" is saved as true.
            activity!!.finish()
            localPreferences!!.savePreferenceBoolean("languageRecreate", true)
        } else {
            text_language!!.text = resources.getString(R.string.default_language)
        }
    }

    /**
     * Opens the screen named by the "lastPage" preference and then finishes the hosting activity.
     * inbox, saved, profile and unknown values open HomeActivity, and Room_detail opens
     * Room_details with isRoomBack=1. ExploreSearch opens HomeActivity with tabsaved=0, and Map
     * and ShowAll rebuild a list from preference JSON for a map screen. RequestAccept and
     * Contact_host clear "lastPage" and return early; every other value is left stored.
     */
    fun openLastPage() {
        System.out.println("USER DATE OF BIRTH " + localPreferences!!.preferences.getString("dob", null))
        var isSendRegIds: Intent? = null
        val dataObj: ArrayList<*>
        val gson = Gson()
        val exploreString: String?
        val lastpage = localPreferences!!.preferences.getString("lastPage", null)
        println("get Local VAlue of LastPage $lastpage")
        val options: ActivityOptions
        // A null value and an empty value take different paths. Null falls to the outer else and
        // slides in from the right. An empty string, such as the "" written after a RequestAccept
        // visit, passes this null check, matches no name and reaches the inner else, which slides
        // in from the left.
        if (localPreferences!!.preferences.getString("lastPage", null) != null) {
            // Saved - Last Page
            if (!TextUtils.isEmpty(lastpage) && lastpage.equals("inbox")
                    || (lastpage.equals("saved"))) {
                Log.e("Saved", "Saved")
                isSendRegIds = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                options = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out)
                startActivity(isSendRegIds, options.toBundle())
            } else if (!TextUtils.isEmpty(lastpage) && lastpage.equals("profile")) {
                isSendRegIds = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                options = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out)
                startActivity(isSendRegIds, options.toBundle())
            } else if (!TextUtils.isEmpty(lastpage) && lastpage.equals("Room_detail")) {
                isSendRegIds = Intent(FacebookSdk.getApplicationContext(), Room_details::class.java)
                isSendRegIds.putExtra("isRoomBack", 1)
                options = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out)
                startActivity(isSendRegIds, options.toBundle())
            } else if (!TextUtils.isEmpty(lastpage) && lastpage.equals("ExploreSearch")) {
                isSendRegIds = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                isSendRegIds.putExtra("tabsaved", 0)
                startActivity(isSendRegIds)
            } else if (!TextUtils.isEmpty(lastpage) && lastpage.equals("Map")) {
                val pref = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                exploreString = pref.getString("explore", "")
                // The anonymous TypeToken subclass keeps the generic element type at runtime. Gson
                // can then build ExploreDataModel objects instead of generic maps from the JSON
                // stored under "explore".
                val tlist = object : TypeToken<ArrayList<ExploreDataModel>>() {}
                dataObj = gson.fromJson<ArrayList<*>>(exploreString, tlist.type)
                isSendRegIds = Intent(FacebookSdk.getApplicationContext(), MapActivity::class.java)
                val bundle = Bundle()
                // putSerializable accepts the list because ArrayList is Serializable. Its elements
                // are serialized too when the Bundle is parceled into the Intent.
                bundle.putSerializable("searchlist", dataObj)
                isSendRegIds.putExtra("BUNDLE", bundle)
                isSendRegIds.putExtra("isMapBack", 1)
                startActivity(isSendRegIds)
            } else if (!TextUtils.isEmpty(lastpage) && lastpage.equals("ShowAll")) {
                val pref = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                exploreString = pref.getString("showAllMap", "")
                val tlist = object : TypeToken<ArrayList<Detail>>() {}
                dataObj = gson.fromJson<ArrayList<*>>(exploreString, tlist.type)
                isSendRegIds = Intent(FacebookSdk.getApplicationContext(), ShowAllMapActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("showAllMap", dataObj)
                isSendRegIds.putExtra("BUNDLE", bundle)
                isSendRegIds.putExtra("isMapBack", 1)
                startActivity(isSendRegIds)
            } else if (!TextUtils.isEmpty(lastpage) && lastpage.equals("RequestAccept")) {
                val pref = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                val blockedDates: String?
                val parsedArray: Array<String>
                blockedDates = pref.getString("blockdates", "")
                // Parses the JSON array stored under "blockdates" into a String array, which is
                // sent as a string-array extra named "blockdate".
                val token = object : TypeToken<Array<String?>?>() {}.type
                parsedArray = gson.fromJson<Array<String>>(blockedDates, token)
                isSendRegIds = Intent(FacebookSdk.getApplicationContext(), RequestActivity::class.java)
                isSendRegIds.putExtra("location", localPreferences!!.preferences.getString("emptytokenaddress", null))
                isSendRegIds.putExtra("roomname", localPreferences!!.preferences.getString("emptytokenroomname", null))
                isSendRegIds.putExtra("bedroom", localPreferences!!.preferences.getString("emptytokenbedroom", null))
                isSendRegIds.putExtra("bathroom", localPreferences!!.preferences.getString("emptytokenbathroom", null))
                isSendRegIds.putExtra("blockdate", parsedArray)
                isSendRegIds.putExtra("ReqBack", 1)
                options = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out)
                startActivity(isSendRegIds, options.toBundle())
                // The activity is finished and lastPage is cleared here, and the early return
                // skips the shared finish() at the end. If the clear were missing, the next login
                // would reopen this request screen.
                activity!!.finish()
                localPreferences!!.savePreferenceString("lastPage", "")
                return
            } else if (!TextUtils.isEmpty(lastpage) && lastpage.equals("Contact_host")) {
                val pref = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                val blockdates: String?
                val userImage: String?
                val hostusername: String?
                val roomtypeusername: String?
                val gusetcount: String?
                blockdates = pref.getString("blockdates", "")
                userImage = pref.getString("hostuserimage", "")
                roomtypeusername = pref.getString("roomtypeusername", "")
                hostusername = pref.getString("hostusername", "")
                gusetcount = pref.getString("guestcounts", "")
                val token = object : TypeToken<Array<String?>?>() {}.type
                // Each of these values is parsed as JSON rather than used raw. A stored value
                // written with its quote marks, such as "abc" including the quotes, comes out as
                // abc.
                val image = object : TypeToken<String?>() {}.type
                val parsedBlockArray = gson.fromJson<Array<String>>(blockdates, token)
                val host_user_image = gson.fromJson<String>(userImage, image)
                val room_type_username = gson.fromJson<String>(roomtypeusername, image)
                val host_user_name = gson.fromJson<String>(hostusername, image)
                val guestcount = gson.fromJson<String>(gusetcount, image)
                println("DATAS $host_user_image host_user_name $host_user_name")
                val pre1 = localPreferences!!.preferences.edit()
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the next activity sees these values as soon as it reads the same preferences.
                pre1.putString("isCheckAvailability", "1")
                pre1.apply()
                isSendRegIds = Intent(FacebookSdk.getApplicationContext(), ContactHostActivity::class.java)
                isSendRegIds.putExtra("blockdate", parsedBlockArray)
                isSendRegIds.putExtra("hostuserimage", host_user_image)
                isSendRegIds.putExtra("roomtypeusername", room_type_username)
                isSendRegIds.putExtra("hostusername", host_user_name)
                isSendRegIds.putExtra("guestcounts", guestcount)
                val contactPreferences = localPreferences!!.preferences.edit()
                contactPreferences.putBoolean("contactHostBack", true)
                contactPreferences.apply()
                options = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out)
                startActivity(isSendRegIds, options.toBundle())
                activity!!.finish()
                localPreferences!!.savePreferenceString("lastPage", "")
                return
            } else {
                isSendRegIds = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                options = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out)
                startActivity(isSendRegIds, options.toBundle())
            }
        } else {
            isSendRegIds = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
            options = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out)
            startActivity(isSendRegIds, options.toBundle())
        }
        activity!!.finish()
    }

    /**
     * Builds a new ConnectionDetector for the current activity on each call, so isConnected
     * reflects the network state at the time of the call.
     */
    fun getNetworkState(): ConnectionDetector {
        return ConnectionDetector(activity)
    }

    /**
     * Request code RC_SIGN_IN (0) is treated as the Google sign-in result. Every other code is
     * passed to the Facebook CallbackManager, which hands it on to the LoginManager callback
     * registered in onViewCreated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RC_SIGN_IN -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                Log.e("handleSigninResult", "entered")
                try {
                    val account = task.getResult(ApiException::class.java)
                    // getResult throws ApiException when sign-in failed or was cancelled. In that
                    // case the catch hides the progress dialog and calls
                    // handleGoogleAccount(null), which shows a toast and dismisses Loadingdialog.
                    handleGoogleAccount(account)
                } catch (e: ApiException) {
                    Log.w("Google login", "signInResult:failed code=" + e.statusCode + e.getLocalizedMessage())
                    Log.w("Google login", "signInResult:failed code=" + e.statusCode + e.message)
                    commonMethods!!.hideProgressDialog()
                    e.printStackTrace()
                    handleGoogleAccount(null)
                }
            }
            else -> {
                callbackManager!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * To handle Signup Response and move to next page based on lastpage value
     */
    fun handleSignupResponse(response: JsonResponse) {
        // Shared success path for code 102 and code 138. It cancels the pending timeout, closes
        // the loading dialog, parses the body as SignupModel, saves the session keys and then
        // hands off to openLastPage.
        if (timeoutRunnable != null) {
            handler!!.removeCallbacks(timeoutRunnable!!)
        }
        if (Loadingdialog!!.isShowing) {
            Loadingdialog!!.dismiss()
        }
        val json_data = gson!!.fromJson(response.strResponse, SignupModel::class.java)
        // Html.fromHtml turns an entity-encoded symbol into the character itself, for example
        // "&#36;" into "$", before the symbol is stored.
        val currencyCode = Html.fromHtml(json_data.currencySymbol).toString()
        localPreferences!!.savePreferenceString("currencysymbol", currencyCode)
        localPreferences!!.savePreferenceString("currencycode", json_data.currencyCode)
        localPreferences!!.savePreferenceInt("user_id", json_data.userId)
        localPreferences!!.savePreferenceString("access_token", json_data.accessToken)
        localPreferences!!.savePreferenceString("username", json_data.firstName)
        val unreadEditor = localPreferences!!.preferences.edit()
        unreadEditor.putInt("isunreadcount", json_data.unreadCount)
        unreadEditor.apply()
        openLastPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The component is cast to its generated implementation type to reach the provider methods
        // for the API service, common helpers, dialog and Gson.
        val appComponent = AppController.getAppComponent() as AppComponentImpl
        apiService = appComponent.apiServices()
        commonMethods = appComponent.appCommonMethods()
        val runTimePermission = appComponent.runTimePermission()
        customDialog = appComponent.customDialog()
        gson = appComponent.gson()
        val parent: ViewGroup?
        if (rootView != null) {
            parent = rootView!!.parent as ViewGroup?
            parent?.removeView(rootView)
        } else {
            rootView = inflater.inflate(R.layout.activity_main, container, false)
            ButterKnife.bind(this, rootView!!)
        }
        return rootView
    }

    /**
     * The token and profile trackers are started in onViewCreated. Stopping them here requires
     * onViewCreated to have run, since both are dereferenced with !!.
     */
    override fun onStop() {
        super.onStop()
        accessTokenTracker!!.stopTracking()
        profileTracker!!.stopTracking()
    }

    // Handle Response
    override fun onSuccess(response: JsonResponse, mData: String?) {
        Log.e("FaceBook", "FaceBook")
        commonMethods!!.hideProgressDialog()
        // Read before the offline check. A missing status_code gives null, and the nullable equals
        // below then returns false instead of throwing.
        val status = commonMethods!!.getJsonValue(response.strResponse, "status_code", String::class.java) as String?
        /** if it is offline**/
        if (!response.isOnline && !TextUtils.isEmpty(mData)) {
            return
        }
        when (response.requestCode) {
            102 -> {
                if (Loadingdialog!!.isShowing) {
                    Loadingdialog!!.dismiss()
                }
                if (response.isSuccess) {
                    handleSignupResponse(response)
                    return
                }
                if (TextUtils.isEmpty(response.statusMsg)) {
                    return
                }
                // A status_code of "2" on a failed 102 or 138 response opens
                // Signup_FacebookDetails instead of showing the error message.
                if (status.equals("2", ignoreCase = true)) {
                    val facebooknext = Intent(FacebookSdk.getApplicationContext(), Signup_FacebookDetails::class.java)
                    startActivity(facebooknext)
                    activity!!.finish()
                    return
                }
            }
            138 -> {
                if (Loadingdialog!!.isShowing) {
                    Loadingdialog!!.dismiss()
                }
                if (response.isSuccess) {
                    Log.e("SuccessLogin", "")
                    handleSignupResponse(response)
                    return
                }
                if (TextUtils.isEmpty(response.statusMsg)) {
                    return
                }
                if (status.equals("2", ignoreCase = true)) {
                    val facebooknext = Intent(FacebookSdk.getApplicationContext(), Signup_FacebookDetails::class.java)
                    startActivity(facebooknext)
                    activity!!.finish()
                    return
                }
            }
            141 -> {
                if (Loadingdialog!!.isShowing) {
                    Loadingdialog!!.dismiss()
                }
                if (response.isSuccess) {
                    // The 141 branch reads each field straight from the JSON with getJsonValue
                    // instead of parsing a SignupModel. The `as Int` casts require user_id and
                    // unread_count to be present as numbers.
                    localPreferences!!.savePreferenceInt("user_id",
                        commonMethods!!.getJsonValue(response.strResponse, "user_id", Int::class.java) as Int)
                    localPreferences!!.savePreferenceString("access_token",
                        commonMethods!!.getJsonValue(response.strResponse, "access_token", String::class.java) as String?)
                    localPreferences!!.savePreferenceString("username",
                        commonMethods!!.getJsonValue(response.strResponse, "first_name", String::class.java) as String?)
                    localPreferences!!.savePreferenceInt("isunreadcount",
                        commonMethods!!.getJsonValue(response.strResponse, "unread_count", Int::class.java) as Int)
                    val currysymbol = Html.fromHtml(commonMethods!!.getJsonValue(
                        response.strResponse, "currency_symbol", String::class.java) as String?).toString()
                    localPreferences!!.savePreferenceString("currencysymbol", currysymbol)
                    val curTxt = Html.fromHtml(commonMethods!!.getJsonValue(
                        response.strResponse,
                        "currency_symbol", String::class.java) as String?).toString()
                    localPreferences!!
                        .savePreferenceString("currencysymbol", curTxt)
                    localPreferences!!.savePreferenceString("currencycode",
                        commonMethods!!.getJsonValue(response.strResponse, "currency_code", String::class.java) as String?)
                    val lastpage = localPreferences!!.preferences.getString("lastPage", null)
                    println("get Local Value of LastPage $lastpage")
                    val dataObj: ArrayList<*>
                    val exploreString: String?
                    /** Move To Last Page */
                    if (localPreferences!!.preferences.getString("lastPage", null) != null) {
                        // Same routing table as openLastPage, with two differences. RequestAccept
                        // forwards the blockedDates field taken from the launching intent. Unknown
                        // or missing pages slide in from the right, where openLastPage and the 142
                        // branch slide in from the left for an unknown page.
                        if (localPreferences!!.preferences.getString("lastPage", null) != null && localPreferences!!.preferences.getString("lastPage", null) == "inbox"
                                || (localPreferences!!.preferences.getString("lastPage", null) == "saved")) {
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                            val options1: ActivityOptions = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out)
                            startActivity(isSend, options1.toBundle())
                        } else if (localPreferences!!.preferences.getString("lastPage", null) != null && localPreferences!!.preferences.getString("lastPage", null) == "profile") {
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                            val options1: ActivityOptions = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out)
                            startActivity(isSend, options1.toBundle())
                        } else if (localPreferences!!.preferences.getString("lastPage", null) != null && localPreferences!!.preferences.getString("lastPage", null) == "Room_detail") {
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), Room_details::class.java)
                            isSend.putExtra("isRoomBack", 1)
                            val options1: ActivityOptions = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out)
                            startActivity(isSend, options1.toBundle())
                        } else if (localPreferences!!.preferences.getString("lastPage", null) != null && localPreferences!!.preferences.getString("lastPage", null) == "ExploreSearch") {
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                            isSend.putExtra("tabsaved", 0)
                            startActivity(isSend)
                        } else if (localPreferences!!.preferences.getString("lastPage", null) != null && localPreferences!!.preferences.getString("lastPage", null) == "Map") {
                            val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                            exploreString = pref.getString("explore", "")
                            val tlist = object : TypeToken<ArrayList<ExploreDataModel>>() {}
                            dataObj = Gson().fromJson<ArrayList<*>>(exploreString, tlist.type)
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), MapActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("searchlist", dataObj)
                            isSend.putExtra("BUNDLE", bundle)
                            isSend.putExtra("isMapBack", 1)
                            startActivity(isSend)
                        } else if (localPreferences!!.preferences.getString("lastPage", null) != null && localPreferences!!.preferences.getString("lastPage", null) == "ShowAll") {
                            val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                            exploreString = pref.getString("showAllMap", "")
                            val tlist = object : TypeToken<ArrayList<Detail>>() {}
                            dataObj = Gson().fromJson<ArrayList<*>>(exploreString, tlist.type)
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), ShowAllMapActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("showAllMap", dataObj)
                            isSend.putExtra("BUNDLE", bundle)
                            isSend.putExtra("isMapBack", 1)
                            startActivity(isSend)
                        } else if (localPreferences!!.preferences.getString("lastPage", null) != null && localPreferences!!.preferences.getString("lastPage", null) == "RequestAccept") {
                            // Unlike the 142 branch and openLastPage, this path does not read
                            // "blockdates" from preferences. It forwards the array taken from the
                            // activity's intent in onViewCreated, which may be null.
                            println("BLODCED  $blockedDates")
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), RequestActivity::class.java)
                            isSend.putExtra("location", localPreferences!!.preferences.getString("emptytokenaddress", null))
                            isSend.putExtra("roomname", localPreferences!!.preferences.getString("emptytokenroomname", null))
                            isSend.putExtra("bedroom", localPreferences!!.preferences.getString("emptytokenbedroom", null))
                            isSend.putExtra("bathroom", localPreferences!!.preferences.getString("emptytokenbathroom", null))
                            isSend.putExtra("blockdate", blockedDates)
                            isSend.putExtra("ReqBack", 1)
                            val options1: ActivityOptions = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out)
                            startActivity(isSend, options1.toBundle())
                            activity!!.finish()
                            localPreferences!!.savePreferenceString("lastPage", "")
                            return
                        } else if (localPreferences!!.preferences.getString("lastPage", null) != null && localPreferences!!.preferences.getString("lastPage", null) == "Contact_host") {
                            val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                            val blockdates: String?
                            val userImage: String?
                            val hostusername: String?
                            val roomtypeusername: String?
                            val gusetcount: String?
                            blockdates = pref.getString("blockdates", "")
                            userImage = pref.getString("hostuserimage", "")
                            roomtypeusername = pref.getString("roomtypeusername", "")
                            hostusername = pref.getString("hostusername", "")
                            gusetcount = pref.getString("guestcounts", "")
                            val gson = Gson()
                            val token = object : TypeToken<Array<String?>?>() {
                            }.type
                            val image = object : TypeToken<String?>() {
                            }.type
                            val parsedBlockArray = gson.fromJson<Array<String>>(blockdates, token)
                            val host_user_image = gson.fromJson<String>(userImage, image)
                            val room_type_username = gson.fromJson<String>(roomtypeusername, image)
                            val host_user_name = gson.fromJson<String>(hostusername, image)
                            val guestcount = gson.fromJson<String>(gusetcount, image)
                            println("DATAS $host_user_image host_user_name $host_user_name")
                            val pre1 = localPreferences!!.preferences.edit()
                            pre1.putString("isCheckAvailability", "1")
                            pre1.apply()
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), ContactHostActivity::class.java)
                            isSend.putExtra("blockdate", parsedBlockArray)
                            isSend.putExtra("hostuserimage", host_user_image)
                            isSend.putExtra("roomtypeusername", room_type_username)
                            isSend.putExtra("hostusername", host_user_name)
                            isSend.putExtra("guestcounts", guestcount)
                            val cpre1 = localPreferences!!.preferences.edit()
                            cpre1.putBoolean("contactHostBack", true)
                            cpre1.apply()
                            val options: ActivityOptions = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out)
                            startActivity(isSend, options.toBundle())
                            activity!!.finish()
                            localPreferences!!.savePreferenceString("lastPage", "")
                            return
                        } else {
                            val intent: Intent = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                            val option: ActivityOptions = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out)
                            startActivity(intent, option.toBundle())
                        }
                    } else {
                        val intent: Intent = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                        val option: ActivityOptions = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out)
                        startActivity(intent, option.toBundle())
                    }
                    activity!!.finish()
                    return
                }
                if (TextUtils.isEmpty(response.statusMsg)) {
                    return
                }
            }
            // Repeats handleSignupResponse inline: cancels the timeout, parses SignupModel and
            // stores the same session keys, then routes by lastPage without calling openLastPage.
            142 -> {
                if (Loadingdialog!!.isShowing) {
                    Loadingdialog!!.dismiss()
                }
                if (response.isSuccess) {
                    if (timeoutRunnable != null) {
                        handler!!.removeCallbacks(timeoutRunnable!!)
                    }
                    val json_data = gson!!.fromJson(response.strResponse, SignupModel::class.java)
                    localPreferences!!.savePreferenceInt("user_id", json_data.userId)
                    localPreferences!!.savePreferenceString("access_token",
                        json_data.accessToken)
                    localPreferences!!.savePreferenceString("username",
                        json_data.firstName)
                    val unreadEditor = localPreferences!!.preferences.edit()
                    unreadEditor.putInt("isunreadcount", json_data.unreadCount)
                    unreadEditor.apply()
                    val currysymbol = Html.fromHtml(json_data.currencySymbol).toString()
                    localPreferences!!.savePreferenceString("currencysymbol", currysymbol)
                    System.out.println("USER DOB " + localPreferences!!.preferences.getString("dob", null))
                    localPreferences!!.savePreferenceString("currencysymbol",
                        currysymbol)
                    localPreferences!!.savePreferenceString("currencycode", json_data.currencyCode)
                    System.out.println("USER DOB " + localPreferences!!.preferences.getString("dob", null))
                    val lastpage = localPreferences!!.preferences.getString("lastPage", null)
                    println("get Local VAlue of LastPage $lastpage")
                    var options: ActivityOptions
                    val dataObj: ArrayList<*>
                    val exploreString: String?

                    /** Move To Last Page */
                    if (localPreferences!!.preferences.getString("lastPage", null) != null) {
                        if (!TextUtils.isEmpty(lastpage) && lastpage.equals("inbox")
                                || (lastpage.equals("saved"))) {
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                            val options1: ActivityOptions = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out)
                            startActivity(isSend, options1.toBundle())
                        } else if (!TextUtils.isEmpty(lastpage) && lastpage.equals("profile")) {
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                            val options1: ActivityOptions = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out)
                            startActivity(isSend, options1.toBundle())
                        } else if (!TextUtils.isEmpty(lastpage) && lastpage.equals("Room_detail")) {
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), Room_details::class.java)
                            isSend.putExtra("isRoomBack", 1)
                            options = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_right_in, R.anim.trans_right_out)
                            startActivity(isSend, options.toBundle())
                        } else if (!TextUtils.isEmpty(lastpage) && lastpage.equals("ExploreSearch")) {
                            val isSend = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                            isSend.putExtra("tabsaved", 0)
                            startActivity(isSend)
                        } else if (!TextUtils.isEmpty(lastpage) && lastpage.equals("Map")) {
                            val pref = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                            exploreString = pref.getString("explore", "")
                            val tlist = object : TypeToken<ArrayList<ExploreDataModel>>() {}
                            dataObj = Gson().fromJson<ArrayList<*>>(exploreString, tlist.type)
                            val isSend = Intent(FacebookSdk.getApplicationContext(), MapActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("searchlist", dataObj)
                            isSend.putExtra("BUNDLE", bundle)
                            isSend.putExtra("isMapBack", 1)
                            startActivity(isSend)
                        } else if (!TextUtils.isEmpty(lastpage) && lastpage.equals("ShowAll")) {
                            val pref = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                            exploreString = pref.getString("showAllMap", "")
                            val tlist = object : TypeToken<ArrayList<Detail>>() {}
                            dataObj = Gson().fromJson<ArrayList<*>>(exploreString, tlist.type)
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), ShowAllMapActivity::class.java)
                            val bundle = Bundle()
                            bundle.putSerializable("showAllMap", dataObj)
                            isSend.putExtra("BUNDLE", bundle)
                            isSend.putExtra("isMapBack", 1)
                            startActivity(isSend)
                        } else if (localPreferences!!.preferences.getString("lastPage", null) != null && localPreferences!!.preferences.getString("lastPage", null) == "RequestAccept") {
                            val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                            val blockdates = pref.getString("blockdates", "")
                            println("My Json Value $blockdates")
                            val token = object : TypeToken<Array<String?>?>() {}.type
                            val parsedArray = Gson().fromJson<Array<String>>(blockdates, token)
                            println("My Json Value2 " + Arrays.toString(parsedArray))
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), RequestActivity::class.java)
                            isSend.putExtra("location", localPreferences!!.preferences.getString("emptytokenaddress", null))
                            isSend.putExtra("roomname", localPreferences!!.preferences.getString("emptytokenroomname", null))
                            isSend.putExtra("bedroom", localPreferences!!.preferences.getString("emptytokenbedroom", null))
                            isSend.putExtra("bathroom", localPreferences!!.preferences.getString("emptytokenbathroom", null))
                            isSend.putExtra("blockdate", parsedArray)
                            isSend.putExtra("ReqBack", 1)
                            options = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out)
                            startActivity(isSend, options.toBundle())
                            activity!!.finish()
                            localPreferences!!.savePreferenceString("lastPage", "")
                            return
                        } else if (localPreferences!!.preferences.getString("lastPage", null) != null && localPreferences!!.preferences.getString("lastPage", null) == "Contact_host") {
                            val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                            val blockdates: String?
                            val userImage: String?
                            val hostusername: String?
                            val roomtypeusername: String?
                            val gusetcount: String?
                            blockdates = pref.getString("blockdates", "")
                            userImage = pref.getString("hostuserimage", "")
                            roomtypeusername = pref.getString("roomtypeusername", "")
                            hostusername = pref.getString("hostusername", "")
                            gusetcount = pref.getString("guestcounts", "")
                            val gson = Gson()
                            val token = object : TypeToken<Array<String?>?>() {
                            }.type
                            val image = object : TypeToken<String?>() {
                            }.type
                            val parsedBlockArray = gson.fromJson<Array<String>>(blockdates, token)
                            val host_user_image = gson.fromJson<String>(userImage, image)
                            val room_type_username = gson.fromJson<String>(roomtypeusername, image)
                            val host_user_name = gson.fromJson<String>(hostusername, image)
                            val guestcount = gson.fromJson<String>(gusetcount, image)
                            println("DATAS $host_user_image host_user_name $host_user_name")
                            val pre1 = localPreferences!!.preferences.edit()
                            pre1.putString("isCheckAvailability", "1")
                            pre1.apply()
                            val isSend: Intent = Intent(FacebookSdk.getApplicationContext(), ContactHostActivity::class.java)
                            isSend.putExtra("blockdate", parsedBlockArray)
                            isSend.putExtra("hostuserimage", host_user_image)
                            isSend.putExtra("roomtypeusername", room_type_username)
                            isSend.putExtra("hostusername", host_user_name)
                            isSend.putExtra("guestcounts", guestcount)
                            // savePreferenceBoolean is used here for contactHostBack, where the
                            // other two Contact_host paths write the flag through a direct editor.
                            // The key and value are the same.
                            localPreferences!!.savePreferenceBoolean("contactHostBack", true)
                            options = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out)
                            startActivity(isSend, options.toBundle())
                            activity!!.finish()
                            localPreferences!!.savePreferenceString("lastPage", "")
                            return
                        } else {
                            val isSend = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                            val options1: ActivityOptions = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out)
                            startActivity(isSend, options1.toBundle())
                        }
                    } else {
                        val isSend = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                        val options1: ActivityOptions = ActivityOptions.makeCustomAnimation(FacebookSdk.getApplicationContext(), R.anim.trans_left_in, R.anim.trans_left_out)
                        startActivity(isSend, options1.toBundle())
                    }
                    activity!!.finish()
                    return
                }
                if (TextUtils.isEmpty(response.statusMsg)) {
                    return
                }
            }
            else -> {
                return
            }
        }
        // Reached only by failed 102, 138, 141 or 142 responses whose statusMsg is non-empty and,
        // for 102 and 138, whose status is not "2". For example, a failed 141 response carrying a
        // message shows that message in a snackbar tied to messageEdit and policyText.
        commonMethods!!.showSnackBar(response.statusMsg, "", false,
            2, messageEdit, policyText, resources, activity)
    }

    /**
     * Sets up everything the callbacks rely on. It clears the social-signup preferences, creates
     * the loading dialog, builds the policy links, checks the connection and configures Apple
     * sign-in. It then either jumps ahead for a stored session or wires the click handlers, the
     * Facebook SDK and the Google client.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isNetworkConnected = getNetworkState().isConnected()
        localPreferences = LocalSharedPreferences(activity)
        commonMethods!!.attachActivity(activity)
        // Blanks every field that signUp sends, so values from an earlier Facebook or Google
        // attempt cannot leak into a new request before handleGoogleAccount writes fresh ones.
        localPreferences!!.savePreferenceString("firstname", "")
        localPreferences!!.savePreferenceString("lastname", "")
        localPreferences!!.savePreferenceString("email", "")
        localPreferences!!.savePreferenceString("password", "")
        localPreferences!!.savePreferenceString("DOB", "")
        localPreferences!!.savePreferenceString("profilepicture", "")
        localPreferences!!.savePreferenceString("authType", "")
        localPreferences!!.savePreferenceString("authId", "")
        localPreferences!!.preferences.getString("access_token", null)

        messageEdit = rootView!!.findViewById(R.id.edt)

        appleSignInButton = rootView!!.findViewById(R.id.btnapplelogin)

        resources.getStringArray(R.array.languages)
        resources.getStringArray(R.array.languageCode)

        val isSendRegIds = activity!!.intent
        isSendRegIds.getIntExtra("isback", 0)

        // getStringArrayExtra returns null when the launching intent has no "blockdate" extra.
        blockedDates = isSendRegIds.getStringArrayExtra("blockdate")
        System.out.println("blockedDates $blockedDates")
        Loadingdialog = Dialog_loading(activity)
        Loadingdialog!!.setCancelable(false)
        Loadingdialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        /** Intilazation */
        closeButton = rootView!!.findViewById(R.id.home_close)
        btnChange = rootView!!.findViewById(R.id.tv_change)
        btnNext = rootView!!.findViewById(R.id.iv_next)
        facebookLoginLayout = rootView!!.findViewById(R.id.facebooklogin)
        googleLoginLayout = rootView!!.findViewById(R.id.home_google)
        language_select = rootView!!.findViewById(R.id.rlt_language)
        text_language = rootView!!.findViewById(R.id.tv_change)
        policyText = rootView!!.findViewById(R.id.policy)
        // The saved language name is shown only when a language code is also stored; otherwise the
        // label keeps its layout text.
        if (localPreferences!!.preferences.getString("languageCode", null) != null) {
            text_language!!.text = localPreferences!!.preferences.getString("languageName", null)
        }
        // Each watcher is given the field it watches, so afterTextChanged can tell by view id
        // which field changed.
        loginEmail!!.addTextChangedListener(LoginTextWatcher(loginEmail!!))
        loginPassword!!.addTextChangedListener(LoginTextWatcher(loginPassword!!))
        signupPassword!!.addTextChangedListener(SignupTextWatcher(signupPassword!!))
        signupFirstName!!.addTextChangedListener(SignupTextWatcher(signupFirstName!!))
        signupLastName!!.addTextChangedListener(SignupTextWatcher(signupLastName!!))
        signupDob!!.addTextChangedListener(SignupTextWatcher(signupDob!!))
        // Builds the policy sentence piece by piece. After each linked segment is appended, its
        // span runs from the current length minus that segment's length up to the current length,
        // so it covers exactly the text just added. For example, a 20-character builder with a
        // 10-character segment appended gets a span covering 20 to 30.
        val spannableSignupgoogle = SpannableStringBuilder(resources.getString(R.string.sigin_terms1))
        spannableSignupgoogle.append(
            resources.getString(R.string.sigin_terms2))
        // Each link overrides updateDrawState only to force an underline on top of the default
        // link styling.
        spannableSignupgoogle.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val isSendRegIds = Intent(FacebookSdk.getApplicationContext(), terms_and_service::class.java)
                startActivity(isSendRegIds)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, spannableSignupgoogle.length - resources.getString(R.string.sigin_terms2).length,
            spannableSignupgoogle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableSignupgoogle.append(resources.getString(R.string.Comma))
        spannableSignupgoogle.append(resources.getString(R.string.sigin_terms5))
        spannableSignupgoogle.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {

                val isSendRegIds = Intent(FacebookSdk.getApplicationContext(), RefundPolicyActivity::class.java)
                startActivity(isSendRegIds)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, spannableSignupgoogle.length - resources.getString(R.string.sigin_terms5).length,
            spannableSignupgoogle.length, 0)
        spannableSignupgoogle.append(resources.getString(R.string.Comma))
        spannableSignupgoogle.append(resources.getString(R.string.sigin_terms6))
        spannableSignupgoogle.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val isSendRegIds = Intent(FacebookSdk.getApplicationContext(), PrivacyPolicyActivity::class.java)

                startActivity(isSendRegIds)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, spannableSignupgoogle.length - resources.getString(R.string.sigin_terms6).length,
            spannableSignupgoogle.length, 0)
        spannableSignupgoogle.append(resources.getString(R.string.and))
        spannableSignupgoogle.append(resources.getString(R.string.sigin_terms4))
        spannableSignupgoogle.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val isSendRegIds = Intent(FacebookSdk.getApplicationContext(), terms_and_service::class.java)
                startActivity(isSendRegIds)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, spannableSignupgoogle.length - resources.getString(R.string.sigin_terms4).length,
            spannableSignupgoogle.length, 0)
        spannableSignupgoogle.append(".")
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod, so this must
        // be set for the links to open their screens.
        policyText!!.movementMethod = LinkMovementMethod.getInstance()
        policyText!!.setText(spannableSignupgoogle, TextView.BufferType.SPANNABLE)
        // When online, the store-version lookup runs in the background. When offline, a
        // non-cancelable dialog offers wireless settings, and its cancel button finishes the
        // activity.
        if (isNetworkConnected) {
            GetVersionCode().execute()
        } else {
            val dialog = AlertDialog.Builder(activity!!)
            dialog.setMessage(getString(R.string.connection_msg))
            dialog.setTitle(getString(R.string.connect_error))
            dialog.setCancelable(false)
            dialog.setPositiveButton(getString(R.string.setting)) { dialogInterface: DialogInterface?, id: Int ->
                dialogInterface?.cancel()
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
            dialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface: DialogInterface?, i: Int ->
                dialogInterface?.cancel()
                activity!!.finish()
            }
            alertDialog = dialog.create()
            alertDialog!!.show()
        }

        calendar = Calendar.getInstance()
        calendar!!.get(Calendar.YEAR)
        calendar!!.get(Calendar.MONTH)
        calendar!!.get(Calendar.DAY_OF_MONTH)

        appleServiceId = localPreferences!!.preferences.getString("apple_service_id", null)

        // Apple sign-in is configured only when a non-empty "apple_service_id" preference exists,
        // so in this branch the inner null check is never true. The button library's redirect URL
        // is set from the same string resource that is used in the configuration, and the
        // requested scopes are name and email.
        if (appleServiceId != null && appleServiceId != "") {
            BaseUrl.url = resources.getString(R.string.appleredirecturl)
            if (appleServiceId == null || TextUtils.isEmpty(appleServiceId)) {
                appleServiceId = "YOUR_APPLE_SERVICE_ID"
            }
            val configuration: SignInWithAppleConfiguration =
                SignInWithAppleConfiguration(
                    appleServiceId!!,
                    resources.getString(R.string.appleredirecturl),
                    "name email"
                )

            // The Apple result callback only records loginType as "apple"; nothing in this method
            // sends a request with the Apple result.
            val callback: (SignInWithAppleResult) -> Unit = {
                loginType = "apple"
            }
            appleSignInButton!!.setUpSignInWithAppleOnClick(
                childFragmentManager,
                configuration,
                resources.getString(R.string.sign_apple),
                callback
            )
        }

        // A stored access token means a session already exists. isHost 0 opens HomeActivity and
        // any other value opens HostHome. finish() does not stop this method, so the listeners and
        // SDK setup below still run before the activity closes.
        if (localPreferences!!.preferences.getString("access_token", null) != null) {
            if (localPreferences!!.preferences.getInt("isHost", 0) == 0) {
                val mainIntent: Intent = Intent(FacebookSdk.getApplicationContext(), HomeActivity::class.java)
                startActivity(mainIntent)
            } else {
                val main: Intent = Intent(FacebookSdk.getApplicationContext(), HostHome::class.java)
                startActivity(main)
            }

            activity!!.finish()
        }

        /** CLick Event */
        language_select!!.setOnClickListener {
            // The bottom sheet reports its choice through setListnener(this), which leads to
            // onLanguageChanged. It is shown on the parent fragment manager with this fragment as
            // its target.
            val datas = Bundle()
            val dr = BottomSheet_language()
            dr.arguments = datas
            dr.setListnener(this)
            dr.setTargetFragment(this, 0)
            dr.show(parentFragmentManager, "")
        }

        // The arrow and the change label flip the same pair of panels. If login is visible, it is
        // hidden and signup is shown; in any other state, login is shown.
        btnNext!!.setOnClickListener {
            if (lltLogin!!.visibility == View.VISIBLE) {
                lltLogin!!.visibility = View.GONE
                lltSignup!!.visibility = View.VISIBLE
            } else {
                lltSignup!!.visibility = View.GONE
                lltLogin!!.visibility = View.VISIBLE
            }
        }

        btnChange!!.setOnClickListener {
            if (lltLogin!!.visibility == View.VISIBLE) {
                lltLogin!!.visibility = View.GONE
                lltSignup!!.visibility = View.VISIBLE
            } else {
                lltSignup!!.visibility = View.GONE
                lltLogin!!.visibility = View.VISIBLE
            }
        }
        closeButton!!.setOnClickListener {
            activity!!.finish()
        }
        // LoginManager sends its result back through this fragment's onActivityResult into
        // callbackManager. The success callback stores the Facebook token under "accessToken", a
        // different key from the "access_token" session key checked above.
        facebookLoginLayout!!.setOnClickListener {
            LoginManager.getInstance().logInWithReadPermissions(this@MainActivity,
                listOf("public_profile", "user_friends", "email"))
        }
        // The loading dialog is shown before the Google intent starts. It is closed by
        // handleGoogleAccount on both success and failure.
        googleLoginLayout!!.setOnClickListener {
            val signInIntent = googleSignInClient!!.signInIntent
            Loadingdialog!!.show()
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }

        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext())
        // callbackManager is created only here, after the click listeners are set. Those listeners
        // cannot fire before onViewCreated returns, so it exists by the time a Facebook result
        // reaches onActivityResult.
        callbackManager = CallbackManagerImpl()
        accessTokenTracker = object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {
            }
        }
        profileTracker = object : ProfileTracker() {
            override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
            }
        }
        accessTokenTracker!!.startTracking()
        profileTracker!!.startTracking()
        val item: String = getString(R.string.packagename)
        // Logs the signing certificate hash of the given package
        try {
            // Reads the signing certificates of the package named by the packagename string and
            // logs a SHA digest of each one, encoded as Base64 with DEFAULT flags, which ends each
            // value with a newline. Any failure is only logged.
            val info: PackageInfo = activity!!.packageManager.getPackageInfo(item, PackageManager.GET_SIGNATURES)
            for (signature: Signature in info.signatures!!) {
                val signatureVal: MessageDigest = MessageDigest.getInstance("SHA")
                signatureVal.update(signature.toByteArray())
                val hashkey = String(Base64.encode(signatureVal.digest(), 0))
                System.out.println("hash key value$hashkey")
                Log.e("hash key", hashkey)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("name not found", e.toString())
        } catch (noSuchAlgorithm: NoSuchAlgorithmException) {
            Log.e("no such an algorithm", noSuchAlgorithm.toString())
        } catch (e: Exception) {
            Log.e("exception", e.toString())
        }
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val accessToken: String = loginResult.accessToken.token
                    localPreferences!!.savePreferenceString("accessToken", accessToken)
                }

                override fun onCancel() {

                }

                override fun onError(exception: FacebookException) {

                }
            })

        /* Region Google sign in */
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("email"))
            .requestProfile()
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(activity!!, signInOptions)
        /* Endregion */
    }

    /**
     * Re-checks the signup form after every edit of the password, first name, last name or date of
     * birth. The when evaluates only the watched field's getter, for its side effect: an empty
     * name field takes focus and forces the keyboard open. The button state is then decided from
     * all four fields.
     */
    inner class SignupTextWatcher(var view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            when (view.id) {
                R.id.dob -> isDobValid
                R.id.signup_firstName -> isFirstNameValid
                R.id.signup_lastName -> isLastNameValid
                R.id.signup_password -> isPasswordValid
                else -> {
                }
            }
            // trim { it <= ' ' } strips every leading and trailing character at or below a space,
            // control characters included. For example, a password of " abc1234 " trims to 7
            // characters and keeps the button disabled, while "abc12345" has 8 and passes.
            if (isPasswordValid && signupFirstName!!.text.toString().trim { it <= ' ' }.isNotEmpty()
                    && signupLastName!!.text.toString().trim { it <= ' ' }.isNotEmpty() && isDobValid) {
                createaccount!!.isEnabled = true
                createaccount!!.alpha = 1.0f
            } else {
                createaccount!!.isEnabled = false
                createaccount!!.alpha = 0.5f
            }
        }
    }

    /**
     * Re-checks the login form after each edit of the email or password field. The button is
     * enabled only when the email matches Patterns.EMAIL_ADDRESS and the trimmed password has at
     * least 8 characters.
     */
    inner class LoginTextWatcher(var view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            when (view.id) {
                R.id.login_email -> isEmailValid
                R.id.login_password -> isLoginPasswordValid
                else -> {
                }
            }
            if (isEmailValid && isLoginPasswordValid) {
                home_createaccount!!.isEnabled = true
                home_createaccount!!.alpha = 1.0f
            } else {
                home_createaccount!!.isEnabled = false
                home_createaccount!!.alpha = 0.5f
            }
        }
    }

    /**
     * Toggles whether the login password is visible. The current state is found by comparing
     * against the shared PasswordTransformationMethod instance, and the eye icon on the tapped
     * view is swapped to match.
     */
    fun ShowHidePass(view: View) {
        loginPassword!!.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/Poppins-Medium.ttf")
        if (view.id == R.id.show_pass_btn) {
            if (loginPassword!!.transformationMethod.equals(PasswordTransformationMethod.getInstance())) {
                (view as ImageView).setImageResource(R.drawable.ic_icon_eye_off)
                // Show Password
                loginPassword!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Changing inputType resets the cursor, so the selection is put back after the
                // last character.
                loginPassword!!.setSelection(loginPassword!!.length())
                loginPassword!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                (view as ImageView).setImageResource(R.drawable.ic_icon_eye)
                // Hide Password
                loginPassword!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                loginPassword!!.setSelection(loginPassword!!.length())
                loginPassword!!.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    /**
     * Same toggle as ShowHidePass, for the signup password. It acts only when the tapped view is
     * the signup eye button, and the typeface is set only in that case.
     */
    fun ShowHidePassSignup(view: View) {
        if (view.id == R.id.show_pass_btn_signup) {
            signupPassword!!.typeface = Typeface.createFromAsset(activity!!.assets,
                "fonts/Poppins-Medium.ttf")
            if (signupPassword!!.transformationMethod.equals(PasswordTransformationMethod.getInstance())) {
                (view as ImageView).setImageResource(R.drawable.ic_icon_eye_off)
                // Show Password
                signupPassword!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                signupPassword!!.setSelection(signupPassword!!.length())
                signupPassword!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                (view as ImageView).setImageResource(R.drawable.ic_icon_eye)
                // Hide Password
                signupPassword!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                signupPassword!!.setSelection(signupPassword!!.length())
                signupPassword!!.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    /**
     * To get Google Account Details
     */
    fun handleGoogleAccount(account: GoogleSignInAccount?) {
        if (account != null) {
            googleAccountId = account.id
            googleDisplayName = account.displayName
            println("Get Email : " + account.email)
            val personPhoto = account.photoUrl
            if (personPhoto != null) {
                googlePhotoUrl = personPhoto.toString()
            } else {
                googlePhotoUrl = ""
            }
            googleEmail = account.email
            if (googleDisplayName == null || googleDisplayName == "") {
                if (Loadingdialog!!.isShowing) {
                    Loadingdialog!!.dismiss()
                }
                googleSignInClient!!.signOut().addOnCompleteListener(activity!!
                ) {
                }
                return
            }
            // Splitting "A B C" gives first name "A" and last name " B C"; the loop puts a space
            // before every later word. A leading space in the display name makes the first part
            // empty, because dropLastWhile removes only trailing empty parts.
            val parts = googleDisplayName!!.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val firstName = parts[0]
            var lastName = ""
            for (i in 1 until parts.size) {
                lastName = lastName + " " + parts[i]
            }
            // If last name not present, use space as last name
            if (lastName == "") {
                lastName = " "
            }
            localPreferences!!.savePreferenceString("email", googleEmail)
            localPreferences!!.savePreferenceString("authId", googleAccountId)
            localPreferences!!.savePreferenceString("authType", "google")
            localPreferences!!.savePreferenceString("firstname", firstName)
            localPreferences!!.savePreferenceString("lastname", lastName)
            localPreferences!!.savePreferenceString("profilepicture", googlePhotoUrl)
            localPreferences!!.savePreferenceString("ip", null)
            // The client is signed out once the account details are copied, so the next
            // signInIntent starts without a remembered account; the completion listener does
            // nothing.
            googleSignInClient!!.signOut().addOnCompleteListener(activity!!
            ) {
            }
            signUp()
        } else {
            Toast.makeText(FacebookSdk.getApplicationContext(), resources.getString(R.string.unable_get_details),
                Toast.LENGTH_SHORT).show()
            if (Loadingdialog!!.isShowing) {
                Loadingdialog!!.dismiss()
            }
        }
    }

    /**
     * Sends the social signup built only from the preferences that handleGoogleAccount just wrote,
     * plus the device time zone id (for example "Europe/Paris") and the saved language code. The
     * reply comes back to onSuccess with code 138, which first hides the progress dialog shown
     * here.
     */
    fun signUp() {
        commonMethods!!.showProgressDialog(activity, customDialog)
        val params = LinkedHashMap<String, String?>()
        params["first_name"] = localPreferences!!.preferences.getString("firstname", null)
        params["last_name"] = localPreferences!!.preferences.getString("lastname", null)
        params["email"] = localPreferences!!.preferences.getString("email", null)
        params["timezone"] = TimeZone.getDefault().id
        params["profile_pic"] = localPreferences!!.preferences.getString("profilepicture", null)
        params["language"] = localPreferences!!.preferences.getString("languageCode", null)
        params["auth_type"] = localPreferences!!.preferences.getString("authType", null)
        params["auth_id"] = localPreferences!!.preferences.getString("authId", null)
        apiService!!.signup(params).enqueue(RequestCallback(138, this@MainActivity))
    }

    val isPasswordValid: Boolean
        get() {
            // Counts characters after the same control-and-space trim as the watchers, so a
            // password needs at least 8 non-blank-edged characters.
            return signupPassword!!.text.toString().trim { it <= ' ' }.length >= 8
        }
    /**
     * Besides returning false for a blank first name, it moves focus to that field and forces the
     * keyboard to stay visible; calling the getter therefore changes the UI.
     */
    val isFirstNameValid: Boolean
        get() {
            var valid = true
            val firstName = signupFirstName!!.text.toString().trim { it <= ' ' }
            if (firstName.isEmpty()) {
                valid = false
                if (signupFirstName!!.requestFocus()) {
                    activity!!.window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
            return valid
        }

    /**
     * Mirrors isFirstNameValid for the last name field, with the same focus and keyboard side
     * effect when it is blank.
     */
    val isLastNameValid: Boolean
        get() {
            var valid = true
            val lastName = signupLastName!!.text.toString().trim { it <= ' ' }
            if (lastName.isEmpty()) {
                valid = false
                if (signupLastName!!.requestFocus()) {
                    activity!!.window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
            return valid
        }

    // A date of birth is valid when it is filled in and is not the placeholder text
    val isDobValid: Boolean
        get() {
            // The placeholder comparison uses the untrimmed text, while the emptiness test uses
            // the trimmed text.
            if (signupDob!!.text.toString().trim { it <= ' ' }.length <= 0) {
                return false
            }
            return signupDob!!.text.toString() != "DD/MM/YYYY"
        }

    /**
     * Background lookup of the published app version; the result is only logged in onPostExecute.
     * Any exception during either fetch is swallowed and makes the result null.
     */
    inner class GetVersionCode : AsyncTask<Void, Void, String>() {
        override fun doInBackground(vararg params: Void?): String? {
            var newVersion: String? = null
            try {
                // First searches a listing site for the package name and follows the href of the
                // first matched title link. It then runs the version regex on the first FAQ
                // paragraph of that page and only prints the groups.
                val document: Document = Jsoup.connect("https://apkpure.com/search?q=" +
                        activity!!.packageName)
                    .userAgent("Mozilla")
                    .get()
                val element: Elements = document.select(".search-dl .search-title a")
                if (element.size > 0) {
                    val docData: Document = Jsoup.connect("https://apkpure.com" + element.attr("href"))
                        .userAgent("Mozilla")
                        .get()
                    val allElements: Elements = docData.select(".faq_cat dd p")
                    if (allElements.size > 0) {
                        System.out.println(allElements.get(0).text())
                        // Captures the version name and the number in brackets. For example,
                        // "Version: 2.1.0 (21)" gives group 1 "2.1.0" and group 2 "21".
                        val pat = Pattern
                            .compile("Version:\\s+(.*)\\s+\\((\\d+)\\)")
                        val m = pat.matcher(allElements.get(0).text())
                        if (m.find()) {
                            System.out.println("version name : " + m.group(1))
                            System.out.println("version code : " + m.group(2))
                        }
                    }
                }
                // Fetches the Play Store page with a 30000 ms timeout and takes the text of the
                // eighth element matched by the selector. If fewer elements match, get(7) throws
                // and the catch leaves newVersion null.
                val url = "https://play.google.com/store/apps/details?id=" + activity!!.packageName + "&hl=it"
                val doc = Jsoup.connect(url).timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com").get()
                newVersion = doc.select(".hAyfc .htlgb").get(7)
                    .text()
            } catch (e: Exception) {
            }
            return newVersion
        }

        override fun onPostExecute(onlineVersion: String?) {
            super.onPostExecute(onlineVersion)
            Log.d("update", "playstore version $onlineVersion")
        }
    }

    /**
     * Scans every character of name. Any character that is not a letter, digit or space character
     * sets hasSpecialCharacter, and the others set hasAllowedCharacter. The result is false only
     * when both flags are set. Because hasAllowedCharacter starts true, "ab-c" returns false and
     * "ab c" returns true, unless a previous call already set hasSpecialCharacter.
     */
    fun checkNameCharacters(flag: Boolean, name: String): Boolean {
        for (i in 0 until name.length) {
            if (!Character.isLetter(name[i]) && !Character.isSpaceChar(name[i]) && !Character.isDigit(name[i])) {
                hasSpecialCharacter = true
            } else {
                hasAllowedCharacter = true
            }
        }
        return !(hasSpecialCharacter and hasAllowedCharacter)
    }

    override fun onFailure(response: JsonResponse, mData: String?) {
    }

    /**
     * Each time the screen comes back, it hides any leftover progress dialog, re-reads
     * connectivity and shows an internet error snackbar when offline.
     */
    override fun onResume() {
        super.onResume()
        commonMethods!!.hideProgressDialog()
        isNetworkConnected = getNetworkState().isConnected()
        if (!isNetworkConnected) {
            commonMethods!!.showSnackBar(resources.getString(R.string.interneterror), "", false,
                2, messageEdit, policyText, resources, activity)
        }
    }

    val isEmailValid: Boolean
        get() {
            val email = loginEmail!!.text.toString().trim { it <= ' ' }
            return (!email.isEmpty()
                    && !TextUtils.isEmpty(email)
                    && Patterns.EMAIL_ADDRESS.matcher(email).matches())
        }
    /**
     * Same minimum of 8 trimmed characters as the signup password.
     */
    val isLoginPasswordValid: Boolean
        get() = loginPassword!!.text.toString().trim { it <= ' ' }.length >= 8

    companion object {
        /**
         * Request code for the Google sign-in intent; onActivityResult sends every result with
         * this code to the Google handler.
         */
        const val RC_SIGN_IN = 0
    }
}
