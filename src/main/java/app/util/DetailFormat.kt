package app.util

import android.widget.ImageView
import java.text.SimpleDateFormat
import ui.dialog.DateFormats

/** The day an item was aired, in the format the cards use (DateFormats.airDate). */
val dateFormat: ThreadLocal<SimpleDateFormat>
    get() = DateFormats.airDate

object StringUtils {
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}

/** The CSA pictogram of the detail screen, set as the cards set theirs. */
object Exceptions {
    @JvmStatic
    fun setCsa(view: ImageView, csa: Int) = util.CsaPictogram.bindCsa(view, csa)
}
