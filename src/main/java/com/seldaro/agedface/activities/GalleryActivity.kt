/*
 * Shows the images saved by the app as a two-column grid, after asking for whichever storage or
 * media-image permission the running Android version needs. onCreate requests the permissions. If
 * they are already held, it lists the save folder through getData and either hands the list to the
 * GetSavedImages adapter or reveals a set of empty-state views. When the user grants the request,
 * onRequestPermissionsResult recreates the activity so onCreate runs again with access. Tapping a
 * cell opens ImageViewActivity at that position, and both the back icon and the system back action
 * start MainActivity and close this screen.
 */
package com.seldaro.agedface.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldaro.agedface.R
import com.seldaro.agedface.databinding.ActivityGalleryBinding
import com.seldaro.agedface.model.Model
import java.io.File

class GalleryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGalleryBinding

    private var rv: RecyclerView? = null
    private var onBack: ImageView? = null
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * which ignores answers carrying any other code.
     */
    private var PERMISSION_ALL = 1
    /**
     * Chosen once when the activity is constructed: on API 33 and later only READ_MEDIA_IMAGES is
     * requested, and on older releases both external storage permissions are.
     */
    private val PERMISSIONS: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        onBack = binding.ivBack
        onBack?.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

        // The request is asynchronous. The check below runs before the user answers, so on a first
        // launch it still sees the permissions as not granted and shows the toast; once they are
        // granted, onRequestPermissionsResult builds the screen again.
        if (!hasPermissions(this, *PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL)
        }

        // Two columns per row, and setHasFixedSize tells RecyclerView that adapter content changes
        // do not alter its own size.
        rv = findViewById<RecyclerView>(R.id.rvGallery)
        rv?.layoutManager = GridLayoutManager(this, 2)
        rv?.setHasFixedSize(true)
        // Check permissions and initialize RecyclerView
        if (hasPermissions(this, *PERMISSIONS)) {
            // An empty folder, or one that getData had to create, leaves the grid without an
            // adapter and shows the empty-state views instead.
            if (getData().isEmpty()) {
                binding.viewAImage.visibility = View.VISIBLE
                binding.textImageAImage.visibility = View.VISIBLE
                binding.viewBImage.visibility = View.VISIBLE
                binding.textImageBImage.visibility = View.VISIBLE
                binding.viewCImage.visibility = View.VISIBLE
                binding.textImageCImage.visibility = View.VISIBLE
            } else {
                rv?.adapter = GetSavedImages(getData())
            }
        } else {
            Toast.makeText(this, "Storage Permission Denied!", Toast.LENGTH_SHORT).show()
        }

        // Check if rv is null and finish if it is
        if (rv == null) {
            finish()
        }

        // Registered with this activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed; it replaces the default back behaviour with the same jump to
        // MainActivity as the back icon.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startActivity(Intent(this@GalleryActivity, MainActivity::class.java))
                finish()
            }
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a full grant triggers recreate(); a partial or refused answer leaves the screen as
        // onCreate built it, with the denial toast already shown.
        if (requestCode == PERMISSION_ALL && hasPermissions(this, *PERMISSIONS)) {
            recreate()
        }
    }

    private lateinit var backPressedCallback: OnBackPressedCallback


    companion object {
        /**
         * Returns false as soon as one permission is null or not granted. A null context skips the
         * loop and returns true, and an empty list does too, so hasPermissions(ctx) with no names
         * yields true.
         */
        fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
            if (context != null) {
                for (permission in permissions) {
                    if (permission == null || ActivityCompat.checkSelfPermission(
                            context,
                            permission
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return false
                    }
                }
            }
            return true
        }
    }

    private fun getData(): ArrayList<Model> {
        val tempDataList = ArrayList<Model>()
        val folder: File
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            folder =
                Environment.getExternalStoragePublicDirectory("/Make Me Old3")
            if (folder.exists()) {
                val files = folder.listFiles() ?: emptyArray()
                for (i in files.indices.reversed()) {
                    val file: File = files[i]
                    val dataModel = Model()
                    dataModel.uri = Uri.fromFile(file)
                    tempDataList.add(dataModel)
                }
            } else {
                try {
                    folder.mkdir()
                    Toast.makeText(
                        applicationContext,
                        "Source Not Found",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            folder =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + "Make Me Old3")
            if (folder.exists()) {
                val files = folder.listFiles() ?: emptyArray()
                for (i in files.indices.reversed()) {
                    val file: File = files[i]
                    val dataModel = Model()
                    dataModel.uri = Uri.fromFile(file)
                    tempDataList.add(dataModel)
                }
            } else {
                try {
                    folder.mkdir()
                    Toast.makeText(
                        applicationContext,
                        "Source Not Found",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                }
            }
        }
        return tempDataList
    }

    /**
     * Inner class, so it inflates cells with the activity's layoutInflater and starts activities
     * from the activity itself.
     */
    inner class GetSavedImages(var models: ArrayList<Model>) :
        RecyclerView.Adapter<GetSavedImages.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                layoutInflater.inflate(
                    R.layout.custom_gallery_view,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Glide decodes each image at 500 by 500 pixels and center-crops it into the cell, so
            // saved files are not loaded into the grid at full size.
            Glide.with(holder.img.context)
                .load(models[position].uri)
                .override(500, 500)
                .centerCrop()
                .into(holder.img)
        }

        override fun getItemCount(): Int {
            return models.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var img: ImageView = itemView.findViewById(R.id.myImg)

            init {
                itemView.setOnClickListener {
                    // layoutPosition is read at click time, so it gives the holder's current place
                    // in the list; ImageViewActivity reads the "pos" extra to open its pager on
                    // that image.
                    val pos = layoutPosition
                    val intent = Intent(this@GalleryActivity, ImageViewActivity::class.java)
                    intent.putExtra("Uri", models[pos].uri.toString())
                    intent.putExtra("pos", pos)
                    startActivity(intent)
                }
            }
        }
    }
}
