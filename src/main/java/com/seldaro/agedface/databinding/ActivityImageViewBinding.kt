/*
 * Finds the viewer layout's back button and ad row once, from root. The view with id include is
 * wrapped in an AdaptiveAdLayoutBinding, which looks up its own two frames inside that view only.
 */
package com.seldaro.agedface.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.seldaro.agedface.R

/** View binding of layout activity_image_view. */
class ActivityImageViewBinding private constructor(val root: View) {
    val back: ImageView = root.findViewById(R.id.back)
    val ads: LinearLayout = root.findViewById(R.id.ads)
    val include = AdaptiveAdLayoutBinding(root.findViewById(R.id.include))

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityImageViewBinding(inflater.inflate(R.layout.activity_image_view, null, false))
    }
}
