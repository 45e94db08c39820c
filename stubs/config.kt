// Stand-in for the host editor's settings.
package fleet.reporting.shared.config

object TracingConfigProperties {
  val fahrplanStartupFile get() = System.getProperty("fahrplan.startupFile")
}
