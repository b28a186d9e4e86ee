/*
 * Lets a user edit a listing's nightly price and change its currency, either for a whole room or,
 * when ISMULTIPLE is "1" and the previous page is RoomDetailActivity, for one sub-room. Most state
 * passes through LocalSharedPreferences: initialize and onResume read the page, mode, price and
 * currency keys, and the save paths and request handlers write them back. Saving either stores the
 * trimmed price locally and finishes the activity, or enqueues an ApiService call whose
 * RequestCallback carries a request code that onSuccess switches on. initialize, run from
 * onViewCreated, creates localSharedPreferences, so it must precede onResume and every handler.
 */
package com.telvovel.trioangle.liststep

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.StrictMode
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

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
import com.google.gson.Gson
import com.jatra.users.R
import com.telvovel.trioangle.adapter.host.CurrencyListAdapter
import com.telvovel.trioangle.controller.AppController
import com.telvovel.trioangle.controller.LocalSharedPreferences
import com.telvovel.trioangle.interfaces.ApiService
import com.telvovel.trioangle.interfaces.ServiceListener
import com.telvovel.trioangle.model.CurrencyModel
import com.telvovel.trioangle.model.JsonResponse
import com.telvovel.trioangle.model.host.Telvovel_host_model
import com.telvovel.trioangle.model.settings.CurrencyListModel
import com.telvovel.trioangle.model.settings.CurrencyResult
import com.telvovel.trioangle.util.CommonMethods
import com.telvovel.trioangle.util.RequestCallback

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Implements ServiceListener so each RequestCallback built here reports back to onSuccess or
 * onFailure together with the request code it was created with.
 */
class PriceFragment(var bundle: Bundle = Bundle()) : Fragment(), ServiceListener {

    @Inject
    lateinit var commonMethods: CommonMethods
    /**
     * Price read from preferences or returned by a currency update; it seeds priceEditText and is
     * compared with price in updatePrices.
     */
    var roomprice: String? = null
    /**
     * Entered price after trimming surrounding whitespace; it is either sent to the server or
     * stored locally.
     */
    var price: String? = null
    @BindView(R.id.priceTitle)
    lateinit var priceTitle: RelativeLayout
    @BindView(R.id.priceEditText)
    lateinit var priceEditText: EditText
    @BindView(R.id.setPriceTitle)
    lateinit var setPriceTitle: RelativeLayout
    @BindView(R.id.setPriceSymbol)
    lateinit var setPriceSymbol: TextView
    @BindView(R.id.setPriceTxt)
    lateinit var setPriceTxt: TextView
    @BindView(R.id.setPriceMsg)
    lateinit var setPriceMsg: TextView
    @BindView(R.id.price_dot_loader)
    lateinit var price_dot_loader: ImageView
    @BindView(R.id.changecurrency)
    lateinit var changecurrency: Button
    /**
     * The symbol is shown in the labels and the code is sent with price and currency updates.
     */
    var roomcurrencysymbol: String? = null
    var roomcurrencycode: String? = null
    @Inject
    lateinit var gson: Gson
    /**
     * Set from the "host" intent extra in initialize; when true, saving stores the price locally
     * instead of calling the server.
     */
    var host = false
    var localSharedPreferences: LocalSharedPreferences? = null
    /**
     * Together with ismultiple, the previous page name picks between room and sub-room keys and
     * endpoints.
     */
    private var LastPage = ""
    private var ismultiple = ""
    var roomid: String? = null

    @Inject
    lateinit var apiService: ApiService
    var userid: String? = null
    private val TAG = "RESPONSE CHECK"
    var currencyModel: CurrencyModel? = null
    /**
     * Read from the dateprice preference in initialize; when true, saving goes through
     * updatePricesValues instead of updatePrices.
     */
    var isDatePriceUpdate: Boolean? = false
    var currencyListAdapter: CurrencyListAdapter? = null
    var isInternetAvailable = false
    var currencyResult: CurrencyResult? = null
    /**
     * Shared by every dialog built in currencyListUpdate; onSuccessCurrency only ever appends to
     * it.
     */
    var currencyList = ArrayList<CurrencyListModel>()
    var telvovel_host_modelList: List<Telvovel_host_model>? = null
    var recyclerView1: RecyclerView? = null

