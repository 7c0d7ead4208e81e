/*
 * Maps each source type to its single extractor and collects lines only for the types asked for,
 * keeping a failure in one source from affecting the others.
 */
package wtf.xbx.donutstats.hud.source

object DataSourceRegistry {

    private val sources: Map<DataSourceType, DataSource> = mapOf(
        DataSourceType.SCOREBOARD to ScoreboardDataSource,
        DataSourceType.TABLIST    to TabListDataSource
    )

    fun collect(required: Set<DataSourceType>): Map<DataSourceType, List<String>> {
        // A type with no registered source maps to an empty list, and an exception thrown by a
        // source is printed to stderr and also becomes an empty list, so every requested type
        // always gets an entry.
        return required.associateWith { type ->
            try {
                sources[type]?.extract() ?: emptyList()
            } catch (e: Exception) {
                System.err.println("[DonutStats HUD] DataSource $type threw: ${e.message}")
                emptyList()
            }
        }
    }
}
