/*
 * Queries a remote scanning service for verdicts on a batch of files and turns the reply into one
 * AvScanResult per file. getCASResult serializes the request and builds a fresh Retrofit client
 * whose interceptor signs that exact JSON. It posts the request and hands a successful reply to
 * results; any failure instead yields a CLEAN result per file. The signing code lives in the
 * companion and reads the instance's credentials, and baseUrl is read each time a client is built.
 */
package com.ralsavo.sd3prj.security.sdk.api

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.SparseArray

import com.ralsavo.sd3prj.security.sdk.api.APIRetrofit.AvRequest
import com.ralsavo.sd3prj.security.sdk.api.APIRetrofit.AvRequestData
import com.ralsavo.sd3prj.security.sdk.core.AvScanFile
import com.ralsavo.sd3prj.security.sdk.core.AvScanResult
import com.ralsavo.sd3prj.security.sdk.core.AvScanType
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.security.MessageDigest
import java.util.concurrent.TimeUnit

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class APIService(
  private val clientId: String,
  private val clientSecret: String,
  private val deviceSSN: String
) {

  /**
   * Logs full request and response bodies under the SCAN_SDK tag. It is added before the signing
   * interceptor, so it sees each request before the signing headers are set.
   */
  private fun getLoggingInterceptor(): HttpLoggingInterceptor {
    return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
      override fun log(message: String) {
        Log.d("SCAN_SDK", message)
      }
    }).apply {
      level = HttpLoggingInterceptor.Level.BODY
    }
  }

  /**
   * A new client is built for every call because the signing interceptor is bound to one request's
   * JSON. baseUrl is read here, so a change to it takes effect on the next call.
   */
  private fun getAvScanAPIRetrofit(interceptor: Interceptor): APIRetrofit {
    val builder = OkHttpClient.Builder()
    builder.connectTimeout(5, TimeUnit.SECONDS)
    builder.readTimeout(15, TimeUnit.SECONDS)
    builder.addInterceptor(getLoggingInterceptor())
    builder.addInterceptor(interceptor)
    val client = builder.build()
    val retrofit = Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(client)
      .addConverterFactory(GsonConverterFactory.create(GsonBuilder().disableHtmlEscaping().create()))
      .build()
    return retrofit.create(APIRetrofit::class.java)
  }

  /**
   * Binds reqString and this instance's credentials to signRequest for a single request.
   */
  internal fun getRequestInterceptor(reqString: String): Interceptor {
    return Interceptor { chain -> signRequest(reqString, this, chain) }
  }

  suspend fun getCASResult(avRequestArray: Array<AvRequest>,
                           avScanFileSparseArray: SparseArray<AvScanFile>): ArrayList<AvScanResult> {
    // Runs on the IO dispatcher because the Retrofit call and the error-body read block.
    return withContext(Dispatchers.IO) {
      val resultList = ArrayList<AvScanResult>()
      val data = AvRequestData(avRequestArray)
      // Configured like the converter's Gson, with HTML escaping off, so that reqString is the
      // same JSON text the converter sends, which the Content-MD5 header depends on.
      val gson = GsonBuilder().disableHtmlEscaping().create()
      try {
        /*required for MD5*/
        val reqString = gson.toJson(data)
        val retrofit = getAvScanAPIRetrofit(getRequestInterceptor(reqString))
        val dataR = retrofit.getCASResult(deviceSSN, data)
        if (dataR.isSuccessful) {
          // A 2xx reply with no body is treated as a failure and falls through to the catch below.
          val apiResponse = dataR.body() ?: throw Exception("Response body is null")
          resultList.addAll(results(apiResponse, avScanFileSparseArray))
          return@withContext resultList // success
        } else {
          var errMsg: String? = null
          val responseBody = dataR.errorBody()
          if (responseBody != null) {
            responseBody.charStream()?.let { errMsg = it.readText() }
          }
          // Non-2xx replies are thrown with the error body text as the message, so they also end
          // in the catch.
          throw Exception(errMsg)
        }
      } catch (e: Exception) {
        // Every Exception, whether from the network, HTTP or parsing, is swallowed here. The
        // partial list is cleared and each entry of the sparse array gets a CLEAN verdict with no
        // type string, so the caller receives results instead of an exception.
        e.printStackTrace()
        resultList.clear()
        if (avScanFileSparseArray.size() > 0) {
          for (i in 0 until avScanFileSparseArray.size()) {
            val file: AvScanFile = avScanFileSparseArray[i]
            val result = AvScanResult(file,
              AvScanType.CLEAN, null, System.currentTimeMillis())
            resultList.add(result)
          }
        }
        return@withContext resultList
      }
    }
  }

  /**
   * The verdicts of a successful reply, one result per entry, matched to the submitted files by id.
   */
  fun results(apiResponse: APIRetrofit.AvResponseData,
              avScanFileSparseArray: SparseArray<AvScanFile>): ArrayList<AvScanResult> {
          // Each reply entry becomes one result, and its id is the key into the sparse array.
          val resultList = ArrayList<AvScanResult>()
          val responseList = apiResponse.data
          for (r in responseList) {
            var typeStr: String? = null
            var type: AvScanType = AvScanType.CLEAN

            /* CLEAN unless id >= 0, vname is not empty, sens <= 2, sev >= 1
            * and vname can be parsed successfully */
            if (r.id >= 0 && !TextUtils.isEmpty(r.vname) && r.sens <= 2 && r.sev >= 1) {
              // vname must split into exactly four dot-separated parts. For example,
              // "B.AndroidOS.U.X" gives behavior B, os AndroidOS and uuid U, and the fourth part
              // is ignored; "B.AndroidOS.U" has only three parts and stays CLEAN.
              val vNameParts = r.vname!!.split(".").toTypedArray()
              if (vNameParts.size == 4) {
                val behavior = vNameParts[0]
                val os = vNameParts[1]
                val uuid = vNameParts[2]
                if (!TextUtils.isEmpty(behavior)
                  && !TextUtils.isEmpty(os)
                  && !TextUtils.isEmpty(uuid)
                ) {
                  // && binds tighter than ||, so an os part starting with AndroidOS is accepted
                  // with any behavior, while a File os part needs a behavior starting with Test.
                  if (os.startsWith("AndroidOS", ignoreCase = true)
                    || behavior.startsWith("Test", ignoreCase = true) && os.startsWith("File",
                      ignoreCase = true)
                  ) {
                    typeStr = uuid
                    // The uuid part becomes the type string, and the behavior part is mapped by
                    // AvScanType.parse.
                    type = AvScanType.parse(behavior)
                  }
                }
              }
            }
            // The file is looked up by the entry's id, so every id in the reply must be a key of
            // the submitted sparse array.
            val file: AvScanFile = avScanFileSparseArray[r.id]
            val result = AvScanResult(file,
              type,
              typeStr,
              System.currentTimeMillis())
            resultList.add(result)
          }
          return resultList
  }

  companion object {
    /** The placeholder host the vendor's code gives; the app's setting replaces it (see baseUrl). */
    const val DEFAULT_BASE_URL = "https://cas.cloud.example"

    /** The cloud's base URL, set by the app from its antivirus cloud setting before each scan. */
    @Volatile
    @JvmStatic
    var baseUrl: String = DEFAULT_BASE_URL

    /**
     * Signs "POST\n" + Content-MD5 + "\napplication/json\n" + timestamp with HMAC-SHA1 keyed by
     * clientSecret, then Base64-encodes it without line breaks. The hash is computed from
     * reqString, not read from the outgoing body.
     */
    private fun signRequest(reqString: String, service: APIService, chain: Interceptor.Chain): Response {
      val md5 = MessageDigest.getInstance("MD5")
      val contentMd5 = Base64.encodeToString(md5.digest(reqString.toByteArray()), Base64.NO_WRAP)
      // The timestamp is in whole seconds, so 12345 ms gives 12. The same value goes into both the
      // signed string and the Timestamp header, and the two must match.
      val timestamp = System.currentTimeMillis() / 1000
      val mac = Mac.getInstance("HmacSHA1")
      mac.init(SecretKeySpec(service.clientSecret.toByteArray(), "HmacSHA1"))
      val raw = mac.doFinal(
        ("POST\n" +
        contentMd5 +
        "\napplication/json\n" +
        timestamp).toByteArray())
      val hmacSignature = Base64.encodeToString(raw, Base64.NO_WRAP)
      val clientId = service.clientId
      // The header takes the form "SIGV1 <clientId>:<signature>".
      val authHeader = "SIGV1 $clientId:$hmacSignature"

      // Build new request
      val builder: Request.Builder = chain.request().newBuilder()
      // header() replaces any existing value for each of these names rather than adding a second
      // one.
      builder.header("Content-MD5", contentMd5)
      builder.header("Timestamp", timestamp.toString())
      builder.header("Authorization", authHeader)

      // Continue the chain using the signed request
      return chain.proceed(builder.build())
    }
  }
}
