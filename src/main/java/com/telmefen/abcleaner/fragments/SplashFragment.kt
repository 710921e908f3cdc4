/*
 * Drives a launch screen that shows scan progress as a bar and a percentage, an agreement text
 * with clickable links, a version label, and an action button that starts hidden. The
 * activity-scoped ScanViewModel is shared state: its progressPercent feeds the view while the view
 * exists, and its scanFinished flag decides in onViewCreated whether to move on at once or start a
 * scan. A back-press callback is registered in onCreate, before any view exists. onCreateView must
 * run before updateProgress or any other binding access, and onDestroyView clears the binding
 * again.
 */
package com.telmefen.abcleaner.fragments

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import app.lambdas.DeferredFragmentAction
import app.lambdas.DispatchLambda
import com.telmefen.abcleaner.activities.MainActivity
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.SplashBinding
import app.util.AppSettings
import app.ui.ClickDispatcher
import androidx.lifecycle.Observer
import prefs.AppPreferences
import app.diagnostics.ScanViewModel

class SplashFragment : Fragment() {
    var binding: SplashBinding? = null
    /**
     * Activity-scoped, so scanFinished and the progress survive recreation of this fragment and
     * are shared with the activity's other fragments.
     */
    val viewModel: ScanViewModel by activityViewModels()
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Passing this fragment as the lifecycle owner keeps the callback enabled only while the
        // fragment is at least started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            DeferredFragmentAction(
                this,
                2
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val inflate = inflater.inflate(2131558635, group, false)
        // Each required child view is looked up in turn; the first missing one is reported
        var missingId = 2131362023
        val button = AppPreferences.findChildViewById(2131362023, inflate) as MaterialButton?
        if (button != null) {
            missingId = 2131362327
            if ((AppPreferences.findChildViewById(2131362327, inflate) as Guideline?) != null) {
                missingId = 2131362559
                if ((AppPreferences.findChildViewById(2131362559, inflate) as ShapeableImageView?) != null) {
                    missingId = 2131362616
                    if ((AppPreferences.findChildViewById(2131362616, inflate) as Space?) != null) {
                        missingId = 2131362994
                        val progressBar = AppPreferences.findChildViewById(2131362994, inflate) as ProgressBar?
                        if (progressBar != null) {
                            missingId = 2131363268
                            if ((AppPreferences.findChildViewById(2131363268, inflate) as TextView?) != null) {
                                missingId = 2131363279
                                val firstText = AppPreferences.findChildViewById(2131363279, inflate) as TextView?
                                if (firstText != null) {
                                    missingId = 2131363280
                                    val secondText = AppPreferences.findChildViewById(2131363280, inflate) as TextView?
                                    if (secondText != null) {
                                        missingId = 2131363319
                                        val thirdText = AppPreferences.findChildViewById(2131363319, inflate) as TextView?
                                        if (thirdText != null) {
                                            val root = inflate as ConstraintLayout
                                            val binding = SplashBinding(
                                                root, button, progressBar, firstText, secondText, thirdText
                                            )
                                            this.binding = binding
                                            // The string is parsed as HTML. HtmlCompat mode 0 is
                                            // the legacy mode, and the single-argument
                                            // Html.fromHtml covers releases before API 24.
                                            val htmlString = getString(2132017910)
                                            binding.agreementText.setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlCompat.fromHtml(
                                                htmlString,
                                                0
                                            ) else Html.fromHtml(htmlString))
                                            // Without LinkMovementMethod the link spans render but
                                            // do not respond to taps.
                                            binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance())
                                            binding.versionText.setText(
                                                getString(
                                                    2132018103,
                                                    "1.2.128"
                                                )
                                            )
                                            // Shows 0 and "0%" until the first observed value
                                            // arrives.
                                            updateProgress(0)
                                            // Each Int emitted while the view exists is handed to
                                            // DispatchLambda. The observer is removed together
                                            // with the view lifecycle.
                                            this.viewModel.progressPercent.observe(
                                                getViewLifecycleOwner(),
                                                Observer<Int> { DispatchLambda(this, 7).invoke(it) }
                                            )
                                            // INVISIBLE, unlike GONE, keeps their layout space, so
                                            // revealing them later does not shift other views.
                                            // Alpha 0 keeps them transparent even after they
                                            // become visible, until the alpha is raised.
                                            binding.actionButton.setAlpha(0.0f)
                                            binding.agreementText.setAlpha(0.0f)
                                            binding.actionButton.setVisibility(View.INVISIBLE)
                                            binding.agreementText.setVisibility(View.INVISIBLE)
                                            binding.actionButton.setOnClickListener(ClickDispatcher(this, 3))
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = inflate.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * Dereferences the binding, so it may only be called between onCreateView and onDestroyView;
     * at any other time it throws NullPointerException. For 42, the bar is set to 42 and the text
     * to "42%", where the doubled percent sign is the format escape.
     */
    fun updateProgress(progress: Int) {
        this.binding!!.progressBar.setProgress(progress)
        this.binding!!.percentText.setText(String.format("%d%%", progress))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A finished scan in the shared view model skips the splash. The fragment navigates on
        // and, when hosted by MainActivity, lets it process its intent.
        if (this.viewModel.scanFinished) {
            AppSettings.navigate(this, 2131363132, ActionOnlyNavDirections(2131361907))
            if (activity is MainActivity) {
                (activity as MainActivity).handleIntent()
            }
        } else if (AppLovinSdk.getInstance(
                requireContext()
            ).isInitialized
        ) {
            this.viewModel.startScan("splash")
        }
    }
}
