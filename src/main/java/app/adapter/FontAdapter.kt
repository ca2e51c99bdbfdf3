/*
 * Lists eight bundled fonts, each previewed in its own typeface, and marks the chosen one with a
 * check icon. The chosen row index is stored in default SharedPreferences under "Selected" and
 * read back on every bind, so the mark survives restarts.
 */
package app.adapter

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valleren.starherowe.R

class FontAdapter(
    private val context: Context,
    val listener: OnFontSelectedListener
) : RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

    var fontList: ArrayList<Int> = ArrayList()
        private set
    /**
     * These are the same preferences the editor writes to, so a stored index is visible to the
     * next onBindViewHolder.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    val editor: SharedPreferences.Editor = prefs.edit()
    interface OnFontSelectedListener {
        fun onFontSelected(fontId: Int)
    }

    init {
        loadFonts()
    }

    /**
     * List order defines the stored index: index 0 is main_font and index 2 is cinzel, so
     * reordering changes what a saved selection points to.
     */
    private fun loadFonts() {
        fontList = ArrayList()
        fontList.add(R.font.main_font)
        fontList.add(R.font.wonderland)
        fontList.add(R.font.cinzel)
        fontList.add(R.font.emojione)
        fontList.add(R.font.josefinsans)
        fontList.add(R.font.merriweather)
        fontList.add(R.font.raleway)
        fontList.add(R.font.roboto)
    }

    inner class FontViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val demoText: TextView = view.findViewById(R.id.txt_font_demo)
        val checkIcon: ImageView = view.findViewById(R.id.img_check)

        init {
            itemView.setOnClickListener {
                listener.onFontSelected(fontList[adapterPosition])
                // Stores the row index, not the font id; tapping the third row reports
                // R.font.cinzel and saves 2.
                editor.putInt("Selected", adapterPosition).apply()
                // Rebinds every row so the old check hides and the new one shows.
                notifyDataSetChanged() // To show selection
            }
        }
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        // With nothing saved, the default of 0 marks main_font.
        val selected = prefs.getInt("Selected", 0)
        if (selected == position) holder.checkIcon.visibility = View.VISIBLE
        else holder.checkIcon.visibility = View.INVISIBLE

        val typeface = ResourcesCompat.getFont(context, fontList[position])
        holder.demoText.typeface = typeface
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.font_item, parent, false)
        return FontViewHolder(view)
    }

    override fun getItemCount(): Int = fontList.size
}
