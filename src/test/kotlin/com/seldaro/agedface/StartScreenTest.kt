/*
 * Checks the three outcomes of the start screen: a picked photo reaches FatBooth, a cancelled pick
 * starts nothing, and my_creation opens the gallery.
 */
package com.seldaro.agedface

import android.app.Activity
import android.content.Intent
import com.seldaro.agedface.activities.GalleryActivity
import com.seldaro.agedface.common.FatBooth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartScreenTest : AppTest() {

    @Test
    fun pickedPhotoOpensInEditor() {
        openEditor()
        // openEditor picks a 120×160 PNG, so the stored bitmap keeps the picked size.
        assertEquals(120, FatBooth.finalImage!!.width)
        assertEquals(160, FatBooth.finalImage!!.height)
    }

    @Test
    fun cancelledPickStaysOnStartScreen() {
        val main = launchApp()
        main.click(R.id.make_me_old)
        val pick = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // A cancel comes back with no data, so the null-uri branch runs and no screen starts.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null)
        assertEquals(emptyList<Any>(), startedScreens(main))
    }

    @Test
    fun myCreationOpensGallery() {
        val main = launchApp()
        main.click(R.id.my_creation)
        startedIntent(main, GalleryActivity::class.java)
    }
}
