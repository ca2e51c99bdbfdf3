/*
 * Shows a searchable, paged list of users. Typing in the search field resets the paging state and
 * clears the shared users list, then searchUsers asks the view model for page one. Each successful
 * page is appended to users, which the adapter draws, and page moves forward. A scroll listener
 * calls loadMore when scrolling stops with the end of the list in view, and loadMore fades in a
 * loading layout before fetching the next page. The fields isLoading, hasMore, page and pageCount
 * decide whether a fetch may start, and tapping a row opens a profile for that row's username.
 */
package com.valleren.starherowe.activities

import app.activity.BaseActivity
import app.adapter.UserListAdapter
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource
import app.binding.SearchUserBinding
import app.listener.ItemClickListener
import app.model2.SearchUserModel
import com.androidnetworking.AndroidNetworking
import app.viewmodels.SearchUserViewModel

class SearchUser : BaseActivity(), ItemClickListener {
    lateinit var binding: SearchUserBinding
    /**
     * The adapter is built on this same list instance in onCreate, so entries are changed in place
     * with clear and addAll and then notifyDataSetChanged, never by assigning a new list.
     */
    var users: ArrayList<SearchUserModel.SearchUserData> = ArrayList()
        private set
    var layoutManager: LinearLayoutManager? = null
        private set
    var adapter: UserListAdapter? = null
        private set

    private val viewModel: SearchUserViewModel by viewModels()
    /**
     * page is the next page to request, counting from 1; pageCount is the last page the server
     * reported, starting at 1 so the first request is allowed, and 0 means there are no results.
     */
    private var page = 1
    private var pageCount = 1
    /**
     * isLoading blocks scroll-triggered loads while a request runs; hasMore turns false once page
     * has passed pageCount.
     */
    private var isLoading = false
    private var hasMore = true
    // Also serves as the tag of the running search request
    private val searchTitle = "Searching User"
    /**
     * The search text sent with every page request; it is empty at startup, so the first request
     * from onCreate uses the empty query.
     */
    private var query: String = ""
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onItemClick(position: Int) {
        // position indexes into users, the same list the adapter draws, and that row's username is
        // passed under the "USERNAME" extra.
        startActivity(Intent(this, ShowProfile::class.java).putExtra("USERNAME", users[position].username))
        this.overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    fun onItemLongClick(position: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        binding = SearchUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = UserListAdapter(users, this, this)
        layoutManager = LinearLayoutManager(this)
        binding.searchRecyclerView.layoutManager = layoutManager
        binding.searchRecyclerView.adapter = adapter
        binding.searchRecyclerView.visibility = View.VISIBLE
        binding.nothingFoundTxt.visibility = View.GONE
        binding.searchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Text made only of spaces counts as blank. Blank text after a non-empty query resets
            // to the empty query; blank text while the query is already empty does nothing.
            override fun afterTextChanged(text: Editable) {
                val blank = text.toString().replace(" ", "").isEmpty()
                if (!blank || query.isNotEmpty()) {
                    // A request still tagged with searchTitle belongs to the previous query, so it
                    // is cancelled before paging restarts.
                    if (AndroidNetworking.isRequestRunning(searchTitle)) {
                        AndroidNetworking.cancel(searchTitle)
                    }
                    // Example: "  " is blank, so query becomes ""; " ab" is not blank and is kept
                    // exactly as typed, leading space included.
                    query = if (blank) "" else text.toString()
                    pageCount = 1
                    page = 1
                    hasMore = true
                    if (users.isNotEmpty()) {
                        users.clear()
                    }
                    // The adapter's loading flag is set before the refresh and is turned off in
                    // searchUsers once a non-empty page arrives.
                    adapter?.setLoading(true)
                    adapter?.notifyDataSetChanged()
                    searchUsers()
                }
            }

        })

        binding.backBtn.setOnClickListener(this::onBackButtonClick)
        binding.searchRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.d("MyTag", "onScrollStateChanged: $newState")
                // The check runs only when scrolling comes to rest, so one fling leads to at most
                // one check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isLoading && hasMore) {
                        // Example: with 10 items, 6 of them visible from position 4, 6 + 4 >= 10
                        // and the next page loads; findFirstVisibleItemPosition gives -1 when no
                        // item is laid out, which the second test excludes.
                        val visibleItemCount: Int = layoutManager!!.childCount;
                        val totalItemCount = layoutManager!!.itemCount
                        val firstVisibleItemPosition: Int = layoutManager!!.findFirstVisibleItemPosition()

