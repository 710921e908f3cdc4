/*
 * Drives RecyclerView lists for several screens from one adapter class: the constructor that is
 * called fixes an integer mode and decides what the untyped host and items fields hold.
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder each branch on that mode
 * and cast host and items to the types that constructor stored, so a call meant for another mode
 * fails with a ClassCastException. RecyclerView first asks for the count and row type, then
 * creates a holder for the mode's layout, then binds one item into it. Binding loads images
 * through Glide and attaches click or check listeners that receive the item, the holder and the
 * adapter. In mode 1 each bound group row builds a nested mode 2 adapter over that group's images,
 * and the helpers at the end update a host's header or select-all state from the checked flags in
 * items.
 */
package app.ui.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.applist.AppItem
import app.clustering.Cluster
import app.databinding.ConstraintMultiViewBinding
import app.databinding.DualImageBinding
import app.databinding.ImagePairBinding
import app.databinding.ListItemBinding
import app.databinding.TwoTextBinding
import app.diagnostics.DuplicatesViewModel
import app.files.FileItem
import app.imagestore.ImageStoreFile
import app.notifications.NotificationItem
import core.CleanerItem
import app.theme.ButtonTints
import app.ui.ClickDispatcher
import app.ui.ViewClickHandler
import prefs.AppPreferences as ViewFinder
import com.telmefen.abcleaner.R
import com.telmefen.abcleaner.fragments.AppLockerFragment
import com.telmefen.abcleaner.fragments.DuplicatesFragment
import com.telmefen.abcleaner.fragments.FilesFragment
import com.telmefen.abcleaner.fragments.HomeFragment
import com.telmefen.abcleaner.fragments.NotificationCleanerFragment
import com.telmefen.abcleaner.fragments.SpamBlockerFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.button.MaterialButton
import kotlin.random.Random

