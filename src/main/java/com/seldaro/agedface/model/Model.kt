package com.seldaro.agedface.model

import android.net.Uri

/** One saved picture of the gallery. */
class Model {
    var uri: Uri? = null
}
