// Stand-in for the host editor's files.
package fleet.common.topology

@kotlinx.serialization.Serializable data class FileAddress(val hostId: String, val path: String)
class FileEntity(val fileAddress: FileAddress) {
  val lastSeenHash get() = runCatching { Filesystem.readText(fileAddress.path).hashCode().toString() }
}
object Filesystem {
  fun lookup(hostId: String) = if (hostId == "local") this else null
  fun readText(path: String) = java.io.File(path).readText()
}
