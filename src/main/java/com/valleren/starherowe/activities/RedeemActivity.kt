/*
 * Lets the user redeem their star balance through one chosen payment method and lists their past
 * redeem entries page by page. In onCreate, checkbox listeners keep one method selected and set
 * paymentMethod and the input hint, and the redeem button checks its inputs before calling
 * submitRedeem, which observes RedeemViewModel.makeRedeem and passes success data to
 * onRedeemResponse. The history list runs through resetPaging, loadPage and applyPage, which share
 * page, totalPages, hasMore, loading and items. applyPage builds the adapter and a scroll listener
 * the first time entries arrive, and that listener calls loadPage for later pages. A confirmed
 * redeem sets starCount to zero and restarts paging from page 1.
 */
package com.valleren.starherowe.activities

import app.adapter.TransactionAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carbon.widget.CheckBox
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource
import app.binding.RedeemBinding
import app.model2.DefaultModel
import app.model2.RedeemModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.getUsername
import app.util.showMessage
import app.viewmodels.RedeemViewModel

class RedeemActivity : AppCompatActivity(), TransactionAdapter.TransactionListener {
        private  val viewModel: RedeemViewModel by viewModels()

        lateinit var binding: RedeemBinding
        /**
         * Entries from every applied page, in arrival order; resetPaging clears it, and the same
         * list instance is passed to the adapter.
         */
        private var items = ArrayList<RedeemModel.RedeemEntry>()
        private var adapter: TransactionAdapter? = null
        /**
         * Set true when loadPage starts a request; the scroll listener will not start another load
         * while it is true.
         */
        private var loading: Boolean = false
        /**
         * Next 1-based page to request; it goes up by one after each page that adds entries.
         */
        private var page = 1
        private var hasMore = true
        /**
         * Holds last_page from the server, where 0 means no history; it starts at 1 so the first
         * request can go out.
         */
        private var totalPages = 1
        private var starCount = 0
        /**
         * Starts as "Paytm" to match the Paytm checkbox, which is checked at startup.
         */
        private var paymentMethod = "Paytm"
        var layoutManager: LinearLayoutManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RedeemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives 0 stars, so the redeem button shows the insufficient-stars dialog
        // whenever withdrawalLimit is above 0.
        starCount = intent.getIntExtra(AppConstants.keyUserStars, 0)

        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        binding.paytmCheckbox.isChecked = true
        binding.upiCheckbox.isChecked = false
        binding.googlePayCheckbox.isChecked = false
        binding.phonePayCheckbox.isChecked = false
        binding.detailsET.hint = getString(R.string.enter_paytm_number)

        // withdrawalMethods is compared to single method names, ignoring case. Paytm has no else
        // branch, so it keeps its layout visibility; for "googlepay", Google Pay is shown, PhonePe
        // and UPI are hidden, and Paytm stays checked.
        if (AppConstants.withdrawalMethods.equals("paytm", true))
            binding.paytmCheckbox.visibility = View.VISIBLE

        if (AppConstants.withdrawalMethods.equals("googlepay", true))
            binding.googlePayCheckbox.visibility = View.VISIBLE
        else
            binding.googlePayCheckbox.visibility = View.GONE
        if (AppConstants.withdrawalMethods.equals("phonepay", true))
            binding.phonePayCheckbox.visibility = View.VISIBLE
        else
            binding.phonePayCheckbox.visibility = View.GONE

        if (AppConstants.withdrawalMethods.equals("upi", true))
            binding.upiCheckbox.visibility = View.VISIBLE
        else
            binding.upiCheckbox.visibility = View.GONE

        // Each listener acts only when its box becomes checked. Unchecking the other boxes fires
        // their listeners with false, which does nothing, so the listeners never call each other
        // in a loop.
        binding.paytmCheckbox.setOnCheckedChangeListener { checkBox, b ->
            if (b) {
                paymentMethod = "Paytm"
                binding.detailsET.hint = getString(R.string.enter_paytm_number)
                binding.phonePayCheckbox.isChecked = false
                binding.upiCheckbox.isChecked = false
                binding.googlePayCheckbox.isChecked = false
            }
        }

