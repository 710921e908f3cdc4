/*
 * Builds objects on demand and runs small tasks for many unrelated callers, picking the work by an
 * integer kind. Each call casts the stored target to the type that branch expects and returns the
 * new object, a value read from the target, or Unit for tasks that only act. The longest branch
 * builds a navigation controller for a NavHostFragment: it attaches the lifecycle, ViewModelStore
 * and navigators, restores saved back-stack state, registers providers for the next save, and sets
 * the graph. Other branches create popup menus, database helpers, digests, iterators, calendars
 * and descriptors, or run a pending task.
 */
package app.lambdas

import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.os.Bundle
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.a0_2
import androidx.lifecycle.ViewModelStoreOwner as n0_2
import app.navstate.NavBackStackEntryState
import androidx.navigation.NavInflater
import androidx.navigation.ActionOnlyNavDirections as ActionTask
import androidx.navigation.fragment.NavHostFragment
import app.builders.BuilderLambda
import app.callbacks.ScanCallback
import app.connection.CertHolder
import app.datareader.DataHolderWrapper
import app.datastore.DataHolder
import app.datastore.FileDataStore
import app.db.DatabaseConfig
import app.db.DbCallback
import app.db.DbHelper
import app.descriptorbuilders.DescriptorBuilder
import app.descriptors.BuiltDescriptor
import app.descriptors.ContextDescriptor
import app.descriptors.Descriptor
import app.descriptors.OpenKind
import app.descriptorsupport.DescriptorSupport
import app.dispatch.CompositeHandler
import app.div.state.DivStateHolder
import app.div.state.TextFieldHolder
import app.entries.CachedEntry
import app.indicator.ProgressState
import app.inject.Holder
import app.keys.CacheKey
import app.logging.ErrorLogger
import app.model.EntryKey
import androidx.navigation.fragment.DialogFragmentNavigator as DialogNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.navfragment.SavedStateCallback
import app.util.AppSettings
import app.navstate.ViewModelLookup
import app.progress.ProgressView
import app.progress.ProgressViewTask
import app.res.ResourcesHolder
import app.res.ResourcesWrapper
import app.scan.ScanAdapter
import app.scan.ScanHolder
import app.scanning.ScanHolder2
import app.serializers.BaseSerializer
import app.storage.DatabaseManager
import app.storage.JsonSource
import app.tasks.PendingTask
import app.time.DateTime
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.activities.AppLockerActivity
import com.telmefen.abcleaner.fragments.FilesFragment
import com.telmefen.abcleaner.fragments.NetworkAppsUsageFragment
import com.telmefen.abcleaner.fragments.SettingsFragment
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.Calendar
import kotlin.jvm.internal.Lambda

/**
 * One Function0 implementation that serves many callers: kind chooses the branch, 0 to 27 or the
 * else branch for any other value, and target is cast to that branch's type, so a mismatched pair
 * throws ClassCastException.
 */
