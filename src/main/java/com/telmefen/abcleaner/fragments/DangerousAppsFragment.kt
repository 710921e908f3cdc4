/*
 * Lists installed user apps whose package name or label AppSettings.isDangerousName flags, and
 * uninstalls the checked ones one at a time. onCreateView builds the binding by hand, fills the
 * SelectionViewModel's selection and counts it. uninstallNextSelected updates the percentage,
 * removes the first checked item and hands its ApplicationInfo to resultLauncher. Results come
 * back to a CompositeHandler. Once no checked item is left, a delayed BackgroundRunner is posted.
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.telmefen.abcleaner.fragments

import app.ui.adapter.FileListAdapter
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.ui.UninstallContract
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.app.AbCleanerApp
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.databinding.DangerousAppsBinding
import android.content.pm.PackageManager
import app.diagnostics.SelectionViewModel
import app.dispatch.CompositeHandler
import app.lambdas.DispatchLambda
import app.selection.SelectionItem
import app.ui.BackgroundRunner
import app.ui.DangerousAppsClickListener
import app.ui.FunctionObserver
import app.ui.ScanProgressFragment
import app.util.AppSettings

class DangerousAppsFragment: ScanProgressFragment() {
    override fun onScanMessage() {
        // Navigates only while the current destination is detailScreenFragment. The action may not
        // exist from another destination, and NavController throws in that case.
        if (findNavController().currentDestination?.id == R.id.detailScreenFragment) {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.onTryAgain)
            )
        }
    }
    override fun prepareAnimation() = Unit

    fun uninstallNextSelected() {
        viewModel2.apply {
            // Percentage of selected apps already taken: selectedTotal 2 of selectedCount 5 gives
            // 40. A zero count shows 100 and never divides by zero.
            val progress = if (selectedCount != 0) selectedTotal * 100 / selectedCount else 100
            // The animating two-argument setProgress exists only from API 24. Animation is off
            // when progress is 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding!!.progressBar
                    .setProgress(progress, progress != 0)
            } else {
                binding!!.progressBar
                    .setProgress(progress)
            }
            binding!!.emptyText.text = "$progress%"
        }
            var applicationInfo: ApplicationInfo? = null
            viewModel2.apply {
                // A new mutable list, so the list held by selection is not changed in place; a
                // null selection becomes an empty list.
                val items = selection.value?.toMutableList() ?: ArrayList()
                // Takes the first checked item: counts it in selectedTotal, removes it from the
                // copy and publishes the copy. The break ends the loop right after removeAt, so
                // iteration never goes on over the changed list.
                for ((i, item) in items.withIndex()) {
                    if (item.isChecked) {
                        selectedTotal++
                        items.removeAt(i)
                        // Setting value directly requires the main thread.
                        selection.value = items
                        applicationInfo = item.appInfo.applicationInfo
                        break
                    }
                }
            }
            // With no checked app left, a BackgroundRunner with code 0 runs after 1500 ms through
            // the progress bar; otherwise the app's ApplicationInfo is launched through the
            // uninstall contract.
            applicationInfo.let {
                if (it == null) {
                    binding!!.progressBar.postDelayed(
                        BackgroundRunner(this@DangerousAppsFragment, 0),
                        1500L
                    )
                } else {
                    resultLauncher.launch(it)
                }
            }
        }

    var binding: DangerousAppsBinding? = null
    lateinit var dangerousAppsAdapter: FileListAdapter
    val viewModel2: SelectionViewModel by viewModels()
    var uninstallMode = true
    override fun onBackConfirmed() = Unit

    /** Called once the uninstall loop has no selected app left: finishes the screen. */
    fun refresh() {
        finishScan(true, true)
    }

    /**
     * Registered as the fragment is constructed, since registerForActivityResult must be called
     * before the fragment is created; results go to CompositeHandler with code 4.
     */
    private val resultLauncher = registerForActivityResult(UninstallContract(),
        CompositeHandler(this, 4))

    /**
     * Shows the delete-all button, labelled by whether any app is selected.
     */
    fun updateDeleteAllButton() {
        binding!!.bDeleteAll.visibility = View.VISIBLE
        // selection must be non-null here or !! throws. The loop only decides which label to use;
        // the number shown comes from selectedCount.
        for (item in viewModel2.selection.value!!) {
            if (item.isChecked) {
                binding!!.bDeleteAll.text = getString(R.string.uninstallMany, viewModel2.selectedCount)
                return
            }
        }
        binding!!.bDeleteAll.setText(R.string.delete)
    }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.progress_list, container, false)
    // missingId tracks the view being looked up, so the exception names the first absent one.
    var missingId = R.id.bDeleteAll
    val bDeleteAll = view.findViewById<MaterialButton>(R.id.bDeleteAll)
    if (bDeleteAll != null) {
      missingId = R.id.group
      val group = view.findViewById<Group>(R.id.group)
      if (group != null) {
        missingId = R.id.group2
        val group2 = view.findViewById<Group>(R.id.group2)
        if (group2 != null) {
          missingId = R.id.icon
          val icon = view.findViewById<ImageButton>(R.id.icon)
          if (icon != null) {
            missingId = R.id.imageview
            // The animation view is only checked for presence and is not passed to the binding.
            if (view.findViewById<LottieAnimationView>(R.id.imageview) != null) {
              missingId = R.id.progressBar
              val progressBar = view.findViewById<CircularProgressIndicator>(R.id.progressBar)
              if (progressBar != null) {
                missingId = R.id.recyclerView
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                if (recyclerView != null) {
                  missingId = R.id.emptyText
                  val emptyText = view.findViewById<TextView>(R.id.emptyText)
                  if (emptyText != null) {
                    val root = view as ConstraintLayout
                    binding = DangerousAppsBinding(root, bDeleteAll, group, group2, icon, progressBar, recyclerView, emptyText)
                    val context = requireContext()
                    dangerousAppsAdapter = FileListAdapter(context, this)
                    binding!!.apply {
                      this.recyclerView.adapter = dangerousAppsAdapter
                      // bDeleteAll is set gone and then invisible, so it ends hidden but still
                      // takes layout space.
                      this.bDeleteAll.visibility = View.GONE
                      closeButton.setOnClickListener(DangerousAppsClickListener(this@DangerousAppsFragment, 0))
                      this.bDeleteAll.setOnClickListener(DangerousAppsClickListener(this@DangerousAppsFragment, 1))
                      this.bDeleteAll.visibility = View.INVISIBLE
                      grDeletionProgress.visibility = View.INVISIBLE
                    }
                    // DispatchLambda with code 3 reacts to selectionView for as long as this view
                    // lives.
                    viewModel2.selectionView.observe(viewLifecycleOwner, FunctionObserver(6, DispatchLambda(this@DangerousAppsFragment,
                        3)))
                    viewModel2.apply {
                      val packageManager = context.packageManager
                      // The PackageInfoFlags overload is required from API 33 and the int overload
                      // serves older versions; flags 0 ask for no extra package data.
                      val apps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                      packageManager.getInstalledPackages(PackageManager.PackageInfoFlags.of(0))
                                    } else packageManager.getInstalledPackages(0)
                      // Only user-installed apps other than this one.
                      val userApps = apps.filter {
                        (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM &&
                          it.packageName != AbCleanerApp.appContext.packageName
                      }
                      val items = ArrayList<SelectionItem>()
                      for (info in userApps) {
                        val packageName = info.packageName
                        // The label is resolved once, and an app stays if either its package name
                        // or its label is flagged. For example, a label match alone is enough.
                        val label = packageManager.getApplicationLabel(info.applicationInfo!!).toString()
                        if (!AppSettings.isDangerousName(packageName) && !AppSettings.isDangerousName(label)) continue
                        items.add(SelectionItem(info, label))
                      }
                      // countSelected runs after the list is set, so it sees the new items.
                      selection.value = items
                      countSelected()
                    }
                    return root
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup above returns null; the message names missingId.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onDestroyView() {
    super.onDestroyView()

        // Cleared so the destroyed view is not held; binding!! calls after this throw.
        binding = null

  }
}
