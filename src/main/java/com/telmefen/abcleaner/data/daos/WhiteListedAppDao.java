/*
 * Declares the data operations for the app whitelist: adding one app or a list, removing one, or
 * clearing all as suspend-style calls, and reading the list three ways, as observable LiveData, as
 * a Flow, or once through a suspend call.
 */
package com.telmefen.abcleaner.data.daos;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;

import com.telmefen.abcleaner.data.entities.WhiteListedApp;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WhiteListedAppDao {
    Object addToWhiteList(WhiteListedApp whiteListedApp, Continuation<? super Unit> $completion);

    Object addToWhiteList(List<WhiteListedApp> list, Continuation<? super Unit> $completion);

    Object removeFromWhiteList(WhiteListedApp whiteListedApp, Continuation<? super Unit> $completion);

    LiveData<List<WhiteListedApp>> getWhiteListedAppsLiveData();

    Flow<List<WhiteListedApp>> getWhiteListedApps();

    Object getWhiteListedAppsSync(Continuation<? super List<WhiteListedApp>> $completion);

    Object clearWhiteList(Continuation<? super Unit> $completion);
}
