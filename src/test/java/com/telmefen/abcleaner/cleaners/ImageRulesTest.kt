/*
 * Checks two building blocks of the photo cleaners: the density clustering that groups photos by
 * feature vectors, and the sharpness score behind the blur check. Photos are media-store records
 * with hand-set vectors; bitmaps are drawn in memory, which needs Robolectric's native graphics
 * for real pixels.
 */
package com.telmefen.abcleaner.cleaners

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.diagnostics.BlurredViewModel
import app.dispatch.MultiPurposeHelper
import app.imagestore.ImageStoreFile
import com.telmefen.abcleaner.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The rules the duplicate and blurred-photo finders rest on. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageRulesTest {

    /**
     * Each photo gets its id, a content URI built from it, and the given values as its feature
     * vector.
     */
    private fun photo(id: Long, vararg features: Double) =
        ImageStoreFile(Uri.parse("content://media/external/images/media/$id"), id, 100, "$id.jpg").apply { this.features = features }

    @Test
    fun dbscanGroupsNearVectorsAndLeavesALoneOneOut() {
        val near = listOf(photo(1, 10.0, 20.0), photo(2, 11.0, 20.0), photo(3, 10.0, 21.0), photo(4, 11.0, 21.0))
        val lone = photo(5, 10.0, 40.0)
        val pair = listOf(photo(6, 80.0, 80.0), photo(7, 80.0, 81.0))

        // The four near vectors are at most about 1.4 apart and the lone one 19 from the closest;
        // the two far vectors are 1 apart yet form no group here.
        val groups = MultiPurposeHelper(15).clusterNeighbors(ArrayList(near + lone + pair))

        assertEquals(listOf(near.toSet()), groups.map { it.points.toSet() })
    }

    @Test
    fun blurScoreSeparatesASharpImageFromAFlatOne() {
        val vm = BlurredViewModel()
        val flat = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val sharp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply {
            // Alternating 3-pixel black and white squares put strong edges across the whole image.
            for (x in 0 until width) for (y in 0 until height) setPixel(x, y, if ((x / 3 + y / 3) % 2 == 0) Color.BLACK else Color.WHITE)
        }

        // A single flat colour must score exactly zero.
        assertEquals(0.0, vm.computeSharpness(flat), 0.0)
        assertTrue(vm.computeSharpness(sharp) > 132.0)
    }
}
