package com.seldaro.agedface.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.seldaro.agedface.R

/** Shows the saved picture named by the extra "uri": a content Uri or a file path. */
class ResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)
        supportActionBar?.hide()

        Glide.with(this).load(intent.getStringExtra("uri")).into(findViewById<ImageView>(R.id.pic))
    }
}
