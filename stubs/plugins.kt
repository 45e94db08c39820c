// Stand-in for the host editor's plugin kernel, and the example's main.
package fleet.kernel.plugins

import com.jetbrains.rhizomedb.*
import fleet.common.topology.FileAddress
import fleet.frontend.navigation.openFile
import fleet.reporting.fahrplan.ui.*
import kotlinx.coroutines.*

interface Plugin<T> {
  val key: Key<T>
  fun ContributionScope.load(pluginScope: PluginScope)
  interface Key<T>
}
class PluginScope
class ContributionScope : ChangeScope() { val workers = mutableListOf<suspend (CoroutineScope) -> Unit>() }
fun ContributionScope.worker(name: String, worker: suspend (CoroutineScope) -> Unit) = workers.add(worker)

fun main(args: Array<String>) = runBlocking {
  val scope = ContributionScope().apply { with(FahrplanPlugin()) { load(PluginScope()) } }
  for (path in args) {
    change { openFile(FileAddress("local", path)) }
    scope.workers.forEach { it(this) }
  }
  FahrplanEntity.all().forEach { println("${it.fileEntity.fileAddress.path}: ${it.fahrplan}") }
}
