/*
 * Describes one item to scan, whether an installed package, a file or a document entry, with its
 * names, hashes, size and modification time. Equality uses only the path, and sorting goes by type
 * and then by name.
 */
package com.ralsavo.sd3prj.security.sdk.core

data class AvScanFile(
    val fileType: FileType,
    val fileName: String,
    val packageName: String?,
    val appName: String?,
    val version: String?,
    val path: String,
    val source: String?,
    val sha1: String,
    val dexSha1: String?,
    val sigSha1: String?,
    val size: Long,
    val lastModified: Long
) :Comparable<AvScanFile> {
    override fun equals(other: Any?): Boolean {
        // Only the path counts, so two entries with the same path but different hashes or sizes
        // act as one key in sets and maps, and hashCode matches this.
        if(other is AvScanFile && other.path == this.path){
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return this.path.hashCode()
    }

    override fun compareTo(other: AvScanFile): Int {
        if (this.fileType == other.fileType) {
            // App names are used only when both entries have a non-empty app name. If either lacks
            // one, both sides fall back to file names, so the same field is compared. The
            // comparison is case-sensitive, so "Zed" sorts before "alpha".
            val a = if (this.fileType == FileType.PACKAGE_INFO && ((!this.appName.isNullOrEmpty() && !other.appName.isNullOrEmpty()))) {
                this.appName!!
            } else {
                this.fileName
            }

            val b = if (this.fileType == FileType.PACKAGE_INFO && (!this.appName.isNullOrEmpty() && !other.appName.isNullOrEmpty())) {
                other.appName!!
            } else {
                other.fileName
            }
            return a.compareTo(b)
        }

        // Entries of different types go by type: PACKAGE_INFO first, then FILE, then DOCUMENT_FILE.
        return this.fileType.compareTo(other.fileType)
    }

    enum class FileType{
        PACKAGE_INFO, FILE,DOCUMENT_FILE
    }
}