    /**
     * Fetches the currency list with request code 105, which onSuccess routes to
     * onSuccessCurrency.
     */
    private fun currencyList() {
        val call = apiService.currencyList(localSharedPreferences!!.preferences.getString("access_token", null))
        call.enqueue(RequestCallback(105, this@PriceFragment))
    }

    /**
     * Builds a new RecyclerView and CurrencyListAdapter around the shared currencyList on each
     * call and shows them in a cancelable dialog with the currency_header title; the dismiss
     * listener then refreshes the price labels.
     */
    private fun currencyListUpdate() {
        recyclerView1 = RecyclerView(requireContext(), null)
        telvovel_host_modelList = ArrayList()
        currencyListAdapter = CurrencyListAdapter(context, currencyList)
        currencyListAdapter!!.onRefresh = { recyclerView1!!.post { telvovel_host_modelList!!.size } }
        recyclerView1!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView1!!.adapter = currencyListAdapter
        // The list is fetched only while it is empty; because onSuccessCurrency appends, this
        // check is what stops later opens from loading it again.
        if (currencyList.size < 1) {
            currencyList()
        }
        val view = layoutInflater.inflate(R.layout.currency_header, priceTitle, false)
        StepActivity.alertDialogStores2 = AlertDialog.Builder(context)
                .setCustomTitle(view)
                .setView(recyclerView1)
                .setCancelable(true)
                .show()
        // On dismissal the symbol key depends only on ismultiple, while the MULTI_CURENCY_CODE key
        // also needs LastPage to be RoomDetailActivity; if no symbol is stored, "$" is shown
        // instead.
        StepActivity.alertDialogStores2!!.setOnDismissListener {
            roomcurrencysymbol = localSharedPreferences!!.preferences.getString("roomcurrencysymbol", null)
            roomcurrencysymbol = if (ismultiple == "1") localSharedPreferences!!.preferences.getString("MULTI_CURENCY_SYMBOL", null) else localSharedPreferences!!.preferences.getString("ListRoomCurrencySymbolsingle", null)
            roomcurrencycode = if (ismultiple == "1" && LastPage == "RoomDetailActivity") localSharedPreferences!!.preferences.getString("MULTI_CURENCY_CODE", null) else localSharedPreferences!!.preferences.getString("roomcurrencycode", null)
            if (roomcurrencysymbol != null) {
                setPriceSymbol.text = Html.fromHtml(roomcurrencysymbol).toString()
                val setPriceTxtDynamic = (resources.getString(R.string.price_tip)
                        + "<font color=\"#72bdb7\"><bold>" + roomcurrencysymbol + resources.getString(R.string.price_tip1)
                        + "</bold></font>" + resources.getString(R.string.price_tip2))
                setPriceTxt.setText(Html.fromHtml(setPriceTxtDynamic), TextView.BufferType.SPANNABLE)
            } else {
                setPriceSymbol.text = "$"
                val setPriceTxtDynamic = (resources.getString(R.string.price_tip)
                        + "<font color=\"#72bdb7\"><bold>$" + resources.getString(R.string.price_tip1)
                        + "</bold></font>" + resources.getString(R.string.price_tip2))
                setPriceTxt.setText(Html.fromHtml(setPriceTxtDynamic), TextView.BufferType.SPANNABLE)
            }
            // changeCurrency resets CURRENCYCLICK to "0" before each open, so updateCurrency runs
            // only if the flag became "1" while the dialog was showing; a missing key compares as
            // false.
            if (localSharedPreferences!!.preferences.getString("CURRENCYCLICK", null).equals("1")) {
                updateCurrency()
            }
        }
    }

    /**
     * Handles a successful sub-room currency change (request 167): the server's roomPrice replaces
     * both the field and the text box, and the current symbol is saved under
     * ListNewRoomCurrencySymbol.
     */
    private fun onSuccesSubroomUpdate(response: JsonResponse) {
        currencyModel = gson.fromJson(response.strResponse, CurrencyModel::class.java)
        print("currencyResponse->$currencyModel")
        roomprice = currencyModel!!.roomPrice
        priceEditText.setText(roomprice)
        localSharedPreferences!!.preferences.edit().putString("ListNewRoomCurrencySymbol", roomcurrencysymbol).apply()
    }

