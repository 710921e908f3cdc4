/*
 * Sets up the app for the media cleaner screen tests and provides the steps they share. Creating
 * an instance closes and deletes the database, re-runs the application's onCreate, registers the
 * media provider, grants media permissions and drives the app to Home. Later steps open a
 * feature's workshop, pick a row, confirm a deletion through both dialogs and read the
 * saved-storage events. Time advances through run, which the waiting helpers call between checks.
 */
package com.telmefen.abcleaner.cleaners

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.support.PermissionUtils
import com.android.providers.media.MediaProvider
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.Screens
import com.telmefen.abcleaner.activities.MainActivity
import com.telmefen.abcleaner.app.AbCleanerApp
import com.telmefen.abcleaner.data.AbCleanerDb
import com.telmefen.abcleaner.data.AbCleanerDbKt
import com.telmefen.abcleaner.data.entities.StorageSavedEvent
import core.CleanerFeature
import java.io.File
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
    val screens: Screens
    val activity: MainActivity

    init {
        val app = RuntimeEnvironment.getApplication() as AbCleanerApp
        // Closing the singleton first lets its file be deleted and keeps the old instance from
        // being reused after onCreate runs again.
        closeDatabase()
        app.deleteDatabase(AbCleanerDbKt.DATABASE_NAME)
        app.onCreate()
        // Registered under the media authority before any screen starts, so the app's media
        // queries reach it.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        shadowOf(app).grantPermissions(*PermissionUtils.MEDIA_PERMISSIONS)
        screens = Screens()
        activity = screens.activity
        screens.continueToHome()
    }

    fun run(seconds: Int) = screens.run(seconds)

    /** Runs the main looper until the background work makes [done] true (at most a minute). */
    fun runUntil(done: () -> Boolean) {
        // Checks before each run, so a condition that already holds costs no time; each round
        // sleeps 20 ms for background threads, then advances the screens with run(1).
        for (i in 0 until 600) {
            if (done()) return
            Thread.sleep(20)
            run(1)
        }
        throw AssertionError("timed out")
    }

    /**
     * Byte i holds i as a byte, wrapping, so 300 bytes run 0 to 127, -128 to -1, then start again
     * at 0.
     */
    fun file(path: String, bytes: Int): File = file(path, ByteArray(bytes) { it.toByte() })

    fun file(path: String, content: ByteArray): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        // Missing folders are created; an existing file is overwritten.
        file.parentFile!!.mkdirs()
        file.writeBytes(content)
        return file
    }

    fun image(path: String, bitmap: Bitmap): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect and the pixels are stored exactly.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Home's card (its media access granted at the start), Progress, then the workshop it opens. */
    fun workshop(card: CleanerFeature) {
        screens.home().onFeatureClicked(card)
        // The Progress screen runs in between, hence the wait before the workshop is expected.
        run(12)
        assertEquals(R.id.workshopFragment, here())
    }

    /** The workshop's row: the cleaner it opens. */
    fun row(row: Int): Fragment {
        // getChildAt indexes laid-out children, so row counts from the first visible row.
        current().requireView().findViewById<RecyclerView>(2131363051)!!.getChildAt(row).performClick()
        run(1)
        return current()
    }

    fun fromWorkshop(card: CleanerFeature, row: Int): Fragment {
        workshop(card)
        return row(row)
    }

    fun here() = screens.destination()

    fun current(): Fragment = screens.mainFragment()

    /** Confirms the app's own dialog, then plays the system's delete dialog: Allow. */
    fun confirmDelete(requestCode: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // The system request follows the app's dialog only after work it starts, so it is awaited
        // rather than read at once.
        runUntil { shadowOf(activity).lastIntentSenderRequest != null }
        assertEquals(requestCode, shadowOf(activity).lastIntentSenderRequest.requestCode)
        run(1)
        shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, null)
    }

    /**
     * Blocks on the suspend query for every saved-storage event so far.
     */
    fun events(): List<StorageSavedEvent> = runBlocking { AbCleanerApp.repository.getStorageSavedEventsAllTime() }

    companion object {
        fun closeDatabase() {
            // Closing and clearing INSTANCE makes the next database access build a new one.
            val instance = AbCleanerDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
            (instance.get(null) as AbCleanerDb?)?.close()
            instance.set(null, null)
        }
    }
}
