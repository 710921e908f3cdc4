/*
 * Supplies the generic type for decoding the JSON cache map with Gson.
 */
package com.ralsavo.sd3prj.security.sdk.core

import com.google.gson.reflect.TypeToken

class AvScanFileCacheType : TypeToken<Map<String, AvScanFile>>()
