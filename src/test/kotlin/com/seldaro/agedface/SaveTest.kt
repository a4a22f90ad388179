/*
 * Saves from the editor into the saved folder, then checks the file, the result screen and the
 * gallery. Before each test, MediaProvider from the stubs package is registered under the
 * authority media, which MediaStore content Uris use.
 */
package com.seldaro.agedface

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.seldaro.agedface.activities.GalleryActivity
import com.seldaro.agedface.activities.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import stubs.MediaProvider

class SaveTest : AppTest() {

    @Before
    fun registerMediaStore() {
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
    }

    @Test
    fun savedPictureOpensInResultAndGalleryListsIt() {
        grantImages()
        val editor = openEditor()
        editor.click(R.id.save)

        val saved = savedFolder().listFiles()!!.single()
        assertNotNull(BitmapFactory.decodeFile(saved.path))
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast())
        val uri = Uri.parse(startedIntent(editor, ResultActivity::class.java).getStringExtra("uri"))
        assertEquals("content", uri.scheme)
        // The content Uri must lead to the same bytes as the saved file, so the lengths are
        // compared.
        assertEquals(saved.length(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.size.toLong())

        val gallery = start(GalleryActivity::class.java)
        assertEquals(1, gallery.findViewById<RecyclerView>(R.id.rvGallery).adapter!!.itemCount)
    }

    @Test
    fun nothingIsSavedWithoutPermission() {
        val editor = openEditor()
        editor.click(R.id.save)
        // listFiles() is non-null because Robolectric creates the public folder on request, so
        // zero means the folder exists and is empty.
        assertEquals(0, savedFolder().listFiles()!!.size)
        assertEquals(emptyList<Any>(), startedScreens(editor))
    }
}
