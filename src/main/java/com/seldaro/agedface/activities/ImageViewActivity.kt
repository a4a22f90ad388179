/*
 * Shows the saved images in a swipeable pager opened at the position from the "pos" extra, with an
 * optional banner ad and a delete button. onCreate builds its own list of the save folder with
 * getData, hands another getData listing to ImageAdapter for the pager, and tracks the selected
 * page in the companion field p. The delete button resolves the file for page p and asks for
 * confirmation. On success it returns to GalleryActivity and sends a media-scanner broadcast for
 * the removed file. The banner is shown unless the stored ads flag is true.
 */
package com.seldaro.agedface.activities

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.seldaro.agedface.R
import com.seldaro.agedface.adapter.ImageAdapter
import com.seldaro.agedface.adsImplementation.showBanner
import com.seldaro.agedface.databinding.ActivityImageViewBinding
import com.seldaro.agedface.model.Model
import java.io.File
import java.net.URI
import java.net.URISyntaxException

class ImageViewActivity : AppCompatActivity() {


    var list: ArrayList<Model>? = null
    private var u: String? = null
    private var fDelete: File? = null
    private lateinit var binding: ActivityImageViewBinding
    private var delete: ImageView? = null
    private var rv: RecyclerView? = null

    companion object {
        /**
         * Lives in the companion object, so the current page index is shared by every instance of
         * this activity and outlives each one; onPageSelected keeps it current and the delete
         * button reads it.
         */
        var p = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        rv = findViewById(R.id.rvGallery)

        // Initialize SharedPreferences
        sharedPreferencesAds = getSharedPreferences(prefsNameAds, MODE_PRIVATE)

        // Check if ads are removed
        if (!sharedPreferencesAds.getBoolean(removeAds, false)) {
            // Load and show banner ads
            val adViewContainer = binding.root.findViewById<FrameLayout>(R.id.ad_view_container)
            val layoutAdView = binding.root.findViewById<FrameLayout>(R.id.layout_adView)
            // A missing adsState value reads as false, so this banner path is the default;
            // showBanner receives both containers and the ads view.
            showBanner(this, adViewContainer, layoutAdView, binding.ads)
        } else {
            // INVISIBLE hides the ad views while keeping their space in the layout.
            binding.include.adViewContainer.visibility = View.INVISIBLE
            binding.include.layoutAdView.visibility = View.INVISIBLE
            binding.ads.visibility = View.INVISIBLE
        }
        // Falls back to 0 when the extra is absent.
        p = intent.getIntExtra("pos", 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A builder with no options yields a VM policy that detects nothing, and setVmPolicy
            // replaces any previously set VM policy for the whole process.
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }
        list = getData()
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = ImageAdapter(this, getData())
        // Scrolls with animation to the requested page; p only changes after this through
        // onPageSelected.
        viewPager.setCurrentItem(p, true)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                p = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        delete = findViewById(R.id.delete)
        delete?.setOnClickListener {
            u = list!![p].uri.toString()
            try {
                fDelete = File(URI(u))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                Toast.makeText(this@ImageViewActivity, "" + e.message, Toast.LENGTH_SHORT).show()
            }
            val builder = AlertDialog.Builder(this)
            // Not cancelable, so the dialog closes only through Yes or No.
            builder.setCancelable(false).setMessage("Really want to delete?")
            builder.setPositiveButton("Yes") { dia: DialogInterface, which: Int ->
                if (fDelete != null) {
                    if (fDelete!!.exists()) {
                        // On success, the gallery is started before this screen finishes, so it
                        // lists the folder again without the deleted file. The scan broadcast that
                        // follows tells the media scanner the path has changed.
                        if (fDelete!!.delete()) {
                            val i = Intent(applicationContext, GalleryActivity::class.java)
                            startActivity(i)
                            finish()
                            Toast.makeText(this, "Image Deleted", Toast.LENGTH_SHORT).show()
                            refreshGallery(fDelete!!)
                        } else {
                            Toast.makeText(this, "Image not deleted", Toast.LENGTH_SHORT).show()
                        }
                    }
                    dia.dismiss()
                }
            }
            builder.setNegativeButton("No") { dia: DialogInterface, which: Int -> dia.dismiss() }
            val alert = builder.create()
            alert.show()
        }

        binding.back.setOnClickListener { finish() }
    }

    private fun refreshGallery(file: File) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file)
        sendBroadcast(intent)
    }

    /**
     * Lists the same folder as GalleryActivity's getData, with entries in reverse listFiles order.
     * A missing folder simply yields an empty list here, with no mkdir and no toast.
     */
    private fun getData(): ArrayList<Model> {
        val listData = ArrayList<Model>()
        val folder: File
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            folder =
                Environment.getExternalStoragePublicDirectory("/Make Me Old3")
            if (folder.exists()) {
                val files = folder.listFiles() ?: emptyArray()
                for (i in files.indices.reversed()) {
                    val file: File = files[i]
                    val model = Model()
                    model.uri = Uri.fromFile(file)
                    listData.add(model)
                }
            }
        } else {
            folder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES + File.separator + "Make Me Old3"
            )
            if (folder.exists()) {
                val files = folder.listFiles() ?: emptyArray()
                for (i in files.indices.reversed()) {
                    val file: File = files[i]
                    val model = Model()
                    model.uri = Uri.fromFile(file)
                    listData.add(model)
                }
            }
        }
        return listData
    }

    /**
     * Assigned at the start of onCreate, before the ads check reads it; prefsNameAds and removeAds
     * below are the preferences file name and key used there.
     */
    private lateinit var sharedPreferencesAds: SharedPreferences
    private val prefsNameAds = "MyPrefs"
    private val removeAds = "adsState"
}
