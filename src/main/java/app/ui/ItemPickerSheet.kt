/*
 * Shows a bottom sheet with a three-column grid of stickers loaded through StickersViewModel, and
 * reports the tapped sticker's image string to an ItemSelectListener. setupDialog builds the view,
 * hooks up the sheet behavior and creates the adapter over the shared items list. It starts
 * observing the view model only when that list is empty. handleResource and showItems then fill
 * the list and switch between the grid and the "nothing found" text. Tapping a cell reads the
 * image at that position, passes it on and closes the sheet.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ImageListAdapter
import app.binding.BottomStickerEmojiDialogBinding
import app.model2.StickersModel
import app.viewmodels.StickersViewModel
import com.valleren.starherowe.data.Resource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ItemPickerSheet : BottomSheetDialogFragment(), ImageListAdapter.ItemClickListener
{
    private var binding: BottomStickerEmojiDialogBinding? = null
    private val viewModel: StickersViewModel by viewModels()
    private var adapter: ImageListAdapter? = null
    // Backing list for the grid: the adapter is built on this same instance, so appending here and
    // calling notifyDataSetChanged is how new stickers reach the screen.
    private val items = ArrayList<StickersModel.Sticker>()
    private var itemSelectListener: ItemSelectListener? = null

    // Dismisses the sheet once it has been swiped away
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback()
    {
        override fun onStateChanged (bottomSheet: View, newState: Int)
        {
            if (newState == BottomSheetBehavior.STATE_HIDDEN)
            {
                dismiss()
            }
        }

        override fun onSlide (bottomSheet: View, slideOffset: Float)
        {
        }
    }

    private fun observeData ()
    {
        // Observing with the fragment as owner means updates are only delivered while the fragment
        // is active, and the observer is removed when it is destroyed.
        viewModel.getStickers().observe(this) {
            handleResource(it)
        }
    }

    private fun handleResource (response: Resource<StickersModel>?)
    {
        when (response!!.status)
        {
            Resource.Status.SUCCESS ->
            {
                showItems(response.data!!)
            }

            // An error hides the grid and shows the empty-state text, the same as a successful
            // response with no stickers.
            Resource.Status.ERROR ->
            {
                binding?.nothingFoundTxt!!.visibility = View.VISIBLE
                binding?.emojiRecyclerView!!.visibility = View.GONE
                Log.d("MyTag", "Error Occurred ${response.message}")
            }

            Resource.Status.LOADING ->
            {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    private fun showItems (model: StickersModel)
    {
        // Stickers are appended rather than replacing the list, so with 12 stickers the grid gains
        // 12 cells laid out as 4 rows of 3.
        val inspiration = model.stickers.size
        if (inspiration > 0)
        {
            items.addAll(model.stickers)

            if (items.isEmpty())
            {
                binding?.nothingFoundTxt!!.visibility = View.VISIBLE
                binding?.emojiRecyclerView!!.visibility = View.GONE
            }
            else
            {
                binding?.nothingFoundTxt!!.visibility = View.GONE
                binding?.emojiRecyclerView!!.visibility = View.VISIBLE
                // Loading is turned off before the refresh so the adapter draws real items.
                adapter?.setLoading(false)
                adapter?.notifyDataSetChanged()
            }
        }
        else
        {
            binding?.nothingFoundTxt!!.visibility = View.VISIBLE
            binding?.emojiRecyclerView!!.visibility = View.GONE
        }
    }

    override fun setupDialog (dialog: Dialog, style: Int)
    {
        super.setupDialog(dialog, style)
        binding = BottomStickerEmojiDialogBinding.inflate(layoutInflater)

        // The empty-state text starts hidden and only appears once a response proves there is
        // nothing to show.
        binding!!.nothingFoundTxt.visibility = View.GONE

        dialog.setContentView(binding!!.root)
        val contentView = binding!!.root

        // The inflated root is placed inside the sheet's frame, whose layout params belong to a
        // CoordinatorLayout and carry the sheet behavior.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        // The swipe-to-dismiss callback is only attached when the frame is really driven by a
        // BottomSheetBehavior.
        if (behavior is BottomSheetBehavior<*>)
        {
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }
        (contentView.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))


        adapter = ImageListAdapter(requireContext(), items, this)
        binding!!.emojiRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding!!.emojiRecyclerView.adapter = adapter
        // When the list already holds stickers, only a refresh is needed, so the data is not
        // requested again.
        if (items.isEmpty())
        {
            observeData()
        } else
        {
            adapter?.setLoading(false)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onItemClick (view: View, position: Int)
    {
        // The position comes from the adapter, which indexes the same items list, so it maps
        // straight to the tapped sticker.
        itemSelectListener?.onItemSelected(items[position].image!!)
        dismiss()
    }

    fun setItemSelectListener (listener: ItemSelectListener?)
    {
        itemSelectListener = listener
    }

    interface ItemSelectListener
    {
        fun onItemSelected (item: String)
    }

    override fun onViewCreated (view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
    }
}
