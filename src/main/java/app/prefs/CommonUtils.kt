/*
 * Stateless static helpers, exposed to Java through @JvmStatic, that fold small repeated sequences
 * into single calls: string concatenation, reading and writing LocalSharedPreferences values,
 * setting TextView text and colors, and queueing Retrofit calls. The object has no fields, and
 * every method works only on its arguments. Several methods append to a StringBuilder the caller
 * passes in, so that builder keeps the added text after the call. Preference reads go through
 * pref.getPreferences() and fall back to the given default when the key is absent. The save
 * helpers apply their edits at once, while putStringEditor leaves its edit uncommitted for the
 * caller.
 */
package app.prefs

import android.app.ActivityOptions
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvovel.trioangle.MainActivity
import com.telvovel.trioangle.MainFragment
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity
import com.telvovel.trioangle.controller.LocalSharedPreferences
import com.telvovel.trioangle.model.Header
import com.telvovel.trioangle.travelling.FilterActivity
import com.telvovel.trioangle.util.RequestCallback

import java.io.PrintStream
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONArray
import org.xmlpull.v1.XmlPullParser

import retrofit2.Call

object CommonUtils {
    /**
     * A null string part becomes the text "null", so joinIntPairs("w=", 3, ", h=", 4, null) gives
     * "w=3, h=4null"; the result is a fresh builder the caller can keep appending to.
     */
    @JvmStatic fun joinIntPairs(s1: String?, n1: Int, s2: String?, n2: Int, s3: String?): StringBuilder {
        val result = s1 + n1 + s2 + n2 + s3
        return StringBuilder(result)
    }

    /**
     * Returns a new builder rather than a String, so callers can go on appending; joinTwo(null,
     * "x") holds "nullx".
     */
    @JvmStatic fun joinTwo(s1: String?, s2: String?): StringBuilder {
        val result = s1 + s2
        return StringBuilder(result)
    }

    @JvmStatic fun joinThree(s1: String?, s2: String?, s3: String?): StringBuilder {
        val result = s1 + s2 + s3
        return StringBuilder(result)
    }

    @JvmStatic fun joinFive(s1: String?, s2: String?, s3: String?, s4: String?, s5: String?): StringBuilder {
        val result = s1 + s2 + s3 + s4 + s5
        return StringBuilder(result)
    }

    @JvmStatic fun buildThreePart(s1: String?, n: Int, s2: String?): StringBuilder {
        val result = s1 + n + s2
        return StringBuilder(result)
    }
    /**
     * The source entries are first copied into a new HashMap, so later changes to source do not
     * show through, and any put or remove on the returned view throws
     * UnsupportedOperationException.
     */
    @JvmStatic fun <K, V> unmodifiableCopy(source: HashMap<K, V>): MutableMap<K, V> {
        val hashMap1: MutableMap<K, V> = HashMap(source)
        return Collections.unmodifiableMap(hashMap1)
    }
    /**
     * The cast to Call<ResponseBody> is unchecked because of type erasure, so a call with another
     * body type is not rejected here; Retrofit's enqueue runs the request asynchronously and
     * reports to a RequestCallback built from requestCode and fragment.
     */
    @JvmStatic fun enqueueRequest(requestCode: Int, fragment: MainFragment, call: Call<*>) {
        @Suppress("UNCHECKED_CAST")
        val typedCall = call as Call<okhttp3.ResponseBody>
        typedCall.enqueue(RequestCallback(requestCode, fragment))
    }

