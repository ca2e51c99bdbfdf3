/*
 * Shows a bottom sheet dialog holding a five-column grid of emoji strings from EmojiUtils; tapping
 * a cell passes that string to the listener and closes the sheet. setupDialog inflates the layout,
 * attaches a callback to the sheet's behavior, clears the container background and installs the
 * adapter. The adapter loads its list once when it is built, and each view holder reads that same
 * list by its current position when tapped.
 */
package app.ui

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valleren.starherowe.R
import com.valleren.starherowe.helpers.photoeditor.EmojiUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EmojiBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set by the caller; when it is null, a tap only dismisses the sheet.
     */
    var listener: OnEmojiSelectedListener? = null

    interface OnEmojiSelectedListener {
        fun onEmojiSelected(emoji: String?)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(
            context, R.layout.fragment_bottom_sticker_emoji_dialog,
            null
        )

        dialog.setContentView(contentView)

        (((contentView.parent) as View).layoutParams as CoordinatorLayout.LayoutParams).behavior?.let {
            if (it is BottomSheetBehavior<*>) {
                it.addBottomSheetCallback(bottomSheetCallback)
            }
        }
        (contentView.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))

        (contentView.findViewById<View>(R.id.rvEmoji) as RecyclerView).apply {
            layoutManager = GridLayoutManager(requireContext(), 5)
            adapter = EmojiAdapter()
        }
    }

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dismissing on STATE_HIDDEN closes the whole dialog when the sheet is dragged
                // fully down.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    inner class EmojiAdapter : RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>() {
        val emojis: ArrayList<String>

        init {
            // Loaded once per adapter; requireContext needs the fragment attached, which holds
            // while setupDialog builds the adapter.
            emojis = EmojiUtils.getEmojis(requireContext())
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_emoji_layout, parent, false)
            return EmojiViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
            holder.emojiText.text = emojis[position]
        }

        override fun getItemCount(): Int {
            return emojis.size
        }

        inner class EmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val emojiText: TextView

            init {
                emojiText = itemView.findViewById(R.id.txtEmoji)
                itemView.setOnClickListener {
                    // bindingAdapterPosition is read at tap time, so the emoji sent matches the
                    // cell even after recycling; the listener is notified before the dismiss.
                    listener?.onEmojiSelected(emojis[bindingAdapterPosition])
                    dismiss()
                }
            }
        }
    }
}
