// Stand-in for the host editor's file navigation.
package fleet.frontend.navigation

import com.jetbrains.rhizomedb.ChangeScope
import fleet.common.topology.FileAddress
import fleet.navigation.common.api.ViewLocation

class FileNavigationParameters(val fileAddress: FileAddress?)
private val dispatchers = mutableListOf<(FileNavigationParameters, ChangeScope) -> ViewLocation?>()
private val factories = mutableMapOf<String, (ChangeScope, Any) -> Any>()
fun fileNavigationDispatcher(priority: Int, dispatcher: (FileNavigationParameters, ChangeScope) -> ViewLocation?) =
  dispatchers.add(dispatcher)
fun <T> viewType(id: String, serializer: Any, factory: (ChangeScope, T) -> Any) =
  factories.set(id, factory as (ChangeScope, Any) -> Any)
fun ChangeScope.openFile(file: FileAddress) = dispatchers.firstNotNullOfOrNull { it(FileNavigationParameters(file), this) }
  ?.let { factories[it.viewTypeId]!!(this, it.location) }
