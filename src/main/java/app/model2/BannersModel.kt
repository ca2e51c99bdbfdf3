package app.model2

import com.google.gson.annotations.SerializedName as c_2

data class BannersModel(
    @c_2("banners")
    val banners: ArrayList<Banner> = ArrayList()
) {
    /**
     * Being inner, each Banner instance needs an enclosing BannersModel instance to be created.
     */
    inner class Banner {
        @c_2("image")
        val image: String? = null

        @c_2("redirect_url")
        val redirectUrl: String? = null

        @c_2("click_action")
        val clickAction: String? = null
    }
}
