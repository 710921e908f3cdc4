/*
 * Gives header rows one grid span and other rows two; when the adapter's items is null, every
 * position gets two.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.HeaderRow
import com.telmefen.abcleaner.fragments.HomeFragment

class HomeSpanSizeLookup(val fragment: HomeFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (fragment.homeAdapter.items?.get(position) is HeaderRow) 1 else 2

}
