package app.util

/**
 * Text helpers of the theme titles.
 */
object TextFormat {
    /** Capitalises each part of text between delimiters: normalize("sci-fi", "-") is "Sci-Fi". */
    @JvmStatic
    fun normalize(text: String, delimiter: String): String =
        text.split(delimiter).joinToString(delimiter) { part -> part.replaceFirstChar { it.titlecase() } }
}
