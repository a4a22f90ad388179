/*
 * Hosts the photo editing screen: it loads FatBooth.finalImage into a PhotoEditorView, lays hair
 * and beard overlays on top, and lets the user add text, emoji images and undo or redo edits.
 * Toolbar views send their clicks to onClick. The text panel is driven by showTextLayout together
 * with the font and colour pickers, which share one RecyclerView and the fields text_color,
 * typeface and textString. Saving renders the editor view to a bitmap. On releases below Q it
 * writes a JPEG file to public storage, and on Q and above it writes a PNG through MediaStore. It
 * then opens ResultActivity with the saved location and closes itself.
 */
package com.seldaro.agedface.activities

import android.Manifest
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldaro.agedface.R
import com.seldaro.agedface.adapter.FontAdapter
import com.seldaro.agedface.adapter.TextColorAdapter
import com.seldaro.agedface.adsImplementation.showAdAndGo
import com.seldaro.agedface.common.FatBooth
import com.seldaro.agedface.databinding.ActivityImageResultBinding
import com.seldaro.agedface.editing.EmojisFragment
import com.seldaro.agedface.editing.GlobalClass
import com.seldaro.agedface.editing.Image
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.ViewType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageResultActivity : BaseActivity(), OnPhotoEditorListener,
    View.OnClickListener, EmojisFragment.EmojiListener {

    private lateinit var binding: ActivityImageResultBinding
    private var mPhotoEditor: PhotoEditor? = null
    private var mPhotoEditorView: PhotoEditorView? = null
    private var mEmojiBSFragment: EmojisFragment? = null
    private var rl_color: RecyclerView? = null
    private var btnUndo: ConstraintLayout? = null
    private var btnRedo: ConstraintLayout? = null
    private var btnText: ConstraintLayout? = null
    private var btnEmojies: ConstraintLayout? = null
    private var btnHair: ConstraintLayout? = null
    private var frame_textview: ConstraintLayout? = null
    private var lay_textview: LinearLayout? = null
    private var linear_editback: LinearLayout? = null
    private var fontstyle: Array<String>? = null
    private var edit_font: EditText? = null
    private var tv_font: ImageView? = null
    private var tv_done: TextView? = null
    var progressDialog: ProgressDialog? = null
    var saveBtn: ImageView? = null
    private var text_color = Color.parseColor("#000000")
    private var iv_txtcolor: ImageView? = null
    private var typeface: Typeface? = null
    private var textString: String? = null
    private var PERMISSION_ALL = 1
    /**
     * On Android 13 and above only READ_MEDIA_IMAGES is checked, while older releases need both
     * storage permissions. hasPermissions and the save branch in onClick both test this whole
     * array.
     */
    private var PERMISSIONS =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    private var onBack: ImageView? = null

    private lateinit var sharedPreferences: SharedPreferences
    private val prefsName = "MyPrefs"
    /**
     * Preference key whose stored boolean is read into ads. A true value makes saving skip the ad.
     */
    private val removeAds = "adsState"
    /**
     * When true, save runs saveImage directly; when false, saveImage runs inside the showAdAndGo
     * callback.
     */
    private var ads = false
    private var horizontalLayoutManagaer: LinearLayoutManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()


        // Requested at startup without blocking setup, so the editor still opens if the user
        // refuses. Only saving checks the result.
        if (!hasPermissions(this, *PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL)
        }

        // Initialize SharedPreferences
        sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // Defaults to false when the key was never written, so the ad path is taken.
        ads = sharedPreferences.getBoolean(removeAds, false)

        onBack = binding.ivClose
        onBack?.setOnClickListener {
            onBackPressed()

        }


        progressDialog = ProgressDialog(this)
        progressDialog?.setCancelable(true)
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setMessage("Saving Image")


        linear_editback = findViewById(R.id.linear_editback)
        frame_textview = findViewById(R.id.frame_textview)
        lay_textview = findViewById(R.id.lay_textview)
        edit_font = findViewById(R.id.edit_font)
        tv_font = findViewById(R.id.tv_font)
        saveBtn = findViewById(R.id.save)
        mEmojiBSFragment = EmojisFragment()
        mEmojiBSFragment!!.setEmojiListener(this)
        iv_txtcolor = findViewById(R.id.iv_txtcolor)
        tv_done = findViewById(R.id.tv_done)
        rl_color = findViewById(R.id.recycle_color)


        btnUndo = binding.clUndo
        btnRedo = binding.clRedo
        btnText = binding.clAddText
        btnEmojies = binding.clAddEmogi
        btnHair = binding.clHairColor

        // Helper boxes are cleared first so selection frames are not rendered into the bitmap. The
        // bitmap is handed over through the companion field hairBitmap before HairColorActivity
        // starts.
        btnHair?.setOnClickListener {
            mPhotoEditor?.clearHelperBox()
            hairBitmap = getBitmapFromView(mPhotoEditorView)
            val intent = Intent(this@ImageResultActivity, HairColorActivity::class.java)
            startActivity(intent)
        }


        mPhotoEditorView = findViewById(R.id.photoEditorView)
        // If the editor has no source view, the elvis makes onCreate return here, and the editor,
        // listeners and overlays below are never set up.
        Glide.with(this)
            .load(FatBooth.finalImage)
            .into(mPhotoEditorView?.source ?: return)


        // Pinch scaling lets text views be resized with two fingers. This activity is registered
        // as the listener for editor events.
        mPhotoEditor = PhotoEditor.Builder(this, mPhotoEditorView!!)
            .setPinchTextScalable(true)
            .build()
        mPhotoEditor?.setOnPhotoEditorListener(this)

        btnUndo?.setOnClickListener(this)
        btnRedo?.setOnClickListener(this)
        btnEmojies?.setOnClickListener(this)
        saveBtn?.setOnClickListener(this)
        horizontalLayoutManagaer = LinearLayoutManager(
            this@ImageResultActivity,
            LinearLayoutManager.HORIZONTAL, false
        )
        rl_color?.setLayoutManager(horizontalLayoutManagaer)
        btnText?.setOnClickListener(this)
        tv_font?.setOnClickListener(this)
        iv_txtcolor?.setOnClickListener(this)
        // tv_done first reaches onClick, but any call to showTextLayout replaces this with its own
        // lambda for the rest of the activity's life.
        tv_done?.setOnClickListener(this)


        // The default hair and beard overlays are added as movable editor images after the source
        // photo, so they sit above it.
        val hair = BitmapFactory.decodeResource(resources, R.drawable.hairstyle_00001)
        mPhotoEditor?.addImage(hair)
        val beard = BitmapFactory.decodeResource(resources, R.drawable.b6)
        mPhotoEditor?.addImage(beard)
    }


    /**
     * Opens the text entry panel preset with txt, colorCode and an optional typeface. It then
     * rebinds tv_done to add a new text view when rootView is null, or to edit rootView otherwise.
     * In this file it is only called with a null rootView.
     */
    private fun showTextLayout(
        txt: String?,
        rootView: View?,
        colorCode: Int,
        fontTypeface: Typeface?
    ) {
        // Any exception while preparing the panel is swallowed, so the done handler below is still
        // installed.
        try {
            frame_textview?.visibility = View.VISIBLE
            edit_font?.setText(txt)
            text_color = colorCode
            edit_font?.setTextColor(colorCode)
            // A null typeface keeps whatever font the field and the typeface field already hold.
            if (fontTypeface != null) {
                typeface = fontTypeface
                edit_font?.typeface = fontTypeface
            }
            rl_color?.visibility = View.GONE
            fontstyle = resources.getStringArray(R.array.font_array)
        } catch (e: Exception) {
        }
        tv_done?.setOnClickListener { view ->
            textString = edit_font?.text.toString()
            // The trim treats every character up to a space as blank, so input of only spaces or
            // newlines shows the toast and leaves the panel open.
            if (edit_font?.text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(this@ImageResultActivity, "Add Text", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (rootView == null) {
                textString = edit_font?.text.toString()
                typeface = edit_font?.typeface
                mPhotoEditor?.addText(typeface, textString!!, text_color)
            } else {
                typeface = edit_font?.typeface
                textString = edit_font?.text.toString()
                mPhotoEditor?.editText(rootView, typeface, textString!!, text_color)
            }
            // After a successful add or edit, the field is cleared, the panel is hidden and the
            // keyboard is dismissed. The next text starts empty but keeps the last colour and
            // font.
            edit_font?.setText("")
            frame_textview?.visibility = View.GONE
            hideKeyBoard(edit_font)
        }
    }

    private fun hideKeyBoard(view: View?) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onClick(view: View) {

        when (view.id) {
            R.id.clUndo -> mPhotoEditor?.undo()

            R.id.clRedo -> mPhotoEditor?.redo()

            R.id.clAddEmogi -> if (mEmojiBSFragment != null)
                mEmojiBSFragment!!.show(supportFragmentManager, mEmojiBSFragment?.tag)

            // Opens the panel empty, with the current text_color and no typeface override.
            R.id.clAddText -> showTextLayout("", null, text_color, null)

            // The font and colour pickers share rl_color, so opening one replaces the other's
            // adapter.
            R.id.tv_font -> {
                rl_color?.visibility = View.VISIBLE
                var adapter = FontAdapter(this@ImageResultActivity, GlobalClass.getFontArray(this@ImageResultActivity))
                rl_color?.adapter = adapter
                adapter.setOnClickLIstner(object : FontAdapter.OnItemclickListner {

                    override fun itemClick(
                        position: Int,
                        item: String?,
                        holder: FontAdapter.ViewHolder
                    ) {
                        // textString briefly holds the asset path, but both done handlers
                        // overwrite it from the field before adding text.
                        textString = item
                        // item is an asset path; createFromAsset throws if the asset is missing,
                        // and nothing here catches that.
                        typeface = Typeface.createFromAsset(assets, item)
                        edit_font?.typeface = typeface
                    }
                })
            }

            R.id.iv_txtcolor -> {
                rl_color?.visibility = View.VISIBLE
                val colorArray = GlobalClass.colorArray
                var color_adapter = TextColorAdapter(this@ImageResultActivity, colorArray)
                rl_color?.adapter = color_adapter
                color_adapter.setOnClickLIstner(object : TextColorAdapter.OnItemclickListner {
                    override fun itemClick(
                        position: Int,
                        item: Int?,
                        holder: TextColorAdapter.ViewHolder
                    ) {
                        // item is a colour resource id, resolved to an ARGB int both for the field
                        // preview and for text_color, which later text uses.
                        edit_font?.setTextColor(resources.getColor(item!!))
                        text_color = resources.getColor(item!!)
                    }

                })
            }

            // On Android 13 and above, nothing happens when permission is missing, because the
            // check has no else branch.
            R.id.save -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (hasPermissions(
                        this@ImageResultActivity,
                        *PERMISSIONS
                    )
                ) {


                    // Both branches end in saveImage; ads only decides whether an ad is shown
                    // before it.
                    if (!ads) {
                        showAdAndGo(this) {
                            try {
                                saveImage()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    } else {
                        try {
                            saveImage()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            } else {
                // Below Android 13, only write permission is checked before saving. If it is
                // missing, it is requested with request code 2000 and the user must tap save
                // again.
                if (ActivityCompat.checkSelfPermission(
                        this@ImageResultActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    if (!ads) {

                        showAdAndGo(this) {
                            try {
                                saveImage()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        try {
                            saveImage()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        2000
                    )
                }
            }

            // This branch runs only until showTextLayout rebinds tv_done. Unlike that handler, it
            // closes the keyboard even when the text is empty and leaves the panel open.
            R.id.tv_done -> {
                textString = edit_font?.text.toString()
                if (!TextUtils.isEmpty(edit_font?.text)) {
                    textString = edit_font?.text.toString()
                    typeface = edit_font?.typeface
                    mPhotoEditor?.addText(typeface, textString!!, text_color)
                    edit_font?.setText("")
                    frame_textview?.visibility = View.GONE
                }
                hideKeyBoard(edit_font)

            }

        }
    }

    /**
     * Picks the storage path by release: below Q (API 29) a direct file write, otherwise
     * MediaStore. Any exception is only printed, so the screen stays open.
     */
    fun saveImage() {
        try {
            mPhotoEditor?.clearHelperBox()
            val bitmap: Bitmap = getBitmapFromView(mPhotoEditorView)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                saveImg(bitmap)
            } else {
                saveAbove28(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws the view's background and then its contents onto a new ARGB_8888 bitmap of the view's
     * current size. At 4 bytes per pixel, a 1080 by 1440 view takes 1,555,200 × 4 = 6,220,800
     * bytes. A view that has not been laid out has zero width, and createBitmap then throws.
     */
    private fun getBitmapFromView(view: View?): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(
            view!!.width, view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.TRANSPARENT)
        }
        view.draw(canvas)

        return returnedBitmap
    }

    override fun onEmojiClick(emoji: Image?) {
        if (emoji != null) {
            // The emoji is added as an image built from its drawable id, not as text, so it can be
            // moved like the overlays.
            val emo1 = BitmapFactory.decodeResource(resources, emoji.getDrawableId())
            mPhotoEditor?.addImage(emo1)
        }
    }

    /**
     * The editor callbacks from here on are required by OnPhotoEditorListener and do nothing in
     * this activity.
     */
    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {

    }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {

    }

    override fun onStartViewChangeListener(viewType: ViewType) {

    }

    override fun onStopViewChangeListener(viewType: ViewType) {

    }

    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {

    }

    override fun onBackPressed() {
        // The back press first closes an open text panel. Only when no panel is open does it ask
        // whether to leave.
        if (frame_textview?.visibility == View.VISIBLE) {
            frame_textview?.visibility = View.GONE
        } else {
            val builder = AlertDialog.Builder(this@ImageResultActivity)
            builder.setMessage("Are you sure you want to discard all changes without save?")

            // Yes starts MainActivity and finishes this screen, dropping unsaved edits.
            builder.setPositiveButton("Yes") { dialog, which ->
                startActivity(Intent(this@ImageResultActivity, MainActivity::class.java))
                finish()
            }
            builder.setNegativeButton("No") { dialog, which -> dialog.dismiss() }

            val alert = builder.create()
            alert.show()

        }
    }


    /**
     * Used below Q. It compresses to JPEG at quality 100 in memory before touching the disk, so a
     * compression cost is paid even when the file cannot be created.
     */
    private fun saveImg(finalBitmap: Bitmap) {
        if (hasPermissions(this@ImageResultActivity, *PERMISSIONS)) {
            val bos = ByteArrayOutputStream()
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            // The folder is created on first save; mkdirs' result is not checked, so a failure
            // shows up as an IOException when the file is opened.
            val root = Environment.getExternalStoragePublicDirectory("/Make Me Old3")
            try {
                if (!root.exists()) {
                    root.mkdirs()
                }
                // The name is IMG_ followed by the current epoch milliseconds, so two saves in the
                // same millisecond would share one name.
                val mediaFile = File(root, "IMG_" + System.currentTimeMillis() + ".jpg")
                // use closes the stream even when the write fails. On IOException the catch shows a
                // toast and the activity stays open.
                FileOutputStream(mediaFile).use { it.write(bos.toByteArray()) }
                val mImageUri = Uri.parse("" + mediaFile.toString())
                // ResultActivity receives the plain file path as a string extra under "uri", not a
                // content URI.
                val main = Intent(this, ResultActivity::class.java)
                main.putExtra("uri", "" + mImageUri.toString())
                startActivity(main)
                // The media scan broadcast makes the new file show in gallery apps without waiting
                // for a rescan.
                refreshGallery(mediaFile)
                Toast.makeText(this@ImageResultActivity, "Image Saved $mediaFile", Toast.LENGTH_LONG).show()
                    finish()

            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(this@ImageResultActivity, "Image not Saved, An Error Occur", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            // This is reached only if permission was revoked after the check in onClick.
            Toast.makeText(this@ImageResultActivity, "Permission not Given", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Used on Q and above. It saves a PNG under Pictures/Make Me Old3 through MediaStore, so no
     * storage permission is needed for the write itself.
     */
    private fun saveAbove28(image: Bitmap) {
        val relativeLocation: String =
            Environment.DIRECTORY_PICTURES + File.separator + "Make Me Old3"
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG" + System.currentTimeMillis() + ".png")
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
        val outputStream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val imageBytes = outputStream.toByteArray()
        // The bitmap is recycled once its bytes are taken and must not be drawn or reused after
        // this call.
        image.recycle()
        try {
            // writePictureToFile starts ResultActivity and finishes on success. An IOException
            // from it lands here and only shows a toast.
            writePictureToFile(contentValues, imageBytes)
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this@ImageResultActivity, "Image not Saved, An Error Occur", Toast.LENGTH_SHORT).show()
        }

    }

    @Throws(IOException::class)
    private fun writePictureToFile(
        items: ContentValues,
        imageBytes: ByteArray
    ): Uri? {
        // It inserts a MediaStore row, streams the bytes into it, and on any IOException deletes
        // the row so no empty gallery entry is left before rethrowing.
        val resolver = application.contentResolver
        var uri: Uri? = null

        try {
            val collection =
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            uri = resolver.insert(collection, items)
                ?: throw IOException("Failed to create new MediaStore record.")
            // use returns Unit, which is never null, so the elvis throws only when
            // openOutputStream itself returns null.
            resolver.openOutputStream(uri)?.use { it.write(imageBytes) }
                ?: throw IOException("Failed to get output stream.")
        } catch (e: IOException) {
            uri?.let {resolver.delete(it,null,null)}
            throw e

        }

        // Navigation happens inside this writer, so the return value is only a convenience;
        // saveAbove28 ignores it.
        Toast.makeText(this@ImageResultActivity, "Image Saved", Toast.LENGTH_SHORT).show()
        val main = Intent(this, ResultActivity::class.java)
        // Unlike saveImg, the extra here is a content URI string.
        main.putExtra("uri", "" + uri.toString())
        startActivity(main)
        finish()

        return uri
    }

    private fun refreshGallery(file: File) {
        val i = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        i.data = Uri.fromFile(file)
        sendBroadcast(i)
    }


    override fun onTouchSourceImage(event: MotionEvent) {

    }

    companion object {
        /**
         * Holds the rendered editor bitmap taken in the hair button handler for the next screen.
         * It lives in the companion, so it outlives this activity instance until it is replaced.
         */
        var hairBitmap: Bitmap?=null
        /**
         * Returns true only when every listed permission is granted. It returns false at the first
         * null or denied entry, and returns true for an empty list or a null context because the
         * loop is skipped.
         */
        fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
            if (context != null) {
                for (permission in permissions) {
                    if (permission == null) {
                        return false
                    }
                    if (ActivityCompat.checkSelfPermission(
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
}
