/*
 * Pairs a scanned file with its verdict, malware name and scan time, and orders results with
 * malware first.
 */
package com.ralsavo.sd3prj.security.sdk.core

data class AvScanResult(
    val avScanFile: AvScanFile,
    val avScanType: AvScanType,
    val malwareName: String?,
    val scannedTime: Long
): Comparable<AvScanResult> {
    /**
     * Equality and hash use only the file, so results differing just in verdict or time are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is AvScanResult) {
            other.avScanFile == avScanFile
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return avScanFile.hashCode()
    }

    fun isMalware(): Boolean {
        // Any type other than CLEAN or WHITE, compared by id, counts as malware.
        return avScanType.id != AvScanType.CLEAN.id &&  avScanType.id != AvScanType.WHITE.id
    }

    /**
     * Malware sorts first. Two malware or two non-malware results compare by their files.
     */
    override fun compareTo(other: AvScanResult): Int {
        // e.g. malware against clean gives -1.
        return if(this.isMalware() && other.isMalware()) {
            this.avScanFile.compareTo(other.avScanFile)
        } else if(this.isMalware()) {
            -1
        } else if(other.isMalware()){
            1
        } else {
            this.avScanFile.compareTo(other.avScanFile)
        }
    }
}
