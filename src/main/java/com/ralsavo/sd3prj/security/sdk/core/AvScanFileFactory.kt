/*
 * Builds AvScanFile records from installed packages, plain files and document URIs, and caches
 * each record in memory under its path or URI string. The map is saved as JSON in shared
 * preferences. One instance per process comes from getInstance, and its constructor loads the
 * saved map once. Each parse overload first returns the cached record when size and last-modified
 * time still match. Otherwise it hashes the content, reads package and signer data, and stores the
 * new record with addFile. Callers must call commit afterwards for new records to reach storage;
 * until then they live only in memory.
 */
package com.ralsavo.sd3prj.security.sdk.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import androidx.core.content.edit
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.jar.JarEntry
import java.util.jar.JarFile

/**
 * The file parser and cache raw data.
 */
class AvScanFileFactory private constructor(context: Context) {

    /**
     * Maps the cache key (absolute path, or URI string for documents) to its last parsed record;
     * init replaces it wholesale with the loaded JSON.
     */
    private var scanCache: LinkedTreeMap<String, AvScanFile> = LinkedTreeMap()
    /**
     * Set by addFile; commit writes only when it is true.
     */
    private var isChanged = false
    private var sharedPreferences: SharedPreferences = context.getSharedPreferences("Lionic", 0)

    init {
        val avScanFileCacheType = AvScanFileCacheType().type
        val jsonString = sharedPreferences.getString("ScanCache", null)
        // Loads the map that commit saved under ScanCache; with no saved string the cache starts
        // empty.
        if(scanCache.isEmpty() && !TextUtils.isEmpty(jsonString)) {
            scanCache = Gson().fromJson(jsonString, avScanFileCacheType)
        }
    }

    companion object {
        @Volatile
        private lateinit var instance: AvScanFileFactory

        fun getInstance(context: Context): AvScanFileFactory {
            // Fast path with no lock once the instance exists; the second check inside the lock
            // stops two racing first calls from building two factories. Only the first caller's
            // context is used to open preferences.
            return if (this::instance.isInitialized) {
                instance
            } else {
                synchronized(this) {
                    if (this::instance.isInitialized.not()) {
                        instance = AvScanFileFactory(context)
                    }
                    instance
                }
            }
        }
    }

    private fun addFile(file: AvScanFile) {
        // Putting a record under an existing key replaces the stale one, so a changed file keeps a
        // single entry.
        scanCache[file.path] = file
        isChanged = true
    }

    fun commit() {
        if(isChanged) {
            // Serializes the whole map, not only new records, into one string stored under
            // ScanCache.
            val jsonString = Gson().toJson(scanCache)
            if(!TextUtils.isEmpty(jsonString)) {
                sharedPreferences.edit { putString("ScanCache", jsonString) }
            }
        }
    }

    /* The scanned file is a package file. */
    @SuppressLint("PackageManagerGetSignatures")
    fun parse(context: Context, info: PackageInfo?): AvScanFile? {
        if (info == null) {
            return null
        }

        // The APK at publicSourceDir supplies the name, size, timestamp and both hashes.
        val source = info.applicationInfo!!.publicSourceDir
        val sourceFile = File(source)
        val type = AvScanFile.FileType.PACKAGE_INFO
        val name = sourceFile.name
        val packageName = info.packageName
        val version = info.versionName
        val path = sourceFile.absolutePath
        val size = sourceFile.length()
        val lastModified = sourceFile.lastModified()
        val isCache = scanCache.containsKey(path)

        if (isCache) {
            val file = scanCache[path]
            // A hit needs both size and lastModified to match; e.g. cached size 1000 against a
            // current 1004 falls through and hashes the APK again.
            if (file != null && file.size == size && file.lastModified == lastModified) {
                return file
            }
        }

        // Hashing runs only on a cache miss, since it reads the whole file.
        val sha1 = AvScanUtil.getSha1Value(File(path))
        val dexSha1 = AvScanUtil.getDexSha1Value(File(path))

        var label: String? = null
        var installer: String? = null
        var signSha1: String? = null

        val packageManager = context.packageManager

        if (packageManager != null) {
            label = packageManager.getApplicationLabel(info.applicationInfo!!).toString()
            installer = packageManager.getInstallerPackageName(packageName)
            // With no installer recorded, the FLAG_SYSTEM bit decides: flags 0x81 and 1 gives 1,
            // so System; flags 0x80 gives 0, so Other.
            if (TextUtils.isEmpty(installer)) {
                installer = if ((info.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 1) {
                    "System"
                } else {
                    "Other"
                }
            }

            // Only the first signer's certificate is hashed; lookup failures are logged and leave
            // signSha1 null without stopping the parse.
            try {
                val packageInfo = context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                )
                val signatures = packageInfo.signatures
                if (!signatures.isNullOrEmpty()) {
                    signSha1 = AvScanUtil.getSha1Value(signatures[0].toByteArray())
                }
            } catch (e: FileNotFoundException) {
                Log.e("LIONIC_SDK", "Parsing failed: $path is not found.")
            } catch (e: Exception) {
                Log.e("LIONIC_SDK", "Parsing failed: ${e.message}")
            }
        }

        // A record needs a name, a path and a content hash, or nothing is cached and null is
        // returned; label, installer and signer hash may still be null.
        return if (name.isEmpty() || path.isEmpty() || sha1.isNullOrEmpty()) {
            Log.e("LIONIC_SDK", String.format("Parsing incompletely: %s.", path))
            null
        } else {
            val file = AvScanFile(
                fileType = type,
                fileName = name,
                packageName = packageName,
                appName = label,
                version = version,
                path = path,
                source = installer,
                sha1 = sha1,
                dexSha1 = dexSha1,
                sigSha1 = signSha1,
                size = size,
                lastModified = lastModified
            )
            addFile(file)
            file
        }
    }