        binding.phonePayCheckbox.setOnCheckedChangeListener { checkBox, b ->
            if (b) {
                paymentMethod = "Phone Pay"
                binding.detailsET.hint = getString(R.string.enter_phonepay_number)
                binding.paytmCheckbox.isChecked = false
                binding.upiCheckbox.isChecked = false
                binding.googlePayCheckbox.isChecked = false
            }
        }
        binding.googlePayCheckbox.setOnCheckedChangeListener { checkBox, b ->
            if (b) {
                paymentMethod = "Google Pay"
                binding.detailsET.hint = getString(R.string.enter_googlepay_number)
                binding.phonePayCheckbox.isChecked = false
                binding.upiCheckbox.isChecked = false
                binding.paytmCheckbox.isChecked = false
            }
        }
        binding.upiCheckbox.setOnCheckedChangeListener { checkBox, b ->
            if (b) {
                paymentMethod = "UPI"
                binding.detailsET.hint = getString(R.string.enter_upi_id)
                binding.phonePayCheckbox.isChecked = false
                binding.paytmCheckbox.isChecked = false
                binding.googlePayCheckbox.isChecked = false
            }
        }

        // Checks run in order: empty details show a field error; otherwise an empty method shows a
        // message; otherwise, for example, 50 stars against a limit of 100 shows the dialog; only
        // when all checks pass is submitRedeem called.
        binding.redeemBtn.setOnClickListener {
            if (binding.detailsET.text.isNullOrEmpty())
                binding.detailsET.error = getString(R.string.enter_details)
            else if (paymentMethod.isEmpty())
                showMessage(this, getString(R.string.please_select_payment_method), "FAILED")
            else if (starCount < AppConstants.withdrawalLimit) {
                DialogUtils.showDialog(
                    this,
                    true,
                    true,
                    getString(R.string.ok),
                    getString(R.string.you_dont_have_sufficient_stars_minimum_withdrawal_limit_is) + " " + AppConstants.withdrawalLimit + " " + getString(
                        R.string.stars
                    ), getString(R.string.redeem)
                ) {
                    DialogUtils.dismissDialog()
                    DialogUtils.dismissAll(this)
                }
            } else {
                submitRedeem()
            }

        }

