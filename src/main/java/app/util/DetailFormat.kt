package app.util

import java.text.SimpleDateFormat
import ui.dialog.Markers

/** The day an item was aired, in the format the cards use. */
val dateFormat: ThreadLocal<SimpleDateFormat>
    get() = Markers.sentinel