    /**
     * Copies four fee values from a price-update response into preferences; if getJsonValue yields
     * null, Kotlin's toString stores the text "null".
     */
    private fun onSuccessPriceUpdate(response: JsonResponse) {
        val cleaning = commonMethods.getJsonValue(response.strResponse, "cleaning", String::class.java)
        val addguests = commonMethods.getJsonValue(response.strResponse, "additional_guest", String::class.java)
        val security = commonMethods.getJsonValue(response.strResponse, "security", String::class.java)
        val weekendpricing = commonMethods.getJsonValue(response.strResponse, "weekend", String::class.java)
        localSharedPreferences!!.preferences.edit().putString("listcleaning_fee", cleaning.toString()).apply()
        localSharedPreferences!!.preferences.edit().putString("listadditional_guests", addguests.toString()).apply()
        localSharedPreferences!!.preferences.edit().putString("listsecurity_deposit", security.toString()).apply()
        localSharedPreferences!!.preferences.edit().putString("listweekend_pricing", weekendpricing.toString()).apply()
    }

    /**
     * Handles a whole-room currency change (request 106) the same way as onSuccesSubroomUpdate,
     * and also marks the room status as Pending.
     */
    private fun onSuccessUpdate(response: JsonResponse) {
        localSharedPreferences!!.preferences.edit().putString("roomStatus", "Pending").apply()
        currencyModel = gson.fromJson(response.strResponse, CurrencyModel::class.java)
        print("currencyResponse->$currencyModel")
        roomprice = currencyModel!!.roomPrice
        priceEditText.setText(roomprice)
        localSharedPreferences!!.preferences.edit().putString("ListNewRoomCurrencySymbol", roomcurrencysymbol).apply()
    }

    /**
     * Shows the loader in place of the title until onSuccess or onFailure restores them. Sub-room
     * mode calls UpdatesubRoomPrice with code 154; any other mode calls addRoomsprice for roomid
     * with code 107.
     */
    private fun updatePrice() {
        priceTitle.visibility = View.GONE
        price_dot_loader.visibility = View.VISIBLE
        val call: Call<ResponseBody>
        val call_back: RequestCallback
        if (ismultiple == "1" && LastPage == "RoomDetailActivity") {
            val params = HashMap<String, String>()
            params["token"] = localSharedPreferences?.preferences?.getString("access_token", null)!!
            params["sub_room_id"] = localSharedPreferences?.preferences?.getString("SubRoomId", null)!!
            params["night_price"] = price!!
            // sub_room_price is written before the request is sent, so it already holds the new
            // price even if the request fails.
            localSharedPreferences!!.preferences.edit().putString("sub_room_price", price).apply()
            // The token and SubRoomId must both be stored; if either is missing, !! throws before
            // any request is made.
            call = apiService.UpdatesubRoomPrice(localSharedPreferences?.preferences?.getString("access_token", null)!!, localSharedPreferences?.preferences?.getString("SubRoomId", null)!!, price!!, roomcurrencycode)
            call_back = RequestCallback(154, this)
        } else {
            call = apiService.addRoomsprice(localSharedPreferences!!.preferences.getString("access_token", null), roomid, price, roomcurrencycode)
            call_back = RequestCallback(107, this)
        }
        call.enqueue(call_back)
    }

    private fun updatePrices() {
        price = priceEditText.text.toString()
        // Trims leading and trailing whitespace, so "  120 " becomes "120".
        price = price!!.replace("^\\s+|\\s+$".toRegex(), "")
        isInternetAvailable = StepActivity.getNetworkState(requireActivity()).isConnected()
        if (!host) {
            // Because && binds tighter than ||, this reduces to price != "": any non-empty entry
            // is sent, and an empty one just closes the activity.
            if (roomprice != null && roomprice != "" && roomprice != price && price != "" || price != "") {
                updatePrice()
            } else {
                requireActivity().finish()
            }
        } else {
            // Host mode writes the price to both list price keys and closes the activity without a
            // request.
            localSharedPreferences!!.preferences.edit().putString("listroomprice", price).apply()
            localSharedPreferences!!.preferences.edit().putString("listroompricea", price).apply()
            requireActivity().finish()
        }
    }