    /**
     * scrollDirection is passed straight to LinearLayoutManager, which expects its HORIZONTAL or
     * VERTICAL constant; any layout manager already set on the view is replaced.
     */
    @JvmStatic fun setLinearLayoutManager(scrollDirection: Int, isReverseLayout: Boolean, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, scrollDirection, isReverseLayout)
    }
    /**
     * The resource text is appended to the caller's builder, so the view shows everything already
     * in that builder followed by the resource text.
     */
    @JvmStatic fun appendResourceText(resources: Resources, resId: Int, builder: StringBuilder, textView: TextView) {
        val resourceText = resources.getString(resId)
        builder.append(resourceText)
        textView.text = builder.toString()
    }

    /**
     * The edit is neither applied nor committed here; the caller must call apply() or commit() on
     * the returned editor, or the value is never stored.
     */
    @JvmStatic fun putStringEditor(pref: LocalSharedPreferences, key: String, value: String?): SharedPreferences.Editor {
        val preferences = pref.getPreferences()
        val prefsEditor = preferences.edit()
        prefsEditor.putString(key, value)
        return prefsEditor
    }
    /**
     * The color is resolved through the activity's resources without a theme argument; colorResId
     * must be a color resource, or Resources throws NotFoundException.
     */
    @JvmStatic fun setTextColorFromActivity(activity: MainActivity, colorResId: Int, textView: TextView) {
        val result = activity.resources.getColor(colorResId)
        textView.setTextColor(result)
    }

    @JvmStatic fun setTextColorFromFragment(fragment: MainFragment, colorResId: Int, textView: TextView) {
        val result = fragment.resources.getColor(colorResId)
        textView.setTextColor(result)
    }
    /**
     * enterAnim and exitAnim are animation resource ids; the options bundle is built from the
     * application context and given to startActivity together with the intent.
     */
    @JvmStatic fun startActivityWithAnimation(activity: CommonTripDetailsActivity, enterAnim: Int, exitAnim: Int, intent: Intent) {
        val result = ActivityOptions.makeCustomAnimation(activity.applicationContext, enterAnim, exitAnim).toBundle()
        activity.startActivity(intent, result)
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * the call returns without waiting for the write.
     */
    @JvmStatic fun savePreferenceInt(pref: LocalSharedPreferences, key: String, value: Int) {
        val preferences = pref.getPreferences()
        val result = preferences.edit()
        result.putInt(key, value)
        result.apply()
    }

    /**
     * Under the SharedPreferences contract, putting a null string removes the key, so later reads
     * return their default.
     */
    @JvmStatic fun savePreferenceString(pref: LocalSharedPreferences, key: String, value: String?) {
        val preferences = pref.getPreferences()
        val result = preferences.edit()
        result.putString(key, value)
        result.apply()
    }

    /**
     * When the key is absent, defaultValue is stored in the extra instead, so the receiver can get
     * null only if defaultValue is null.
     */
    @JvmStatic fun putPreferenceExtra(pref: LocalSharedPreferences, key: String, defaultValue: String?, intent: Intent, extraName: String) {
        val preferences = pref.getPreferences()
        val prefsValue = preferences.getString(key, defaultValue)
        intent.putExtra(extraName, prefsValue)
    }

    /**
     * The preference value is appended to the caller's builder, which keeps it, and the whole
     * builder content is printed; a null value prints as "null".
     */
    @JvmStatic fun printPreference(pref: LocalSharedPreferences, key: String, defaultValue: String?, builder: StringBuilder, out: PrintStream) {
        val preferences = pref.getPreferences()
        val prefsValue = preferences.getString(key, defaultValue)
        val result = builder.append(prefsValue)
        out.println(result.toString())
    }

    /**
     * put replaces any earlier value under mapKey, so repeated calls with the same mapKey keep
     * only the last preference read.
     */
    @JvmStatic fun putPreferenceInMap(pref: LocalSharedPreferences, key: String, defaultValue: String?, map: HashMap<String, String?>, mapKey: String) {
        val preferences = pref.getPreferences()
        val prefsValue = preferences.getString(key, defaultValue)
        map.put(mapKey, prefsValue)
    }

    /**
     * In a LinkedHashMap, a new mapKey goes to the end of the iteration order, while replacing an
     * existing key keeps its original position.
     */
    @JvmStatic fun putPreferenceInLinkedMap(pref: LocalSharedPreferences, key: String, defaultValue: String?, map: LinkedHashMap<String, String?>, mapKey: String) {
        val preferences = pref.getPreferences()
        val prefsValue = preferences.getString(key, defaultValue)
        map.put(mapKey, prefsValue)
    }

    @JvmStatic fun savePreferenceBoolean(pref: LocalSharedPreferences, key: String, value: Boolean) {
        val preferences = pref.getPreferences()
        val result = preferences.edit()
        result.putBoolean(key, value)
        result.apply()
    }

    /**
     * The text and char are appended in that order before the activity's Resources is returned, so
     * the caller can finish the message from a resource.
     */
    @JvmStatic fun appendCharAndGetResources(builder: StringBuilder, text: String?, char: Char, activity: CommonTripDetailsActivity): Resources {
        builder.append(text)
        builder.append(char)
        return activity.resources
    }

    @JvmStatic fun printStringInt(text: String?, number: Int, out: PrintStream) {
        out.println(text + number)
    }

    /**
     * Logs at debug level; a null text shows as "null" before the number, e.g. "null5".
     */
    @JvmStatic fun logStringInt(text: String?, number: Int, tag: String) {
        Log.d(tag, text + number)
    }

    @JvmStatic fun printTwoStrings(s1: String?, s2: String?, out: PrintStream) {
        out.println(s1 + s2)
    }

    @JvmStatic fun logTwoStrings(s1: String?, s2: String?, tag: String) {
        Log.d(tag, s1 + s2)
    }

    @JvmStatic fun printFourStrings(s1: String?, s2: String?, s3: String?, s4: String?, out: PrintStream) {
        out.println(s1 + s2 + s3 + s4)
    }
    /**
     * The list is wrapped in a nested Bundle, so a reader has to call getBundleExtra(extraName)
     * and then getSerializable(key) to get it back.
     */
    @JvmStatic fun putSerializableExtra(key: String, value: ArrayList<*>, intent: Intent, extraName: String) {
        val args = Bundle()
        args.putSerializable(key, value)
        intent.putExtra(extraName, args)
    }
    /**
     * Shifts by min and then scales: scaleAndOffset(5, 2, 3, 1) = (5 - 2) * 3 + 1 = 10.
     */
    @JvmStatic fun scaleAndOffset(value: Float, min: Float, scale: Float, offset: Float): Float {
        return (value - min) * scale + offset
    }

    @JvmStatic fun appendIntAndPrint(builder: StringBuilder, number: Int, out: PrintStream) {
        val result = builder.append(number)
        out.println(result.toString())
    }

    /**
     * This is the inverse form: divideAndOffset(5, 2, 2, 1) = (5 - 2) / 2 + 1 = 2.5. Float
     * division by a zero scale gives Infinity, or NaN when value equals min, with no exception.
     */
    @JvmStatic fun divideAndOffset(value: Float, min: Float, scale: Float, offset: Float): Float {
        return (value - min) / scale + offset
    }

    @JvmStatic fun appendAndSetText(builder: StringBuilder, text: String?, textView: TextView) {
        val result = builder.append(text)
        textView.text = result.toString()
    }

    @JvmStatic fun getPreferenceString(pref: LocalSharedPreferences, key: String, defaultValue: String?): String? {
        val preferences = pref.getPreferences()
        return preferences.getString(key, defaultValue)
    }

    @JvmStatic fun appendAndPrint(builder: StringBuilder, text: String?, out: PrintStream) {
        val result = builder.append(text)
        out.println(result.toString())
    }

    /**
     * The simple name is written twice around s1; for String.class, "." and ":" on an empty
     * builder this gives "String.String:", with anything already in the builder kept in front.
     */
    @JvmStatic fun classNameTwice(clazz: Class<*>, builder: StringBuilder, s1: String?, s2: String?): String {
        builder.append(clazz.simpleName)
        builder.append(s1)
        builder.append(clazz.simpleName)
        builder.append(s2)
        return builder.toString()
    }

    @JvmStatic fun appendAndLog(builder: StringBuilder, text: String?, tag: String) {
        val result = builder.append(text)
        Log.d(tag, result.toString())
    }
    @JvmStatic fun concatStringInt(text: String?, number: Int): String {
        return text + number
    }
    @JvmStatic fun createHeader(text: String?): Header {
        val header = Header()
        header.header = text
        return header
    }

    @JvmStatic fun concatMixed3(s1: String?, n: Int, s2: String?): String {
        return s1 + n + s2
    }
    @JvmStatic fun appendFourParts(builder: StringBuilder, s1: String?, s2: String?, s3: String?, s4: String?) {
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
        builder.append(s4)
    }

    @JvmStatic fun concatMixed4(s1: String?, n1: Int, s2: String?, n2: Int): String {
        return s1 + n1 + s2 + n2
    }
    /**
     * The JSON array is stored as its compact JSON text, and either put replaces an existing
     * entry, so the second write wins when key1 equals arrayKey.
     */
    @JvmStatic fun putJsonArrayEntry(map: HashMap<String, String>, key1: String, value1: String, array: JSONArray, arrayKey: String) {
        map.put(key1, value1)
        val result = array.toString()
        map.put(arrayKey, result)
    }
    @JvmStatic fun concatLong(text: String?, number: Long): String {
        return text + number
    }
    /**
     * The comparison is by content, and a null text gives false, because the field's string is
     * never null.
     */
    @JvmStatic fun editTextEquals(editText: EditText, text: String?): Boolean {
        val result = editText.text.toString()
        return result == text
    }

    @JvmStatic fun concatUri(text: String?, uri: Uri?): String {
        return text + uri
    }
    /**
     * TextUtils.isEmpty is true for null or a zero-length value, so a missing key with a null
     * default counts as empty, while a whitespace-only value does not.
     */
    @JvmStatic fun isPreferenceEmpty(pref: LocalSharedPreferences, key: String, defaultValue: String?): Boolean {
        val preferences = pref.getPreferences()
        val result = preferences.getString(key, defaultValue)
        return TextUtils.isEmpty(result)
    }

    @JvmStatic fun concatFragment(s1: String?, frag: Fragment?, s2: String?): String {
        return s1 + frag + s2
    }

    /**
     * The !! throws NullPointerException when the key is absent and defaultValue is null;
     * otherwise this is a case-sensitive content comparison.
     */
    @JvmStatic fun preferenceEquals(pref: LocalSharedPreferences, key: String, defaultValue: String?, text: String?): Boolean {
        val preferences = pref.getPreferences()
        val caution = preferences.getString(key, defaultValue)
        return caution!! == text
    }

    @JvmStatic fun concatClass(s1: String?, clazz: Class<*>?, s2: String?): String {
        return s1 + clazz + s2
    }
    /**
     * The comparison ignores case, so a resource text "Any" matches "any" and "ANY".
     */
    @JvmStatic fun equalsResourceIgnoreCase(activity: FilterActivity, resId: Int, text: String): Boolean {
        val result = activity.resources.getString(resId)
        return text.equals(result, ignoreCase = true)
    }

    @JvmStatic fun concatStrings(s1: String?, s2: String?): String {
        return s1 + s2
    }

    /**
     * capacity only sizes the builder at the start, since it grows as needed; a negative capacity
     * throws NegativeArraySizeException.
     */
    @JvmStatic fun buildIntSequence(capacity: Int, s1: String?, n1: Int, s2: String?, n2: Int): String {
        return StringBuilder(capacity).append(s1).append(n1).append(s2).append(n2).toString()
    }

    /**
     * Integer math runs left to right: multiplyDivideAdd(7, 3, 4, 1) = 21 / 4 + 1 = 5 + 1 = 6,
     * with the remainder dropped. A zero divisor throws ArithmeticException, and a * b wraps
     * silently on overflow.
     */
    @JvmStatic fun multiplyDivideAdd(a: Int, b: Int, divisor: Int, offset: Int): Int {
        return a * b / divisor + offset
    }
    @JvmStatic fun readTrimmedText(editText: EditText): String {
        // Same rule as java.lang.String.trim(): strips every char up to and including the space
        return editText.text.toString().trim { it <= ' ' }
    }


    @JvmStatic fun concatThreeStrings(s1: String?, s2: String?, s3: String?): String {
        return s1 + s2 + s3
    }
    /**
     * Each part uses its toString(), so a view without an adapter or layout manager shows
     * "adapter:null" or "layout:null"; the text is appended to the builder and the whole builder
     * is returned.
     */
    @JvmStatic fun appendRecyclerInfo(recyclerView: RecyclerView, builder: StringBuilder): String {
        val result = " " + recyclerView + ", adapter:" + recyclerView.adapter + ", layout:" + recyclerView.layoutManager + ", context:" + recyclerView.context
        builder.append(result)
        return builder.toString()
    }
    @JvmStatic fun concatFiveStrings(s1: String?, s2: String?, s3: String?, s4: String?, s5: String?): String {
        return s1 + s2 + s3 + s4 + s5
    }

    @JvmStatic fun concatType(text: String?, type: Type?): String {
        return text + type
    }

    @JvmStatic fun appendIntAndString(builder: StringBuilder, number: Int, text: String?): String {
        val result = builder.append(number).append(text)
        return result.toString()
    }

    @JvmStatic fun appendCharAndString(builder: StringBuilder, text: String?, char: Char): String {
        val result = builder.append(text).append(char)
        return result.toString()
    }

    @JvmStatic fun appendTwoStrings(builder: StringBuilder, s1: String?, s2: String?): String {
        val result = builder.append(s1).append(s2)
        return result.toString()
    }

    @JvmStatic fun appendThreeStrings(builder: StringBuilder, s1: String?, s2: String?, s3: String?): String {
        val result = builder.append(s1).append(s2).append(s3)
        return result.toString()
    }

    @JvmStatic fun appendFourStrings(builder: StringBuilder, s1: String?, s2: String?, s3: String?, s4: String?): String {
        val result = builder.append(s1).append(s2).append(s3).append(s4)
        return result.toString()
    }
    /**
     * positionDescription is the parser's own text for its current place in the input; it is added
     * to whatever the builder already holds.
     */
    @JvmStatic fun appendParserPosition(parser: XmlPullParser, builder: StringBuilder, text: String?): String {
        builder.append(parser.positionDescription).append(text)
        return builder.toString()
    }

    /**
     * Only the first count arguments reach the format: a smaller count drops the rest, a larger
     * one pads with nulls, and a negative one throws NegativeArraySizeException. String.format
     * uses the default locale and throws if the format asks for more arguments than remain.
     */
    @JvmStatic fun formatWithArgs(args: Array<Any?>, count: Int, format: String, unused: String): String {
        return String.format(format, *Arrays.copyOf(args, count))
    }
    /**
     * Int arithmetic wraps on overflow; for "a", whose hashCode is 97, an offset of 3 and a
     * multiplier of 2 give (97 + 3) * 2 = 200.
     */
    @JvmStatic fun hashMultiply(text: String, offset: Int, multiplier: Int): Int {
        val hash = text.hashCode()
        return (hash + offset) * multiplier
    }

    /**
     * A null text is appended as the four characters "null", so the builder is never empty after
     * this call.
     */
    @JvmStatic fun newBuilderFrom(text: String?): StringBuilder {
        val builder = StringBuilder()
        builder.append(text)
        return builder
    }

    // Java callers reach the functions above under these names too.
    @JvmStatic fun putString(pref: LocalSharedPreferences, key: String, value: String?) = savePreferenceString(pref, key, value)
    /**
     * Same as putString: the string is saved and applied at once.
     */
    @JvmStatic fun putPreference(pref: LocalSharedPreferences, key: String, value: String?) = savePreferenceString(pref, key, value)
    @JvmStatic fun putInt(pref: LocalSharedPreferences, key: String, value: Int) = savePreferenceInt(pref, key, value)
    @JvmStatic fun addPreferenceToMap(pref: LocalSharedPreferences, key: String, defaultValue: String?, map: HashMap<String, String?>, mapKey: String) = putPreferenceInMap(pref, key, defaultValue, map, mapKey)
    @JvmStatic fun putPreferenceString(pref: LocalSharedPreferences, key: String, defaultValue: String?, map: HashMap<String, String?>, mapKey: String) = putPreferenceInMap(pref, key, defaultValue, map, mapKey)
    @JvmStatic fun putStringExtra(pref: LocalSharedPreferences, key: String, defaultValue: String?, intent: Intent, extraName: String) = putPreferenceExtra(pref, key, defaultValue, intent, extraName)
    /**
     * This is the negation of isPreferenceEmpty, so it is true only when the stored value, or the
     * default when the key is absent, has at least one character.
     */
    @JvmStatic fun hasString(pref: LocalSharedPreferences, key: String, defaultValue: String?): Boolean = !isPreferenceEmpty(pref, key, defaultValue)
    @JvmStatic fun setTextColor(fragment: MainFragment, colorResId: Int, textView: TextView) = setTextColorFromFragment(fragment, colorResId, textView)
    @JvmStatic fun enqueueCall(requestCode: Int, fragment: MainFragment, call: Call<*>) = enqueueRequest(requestCode, fragment, call)
    @JvmStatic fun newBuilder(text: String?): StringBuilder = newBuilderFrom(text)
    @JvmStatic fun newStringBuilder(text: String?): StringBuilder = newBuilderFrom(text)
    @JvmStatic fun concat(text: String?, number: Int): String = concatStringInt(text, number)
    /**
     * Behaves as putJsonArrayEntry, writing value1 first and then the array text, so the array
     * wins when the two keys match.
     */
    @JvmStatic fun putStringAndJsonArray(map: HashMap<String, String>, key1: String, value1: String, array: JSONArray, arrayKey: String) = putJsonArrayEntry(map, key1, value1, array, arrayKey)
    @JvmStatic fun wrapHeader(text: String?): Header = createHeader(text)
    /**
     * Like appendAndPrint, the caller's builder keeps the appended text after printing.
     */
    @JvmStatic fun printAppended(builder: StringBuilder, text: String?, out: PrintStream) = appendAndPrint(builder, text, out)
}
