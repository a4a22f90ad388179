/*
 * Tests the gallery grid and the picture viewer against PNGs written straight into the saved
 * folder, which AppTest empties before each test. Robolectric only records the screens a click
 * starts, so the helpers take the recorded intent and start the next screen from it. Most tests
 * grant READ_MEDIA_IMAGES first; without it the gallery asks for the permission and shows a denial
 * toast.
 */
package com.seldaro.agedface

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.seldaro.agedface.activities.GalleryActivity
import com.seldaro.agedface.activities.ImageViewActivity
import com.seldaro.agedface.activities.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class GalleryTest : AppTest() {
    /**
     * The six views that stand in for pictures when the folder is empty.
     */
    private val placeholders = intArrayOf(
        R.id.view_a_image, R.id.text_image_a_image, R.id.view_b_image,
        R.id.text_image_b_image, R.id.view_c_image, R.id.text_image_c_image
    )

    /**
     * Each name becomes a 64×48 PNG in the saved folder, and the files are returned in the order
     * given.
     */
    private fun savePictures(vararg names: String) = names.map { makePng(File(savedFolder(), it)) }

    private fun openGalleryFromStart(): GalleryActivity {
        val main = launchApp()
        main.click(R.id.my_creation)
        return start(GalleryActivity::class.java, startedIntent(main, GalleryActivity::class.java))
    }

    private fun GalleryActivity.grid() = findViewById<RecyclerView>(R.id.rvGallery)

    private fun openViewerAt(position: Int): ImageViewActivity {
        val gallery = openGalleryFromStart()
        gallery.grid().clickItem(position)
        return start(ImageViewActivity::class.java, startedIntent(gallery, ImageViewActivity::class.java))
    }

    @Test
    fun listsSavedPicturesInReverseListingOrderInTwoColumns() {
        grantImages()
        savePictures("a.png", "b.png", "c.png")
        val grid = openGalleryFromStart().grid()
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        val listed = (grid.adapter as GalleryActivity.GetSavedImages).models.map { it.uri }
        // The grid lists listFiles() in reverse, not sorted by name. If the listing is a, b, c,
        // the grid shows c, b, a.
        assertEquals(savedFolder().listFiles()!!.reversed().map { Uri.fromFile(it) }, listed)
        placeholders.forEach { assertEquals(View.GONE, grid.rootView.findViewById<View>(it).visibility) }
    }

    @Test
    fun emptyFolderShowsPlaceholders() {
        grantImages()
        savedFolder().mkdirs()
        val gallery = openGalleryFromStart()
        placeholders.forEach { assertEquals(View.VISIBLE, gallery.findViewById<View>(it).visibility) }
        // With an empty folder the grid never gets an adapter.
        assertEquals(null, gallery.grid().adapter)
    }

    /** Robolectric creates public folders on request; a device does not. */
    @Implements(Environment::class)
    class DeviceEnvironment {
        companion object {
            @JvmStatic
            @Implementation
            fun getExternalStoragePublicDirectory(type: String): File =
                RuntimeEnvironment.getTempDirectory().createIfNotExists("external-files").resolve(type).toFile()
        }
    }

    @Test
    @Config(shadows = [DeviceEnvironment::class])
    fun missingFolderIsCreatedWithToast() {
        // Only the parent is made, so the gallery finds its folder missing, creates it and shows a
        // toast.
        savedFolder().parentFile!!.mkdirs()
        assertFalse(savedFolder().exists())
        grantImages()
        openGalleryFromStart()
        assertTrue(savedFolder().isDirectory)
        assertEquals("Source Not Found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutPermissionItIsRequestedAndDenied() {
        val gallery = openGalleryFromStart()
        // With no grant, READ_MEDIA_IMAGES is the only permission requested, and the denial toast
        // is already showing.
        assertArrayEquals(
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
            shadowOf(gallery).lastRequestedPermission.requestedPermissions
        )
        assertEquals("Storage Permission Denied!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun grantingTheRequestListsPictures() {
        savePictures("a.png", "b.png")
        // Built directly so the permission result can be handed in by hand. The test reads the
        // request, grants the permission, then delivers GRANTED with the same request code.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java).setup()
        val request = shadowOf(gallery.get()).lastRequestedPermission
        grantImages()
        gallery.get().onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        idle()
        assertEquals(2, gallery.get().grid().adapter!!.itemCount)
    }

    @Test
    fun backButtonAndSystemBackOpenStartScreen() {
        val gallery = openGalleryFromStart()
        gallery.click(R.id.ivBack)
        startedIntent(gallery, MainActivity::class.java)
        // A fresh gallery, started without an intent, to test system back on its own.
        val again = start(GalleryActivity::class.java)
        again.onBackPressed()
        startedIntent(again, MainActivity::class.java)
        assertTrue(again.isFinishing)
    }

    @Test
    fun tapOpensViewerAtThatPicture() {
        grantImages()
        savePictures("a.png", "b.png", "c.png")
        val viewer = openViewerAt(1)
        val pager = viewer.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.count)
        // Tapping grid item 1 opens a pager over all three pictures, set to page 1.
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun deleteAsksThenDeletesShownPicture() {
        grantImages()
        val pictures = savePictures("a.png", "b.png")
        // Index 1 of the reversed listing is what grid position 1 shows, and so it is the page the
        // viewer opens on.
        val shown = savedFolder().listFiles()!!.reversed()[1]
        val viewer = openViewerAt(1)

        viewer.click(R.id.delete)
        answer("Really want to delete?", DialogInterface.BUTTON_NEGATIVE)
        assertTrue(pictures.all { it.exists() })

        viewer.click(R.id.delete)
        answer("Really want to delete?", DialogInterface.BUTTON_POSITIVE)
        assertFalse(shown.exists())
        assertEquals(1, savedFolder().listFiles()!!.size)
        startedIntent(viewer, GalleryActivity::class.java)
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteWhilePagerSettlesDeletesSelectedPicture() {
        grantImages()
        savePictures("a.png", "b.png", "c.png")
        // The page the drag moves to: position 1 in the reversed listing.
        val selected = savedFolder().listFiles()!!.reversed()[1]
        val viewer = openViewerAt(0)
        val pager = viewer.findViewById<ViewPager>(R.id.viewPager)
        pager.beginFakeDrag()
        // A negative offset raises scrollX. At 0.6 of the page width it passes the half-way point,
        // so ending the drag settles toward page 1.
        pager.fakeDragBy(-0.6f * pager.width)
        pager.endFakeDrag()
        // One frame of the settle animation, drawn as the device draws it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        // ViewPager advances its scroll in computeScroll, which runs while drawing, so without
        // this draw scrollX would not move. After it, scrollX lies strictly between 0 and one page
        // width: page 1 is selected but not yet in place.
        pager.rootView.draw(Canvas(Bitmap.createBitmap(pager.rootView.width, pager.rootView.height, Bitmap.Config.ARGB_8888)))
        assertTrue(pager.scrollX in 1 until pager.width)

        // The delete must remove the selected picture even though page 0 is still partly on
        // screen; the three files become two.
        viewer.click(R.id.delete)
        answer("Really want to delete?", DialogInterface.BUTTON_POSITIVE)
        assertFalse(selected.exists())
        assertEquals(2, savedFolder().listFiles()!!.size)
    }

    @Test
    @Config(shadows = [DeviceEnvironment::class])
    fun viewerOpensEmptyWhenFolderCannotBeListed() {
        savedFolder().parentFile!!.mkdirs()
        savedFolder().writeText("") // a file where the folder should be: listing it gives null
        // An empty Intent carries no position, and the folder that cannot be listed yields zero
        // pages.
        val viewer = start(ImageViewActivity::class.java, Intent())
        assertEquals(0, viewer.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
    }

    @Test
    fun bannerSlotsHideOnlyWhenAdsAreRemoved() {
        // With no flag stored, the ad row stays visible.
        val withAds = start(ImageViewActivity::class.java)
        assertEquals(View.VISIBLE, withAds.findViewById<View>(R.id.ads).visibility)

        // commit writes the flag synchronously, so the next screen reads it at start. The three ad
        // views then become INVISIBLE rather than GONE, so they keep their space.
        app.getSharedPreferences("MyPrefs", 0).edit().putBoolean("adsState", true).commit()
        val root = start(ImageViewActivity::class.java).findViewById<View>(R.id.ads).rootView
        listOf(R.id.ads, R.id.ad_view_container, R.id.layout_adView).forEach {
            assertEquals(View.INVISIBLE, root.findViewById<View>(it).visibility)
        }
    }

    @Test
    fun viewerBackFinishes() {
        val viewer = start(ImageViewActivity::class.java, Intent())
        viewer.click(R.id.back)
        assertTrue(viewer.isFinishing)
    }

    private fun answer(message: String, button: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is checked before the click, so a different dialog fails the test instead of
        // being answered. This cast is to the appcompat AlertDialog.
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(button).performClick()
        idle()
    }
}
