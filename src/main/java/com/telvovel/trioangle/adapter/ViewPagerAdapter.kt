/*
 * Backs a ViewPager that shows one image per URL string in pages. Each page inflates demo_page,
 * loads its image through Glide and is added to the pager's container, and destroyItem removes it
 * again. The inflated layout is also the key object returned to the pager, which is why
 * isViewFromObject compares by identity.
 */
package com.telvovel.trioangle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.jatra.users.R

class ViewPagerAdapter(internal var context: Context, pagerArray: ArrayList<String>) : PagerAdapter()
{
    internal var pages: ArrayList<String> = pagerArray

    override fun instantiateItem(collection: ViewGroup, position: Int): Any
    {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.demo_page, collection, false) as ViewGroup

        val nextImage = layout.findViewById(R.id.demo_page_label) as ImageView

        Glide.with(context).load(pages[position]).into(nextImage)

        collection.addView(layout)

        return layout

    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any)
    {
        container.removeView(item as View)
    }

    override fun getCount(): Int
    {

        return pages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean
    {

        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int
    {
        // Pages are never reported as moved or removed, so after the list changes, pages already
        // created are not rebuilt.
        return PagerAdapter.POSITION_UNCHANGED
    }


}