    /* The scanned file is a file. */
    fun parse(context: Context, file: File?): AvScanFile? {
        // Missing or unreadable files return null before any cache lookup.
        if (file == null || !file.exists() || !file.canRead()) {
            return null
        }

        val type = AvScanFile.FileType.FILE
        val name = file.name
        val path = file.absolutePath
        val size = file.length()
        val lastModified = file.lastModified()

        var label: String? = null
        var packageName: String? = null
        var version: String? = null
        // Loose files are always marked as downloads, and later the package name doubles as the
        // label since no installed label exists.
        var installer = "Download"
        var signSha1: String? = null

        val isCache = scanCache.containsKey(path)
        if (isCache) {
            val avScanFile = scanCache[path]
            if (avScanFile != null && avScanFile.size == size && avScanFile.lastModified == lastModified) {
                return avScanFile
            }
        }

        val sha1 = AvScanUtil.getSha1Value(file)
        val dexSha1 = AvScanUtil.getDexSha1Value(file)

        var info:PackageInfo? = null
        val packageManager = context.packageManager
        if (packageManager != null) {
            // Reads package and signer data straight from the archive; a non-APK file gives null
            // and leaves the package fields null.
            info = packageManager.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES)
        }

        if (info != null) {
            try {
                packageName = info.packageName
                label = packageName
                version = info.versionName

                val signatures = info.signatures
                if (!signatures.isNullOrEmpty()) {
                    signSha1 = AvScanUtil.getSha1Value(signatures[0].toByteArray())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("LIONIC_SDK", "Parsing failed: ${e.message}")
            }
        }

        // When the package manager gave no signer, the JAR signature of the manifest entry is
        // used. A file without that entry makes the cast throw, which the generic catch logs.
        if (TextUtils.isEmpty(signSha1)) {
            try {
                JarFile(file).use { jarFile ->
                    val jarEntry = jarFile.getEntry("AndroidManifest.xml") as JarEntry
                    val buffer = ByteArray(4096)
                    jarFile.getInputStream(jarEntry).use { inputStream ->
                        // Read the entry fully so that its certificates become available.
                        while (inputStream.read(buffer) > 0) {
                        }
                    }
                    // certificates is null for an unsigned entry; only the first certificate is
                    // hashed.
                    val certs = jarEntry.certificates
                    if (certs != null) {
                        signSha1 = AvScanUtil.getSha1Value(certs[0].encoded)
                    }
                }
            } catch (e: FileNotFoundException) {
                Log.e("LIONIC_SDK", "Parsing failed: $path is not found.")
            } catch (e: Exception) {
                Log.e("LIONIC_SDK", "Parsing failed: ${e.message}")
            }
        }

        // Same completeness rule as the package overload: no content hash means no record.
        return if (name.isEmpty() || path.isEmpty() || sha1.isNullOrEmpty()) {
            Log.e("LIONIC_SDK", String.format("Parsing incompletely: %s.", path))
            null
        } else {
            val avScanFile = AvScanFile(
                fileType = type,
                fileName = name,
                packageName = packageName,
                appName = label,
                version = version,
                path = path,
                source = installer,
                sha1 = sha1,
                dexSha1 = dexSha1,
                sigSha1 = signSha1,
                size = size,
                lastModified = lastModified
            )
            addFile(avScanFile)
            avScanFile
        }
    }

