package com.seldaro.agedface.databinding

import android.view.View
import android.widget.FrameLayout
import com.seldaro.agedface.R

/** View binding of layout adaptive_ad_layout, as included by activity_image_view. */
class AdaptiveAdLayoutBinding(val root: View) {
    val adViewContainer: FrameLayout = root.findViewById(R.id.ad_view_container)
    val layoutAdView: FrameLayout = root.findViewById(R.id.layout_adView)
}