/**
 * Modes as set by the constructors: 0 is the app list for AppLockerFragment, 1 the groups of a
 * DuplicatesViewModel, 2 the images of one group, 3 CleanerItem rows for HomeFragment, 4 the
 * FileItem grid for FilesFragment, 5 notifications for NotificationCleanerFragment and 6
 * permissions. Mode 7, reached through the else branch of every when, is notifications for
 * SpamBlockerFragment.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the object each mode calls back into. This is the owning fragment in modes 0, 3, 4, 5
     * and 7, the view model in mode 1, a PackageManager in mode 6 and a DuplicatesCallback in mode
     * 2. Every read casts it back to that type.
     */
    val host: Any
    /**
     * Backing data for the mode, which callers can replace through the var. Modes 0, 2 and 4 read
     * it as a List and modes 3, 5, 6 and 7 as an ArrayList, so assigning another List type in
     * those later modes fails on the next count or bind. In mode 1 it holds the fragment, and rows
     * come from the view model instead.
     */
    var items: Any

    // Chosen by the constructor; selects which list and which layouts this adapter serves
    val mode: Int

    /**
     * Starts from an empty immutable list, so the grid shows no rows until items is reassigned.
     */
    constructor(callback: FilesFragment) {
        this.mode = 4
        this.host = callback
        this.items = emptyList<FileItem>()
    }

    /**
     * Keeps only the context's PackageManager, not the context. Mode 6 binding uses it to load
     * each permission's label and description.
     */
    constructor(context: Context) {
        this.mode = 6
        this.host = context.packageManager
        this.items = ArrayList<PermissionInfo>()
    }

    /**
     * Mode 0 starts from an empty immutable list of AppItem and shows nothing until items is
     * reassigned.
     */
    constructor(callback: AppLockerFragment) {
        this.mode = 0
        this.host = callback
        this.items = emptyList<AppItem>()
    }

    /**
     * Starts with an empty mutable ArrayList. countSelected therefore returns 0, and
     * updateSpamHeader can run before any notifications are added.
     */
    constructor(callback: SpamBlockerFragment) {
        this.mode = 7
        this.host = callback
        this.items = ArrayList<NotificationItem>()
    }

    /**
     * The view model goes to host so that rows can be read from its groups. The fragment is parked
     * in items, which mode 1 never reads as a list.
     */
    constructor(duplicatesVm: DuplicatesViewModel, callback: DuplicatesFragment) {
        this.mode = 1
        this.host = duplicatesVm
        this.items = callback
    }

    /**
     * Mode 5 starts with an empty ArrayList of NotificationItem, the same shape that countSelected
     * expects.
     */
    constructor(callback: NotificationCleanerFragment) {
        this.mode = 5
        this.host = callback
        this.items = ArrayList<NotificationItem>()
    }

    /**
     * Built by mode 1 binding for a single group. items is that group's images, and host is the
     * callback that checkAllSelected tells whether every image after the first is checked.
     */
    constructor(duplicates: List<ImageStoreFile>, callback: DuplicatesCallback) {
        this.mode = 2
        this.items = duplicates
        this.host = callback
    }

    /**
     * Mode 3 starts with an empty ArrayList of CleanerItem, so the home list stays empty until
     * items are added.
     */
    constructor(callback: HomeFragment) {
        this.mode = 3
        this.host = callback
        this.items = ArrayList<CleanerItem>()
    }

    /**
     * Returns the size of whatever the mode keeps in items. The exception is mode 1, which counts
     * the view model's current groups.
     */
    override fun getItemCount(): Int {
        when (this.mode) {
            0 -> return (items as List<*>).size
            // The groups value must already be set when the list lays out, because the !! throws
            // on null.
            1 -> return ((host as DuplicatesViewModel).groups.value!! as List<*>).size
            2 -> return (items as List<*>).size
            3 -> return (items as ArrayList<*>).size
            4 -> return (items as List<*>).size
            5 -> return (items as ArrayList<*>).size
            6 -> return (items as ArrayList<*>).size
            else -> return (items as ArrayList<*>).size
        }
    }

    /**
     * Only mode 2 has two row types: the first image of a group is type 0 and every later one is
     * type 1. A group of three therefore gives 0, 1, 1, and onCreateViewHolder picks a different
     * layout for each type. All other modes keep the default single type.
     */
    override fun getItemViewType(position: Int): Int {
        when (this.mode) {
            2 -> {
                if (position == 0) {
                    return 0
                } else {
                    return 1
                }
            }

            else -> return super.getItemViewType(position)
        }
    }

    /**
     * Casts the holder to the class onCreateViewHolder returned for the same mode, fetches the
     * item at position and fills the views. The listeners set here are replaced on every bind, so
     * a recycled holder stops acting on the item it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.mode) {
            0 -> {
                val appHolder = holder as AppLockViewHolder
                val app = (items as List<AppItem>).get(position)
                val itemView = holder.itemView
                Glide.with(itemView.context)
                    .load(app.iconUri)
                    .into(appHolder.binding.firstImage)
                appHolder.binding.label.setText(app.label)
                // The second image shows one drawable for locked apps and another otherwise. It is
                // set on both paths so that a recycled row never keeps the previous app's state.
                if (app.isLocked) {
                    appHolder.binding.secondImage.setImageResource(2131231256)
                } else {
                    appHolder.binding.secondImage.setImageResource(2131231255)
                }
                // Passes tag 0 with the app, the holder's adapter and the holder, in that order.
                // The image-grid branches pass the holder before the adapter.
                appHolder.binding.root.setOnClickListener(
                    ItemClickHandler(
                        0,
                        app,
                        appHolder.adapter,
                        appHolder
                    )
                )
            }

            1 -> {
                val clusterHolder = holder as ClusterViewHolder
                // Reads the group from the view model's live groups, so the same non-null
                // requirement as getItemCount applies. The count string is formatted with the
                // group's point count, e.g. 4 for a group of four images.
                val cluster = ((host as DuplicatesViewModel).groups.value!! as List<Cluster>).get(position)
                (clusterHolder.binding.secondView as TextView).setText(
                    clusterHolder.binding.root.context
                        .getString(2132017469, *arrayOf<Any>(cluster.getPoints().size))
                )
                // Builds a new nested mode 2 adapter for the group's points on each bind, with
                // this holder acting as its DuplicatesCallback. The holder's inner RecyclerView
                // shows it, and the third view's click goes to a ClickDispatcher with code 25 for
                // that nested adapter.
                val pointsAdapter = MultiTypeAdapter(cluster.getPoints(), clusterHolder)
                (clusterHolder.binding.firstView as RecyclerView).setAdapter(pointsAdapter)
                (clusterHolder.binding.thirdView as TextView).setOnClickListener(ClickDispatcher(pointsAdapter, 25))
            }

            // The row type decides the holder class. Position 0 was created as
            // OriginalImageViewHolder and the rest as DuplicateImageViewHolder, which matches
            // getItemViewType; otherwise the casts below would fail.
            2 -> {
                val images = items as List<ImageStoreFile>
                if (this.getItemViewType(position) == 0) {
                    val firstHolder = holder as OriginalImageViewHolder
                    val firstFile = images.get(position)
                    val itemView2 = firstHolder.binding.root
                    // Glide center-crops the image and then rounds its corners by the
                    // list_image_grid_glide dimension, truncated from float to whole pixels.
                    Glide.with(itemView2.context)
                        .load(firstFile.contentUri)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                itemView2.context.resources
                                    .getDimension(R.dimen.list_image_grid_glide)
                                    .toInt()
                            )
                        )
                        .into(firstHolder.binding.secondImage)
                    // The overlay shows one of two drawables depending on isChecked. It is set on
                    // every bind, because recycled holders keep whatever drawable they showed
                    // last.
                    if (firstFile.isChecked) {
                        firstHolder.binding.firstImage.setImageResource(2131231660)
                    } else {
                        firstHolder.binding.firstImage.setImageResource(2131231661)
                    }
                    // Clicks on the first image send tag 2 with the file, the holder and the
                    // holder's adapter.
                    firstHolder.binding.secondImage.setOnClickListener(
                        ItemClickHandler(
                            2,
                            firstFile,
                            firstHolder,
                            firstHolder.adapter
                        )
                    )
                } else {
                    // Same image and overlay handling as the first image, differing only in the
                    // holder class and the click tag.
                    val otherHolder = holder as DuplicateImageViewHolder
                    val otherFile = images.get(position)
                    val itemView3 = otherHolder.binding.root
                    Glide.with(itemView3.context)
                        .load(otherFile.contentUri)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                itemView3.context.resources
                                    .getDimension(R.dimen.list_image_grid_glide)
                                    .toInt()
                            )
                        )
                        .into(otherHolder.binding.secondImage)
                    if (otherFile.isChecked) {
                        otherHolder.binding.firstImage.setImageResource(2131231660)
                    } else {
                        otherHolder.binding.firstImage.setImageResource(2131231661)
                    }
                    // Later images in the group send tag 3, so handlers can tell them apart from
                    // the first image.
                    otherHolder.binding.secondImage.setOnClickListener(
                        ItemClickHandler(
                            3,
                            otherFile,
                            otherHolder,
                            otherHolder.adapter
                        )
                    )
                }
            }

            3 -> {
                val threatHolder = holder as ThreatViewHolder
                val threats = items as ArrayList<CleanerItem>
                (threatHolder.binding.subtitle as TextView).setText(threats.get(position).label)
                // In this layout the view reached as checkBox is a MaterialButton and title is a
                // TextView, matching the views required by the mode 3 branch of
                // onCreateViewHolder.
                val button = threatHolder.binding.checkBox as MaterialButton
                val title = threatHolder.binding.title as TextView
                // A dangerous item gets a fixed button text, the danger tint, a button icon, a
                // changed icon-view visibility and a fixed title. The else branch resets each of
                // these, so a recycled row carries nothing over from a dangerous item.
                if (threats.get(position).isDangerous) {
                    button.setText(2132017813)
                    // The tint is applied only on API 23 and later. Older devices keep whatever
                    // tint the layout gives the button.
                    if (Build.VERSION.SDK_INT >= 23) {
                        button
                            .setBackgroundTintList(
                                ButtonTints.dangerTint(threatHolder.binding.root.context)
                            )
                    }
                    button.setIconResource(2131231132)
                    threatHolder.binding.icon.setVisibility(4)
                    title.setText(2132017955)
                } else {
                    button.setText(2132017519)
                    if (Build.VERSION.SDK_INT >= 23) {
                        button
                            .setBackgroundTintList(
                                ButtonTints.normalTint(threatHolder.binding.root.context)
                            )
                    }
                    // Clearing the button icon, changing the icon view's visibility and restarting
                    // the holder's animation undo what an earlier dangerous item may have left on
                    // this row.
                    button.setIcon(null)
                    threatHolder.binding.icon.setVisibility(0)
                    threatHolder.binding.icon.startAnimation(threatHolder.animation)
                    val context = threatHolder.binding.root.context
                    // Ordinals 1 to 3 format a random count into titleRes. Because nextInt
                    // excludes its upper bound, ordinal 1 gives 30 to 45, ordinal 2 gives 261 to
                    // 392 and ordinal 3 gives 9 to 18. A new value is drawn on each bind, and
                    // other ordinals use titleRes without arguments.
                    when (threats.get(position).ordinal) {
                        1 -> title
                            .setText(
                                context.getString(
                                    threats.get(position).titleRes,
                                    *arrayOf<Any>(Random.nextInt(30, 46))
                                )
                            )

                        2 -> title
                            .setText(
                                context.getString(
                                    threats.get(position).titleRes,
                                    *arrayOf<Any>(Random.nextInt(261, 393))
                                )
                            )

                        3 -> title
                            .setText(
                                context.getString(
                                    threats.get(position).titleRes,
                                    *arrayOf<Any>(Random.nextInt(9, 19))
                                )
                            )

                        else -> title.setText(threats.get(position).titleRes)
                    }
                }
                // The button sends tag 8 with the holder's adapter and the item, for both
                // dangerous and normal rows.
                button.setOnClickListener(
                    ViewClickHandler(
                        8,
                        threatHolder.adapter,
                        threats.get(position)
                    )
                )
            }

            // Mode 4 uses the same Glide transform and checked overlay as mode 2, with one holder
            // class for every file and click tag 5.
            4 -> {
                val fileHolder = holder as ImageViewHolder
                val file = (items as List<FileItem>).get(position)
                val itemView4 = fileHolder.binding.root
                Glide.with(itemView4.context)
                    .load(file.contentUri)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            itemView4.context.resources
                                .getDimension(R.dimen.list_image_grid_glide)
                                .toInt()
                        )
                    )
                    .into(fileHolder.binding.secondImage)
                if (file.isChecked) {
                    fileHolder.binding.firstImage.setImageResource(2131231660)
                } else {
                    fileHolder.binding.firstImage.setImageResource(2131231661)
                }
                fileHolder.binding.secondImage.setOnClickListener(
                    ItemClickHandler(
                        5,
                        file,
                        fileHolder,
                        fileHolder.adapter
                    )
                )
            }

            5 -> {
                val notificationHolder = holder as NotificationViewHolder
                val notifications = items as ArrayList<NotificationItem>
                val itemView5 = notificationHolder.binding.root
                val icon = notificationHolder.binding.icon as ImageView
                val packageManager = itemView5.context.packageManager
                // Row data comes from the wrapped StatusBarNotification: its package name, and the
                // title and text extras of the Notification it carries.
                val statusBarNotification = notifications.get(position).notification
                val extras = statusBarNotification.notification.extras
                val packageName = statusBarNotification.packageName
                // Bundle.getString returns null when the title extra is a styled CharSequence
                // rather than a String. Such rows fall back to the app's label, or to the package
                // name when the app is no longer installed.
                val text = extras.getString("android.title")
                val text2 = extras.getString("android.text")
                val title: CharSequence = text ?: try {
                    packageManager
                        .getApplicationInfo(
                            packageName,
                            0
                        ).loadLabel(packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    packageName
                }
                // When the text extra is absent or not a String, a fixed string resource is shown
                // in its place.
                val body = text2 ?: itemView5.context.getString(2132017431)
                try {
                    // Loads the posting app's icon. If the package is not installed,
                    // NameNotFoundException is caught and a fixed drawable is shown instead.
                    icon.setImageDrawable(packageManager.getApplicationIcon(packageName))
                } catch (e: PackageManager.NameNotFoundException) {
                    icon.setImageResource(2131755009)
                }
                (notificationHolder.binding.subtitle as TextView).setText(title)
                (notificationHolder.binding.title as TextView).setText(body)
                val isChecked = notifications.get(position).isChecked
                val checkBox = notificationHolder.binding.checkBox as CheckBox
                // The old listener is detached before setChecked, because setChecked fires any
                // attached listener. Without this, a recycled row would push this item's state
                // onto the item it showed before.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.setChecked(isChecked)
                // The new listener is bound to this exact item and the holder's adapter, with code
                // 4.
                checkBox
                    .setOnCheckedChangeListener(
                        CheckedChangeListener(
                            notifications.get(position),
                            notificationHolder.adapter,
                            4
                        )
                    )
                // A click on the whole row sends tag 13 with the adapter and the item.
                itemView5.setOnClickListener(
                    ViewClickHandler(
                        13,
                        notificationHolder.adapter,
                        notifications.get(position)
                    )
                )
            }

            6 -> {
                // Label and description come from PermissionInfo through the PackageManager kept
                // as the holder's adapter host. The label goes to secondaryText and the
                // description to primaryText. This mode sets no listeners.
                val permissionHolder = holder as PermissionViewHolder
                val permissions = items as ArrayList<PermissionInfo>
                permissionHolder.binding.secondaryText
                    .setText(permissions.get(position).loadLabel(permissionHolder.adapter.host as PackageManager))
                permissionHolder.binding.primaryText
                    .setText(permissions.get(position).loadDescription(permissionHolder.adapter.host as PackageManager))
            }

            else -> {
                // Mirrors mode 5 for the spam list, including the title and text fallbacks. The
                // differences are the fallback icon, check listener code 5 and row click tag 15.
                val spamHolder = holder as SpamViewHolder
                val spamItems = items as ArrayList<NotificationItem>
                val itemView6 = spamHolder.binding.root
                val icon = spamHolder.binding.icon as ImageView
                val packageManager2 = itemView6.context.packageManager
                val statusBarNotification2 = spamItems.get(position).notification
                val packageName2 = statusBarNotification2.packageName
                val extras2 = statusBarNotification2.notification.extras
                val text3 = extras2.getString("android.title")
                val text4 = extras2.getString("android.text")
                val title2: CharSequence = text3 ?: try {
                    packageManager2.getApplicationInfo(
                        packageName2,
                        0
                    ).loadLabel(packageManager2)
                } catch (e: PackageManager.NameNotFoundException) {
                    packageName2
                }
                val body2 = text4 ?: itemView6.context.getString(2132017431)
                try {
                    icon.setImageDrawable(
                        holder.itemView.context.packageManager.getApplicationIcon(
                            packageName2
                        )
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // An uninstalled package shows a different fallback drawable than the one used
                    // in mode 5.
                    icon.setImageResource(2131230893)
                }
                (spamHolder.binding.subtitle as TextView).setText(title2)
                (spamHolder.binding.title as TextView).setText(body2)
                val isChecked2 = spamItems.get(position).isChecked
                val checkBox2 = spamHolder.binding.checkBox as CheckBox
                // As in mode 5, the listener is cleared before setChecked so that restoring this
                // row's state does not write into a previously bound item.
                checkBox2.setOnCheckedChangeListener(null)
                checkBox2.setChecked(isChecked2)
                checkBox2
                    .setOnCheckedChangeListener(
                        CheckedChangeListener(
                            spamItems.get(position),
                            spamHolder.adapter,
                            5
                        )
                    )
                itemView6.setOnClickListener(
                    ViewClickHandler(
                        15,
                        spamHolder.adapter,
                        spamItems.get(position)
                    )
                )
            }
        }
    }

    /**
     * Switches on the adapter's fixed mode, not on the row-type parameter viewType. Only mode 2
     * reads the parameter, and it gets there through getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each manual branch inflates with attachToRoot false so that RecyclerView can attach the
        // row itself. It then looks up every required child through ViewFinder and throws
        // NullPointerException with the resource name of the first missing ID.
        when (this.mode) {
            0 -> {
                // The layout root must be a LinearLayoutCompat, or the cast when building
                // ImagePairBinding fails. The three children are checked in the order first image,
                // second image, label.
                val appView = LayoutInflater.from(parent.context).inflate(2131558652, parent, false)
                val firstImage = ViewFinder.findChildViewById(2131362555, appView) as ImageView?
                if (firstImage != null) {
                    val secondImage = ViewFinder.findChildViewById(2131362558, appView) as ImageView?
                    if (secondImage != null) {
                        val label = ViewFinder.findChildViewById(2131363271, appView) as TextView?
                        if (label != null) {
                            return AppLockViewHolder(
                                this,
                                ImagePairBinding(appView as LinearLayoutCompat, firstImage, secondImage, label, 0)
                            )
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(appView.getResources().getResourceName(2131363271)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(appView.getResources().getResourceName(2131362558)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(appView.getResources().getResourceName(2131362555)))
                }
            }

            1 -> {
                // The root is cast to ConstraintLayout. The RecyclerView found here receives a
                // mode 2 adapter each time the row is bound.
                val clusterView = LayoutInflater.from(parent.context).inflate(2131558660, parent, false)
                val recyclerView = ViewFinder.findChildViewById(2131363038, clusterView) as RecyclerView?
                if (recyclerView != null) {
                    val countText = ViewFinder.findChildViewById(2131363254, clusterView) as TextView?
                    if (countText != null) {
                        val actionText = ViewFinder.findChildViewById(2131363315, clusterView) as TextView?
                        if (actionText != null) {
                            return ClusterViewHolder(
                                this,
                                ConstraintMultiViewBinding(
                                    clusterView as ConstraintLayout,
                                    recyclerView,
                                    countText,
                                    actionText,
                                    5
                                )
                            )
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(clusterView.getResources().getResourceName(2131363315)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(clusterView.getResources().getResourceName(2131363254)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(clusterView.getResources().getResourceName(2131363038)))
                }
            }

            2 -> {
                // Type 0, the first image, and other types inflate different layouts. Both look up
                // the same two child IDs, so both fit DualImageBinding.
                if (viewType == 0) {
                    val firstView = LayoutInflater.from(parent.context).inflate(2131558661, parent, false)
                    val imageView = ViewFinder.findChildViewById(2131362553, firstView) as ImageView?
                    if (imageView != null) {
                        val imageView2 = ViewFinder.findChildViewById(2131362564, firstView) as ImageView?
                        if (imageView2 != null) {
                            return OriginalImageViewHolder(
                                this,
                                DualImageBinding(firstView as ConstraintLayout, imageView, imageView2, 1)
                            )
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(firstView.getResources().getResourceName(2131362564)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(firstView.getResources().getResourceName(2131362553)))
                    }
                } else {
                    val otherView = LayoutInflater.from(parent.context).inflate(2131558659, parent, false)
                    val imageView3 = ViewFinder.findChildViewById(2131362553, otherView) as ImageView?
                    if (imageView3 != null) {
                        val imageView4 = ViewFinder.findChildViewById(2131362564, otherView) as ImageView?
                        if (imageView4 != null) {
                            return DuplicateImageViewHolder(
                                this,
                                DualImageBinding(otherView as ConstraintLayout, imageView3, imageView4, 0)
                            )
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(otherView.getResources().getResourceName(2131362564)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(otherView.getResources().getResourceName(2131362553)))
                    }
                }
            }

            3 -> {
                val threatView = LayoutInflater.from(parent.context).inflate(2131558663, parent, false)
                // Four children are required and are checked in the order button, image, first
                // text, second text. Only the first missing one is reported.
                val button = ViewFinder.findChildViewById(2131362028, threatView) as MaterialButton?
                if (button != null) {
                    val arrow = ViewFinder.findChildViewById(2131362552, threatView) as ImageView?
                    if (arrow != null) {
                        val firstText = ViewFinder.findChildViewById(2131363259, threatView) as TextView?
                        if (firstText != null) {
                            val secondText = ViewFinder.findChildViewById(2131363260, threatView) as TextView?
                            if (secondText != null) {
                                return ThreatViewHolder(
                                    this,
                                    ListItemBinding(threatView as ConstraintLayout, button, arrow, firstText, secondText, 7, false)
                                )
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(threatView.getResources().getResourceName(2131363260)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(threatView.getResources().getResourceName(2131363259)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(threatView.getResources().getResourceName(2131362552)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(threatView.getResources().getResourceName(2131362028)))
                }
            }

            4 -> {
                // Modes 4, 5 and 7 use the generated inflate helpers instead of manual lookups.
                // Modes 5 and 7 share the ListItemBinding layout, which differs from the one mode
                // 3 inflates by ID.
                return ImageViewHolder(this, DualImageBinding.inflate(LayoutInflater.from(parent.context), parent))
            }

            5 -> {
                return NotificationViewHolder(this, ListItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            }

            6 -> {
                // The root must be a LinearLayoutCompat, and both text views are required before
                // TwoTextBinding is built.
                val permissionView = LayoutInflater.from(parent.context).inflate(2131558676, parent, false)
                val firstText = ViewFinder.findChildViewById(2131363277, permissionView) as TextView?
                if (firstText != null) {
                    val secondText = ViewFinder.findChildViewById(2131363278, permissionView) as TextView?
                    if (secondText != null) {
                        return PermissionViewHolder(
                            this,
                            TwoTextBinding(permissionView as LinearLayoutCompat, firstText, secondText, 1)
                        )
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(permissionView.getResources().getResourceName(2131363278)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(permissionView.getResources().getResourceName(2131363277)))
                }
            }

            else -> return SpamViewHolder(
                this,
                ListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }
    }

    /**
     * Valid only when host is SpamBlockerFragment, as in mode 7, and while that fragment's binding
     * is set, because the reads use !!. It counts through the fragment's spamAdapter, which need
     * not be this instance. When every row is checked it picks one select-all label and otherwise
     * another, e.g. 5 of 5 checked versus 4 of 5.
     */
    fun updateSpamHeader() {
        val adapter = (host as SpamBlockerFragment).spamAdapter
        val sizeSelected = adapter.countSelected()
        // An empty list compares 0 with 0, so it counts as all selected.
        if (adapter.itemCount == adapter.countSelected()) {
            (host as SpamBlockerFragment).binding!!.selectAllText.setText(2132018096)
        } else {
            (host as SpamBlockerFragment).binding!!.selectAllText.setText(2132017384)
        }
        // With nothing checked, the delete button gets a fixed label. Otherwise the count is
        // formatted in, e.g. 3 for three checked rows.
        if (sizeSelected == 0) {
            (host as SpamBlockerFragment).binding!!.bDelete.setText(2132017425)
        } else {
            val text = (host as SpamBlockerFragment).getString(
                2132017385,
                *arrayOf<Any>(sizeSelected)
            )
            (host as SpamBlockerFragment).binding!!.bDelete.setText(text)
        }
    }

    /**
     * Counts the items with isChecked set in one linear pass. It requires items to be an ArrayList
     * of NotificationItem, as in modes 5 and 7. Three items with two checked return 2, and an
     * empty list returns 0.
     */
    fun countSelected(): Int {
        val iterator = (items as ArrayList<NotificationItem>).iterator()
        var i = 0
        while (iterator.hasNext()) {
            if ((iterator.next() as NotificationItem).isChecked) {
                i++
            }
        }
        return i
    }

    companion object {
        // The item at position 0 is left out of the check
        fun checkAllSelected(adapter: MultiTypeAdapter) {
            // Meant for mode 2 adapters, whose items are one group's images and whose host is a
            // DuplicatesCallback.
            val images = adapter.items as List<ImageStoreFile>
            var allChecked = true
            // Scanning stops at the first unchecked image. A group of one image, or an empty one,
            // leaves allChecked true. For example, checked flags false, true, false give false,
            // while false, true, true give true.
            var i = 1
            while (true) {
                if (i >= images.size) {
                    break
                }
                if ((images.get(i) as ImageStoreFile).isChecked) {
                    i++
                } else {
                    allChecked = false
                    break
                }
            }
            (adapter.host as DuplicatesCallback).setAllChecked(allChecked)
        }
    }
}
