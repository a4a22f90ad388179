// Stand-in for the device's media provider (authority "media"), which Robolectric lacks.
// Register it with Robolectric.setupContentProvider(MediaProvider::class.java, "media").
// Like a device it keeps each inserted image as a file named by DISPLAY_NAME in the public
// storage folder that RELATIVE_PATH names, so that folder listings see it.
package stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

class MediaProvider : ContentProvider() {
    private val files = ArrayList<File?>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val folder = Environment.getExternalStoragePublicDirectory(
            values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES
        )
        val file = File(folder, values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "${System.nanoTime()}")
        if (!folder.isDirectory && !folder.mkdirs() || !file.createNewFile()) return null
        files.add(file)
        return ContentUris.withAppendedId(uri, files.size.toLong())
    }

    private fun fileOf(uri: Uri): File? = files.getOrNull(ContentUris.parseId(uri).toInt() - 1)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri) ?: throw FileNotFoundException(uri.toString()),
            ParcelFileDescriptor.parseMode(mode))

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val file = fileOf(uri) ?: return 0
        files[ContentUris.parseId(uri).toInt() - 1] = null
        return if (file.delete()) 1 else 0
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
