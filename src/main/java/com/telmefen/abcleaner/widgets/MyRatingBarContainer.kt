/*
 * Adapts a BaseRatingBar child to the Yandex native-ad Rating interface, forwarding reads and
 * writes of the rating value to it.
 */
package com.telmefen.abcleaner.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.telmefen.abcleaner.R
import com.willy.ratingbar.BaseRatingBar
import com.yandex.mobile.ads.nativeads.Rating

class MyRatingBarContainer(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), Rating {

    lateinit var rb: BaseRatingBar

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lookup waits until inflation finishes so the child exists. Calling getRating or
        // setRating earlier throws, because rb is still uninitialized.
        rb = findViewById<BaseRatingBar>(R.id.rating_bar)!!
    }

    override fun getRating(): Float {
        return rb.rating
    }

    override fun setRating(rating: Float) {
        rb.rating = rating
    }

}
