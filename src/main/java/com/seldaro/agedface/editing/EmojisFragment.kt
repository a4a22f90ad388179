/*
 * Lays out twelve fixed drawables in a four-column grid of three rows. The listener lives only in
 * a field, so it must be set on each instance. A new instance, such as one the system recreates,
 * has no listener, and its taps only close the sheet.
 */
package com.seldaro.agedface.editing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldaro.agedface.R

/** Bottom sheet of stickers; a tap hands the sticker to the listener and closes the sheet. */
class EmojisFragment : BottomSheetDialogFragment() {

    interface EmojiListener {
        fun onEmojiClick(emoji: Image?)
    }

    private var listener: EmojiListener? = null

    /**
     * Wrapped in Image once per fragment, so the same objects are handed out on every tap.
     */
    private val stickers = listOf(
        R.drawable.s1, R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10, R.drawable.s11,
        R.drawable.s12, R.drawable.s14, R.drawable.s15, R.drawable.s16, R.drawable.s17, R.drawable.s18
    ).map { Image(it) }

    fun setEmojiListener(listener: EmojiListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root of fragment_emojis must itself be a RecyclerView, or this cast throws.
        val rvEmoji = inflater.inflate(R.layout.fragment_emojis, container, false) as RecyclerView
        rvEmoji.layoutManager = GridLayoutManager(context, 4)
        rvEmoji.adapter = StickerAdapter()
        return rvEmoji
    }

    inner class StickerAdapter : RecyclerView.Adapter<StickerAdapter.ViewHolder>() {
        inner class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            layoutInflater.inflate(R.layout.row_emojies, parent, false).findViewById(R.id.iv_row_emo)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.image.setImageResource(stickers[position].getDrawableId())
            holder.image.setOnClickListener {
                // The listener runs before dismiss, so it receives the sticker while the sheet is
                // still attached. The position is read at tap time.
                listener?.onEmojiClick(stickers[holder.bindingAdapterPosition])
                dismiss()
            }
        }

        override fun getItemCount(): Int = stickers.size
    }
}
