/*
 * Holds a ShareNetworkDataSource, exposed to callers as settings.
 */
package app.share

class ShareHolder(
    val settings: ShareNetworkDataSource
)
