/*
 * Lists the .mp4 draft videos found in the drafts directory in a two-column grid, and lets the
 * user open one for publishing or delete it. Each onStart runs setupViews. It keeps one list and
 * one adapter for the fragment's whole life, binds them to the current view, and then calls
 * loadDrafts to refill that list from disk. Deleting a draft through the menu removes the file and
 * runs loadDrafts again, so the grid follows the directory rather than being edited row by row.
 */
package app.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoListAdapter
import app.binding.MyDraftsBinding
import app.listener.DraftVideoClickListener
import app.prefs.AppConstants
import app.util.showMessage
import com.valleren.starherowe.R
import com.valleren.starherowe.activities.PublishVideoActivity
import java.io.File

/**
 * Passes itself to the adapter as the listener, so menu taps and video taps on grid items come
 * back here by position.
 */
class DraftsFragment: Fragment(), DraftVideoClickListener {
    companion object {
        fun create(): DraftsFragment = DraftsFragment()
    }

    lateinit var binding: MyDraftsBinding

    private var loaded = true

    /**
     * Null until the first setupViews. After that the same list instance is reused, because the
     * adapter keeps a reference to it and loadDrafts fills it in place.
     */
    private var drafts: ArrayList<File>? = null

    private var adapter: VideoListAdapter? = null

    private lateinit var layoutManager: GridLayoutManager

    /**
     * Refills drafts from the drafts directory and shows either the grid or the empty text. It
     * needs drafts and adapter already set by setupViews, since both are dereferenced with !!.
     */
    private fun loadDrafts() {
        // Clearing first keeps a reload from listing each file twice.
        if ( drafts != null ) {
            if (  drafts!!.isNotEmpty() )
                drafts!!.clear()
        }
        val parentDir = File( AppConstants.draftsPath ) /* Drafts */
        if ( parentDir.exists() ) {
            // listFiles gives null when the path is not a directory or cannot be read, and that
            // case is treated the same as an empty directory.
            val files = parentDir.listFiles() /* Files in parent directory */
            if ( files != null && files.isNotEmpty() ) { /* If parent directory not empty */
                Log.d("Files", "Size: " + files.size)
                for ( i in files.indices ) {
                    val draft = files[i] /* single draft */
                    // The suffix check is case-sensitive: with a.mp4, b.txt and c.MP4 present,
                    // only a.mp4 is listed.
                    if ( draft.path.endsWith(".mp4") ) { /* If drafts video file */
                        /* Adding the loaded draft */
                        drafts!!.add( draft )
                    }
                }
                if ( drafts!!.size > 0 ) {
                    Log.d("MyTag", "getDrafts: ${drafts!![0]}")
                    binding.recyclerView.visibility = View.VISIBLE
                    adapter!!.setLoading(false)
                    adapter!!.notifyDataSetChanged()
                } else {
                    binding.nothingFoundTxt.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            } else { /* draft unfound */
                binding.nothingFoundTxt.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        } else { /* draft unfound */
            binding.recyclerView.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
        }
    }

    /**
     * Views Initialization
     */
    private fun setupViews() {
        /* Drafts Array List (ArrayList of File) */
        drafts = drafts ?: ArrayList() // kept across starts: the adapter holds this same list
        // A new two-column vertical grid is built on every start, because the view and its
        // RecyclerView may be new.
        layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.nothingFoundTxt.visibility = View.GONE
        binding.loadingLayout.visibility = View.GONE // drafts are read from the device at once

        // The adapter is made only once, so it stays tied to the same drafts list.
        if ( adapter == null ) {
            adapter = VideoListAdapter(requireContext(), drafts!!, this)
        }
        binding.recyclerView.adapter = adapter
        /* Loading Drafts */
        loadDrafts()
    }

    private fun showDeleteDialog( position: Int ) {
        val options = arrayOf<CharSequence>(
            getString(R.string.delete_draft),
            getString(R.string.cancel)
        )
        val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Dialog_Alert)
        builder.setTitle(null)
        builder.setItems(options) { di: DialogInterface, itemIndex: Int ->
            if ( options[itemIndex] == getString(R.string.delete_draft) ) { /* If Delete Draft Selected */
                // position is the adapter index from when the menu was opened, and it is used to
                // look up the file in the current list.
                val draftToDelete = drafts!![position]
                // A file already gone from disk produces no message and no reload.
                if ( draftToDelete.exists() ) {
                    val isDeleted: Boolean = draftToDelete.delete()
                    if ( isDeleted ) {
                        showMessage( requireActivity(), getString(R.string.draft_deleted_success), "SUCCESS" )
                        // The directory is read again instead of removing one row, so the list
                        // matches the files left on disk.
                        loadDrafts() /* Reloading Drafts after 1 selected deleted */
                    } else {
                        showMessage( requireActivity(), getString(R.string.unable_to_delete_drafts), "FAILED" )
                    }
                }
            } else if ( options[itemIndex] == getString(R.string.cancel) ) { /* If Cancel Selected */
                di.dismiss()
            }
        }

        builder.show()
    }

    override fun onMenuClick( position: Int ) {
        showDeleteDialog( position )
    }

    override fun onVideoClick( position: Int ) {
        val intent = Intent(requireContext(), PublishVideoActivity::class.java)
        // Only the path string of the draft is passed to the publish screen, not the File itself.
        intent.putExtra("Publish Video Path", drafts!![position].path)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /* Initializing View Binding */
        binding = MyDraftsBinding.inflate(layoutInflater)
        /* Returning Layout */
        return binding.root
    }

    /**
     * setupViews runs on every start, not once, so drafts saved while the fragment was stopped
     * appear when it returns.
     */
    override fun onStart() {
        super.onStart()
        /* Loading Fragment */
        setupViews()
    }
}
