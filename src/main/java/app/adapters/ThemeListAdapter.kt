/*
 * Shows a vertical list of themes, where each row has a title, a type label and a horizontal
 * nested list of up to ten videos. `onCreateViewHolder` inflates the row and checks that each
 * required child view exists. `onBindViewHolder` formats the texts, attaches a new `VideoAdapter`
 * holding a header title built from the theme, and fills it with the theme's first videos.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import app.focus.LayoutViewHolder

import app.listeners.ItemClickListener

import app.util.TextFormat

import fr.synonia.nrj12.R
import fr.teltaria.network.model.Theme

import java.util.Locale

import layout.LayoutBinding

import ui.decoration.EdgeSpacingDecoration

class ThemeListAdapter(val clickListener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a public mutable list, so whoever replaces or edits it must also notify the adapter.
     */
    @JvmField
    var themes = arrayListOf<Theme>()


    override fun getItemCount() = themes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = themes[position]
        val themeHolder = holder as LayoutViewHolder
        val listener = clickListener
        val context = themeHolder.itemView.context
        val manager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)


        val format = context.getString(R.string.all_)
        // The header title fills the `R.string.all_` format with the lowercased "type title",
        // normalized first with "-" and then with " ". The row labels below apply the two steps in
        // the opposite order.
        val headerTitle = String.format(
            format,
            TextFormat.normalize(
                TextFormat.normalize(item.type!!.lowercase(Locale.getDefault()) + " " + item.title!!.lowercase(Locale.getDefault()), "-"),
                " "
            )
        )

        val binding = themeHolder.binding
        binding.themeTitle.text = TextFormat.normalize(TextFormat.normalize(item.title!!.lowercase(Locale.getDefault()), " "), "-")
        binding.themeType.text = TextFormat.normalize(TextFormat.normalize(item.type!!.lowercase(Locale.getDefault()), " "), "-")

        val themeRecycler = binding.themeRecycler
        // A fresh one-span horizontal grid manager is set on each bind, so the nested list scrolls
        // sideways in a single row.
        themeRecycler.setLayoutManager(manager)
        // One spacing per row: a recycled row keeps the one it got first
        if (themeRecycler.itemDecorationCount == 0) themeRecycler.addItemDecoration(
            EdgeSpacingDecoration(
                context.resources.getDimension(
                    R.dimen.show_all_list_item_padding
                ).toInt(),
                false
            )
        )
        // Each bind creates a new VideoAdapter carrying this row's header title.
        themeRecycler.setAdapter(VideoAdapter(listener, headerTitle))

        // The count is capped at ten, so 14 videos show 10 and 6 videos show 6.
        val itemCount = if (item.videos!!.size > 9) 10 else item.videos?.size!!
        // Copying the sublist means the `VideoAdapter` never holds a view onto the theme's own
        // list.
        val videos = ArrayList(item.videos!!.subList(0, itemCount))
        val adapter = themeRecycler.getAdapter() as VideoAdapter
        adapter.items = videos
        adapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_theme_group, parent, false)
        // `missingId` follows the lookup order (header image, recycler, title, type), so the
        // exception names the first view that is missing.
        var missingId = R.id.replaysHeaderTitle
        val headerImage = ViewBindings.findChildViewById(view, R.id.replaysHeaderTitle) as ImageView?
        if (headerImage != null) {
            missingId = R.id.themeRecycler
            val themeRecycler = ViewBindings.findChildViewById(view, R.id.themeRecycler) as RecyclerView?
            if (themeRecycler != null) {
                missingId = R.id.themeTitle
                val themeTitle = ViewBindings.findChildViewById(view, R.id.themeTitle) as TextView?
                if (themeTitle != null) {
                    missingId = R.id.themeType
                    val themeType = ViewBindings.findChildViewById(view, R.id.themeType) as TextView?
                    if (themeType != null) {
                        // The root must be a `LinearLayout`, or this cast throws
                        // `ClassCastException`.
                        val layout = view as LinearLayout
                        return LayoutViewHolder(LayoutBinding(layout, headerImage, themeRecycler, themeTitle, themeType))
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
