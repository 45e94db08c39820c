/*
 * Registers the Fahrplan plugin. It marks files ending in fahrplan.json as the Fahrplan media type
 * and routes navigation for such files to a Fahrplan view. It also starts the background load
 * worker and defines how a view entity is built from a location. When a startup file is configured
 * and no recording entity exists, it creates one during loading.
 */
package fleet.reporting.fahrplan.ui

import com.jetbrains.rhizomedb.ChangeScope
import fleet.common.language.FileNameMatcher
import fleet.common.language.detectMediaType
import fleet.common.language.registerMediaTypeDefinition
import fleet.common.topology.FileEntity
import fleet.frontend.navigation.fileNavigationDispatcher
import fleet.frontend.navigation.viewType
import fleet.kernel.plugins.ContributionScope
import fleet.kernel.plugins.Plugin
import fleet.kernel.plugins.PluginScope
import fleet.kernel.plugins.worker
import fleet.navigation.common.api.ViewLocation
import fleet.reporting.shared.config.TracingConfigProperties

class FahrplanPlugin : Plugin<Unit> {
  override val key: Plugin.Key<Unit> = FahrplanPlugin

  companion object : Plugin.Key<Unit>

  override fun ContributionScope.load(pluginScope: PluginScope) {
    registerMediaTypeDefinition(arrayOf(FileNameMatcher.Extension("fahrplan.json")), FahrplanMediaType,
                                name = "Fahrplan")
    registerFahrplanActionIds()
    /**
     * Checking the current entity avoids creating a second recording entity.
     */
    if(TracingConfigProperties.fahrplanStartupFile != null &&
       RecordingInProgress.current == null) {
      new(RecordingInProgress) {}
    }
    startRecordingAction()
    stopRecordingAction()
    /**
     * Maps a Fahrplan file to a view location with no node selected. Other files, or parameters
     * without an address, yield null.
     */
    fileNavigationDispatcher(81) { parameters, _->
      parameters.fileAddress?.let { fileAddress ->
        if (detectMediaType(fileAddress).contains(FahrplanMediaType)) {
          ViewLocation(FahrplanViewTypeId, FahrplanLocation(fileAddress, null))
        }
        else {
          null
        }
      }
    }
    worker("load fahrplan",FahrplanLoadWorker())
    viewType(FahrplanViewTypeId, FahrplanLocation.serializer(), FahrplanViewFactory)
  }

}

const val FahrplanMediaType = "fahrplan"
const val FahrplanViewTypeId = "fahrplan"
/**
 * Creates the view entity for a file and applies the location through the command updater in the
 * same change.
 */
object FahrplanViewFactory : (ChangeScope, FahrplanLocation) -> FahrplanEntity {
  override fun invoke(changeScope: ChangeScope, location: FahrplanLocation) =
    changeScope.new(FahrplanEntity) { fileEntity = FileEntity(location.fileAddress) }
      .also { FahrplanCommandUpdater(it, location)(changeScope) }
}
fun ContributionScope.registerFahrplanActionIds() {}
fun ContributionScope.startRecordingAction() {}
fun ContributionScope.stopRecordingAction() {}
