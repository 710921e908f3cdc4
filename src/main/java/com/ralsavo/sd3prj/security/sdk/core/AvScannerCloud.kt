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

        // A new service is built with these credentials on every scan call.
        val apiService = APIService(clientId, clientSecret, deviceSSN)

        for ((index, avScanFile) in avScanFiles.withIndex()) {

            // reference carries the list index, the same key under which the file is stored in
            // appList. This links each request to its input.
            avRequestList.add(APIRetrofit.AvRequest(

                reference       = index,

                sha1            = avScanFile.sha1,

                dexSha1         = avScanFile.dexSha1,

                acertId         = avScanFile.sigSha1,

                packageName     = avScanFile.packageName,

                fileName        = avScanFile.fileName,

                scanLevel       = 5,

                fileSize        = avScanFile.size,

                titleName       = avScanFile.appName,

                source          = avScanFile.source

            ))

            appList.put(index, avScanFile)

        }

        return apiService.getCASResult(avRequestList.toTypedArray(), appList)

    }

}
