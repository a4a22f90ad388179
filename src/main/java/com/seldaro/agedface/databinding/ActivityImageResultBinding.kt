/*
 * Finds the six controls of activity_image_result once, from root, when the binding is built. A
 * layout lacking any of their ids therefore fails at construction rather than on first use.
 */
package com.seldaro.agedface.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.seldaro.agedface.R

/** View binding of layout activity_image_result. */
class ActivityImageResultBinding private constructor(val root: View) {
    val ivClose: ImageView = root.findViewById(R.id.ivClose)
    val clUndo: ConstraintLayout = root.findViewById(R.id.clUndo)
    val clRedo: ConstraintLayout = root.findViewById(R.id.clRedo)
    val clAddText: ConstraintLayout = root.findViewById(R.id.clAddText)
    val clAddEmogi: ConstraintLayout = root.findViewById(R.id.clAddEmogi)
    val clHairColor: ConstraintLayout = root.findViewById(R.id.clHairColor)

    companion object {
        // No parent is passed, so the caller attaches root itself.
        fun inflate(inflater: LayoutInflater) =
            ActivityImageResultBinding(inflater.inflate(R.layout.activity_image_result, null, false))
    }
}
