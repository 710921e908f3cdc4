/*
 * Computes SHA-1 digests as uppercase hex strings for files, document files, byte arrays and the
 * classes.dex inside an APK archive. Every public overload ends in the private stream digest,
 * which reads in 4096-byte chunks, closes the stream and hex-encodes the result. Failures are
 * logged and come back as null instead of exceptions. The File-based dex variant first reads the
 * SHA1-Digest from the jar manifest and hashes the entry itself only when that lookup throws.
 */
package com.ralsavo.sd3prj.security.sdk.core

import android.content.Context
import android.util.Base64
import android.util.Log

import androidx.documentfile.provider.DocumentFile

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.util.jar.JarFile
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object AvScanUtil {

    private const val LOG_TAG = "LIONIC_SDK"

    /**
     * Null or empty input gives null. Otherwise each byte becomes two characters, high nibble
     * first: 0xAF gives v=175, 175 ushr 4 = 10 gives 'A', and 175 and 15 = 15 gives 'F'.
     */
    private fun getHexValue(byteArray: ByteArray?): String? {

        if (byteArray == null || byteArray.isEmpty()) return null

        val hexArray = "0123456789ABCDEF".toCharArray()
        val hexChars = CharArray(byteArray.size * 2)

        for (j in byteArray.indices) {
            // Masking undoes sign extension. Byte 0xAF is -81 as a Kotlin Byte and would otherwise
            // index the table with a negative value.
            val v = byteArray[j].toInt() and 0xFF
            hexChars[j * 2]     = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }

        return String(hexChars)

    }

    fun getDexSha1Value(file: File?): String? {

        if (file == null || !file.exists() || !file.canRead()) return null

        var ret: String? = null

        try {

            // If the jar has no manifest, the value here is null and the next line throws, which
            // sends control to the direct-hash fallback.
            val manifest = JarFile(file).use { it.manifest }
            val attributes = manifest.getAttributes("classes.dex")

            if (attributes != null) {

                // The attribute holds a Base64 digest, which is decoded to raw bytes before hex
                // encoding. If the attribute is absent, the null value throws here and the
                // fallback runs.
                ret = getHexValue(Base64.decode(attributes.getValue("SHA1-Digest").toByteArray(), Base64.DEFAULT))

            } else {

                // A manifest without a classes.dex section returns null without hashing the entry.
                ret = null

            }

        } catch (e: Exception) {

            // No usable manifest digest: hash classes.dex directly
            try {

                // Reopens the archive and hashes the classes.dex entry itself. If there is no such
                // entry, ret stays null.
                JarFile(file).use { jarFile ->
                    val zipEntry = jarFile.getEntry("classes.dex")
                    if (zipEntry != null) {
                        val inputStream = jarFile.getInputStream(zipEntry)
                        ret = getSha1Value(inputStream)
                        inputStream.close()
                    }
                }

            } catch (e1: Exception) {

                Log.e(LOG_TAG, String.format("Get Dex Sha1 failed: %s.", file.absolutePath))

            }

        }

        return ret

    }

    /**
     * Streams the archive through the content resolver with no manifest lookup. It hashes the
     * first entry whose name contains classes.dex, ignoring case.
     */
    fun getDexSha1Value(context: Context, documentFile: DocumentFile?): String? {

        if (documentFile == null || !documentFile.exists() || !documentFile.canRead()) return null

        var ret: String? = null

        var zipInputStream: ZipInputStream? = null

        try {

            zipInputStream = ZipInputStream(context.contentResolver.openInputStream(documentFile.uri))
            var entry: ZipEntry

            while (true) {
                // At the end of the archive nextEntry returns null, and assigning it throws. A
                // search with no match therefore ends in the catch block, gets logged, and returns
                // null.
                entry = zipInputStream.nextEntry
                val contain = entry.name.contains("classes.dex", true)
                if (contain) {
                    // ZipInputStream reads stop at the end of the current entry, so only this
                    // entry's bytes are hashed. The digest closes the stream, and finally closes
                    // it again.
                    ret = getSha1Value(zipInputStream)
                    break
                }
            }

        } catch (e: Exception) {

            Log.e(LOG_TAG, String.format("Get Dex Sha1 failed: %s.", documentFile.uri.toString()))

        } finally {

            try {

                zipInputStream?.close()

            } catch (e: IOException) {

                e.printStackTrace()

            }

        }

        return ret

    }

    fun getSha1Value(file: File): String? {

        if (!file.exists() || !file.canRead()) return null

        return try {

            val inputStream = FileInputStream(file)
            getSha1Value(inputStream)

        } catch (e: FileNotFoundException) {

            Log.e(LOG_TAG, String.format("Get Sha1 failed: %s is not found.", file.absolutePath))
            null

        }

    }

    fun getSha1Value(context: Context, documentFile: DocumentFile): String? {

        if (!documentFile.exists() || !documentFile.canRead()) return null

        try {

            return getSha1Value(context.contentResolver.openInputStream(documentFile.uri))

        } catch (e: FileNotFoundException) {

            Log.e(LOG_TAG, String.format("Get Sha1 failed: %s is not found.", documentFile.uri.toString()))
            return null

        }

    }

    /**
     * An empty array returns null rather than the SHA-1 of empty input.
     */
    fun getSha1Value(byteArray: ByteArray): String? {

        if (byteArray.isEmpty()) return null

        return getSha1Value(ByteArrayInputStream(byteArray))

    }

    private fun getSha1Value(inputStream: InputStream?): String? {

        if (inputStream == null) return null

        try {
            val messageDigest = MessageDigest.getInstance("SHA1")
            messageDigest.reset()

            val b = ByteArray(4096)
            var len: Int
            // Reading stops when read returns -1 at end of stream, or 0.
            while (inputStream.read(b).also { len = it } > 0) {
                messageDigest.update(b, 0, len)
            }
            inputStream.close()

            val hashedBytes: ByteArray = messageDigest.digest()

            // SHA-1 gives 20 bytes, so the result is 40 hex characters.
            return getHexValue(hashedBytes)

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(LOG_TAG, "Get Sha1 failed: stream")
        }

        return null
    }

}
