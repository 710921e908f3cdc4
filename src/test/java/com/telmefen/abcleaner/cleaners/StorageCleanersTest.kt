package com.telmefen.abcleaner.cleaners

import android.os.Environment
import app.common.FileCategory
import app.common.MediaCategory
import com.telmefen.abcleaner.AppTestRunner
import core.CleanerFeature
import java.io.File
import app.tools.CleanerTool
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.BlurredFragment
import com.telmefen.abcleaner.fragments.DuplicatesFragment
import com.telmefen.abcleaner.fragments.FilesFragment
import com.telmefen.abcleaner.fragments.ScreenshotsFragment
import android.graphics.Bitmap
import android.widget.CheckBox
import android.widget.TextView
import app.ui.adapter.FileViewHolder
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.appcompat.widget.PopupMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The four storage cleaners, each run from the app's start on files the test puts in place. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
class StorageCleanersTest {
    private val app = MediaScreens()

    @After
    fun closeDatabase() = MediaScreens.closeDatabase()

    @Test
    fun filesListsDocumentsAndDeletesOnlyTheSelectedOneThenShowsTheResult() {
        val report = app.file("Download/report.pdf", 3000)
        val notes = app.file("Documents/notes.txt", 2000)
        app.file("Download/data.bin", 1000)
        val files = app.fromWorkshop(CleanerFeature.AppManager, FileCategory.Docs.ordinal) as FilesFragment
        val vm = files.getFilesViewModel()
        app.runUntil { vm.shownFiles.value != null }
        assertEquals(setOf("report.pdf", "notes.txt"), vm.shownFiles.value!!.map { it.name }.toSet())
        assertEquals(2, files.binding!!.recyclerView.adapter!!.itemCount)

        // A row tapped, then its box tapped, is unselected again.
        val list = files.binding!!.recyclerView
        val notesRow = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as FileViewHolder }
            .first { (it.binding.title as TextView).text == "notes.txt" }
        notesRow.itemView.performClick()
        (notesRow.binding.checkBox as CheckBox).performClick()
        assertFalse(vm.files.first { it.name == "notes.txt" }.selected)

        vm.files.first { it.name == "report.pdf" }.selected = true
        files.binding!!.deleteButton.performClick()
        app.confirmDelete(15)
        app.runUntil { app.events().isNotEmpty() }

