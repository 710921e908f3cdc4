package app.ui

import com.telmefen.abcleaner.fragments.FilesFragment

class FilesFragmentCallback(val fragment: FilesFragment, val kind: Int) : (Boolean?) -> Unit {
        override fun invoke(expanded: Boolean?) {
            // A null argument throws at !!, and false does nothing.
            if (expanded!!) {
                fragment.prepareAnimation()
            }
        }
    }
