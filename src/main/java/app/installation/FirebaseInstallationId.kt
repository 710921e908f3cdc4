/*
 * Holds an installation id and its auth token, either possibly null.
 */
package app.installation

data class FirebaseInstallationId(
  @JvmField val fid: String?,
  @JvmField val authToken: String?,
)
