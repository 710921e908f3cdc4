/*
 * Dispatches one of many unrelated callback behaviours from a single function object, chosen by
 * the integer kind given at construction. Each invocation casts the input, target and payload to
 * the types its branch expects, so a kind paired with the wrong objects fails with a
 * ClassCastException. The branches cover navigation options and back-stack entries, list adapters,
 * div view properties, future completion, LiveData updates and chart binding. No state is shared
 * between invocations except what the target and payload objects themselves hold.
 */
package app.lambdas

import android.net.Uri
import android.os.CancellationSignal
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions as NavigatorOptions
import androidx.core.content.ContextCompat
import app.backstack.EntryFactory
import app.cache.LockHolder
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import app.checks.ValueChecks
import app.coroutines.ContinuationHandle
import app.coroutines.ValueSupplier
import app.databinding.ChartSummaryBinding
import app.databinding.ConstraintButtonBinding
import app.diagnostics.StatsModel
import app.divmodel.ComparisonItem
import app.divmodel.ContainerDiv
import app.divmodel.DivImageBase
import app.divmodel.DivNode
import app.divmodel.ImageScaleType
import app.divmodel.KeyboardType
import app.divmodel.Orientation
import app.divmodel.VisibilityState
import app.divs.ChipGroupState
import app.divs.ImageHolder
import app.divs.ListHolder
import app.divs.ViewBinder
import app.divview.DivRootView
import app.divviews.DivHolderView
import app.expressions.ExpressionResolver
import app.expressions.ExpressionSource
import app.util.AppSettings
import app.common.FileCategory
import app.futures.DeferredHolder
import app.handlers.CallbackHolder
import app.images.BitmapImageSource
import app.images.DrawableImageSource
import app.images.ImageSource
import app.files.FileItem
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.pager.TabPager
import app.prerequisite.MediaUriUtils
import app.progress.ProgressView
import app.reporting.AppPreferences
import app.session.SessionHolder
import app.storage.JsonFactory
import app.storage.JsonStatement
import app.tabs.TabsState
import app.textmask.TextSelection
import app.ui.NetworkAssistantClickListener
import app.variables.ArrayVariable
import app.variables.VariableBase
import app.viewcompat.StateDescriptionProperty
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateViewHolder
import app.widgets.ClippingView
import app.widgets.DivViewFactory
import app.widgets.EditTextView
import app.widgets.OrientableLayout
import app.widgets.ScalableImageView
import app.widgets.TabsView
import app.widgets.WrapLayout
import com.telmefen.abcleaner.fragments.FilesFragment
import com.telmefen.abcleaner.fragments.NetworkAssistantFragment
import com.github.mikephil.charting.data.BarEntry
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import java.util.ArrayList
import java.util.concurrent.CancellationException

