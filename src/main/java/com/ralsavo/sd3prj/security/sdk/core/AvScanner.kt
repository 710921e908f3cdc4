package com.ralsavo.sd3prj.security.sdk.core

/**
 * A scanner that checks a batch of parsed files and gives one result per file.
 */
interface AvScanner {
    suspend fun scan(avScanFiles: List<AvScanFile>): List<AvScanResult>
}
