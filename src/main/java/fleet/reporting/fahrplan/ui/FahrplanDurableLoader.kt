package fleet.reporting.fahrplan.ui

import fleet.rpc.client.durable
import kotlinx.coroutines.CoroutineScope

object FahrplanDurableLoader {
  suspend operator fun invoke(scope: CoroutineScope, pair: Pair<FahrplanEntity, FahrplanLoadingData>) {
    val (fahrplan, loadingData) = pair //todo error handling?
    // The load runs inside durable rather than directly in scope.
    durable {
      loadFahrplan(fahrplan, loadingData)
    }
  }
}
