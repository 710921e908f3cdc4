package app.theme

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.telmefen.abcleaner.R

/**
 * Background tints of the Home threat buttons: red for a threat to fix, the accent otherwise.
 */
object ButtonTints {
    @JvmStatic
    fun dangerTint(context: Context): ColorStateList =
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.progress_danger))

    @JvmStatic
    fun normalTint(context: Context): ColorStateList =
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.progress_good))
}
