/*
 * Builds a view binding for one list row type. It inflates a layout chosen by kind, looks up each
 * required child view by ID, and wraps the root and some of those children in the matching binding
 * class. Each instance is a function of (LayoutInflater, ViewGroup), the shape adapterdelegates4
 * takes for its view-binding delegates. Its only state is the kind, so the companion object keeps
 * one shared instance for each kind from 0 to 13. Every branch checks its views in a fixed order
 * and fails the same way, so a layout change that removes or retypes a required view shows up as
 * soon as a row of that kind is created.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ChartSummaryBinding
import app.databinding.ConstraintActionBinding
import app.databinding.ConstraintButtonBinding
import app.databinding.EmptyStateBinding
import app.databinding.IconTextLinearBinding
import app.databinding.ImageProgressListBinding
import app.databinding.ItemImageTextBinding
import app.databinding.ListWithTitlesBinding
import app.databinding.LoadingBinding
import app.databinding.PieChartBinding
import app.databinding.PlaceholderBinding
import app.databinding.ProgressDetailBinding
import app.databinding.ItemHomeHealthBinding
import app.databinding.SimpleRootBinding
import prefs.AppPreferences.findChildViewById
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.mackhartley.roundedprogressbar.RoundedProgressBar

/**
 * Inflates the row layout for the given kind and binds its required child views,
 * failing with the resource name of the first missing view.
 */
