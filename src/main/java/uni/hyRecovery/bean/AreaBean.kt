package uni.hyRecovery.bean

/**
 * Province, city and area names read from the bundled area file; empty when the file is.
 */
data class AreaBean(
    val provinces: List<Province> = emptyList()
) {
    data class Province(
        val name: String,
        val cities: Cities
    )

    data class Cities(
        val city: List<City>?
    )

    data class City(
        val name: String,
        val areas: Areas
    )

    data class Areas(
        val area: List<Area>?
    )

    data class Area(
        val name: String
    )
}
