/*
 * A Parcelable status message whose type holds one of the letter codes below.
 */
package fr.teltaria.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Message(
		@property:Type var type: String? = null,
		var text: String? = null
) : Parcelable {

	companion object {
		const val TYPE_SUCCESS = "S"
		const val TYPE_ERROR = "E"
		const val TYPE_WARNING = "W"

		/**
		 * Source-only retention, so nothing checks the type value at runtime.
		 */
		@Retention(AnnotationRetention.SOURCE)
		annotation class Type
	}
}
