/*
 * Gives the device a persistent identifier. The first call hashes a random UUID into a
 * 40-character hex SHA-1 and saves it in the private "Lionic" preferences, and later calls return
 * the saved value.
 */
package com.ralsavo.sd3prj.security.sdk.util

import android.content.Context
import android.text.TextUtils

import androidx.core.content.edit

import com.ralsavo.sd3prj.security.sdk.core.AvScanUtil

import java.util.UUID

object CommonUtil {

    private const val SHARED_PREF_KEY_DEVICE_SSN = "DeviceSSN"

    fun getDeviceSSN(context: Context): String {

        val sharedPreferences = context.getSharedPreferences("Lionic", Context.MODE_PRIVATE)

        var deviceSSN = sharedPreferences.getString(SHARED_PREF_KEY_DEVICE_SSN, null)

        // isEmpty covers both a missing key (null) and an empty stored string, and either one
        // generates a new id.
        if (TextUtils.isEmpty(deviceSSN)) {

            deviceSSN = AvScanUtil.getSha1Value(
                UUID.randomUUID()
                    .toString()
                    .replace("-", "")
                    .toByteArray()
            )

            // The androidx edit extension applies the change asynchronously by default.
            sharedPreferences.edit {

                this.putString(SHARED_PREF_KEY_DEVICE_SSN, deviceSSN)

            }

        }

        // The UUID text without dashes is 32 characters, so the empty-array null case in
        // getSha1Value cannot occur here.
        return deviceSSN!!

    }

}