        assertFalse(report.exists())
        assertTrue(notes.exists())
        assertEquals(listOf(CleanerTool.Junk to 3000L), app.events().map { it.workName to it.bytesSaved })
        app.runUntil { app.here() == R.id.resultFragment }
    }

    @Test
    fun filesSortMenuOrdersByDateSizeAndType() {
        app.file("Download/report.pdf", 3000).setLastModified(1_000_000_000L)
        app.file("Download/notes.txt", 2000).setLastModified(3_000_000_000L)
        app.file("Download/a.txt", 5000).setLastModified(2_000_000_000L)
        val files = app.fromWorkshop(CleanerFeature.AppManager, FileCategory.Docs.ordinal) as FilesFragment
        val vm = files.getFilesViewModel()
        app.runUntil { vm.shownFiles.value != null }
        files.binding!!.primaryButton.performClick()
        val menu = (files.lazyState.value as PopupMenu).menu

        fun sortBy(item: Int): List<String> {
            menu.performIdentifierAction(item, 0)
            app.run(1)
            return vm.shownFiles.value!!.map { it.name }
        }
        assertEquals(listOf("a.txt", "report.pdf", "notes.txt"), sortBy(R.id.sort_by_size))
        assertEquals(listOf("notes.txt", "a.txt", "report.pdf"), sortBy(R.id.sort_by_datentime))
        assertEquals(listOf("report.pdf", "a.txt", "notes.txt"), sortBy(R.id.sort_by_type))
    }

    @Test
    fun filesListsEachCategoryAndTheSystemBackLeavesForTheWorkshop() {
        app.image("DCIM/Camera/photo.png", flat(Color.RED))
        app.image("Pictures/Screenshots/shot.png", flat(Color.BLUE))
        app.file("Movies/clip.mp4", 2000)
        app.file("Movies/film.mkv", 11 * 1024 * 1024)
        app.file("Music/song.mp3", 2000)
        app.file("Download/tool.apk", 2000)
        val expected = mapOf(FileCategory.Images to setOf("photo.png"), FileCategory.Videos to setOf("clip.mp4", "film.mkv"),
            FileCategory.Audios to setOf("song.mp3"), FileCategory.Apks to setOf("tool.apk"), FileCategory.Large to setOf("film.mkv"))
        app.workshop(CleanerFeature.AppManager)
        for ((category, names) in expected) {
            val vm = (app.row(category.ordinal) as FilesFragment).getFilesViewModel()
            app.runUntil { vm.shownFiles.value != null }
            assertEquals(category.name, names, vm.shownFiles.value!!.map { it.name }.toSet())
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.run(1)
            assertEquals(R.id.workshopFragment, app.here())
        }
    }

    @Test
    fun screenshotsListsScreenshotsAndDeletesOnlyTheSelectedOne() {
        val first = app.image("Pictures/Screenshots/first.png", flat(Color.RED))
        val firstSize = first.length()
        val second = app.image("DCIM/Screenshots/second.png", flat(Color.BLUE))
        app.image("DCIM/Camera/photo.png", flat(Color.GREEN))
        val screen = app.fromWorkshop(CleanerFeature.ImageCleaner, MediaCategory.Screenshots.ordinal) as ScreenshotsFragment
        val vm = screen.screenshotViewModel
        app.runUntil { vm.progress.value == 100 }
        assertEquals(setOf("first.png", "second.png"), vm.items.map { it.displayName }.toSet())

        vm.items.first { it.displayName == "first.png" }.isChecked = true
        screen.binding!!.bDelete.performClick()
        app.confirmDelete(12)
        app.runUntil { app.events().isNotEmpty() }

        assertFalse(first.exists())
        assertTrue(second.exists())
        assertEquals(listOf(CleanerTool.Screenshots to firstSize), app.events().map { it.workName to it.bytesSaved })
        app.runUntil { app.here() == R.id.resultFragment }
    }

    @Test
    fun duplicatesGroupsCopiesSelectsAllButTheFirstAndDeletesThem() {
        val copies = listOf("a", "b", "c").map { app.image("DCIM/Camera/$it.png", flat(Color.RED)) }
        val copySize = copies[0].length()
        val lone = app.image("DCIM/Camera/lone.png", flat(Color.BLUE))
        val screen = app.fromWorkshop(CleanerFeature.ImageCleaner, MediaCategory.Duplicates.ordinal) as DuplicatesFragment
        val vm = screen.getDuplicatesViewModel()
        app.runUntil { vm.progress.value == 100 }
        assertEquals(1, vm.groups.value!!.size)
        val group = vm.groups.value!![0].points
        assertEquals(copies.map { it.name }.toSet(), group.map { it.displayName }.toSet())
        assertEquals(listOf(false, true, true), group.map { it.isChecked })

        screen.binding!!.bDelete.performClick()
        app.confirmDelete(11)
        app.runUntil { app.events().isNotEmpty() }

        assertEquals(listOf(true, false, false), group.map { p -> copies.first { it.name == p.displayName }.exists() })
        assertTrue(lone.exists())
        assertEquals(listOf(CleanerTool.Duplicates to 2 * copySize), app.events().map { it.workName to it.bytesSaved })
        app.runUntil { app.here() == R.id.resultFragment }
    }

    @Test
    fun blurredListsFlatPhotosDeletesOnlyTheSelectedOneAndScansAgain() {
        val grey = app.image("DCIM/Camera/grey.png", flat(Color.GRAY))
        val greySize = grey.length()
        val white = app.image("DCIM/Camera/white.png", flat(Color.WHITE))
        app.image("DCIM/Camera/sharp.png", checkerboard())
        val screen = app.fromWorkshop(CleanerFeature.ImageCleaner, MediaCategory.Blurred.ordinal) as BlurredFragment
        val vm = screen.blurredViewModel
        app.runUntil { vm.progress.value == 100 }
        assertEquals(setOf("grey.png", "white.png"), vm.items.map { it.displayName }.toSet())

        vm.items.first { it.displayName == "grey.png" }.isChecked = true
        screen.binding!!.bDelete.performClick()
        app.confirmDelete(13)
        app.runUntil { app.events().isNotEmpty() }

        assertFalse(grey.exists())
        assertTrue(white.exists())
        assertEquals(listOf(CleanerTool.Blurred to greySize), app.events().map { it.workName to it.bytesSaved })
        // The screen's own action after a delete is onRescan: through Progress to a new scan.
        app.runUntil { app.current() !== screen && app.here() == R.id.blurredSettingsFragment }
        val again = (app.current() as BlurredFragment).blurredViewModel
        app.runUntil { again.progress.value == 100 }
        assertEquals(listOf("white.png"), again.items.map { it.displayName })
    }

    @Test
    fun largeImagesAreHalvedIntoAJpegAndTheOriginalDeleted() {
        val big = app.image("DCIM/Camera/big.png", noise())
        val bigSize = big.length()
        app.image("DCIM/Camera/small.png", flat(Color.RED))
        // A large file that no decoder reads is kept: it has no halved copy.
        val broken = app.file("DCIM/Camera/broken.png", 1_200_000)
        val screen = app.fromWorkshop(CleanerFeature.ImageCleaner, MediaCategory.Large.ordinal) as ScreenshotsFragment
        val vm = screen.screenshotViewModel
        app.runUntil { vm.progress.value == 100 }
        assertEquals(setOf("big.png", "broken.png"), vm.items.map { it.displayName }.toSet())

        vm.items.forEach { it.isChecked = true }
        screen.binding!!.bDelete.performClick()
        app.confirmDelete(12)
        app.runUntil { app.events().isNotEmpty() }

        val jpeg = File(Environment.getExternalStorageDirectory(), "DCIM/Compressed Images/big.jpg")
        assertFalse(big.exists())
        assertTrue(broken.exists())
        assertEquals(400, BitmapFactory.decodeFile(jpeg.path).width)
        assertEquals(listOf(CleanerTool.Compressed to bigSize - jpeg.length()), app.events().map { it.workName to it.bytesSaved })
        app.runUntil { app.here() == R.id.resultFragment }
    }

    @Test
    fun theSystemBackLeavesEachImageCleanerForTheWorkshop() {
        app.workshop(CleanerFeature.ImageCleaner)
        for (category in MediaCategory.entries) {
            app.row(category.ordinal)
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.run(1)
            assertEquals(category.name, R.id.workshopFragment, app.here())
        }
    }

    private fun noise() = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).apply {
        val random = java.util.Random(1)
        for (x in 0 until width) for (y in 0 until height) setPixel(x, y, random.nextInt() or Color.BLACK)
    }

    private fun flat(color: Int) = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun checkerboard() = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until width) for (y in 0 until height) setPixel(x, y, if ((x / 2 + y / 2) % 2 == 0) Color.BLACK else Color.WHITE)
    }
}
