/*
 * A tap on make_me_old opens the system content picker for images, decodes the chosen one into
 * FatBooth.finalImage and starts ImageResultActivity; a tap on my_creation opens GalleryActivity.
 */
package com.seldaro.agedface.activities

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.seldaro.agedface.R
import com.seldaro.agedface.common.FatBooth

/** Start screen: pick a photo to age, or open the saved pictures. */
class MainActivity : AppCompatActivity() {

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity starts. A cancelled pick gives a null uri, and then nothing happens.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // Set before startActivity so the bitmap is in place when the next screen is created.
            // A null stream, or data BitmapFactory cannot decode, leaves it null.
            FatBooth.finalImage = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            startActivity(Intent(this, ImageResultActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        supportActionBar?.hide()

        findViewById<View>(R.id.make_me_old).setOnClickListener { pickPhoto.launch("image/*") }
        findViewById<View>(R.id.my_creation).setOnClickListener {
            startActivity(Intent(this, GalleryActivity::class.java))
        }
    }
}