    /* The scanned file is a document. */
    fun parse(context: Context, document: DocumentFile?): AvScanFile? {
        if (document == null || !document.exists() || !document.canRead()) {
            return null
        }

        val type = AvScanFile.FileType.DOCUMENT_FILE
        val name = document.name
        // The URI string is both cache key and stored path, so one document reached through
        // different URIs gets separate entries.
        val path = document.uri.toString()
        val size = document.length()
        val lastModified = document.lastModified()
        var label:String? = null
        var packageName: String? = null
        var version: String? = null
        val installer = "Download"
        var signSha1: String? = null

        val isCache = scanCache.containsKey(path)
        if (isCache) {
            val avScanFile = scanCache[path]
            if (avScanFile != null && avScanFile.size == size && avScanFile.lastModified == lastModified) {
                return avScanFile
            }
        }

        // Both hashes read through fresh single-URI DocumentFile handles built from the same URI.
        val sha1Document = DocumentFile.fromSingleUri(context, Uri.parse(path))!!
        val sha1 = AvScanUtil.getSha1Value(context, sha1Document)
        val dexDocument = DocumentFile.fromSingleUri(context, Uri.parse(path))
        val dexSha1 = AvScanUtil.getDexSha1Value(context, dexDocument)

        // The descriptor is closed in finally, whether or not parsing succeeds.
        var fd: ParcelFileDescriptor? = null
        try {
            fd = context.contentResolver.openFileDescriptor(document.uri, "r")
            if (fd != null) {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    // Extracting package information directly from FileDescriptor.
                    var path = "/proc/self/fd/" + fd.fd
                    var info = packageManager.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES)
                    if (info == null) {
                        // Fall back to a temporary copy in the cache directory.
                        path = File(context.cacheDir, "Temp.apk").path
                        val tmpFile = File(path)
                        val tmpOutput = FileOutputStream(tmpFile)
                        val input = context.contentResolver.openInputStream(document.uri)
                        if (input != null) {
                            // copyFile closes both streams itself; a copy error is only printed,
                            // so the archive parse may see a partial file.
                            copyFile(input, tmpOutput)
                            if (tmpFile.exists()) {
                                info = packageManager.getPackageArchiveInfo(tmpFile.absolutePath, PackageManager.GET_SIGNATURES)
                            }
                        }
                    }

                    if (info != null) {
                        packageName = info.packageName
                        label = packageName
                        version = info.versionName

                        val signatures = info.signatures
                        if (!signatures.isNullOrEmpty()) {
                            signSha1 = AvScanUtil.getSha1Value(signatures[0].toByteArray())
                        }
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            Log.e("LIONIC_SDK", "Parsing failed: $path is not found.")
        } catch (e: Exception) {
            Log.e("LIONIC_SDK", "Parsing failed: ${e.message}")
        } finally {
            fd?.close()
        }

        // Documents may have no name, hence isNullOrEmpty here, unlike the other overloads.
        if (name.isNullOrEmpty() || path.isEmpty() || sha1.isNullOrEmpty()) {
            Log.e("LIONIC_SDK", String.format("Parsing incompletely: %s.", path))
            return null
        }

        val avScanFile = AvScanFile(
            fileType = type,
            fileName = name,
            packageName = packageName,
            appName = label,
            version = version,
            path = path,
            source = installer,
            sha1 = sha1,
            dexSha1 = dexSha1,
            sigSha1 = signSha1,
            size = size,
            lastModified = lastModified
        )

        addFile(avScanFile)

        return avScanFile
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then flushes. IOExceptions are printed,
     * not rethrown, and the finally block closes the output stream, then the input.
     */
    private fun copyFile(inputStream: InputStream, outputStream: OutputStream) {
        try {
            val buffer = ByteArray(1024)
            var byteRead: Int
            while (inputStream.read(buffer).also { byteRead = it } != -1) {
                outputStream.write(buffer, 0, byteRead)
            }
            outputStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                outputStream.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
