/*
 * Holds the database name as a compile-time string constant.
 */
package com.telmefen.abcleaner.data;

public final class AbCleanerDbKt {
    public static final String DATABASE_NAME = "abCleanerDatabase";
}
