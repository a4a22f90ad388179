/*
 * Looks up the views of activity_gallery once, when the binding is built, and keeps them as
 * fields. A layout without one of these ids fails at construction with a null-check error.
 */
package com.seldaro.agedface.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.seldaro.agedface.R

/** View binding of layout activity_gallery. */
class ActivityGalleryBinding private constructor(val root: View) {
    val ivBack: ImageView = root.findViewById(R.id.ivBack)
    val viewAImage: View = root.findViewById(R.id.view_a_image)
    val textImageAImage: TextView = root.findViewById(R.id.text_image_a_image)
    val viewBImage: View = root.findViewById(R.id.view_b_image)
    val textImageBImage: TextView = root.findViewById(R.id.text_image_b_image)
    val viewCImage: View = root.findViewById(R.id.view_c_image)
    val textImageCImage: TextView = root.findViewById(R.id.text_image_c_image)

    companion object {
        // Inflated without a parent, so the caller must set root as the content view.
        fun inflate(inflater: LayoutInflater) =
            ActivityGalleryBinding(inflater.inflate(R.layout.activity_gallery, null, false))
    }
}
