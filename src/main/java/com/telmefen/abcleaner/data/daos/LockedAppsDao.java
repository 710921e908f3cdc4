/*
 * Declares access to the locked-app records: an observable Flow of all rows, plus suspend-style
 * methods for reading once, inserting one or many, and deleting one, by package name, or all. Each
 * suspend-style method takes a Continuation and returns Object.
 */
package com.telmefen.abcleaner.data.daos;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.telmefen.abcleaner.data.entities.LockedApp;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LockedAppsDao {

    Flow<List<LockedApp>> getLockedApps();

    Object getLockedAppsSync(Continuation<? super List<LockedApp>> continuation);

    Object lockApp(LockedApp lockedApp, Continuation<? super Unit> continuation);

    Object lockApps(List<LockedApp> list, Continuation<? super Unit> continuation);

    Object unlockAll(Continuation<? super Unit> continuation);

    Object unlockApp(LockedApp lockedApp, Continuation<? super Unit> continuation);

    Object unlockApp(String packageName, Continuation<? super Unit> continuation);
}
