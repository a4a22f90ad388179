package com.seldaro.agedface

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.seldaro.agedface.activities.ImageResultActivity
import com.seldaro.agedface.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Robolectric keeps external storage between tests: each starts with no saved pictures. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun clearSavedPictures() {
        savedFolder().deleteRecursively()
    }
}

val app get() = RuntimeEnvironment.getApplication()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun grantImages() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

fun savedFolder(): File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Make Me Old3")

/** Writes a real PNG of the given size, filled with one colour. */
fun makePng(file: File, width: Int = 64, height: Int = 48): File {
    file.parentFile.mkdirs()
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, 0xC08060)
    ImageIO.write(image, "png", file)
    return file
}

fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(cls, intent).setup().get()

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

fun RecyclerView.clickItem(position: Int) {
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/** The screens that [from] started since last asked, oldest first (permission requests left out). */
fun startedScreens(from: Activity): List<Intent> =
    generateSequence { shadowOf(from).nextStartedActivity }.filter { it.component != null }.toList()

/** The intent of the latest screen that [from] started, checked to open [cls]. */
fun startedIntent(from: Activity, cls: Class<*>): Intent {
    val intent = startedScreens(from).last()
    assertEquals(cls.name, intent.component?.className)
    return intent
}

/** Starts the launcher activity as the device does. */
fun launchApp(): MainActivity =
    start(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)) as MainActivity

/** From the start screen, picks a PNG and opens the editor that the pick starts. */
fun openEditor(): ImageResultActivity {
    val main = launchApp()
    main.click(R.id.make_me_old)
    val pick = shadowOf(main).nextStartedActivity
    val photo = Uri.fromFile(makePng(File(app.cacheDir, "face.png"), 120, 160))
    shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
    return start(ImageResultActivity::class.java, startedIntent(main, ImageResultActivity::class.java))
}
