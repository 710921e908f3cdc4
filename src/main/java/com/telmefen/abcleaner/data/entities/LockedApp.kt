/*
 * Room row marking one app as locked, keyed by package name.
 */
package com.telmefen.abcleaner.data.entities

import androidx.room.PrimaryKey

@androidx.room.Entity(tableName = "locked_app")
data class LockedApp(@PrimaryKey val packageName: String)
