/*
 * Defines store entities: one that holds per-file state and exposes two of its properties as
 * attributes for writes, an empty marker whose single live instance is looked up, and a
 * serializable pair of file address and optional node.
 */
package fleet.reporting.fahrplan.ui

import com.jetbrains.rhizomedb.*
import fleet.common.topology.*
import kotlinx.serialization.Serializable

class FahrplanEntity : Entity() {
  lateinit var fileEntity: FileEntity
  var fahrplan: String? = null
  var lastLoadedHash: String? = null
  var currentLocation: String? = null
  var navigationCommand: NavigationCommand? = null
  companion object : EntityType<FahrplanEntity>(::FahrplanEntity) {
    val currentLocationAttr = FahrplanEntity::currentLocation
    val navigationCommandAttr = FahrplanEntity::navigationCommand
  }
}

class RecordingInProgress : Entity() {
  companion object : EntityType<RecordingInProgress>(::RecordingInProgress) {
    /**
     * Null when no instance exists, and also when more than one does.
     */
    val current get() = all().singleOrNull()
  }
}

@Serializable
data class FahrplanLocation(val fileAddress: FileAddress, val nodeId: String?)
