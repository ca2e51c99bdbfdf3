/*
 * Shows a bottom sheet that lists gifts in a three-column grid and sends the tapped gift to a
 * user. setupDialog inflates the binding, hooks the sheet's behavior so that hiding the sheet
 * dismisses the fragment, and hands the gifts list to GiftAdapter. Gifts are fetched through
 * GiftsViewModel only when that list is empty, and showGifts appends to it and notifies the
 * adapter. A tap calls sendGiftToUser, and the returned Resource goes through handleSendGiftState
 * and then handleSendGiftResult, which picks a dialog or message from the server's message text.
 * The recipient name comes from setUsername and survives recreation through the saved-state
 * bundle.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.GiftAdapter
import app.binding.BottomGiftsDialogBinding
import app.model2.DefaultModel
import app.model2.GiftsModel
import app.util.DialogUtils
import app.util.showMessage
import app.viewmodels.GiftsViewModel
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.prefs.AppConstants
import app.prefs.PreferenceStore

class GiftSheetFragment : BottomSheetDialogFragment(), GiftAdapter.GiftClickListener {

    /**
     * Built in setupDialog over the gifts list; calls on it use ?. so they are skipped while it is
     * null.
     */
    private var gridAdapter: GiftAdapter? = null
    /**
     * Set in setupDialog; every later !! access assumes setupDialog has already run.
     */
    private var binding: BottomGiftsDialogBinding? = null
    /**
     * List handed to GiftAdapter; showGifts appends to it and onGiftClick indexes into it by
     * adapter position.
     */
    private var gifts = ArrayList<GiftsModel.Gift>()
    private val viewModel: GiftsViewModel by viewModels()
    /**
     * Recipient of sent gifts; empty until setUsername is called or onCreate restores it.
     */
    private var username = ""

    /**
     * Registered on the sheet's BottomSheetBehavior in setupDialog; reaching STATE_HIDDEN
     * dismisses the fragment, and slide offsets are ignored.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    private fun observeGifts() {
        // Observed with the fragment as lifecycle owner; every emission is routed to
        // handleGiftsResource.
        viewModel.getGifts().observe(this) {
            handleGiftsResource(it)
        }
    }

    /**
     * SUCCESS assumes non-null data; ERROR hides the grid and shows the empty text; LOADING only
     * logs.
     */
    private fun handleGiftsResource(it: Resource<GiftsModel>) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                showGifts(it.data!!)
            }

            Resource.Status.ERROR -> {
                binding!!.nothingFoundTxt.visibility = View.VISIBLE
                binding!!.recyclerView.visibility = View.GONE
                Log.d("MyTag", "Error Occurred ${it.message}")
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    private fun handleSendGiftResult(d: DefaultModel) {
        // Both tests ignore case and are null-safe, so a null message fails both and falls to the
        // else branch.
        if (d.message?.equals("success", true) == true) {
            DialogUtils.showDialog(
                requireContext(),
                true,
                false,
                getString(R.string.ok),
                getString(R.string.gift_sent_successfully),
                getString(R.string.send_gift)
            ) {
                onSendGiftSuccessClick(it)
            }
        } else if (d.message?.equals("Stars", true) == true) {
            DialogUtils.showDialog(
                requireContext(),
                true,
                false,
                getString(R.string.ok),
                d.message!!,
                getString(R.string.send_gift)
            ) { v -> onStarsGiftClick(v) }
        } else {
            // Any other message is passed to showMessage with the "FAILED" label.
            showMessage(requireContext(), d.message!!, "FAILED")
        }
    }

    /**
     * Both dialog handlers close the dialog and restart the host activity, so the screen reloads
     * after a send.
     */
    private fun onSendGiftSuccessClick(v: View) {
        DialogUtils.dismissDialog()
        DialogUtils.restartActivity(requireActivity())
    }

    private fun onStarsGiftClick(v: View) {
        DialogUtils.dismissDialog()
        DialogUtils.restartActivity(requireActivity())
    }

    /**
     * An empty response shows the empty text; otherwise the new gifts are appended and the adapter
     * leaves its loading state and redraws.
     */
    private fun showGifts(g: GiftsModel) {
        if (g.gifts.size > 0) {
            gifts.addAll(g.gifts)
            if (gifts.isEmpty()) {
                binding!!.nothingFoundTxt.visibility = View.VISIBLE
                binding!!.recyclerView.visibility = View.GONE
            } else {
                binding!!.nothingFoundTxt.visibility = View.GONE
                binding!!.recyclerView.visibility = View.VISIBLE
                gridAdapter?.setLoading(false)
                gridAdapter?.notifyDataSetChanged()
            }
        } else {
            binding!!.nothingFoundTxt.visibility = View.VISIBLE
            binding!!.recyclerView.visibility = View.GONE
        }
    }

    /**
     * SUCCESS passes the data to handleSendGiftResult and then hides the loading shown in
     * onGiftClick; ERROR logs, shows a generic failure and hides it; LOADING leaves it up.
     */
    private fun handleSendGiftState(resource: Resource<DefaultModel>){
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                handleSendGiftResult(resource.data!!)
                DialogUtils.hideLoading()
            }

            Resource.Status.ERROR -> {
                Log.d("MyTag", "Error Occurred ${resource.message}")
                showMessage(requireContext(),
                    getString(R.string.some_error_occurred),
                    "FAILED"
                )
                DialogUtils.hideLoading()
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    /**
     * The sheet content is set on the dialog here; the binding root's parent is the sheet
     * container, whose CoordinatorLayout params carry the BottomSheetBehavior.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        binding = BottomGiftsDialogBinding.inflate(layoutInflater)
        binding!!.nothingFoundTxt.visibility = View.GONE
        dialog.setContentView(binding!!.root)
        // The cast assumes the sheet sits in a CoordinatorLayout; if its behavior is not a
        // BottomSheetBehavior, no hide callback is added.
        val lp = (binding!!.root.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }
        gridAdapter = GiftAdapter(requireContext(), gifts, this)
        val lm = GridLayoutManager(activity, 3)
        binding!!.recyclerView.layoutManager = lm
        binding!!.recyclerView.adapter = gridAdapter
        // A fetch is started only for an empty list; if gifts are already held, the grid is just
        // redrawn from them.
        if (gifts.isEmpty()) {
            observeGifts()
        } else {
            gridAdapter?.setLoading(false)
            gridAdapter?.notifyDataSetChanged()
        }
    }

    fun setUsername(user: String) {
        this.username = user
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the recipient, keeping the current value when the key is absent.
        savedInstanceState?.let {
            username = it.getString("username", username)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same "username" key that onCreate reads back.
        outState.putString("username", username)
    }

    /**
     * This does nothing unless AppConstants.enableEarningSystem is set. The position indexes gifts,
     * whose id must be non-null. The sender comes from PreferenceStore and the recipient from
     * setUsername. Each tap starts a new request with its own observer.
     */
    override fun onGiftClick(position: Int) {
        if (AppConstants.enableEarningSystem) {
            DialogUtils.showLoading(requireContext(), true, false)
            viewModel.sendGiftToUser(
                PreferenceStore.getUsername(requireContext()),
                username,
                gifts[position].id!!
            ).observe(this) {
                handleSendGiftState(it)
            }
        }
    }

    /**
     * Only calls super; all view setup happens in setupDialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
