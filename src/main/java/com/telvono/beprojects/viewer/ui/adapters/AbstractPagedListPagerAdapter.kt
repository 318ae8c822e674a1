/*
 * Any change to the list, either a swap through submitList or a change, insert or removal that
 * PagedList reports, calls notifyDataSetChanged. Because getItemPosition answers POSITION_NONE,
 * every page on show is then destroyed and built again.
 */
package com.telvono.beprojects.viewer.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.viewpager.widget.PagerAdapter

/**
 * A pager over a PagedList: each page is made by createItem, and paging to a position asks the
 * list to load around it.
 */
abstract class AbstractPagedListPagerAdapter<T> : PagerAdapter() {

    var pagedList: PagedList<T>? = null
        private set

    private val callback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) = notifyDataSetChanged()
        override fun onInserted(position: Int, count: Int) = notifyDataSetChanged()
        override fun onRemoved(position: Int, count: Int) = notifyDataSetChanged()
    }

    fun submitList(list: PagedList<T>?) {
        // Unregisters from the old list first, so its later changes no longer redraw this pager.
        pagedList?.removeWeakCallback(callback)
        pagedList = list
        // The callback is held weakly, and this adapter's field keeps it alive. A null snapshot
        // means no catch-up changes are reported.
        list?.addWeakCallback(null, callback)
        notifyDataSetChanged()
    }

    abstract fun createItem(container: ViewGroup, position: Int): Any

    abstract fun removeItem(container: ViewGroup, position: Int, obj: Any)

    override fun getCount(): Int = pagedList?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        pagedList?.loadAround(position)
        return createItem(container, position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = removeItem(container, position, obj)

    /**
     * createItem has to return the page View itself, because pages are matched by identity.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
