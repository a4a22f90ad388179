/*
 * Drives the editor screen that openEditor reaches by picking a 120×160 PNG on the start screen.
 * JUnit builds a new instance per test, so each test gets its own editor and view lookups.
 * addedViews subtracts the children an empty PhotoEditorView already has, so it counts only what
 * has been put on the photo. The editor opens with two such views, and undo, text and stickers
 * change that count.
 */
package com.seldaro.agedface

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.seldaro.agedface.activities.HairColorActivity
import com.seldaro.agedface.activities.ImageResultActivity
import com.seldaro.agedface.activities.MainActivity
import com.seldaro.agedface.adapter.FontAdapter
import com.seldaro.agedface.adapter.TextColorAdapter
import com.seldaro.agedface.editing.EmojisFragment
import ja.burhanrashid52.photoeditor.PhotoEditorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class EditorTest : AppTest() {
    private val editor = openEditor()
    private val editorView = editor.findViewById<PhotoEditorView>(R.id.photoEditorView)
    private val emptyEditorViews = PhotoEditorView(app).childCount
    private val textPanel = editor.findViewById<View>(R.id.frame_textview)
    private val textField = editor.findViewById<EditText>(R.id.edit_font)
    private val choices = editor.findViewById<RecyclerView>(R.id.recycle_color)

    private fun addedViews() = editorView.childCount - emptyEditorViews

    @Test
    fun opensWithPhotoHairAndBeard() {
        // The photo reaches the editor asynchronously. The test idles the main looper and sleeps
        // in 20 ms steps, for at most five seconds, until a drawable appears.
        val deadline = System.currentTimeMillis() + 5000
        while (editorView.source.drawable == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        assertNotNull((editorView.source.drawable as BitmapDrawable).bitmap)
        assertEquals(2, addedViews())
    }

    @Test
    fun undoAndRedo() {
        editor.click(R.id.clUndo)
        // Undo removes the newest of the two starting views and redo restores it, so the count
        // goes 2, 1, 2.
        assertEquals(1, addedViews())
        editor.click(R.id.clRedo)
        assertEquals(2, addedViews())
    }

    @Test
    fun textWithFontAndColourIsAdded() {
        editor.click(R.id.clAddText)
        assertEquals(View.VISIBLE, textPanel.visibility)

        editor.click(R.id.tv_font)
        // tv_font and iv_txtcolor swap the adapter of one shared list, so choices shows fonts
        // first and colours afterwards.
        assertEquals(3, (choices.adapter as FontAdapter).itemCount)
        val before = textField.typeface
        choices.clickItem(1)
        assertNotEquals(before, textField.typeface)

        editor.click(R.id.iv_txtcolor)
        // Sixteen matches GlobalClass.colorArray, where index 2 is R.color.red (black, white,
        // red), so clicking item 2 must give red text.
        assertEquals(16, (choices.adapter as TextColorAdapter).itemCount)
        choices.clickItem(2)
        assertEquals(app.getColor(R.color.red), textField.currentTextColor)

        textField.setText("Old")
        editor.click(R.id.tv_done)
        assertEquals(View.GONE, textPanel.visibility)
        assertEquals(3, addedViews())
    }

    @Test
    fun emptyTextIsRefusedAndPanelStays() {
        editor.click(R.id.clAddText)
        // Whitespace alone counts as empty: the editor shows a toast, keeps the panel open and
        // adds nothing.
        textField.setText("  ")
        editor.click(R.id.tv_done)
        assertEquals("Add Text", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, textPanel.visibility)
        assertEquals(2, addedViews())
    }

    @Test
    fun tappedStickerIsAddedAndSheetCloses() {
        editor.click(R.id.clAddEmogi)
        // The sheet must be the only fragment, and its root view is the sticker list.
        val sheet = editor.supportFragmentManager.fragments.single() as EmojisFragment
        val stickers = sheet.requireView() as RecyclerView
        assertEquals(12, stickers.adapter!!.itemCount)
        stickers.clickItem(0)
        assertEquals(3, addedViews())
        assertFalse(sheet.isAdded)
    }

    @Test
    fun hairColourScreenTintsTheCapturedPicture() {
        editor.click(R.id.clHairColor)
        // Robolectric records the start without running it, so the test starts the screen from the
        // recorded intent.
        val hairScreen = start(HairColorActivity::class.java, startedIntent(editor, HairColorActivity::class.java))
        val hair = hairScreen.findViewById<ImageView>(R.id.ivHair)
        // The view must show the same instance, not an equal copy, of the bitmap that
        // ImageResultActivity holds.
        assertSame(ImageResultActivity.hairBitmap, (hair.drawable as BitmapDrawable).bitmap)
        assertNull(hair.colorFilter)
        hairScreen.findViewById<RecyclerView>(R.id.recycle_color).clickItem(3)
        assertNotNull(hair.colorFilter)
    }

    @Test
    fun backClosesTextPanelFirstThenAsksBeforeDiscarding() {
        editor.click(R.id.clAddText)
        editor.onBackPressed()
        assertEquals(View.GONE, textPanel.visibility)
        assertNull(ShadowDialog.getLatestDialog())

        editor.click(R.id.ivClose)
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(emptyList<Any>(), startedScreens(editor))
        assertFalse(editor.isFinishing)

        editor.click(R.id.ivClose)
        answer(DialogInterface.BUTTON_POSITIVE)
        startedIntent(editor, MainActivity::class.java)
    }

    /**
     * Casts to the platform AlertDialog, so an appcompat dialog from the editor would fail here.
     * Idling lets the button's effects run before the next assertion.
     */
    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(button).performClick()
        idle()
    }
}