        // Loads the first history page as soon as the screen is built.
        resetPaging()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task to the front and
        // clears the activities above it, instead of stacking a new copy.
        val intent = Intent(this, MainActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun submitRedeem() {
        // When enableEarningSystem is false this does nothing: no loading dialog and no request.
        if (AppConstants.enableEarningSystem) {
            DialogUtils.showLoading(this, true, false)
            // Sends the username, the whole star count as a string, the method label and the
            // entered details. Each click adds a new observer, tied to this activity's lifecycle.
            viewModel.makeRedeem(
                PreferenceStore.getUsername(this),
                starCount.toString(),
                paymentMethod,
                binding.detailsET.text.toString()
            ).observe(this) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // This path expects a SUCCESS result to carry data; the loading dialog is
                        // hidden only after the response is handled.
                        onRedeemResponse(it.data!!)
                        DialogUtils.hideLoading()
                    }
                    Resource.Status.ERROR -> {
                        Log.d("MyTag", "Error Occurred ${it.message}")
                        showMessage(this, getString(R.string.some_error_occurred), "FAILED")
                        DialogUtils.hideLoading()
                    }
                    Resource.Status.LOADING -> {
                        Log.d("MyTag", "Data Is Loading")
                    }
                }
            }
        }
    }

    private fun onRedeemResponse(defaultModel: DefaultModel) {
        // The redeem counts as successful only when the message equals "success", ignoring case;
        // any other message is shown to the user as a failure.
        if (defaultModel.message?.equals("success", true) == true) {
            DialogUtils.showDialog(
                this,
                true,
                false,
                getString(R.string.ok),
                getString(R.string.redeem_success),
                getString(R.string.redeem)
            ) {
                DialogUtils.dismissDialog()
                DialogUtils.dismissAll(this@RedeemActivity)
                // After the user confirms, the balance is treated as spent, so a later redeem
                // attempt reaches the insufficient-stars dialog when the limit is above 0, and the
                // history reloads from page 1.
                starCount = 0
                resetPaging()
            }
        } else showMessage(this, defaultModel.message!!, "FAILED")
    }

    private fun resetPaging() {
        page = 1
        totalPages = 1
        hasMore = true
        // Clearing here keeps items from the previous run from staying ahead of the reloaded page
        // 1.
        if (!items.isNullOrEmpty()) {
            items.clear()
        }
        loadPage()
    }

    private fun loadPage() {
        binding.loadingLayout.visibility = View.VISIBLE
        loading = true
        // A server answer of 0 pages goes straight to the empty state with no request.
        if (totalPages == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.loadingLayout.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
            return
        }
        // Past the last page no request is made; for example, with totalPages 3 and page 4 it
        // returns here.
        if (page > totalPages) {

            return
        }

        viewModel.getRedeemData(
            getUsername(this), page
        ).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    applyPage(it.data!!)
                }
                Resource.Status.ERROR -> {
                    loading = false
                    binding.recyclerView.visibility = View.GONE
                    binding.nothingFoundTxt.visibility = View.VISIBLE
                    binding.loadingLayout.visibility = View.GONE
                    Log.d("MyTag", "Error Occurred ${it.message}")
                }
                Resource.Status.LOADING -> {
                    Log.d("MyTag", "Data Is Loading")
                }

            }
        }
    }

    private fun applyPage(redeemModel: RedeemModel) {
        // Later calls to loadPage and hasMore depend on this value.
        totalPages = redeemModel.last_page

        if (totalPages == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
            binding.loadingLayout.visibility = View.GONE
            return
        }

        if (redeemModel.redeems.size > 0) {
            // A page is skipped only when every entry is already in items, as judged by
            // RedeemEntry equality. This stops a repeated page from being added twice.
            if (!items.containsAll(redeemModel.redeems)) {
                items.addAll(redeemModel.redeems)
            }
            if (items.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.nothingFoundTxt.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.nothingFoundTxt.visibility = View.GONE
                // The adapter, layout manager and scroll listener are set up once; later pages
                // only notify the existing adapter.
                if (adapter == null) {
                    adapter = TransactionAdapter(this, items, this)

                    layoutManager = LinearLayoutManager(this)
                    binding.recyclerView.layoutManager = layoutManager
                    binding.recyclerView.adapter = adapter

                    // Loads the next page once scrolling stops near the end of the list
                    binding.recyclerView.addOnScrollListener(object :
                        RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)

                            Log.d("MyTag", "onScrollStateChanged: $newState")
                            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                            if (!loading && hasMore) {
                                val visibleItemCount = layoutManager!!.childCount
                                val totalItemCount = layoutManager!!.itemCount
                                val lastVisibleItem =
                                    layoutManager!!.findLastVisibleItemPosition()

                                // With 10 items, 6 child views and last visible position 5, 6 + 5
                                // = 11 ≥ 10, so the next page loads. A position of -1, meaning
                                // nothing is laid out, is ignored.
                                if (visibleItemCount + lastVisibleItem >= totalItemCount && lastVisibleItem >= 0) {
                                    loadPage()
                                }
                            }
                        }

                    })
                } else {
                    adapter!!.notifyDataSetChanged()
                }

                // Moves to the next page only when this page added entries.
                page++
            }

            // After page 3 of 3 is applied, page becomes 4, so hasMore turns false and scrolling
            // stops requesting.
            hasMore = page <= totalPages


            loading = false
            binding.loadingLayout.visibility = View.GONE


        } else {
            // A page with no entries switches the screen to the nothing-found state.
            binding.recyclerView.visibility = View.GONE
            binding.loadingLayout.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
        }

    }

}
