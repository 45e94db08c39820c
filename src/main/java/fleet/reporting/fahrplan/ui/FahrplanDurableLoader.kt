/*
 * Loads Fahrplan file text into entities. The worker asks the selector which entities need
 * loading, then runs each load in a durable block that stores the text and the hash in one change.
 */
package fleet.reporting.fahrplan.ui

import com.jetbrains.rhizomedb.change
import fleet.rpc.client.durable
import kotlinx.coroutines.CoroutineScope

object FahrplanDurableLoader {
  suspend operator fun invoke(scope: CoroutineScope, pair: Pair<FahrplanEntity, FahrplanLoadingData>) {
    val (fahrplan, loadingData) = pair //todo error handling?
    durable {
      loadFahrplan(fahrplan, loadingData)
    }
  }
}

fun loadFahrplan(fahrplan: FahrplanEntity, loadingData: FahrplanLoadingData) {
  change {
    fahrplan.fahrplan = loadingData.filesystem.readText(loadingData.path)
    // Storing this hash lets the selector skip the entity until the file's seen hash changes.
    fahrplan.lastLoadedHash = loadingData.lastSeenHash
  }
}

class FahrplanLoadWorker : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) =
    FahrplanEntity.all().mapNotNull { FahrplanEntitySelector(it) }.forEach { FahrplanDurableLoader(scope, it) }
}
