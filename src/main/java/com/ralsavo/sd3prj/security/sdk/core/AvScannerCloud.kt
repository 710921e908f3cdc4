/*
 * Sends a batch of files to a cloud scan service as one call. Each file becomes a request whose id
 * is its list index, and the file is also stored in a SparseArray under that index.
 * APIService.getCASResult receives the requests and the map together and returns the scan results.
 */
package com.ralsavo.sd3prj.security.sdk.core

import android.util.SparseArray

import com.ralsavo.sd3prj.security.sdk.api.APIRetrofit
import com.ralsavo.sd3prj.security.sdk.api.APIService

class AvScannerCloud (

    private val clientId: String,

    private val clientSecret: String,

    private val deviceSSN: String

): AvScanner {

    override suspend fun scan(avScanFiles: List<AvScanFile>): List<AvScanResult> {

        val avRequestList = ArrayList<APIRetrofit.AvRequest>()

        val appList: SparseArray<AvScanFile> = SparseArray()

        // A new service is built on every scan call from the credentials given to the constructor.
        val apiService = APIService(clientId, clientSecret, deviceSSN)

        for ((index, avScanFile) in avScanFiles.withIndex()) {

            // id carries the list index, the same key under which the file is stored in
            // appList. This links each request to its input.
            avRequestList.add(APIRetrofit.AvRequest(

                id              = index,

                sha1            = avScanFile.sha1,

                dexsha1         = avScanFile.dexSha1,

                sigsha1         = avScanFile.sigSha1,

                pkgname         = avScanFile.packageName,

                fname           = avScanFile.fileName,

                ftype           = 5,

                fsize           = avScanFile.size,

                app             = avScanFile.appName,

                src             = avScanFile.source

            ))

            appList.put(index, avScanFile)

        }

        // The index map is passed along with the requests, so results can be joined back to their
        // AvScanFile by id.
        return apiService.getCASResult(avRequestList.toTypedArray(), appList)

    }

}
