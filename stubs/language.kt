// Stand-in for the host editor's media types.
package fleet.common.language

import fleet.common.topology.FileAddress

interface FileNameMatcher { class Extension(val extension: String) : FileNameMatcher }
private val mediaTypes = mutableMapOf<String, Array<FileNameMatcher.Extension>>()
fun registerMediaTypeDefinition(matchers: Array<FileNameMatcher.Extension>, mediaType: String, name: String) =
  mediaTypes.set(mediaType, matchers)
fun detectMediaType(file: FileAddress) = mediaTypes.filterValues { it.any { m -> file.path.endsWith("." + m.extension) } }.keys
