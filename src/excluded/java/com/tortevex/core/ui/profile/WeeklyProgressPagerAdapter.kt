/*
 * Shows weekly progress summaries as ViewPager pages, one WeeklyProgressView per entry in data.
 * destroyItem puts removed views in holders, and instantiateItem rebinds one of them before
 * creating a new view. Each view keeps its WeeklyProgressAdapter in tag, which the click handler
 * and getItemPosition read back.
 */
package com.tortevex.core.ui.profile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayDeque
import java.util.Queue

class WeeklyProgressPagerAdapter(val context: Context) : PagerAdapter() {
    var onItemClickListener: ((WeeklyProgressAdapter) -> Unit)? = null

    var data: List<WeeklyProgressAdapter> = listOf()

    private val holders: Queue<WeeklyProgressView> = ArrayDeque()

    var pageWidth = 1f

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = if (holders.isEmpty()) {
            WeeklyProgressView(context).apply {
                setOnClickListener { v ->
                    val adapter = (v as WeeklyProgressView).tag as WeeklyProgressAdapter
                    onItemClickListener?.invoke(adapter)
                }
            }
        } else {
            holders.poll()
        }

        view.setAdapter(data[position])
        view.tag = data[position]

        container.addView(view as View)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        val weekView = view as WeeklyProgressView
        container.removeView(weekView as View)
        holders.offer(weekView)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = data.size

    override fun getPageWidth(position: Int): Float = pageWidth

    override fun getItemPosition(obj: Any): Int {
        val adapter = (obj as WeeklyProgressView).tag as WeeklyProgressAdapter
        val position = data.indexOf(adapter)
        // Matching uses identity, because WeeklyProgressAdapter does not override equals. After
        // data is replaced, every old view reports POSITION_NONE, so the pager destroys it.
        return if (position < 0) POSITION_NONE else position
    }
}
