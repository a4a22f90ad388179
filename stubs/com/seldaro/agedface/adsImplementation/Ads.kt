// Stand-in for the ad network, which cannot be had here: no ad is ever loaded, the banner
// slot stays empty and showAdAndGo goes on at once.
package com.seldaro.agedface.adsImplementation

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

/** Would load a banner into the slot; with no ad network the slot stays empty. */
fun showBanner(activity: Activity, adViewContainer: FrameLayout, layoutAdView: FrameLayout, ads: View) {
}

/** Would show a full-screen ad first; with no ad network it goes on at once. */
fun showAdAndGo(activity: Activity, next: () -> Unit) {
    next()
}
