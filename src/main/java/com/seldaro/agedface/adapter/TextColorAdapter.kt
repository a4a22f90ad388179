/*
 * Binds each colour resource id to a swatch row and reports taps through the one listener set with
 * setOnClickLIstner. The listener gets the tapped position, the id and the holder.
 */
package com.seldaro.agedface.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldaro.agedface.R

/** A swatch of each colour resource id; a tap hands the id to the listener. */
class TextColorAdapter(private val context: Context, private val colors: ArrayList<Int>) :
    RecyclerView.Adapter<TextColorAdapter.ViewHolder>() {

    private var listener: OnItemclickListner? = null

    interface OnItemclickListner {
        fun itemClick(position: Int, item: Int?, holder: ViewHolder)
    }

    fun setOnClickLIstner(listener: OnItemclickListner) {
        this.listener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val swatch: View = itemView.findViewById(R.id.iv_color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.text_raw_color, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list holds resource ids, not colour values, so each id is resolved here. Listeners
        // also receive the id and must resolve it themselves, as HairColorActivity does with
        // ContextCompat.getColor.
        holder.swatch.setBackgroundColor(ContextCompat.getColor(context, colors[position]))
        holder.itemView.setOnClickListener {
            // Read when tapped, so a recycled holder reports its current row.
            val at = holder.bindingAdapterPosition
            listener?.itemClick(at, colors[at], holder)
        }
    }

    override fun getItemCount(): Int = colors.size
}
