package com.telmefen.abcleaner.cleaners

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.android.providers.media.MediaProvider
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.activities.MainActivity
import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.data.AbCleanerDb
import com.telmefen.abcleaner.data.AbCleanerDbKt
import com.telmefen.abcleaner.data.entities.StorageSavedEvent
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The app from its start (Splash, Continue, Home) with the stand-in media provider serving the
 * external storage folder, and the steps the screens' tests share.
 */
class MediaScreens {
    val activity: MainActivity

    init {
        val app = RuntimeEnvironment.getApplication() as AbCleanerApp
        closeDatabase()
        app.deleteDatabase(AbCleanerDbKt.DATABASE_NAME)
        app.onCreate()
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        run(6)
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, "Continue", View.FIND_VIEWS_WITH_TEXT)
        found[0].performClick()
        run(10)
    }

    fun run(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until the background work makes [done] true (at most a minute). */
    fun runUntil(done: () -> Boolean) {
        for (i in 0 until 600) {
            if (done()) return
            Thread.sleep(20)
            run(1)
        }
        throw AssertionError("timed out")
    }

    fun file(path: String, bytes: Int): File = file(path, ByteArray(bytes) { it.toByte() })

    fun file(path: String, content: ByteArray): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.writeBytes(content)
        return file
    }

    fun image(path: String, bitmap: Bitmap): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun open(destination: Int, args: Bundle?): Fragment {
        Navigation.findNavController(activity, R.id.main_nav_host).navigate(destination, args)
        run(1)
        return current()
    }

    fun here() = Navigation.findNavController(activity, R.id.main_nav_host).currentDestination!!.id

    fun current(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** Confirms the app's own dialog, then plays the system's delete dialog: Allow. */
    fun confirmDelete(requestCode: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        runUntil { shadowOf(activity).lastIntentSenderRequest != null }
        assertEquals(requestCode, shadowOf(activity).lastIntentSenderRequest.requestCode)
        run(1)
        shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, null)
    }

    fun events(): List<StorageSavedEvent> = runBlocking { AbCleanerApp.repository.getStorageSavedEventsAllTime() }

    companion object {
        fun closeDatabase() {
            val instance = AbCleanerDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
            (instance.get(null) as AbCleanerDb?)?.close()
            instance.set(null, null)
        }
    }
}
