/*
 * Shows a listing's title and summary from shared preferences and opens separate activities to
 * edit each one. The text comes from sub-room keys when ISMULTIPLE is "1" and GET_LastPage is
 * "RoomDetailActivity"; otherwise it comes from the listing keys. onAttach applies the saved
 * language before attaching. onCreateView inflates, binds and injects. onViewCreated reloads
 * preferences, calls initialize and wires the click listeners. onResume repeats the key selection
 * each time the fragment resumes, so values saved by the edit activities are picked up on return.
 */
package com.telvovel.trioangle.liststep

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.jatra.users.R
import com.telvovel.trioangle.controller.AppController
import com.telvovel.trioangle.controller.LocalSharedPreferences
import com.telvovel.trioangle.helper.Constants
import com.telvovel.trioangle.host.LYS_Step2_AddSummary
import com.telvovel.trioangle.host.LYS_Step2_AddTitle
import com.telvovel.trioangle.util.CommonMethods
import java.util.Locale
import javax.inject.Inject

/**
 * Fragment that shows the listing's title and summary and opens the screens to edit them.
 */
class DescriptionSpace @JvmOverloads constructor(
        var bundles: Bundle = Bundle()
) : Fragment() {

    @BindView(R.id.addtitle_back)
    lateinit var addtitleBack: ImageView

    @BindView(R.id.describe_back)
    lateinit var describeBack: ImageView

    @BindView(R.id.describe_title)
    lateinit var describeTitle: RelativeLayout

    @BindView(R.id.addtitle_txt)
    lateinit var addtitle_txt: TextView

    @BindView(R.id.RL_Describe)
    lateinit var RL_Describe: RelativeLayout

    @BindView(R.id.describe_addtitle)
    lateinit var describeAddTitle: RelativeLayout

    @BindView(R.id.addtitle_msg)
    lateinit var addtitleMsg: TextView


    @BindView(R.id.sum_msg)
    lateinit var sumMsg: TextView


    @BindView(R.id.describe_writesummary)
    lateinit var describeWriteSummary: RelativeLayout


    @BindView(R.id.addtitle_back1)
    lateinit var addtitleBack1: ImageView

    @BindView(R.id.writesummary_txt)
    lateinit var writesummaryTxt: TextView

     /**
      * Replaced in onAttach, onCreateView (only when null), onResume (only when null) and
      * onViewCreated.
      */
     var localSharedPreferences: LocalSharedPreferences? = null
    var roomtitle: String? = null
    /**
     * Holds the ISMULTIPLE preference passed through toString(), so a missing key becomes "null"
     * rather than staying empty.
     */
    private var ismultiple: String = ""
    var CategoryClicks: String? = null
     var LastPage:String? = null
    /**
     * Set from the constructor bundle in init; onResume reads CategoryClicks from it.
     */
    var bundle:Bundle? = null
    /**
     * Assigned only in updateLocale, from the languageCode preference.
     */
    lateinit var newlang: String
    @Inject
    lateinit var commonMethods: CommonMethods
    var roomsummary: String? = null
    private val TAG = "DescriptionSpace"

    init{
        bundle = bundles
    }
    /**
     * Reads languageCode, copies it under Constants.defaultLanguage, and applies it to both the
     * JVM default locale and the resource configuration.
     */
    private fun updateLocale() {
        localSharedPreferences = LocalSharedPreferences(context)
        newlang = localSharedPreferences!!.preferences.getString("languageCode", null)!!

        localSharedPreferences!!.putString(Constants.defaultLanguage, newlang)



        val locale = Locale(newlang)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)


    }




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.activity_lys_step2_describe_space, container, false)
        ButterKnife.bind(
            this,
            view
        )
        // Fills the @Inject field commonMethods.
        AppController.getAppComponent().inject(this)
        if (localSharedPreferences == null) {
            localSharedPreferences = LocalSharedPreferences(context)

        }

        return view
    }

    override fun onResume() {
        super.onResume()
        if (localSharedPreferences == null) {
            localSharedPreferences = LocalSharedPreferences(context)
        }
        // Example: no stored ISMULTIPLE gives "null", which fails the "1" check, so the listing
        // keys are used.
        ismultiple =
            localSharedPreferences?.preferences?.getString("ISMULTIPLE", null).toString()
        Log.d(TAG, "onResume: ismultiple === " + ismultiple)
        CategoryClicks = bundle?.getString("CategoryClicks")
        LastPage =
            localSharedPreferences?.preferences?.getString("GET_LastPage", null)
        // Example: ISMULTIPLE "1" and GET_LastPage "RoomDetailActivity" read ListSubRoomTitle;
        // ISMULTIPLE "1" with any other last page reads listroomtitle.
        if (ismultiple == "1" && LastPage != null && LastPage=="RoomDetailActivity") {
            roomtitle = localSharedPreferences!!.preferences.getString(
                "ListSubRoomTitle",
                null
            )
            roomsummary =
                localSharedPreferences!!.preferences.getString(
                    "ListSubRoomSummary",
                    null
                )


        } else {
            roomtitle = localSharedPreferences!!.preferences.getString("listroomtitle", null)
            roomsummary =
                localSharedPreferences!!.preferences.getString(
                    "listroomsummary",
                    null
                )


        }

        // A null or empty value leaves the current text in place instead of clearing it.
        if (roomtitle != null && roomtitle != "") {
            requireView().findViewById<TextView>(R.id.addtitle_msg)
                .setText(roomtitle)

        }
        if (roomsummary != null && roomsummary != "") {
            requireView().findViewById<TextView>(R.id.sum_msg).setText(roomsummary)

        }
    }

    /**
     * Uses the ButterKnife fields, so it needs the bind from onCreateView. It also needs LastPage
     * to be set first, which onViewCreated does before calling it.
     */
    fun initialize(){


        // "RoomDetailActivity" of a multiple listing selects the sub-room keys; any other value,
        // including null, falls back to the listing keys.
        if (localSharedPreferences!!.preferences.getString("ISMULTIPLE", null) == "1" && LastPage == "RoomDetailActivity") {
            roomtitle = localSharedPreferences!!.preferences
                .getString("ListSubRoomTitle", null)

            roomsummary = localSharedPreferences!!.preferences
                .getString(
                    "ListSubRoomSummary", null)
        }
        else {
            roomtitle = localSharedPreferences!!.preferences
                .getString("listroomtitle", null)


            roomsummary =
                localSharedPreferences!!.preferences.getString("listroomsummary", null)
        }


        if (roomtitle != null && roomtitle != "") {
            addtitleMsg.text = roomtitle
        }
        if (roomsummary != null && roomsummary != "") {
            sumMsg.text = roomsummary

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces the instance made in onCreateView with a new one for the same context.
        localSharedPreferences = LocalSharedPreferences(context)
        LastPage =
            localSharedPreferences?.preferences?.getString("GET_LastPage", null)
        val languageCode = localSharedPreferences!!.preferences.getString(
            "languageCode",
            null
        )
        // A null or empty code skips setLocale and keeps the locale applied in onAttach.
        if (languageCode != null && languageCode != "") {
            setLocale(languageCode)
        }
        initialize()

        // CategoryClicks is read from preferences here. onResume runs after this and overwrites it
        // with the bundle value.
        ismultiple = localSharedPreferences?.preferences?.getString("ISMULTIPLE", null).toString()
        CategoryClicks = localSharedPreferences?.preferences?.getString("CategoryClicks", null)
        Log.d(TAG, "onCreateView: ismultiple === $ismultiple  CategoryClicks =$CategoryClicks")
        Log.d(TAG, "onCreateView: LastPage === $LastPage")

        requireView().findViewById<RelativeLayout>(R.id.describe_addtitle)
            .setOnClickListener {
                val intent = Intent(context, LYS_Step2_AddTitle::class.java)

                // LastPage may be null; it is forwarded unchanged as the "lastPage" extra.
                intent.putExtra("lastPage", LastPage)
                startActivity(intent)
            }

        requireView().findViewById<RelativeLayout>(R.id.describe_writesummary)
            .setOnClickListener {
                val intent =
                    Intent(context, LYS_Step2_AddSummary::class.java)
                intent.putExtra("lastPage", LastPage)
                startActivity(intent)
            }

        requireView().findViewById<RelativeLayout>(R.id.describe_title)
            .setOnClickListener {
                // Calls back handling on the host activity and then finishes it.
                requireActivity().onBackPressed()
                requireActivity().finish()

            }
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so resources already use the saved language when the view is
        // inflated.
        updateLocale()
        super.onAttach(context)
    }

    /**
     * Bound through ButterKnife rather than a listener set in onViewCreated.
     */
    @OnClick(R.id.describe_back)
    fun onBack() {
        requireActivity().finish()
    }

    /**
     * Unlike updateLocale, this only changes the resource configuration. It neither saves the code
     * nor changes Locale.setDefault. A null language sets a null locale.
     */
    fun setLocale(language: String?) {
        val locale: Locale? = if (language != null) {
            Locale(language)
        } else {
            null
        }
        val dm = resources.displayMetrics
        val conf = resources.configuration
        conf.locale = locale
        resources.updateConfiguration(conf, dm)

    }
}
