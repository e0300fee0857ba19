/*
 * Gives a live-channel card the same raise-and-scale focus feedback as other cards. It also
 * recolours the card's title and label and swaps the accent image for a focused or unfocused
 * variant. The Live passed in is read only for its channelName, which chooses the channel image,
 * so the listener shows the image of whichever Live it was built with.
 */
package app.focus

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import fr.synonia.nrj12.R
import fr.teltaria.network.model.Live
import androidx.core.content.ContextCompat

class LiveFocusListener(val holder: LiveViewHolder,
                        val context: Context,
                        val live: Live) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        with(holder) {
            val itemView = itemView
            val context = context
            val binding = binding
            // Focus sets title and label to lightGrey; blur sets the title to grey and the label
            // to white_grey.
            if (hasFocus) {
                (itemView as CardView).setCardElevation(10F)
                val animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv)
                (binding.titleView as TextView).setTextColor(ContextCompat.getColor(context, R.color.lightGrey))
                (binding.labelView as TextView).setTextColor(ContextCompat.getColor(context, R.color.lightGrey))
                (binding.accentView as ImageView).setImageResource(if (live.channelName == "nrj12") R.drawable.img_live_nrj12_focused else if (live.channelName == "cherie25") R.drawable.img_live_cherie25_focused else R.drawable.img_live_cherie25_focused)
                itemView.startAnimation(animation)
                // fillAfter keeps the scaled-up size after the animation ends, as the blur branch
                // does for the scaled-back size.
                animation.fillAfter = true
            } else {
                (itemView as CardView).setCardElevation(0F)
                val animation = AnimationUtils.loadAnimation(this@LiveFocusListener.context, R.anim.scale_out_tv)
                (binding.titleView as TextView).setTextColor(ContextCompat.getColor(context, R.color.grey))
                (binding.labelView as TextView).setTextColor(ContextCompat.getColor(context, R.color.white_grey))
                (binding.accentView as ImageView).setImageResource(if (live.channelName == "nrj12") R.drawable.img_live_nrj12_unfocused else if (live.channelName == "cherie25") R.drawable.img_live_cherie25_unfocused else R.drawable.img_live_cherie25_unfocused)
                itemView.startAnimation(animation)
                animation.fillAfter = true
            }
        }
    }
}
