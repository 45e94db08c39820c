// Stand-in for the host editor's navigation API.
package fleet.navigation.common.api

data class ViewLocation(val viewTypeId: String, val location: Any)