                        // Load the next page once the end of the list is visible
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0) {
                            loadMore()
                        }
                    }
                }
            }
        })
        // Initial fetch, with the empty query and page 1.
        searchUsers()
    }

    private fun onBackButtonClick(view: View) {
        this.onBackPressed()
    }

    /**
     * Sets isLoading first. Then it either shows the nothing-found text when pageCount is 0, or,
     * while page has not passed pageCount, requests that page for query tagged with searchTitle
     * and observes the result for this activity's lifecycle.
     */
    private fun searchUsers() {
        isLoading = true

        if (pageCount == 0) {
            binding.searchRecyclerView.visibility = View.GONE
            binding.loadingLayout.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
        } else if (page <= pageCount) {
            binding.searchRecyclerView.visibility = View.VISIBLE
            viewModel.searchUser(query, page, searchTitle).observe(this) { result ->
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        // lastPage replaces pageCount on every success, so the allowed page range
                        // follows the newest response.
                        pageCount = result.data?.lastPage!!
                        if (pageCount == 0) {
                            binding.searchRecyclerView.visibility = View.GONE
                            binding.loadingLayout.visibility = View.GONE
                            binding.nothingFoundTxt.visibility = View.VISIBLE
                        }

                        if (result.data.users != null) {
                            if (result.data.users!!.size > 0) {

                                // A page is appended unless every one of its entries is already in
                                // the list; for example, the same page delivered again adds
                                // nothing, but a page that only partly overlaps is added whole.
                                if (!users.containsAll(result.data.users!!)) {

                                    users.addAll(result.data.users!!)
                                }
                                if (users.size > 0) {
                                    binding.searchRecyclerView.visibility = View.VISIBLE
                                    binding.nothingFoundTxt.visibility = View.GONE
                                    adapter!!.setLoading(false)
                                    adapter!!.notifyDataSetChanged()
                                    // page advances only after a non-empty page has been added, so
                                    // an empty page leaves page unchanged.
                                    page++
                                } else {
                                    binding.searchRecyclerView.visibility = View.GONE
                                    binding.nothingFoundTxt.visibility = View.VISIBLE
                                }

                            } else {
                                binding.searchRecyclerView.visibility = View.GONE
                                binding.nothingFoundTxt.visibility = View.VISIBLE
                            }
                        } else {
                            binding.searchRecyclerView.visibility = View.GONE
                            binding.nothingFoundTxt.visibility = View.VISIBLE
                        }


                        // Example: after page 3 of 3 is shown, page becomes 4, which is greater
                        // than 3, so hasMore turns false and scrolling loads no more pages.
                        if (page <= pageCount)
                            hasMore = true
                        else {
                            hasMore = false
                        }

                        isLoading = false

                        hideProgress()
                    }
                    Resource.Status.ERROR -> {
                        // Rows already shown stay visible on error; the nothing-found text appears
                        // only when no results have been loaded.
                        if (users.isEmpty()) {
                            binding.searchRecyclerView.visibility = View.GONE
                            binding.nothingFoundTxt.visibility = View.VISIBLE
                        }
                        isLoading = false
                        hideProgress()
                        Log.d("MyTag", "Error Occurred ${result.message}")
                    }

                    // LOADING changes nothing on screen; the loading layout is handled by loadMore
                    // and hideProgress.
                    Resource.Status.LOADING -> {
                        Log.d("MyTag", "Data Is Loading")
                    }
                }
            }
        }
    }

    /**
     * Fades the loading layout out over 250 ms and sets it GONE only when the fade ends; if the
     * layout is not visible, nothing runs.
     */
    private fun hideProgress() {
        if (binding.loadingLayout.visibility == View.VISIBLE) {
            YoYo.with(Techniques.FadeOut)
                .duration(250)
                .repeat(0)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        binding.loadingLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                })
                .playOn(binding.loadingLayout)
        }

    }


    //LoadMore Code
    private fun loadMore() {
        Log.d("MyTag", "loadMore: $isLoading")
        // isLoading is set before the fade-in and the fetch, so the scroll listener cannot start a
        // second load while the animation plays.
        isLoading = true
        binding.loadingLayout.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn)
            .duration(250)
            .repeat(0)
            .playOn(binding.loadingLayout)
        searchUsers()
    }
}
