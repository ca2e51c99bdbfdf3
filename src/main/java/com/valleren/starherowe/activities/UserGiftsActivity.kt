/*
 * Shows the user's gifts in a three-column grid, fetched page by page from UserGiftsViewModel and
 * appended to the gifts list the adapter renders. page, totalPages, hasMore and isLoading form the
 * paging state: resetAndLoad resets it, loadGifts requests the current page, showGifts appends the
 * results and advances page, and the scroll listener asks for the next page when the grid stops at
 * its end. Tapping a gift redeems it, and confirming a successful redeem reloads from page one.
 */
package com.valleren.starherowe.activities

import app.adapter.GiftAdapter2
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityUserGiftsBinding
import app.model2.DefaultModel
import app.model2.UserGiftsModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.getUsername
import app.util.showMessage
import app.viewmodels.UserGiftsViewModel
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource

class UserGiftsActivity : AppCompatActivity(), GiftAdapter2.GiftActionListener {

    lateinit var binding: ActivityUserGiftsBinding
    private var adapter: GiftAdapter2? = null
    var layoutManager: LinearLayoutManager? = null
        private set
    /**
     * True while a page request is pending, which stops the scroll listener from starting another.
     */
    private var isLoading = false
    private var hasMore = true
    /**
     * The next page to request, counted from 1, and advanced only after a non-empty page arrives.
     */
    private var page = 1
    /**
     * The last page reported by the server. It starts at 1 so the first request passes the page <=
     * totalPages check, and 0 means there are no gifts.
     */
    private var totalPages = 1
    /**
     * Passed to the adapter at creation, and notifyDataSetChanged is called after each change.
     */
    private val gifts = arrayListOf<UserGiftsModel.Gift>()
    private val viewModel by viewModels<UserGiftsViewModel>()

