/*
 * Declares the suspend-style operations for saved-storage events: each method takes a Continuation
 * and returns Object, to read all events, those in a time range or at one exact time, and to
 * insert, update or clear them.
 */
package com.telmefen.abcleaner.data.daos;

import com.telmefen.abcleaner.data.entities.StorageSavedEvent;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StorageSavedDao {
    Object getAllEvents(Continuation<? super List<StorageSavedEvent>> $completion);

    Object getEventListForInterval(Calendar startDate, Calendar endDate, Continuation<? super List<StorageSavedEvent>> $completion);

    Object insert(StorageSavedEvent storageSavedEvent, Continuation<? super Unit> $completion);

    Object update(StorageSavedEvent storageSavedEvent, Continuation<? super Integer> $completion);

    Object deleteAll(Continuation<? super Unit> $completion);

    Object getEventForTime(Calendar date, Continuation<? super StorageSavedEvent> $completion);
}
