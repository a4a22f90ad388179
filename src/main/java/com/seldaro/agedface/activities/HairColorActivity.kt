/*
 * Shows the bitmap held in ImageResultActivity.hairBitmap above a horizontal row of colour
 * swatches, and tints that bitmap's view with each tapped colour. The swatches come from
 * GlobalClass.colorArray through TextColorAdapter, whose listener hands back a colour resource id.
 */
package com.seldaro.agedface.activities

import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldaro.agedface.R
import com.seldaro.agedface.adapter.TextColorAdapter
import com.seldaro.agedface.editing.GlobalClass

/** Shows the picture captured by the editor and tints it with the picked colour. */
class HairColorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hair_color)
        supportActionBar?.hide()

        val hair = findViewById<ImageView>(R.id.ivHair)
        hair.setImageBitmap(ImageResultActivity.hairBitmap)

        val colorAdapter = TextColorAdapter(this, GlobalClass.colorArray)
        colorAdapter.setOnClickLIstner(object : TextColorAdapter.OnItemclickListner {
            override fun itemClick(position: Int, item: Int?, holder: TextColorAdapter.ViewHolder) {
                // The id is resolved to a colour value first. MULTIPLY scales each pixel by that
                // colour, so white leaves the picture as it is and black turns it black. Each tap
                // replaces the previous filter.
                hair.setColorFilter(ContextCompat.getColor(this@HairColorActivity, item!!), PorterDuff.Mode.MULTIPLY)
            }
        })
        val colors = findViewById<RecyclerView>(R.id.recycle_color)
        colors.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        colors.adapter = colorAdapter
    }
}