// Multi-purpose callback; kind selects which behaviour invoke runs.
class DispatchCallback(val kind: Int, val target: Any?, val payload: Any?) :
    (Any?) -> Any? {
    /**
     * Builds a kind 17 callback with the binder as target and the resolver as payload; the root
     * view and view factory arguments are not stored.
     */
    constructor(binder: ViewBinder, rootView: DivRootView, resolver: ExpressionResolver, view: DivViewFactory) : this(
        17,
        binder,
        resolver
    )

    /**
     * Most branches return Unit. Kind 4 returns true for every div, kind 16 returns a Boolean, and
     * kind 1 returns a back-stack entry or null. Kind 26 returns the variable it was given.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        // Sets fixed animation values on the builder. When the destination is a graph, it may also
        // set popUpTo to the graph's start destination.
        0 -> {
            val builder = input as NavOptionsBuilder
            val options = builder.builder
            options.enterAnim = 0
            options.exitAnim = 0
            options.popEnterAnim = -1
            options.popExitAnim = -1
            val destination = target as NavDestination
            // Non-graph destinations get only the animation settings and never a popUpTo.
            if (destination is NavGraph) {
                // walks the destination and its parents
                val iterator = generateSequence<NavDestination>(destination) { it.parent }.iterator()
                while (true) {
                    // Reached only when no ancestor of the destination is the parent of the
                    // current destination. The back stack is then popped up to and including the
                    // start destination. A missing graph throws here.
                    if (!iterator.hasNext()) { val graph = (payload as NavigationController).navGraph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()"); builder.popUpToId = graph.findStartDestination().id; builder.inclusive = true; break }
                    val ancestor = iterator.next() as NavDestination
                    val current = (payload as NavigationController).currentDestination()
                    // Finding the current destination's parent among the ancestors means the
                    // target graph is already on the stack, so the loop stops without setting
                    // popUpTo.
                    if (ancestor == if (current != null) current.parent else null) {
                        break
                    }
                }
            }
            Unit
        }
        // Navigates to the entry's destination and returns the entry to keep, or null when there
        // is no destination or navigation returns null.
        1 -> {
            val entry = input as BackStackEntry
            val destination = entry.destination as? NavDestination
            var result: Any? = null
            if (destination != null) {
                val bundle = entry.arguments()
                val options = payload as NavigatorOptions
                val handler = target as NavActionHandler
                val navigated = handler.navigate(destination, bundle, options)
                if (navigated != null) {
                    // If navigation lands on the same destination, the original entry is reused.
                    // Otherwise a new entry is built for the returned destination, with its
                    // default arguments merged into the original arguments.
                    result = if (navigated == destination) {
                        entry
                    } else {
                        val state = handler.state()
                        val defaultArgs = navigated.addInDefaultArgs(entry.arguments())
                        val controller = state.navController
                        EntryFactory.create(controller.context, navigated, defaultArgs, controller.hostLifecycleState(), controller.viewModel )
                    }
                }
            }
            result
        }

        // Refreshes the fragment's adapters with the new file list. The list must be non-null,
        // since each path dereferences it with !!.
        2 -> {
            val list = input as List<FileItem>?
            val fragment = target as FilesFragment
            val binding = fragment.binding!!
            val files = fragment.getFilesViewModel().files
            var totalSize = 0L
            // Sums the sizes of the view model's files, not of the incoming list.
            for (file in files) {
                val size = file.size
                totalSize += size
            }
            val text = AppSettings.formatSize(totalSize, fragment.requireContext())
            val category = payload as FileCategory
            val ordinal = category.ordinal
            // Category ordinals 0 and 1 both go to the images adapter. Every other category goes
            // to the files adapter, which also receives the category itself.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    val filesAdapter = fragment.filesAdapter
                    filesAdapter.extra = category
                    filesAdapter.list = list!!
                    filesAdapter.notifyDataSetChanged()
                }
                else {
                    val imagesAdapter = fragment.imagesAdapter
                    imagesAdapter.items = list!!
                    imagesAdapter.notifyDataSetChanged()
                }
            } else {
                val imagesAdapter = fragment.imagesAdapter
                imagesAdapter.items = list!!
                imagesAdapter.notifyDataSetChanged()
            }
            Unit
        }

        // Wraps the payload's raw JSON list in a statement built with the default factory and
        // appends it to the input list.
        3 -> {
            val statements = input as MutableList<Any?>
            val factory = JsonFactory.DEFAULT
            val rawJsons = payload as List<*>
            statements.add(JsonStatement(rawJsons, factory))
            Unit
        }

        // Collects the evaluated orientation of each container div onto the deque. Non-container
        // divs add nothing, and the branch returns true for every div.
        4 -> {
            val div = input as DivNode
            if (div is ContainerDiv) {
                val orientation = div.value.orientation.evaluate(payload as ExpressionResolver)
                (target as ArrayDeque<Any?>).addLast(orientation)
            }
            true
        }

        // Passes the image to the stored callback first, then clears a view tag on the holder
        // view.
        5 -> {
            val image = input as ImageSource?
            (target as Function1<ImageSource?, Unit>).invoke(image)
            (payload as DivHolderView).setTag(2131362077, null)
            Unit
        }

        // Completes the holder's future according to the outcome. A CancellationException cancels
        // it, any other error sets it as the exception, and a null error sets the supplier's
        // completed value.
        6 -> {
            val error = input as Throwable?
            val completer = target as DeferredHolder
            if (error != null) {
                if (error is CancellationException) {
                    // The attempted flag is set before the delegate call in every path, even when
                    // there is no future.
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        // References are released only when the delegate accepts the result. If
                        // the future was already completed, the fields keep their values.
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.setException(error)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            } else {
                val completed = (payload as ValueSupplier<*, *>).completedValue()
                completer.attemptedSetting = true
                val future = completer.future
                if (future != null && future.delegate.set(completed)) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            }
            Unit
        }

        // Writes the string as the payload view's state description through a property accessor
        // built with fixed arguments.
        7 -> {
            val stateDescription = input as String
            StateDescriptionProperty(
                2131363190,
                CharSequence::class.
                java,
                64,
                30,
                2
            ).set(payload as View, stateDescription)
            Unit
        }

        // Passes the clipping flag to the view. When clipping is turned off, it also stops the
        // parent group from clipping its children.
        8 -> {
            val needClipping = input as Boolean
            val view = payload as ViewGroup
            (view as ClippingView).setNeedClipping(needClipping)
            val parent: ViewParent? = view.parent
            // Turning clipping back on does not restore the parent's setting.
            if (!needClipping && parent is ViewGroup) {
                parent.setClipChildren(false)
            }
            Unit
        }

        // Orientation ordinal 0 maps to layout orientation 0, and every other ordinal maps to 1.
        9 -> {
            val orientation = input as Orientation
            val layoutOrientation = if (orientation.ordinal == 0) 0 else 1
            (target as OrientableLayout).setOrientation(layoutOrientation)
            Unit
        }

        // Uses the same mapping as kind 9, but the result becomes the wrap direction.
        10 -> {
            val orientation = input as Orientation
            val wrapDirection = if (orientation.ordinal == 0) 0 else 1
            (target as WrapLayout).setWrapDirection(wrapDirection)
            Unit
        }

        // Converts the model scale type to the view's scale value and applies it.
        11 -> {
            val scale = input as ImageScaleType
            val imageScale = MediaUriUtils.toImageScale(scale)
            (payload as ScalableImageView).setImageScale(imageScale)
            Unit
        }

        // Maps each keyboard type ordinal from 0 to 6 to a fixed input-type value. Any higher
        // ordinal throws.
        12 -> {
            val type = input as KeyboardType
            val inputType = when (type.ordinal) {
                0 -> 1
                1 -> 131073
                2 -> 3
                3 -> 12290
                4 -> 33
                5 -> 17
                6 -> 129
                else -> throw NoWhenBranchMatchedException()
            }
            val editText = payload as EditTextView
            editText.setInputType(inputType)
            // Horizontal scrolling is disabled only for the multi-line type, so every other type
            // stays on one scrolling line.
            editText.setHorizontallyScrolling(type.ordinal != KeyboardType.MULTI_LINE_TEXT.ordinal)
            Unit
        }

        // Stores the selection in the shared reference, including null.
        13 -> {
            val selection = input as TextSelection?
            (target as Ref.
            ObjectRef<TextSelection?>).element = selection
            // Only a non-null selection is applied. The text is set first so the cursor position
            // refers to the new text.
            if (selection != null) {
                val text = selection.text()
                val editText = payload as EditTextView
                editText.setText(text)
                editText.setSelection(selection.cursorPosition)
            }
            Unit
        }

        // Sets the root view variable whose name is held in the reference to the new string.
        // Nothing happens while the reference is null.
        14 -> {
            val value = input as String
            (target as Ref.ObjectRef<*>).element?.let( {(payload as DivRootView).setVariable(it as String, value) })
            Unit
        }

        // Converts the number to Long without using the result, then appends every evaluated value
        // to the holder's items.
        15 -> {
            (input as Number).toLong()
            (target as ListHolder).items.addAll((payload as ExpressionSource).evaluate().values() as Collection<Any?>)
            Unit
        }

        // Evaluates the item's key and tests whether it equals the payload string, giving a
        // predicate result.
        16 -> {
            val item = input as ComparisonItem
            (item.key.evaluate(target as ExpressionResolver) == payload as String)
        }

        // Asks the image holder's provider to be loaded only when the div's image URL evaluates to
        // a non-null Uri.
        17 -> {
            val image = input as DivImageBase
            val binder = target as ViewBinder
            val holder = binder.imageHolder as ImageHolder
            val resolver = payload as ExpressionResolver
            val url = image.imageUrl
            if ((url?.evaluate(resolver) as Uri?) != null) {
                ValueChecks.ensureLoaded(holder.provider.get())
            }
            Unit
        }

        // The progress view is hidden on every call. The image view is shown only for a non-null
        // image.
        18 -> {
            val image = input as ImageSource?
            if (image != null) {
                val imageView = payload as ImageView
                imageView.setVisibility(0)
                // A source that is neither drawable nor bitmap makes the view visible without
                // changing its content.
                if (image is DrawableImageSource) {
                    imageView.setImageDrawable(image.drawable)
                } else if (image is BitmapImageSource) {
                    imageView.setImageBitmap(image.bitmap)
                }
            }
            (target as ProgressView).setVisibility(8)
            Unit
        }

        // Keeps the ordered list of visible chips in sync with one item's visibility, and reports
        // each insertion or removal position. An item with no stored entry counts as not visible.
        19 -> {
            val visibility = input as VisibilityState
            val state = target as ChipGroupState
            val visibilityMap = state.visibilityByItem
            val item = payload as IndexedValue<*>
            val stored = visibilityMap[item.value] as Boolean?
            val wasVisible = stored?:false
            val isVisible = visibility != VisibilityState.GONE
            val visibleItems = state.visibleItems
            // State changes in only two ways. Hidden to visible inserts the item, visible to
            // hidden removes it, and any other combination changes neither the list nor the
            // adapter.
            if (wasVisible || !isVisible) {
                if (wasVisible && !isVisible) {
                    // Removal uses the item's current position in the visible list, and that
                    // position is what gets reported.
                    val indexOf = visibleItems.indexOf(item)
                    visibleItems.removeAt(indexOf)
                    state.onItemRemoved(indexOf)
                }
            } else {
                // insert before the first item with a greater original index
                val iterator = visibleItems.iterator()
                var index = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        // If no greater index exists, -1 marks "not found" and the item is
                        // appended at the end.
                        index = -1
                        break
                    } else if ((iterator.next() as IndexedValue<*>).index > item.index) {
                        break
                    } else {
                        index++
                    }
                }
                val found = if (index ==-1) null else index
                val position = found?:visibleItems.size
                visibleItems.add(position, item)
                state.onItemInserted(position)
            }
            // The map is updated after the list, so the next call compares against this new
            // visibility.
            visibilityMap[item.value] = isVisible
            Unit
        }

        // Records the selected tab, then moves the pager to it with smooth scrolling if the
        // adapter and pager holder exist and the page differs.
        20 -> {
            val longValue = (input as Number).toLong()
            (target as TabsState).selectedTab = longValue
            val divTabsAdapter = (payload as TabsView).getDivTabsAdapter()
            if (divTabsAdapter != null) {
                val pagerHolder = divTabsAdapter.pagerHolder
                if (pagerHolder != null) {
                    // clamps the value to the Int range
                    val high = longValue shr 31
                    // A shift result of 0 or -1 means the value fits in an Int. For example,
                    // 3,000,000,000 shifted right by 31 gives 1, so it becomes Int.MAX_VALUE.
                    val index = if (high == 0L || high == -1L) {
                        longValue.toInt()
                    } else if (longValue > 0L) {
                        Int.MAX_VALUE
                    } else {
                        Int.MIN_VALUE
                    }
                    val pager = pagerHolder.pager as TabPager
                    if (pager.currentItem != index) {
                        pager.setCurrentItem(index, true)
                    }
                }
            }
            Unit
        }

        // Calls the session's IO error handler while holding the lock object's monitor.
        21 -> {
            val lock = target as LockHolder
            val session = payload as SessionHolder
            synchronized(lock) {
                session.onIoError()
            }
            Unit
        }

        // Forwards the input to the LiveData the first time, and after that only when it differs
        // from the current value.
        22 -> {
            val liveData = target as androidx.lifecycle.MutableLiveData<Any?>
            val value = liveData.getValue()
            val firstTime = payload as Ref.BooleanRef
            // For example, the first call passes even when the input equals the current value.
            // Later, null following null or 5 following 5 is skipped, and a change from null to 5
            // is set.
            if (firstTime.element || (value == null && input != null || (value != null && value != input))) {
                firstTime.element = false
                liveData.setValue(input)
            }
            Unit
        }

        // Applies the mapping function to each input and publishes the result.
        23 -> {
            val mapped = (payload as Function1<Any?, Any?>).invoke(input)
            (target as androidx.lifecycle.MutableLiveData<Any?>).setValue(mapped)
            Unit
        }

        // Cancels the optional signal first, then cancels the continuation with no cause.
        24 -> {
            val signal = target as CancellationSignal?
            if (signal != null) {
                signal.cancel()
            }
            (payload as ContinuationHandle).cancel(null)
            Unit
        }

        // Inserts the payload at the index given by the target. An index greater than the list
        // size throws.
        25 -> {
            (input as MutableList<Any?>).add((target as Int), payload)
            Unit
        }

        // Applies the payload's transform to an array variable's JSON value. A non-array variable
        // or a non-array value is reported as an error and left unchanged.
        26 -> {
            val variable = input as VariableBase
            val isArray = variable is ArrayVariable
            val rootView = target as DivRootView
            if (!isArray) {
                AppPreferences.reportError(rootView.getView(), IllegalArgumentException("Action requires array variable"))
            } else {
                val current = variable.getValue()
                val array = if (current is JSONArray) current else null
                if (array == null) {
                    AppPreferences.reportError(rootView.getView(), IllegalArgumentException("Invalid variable value"))
                } else {
                    val arrayVariable = variable as ArrayVariable
                    // The transform's result must be a JSONArray; any other type throws here.
                    val newValue = (payload as Function1<JSONArray, Any?>).invoke(array) as JSONArray
                    arrayVariable.set(newValue)
                }
            }
            variable
        }

        // Removes pending posts of the runnable from the holder's handler.
        27 -> {
            (target as CallbackHolder).handler.removeCallbacks(payload as Runnable)
            Unit
        }

        // Binds usage totals and a bar chart of samples, with one bar per sample positioned at its
        // list index.
        28 -> {
            val holder = target as DelegateViewHolder<*, *>
            val primaryText = (holder.binding as ChartSummaryBinding).primaryTotal
            val stats = payload as StatsModel
            val primaryTotal = stats.usageToday.total
            val context = holder.context
            primaryText.setText(AppSettings.formatSize(primaryTotal, context))
            val binding = holder.binding as ChartSummaryBinding
            binding.secondaryTotal.setText(AppSettings.formatSize(stats.usageWeek.total, context))
            val entries = stats.usageSamples.entries.mapIndexed { i, sample -> BarEntry(i.toFloat(), sample.total.toFloat()) }
            val dataSet: BarDataSet
            // With no samples, the chart shows a single zero-height bar at x 0, using the data
            // set's default styling.
            if (entries.isEmpty()) {
                val entry = BarEntry(0.0f, 0.0f)
                dataSet = BarDataSet(listOf(entry))
            } else {
                dataSet = BarDataSet(entries)
                dataSet.isHighlightEnabled = false
                val color = ContextCompat.getColor(context, 2131099673)
                // The colour list is replaced with exactly one colour, so every bar is drawn the
                // same.
                if (dataSet.colors == null) {
                    dataSet.colors = ArrayList<Int>()
                }
                dataSet.colors.clear()
                dataSet.colors.add(color)
            }
            val barData = BarData(dataSet)
            barData.barWidth = 0.9f
            val chart = binding.chart
            chart.setData(barData)
            // Invalidating redraws the chart with the newly set data.
            chart.invalidate()
            Unit
        }

        else -> {
            (((target as DelegateViewHolder<*, *>).binding as ConstraintButtonBinding).button).setOnClickListener(
                NetworkAssistantClickListener(payload as NetworkAssistantFragment, 5
            ))
            // Every kind not listed above, including negatives, attaches the network assistant
            // click listener to the button.
            Unit
        }
    }
}
