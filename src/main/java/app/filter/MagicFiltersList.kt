/*
 * Maps each filter type to its colour look and builds a MagicFilter from it. The editor picks a
 * type by its position in filtersTypes. createFilter then looks the type up in looks and passes
 * the four numbers to MagicFilter, which turns them into the mixer shared by preview and save. The
 * object holds only fixed data, so calls in any order give the same result.
 */
package app.filter

import android.content.Context

/**
 * The filters in the order the editor lists them: an index into filtersTypes names a filter.
 */
object MagicFiltersList {
    /**
     * values() keeps enum declaration order, so position i is the type with ordinal i. Reordering
     * the enum reorders the list and changes which filter a given position picks.
     */
    val filtersTypes: Array<MagicFilterType> = MagicFilterType.values()

    /**
     * Each filter's look as saturation and red, green and blue gains. NONE and the distortion types keep
     * the colours.
     */
    private val looks = mapOf(
        MagicFilterType.PERFUME to floatArrayOf(1.1f, 1.08f, 0.95f, 1.05f), MagicFilterType.ADORE to floatArrayOf(1.2f, 1.1f, 0.98f, 1.02f),
        MagicFilterType.RESPONSIBLE to floatArrayOf(0.9f, 1f, 1.02f, 0.95f), MagicFilterType.WHITECAT to floatArrayOf(0.8f, 1.1f, 1.1f, 1.12f),
        MagicFilterType.BLACKCAT to floatArrayOf(0.6f, 0.85f, 0.85f, 0.9f), MagicFilterType.SKINWHITEN to floatArrayOf(0.9f, 1.12f, 1.1f, 1.08f),
        MagicFilterType.ROMANCE to floatArrayOf(1.1f, 1.15f, 0.95f, 1f), MagicFilterType.SAKURA to floatArrayOf(1.05f, 1.12f, 0.96f, 1.06f),
        MagicFilterType.AMARO to floatArrayOf(1.15f, 1.05f, 1.02f, 0.92f), MagicFilterType.WALDEN to floatArrayOf(1f, 1.08f, 1.06f, 0.85f),
        MagicFilterType.ANTIQUE to floatArrayOf(0.4f, 1.1f, 1f, 0.78f), MagicFilterType.CALM to floatArrayOf(0.7f, 0.95f, 1f, 1.05f),
        MagicFilterType.BRANNAN to floatArrayOf(0.7f, 1.1f, 1.02f, 0.85f), MagicFilterType.BROOKLYN to floatArrayOf(0.9f, 1f, 1.08f, 1f),
        MagicFilterType.EARLYBIRD to floatArrayOf(0.75f, 1.12f, 1f, 0.82f), MagicFilterType.FREUD to floatArrayOf(0.5f, 1f, 0.98f, 1.02f),
        MagicFilterType.HEFE to floatArrayOf(1.3f, 1.1f, 1f, 0.88f), MagicFilterType.HUDSON to floatArrayOf(1f, 0.95f, 1.02f, 1.15f),
        MagicFilterType.INKWELL to floatArrayOf(0f, 1f, 1f, 1f), MagicFilterType.KEVIN to floatArrayOf(1f, 1.1f, 1.05f, 0.8f),
        MagicFilterType.N1977 to floatArrayOf(0.8f, 1.12f, 0.96f, 1f), MagicFilterType.NASHVILLE to floatArrayOf(0.9f, 1.12f, 1f, 0.9f),
        MagicFilterType.PIXAR to floatArrayOf(1.4f, 1.05f, 1.05f, 1.1f), MagicFilterType.SIERRA to floatArrayOf(0.8f, 1.05f, 1f, 0.92f),
        MagicFilterType.SUTRO to floatArrayOf(0.6f, 0.95f, 0.88f, 0.9f), MagicFilterType.TOASTER2 to floatArrayOf(1.1f, 1.18f, 0.95f, 0.8f),
        MagicFilterType.VALENCIA to floatArrayOf(0.9f, 1.1f, 1.02f, 0.9f), MagicFilterType.XPROII to floatArrayOf(1.3f, 1.05f, 1.08f, 0.85f),
        MagicFilterType.HEALTHY to floatArrayOf(1.2f, 1.08f, 1.05f, 0.95f), MagicFilterType.COOL to floatArrayOf(1f, 0.9f, 1f, 1.15f),
        MagicFilterType.EMERALD to floatArrayOf(1.1f, 0.9f, 1.12f, 1f), MagicFilterType.LATTE to floatArrayOf(0.7f, 1.1f, 1.02f, 0.88f),
        MagicFilterType.WARM to floatArrayOf(1f, 1.15f, 1.02f, 0.88f), MagicFilterType.TENDER to floatArrayOf(0.8f, 1.05f, 1.02f, 1.02f),
        MagicFilterType.SWEETS to floatArrayOf(1.2f, 1.1f, 0.95f, 1.08f), MagicFilterType.NOSTALGIA to floatArrayOf(0.5f, 1.08f, 1f, 0.85f),
        MagicFilterType.FAIRYTALE to floatArrayOf(1.1f, 1.02f, 1f, 1.12f), MagicFilterType.SUNRISE to floatArrayOf(1.1f, 1.18f, 1.02f, 0.9f),
        MagicFilterType.SUNSET to floatArrayOf(1.2f, 1.2f, 0.95f, 0.82f), MagicFilterType.HEART to floatArrayOf(1.1f, 1.15f, 0.92f, 0.98f)
    )

    /** The filter factory: the look of the given type (the context is not needed for colour filters). */
    fun createFilter(type: MagicFilterType, context: Context): MagicFilter {
        // Destructuring a FloatArray reads entries 0 to 3, so each look needs four numbers in the
        // order saturation, red, green, blue. A type with no entry gets 1, 1, 1, 1, which gives
        // MagicFilter an identity mixer. INKWELL's 0, 1, 1, 1 sets every output channel to 0.213R
        // + 0.715G + 0.072B, a grey image.
        val (saturation, red, green, blue) = looks[type] ?: floatArrayOf(1f, 1f, 1f, 1f)
        // A new MagicFilter is built on each call; nothing is shared between callers.
        return MagicFilter(saturation, red, green, blue)
    }
}
