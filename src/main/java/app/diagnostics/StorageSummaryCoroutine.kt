/*
 * Loads the saved-storage events for the last ten days and for all time, aggregates each, and
 * posts both results to the profile model's LiveData.
 */
package app.diagnostics

import android.content.Context
import prefs.AppPreferences
import viewmodels.ProfileViewModel as StorageSummaryModel

internal suspend fun StorageSummaryCoroutine(
    vm: StorageSummaryModel,
    context: Context
) {
    val repository = AppPreferences.repository()
    vm.last10.postValue(
        vm.getAggregatedEvents(context, repository.getStorageSavedEventsLast10Days())
    )
    vm.allTime.postValue(vm.getAggregatedEvents(context, repository.getStorageSavedEventsAllTime()))
}
