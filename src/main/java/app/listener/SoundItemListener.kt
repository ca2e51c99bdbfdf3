package app.listener

import app.binding.SoundItemBinding
import app.model2.SoundsModel

/**
 * Clicks on a sound row (ItemListAdapter): the row previews the sound, the button uses it.
 */
interface SoundItemListener {
    fun onItemClick(position: SoundItemBinding, item: SoundsModel)

    fun onButtonClick(position: Int, item: SoundsModel)
}
