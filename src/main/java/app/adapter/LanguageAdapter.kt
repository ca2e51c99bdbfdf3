/*
 * Lists a fixed set of language labels in a RecyclerView, highlights the one tapped last and
 * passes its label to a LanguageCallback. The two-argument constructor stores the context and
 * callback and fills the list. onItemClick records the selection and rebinds every row, so
 * onBindViewHolder can recolour both the old and the new choice.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoLanguageItemBinding
import com.valleren.starherowe.R

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private val languages = ArrayList<String>()
    private var context: Context? = null
    private var languageCallback: LanguageCallback? = null
    /**
     * -1 means no row is selected yet, so every row starts with the colorPrimary background.
     */
    private var selectedPosition: Int = -1

    /**
     * This constructor leaves the list empty, so getItemCount returns 0 and no row is ever bound.
     */
    constructor()

    constructor(context: Context, languageCallback: LanguageCallback) : this() {
        this.context = context
        this.languageCallback = languageCallback

        populateLanguages()
    }

    inner class LanguageViewHolder(val binding: VideoLanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface LanguageCallback {
        fun onLanguageSelected(language: String)
    }

    /**
     * notifyDataSetChanged rebinds all rows, which clears the highlight on the previously selected
     * row and sets it on the new one.
     */
    private fun onItemClick(position: Int, view: View) {
        selectedPosition = position
        languageCallback?.onLanguageSelected(languages[position])
        notifyDataSetChanged()
    }

    /**
     * Each label pairs a sample in the language's script with its English name. The callback
     * receives the whole label, for example "Aa English", not a language code.
     */
    private fun populateLanguages() {
        languages.add("आ Hindi")
        languages.add("Aa English")
        languages.add("আ Bengali")
        languages.add("આ Gujarati")
        languages.add("ಆ Kannada")
        languages.add("എ Malayalam")
        languages.add("\u090f\u0928 Manipuri")
        languages.add("अ Marathi")
        languages.add("ଆ Oriya")
        languages.add("ਏ Punjabi")
        languages.add("அ Tamil")
        languages.add("జ Telugu")
        languages.add("هڪ Sindhi")
        languages.add("ایک Urdu")
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        if (selectedPosition == position) {
            holder.binding.languageLayout.setBackgroundColor(context!!.resources.getColor(R.color.recordbutton_down_color))
        } else {
            holder.binding.languageLayout.setBackgroundColor(context!!.resources.getColor(R.color.colorPrimary))
        }

        holder.binding.languageTxt.text = languages[position]

        holder.binding.languageLayout.setOnClickListener {
            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = VideoLanguageItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LanguageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return languages.size
    }
}
