/*
 * Clears viewModel.items, fills it on the IO dispatcher with one of two scans, then posts it to
 * shownFiles. The clear must come first because both scans only append.
 */
package app.diagnostics

import android.content.Context
import app.common.FileCategory
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaLoadTask(val viewModel: FilesViewModel, val context: Context, val category: FileCategory) {
    suspend fun run() {
        viewModel.items.clear()
        
        val usePagingScan = category == FileCategory.Large
        // Large on API 30 and up uses LargeFileScan, and every other case, including Large on
        // older versions, uses MediaFileQuery.
        if (usePagingScan && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            withContext(Dispatchers.IO) { LargeFileScan(viewModel, context).run() }
        } else {
            withContext(Dispatchers.IO) { MediaFileQuery(category, viewModel, context).run() }
        }

        viewModel.shownFiles.postValue(viewModel.items)
    }
}
