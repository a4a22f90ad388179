/*
 * Gives the viewer's ViewPager one ImageView per Model and loads each Uri into it with Glide. The
 * view itself serves as the page's key.
 */
package com.seldaro.agedface.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.seldaro.agedface.model.Model

/** One page a saved picture, for the viewer's ViewPager. */
class ImageAdapter(private val context: Context, private val list: ArrayList<Model>) : PagerAdapter() {

    override fun getCount(): Int = list.size

    /**
     * instantiateItem returns the page's view as its key, so identity is the match the pager
     * needs.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        Glide.with(context).load(list[position].uri).into(image)
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
