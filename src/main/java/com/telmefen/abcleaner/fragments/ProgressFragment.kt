/*
 * Shows a scan progress screen, then navigates to the screen named by the nextDestination
 * argument. onViewCreated turns that argument into a ProgressScreen, loads its message array and
 * icon, and splits the 0–100 range into one step per message. It then calls the base class's
 * finishScan. Each onProgressUpdate moves the bar and the percent text and advances the message
 * when a step boundary is passed. onScanMessage picks the navigation action from the destination's
 * ordinal.
 */
package com.telmefen.abcleaner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.databinding.ProgressScreenBinding
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.activities.MainActivity
import core.ProgressScreen
import core.navigateSafely
import app.ui.ActionProgressToAntivirus
import app.ui.ActionProgressToAppManager
import app.ui.ActionProgressToFiles
import app.ui.ActionProgressToScreenshots
import app.ui.ActionProgressToWorkshop
import app.ui.ProgressFragmentArgs
import app.ui.ScanProgressFragment

class ProgressFragment : ScanProgressFragment() {

    private val args: ProgressFragmentArgs by navArgs()
    private var binding: ProgressScreenBinding? = null

    private lateinit var progressStrings: Array<String>
    private lateinit var destinationScreen: ProgressScreen

    /**
     * Index of the shown message and the width in percent of each message's step; the step stays
     * at 100 when the message array is empty.
     */
    private var currentIndex = 0
    private var progressStep = 100

    /**
     * Left empty, so no animation setup runs.
     */
    override fun prepareAnimation() {}

    /** Back is ignored while the progress runs. */
    override fun onBackConfirmed() {}

    override fun onProgressUpdate(progress: Int) {
        // Advances at most one message per call. With three messages the step is 34, so the second
        // message appears once progress exceeds 34 and the third once it exceeds 68. A jump past
        // both thresholds catches up over later calls.
        if (progress > progressStep * (currentIndex + 1)) {
            currentIndex++
            binding!!.messageText.text = progressStrings[currentIndex]
        }
        binding!!.progressBar.progress = progress
        binding!!.percentText.text = "%d%%".format(progress)
    }

    override fun onScanMessage() {
        // Branches follow the declaration order of ProgressScreen
        val action: NavDirections = when (destinationScreen.ordinal) {
            // Only this branch shows the bottom navigation bar before returning to the main
            // screen.
            0 -> {
                (activity as? MainActivity)?.showBottomNavbar()
                ActionOnlyNavDirections(R.id.mainScreen)
            }
            // Typed actions carry a fixed string argument to their target, while
            // ActionOnlyNavDirections carries none.
            1 -> ActionProgressToAntivirus("FastScan")
            2 -> ActionProgressToAntivirus("FullScan")
            3 -> ActionProgressToWorkshop("Antivirus")
            4 -> ActionProgressToWorkshop("Images")
            5 -> ActionOnlyNavDirections(R.id.noScreenshots)
            6 -> ActionProgressToScreenshots("Screenshots")
            7 -> ActionOnlyNavDirections(2131361888)
            8 -> ActionProgressToScreenshots("Large")
            9 -> ActionProgressToWorkshop("Files")
            10 -> ActionProgressToFiles("Videos")
            11 -> ActionProgressToFiles("Audios")
            12 -> ActionProgressToFiles("Large")
            13 -> ActionProgressToFiles("Apks")
            14 -> ActionProgressToFiles("Docs")
            15 -> ActionOnlyNavDirections(R.id.noFiles)
            16 -> ActionOnlyNavDirections(R.id.noOldApps)
            17 -> ActionOnlyNavDirections(2131361899)
            18 -> ActionOnlyNavDirections(2131361900)
            19 -> ActionOnlyNavDirections(2131361887)
            20 -> ActionOnlyNavDirections(2131361892)
            21 -> ActionOnlyNavDirections(2131361889)
            22 -> ActionOnlyNavDirections(2131361890)
            23 -> ActionProgressToAppManager("Manager")
            24 -> ActionProgressToAppManager("BatteryApps")
            25 -> ActionProgressToAppManager("SpamApps")
            26 -> ActionProgressToAppManager("Uninstaller")
            27 -> ActionOnlyNavDirections(R.id.noUselessApps)
            else -> destinationScreen.directions()
        }
        navigateSafely(2131362995, action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = ProgressScreenBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that teardown in the base class still runs while the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kotlin's enum valueOf throws IllegalArgumentException if the argument matches no
        // ProgressScreen name.
        destinationScreen = ProgressScreen.valueOf(args.nextDestination)
        progressStrings = resources.getStringArray(destinationScreen.messages)
        binding!!.icon.setImageResource(destinationScreen.image)
        binding!!.grInProgress.visibility = View.VISIBLE
        if (progressStrings.isNotEmpty()) {
            currentIndex = 0
            // Integer division runs before the +1. Four messages give 25 + 1 = 26, so progress
            // above 26, 52 and 78 switches to messages two, three and four.
            progressStep = 100 / progressStrings.size + 1
            binding!!.messageText.text = progressStrings[currentIndex]
        }
        // Called last, after the destination, the messages and the step are set, because
        // onProgressUpdate and onScanMessage read them.
        finishScan(true, true)
    }
}
