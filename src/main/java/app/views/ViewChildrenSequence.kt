package app.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * Return a sequence corresponding to the view and each of its children recursively.
 */
class ViewChildrenSequence(private val view: View) {

    /**
     * The view itself comes first; descendants follow only for a ViewGroup.
     */
    fun sequence() = sequence {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }

}
