/*
 * Gives TV-style focus feedback to recycler cards: a card that gains focus is raised and scaled
 * up, and a card that loses focus is lowered and scaled back. One listener is made per holder, and
 * the itemViewType passed in picks which holder type to cast to and which extra views to restyle,
 * such as an accent view, text colours or an icon. The type and the holder must agree, because
 * each branch casts the holder with as, and a mismatch throws ClassCastException. Every branch
 * loads scale_in_tv or scale_out_tv and sets fillAfter, so the scaled size stays after the
 * animation ends.
 */
package app.focus

import android.content.Context
import fr.synonia.nrj12.databinding.SevenViewBinding
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import binding.ItemBinding
import fr.synonia.nrj12.R
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.core.content.ContextCompat

/**
 * Holds the holder, a context used for resources and animations, and the view type fixed at
 * construction. The same instance handles both gaining and losing focus.
 */
class CardFocusListener(val holder: ViewHolder,
                        val context: Context,
                        val itemViewType: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // itemViewType tells which kind of holder this listener was created for
        when (itemViewType) {
            // Type 0 is a plain card, so only elevation and scale change.
            0 -> {
                with(holder as CardViewHolder) {
                    val itemView = itemView as CardView
                    // The if returns the chosen animation, so the shared start and fillAfter lines
                    // below serve both focus states.
                    val animation: Animation = if (hasFocus) {
                        itemView.cardElevation = CARD_ELEVATION
                        AnimationUtils.loadAnimation(context, R.anim.scale_in_tv)
                    } else {
                        itemView.cardElevation = 0F
                        AnimationUtils.loadAnimation(context, R.anim.scale_out_tv)
                    }
                    itemView.startAnimation(animation)
                    // Without fillAfter the view would snap back to its unscaled size when the
                    // animation finishes, and a focused card would not stay enlarged.
                    animation.fillAfter = true
                }
            }


            // Type 1 also shows the accent view while focused. When focus leaves, GONE removes the
            // accent view from the layout.
            1 -> {
                with(holder as LiveCardViewHolder) {
                    val animation: Animation
                    val binding = binding
                    val itemView = itemView

                    if (hasFocus) {
                        (itemView as CardView).cardElevation = CARD_ELEVATION
                        animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv)
                        itemView.startAnimation(animation)
                        animation.fillAfter = true
                        binding.accentView.setVisibility(View.VISIBLE)
                    } else {
                        binding.accentView.setVisibility(View.GONE)
                        (itemView as CardView).cardElevation = 0F
                        animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv)
                        itemView.startAnimation(animation)
                        animation.fillAfter = true
                    }


                }
            }

            // Type 2 recolours three text views of its content binding. On focus g and f turn
            // lightGrey and c turns grey; on blur they return to grey, grey and white_grey, so the
            // text brightens one step along with the card.
            2 -> {
                with(holder as ReplayViewHolder) {
                    val itemView = itemView
                    val binding = binding
                    if (hasFocus) {
                        (itemView as CardView).setCardElevation(CARD_ELEVATION)
                        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv)
                        itemView.startAnimation(animation)
                        animation.fillAfter = true
                        ((binding.content as SevenViewBinding).g as TextView).setTextColor(ContextCompat.getColor(context, R.color.lightGrey))
                        ((binding.content as SevenViewBinding).f as TextView).setTextColor(ContextCompat.getColor(context, R.color.lightGrey))
                        ((binding.content as SevenViewBinding).c as TextView).setTextColor(ContextCompat.getColor(context, R.color.grey))
                    } else {
                        ((binding.content as SevenViewBinding).g as TextView).setTextColor(ContextCompat.getColor(context, R.color.grey))
                        ((binding.content as SevenViewBinding).f as TextView).setTextColor(ContextCompat.getColor(context, R.color.grey))
                        ((binding.content as SevenViewBinding).c as TextView).setTextColor(ContextCompat.getColor(context, R.color.white_grey))
                        (itemView as CardView).setCardElevation(0F)
                        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv)
                        itemView.startAnimation(animation)
                        animation.fillAfter = true
                    }
                }
            }

            3 -> {
                with(holder as ShowViewHolder) {
                    val itemView = itemView as CardView
                    val animation: Animation = if (hasFocus) {
                        itemView.cardElevation = CARD_ELEVATION
                        AnimationUtils.loadAnimation(context, R.anim.scale_in_tv)
                    } else {
                        itemView.cardElevation = 0F
                        AnimationUtils.loadAnimation(context, R.anim.scale_out_tv)
                    }
                    itemView.startAnimation(animation)
                    animation.fillAfter = true
                }
            }

            // Type 4 follows the same pattern for its title and secondary text: lightGrey and grey
            // on focus, grey and white_grey on blur.
            4 -> {
                with(holder as VideoViewHolder) {
                    val itemView = itemView
                    val binding = binding
                    if (hasFocus) {
                        (itemView as CardView).setCardElevation(CARD_ELEVATION)
                        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv)
                        itemView.startAnimation(animation)
                        animation.fillAfter = true
                        ((binding.content as ItemBinding).titleView as TextView).setTextColor(ContextCompat.getColor(context, R.color.lightGrey))
                        ((binding.content as ItemBinding).secondaryView as TextView).setTextColor(ContextCompat.getColor(context, R.color.grey))
                    } else {
                        ((binding.content as ItemBinding).titleView as TextView).setTextColor(ContextCompat.getColor(context, R.color.grey))
                        ((binding.content as ItemBinding).secondaryView as TextView).setTextColor(ContextCompat.getColor(context, R.color.white_grey))
                        (itemView as CardView).setCardElevation(0F)
                        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv)
                        itemView.startAnimation(animation)
                        animation.fillAfter = true
                    }
                }
            }

            else -> {
                // Any other type is handled as a section holder. Elevation is set on the binding's
                // secondaryView, not on itemView, while the scale animation still runs on
                // itemView.
                with(holder as SectionViewHolder) {
                    val animation: Animation
                    val binding = binding
                    val itemView = itemView
                    if (hasFocus) {
                        (binding.secondaryView as CardView).setCardElevation(CARD_ELEVATION)
                        animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv)
                        itemView.startAnimation(animation)
                        // Focus also swaps the accent background to the selected colour, the icon
                        // to its focused drawable and the label to lightGrey. The else branch
                        // reverses all three.
                        binding.accentView.setBackgroundColor(ContextCompat.getColor(context, R.color.itemHeaderPlusBgSelectedColor))
                        (binding.iconView as ImageView).setImageResource(R.drawable.ic_all_focused)
                        (binding.labelView as TextView).setTextColor(ContextCompat.getColor(context, R.color.lightGrey))
                    } else {
                        (binding.secondaryView as CardView).setCardElevation(0F)
                        animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv)
                        itemView.startAnimation(animation)
                        binding.accentView.setBackgroundColor(ContextCompat.getColor(context, R.color.itemHeaderPlusBgColor))
                        (binding.iconView as ImageView).setImageResource(R.drawable.ic_all_unfocused)
                        (binding.labelView as TextView).setTextColor(ContextCompat.getColor(context, R.color.grey))
                    }
                    // Here fillAfter is set once after either branch, since both branches assign
                    // the same animation variable.
                    animation.fillAfter = true
                }
            }
        }

    }

    companion object {
        /**
         * Elevation in pixels passed to cardElevation for a focused card; unfocused cards use 0.
         */
        private val CARD_ELEVATION = 10F
    }
}
