package com.seldaro.agedface.editing

/** A sticker of the stickers sheet: the drawable it adds. */
class Image(private val drawableId: Int) {
    fun getDrawableId(): Int = drawableId
}
