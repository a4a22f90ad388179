package com.seldaro.agedface.common

import android.graphics.Bitmap

/** Holds the photo picked on the start screen until the editor loads it. */
object FatBooth {
    var finalImage: Bitmap? = null
}
