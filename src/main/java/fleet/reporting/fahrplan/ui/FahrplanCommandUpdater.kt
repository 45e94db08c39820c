/*
 * Stores a view location in a Fahrplan entity that still exists, within a database change, and
 * issues a matching navigation command.
 */
package fleet.reporting.fahrplan.ui

import com.jetbrains.rhizomedb.ChangeScope
import com.jetbrains.rhizomedb.exists

class FahrplanCommandUpdater(private val view: FahrplanEntity, private val location: FahrplanLocation) : (ChangeScope) -> Unit {
  override fun invoke(changeScope: ChangeScope) {
    if (view.exists()) {
      changeScope.set(view, FahrplanEntity.currentLocationAttr, location.nodeId)
      // The command's timestamp is the previous one plus one, or 0 if there is none; for example,
      // 4 becomes 5. A null nodeId stores null.
      changeScope.set(view, FahrplanEntity.navigationCommandAttr, location.nodeId?.let { nodeId ->
        NavigationCommand(view.navigationCommand?.timestamp?.plus(1L) ?: 0L,
                          nodeId)
      })
    }
  }
}

data class NavigationCommand(val timestamp: Long, val nodeId: String)
