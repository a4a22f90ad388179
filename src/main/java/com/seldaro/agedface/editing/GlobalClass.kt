package com.seldaro.agedface.editing

import android.content.Context
import com.seldaro.agedface.R

object GlobalClass {
    /** Colour resource ids offered for text and hair. */
    val colorArray = arrayListOf(
        R.color.black, R.color.white, R.color.red, R.color.pink, R.color.purple, R.color.indigo,
        R.color.blue, R.color.cyan, R.color.teal, R.color.green, R.color.lime, R.color.yellow,
        R.color.amber, R.color.orange, R.color.brown, R.color.blueGray
    )

    /** Asset paths of the fonts in the assets folder that txt_assetsFontFolderName names. */
    fun getFontArray(context: Context): ArrayList<String> {
        val folder = context.getString(R.string.txt_assetsFontFolderName)
        return context.resources.getStringArray(R.array.font_array).mapTo(ArrayList()) { "$folder/$it" }
    }
}
