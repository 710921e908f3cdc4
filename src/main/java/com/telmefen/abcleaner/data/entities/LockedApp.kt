package com.telmefen.abcleaner.data.entities

import androidx.room.PrimaryKey

/**
 * Data class equality compares only the package name.
 */
data class LockedApp(@PrimaryKey val packageName: String)
