/*
 * Declares a Retrofit endpoint that posts a batch of file-hash records as JSON and returns a batch
 * of results keyed by id. Callers wrap the requests in AvRequestData, call getCASResult from a
 * coroutine, and read AvResponseData from the Response body.
 */
package com.ralsavo.sd3prj.security.sdk.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST

interface APIRetrofit {
    data class AvRequest(
        val id:Int,
        val sha1:String,
        val dexsha1:String?,
        val sigsha1:String?,
        val pkgname:String?,
        val fname:String?,
        val ftype:Int?,
        val fsize:Long?,
        val app:String?,
        val src:String?
    )

    data class AvResponse(val id:Int, val vname:String?, val sens:Int, val sev:Int)

    /**
     * Generated data-class equality would compare the array field by reference, so these overrides
     * use contentEquals and contentHashCode to compare element by element.
     */
    data class AvRequestData (val data:Array<AvRequest>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as AvRequestData

            if (!data.contentEquals(other.data)) return false

            return true
        }

        override fun hashCode(): Int {
            return data.contentHashCode()
        }
    }

    /**
     * Uses the same content-based equality as AvRequestData.
     */
    data class AvResponseData (val data: Array<AvResponse>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as AvResponseData

            if (!data.contentEquals(other.data)) return false

            return true
        }

        override fun hashCode(): Int {
            return data.contentHashCode()
        }
    }

    /**
     * The leading slash makes the path resolve from the host root, dropping any path on the base
     * URL. A non-2xx reply comes back as a Response rather than as an exception.
     */
    @Headers("Content-Type: application/json")
    @POST("/cas_api/v2/users/{deviceSSN}/queries")
    suspend fun getCASResult(@Path("deviceSSN") deviceSSN: String, @Body avRequestData: AvRequestData): Response<AvResponseData>
}
