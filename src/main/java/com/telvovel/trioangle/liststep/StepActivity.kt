/*
 * Hosts one listing-setup step at a time in a single activity. It picks the step's fragment from
 * the integer extra "frgId" and shows it in R.id.frame_layout. Before the fragment is built,
 * initialize writes the step's key to shared preferences as "CategoryClicks". The saved
 * "GET_LastPage" and the intent's "CategoryClicks" travel to the fragment as arguments, and both
 * are read again in onResume. The companion object offers helpers that any screen can call without
 * an instance: a connection checker and a custom-styled snackbar.
 */
package com.telvovel.trioangle.liststep

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.jatra.users.R
import com.telvovel.trioangle.controller.AppController
import com.telvovel.trioangle.controller.LocalSharedPreferences
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent
import com.telvovel.trioangle.document.DocumentPhotoFragment
import com.telvovel.trioangle.util.ConnectionDetector

class StepActivity : FragmentActivity() {
    /**
     * Step selector read from the intent in onCreate; any value outside 1..7, including the
     * default 0, falls through to the description step.
     */
    var frgId = 0
    /**
     * The fragment currently shown, kept so it can be removed before a new one replaces it and so
     * back presses can be routed to it.
     */
    var selectedFragment: Fragment? = null
    lateinit var localSharedPreferences: LocalSharedPreferences
    private val TAG = "##StepActivity"
    private lateinit var CategoryClicks: String
    private lateinit var LastPage: String
    private var ismultiple: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_fragment)
       (AppController.getAppComponent())
        localSharedPreferences = LocalSharedPreferences(this)
        val i = intent
        // This must be read before initialize runs, because the when block there switches on
        // frgId.
        frgId = i.getIntExtra("frgId", 0)
        LastPage = localSharedPreferences.preferences.getString("GET_LastPage", null)!!.toString()
         // A missing extra becomes the four-letter text "null", not a Kotlin null, because
         // toString is called on the nullable value.
         CategoryClicks = (i.getStringExtra("CategoryClicks") as String?).toString()
        Log.d(TAG, "onCreate: CategoryClicks ==" + CategoryClicks + "  LastPage = " + LastPage)
        // ISMULTIPLE is missing when no listing was opened before (the calendar's price page).
        ismultiple = localSharedPreferences.preferences.getString("ISMULTIPLE", "")!!
        initialize()
    }

    override fun onResume() {
        super.onResume()
        val i = intent
        // These values are reread on each resume, but the fragment already on screen keeps the
        // arguments it was given in initialize.
        LastPage = localSharedPreferences.preferences.getString("GET_LastPage", null)!!
        CategoryClicks = (i.getStringExtra("CategoryClicks") as String?).toString()
        Log.d(TAG, "onResume: CategoryClicks ==" + CategoryClicks + "  LastPage = " + LastPage)
        ismultiple = localSharedPreferences.preferences.getString("ISMULTIPLE", "")!!
    }

    /**
     * Builds the fragment for frgId and swaps it into the frame. It returns true whenever a
     * fragment was created, which every branch of the when does.
     */
    fun initialize(): Boolean {
        var fragment: Fragment? = null

        if (selectedFragment != null) {
            supportFragmentManager.beginTransaction().remove(selectedFragment!!).commit()
        }
        if (selectedFragment != null) {
            supportFragmentManager.beginTransaction().remove(selectedFragment!!).commit()
        }
        // Every branch adds its own step key to this shared bundle, which is then passed to that
        // step's fragment constructor.
        var bundle = Bundle()
        bundle.putString("lastPage", LastPage)

        // For example, frgId 2 stores "SetPrice" in preferences and the bundle, then builds
        // PriceFragment.
        when (frgId) {
            1 -> {
                localSharedPreferences.preferences.edit().putString("CategoryClicks", "DescribeTitle").apply()
                bundle.putString("CategoryClicks", "DescribeTitle")
                fragment = DescriptionSpace(bundle)
            }
            2 -> {
              localSharedPreferences.preferences.edit().putString("CategoryClicks", "SetPrice").apply()
                bundle.putString("CategoryClicks", "SetPrice")
                fragment = PriceFragment(bundle)
            }
            3 -> {
                localSharedPreferences.preferences.edit().putString("CategoryClicks", "SetRoomAddress").apply()
                bundle.putString("CategoryClicks", "SetRoomAddress")
                fragment = AddressFragment(bundle)
            }
            4 -> {
               localSharedPreferences.preferences.edit().putString("CategoryClicks", "Houseroules").apply()
                bundle.putString("CategoryClicks", "Houseroules")
                fragment = AdditionalRules(bundle)
            }
            5 -> {
               localSharedPreferences.preferences.edit().putString("CategoryClicks", "BookingSpace").apply()
                bundle.putString("CategoryClicks", "BookingSpace")
                fragment = BookingSpace(bundle)
            }
            6 -> {
                localSharedPreferences.preferences.edit().putString("CategoryClicks", "AddPhoto").apply()
                bundle.putString("CategoryClicks", "AddPhoto")
                fragment = PhotoFragment(bundle)
            }
            // Step 7 stores the same "AddPhoto" key as step 6 but shows the document-photo
            // fragment instead.
            7 -> {
                localSharedPreferences.preferences.edit().putString("CategoryClicks", "AddPhoto").apply()
                bundle.putString("CategoryClicks", "AddPhoto")

                fragment = DocumentPhotoFragment(bundle)
            }

            else -> {
               // This branch covers 0 and any unknown id, and it behaves exactly like step 1.
               localSharedPreferences.preferences.edit().putString("CategoryClicks", "DescribeTitle").apply()
                bundle.putString("CategoryClicks", "DescribeTitle")
                fragment = DescriptionSpace(bundle)
            }
        }
        selectedFragment = fragment
        if (selectedFragment != null) {
            // If the fragment has arguments, these puts write the intent's CategoryClicks and the
            // stored last page into them. The CategoryClicks written here can differ from the step
            // key chosen above.
            selectedFragment!!.arguments?.putString("CategoryClicks", CategoryClicks)
            selectedFragment!!.arguments?.putString("lastPage", LastPage)
            // The commit is asynchronous, so the fragment is attached after this method returns.
            supportFragmentManager.beginTransaction().replace(R.id.frame_layout, selectedFragment!!).commit()
            return true
        }

        return false
    }

    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only for request code 203, and they go to every fragment attached
        // to this activity, not just selectedFragment.
        if (requestCode == 203) {
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    override fun onBackPressed() {
        // The price step saves (or sends) the typed price itself before closing.
        val fragment = selectedFragment
        // When the price step is on screen, it handles the back press itself; for any other step
        // the activity closes normally.
        if (fragment is PriceFragment) fragment.onBackPressed() else super.onBackPressed()
    }

    companion object {
        /**
         * Static dialog holder that is never assigned in this class, so it must be set elsewhere
         * before anything reads it.
         */
        lateinit var alertDialogStores2: AlertDialog

        /**
         * A new detector is built for the given context on every call.
         */
        fun getNetworkState(context: Context): ConnectionDetector {
            return ConnectionDetector(context)
        }

        /**
         * Shows a long-duration snackbar anchored to textView, with a custom inflated layout drawn
         * over the stock one. msg must be non-null because of the !! on the next line.
         */
        fun snackBar(msg: String?, context: Context, textView: TextView) {

            val snackbar = Snackbar.make(textView, msg!!, Snackbar.LENGTH_LONG)
            val snackbarView = snackbar.view

            // The built-in text view is hidden, not removed, so the custom view supplies the only
            // visible message.
            val layout = snackbarView as Snackbar.SnackbarLayout
            val defaultTextView = layout.findViewById(R.id.snackbar_text) as TextView
            defaultTextView.visibility = View.INVISIBLE
            val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val snackView = inflater.inflate(R.layout.snackbar, null)
            val snackbar_background = snackView.findViewById(R.id.snackbar_background) as RelativeLayout
            snackbar_background.setBackgroundColor(context.getResources().getColor(R.color.title_text_color))
            val snackbar_action = snackView.findViewById(R.id.snackbar_action) as Button
            // The action button is hidden, so its label and empty click listener have no visible
            // effect.
            snackbar_action.visibility = View.GONE
            snackbar_action.text = context
                    .getResources().getString(R.string.showpassword);
            snackbar_action.setTextColor(context.resources.getColor(R.color.background));
            snackbar_action.setOnClickListener {

            }

            val snackbar_text = snackView
                    .findViewById(R.id.snackbar_text) as TextView
            snackbar_text.text = msg
            snackbar_text.setTextColor(context.resources
                    .getColor(R.color.background))
            // Index 0 puts the custom view first among the snackbar layout's children.
            layout.addView(snackView, 0)
            val snackbarLayout = snackbar.view

            snackbarLayout
                    .setBackgroundColor(context.getResources().getColor(R.color.title_text_color));
            snackbar.show()
        }
    }
}
