package app.callbacks

import android.content.Context
import app.diagnostics.BlurredViewModel
import org.opencv.android.LoaderCallbackInterface
import org.opencv.core.Mat

/**
 * Receives the outcome of loading OpenCV. Kind 3 serves the blurred-photo scan: once OpenCV is
 * ready, the view model gets the matrix its sharpness scoring reuses.
 */
class OpenCvLoaderCallback(val kind: Int, val target: Any?, val context: Context) : LoaderCallbackInterface {
    override fun onManagerConnected(status: Int) = onLoaderResult(status)

    fun onLoaderResult(status: Int) {
        when (kind) {
            3 -> if (status == LoaderCallbackInterface.SUCCESS) {
                (target as BlurredViewModel).sourceMatImage = Mat()
            }
        }
    }
}
