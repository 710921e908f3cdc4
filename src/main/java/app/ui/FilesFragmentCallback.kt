package app.ui

import com.telmefen.abcleaner.fragments.FilesFragment

class FilesFragmentCallback(val fragment: FilesFragment, val kind: Int) : (Any?) -> Unit {
        override fun invoke(expanded: Any?) {
            // A null argument throws, and false does nothing.
            if (expanded as Boolean) {
                fragment.playAndProceed()
            }
        }
    }
