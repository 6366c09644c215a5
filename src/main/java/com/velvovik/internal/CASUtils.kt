/*
 * Top-level helpers shared across the SDK: JSON readers for string arrays, OpenRTB-style bid
 * responses and block reasons; view and window helpers whose failures go through tryInvoke;
 * chunked debug logging; running an event's action list; and comparing dotted versions. The
 * functions share no state of their own, and the debug checks read AppServices.
 */
@file:JvmName("CASUtils")

package com.velvovik.internal

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.DebugUnit
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.log
import com.velvovik.sdk.base.CASEvent
import org.json.JSONArray
import org.json.JSONObject

fun optStringArray(s: String, json: JSONObject): Array<String>? {
    // A missing key, or a value that is not a JSON array, yields null; elements are read inside
    // trySafeValue, with the key named in its failure message.
    val array = json.opt(s) as? JSONArray
    return array?.trySafeValue(AppServices, "Opt Array failed for name $s") { array ->
        Array(array.length()) {
            array.getString(it)
        }
    }
}

/**
 * Returns the first acceptable bid found while walking seats in order. A nonempty bid qualifies if
 * it is the only entry in its array or its impid equals impressionId. Empty JSON, a missing
 * seatbid array or no match returns null, and seats without a bid array are skipped. A missing
 * currency becomes an empty string and a missing price becomes 0.0.
 */
fun parseBidResponse(impressionId: String, json: JSONObject): BidResponse? {
    if (json.length() != 0) {
        val seatArray = json.optJSONArray("seatbid") ?: return null
        for (i in 0 until seatArray.length()) {
            val seat = seatArray.getJSONObject(i)
            val bidsArray = seat.optJSONArray("") ?: continue
            for (bidIndex in 0 until bidsArray.length()) {
                val bid = bidsArray.getJSONObject(bidIndex)
                if (bid.length() != 0 && (bidsArray.length() == 1 || bid.optString("impid") == impressionId)) {
                    return BidResponse(
                        bid,
                        seat.optString("seat"),
                        json.optString("bidid"),
                        json.optString("cur", ""),
                        bid.optDouble("price", 0.0),
                        bid.optString("")
                    )
                }
            }
        }
    }
    return null
}

fun lengthKey(s: String): String {
    // Joins the length with the lowercased last character, so "Banner" gives "6r"; an empty string
    // maps to an empty key.
    return if (s.isEmpty()) "" else s.length.toString() + Character.toLowerCase(s.last())
}

fun getBlockReason(json: JSONObject): String {
    // Codes 1 to 10 map to fixed reason texts; a missing field reads as 0 and, like any other
    // unknown code, returns an empty string.
    return when (json.optInt("")) {
        1 -> return "Technical Error"
        2 -> return "Invalid Request"
        3 -> return "Known Web Spider"
        4 -> return "Suspected Non-Human Traffic"
        5 -> return "Cloud, Data center, or Proxy IP"
        6 -> return "Unsupported Device"
        7 -> return "Blocked Publisher or Site"
        8 -> return "Unmatched User"
        9 -> return "Daily Reader Cap Met"
        10 -> return "Daily Domain Cap Met"
        else -> return ""
    }
}

fun removeFromParent(view: View) {
    // Detaches the view only when its parent is a ViewGroup, so a view without a parent is left
    // unchanged; failures go through tryInvoke.
    view.tryInvoke(AppServices, "Remove View from parent failed ") {
        val parent = view.parent
        (parent as? ViewGroup)?.removeView(view)
    }
}

fun hideSystemBars(window: Window) {
    // Errors from the insets controller are caught by tryInvoke with this message instead of being
    // thrown.
    window.tryInvoke(AppServices, "Hide System bars failed ") {
        val control = WindowInsetsControllerCompat(window, window.decorView)
        control.e()
        control.a(519)
    }
}

fun logLong(unit: DebugUnit?, prefix: String?, message: String) {
    // Logs only in debug mode and only for nonempty text. The message is cut into 3000-character
    // pieces, so a 7000-character message becomes three prefixed lines of 3000, 3000 and 1000
    // characters.
    if (AppServices.isDebugEnabled() && message.isNotEmpty()) {
        val lines = message.chunked(3000)
        for (line in lines) {
            unit.log(prefix + ": " + line, Log.VERBOSE)
        }
    }
}

fun dispatchEvent(event: CASEvent) {
    // The list is detached from the event before any action runs, so one dispatch runs each action
    // once. next is read before the action runs, so the walk continues even if the action changes
    // its node, and a throwing action is logged without stopping the rest.
    var node = event.head
    event.head = null
    while (node != null) {
        val next = node.next
        try {
            (node.action as Runnable).run()
        } catch (e: Throwable) {
            Log.e("", "From event", e)
        }
        node = next
    }
}

fun isVersionAtLeast(version: String?, minimum: String?): Boolean {
    // A null or empty string on either side counts as satisfied.
    if (version === minimum || version.isNullOrEmpty() || minimum.isNullOrEmpty()) return true
    if (version == minimum) return true
    val cur = version.split(".")
    val min = minimum.split(".")

    // Parts are compared numerically, with missing parts treated as 0: "1.10" against "1.9"
    // returns true because 10 > 9, and "1.2" against "1.2.0" ends equal and returns true. A
    // non-numeric part makes toInt throw.
    val len = maxOf(cur.size, min.size)
    for (i in 0 until len) {
        val curPart = if (i < cur.size) cur[i].toInt() else 0
        val minPart = if (i < min.size) min[i].toInt() else 0
        when {
            curPart < minPart -> return false
            curPart > minPart -> return true
        }
    }
    return true
}