    /**
     * Date-price mode: the trimmed price goes to the sub-room and list price keys, GET_LastPage is
     * cleared, and the activity closes without any request.
     */
    private fun updatePricesValues() {
        Log.d("TAG", "updatePricesValues: ")
        price = priceEditText.text.toString()
        price = price!!.replace("^\\s+|\\s+$".toRegex(), "")
        localSharedPreferences!!.preferences.edit().putString("ListSubRoomPrice", price).apply()
        localSharedPreferences!!.preferences.edit().putString("sub_room_price", price).apply()
        if (localSharedPreferences != null) localSharedPreferences!!.preferences.edit().putString("GET_LastPage", "").apply()
        localSharedPreferences!!.preferences.edit().putString("listroomprice", price).apply()
        localSharedPreferences!!.preferences.edit().putString("listroompricea", price).apply()
        requireActivity().finish()
    }

    @OnClick
    fun changeCurrency() {
        localSharedPreferences!!.preferences.edit().putString("CURRENCYCLICK", "0").apply()
        currencyListUpdate()
    }

    /**
     * Creates localSharedPreferences and loads the previous page, mode, price and currency from
     * it, then fills the views. Every later use of localSharedPreferences with !! depends on this
     * having run first.
     */
    fun initialize() {
        price_dot_loader.visibility = View.GONE
        // The animated dot loader is loaded with Glide here but stays hidden until updatePrice
        // shows it.
        val imageViewTarget = DrawableImageViewTarget(price_dot_loader)
        val builder: RequestBuilder<Drawable> = Glide.with(requireContext()).load(R.drawable.dot_loading)
        builder.into(imageViewTarget)
        val intent = requireActivity().intent
        // This local host shadows the field; the field becomes true only when the extra equals
        // "host".
        val host = intent.getStringExtra("host")
        localSharedPreferences = LocalSharedPreferences(context)
        // toString on a missing value gives the text "null", which matches no page name, so the
        // else branches below apply.
        LastPage = localSharedPreferences?.preferences?.getString("GET_LastPage", null).toString()
        userid = localSharedPreferences!!.preferences.getString("access_token", null)
        roomid = localSharedPreferences!!.preferences.getString("selectedroomid", null)
        // The stored price key depends on the page that opened this screen. For example,
        // RoomDetailActivity of a multiple listing reads sub_room_price and LYS_Home (or a single
        // listing's page) reads listroomprice.
        roomprice = if (LastPage == "RoomDetailActivity" && localSharedPreferences!!.preferences.getString("ISMULTIPLE", null) == "1") {
            localSharedPreferences!!.preferences.getString("sub_room_price", null)
        } else if (LastPage == "LYS_Home" || LastPage == "RoomDetailActivity") {
            localSharedPreferences!!.preferences.getString("listroomprice", null)
        } else {
            localSharedPreferences!!.preferences.getString("listroompricea", null)
        }
        // The single-mode code comes from roomcurrencycode; in sub-room mode it is replaced below
        // by MULTI_CURENCY_CODE.
        roomcurrencycode = localSharedPreferences!!.preferences.getString("roomcurrencycode", null)
        isDatePriceUpdate = localSharedPreferences!!.getBoolean2("dateprice")
        ismultiple = localSharedPreferences?.preferences?.getString("ISMULTIPLE", null).toString()
        if (ismultiple == "1" && LastPage == "RoomDetailActivity") {
            roomcurrencysymbol = localSharedPreferences!!.preferences.getString("MULTI_CURENCY_SYMBOL", null)
            roomcurrencycode = localSharedPreferences!!.preferences.getString("MULTI_CURENCY_CODE", null)
        } else {
            roomcurrencysymbol = localSharedPreferences!!.preferences.getString("ListRoomCurrencySymbolsingle", null)
        }
        println("roomcurrencysymbol" + localSharedPreferences!!.preferences.getString("roomcurrencysymbol", null))
        println("currencysymbol" + localSharedPreferences!!.preferences.getString("currencysymbol", null))
        Log.d(TAG, "Currency code init-->$roomcurrencycode")
        Log.d(TAG, "Currency symbol init-->$roomcurrencysymbol")
        if (host == "host") {
            this.host = true
            // Hosts cannot open the currency picker; INVISIBLE keeps the button's space in the
            // layout.
            changecurrency.visibility = View.INVISIBLE
        }
        if (roomprice != null) {
            priceEditText.setText(roomprice)
        }
        // When the layout_direction resource is "1", the field is end-aligned but still laid out
        // left-to-right for the number.
        if ("1".equals(resources.getString(R.string.layout_direction), ignoreCase = true)) {
            priceEditText.gravity = Gravity.END
            priceEditText.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        if (roomcurrencysymbol != null) {
            // Entity-encoded symbols, for example "&amp;", are decoded to plain text before
            // display and before being placed into the tip markup.
            val sy = Html.fromHtml(roomcurrencysymbol).toString()
            setPriceSymbol.text = sy
            val setPriceTxtDynamic = (resources.getString(R.string.price_tip)
                    + "<font color=\"#72bdb7\"><bold>" + sy + resources.getString(R.string.price_tip1)
                    + "</bold></font>" + resources.getString(R.string.price_tip2))
            setPriceTxt.setText(Html.fromHtml(setPriceTxtDynamic), TextView.BufferType.SPANNABLE)
        }
        val message = resources.getString(R.string.price_msg)
        setPriceMsg.setText(Html.fromHtml(message), TextView.BufferType.SPANNABLE)
        // The cursor is made visible on focus and is never hidden again, since only hasFocus true
        // is handled.
        priceEditText.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                priceEditText.isCursorVisible = hasFocus
            }
        }
    }

    /**
     * Binds the views and injects dependencies; initialize, run from onViewCreated, relies on both
     * having happened.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val convertView = inflater.inflate(R.layout.activity_lys_step3_set_price, container, false)
        ButterKnife.bind(this, convertView)
        AppController.getAppComponent().inject(this)
        return convertView
    }

    /**
     * Runs after onViewCreated, so localSharedPreferences exists here. roomprice is reloaded for
     * the comparison in updatePrices, but the text box keeps the value initialize set.
     */
    override fun onResume() {
        super.onResume()
        commonMethods.initialize(context)
        ismultiple = localSharedPreferences?.preferences?.getString("ISMULTIPLE", null).toString()
        // onStop clears GET_LastPage to "", so after a stop and resume the stored value is empty
        // and the page loaded earlier is kept.
        LastPage = localSharedPreferences?.preferences?.getString("GET_LastPage", null)?.takeUnless { it.isEmpty() } ?: LastPage
        // Unlike initialize, RoomDetailActivity reads sub_room_price here whatever the value of
        // ismultiple.
        roomprice = if (LastPage == "RoomDetailActivity") {
            localSharedPreferences!!.preferences.getString("sub_room_price", null)
        } else if (LastPage == "LYS_Home") {
            localSharedPreferences!!.preferences.getString("listroomprice", null)
        } else {
            localSharedPreferences!!.preferences.getString("listroompricea", null)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared on every stop; onResume then falls back to its in-memory copy instead of the
        // empty value.
        if (localSharedPreferences != null) localSharedPreferences!!.preferences.edit().putString("GET_LastPage", "").apply()
    }

    /**
     * Dispatches on the request code set in each RequestCallback. An offline response that carries
     * a message is dropped; a failed response with a status message hides the loader and shows the
     * message in a snackbar.
     */
    override fun onSuccess(response: JsonResponse?, message: String?) {
        if (!response!!.isOnline && !TextUtils.isEmpty(message)) return
        when (response.requestCode) {
            // Whole-room price saved: the price and the server's currency code and symbol go to
            // the single-listing keys, the fees are copied, and the activity closes.
            107 -> if (response.isSuccess) {
                priceTitle.visibility = View.VISIBLE
                price_dot_loader.visibility = View.GONE
                localSharedPreferences!!.preferences.edit().putString("roomStatus", "Pending").apply()
                localSharedPreferences!!.preferences.edit().putString("listroomprice", price).apply()
                val code = commonMethods.getJsonValue(response.strResponse, "currency_code", String::class.java)
                val symbol = commonMethods.getJsonValue(response.strResponse, "currency_symbol", String::class.java)
                Log.d(TAG, "Currency code-->$code")
                Log.d(TAG, "Currency symbol-->$symbol")
                localSharedPreferences!!.preferences.edit().putString("ListRoomCurrencySymbolsingle", symbol.toString()).apply()
                localSharedPreferences!!.preferences.edit().putString("roomcurrencycode", code.toString()).apply()
                onSuccessPriceUpdate(response)
                requireActivity().finish()
            } else if (!TextUtils.isEmpty(response.statusMsg)) {
                priceTitle.visibility = View.VISIBLE
                price_dot_loader.visibility = View.GONE
                StepActivity.snackBar(response.statusMsg, requireContext(), setPriceTxt)
            }
            // Sub-room price saved: the price is reread from the text box and trimmed, and the
            // server's currency is stored under both the MULTI_ keys and the general room keys
            // before the activity closes.
            154 -> if (response.isSuccess) {
                priceTitle.visibility = View.VISIBLE
                price_dot_loader.visibility = View.GONE
                price = priceEditText.text.toString()
                price = price!!.replace("^\\s+|\\s+$".toRegex(), "")
                localSharedPreferences!!.preferences.edit().putString("roomStatus", "Pending").apply()
                localSharedPreferences!!.preferences.edit().putString("ListSubRoomPrice", price).apply()
                localSharedPreferences!!.preferences.edit().putString("sub_room_price", price).apply()
                if (localSharedPreferences != null) localSharedPreferences!!.preferences.edit().putString("GET_LastPage", "").apply()
                val multi_currency_code = commonMethods.getJsonValue(response.strResponse, "currency_code", String::class.java)
                val multi_currency_symbol = commonMethods.getJsonValue(response.strResponse, "currency_symbol", String::class.java)
                Log.d(TAG, "Currency code MULTIPLE-->$multi_currency_code")
                Log.d(TAG, "Currency symbol MULTIPLE-->$multi_currency_symbol")
                localSharedPreferences!!.preferences.edit().putString("MULTI_CURENCY_SYMBOL", multi_currency_symbol.toString()).apply()
                localSharedPreferences!!.preferences.edit().putString("MULTI_CURENCY_CODE", multi_currency_code.toString()).apply()
                localSharedPreferences!!.preferences.edit().putString("roomcurrencycode", multi_currency_code.toString()).apply()
                localSharedPreferences!!.preferences.edit().putString("roomcurrencysymbol", multi_currency_symbol.toString()).apply()
                onSuccessPriceUpdate(response)
                requireActivity().finish()
            } else if (!TextUtils.isEmpty(response.statusMsg)) {
                priceTitle.visibility = View.VISIBLE
                price_dot_loader.visibility = View.GONE
                StepActivity.snackBar(response.statusMsg, requireContext(), setPriceTxt)
            }
            // Currency change responses put the server's price into the text box and show a fixed
            // message instead of closing the screen.
            167 -> if (response.isSuccess) {
                onSuccesSubroomUpdate(response)
                val msg = resources.getString(R.string.additional_price)
                StepActivity.snackBar(msg, requireContext(), setPriceTxt)
            } else if (!TextUtils.isEmpty(response.statusMsg)) {
                StepActivity.snackBar(response.statusMsg, requireContext(), setPriceTxt)
            }
            106 -> if (response.isSuccess) {
                onSuccessUpdate(response)
                val msg = resources.getString(R.string.additional_price)
                StepActivity.snackBar(msg, requireContext(), setPriceTxt)
            } else if (!TextUtils.isEmpty(response.statusMsg)) {
                StepActivity.snackBar(response.statusMsg, requireContext(), setPriceTxt)
            }
            // The currency list has arrived; onSuccessCurrency appends it to the list the open
            // dialog's adapter shows.
            105 -> if (response.isSuccess) {
                onSuccessCurrency(response)
            } else if (!TextUtils.isEmpty(response.statusMsg)) {
                StepActivity.snackBar(response.statusMsg, requireContext(), setPriceTxt)
            }
            else -> {
            }
        }
    }

    /**
     * Applies the stored currency: the symbol from roomcurrencysymbol and the code from
     * ListRoomCurrencyCode1 update the labels, with "$" shown when no symbol is stored. The change
     * is then sent for the sub-room (167) or for the whole room (106).
     */
    fun updateCurrency() {
        roomcurrencysymbol = localSharedPreferences!!.preferences.getString("roomcurrencysymbol", null)
        roomcurrencycode = localSharedPreferences!!.preferences.getString("ListRoomCurrencyCode1", null)
        if (roomcurrencysymbol != null) {
            setPriceSymbol.text = Html.fromHtml(roomcurrencysymbol).toString()
            val setPriceTxtDynamic = (resources.getString(R.string.price_tip)
                    + "<font color=\"#72bdb7\"><bold>" + roomcurrencysymbol + resources.getString(R.string.price_tip1)
                    + "</bold></font>" + resources.getString(R.string.price_tip2))
            setPriceTxt.setText(Html.fromHtml(setPriceTxtDynamic), TextView.BufferType.SPANNABLE)
        } else {
            setPriceSymbol.text = "$"
            val setPriceTxtDynamic = (resources.getString(R.string.price_tip)
                    + "<font color=\"#72bdb7\"><bold>$" + resources.getString(R.string.price_tip1)
                    + "</bold></font>" + resources.getString(R.string.price_tip2))
            setPriceTxt.setText(Html.fromHtml(setPriceTxtDynamic), TextView.BufferType.SPANNABLE)
        }
        val call: Call<ResponseBody>
        val call_back: RequestCallback
        if (ismultiple == "1" && LastPage == "RoomDetailActivity") {
            // roomid is sent in both branches; SubRoomId must be stored, or !! throws.
            call = apiService.updateSubRoomCurrency(localSharedPreferences!!.preferences.getString("access_token", null), roomcurrencycode, roomid, localSharedPreferences?.preferences?.getString("SubRoomId", null)!!)
            call_back = RequestCallback(167, this)
        } else {
            call = apiService.updateRoomCurrency(localSharedPreferences!!.preferences.getString("access_token", null), roomcurrencycode, roomid)
            call_back = RequestCallback(106, this)
        }
        call.enqueue(call_back)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Gives commonMethods an instance before injection in onCreateView; onResume calls
        // initialize on whichever instance the field holds at that point.
        commonMethods = CommonMethods()
        commonMethods.initialize(context)
    }

    /**
     * Saves by the same rule as updatePriceVal: date-price mode stores the price locally, and
     * otherwise updatePrices decides whether to send it or close.
     */
    fun onBackPressed() {
        if (isDatePriceUpdate!!){
            updatePricesValues()
        }else{
            updatePrices()
        }
    }

    /**
     * Without a status message the failure is ignored, and the loader stays visible if updatePrice
     * showed it.
     */
    override fun onFailure(response: JsonResponse?, error: String?) {
        if (TextUtils.isEmpty(response!!.statusMsg)) {
            return
        }
        priceTitle.visibility = View.VISIBLE
        price_dot_loader.visibility = View.GONE
        StepActivity.snackBar(response.statusMsg, requireContext(), setPriceTxt)
    }

    /**
     * initialize runs here, after onCreateView has bound the views it uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        initialize()
    }

    @OnClick
    fun updatePriceVal() {
        if (isDatePriceUpdate!!){
            updatePricesValues()
        }else{
            updatePrices()
        }
    }

    /**
     * Parses the list, appends it to the shared currencyList and notifies the adapter of the last
     * dialog built. currencyListAdapter already exists, because only currencyListUpdate starts
     * this request, and it sets the adapter first.
     */
    private fun onSuccessCurrency(response: JsonResponse) {
        currencyResult = gson.fromJson(response.strResponse, CurrencyResult::class.java)
        val cBase = currencyResult!!.currencyList
        currencyList.addAll(cBase)
        currencyListAdapter!!.notifyDataChanged()
    }
}
