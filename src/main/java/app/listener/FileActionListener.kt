package app.listener

/**
 * A tap on a thumbnail of FileListAdapter, with the file path it shows.
 */
interface FileActionListener {
    fun onFileClick(position: Int, path: String)
}
