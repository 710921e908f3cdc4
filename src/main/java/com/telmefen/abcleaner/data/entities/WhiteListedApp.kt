/*
 * Room row marking one app as white-listed, keyed by package name.
 */
package com.telmefen.abcleaner.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "white_listed_app")
data class WhiteListedApp(@PrimaryKey val packageName: String)
