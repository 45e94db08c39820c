/*
 * Decides whether a Fahrplan entity needs reloading and, if so, collects the filesystem, path and
 * hash to load it with.
 */
package fleet.reporting.fahrplan.ui

import fleet.common.topology.Filesystem

object FahrplanEntitySelector {
  operator fun invoke(fahrplan: FahrplanEntity): Pair<FahrplanEntity, FahrplanLoadingData>? {
    val filesystem = Filesystem.lookup(fahrplan.fileEntity.fileAddress.hostId) ?: return null
    val lastSeenHash = fahrplan.fileEntity.lastSeenHash?.getOrNull()
    // Skips only when a hash was loaded and equals the current one. A null loaded or current hash
    // always triggers a reload.
    return if (fahrplan.lastLoadedHash != null && fahrplan.lastLoadedHash == lastSeenHash) {
      null
    }
    else {
      Pair(
        fahrplan,
        FahrplanLoadingData(filesystem, fahrplan.fileEntity.fileAddress.path, lastSeenHash)
      )
    }
  }
}

class FahrplanLoadingData(val filesystem: Filesystem, val path: String, val lastSeenHash: String?)
