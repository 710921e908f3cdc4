/*
 * Keeps a list of image items with their check state and scores each image's sharpness with
 * OpenCV. Creating the view model starts OpenCV loading: when the libraries load directly, the
 * loader callback is called at once with 0; otherwise it binds to the OpenCV engine service and
 * falls back to installing it. computeSharpness converts a bitmap to grayscale, applies a
 * Laplacian and returns the variance of the response, so images with more edge detail score
 * higher.
 */
package app.diagnostics

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.OpenCvLoaderCallback
import app.connections.EngineServiceConnection
import app.events.SingleLiveEvent
import app.imagestore.ImageStoreFile
import org.opencv.core.MatOfDouble
import app.services.OpenCvServiceHelper
import com.telmefen.abcleaner.app.AbCleanerApp
import kotlin.math.pow
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class BlurredViewModel : ViewModel() {

    val progress = MutableLiveData(0)

    val items = mutableListOf<ImageStoreFile>()
    lateinit var sourceMatImage: Mat

    /**
     * True for an empty list too, because all on an empty collection is true.
     */
    val allSelected: Boolean
        get() = items.all { it.isChecked }

    /**
     * A checked item whose contentUri is Uri.EMPTY is left out, so it is never passed on as a URI.
     */
    val selectedItems: List<ImageStoreFile>
        get() = items.filter { it.isChecked && it.contentUri != Uri.EMPTY }

    /**
     * sourceMatImage must be initialized before the first call, and each call overwrites it with
     * the bitmap. The result is the square of the first value in stdDev, so 0.5 gives 0.25.
     */
    fun computeSharpness(bitmap: Bitmap): Double {
        val targetMat = Mat()
        val targetMatGray = Mat()
        Utils.bitmapToMat(bitmap, sourceMatImage)
        Imgproc.cvtColor(sourceMatImage, targetMatGray, Imgproc.COLOR_BGR2GRAY)
        // The signed 16-bit output keeps the negative Laplacian responses that an unsigned 8-bit
        // output would clip, which keeps the variance accurate.
        Imgproc.Laplacian(targetMatGray, targetMat, CvType.CV_16S)

        val mean = MatOfDouble()
        val stdDev = MatOfDouble()
        Core.meanStdDev(targetMat, mean, stdDev)

        return stdDev.toArray()[0].pow(2.0)
    }

    /**
     * Callers post through mutableEvent, and observers read the same stream through the read-only
     * event.
     */
    val mutableEvent = SingleLiveEvent<Any>()
    val event: LiveData<Any> = mutableEvent

    init {
        val callback = OpenCvLoaderCallback(3, this, AbCleanerApp.instance)
        if (!OpenCVLoader.initDebug()) {
            // Bind to the OpenCV engine service, installing it when binding fails
            val app = AbCleanerApp.instance
            val serviceHelper = OpenCvServiceHelper(13)
            val connection = EngineServiceConnection(serviceHelper, 1)
            serviceHelper.connection = connection
            serviceHelper.version = "3.0.0"
            serviceHelper.callback = callback
            serviceHelper.context = app
            val intent = Intent("org.opencv.engine.BIND")
            intent.setPackage("org.opencv.engine")
            // A false result means the bind request was refused, so the connection is released
            // before the install path is tried.
            if (!app.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                app.unbindService(connection)
                OpenCvServiceHelper.installService(app, callback)
            }
        } else {
            callback.onLoaderResult(0)
        }
    }
}
