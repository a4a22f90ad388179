/*
 * Binds each font asset path to a row whose sample text is drawn in that font. Taps are reported
 * through the one listener set with setOnClickLIstner, which gets the tapped position, the path
 * and the holder.
 */
package com.seldaro.agedface.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldaro.agedface.R

/** A sample of each font, given as asset paths; a tap hands the path to the listener. */
class FontAdapter(private val context: Context, private val fonts: ArrayList<String>) :
    RecyclerView.Adapter<FontAdapter.ViewHolder>() {

    /**
     * Only one listener is kept, and a later call replaces it. While none is set, taps do nothing.
     */
    private var listener: OnItemclickListner? = null

    interface OnItemclickListner {
        fun itemClick(position: Int, item: String?, holder: ViewHolder)
    }

    fun setOnClickLIstner(listener: OnItemclickListner) {
        this.listener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txFont: TextView = itemView.findViewById(R.id.txFont)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_font_view, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The typeface is created from the asset on every bind, so each path must name a font file
        // inside the app's assets.
        holder.txFont.typeface = Typeface.createFromAsset(context.assets, fonts[position])
        holder.itemView.setOnClickListener {
            // Read when tapped, not captured at bind, so a holder reused for another row reports
            // the row it now shows.
            val at = holder.bindingAdapterPosition
            listener?.itemClick(at, fonts[at], holder)
        }
    }

    override fun getItemCount(): Int = fonts.size
}