    /**
     * After super finishes this screen, MainActivity is brought forward, and CLEAR_TOP with
     * SINGLE_TOP reuses an existing instance and drops the activities above it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserGiftsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backBtn.setOnClickListener{
            onBackPressed()
        }

        adapter = GiftAdapter2(this, gifts, this)
        layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.d("MyTag", "onScrollStateChanged: $newState")
                // More is loaded only when scrolling stops, no request is pending and pages
                // remain.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    !isLoading && hasMore){

                    val visibleCount = layoutManager!!.childCount
                    val total = layoutManager!!.itemCount
                    val fpv = layoutManager!!.findFirstVisibleItemPosition()
                    // With 9 items and 6 children visible from position 3, 6 + 3 >= 9 so the next
                    // page loads; fpv is -1 when nothing is visible.
                    if (visibleCount + fpv >= total &&
                        fpv >= 0) {
                        loadGifts()
                    }
                }
            }
        })

        resetAndLoad()

    }

    /**
     * Each request observes a new LiveData from the view model. When page already exceeds
     * totalPages, no request is made.
     */
    private fun loadGifts(){
        binding.loadingLayout.visibility = View.VISIBLE
        isLoading = true
        // A totalPages of 0 means the server reported no gifts, so the empty text is shown without
        // a request.
        if (totalPages == 0){
            binding.recyclerView.visibility = View.GONE
            binding.loadingLayout.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
            return
        }
        else if (page <= totalPages) {
            viewModel.getUserGifts(getUsername(this), page).observe(this) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val model = it.data!!
                        showGifts(model)
                    }
                    Resource.Status.LOADING -> {
                        Log.d("MyTag", "Data Is Loading")
                    }
                    Resource.Status.ERROR -> {
                        // Clearing isLoading lets a later scroll retry, and the empty text appears
                        // only if nothing was loaded before.
                        isLoading = false
                        if (gifts.isEmpty()) {
                            binding.recyclerView.visibility = View.GONE
                            binding.nothingFoundTxt.visibility = View.VISIBLE
                        }
                        binding.loadingLayout.visibility = View.GONE
                        Log.d("MyTag", "Error Occurred ${it.message}")
                    }
                }
            }
        }
    }

    /**
     * Does nothing while AppConstants.isOnline is false. The loading dialog is hidden on both
     * success and error.
     */
    private fun redeemGift(stars: String, giftId: String) {
        if (AppConstants.isOnline) {
            DialogUtils.showLoading(this, true, false)
            viewModel.redeemUserGift(PreferenceStore.getUsername(this), stars, giftId).observe(this){
                when(it.status){
                    Resource.Status.SUCCESS ->{
                        val model = it.data!!
                        handleRedeemResponse(model)
                        DialogUtils.hideLoading()
                    }
                    Resource.Status.LOADING ->{
                        Log.d("MyTag", "Data Is Loading")
                    }
                    Resource.Status.ERROR ->{
                        Log.d("MyTag", "Error Occurred ${it.message}")
                        showMessage(this, getString(R.string.some_error_occurred), "FAILED")
                        DialogUtils.hideLoading()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun handleRedeemResponse(model: DefaultModel) {
        // "success" is matched ignoring case; a null message counts as a failure.
        when(model.message?.equals("success", true) == true){
            true ->{
                DialogUtils.showDialog(this,
                    true,
                    false,
                    getString(R.string.ok),
                    getString(R.string.gift_redeem_success_message),
                    getString(R.string.redeem), ::onRedeemConfirmed)
            }
            else -> showMessage(this, model.message, "FAILED")
        }
    }

    /**
     * The dialog's button handler closes the dialogs and reloads from page one so the list
     * reflects the redeem.
     */
    private fun onRedeemConfirmed(btn: View) {
        DialogUtils.dismissDialog()
        DialogUtils.dismissAll(this)
        resetAndLoad()
    }


    /**
     * totalPages is refreshed from lastPage on every page. With lastPage 3, page goes from 1 to 2
     * and hasMore stays true; after page 3, page is 4 and hasMore becomes false.
     */
    private fun showGifts(model: UserGiftsModel) {
      totalPages = model.lastPage
      if (totalPages == 0){
          binding.recyclerView.visibility = View.GONE
          binding.nothingFoundTxt.visibility = View.VISIBLE
          binding.loadingLayout.visibility = View.GONE
          return
      }
      if (model.gifts.isNotEmpty()){
          // A page whose gifts are all already present is not appended again, though page still
          // advances.
          if (!gifts.containsAll(model.gifts)){
              gifts.addAll(model.gifts)
          }
          if (gifts.isEmpty()){
              binding.recyclerView.visibility = View.GONE
              binding.nothingFoundTxt.visibility = View.VISIBLE
          }else{
              binding.recyclerView.visibility = View.VISIBLE
              binding.nothingFoundTxt.visibility = View.GONE
              adapter?.setLoading(false)
              adapter?.notifyDataSetChanged()
              page++
          }

          hasMore = page <= totalPages
          isLoading = false
          binding.loadingLayout.visibility = View.GONE

      }else{
          isLoading = false
          if (gifts.isEmpty()) {
              binding.recyclerView.visibility = View.GONE
              binding.nothingFoundTxt.visibility = View.VISIBLE
          }
          binding.loadingLayout.visibility = View.GONE
      }
    }

    /**
     * Resets paging so loadGifts fetches page 1. The adapter's loading flag is set here and
     * cleared again in showGifts.
     */
    private fun resetAndLoad(){
        page = 1
        totalPages = 1
        hasMore = true
        gifts.clear()
        adapter?.setLoading(true)
        adapter?.notifyDataSetChanged()
        loadGifts()
    }

    /**
     * Positions index gifts directly, and a null stars or gift_id throws through !!.
     */
    override fun onItemClick(position: Int) {
        val stars = gifts[position].stars!!
        val giftId = gifts[position].gift_id!!
        redeemGift(stars, giftId)
    }
    /**
     * Opens ShowProfile for the given user name with a bottom-to-top transition.
     */
    override fun onCodeCopied(userName: String) {
        val intent = Intent(this, ShowProfile::class.java)
        intent.putExtra("USERNAME", userName)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }
}