@Suppress("FunctionName")
class ItemViewBinderFactory(
    val kind: Int
) : (LayoutInflater, ViewGroup) -> ViewBinding {
    /**
     * Each branch either returns a binding or throws. Any kind outside 0 to 12, negatives
     * included, falls into the final branch.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // A branch that returns early with return and a branch whose last expression is the
        // binding both end the method the same way.
        return when (kind) {
            // Kind 0 has a ConstraintLayout root with an image and two texts, and all three are
            // kept in the binding. BindingUpdater kind 0 and ClickBinder kind 0 cast to this type.
            0 -> {
                // attachToRoot is false: the parent only supplies layout parameters, and the
                // RecyclerView attaches the view itself later.
                val view = inflater.inflate(2131558664, parent, false)
                // missingId is set before each lookup, so on falling through it names the first
                // view that was absent. For example, if the image is found but text1 is null, it
                // stays at 2131363311 and the error names that resource.
                var missingId = 2131362568
                // A nullable cast lets null through as missing, but a view of another type throws
                // ClassCastException instead of the missing-view error.
                val image = findChildViewById(2131362568, view) as AppCompatImageView?
                if (image != null) {
                    missingId = 2131363311
                    val text1 = findChildViewById(2131363311, view) as TextView?
                    if (text1 != null) {
                        missingId = 2131363312
                        val text2 = findChildViewById(2131363312, view) as TextView?
                        if (text2 != null) {
                            return ItemImageTextBinding(view as ConstraintLayout, image, text1, text2)
                        }
                    }
                }
                // getResourceName turns the numeric ID into its package:type/name form for the
                // message. An ID unknown to these resources makes it throw
                // Resources.NotFoundException instead.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 1 needs three views to exist, but EmptyStateBinding keeps only the root, so the
            // checks only guard the layout's shape.
            1 -> {
                val view = inflater.inflate(2131558665, parent, false)
                var missingId = 2131362143
                if (findChildViewById(2131362143, view) as LinearLayoutCompat? != null) {
                    missingId = 2131362562
                    if (findChildViewById(2131362562, view) as AppCompatImageView? != null) {
                        missingId = 2131363287
                        if (findChildViewById(2131363287, view) as TextView? != null) {
                            // The cast to ConstraintLayout depends on the layout's root type, and
                            // a different root throws ClassCastException.
                            return EmptyStateBinding(view as ConstraintLayout)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 2 has a single required text, checked directly, so the error names that ID
            // without tracking missingId.
            2 -> {
                val view = inflater.inflate(2131558666, parent, false)
                // A missing text throws before the root cast, so the root type is only checked
                // once the view is found.
                if (findChildViewById(2131363287, view) as TextView? == null) {
                    val resourceName = view.resources.getResourceName(2131363287)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                SimpleRootBinding(view as ConstraintLayout)
            }

            // Kind 3 has the same single-check shape as kind 2 but uses a different text view and
            // layout.
            3 -> {
                val view = inflater.inflate(2131558667, parent, false)
                if (findChildViewById(2131363272, view) as TextView? == null) {
                    val resourceName = view.resources.getResourceName(2131363272)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                PlaceholderBinding(view as ConstraintLayout)
            }

            // Kind 4 runs the same three checks as kind 1 with a different image ID and layout. It
            // returns LoadingBinding, which ClickBinder's fallback kind expects.
            4 -> {
                val view = inflater.inflate(2131558668, parent, false)
                var missingId = 2131362143
                if (findChildViewById(2131362143, view) as LinearLayoutCompat? != null) {
                    missingId = 2131362555
                    if (findChildViewById(2131362555, view) as AppCompatImageView? != null) {
                        missingId = 2131363287
                        if (findChildViewById(2131363287, view) as TextView? != null) {
                            return LoadingBinding(view as ConstraintLayout)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 5 builds the binding that BindingUpdater kind 1 reads. Icon, progressBar and
            // recycler are kept, while the LinearLayoutCompat and the last TextView are only
            // checked.
            5 -> {
                val view = inflater.inflate(2131558662, parent, false)
                var missingId = 2131362345
                if (findChildViewById(2131362345, view) as LinearLayoutCompat? != null) {
                    missingId = 2131362554
                    val icon = findChildViewById(2131362554, view) as ImageView?
                    if (icon != null) {
                        missingId = 2131362978
                        val progressBar = findChildViewById(2131362978, view) as RoundedProgressBar?
                        if (progressBar != null) {
                            missingId = 2131363039
                            val recycler = findChildViewById(2131363039, view) as RecyclerView?
                            if (recycler != null) {
                                missingId = 2131363313
                                if (findChildViewById(2131363313, view) as TextView? != null) {
                                    // Only three of the five checked children reach the binding,
                                    // but the final TextView lookup must still succeed before this
                                    // returns.
                                    return ItemHomeHealthBinding(view as ConstraintLayout, icon, progressBar, recycler)
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 6 makes four lookups and keeps three. The TextView checked third is not stored,
            // so its ID only appears in errors.
            6 -> {
                val view = inflater.inflate(2131558671, parent, false)
                var missingId = 2131363042
                val recycler = findChildViewById(2131363042, view) as RecyclerView?
                if (recycler != null) {
                    missingId = 2131363244
                    val firstTitle = findChildViewById(2131363244, view) as AppCompatTextView?
                    if (firstTitle != null) {
                        missingId = 2131363313
                        if (findChildViewById(2131363313, view) as TextView? != null) {
                            missingId = 2131363320
                            val secondTitle = findChildViewById(2131363320, view) as AppCompatTextView?
                            if (secondTitle != null) {
                                return ListWithTitlesBinding(view as ConstraintLayout, recycler, firstTitle, secondTitle)
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 7 makes six lookups in order and keeps the chart and the first two texts. The
            // remaining three texts must exist but are not exposed.
            7 -> {
                val view = inflater.inflate(2131558672, parent, false)
                var missingId = 2131362137
                val chart = findChildViewById(2131362137, view) as BarChart?
                if (chart != null) {
                    missingId = 2131363248
                    val firstText = findChildViewById(2131363248, view) as TextView?
                    if (firstText != null) {
                        missingId = 2131363249
                        val secondText = findChildViewById(2131363249, view) as TextView?
                        if (secondText != null) {
                            missingId = 2131363266
                            if (findChildViewById(2131363266, view) as TextView? != null) {
                                missingId = 2131363272
                                if (findChildViewById(2131363272, view) as TextView? != null) {
                                    missingId = 2131363309
                                    if (findChildViewById(2131363309, view) as TextView? != null) {
                                        return ChartSummaryBinding(view as ConstraintLayout, chart, firstText, secondText)
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 8 makes seven lookups. progressBar, headerText, firstValue and secondValue are
            // kept, and the other three texts are only checked.
            8 -> {
                val view = inflater.inflate(2131558673, parent, false)
                var missingId = 2131362976
                val progressBar = findChildViewById(2131362976, view) as ProgressBar?
                if (progressBar != null) {
                    missingId = 2131363269
                    val headerText = findChildViewById(2131363269, view) as AppCompatTextView?
                    if (headerText != null) {
                        missingId = 2131363282
                        if (findChildViewById(2131363282, view) as TextView? != null) {
                            missingId = 2131363283
                            val firstValue = findChildViewById(2131363283, view) as TextView?
                            if (firstValue != null) {
                                missingId = 2131363284
                                if (findChildViewById(2131363284, view) as TextView? != null) {
                                    missingId = 2131363285
                                    val secondValue = findChildViewById(2131363285, view) as TextView?
                                    if (secondValue != null) {
                                        missingId = 2131363313
                                        if (findChildViewById(2131363313, view) as TextView? != null) {
                                            return ProgressDetailBinding(view as ConstraintLayout, progressBar, headerText, firstValue, secondValue)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 9 keeps only the button; the two texts after it are checked for presence.
            9 -> {
                val view = inflater.inflate(2131558674, parent, false)
                var missingId = 2131362022
                val button = findChildViewById(2131362022, view) as MaterialButton?
                if (button != null) {
                    missingId = 2131363307
                    if (findChildViewById(2131363307, view) as TextView? != null) {
                        missingId = 2131363313
                        if (findChildViewById(2131363313, view) as TextView? != null) {
                            return ConstraintButtonBinding(view as ConstraintLayout, button)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 10 keeps the pie chart and the first text, and the third text is checked only.
            10 -> {
                val view = inflater.inflate(2131558680, parent, false)
                var missingId = 2131362983
                val chart = findChildViewById(2131362983, view) as PieChart?
                if (chart != null) {
                    missingId = 2131363286
                    val text = findChildViewById(2131363286, view) as TextView?
                    if (text != null) {
                        missingId = 2131363287
                        if (findChildViewById(2131363287, view) as TextView? != null) {
                            return PieChartBinding(view as ConstraintLayout, chart, text)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 11 has a LinearLayoutCompat root instead of ConstraintLayout and keeps its icon
            // and text. BindingUpdater kind 2 reads these two.
            11 -> {
                val view = inflater.inflate(2131558682, parent, false)
                var missingId = 2131362565
                val icon = findChildViewById(2131362565, view) as ImageView?
                if (icon != null) {
                    missingId = 2131363296
                    val text = findChildViewById(2131363296, view) as TextView?
                    if (text != null) {
                        return IconTextLinearBinding(view as LinearLayoutCompat, icon, text)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 12 keeps the button, and the image after it is checked only.
            12 -> {
                val view = inflater.inflate(2131558683, parent, false)
                var missingId = 2131362038
                val button = findChildViewById(2131362038, view) as MaterialButton?
                if (button != null) {
                    missingId = 2131362563
                    if (findChildViewById(2131362563, view) as AppCompatImageView? != null) {
                        return ConstraintActionBinding(view as ConstraintLayout, button)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // Fallback for every other kind: a LinearLayoutCompat root with all four children
                // kept. BindingUpdater's final branch reads its image, text, recycler and
                // progressIndicator.
                val view = inflater.inflate(2131558657, parent, false)
                var missingId = 2131362556
                val image = findChildViewById(2131362556, view) as ImageFilterView?
                if (image != null) {
                    missingId = 2131362994
                    val progressIndicator = findChildViewById(2131362994, view) as LinearProgressIndicator?
                    if (progressIndicator != null) {
                        missingId = 2131363037
                        val recycler = findChildViewById(2131363037, view) as RecyclerView?
                        if (recycler != null) {
                            missingId = 2131363313
                            val text = findChildViewById(2131363313, view) as TextView?
                            if (text != null) {
                                // Only this branch and kind 11 cast the root to
                                // LinearLayoutCompat, so a ConstraintLayout root here throws
                                // ClassCastException.
                                return ImageProgressListBinding(view as LinearLayoutCompat, image, progressIndicator, recycler, text)
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Shared instances, one for each kind. A factory holds nothing but its kind, so reusing one
     * across adapters carries no state between inflations. The binding each returns follows the
     * kind, not the field name: progressListFactory (kind 4) yields LoadingBinding, and
     * iconRowFactory (kind 5) yields ItemHomeHealthBinding.
     */
    companion object {
        @JvmField
        val imageTextFactory: ItemViewBinderFactory = ItemViewBinderFactory(0)
        @JvmField
        val emptyFactory: ItemViewBinderFactory = ItemViewBinderFactory(1)
        @JvmField
        val singleTextFactory: ItemViewBinderFactory = ItemViewBinderFactory(2)
        @JvmField
        val titleFactory: ItemViewBinderFactory = ItemViewBinderFactory(3)
        @JvmField
        val progressListFactory: ItemViewBinderFactory = ItemViewBinderFactory(4)
        @JvmField
        val iconRowFactory: ItemViewBinderFactory = ItemViewBinderFactory(5)
        @JvmField
        val listWithTitlesFactory: ItemViewBinderFactory = ItemViewBinderFactory(6)
        @JvmField
        val chartSummaryFactory: ItemViewBinderFactory = ItemViewBinderFactory(7)
        @JvmField
        val progressDetailFactory: ItemViewBinderFactory = ItemViewBinderFactory(8)
        @JvmField
        val buttonRowFactory: ItemViewBinderFactory = ItemViewBinderFactory(9)
        @JvmField
        val pieChartFactory: ItemViewBinderFactory = ItemViewBinderFactory(10)
        @JvmField
        val iconTextFactory: ItemViewBinderFactory = ItemViewBinderFactory(11)
        @JvmField
        val buttonCardFactory: ItemViewBinderFactory = ItemViewBinderFactory(12)
        @JvmField
        val imageProgressFactory: ItemViewBinderFactory = ItemViewBinderFactory(13)
    }
}
