/*
 * Shows one user's profile by hosting a ProfileFragment built for the USERNAME intent extra. A
 * missing or blank name closes the screen before any fragment is added, and back navigation plays
 * a top-to-bottom exit animation.
 */
package com.valleren.starherowe.activities

import android.os.Bundle
import app.activity.BaseActivity
import app.binding.ShowProfileBinding
import app.listener.ProfileListener
import app.ui.ProfileFragment
import app.util.setTransparentStatusBar
import com.valleren.starherowe.R

class ShowProfile : BaseActivity(), ProfileListener {

    lateinit var myProfileView: ShowProfileBinding
    private var username: String? = null

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // Runs after finish so this pair of animations replaces the default exit transition.
        overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(window)
        myProfileView = ShowProfileBinding.inflate(layoutInflater)
        setContentView(myProfileView.root)

        // A null or blank username closes the screen and returns before any fragment is created.
        username = intent.getStringExtra("USERNAME")
        if (username != null) {
            // The predicate strips every character up to and including a space, so a value like "
            // " counts as blank.
            if (username!!.trim { it <= ' ' } == "") {
                onBackPressed()
                return
            }
        } else {
            onBackPressed()
            return
        }
        // disallowAddToBackStack keeps this transaction off the back stack, so back closes the
        // activity instead of removing the fragment.
        supportFragmentManager.beginTransaction().add(
            R.id.fragmentContainer, ProfileFragment.create(
                this,
                isShowProfile = true,
                username = username!!
            ), "PROFILE"
        ).disallowAddToBackStack().commit()
    }
}
