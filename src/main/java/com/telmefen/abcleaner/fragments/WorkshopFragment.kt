/*
 * Shows one of three list screens, chosen by the workshopType navigation argument. onCreateView
 * confirms the required children and builds the binding. onViewCreated maps the argument to a
 * WorkshopType constant and, by its ordinal, sets the title text, the icon and a WorkshopAdapter
 * mode on the list. The binding lives only from onCreateView to onDestroyView.
 */
package com.telmefen.abcleaner.fragments

import app.ui.adapter.WorkshopAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import navigation.WorkshopType
import app.ui.ClickDispatcher
import app.ui.WorkshopFragmentArgs
import prefs.AppPreferences

class WorkshopFragment : Fragment() {
    var binding: ListItemBinding? = null
    /**
     * Read lazily from the fragment's arguments on first access, which here is in onViewCreated.
     */
    private val args: WorkshopFragmentArgs by navArgs<WorkshopFragmentArgs>()
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val inflate = inflater.inflate(2131558637, group, false)
        // Each required child view is looked up in turn; the first missing one is reported
        var missingId = 2131362395
        val backButton = AppPreferences.findChildViewById(2131362395, inflate) as ImageButton?
        if (backButton != null) {
            missingId = 2131362559
            val imageView = AppPreferences.findChildViewById(2131362559, inflate) as ImageView?
            if (imageView != null) {
                missingId = 2131363051
                val recyclerView = AppPreferences.findChildViewById(2131363051, inflate) as RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131363313
                    val titleView = AppPreferences.findChildViewById(2131363313, inflate) as TextView?
                    if (titleView != null) {
                        val root = inflate as ConstraintLayout
                        this.binding = ListItemBinding(root, backButton, imageView, recyclerView, titleView)
                        return root
                    }
                }
            }
        }
        // Reports the first missing child. For example, when both image views exist but the
        // RecyclerView does not, the name for 2131363051 is reported.
        val resourceName = inflate.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // valueOf needs an exact, case-sensitive constant name and throws IllegalArgumentException
        // otherwise. Branching on the ordinal ties each branch to the enum's declaration order, so
        // reordering its constants changes which screen is shown. An ordinal above 2 matches no
        // branch and leaves the layout defaults.
        when (WorkshopType.valueOf(this.args.workshopType).ordinal) {
            // The adapter mode runs opposite to the ordinal: ordinal 0 uses mode 2, ordinal 1 uses
            // mode 1, and ordinal 2 uses mode 0.
            0 -> {
                (binding!!.title as TextView).setText(2132017555)
                (binding!!.icon as ImageView).setImageResource(2131231298)
                (binding!!.subtitle as RecyclerView)
                    .setAdapter(WorkshopAdapter(this@WorkshopFragment, 2))
            }

            1 -> {
                (binding!!.title as TextView).setText(2132017513)
                (binding!!.icon as ImageView).setImageResource(2131231248)
                (binding!!.subtitle as RecyclerView)
                    .setAdapter(WorkshopAdapter(this@WorkshopFragment, 1))
            }

            2 -> {
                (binding!!.title as TextView).setText(2132017266)
                (binding!!.icon as ImageView).setImageResource(2131230894)
                (binding!!.subtitle as RecyclerView)
                    .setAdapter(WorkshopAdapter(this@WorkshopFragment, 0))
            }
        }
        (binding!!.checkBox as ImageButton).setOnClickListener(ClickDispatcher(this, 4))
    }
}
