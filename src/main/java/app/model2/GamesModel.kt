/*
 * Wraps the game entries found under the JSON key games; each entry has nullable string fields
 * that stay null when a key is absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GamesModel(
        @SerializedName("games") val games: ArrayList<GameItem> = ArrayList()
) {
    inner class GameItem {
        @SerializedName("title")
        var title: String? = null
        @SerializedName("image")
        var image: String? = null
        @SerializedName("url")
        var url: String? = null
        @SerializedName("stars")
        var stars: String? = null
    }
}
