package app.util

import java.text.SimpleDateFormat
import ui.dialog.DateFormats

/** The day an item was aired, in the format the cards use. */
val dateFormat: ThreadLocal<SimpleDateFormat>
    get() = DateFormats.airDate
