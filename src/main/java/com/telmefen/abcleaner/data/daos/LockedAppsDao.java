package com.telmefen.abcleaner.data.daos;

import M9.x_2;

import Q9.d_2;

import com.telmefen.abcleaner.data.entities.LockedApp;

import java.util.List;

import app.flow.i_2;

public interface LockedAppsDao {

    i_2 getLockedApps();

    /**
     * Unlike getLockedApps, this takes a continuation and hands back the list itself.
     */
    Object getLockedAppsSync(d_2<? super List<LockedApp>> continuation);

    Object lockApp(LockedApp lockedApp, d_2<? super x_2> continuation);

    Object lockApps(List<LockedApp> list, d_2<? super x_2> continuation);

    Object unlockAll(d_2<? super x_2> continuation);

    Object unlockApp(LockedApp lockedApp, d_2<? super x_2> continuation);

    /**
     * Removes by package name alone; an unknown name removes nothing.
     */
    Object unlockApp(String str, d_2<? super x_2> continuation);
}
