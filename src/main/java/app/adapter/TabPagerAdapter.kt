/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager2, one page per index.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(
    manager: FragmentManager?, lifecycle: Lifecycle?,
    private var fragments: ArrayList<Fragment>
) : FragmentStateAdapter(manager!!, lifecycle!!) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