class DispatchFactory(val target: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = target as NavigatorHolder
                // Builds the inflater from the holder's own context and navigator provider, so
                // inflated graphs resolve against that holder's navigators.
                return NavInflater(holder.context, holder.navigatorProvider)
            }
            1 -> {
                val fragment = target as FilesFragment
                val context = fragment.requireContext()
                // Anchors the sort menu to the binding's primary button; binding!! throws if the
                // fragment's view binding is null.
                return PopupMenu(context, fragment.binding!!.primaryButton, 0).apply {
                    setOnMenuItemClickListener(CompositeHandler(fragment, 5))
                    SupportMenuInflater(context).inflate(R.menu.sort_files_menu, menu)
                }
            }
            2 -> {
                val fragment = target as NetworkAppsUsageFragment
                val context = fragment.requireContext()
                // Same pattern as kind 1, anchored to the filter label, with the usage menu and
                // handler kind 7 instead of 5.
                return PopupMenu(context, fragment.binding!!.filterLabel, 0).apply {
                    setOnMenuItemClickListener(CompositeHandler(fragment, 7))
                    SupportMenuInflater(context).inflate(R.menu.app_usage_menu, menu)
                }
            }
            3 -> {
                val fragment = target as NavHostFragment
                val context = fragment.context
                // Throws IllegalStateException when the fragment is not attached, since every
                // later step needs its context.
                check(context != null) { "NavController cannot be created before the fragment is attached" }

                val navController = NavigatorHolder(context)
                // Moves the shared lifecycle observer off any previous owner before adding it to
                // the fragment, so only one lifecycle drives the controller.
                if (fragment != navController.lifecycleOwner) {
                    val oldLifecycleOwner = navController.lifecycleOwner
                    val observer = navController.lifecycleObserver
                    oldLifecycleOwner?.lifecycle?.removeObserver(observer)
                    navController.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                val viewModelStore = fragment.viewModelStore
                if (navController.viewModel != ViewModelLookup.forStore(viewModelStore)) {
                    // The store may only change while the back queue is empty, which is why this
                    // runs before any setGraph call below.
                    check(navController.backQueue.isEmpty()) {
                        "ViewModelStore should be set before setGraph call"
                    }
                    navController.viewModel = ViewModelLookup.forStore(viewModelStore)
                }
                // The dialog navigator is added before the fragment navigator, and both use the
                // child fragment manager.
                val dialogNavigator = DialogNavigator(fragment.requireContext(), fragment.childFragmentManager)
                val navigatorProvider = navController.navigatorProvider
                navigatorProvider.addNavigator(dialogNavigator)
                val fragmentContext = fragment.requireContext()
                val fragmentManager = fragment.childFragmentManager
                val id = fragment.id
                // A fragment without its own id falls back to the default container id
                val containerId = if (id == 0 || id == -1) 2131362905 else id
                navigatorProvider.addNavigator(FragmentNavigator(fragmentContext, fragmentManager, containerId))

                // Returns null on a first creation; a restored bundle can be consumed only once,
                // so it is read before the provider is registered.
                val navControllerState: Bundle? =
                    fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                var argsGraphId = 0
                if (navControllerState != null) {
                    // Sets the class loader so the parcelable back-stack entries can be unparceled
                    // with app classes.
                    navControllerState.classLoader = context.classLoader
                    navController.navigatorStateToRestore =
                        navControllerState.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore =
                        navControllerState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.backStackStates
                    // Cleared before refilling so no stale saved stacks survive into the restored
                    // state.
                    backStackStates.clear()
                    val destIds = navControllerState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = navControllerState.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        // Pairs destIds[i] with backStackIds[i]; for example dest ids [4, 9] with
                        // ids ["a", "b"] map 4 to "a" and 9 to "b".
                        for (destId in destIds) {
                            navController.backStackMap.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    val stateIds = navControllerState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            val parcelableArray = navControllerState.getParcelableArray(
                                "android-support-nav:controller:backStackStates:$stateId"
                            )
                            if (parcelableArray != null) {
                                // Each saved stack id maps to a deque of entry states kept in
                                // their saved order.
                                val states = ArrayDeque<NavBackStackEntryState>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    states.addLast(parcelable as NavBackStackEntryState)
                                }
                                backStackStates.put(stateId, states)
                            }
                        }
                    }
                    navController.deepLinkHandled =
                        navControllerState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registered after consuming the old state, so the next save writes the
                // controller's current state under the same key.
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState", SavedStateCallback(navController, 0)
                )
                // A graph id saved by an earlier instance takes priority over the one in the
                // fragment arguments.
                val graphIdState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphIdState != null) {
                    argsGraphId = graphIdState.getInt("android-support-nav:fragment:graphId")
                }

                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId", SavedStateCallback(fragment, 1)
                )

                val graphId = argsGraphId
                val navInflater = navController.navInflater
                var startDestinationArgs: Bundle? = null
                // A restored graph is inflated with null start arguments; otherwise the graph id
                // and start arguments come from the fragment arguments.
                if (graphId != 0) {
                    navController.setGraph((navInflater.value as NavInflater).inflate(graphId), null)
                } else {
                    val args = fragment.arguments
                    if (args != null) {
                        argsGraphId = args.getInt("android-support-nav:fragment:graphId")
                    }
                    if (args != null) {
                        startDestinationArgs = args.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    // If neither saved state nor arguments give a non-zero id, no graph is set and
                    // the controller is returned without one.
                    if (argsGraphId != 0) {
                        navController.setGraph(
                            (navInflater.value as NavInflater).inflate(argsGraphId),
                            startDestinationArgs
                        )
                    }
                }
                return navController
            }

            4 -> {
                // Joins version, optional credentials hash and body hash with '#'; version 3,
                // "ab", "cd" gives "3#ab#cd", and an empty credentials hash gives "3#cd".
                return with(target as CacheKey) {
                    "$version${if (credentialsHash.isNotEmpty()) "#$credentialsHash" else ""}#$bodyHash"
                }
            }
            5 -> {
                // Returns null when MD5 is unavailable, after logging the error, so callers must
                // handle a null digest.
                return try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    ((target as JsonSource).logger as ErrorLogger).logError(
                        IllegalStateException("Storage cannot work with templates!", e)
                    )
                    null
                }
            }
            6 -> {
                val progressView = target as ProgressView
                // Posts the task to the view's message queue so it runs later on the UI thread,
                // not inside this call.
                progressView.post(ProgressViewTask(progressView, 3))
                return Unit
            }
            7 -> {
                return (target as ProgressState).value
            }
            8 -> {
                val scanHolder = target as ScanHolder
                val recycler = scanHolder.recyclerView
                // Returns null when the holder has no recycler view yet.
                return recycler?.let { rv -> ScanAdapter(rv, scanHolder) }
            }
            9 -> {
                val config = target as DatabaseConfig
                return with(config) {
                    // Only on API 23 or later, with a non-null path and the no-backup option set,
                    // is the file placed under noBackupFilesDir; otherwise the path is passed
                    // unchanged.
                    if (Build.VERSION.SDK_INT >= 23 && databaseFilePath != null && useNoBackupDirectory)
                        DbHelper(
                            context, File(context.noBackupFilesDir, databaseFilePath).absolutePath,
                            DbCallback(),
                            version, onFileCorruption
                        ) else
                        DbHelper(context, databaseFilePath, DbCallback(), version, onFileCorruption)
                }.apply { setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled) }
            }
            10 -> {
                val certHolder = target as CertHolder
                // The certificate source must be non-null, and every element must be an
                // X509Certificate or the cast throws.
                return (certHolder.certificateSource!!.certificates() as Iterable<*>).map { it as X509Certificate }
            }
            11 -> {
                return (target as Array<*>).iterator()
            }
            12 -> {
                return (target as Iterable<*>).iterator()
            }
            13 -> {
                return DataHolderWrapper(target as DataHolder)
            }
            14 -> {
                // Uses the DateTime zone and then sets the instant, so fields read from the
                // calendar are local to that zone.
                return Calendar.getInstance(DateTime.timeZone).apply { timeInMillis = (target as DateTime).timeMillis }
            }
            15 -> {
                return a0_2.h(target as n0_2)
            }
            16 -> {
                return androidx.room.K_2.`_access$createNewStatement`(target as androidx.room.K_2)
            }
            17 -> {
                // Resolves the file first, then compares absolute paths, so two relative paths
                // naming the same file still match.
                val file = (target as FileDataStore).produceFile.invoke() as File
                val absolutePath = file.absolutePath
                synchronized(FileDataStore.activeFilesLock) { // Only one active DataStore per file
                    val activeFiles = FileDataStore.activeFiles
                    if (activeFiles.contains(absolutePath)) {
                        // Throws IllegalStateException while the path is still in the active set,
                        // before adding it again.
                        error(
                            "There are multiple DataStores active for the same file: $file. You should " +
                                    "either maintain your DataStore as a singleton or confirm that there is no " +
                                    "two DataStore's active on the same file (by confirming that the scope is " +
                                    "cancelled)."
                        )
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }
            18 -> {
                // Allocates one empty slot per key; three keys give an array of three nulls.
                return arrayOfNulls<CachedEntry>((target as Array<EntryKey>).size)
            }
            19 -> {
                // Returns the target itself unchanged.
                return target
            }
            20 -> {
                val scanHolder2 = target as ScanHolder2
                return ScanCallback(scanHolder2, 1)
            }
            21 -> {
                val activity = target as AppLockerActivity
                // Prefers the package name passed in the intent and falls back to the activity's
                // own package when the extra is missing.
                return activity.intent.getStringExtra("KEY_PACKAGE_NAME") ?: activity.packageName
            }
            22 -> {
                return ((target as Holder).get() as DivStateHolder).divState
            }
            23 -> {
                val fragment = target as SettingsFragment
                // Navigates from the settings fragment to the privacy policy destination with an
                // action that carries no arguments.
                AppSettings.navigate(fragment, ActionTask(R.id.privacyPolicyFragment))
                return Unit
            }
            24 -> {
                val resources = ResourcesHolder.getBaseResources(target as ResourcesHolder)
                return ResourcesWrapper(resources)
            }
            25 -> {
                val serializer = target as BaseSerializer
                // Builds an open polymorphic descriptor with no element descriptors, filled in by
                // BuilderLambda kind 19, and attaches the serializer's context.
                return ContextDescriptor(
                    DescriptorBuilder.build(
                        "kotlinx.serialization.Polymorphic", OpenKind, arrayOf<Descriptor>(),
                        BuilderLambda(serializer, 19)
                    ), serializer.context
                )
            }
            26 -> {
                (target as PendingTask).run()
                return Unit
            }

            27 -> {
                val descriptor = target as BuiltDescriptor
                // Combines the descriptor with its own element list.
                return DescriptorSupport.combine(descriptor, descriptor.elements)
            }
            else -> {
                val holder = target as TextFieldHolder
                val publisher = holder.source as com.smaato.sdk.core.remoteconfig.publisher.b_2
                val manager = publisher.c as DatabaseManager
                // Under the manager's lock, opens the writable database, counts the open and
                // records the current thread before handing the database on.
                val database = synchronized(manager) {
                    manager.database = (manager.openHelper as SQLiteOpenHelper).writableDatabase
                    manager.openCount++
                    val threads = manager.threads as LinkedHashSet<Thread>
                    threads.add(Thread.currentThread())
                    manager.database as android.database.sqlite.SQLiteDatabase
                }
                return publisher.O(database)
            }
        }
    }

}
