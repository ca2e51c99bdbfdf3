/*
 * Sends the app's server requests and hands each reply to an ApiCallback. Most methods post the
 * caller's JSONObject as the request body to one fixed endpoint. Paged lists also add a page query
 * parameter, and Fast Android Networking parses each reply into the model class the method names.
 * uploadFile works differently: it builds a multipart form, sends it on the library's OkHttp
 * client and posts the outcome to the main thread itself. Each method returns once its request is
 * queued, so results always come later through the callback, and the class keeps no state between
 * calls.
 */
package api

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import api.ApiCallback
import app.model2.BannersModel
import app.model2.CommentsModel
import app.model2.ContestModel
import app.model2.DefaultModel
import app.model2.FollowingListModel
import app.model2.GamesModel
import app.model2.GiftsModel
import app.model2.HashtagsModel
import app.model2.MainVideosModel
import app.model2.NotificationsModel
import app.model2.ProfileModel
import app.model2.RedeemModel
import app.model2.SearchUserModel
import app.model2.SettingsModel
import app.model2.SoundsCategoryModel
import app.model2.StickersModel
import app.model2.UserGiftsModel
import app.model2.VideoCategoryModel
import app.model2.VideoListModel
import com.androidnetworking.error.ANError
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Has no fields, so any instance behaves the same. Every request goes through the
 * AndroidNetworking singleton, which the library requires to be initialized before the first call.
 */
class ApiService {

    companion object {
        /** The address every request below is sent to; the setting starhero.api (see StarHeroApp) replaces it. */
        const val BASE_URL = "https://videoapp.example/api/"

        /** Media files go here, beside the API; the setting starhero.api moves it along with BASE_URL. */
        const val UPLOAD_URL = "https://videoapp.example/upload"
    }

    /**
     * Paged fetch that sends page as a query value, so page "3" gives the query string page=3. The
     * caller must build everything else the server needs into params, since that body is the only
     * other data sent.
     */
    suspend fun getUserLikedVideos(
        page: String,
        params: JSONObject,
        callback: ApiCallback<MainVideosModel>,
    ) {
        // build() turns the builder into a request. getAsObject then queues it and registers
        // callback as the listener that gets the reply parsed into MainVideosModel, or an ANError
        // if the call or the parsing fails.
        AndroidNetworking.post("https://videoapp.example/api/getUserLikedVideosData")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(MainVideosModel::class.java, callback)
    }

    /**
     * Same request shape as getUserLikedVideos with a different endpoint. The reply is parsed into
     * the same MainVideosModel, so the caller handles both lists the same way.
     */
    suspend fun getUserVideos(
        page: String,
        params: JSONObject,
        callback: ApiCallback<MainVideosModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getUserVideosData")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(MainVideosModel::class.java, callback)
    }

    /**
     * Paged like the video lists, but the reply is parsed into VideoCategoryModel, so the
     * callback's type must match that model.
     */
    suspend fun getVideoCategories(
        page: String,
        params: JSONObject,
        callback: ApiCallback<VideoCategoryModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getVideoCategoryWise")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(VideoCategoryModel::class.java, callback)
    }

    /**
     * Apart from page, every value the server needs must travel in params, because page is the
     * only value this method adds to the URL.
     */
    suspend fun getVideoComments(
        page: String,
        params: JSONObject,
        callback: ApiCallback<CommentsModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getVideoComments")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(CommentsModel::class.java, callback)
    }

    /**
     * Not paged: no query parameter is added, and the whole reply for the given params is parsed
     * into VideoListModel in one call.
     */
    suspend fun getVideoData(
        params: JSONObject,
        callback: ApiCallback<VideoListModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getVideoData")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(VideoListModel::class.java, callback)
    }

    /**
     * Follows the paged pattern shared by every MainVideosModel method here. A caller that wants
     * further pages calls again with the next page string and the same params.
     */
    suspend fun getForYouVideos(
        page: String,
        params: JSONObject,
        callback: ApiCallback<MainVideosModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getForYouVideos")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(MainVideosModel::class.java, callback)
    }

    /**
     * Write actions like this one parse their reply into DefaultModel, so the caller learns only
     * what that model carries. The same shape repeats for the follow, favourite, report, comment
     * and delete calls below.
     */
    suspend fun likeVideo(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/likeVideo")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Sign-in requests carry nothing but params as their JSON body. Whatever the server needs to
     * identify the account must therefore be in params.
     */
    suspend fun signInWithFacebook(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/signInWithFacebook")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Same shape as signInWithFacebook; only the endpoint differs, and the result again arrives as
     * DefaultModel.
     */
    suspend fun signInWithGoogle(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/signInWithGoogle")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Nothing is added to params here, so the caller builds the whole sign-in body itself.
     */
    suspend fun signInWithUsernamePassword(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/signInWithUsernamePassword")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Posts params and reports the server's answer as DefaultModel; no page or tag is set.
     */
    suspend fun makeRedeem(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/makeRedeem")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Same single-request shape as makeRedeem, with a different endpoint.
     */
    suspend fun participateInContest(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/participateInContest")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Uploads a file as a multipart form: each key of params becomes a text part (authToken) and the file the part
     * "file". The callback gets the stored file's address (the reply's "url"); a reply whose message is not
     * "success" is reported as an error whose body is the reply.
     */
    suspend fun uploadFile(params: JSONObject, file: File, callback: ApiCallback<String>) =
        uploadFile(params, file.name, file.asRequestBody("application/octet-stream".toMediaType()), callback)

    /**
     * Takes ready-made content, so a caller can upload bytes that are not in a file. The File
     * overload forwards here with the file's name and an octet-stream type.
     */
    suspend fun uploadFile(params: JSONObject, fileName: String, content: RequestBody, callback: ApiCallback<String>) {
        // FORM sets the multipart/form-data content type, which gives each part a name the server
        // can read.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Each key becomes a text part through getString, which turns other values into text. For
        // example, {"uid":5} yields a part named uid with the text 5.
        params.keys().forEach { form.addFormDataPart(it, params.getString(it)) }
        // The file part is added last and is always named file. A params key also named file adds
        // a second part under that name rather than replacing this one.
        form.addFormDataPart("file", fileName, content)
        // The Handler is bound to the main looper whatever thread calls this. Both outcomes
        // therefore reach callback on the main thread, even though OkHttp reports them on its own
        // threads.
        val main = Handler(Looper.getMainLooper())
        // Uses the OkHttp client held by AndroidNetworking, so any timeouts or interceptors
        // configured there apply here too. enqueue returns at once and runs the call on OkHttp's
        // threads.
        AndroidNetworking.client().newCall(Request.Builder().url(UPLOAD_URL).post(form.build()).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network-level failure such as no connection, a timeout or a cancelled call
                // arrives as an IOException. It is wrapped first in ANError, then in ApiError,
                // before reaching onError.
                main.post { callback.onError(ApiError(ANError(e))) }
            }

            override fun onResponse(call: Call, response: Response) {
                // A response body can be read only once. It is read here on OkHttp's thread before
                // posting, and a missing body becomes an empty string.
                val body = response.body?.string().orEmpty()
                // A body that is not a JSON object, such as an HTML error page or an empty string,
                // becomes an empty JSONObject instead of throwing. Its message is then empty, so
                // it falls through to the error branch.
                val reply = try { JSONObject(body) } catch (e: Exception) { JSONObject() }
                main.post {
                    // The HTTP status and the message field must both pass. A 200 reply
                    // {"message":"success","url":"a"} passes "a" on. A 500 carrying message
                    // success, or a 200 carrying message failed, goes to onError with the response
                    // and raw body. A success reply without url yields an empty string, because
                    // optString returns "" for a missing key.
                    if (response.isSuccessful && reply.optString("message") == "success") callback.onSuccess(reply.optString("url"))
                    else callback.onError(ApiError(ANError(ANError.RESPONSE_FROM_SERVER_ERROR, response, body, null)))
                }
            }
        })
    }

    /**
     * Unlike uploadFile, this sends only JSON and attaches no file, so any media it refers to must
     * already be described in params.
     */
    suspend fun addNewVideo(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/addNewVideo")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Another DefaultModel write; the gift to redeem is identified only by what params holds.
     */
    suspend fun redeemUserGift(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/redeemUserGift")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Registration sends params unchanged, and the answer arrives as DefaultModel like the sign-in
     * calls.
     */
    suspend fun registerNewUser(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/registerNewUser")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Reverses addToFavVideos, and both calls take params in the same form.
     */
    suspend fun removeFromFavVideos(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/removeFromFavVideos")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Report calls send only params; the server's verdict comes back as DefaultModel.
     */
    suspend fun reportProfile(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/reportProfile")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    suspend fun reportVideo(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/reportVideo")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Saves profile fields carried in params. This call sends no file, so a new picture would need
     * uploadFile separately.
     */
    suspend fun saveUserProfileData(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/saveUserProfileData")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * The parameter order differs from the paged list methods: params, then page, then query.
     * query is never sent to the server. It only becomes the request tag, which AndroidNetworking
     * can use to cancel pending requests carrying that tag, for example an older search while the
     * user keeps typing.
     */
    suspend fun searchHashtag(params: JSONObject, page: String,query: String, callback: ApiCallback<HashtagsModel>) {
        AndroidNetworking.post("https://videoapp.example/api/searchHashtag")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .setTag(query)
            .build()
            .getAsObject(HashtagsModel::class.java, callback)
    }

    /**
     * Works like searchHashtag: query only tags the request. setPriority coming before
     * addQueryParameter changes nothing, since the builder's order does not matter until build().
     */
    suspend fun searchUserProfile(params: JSONObject,  page: String, query: String, callback: ApiCallback<SearchUserModel>
    ) {
        AndroidNetworking.post("https://videoapp.example/api/searchUserProfile")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("page", page)
            .setTag(query)
            .build()
            .getAsObject(SearchUserModel::class.java, callback)
    }

    /**
     * Sends a gift described by params and parses the reply into DefaultModel.
     */
    suspend fun sendGiftToUser(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/sendGiftToUser")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Counterpart of followUser; both calls send params unchanged.
     */
    suspend fun unFollowUser(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/unFollowUser")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Counterpart of likeVideo, with the same DefaultModel reply.
     */
    suspend fun unLikeVideo(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/unLikeVideo")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Posts a comment carried in params. deleteCommentFromVideo below undoes it through its own
     * endpoint.
     */
    suspend fun commentOnVideo(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/commentOnVideo")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Plain DefaultModel write; any amount involved is whatever params holds.
     */
    suspend fun addUserStars(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/addUserStars")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    suspend fun addToFavVideos(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/addToFavVideos")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Fire-and-report call: callers get DefaultModel back, and nothing here guards against sending
     * it several times for one view.
     */
    suspend fun updateVideoViews(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/updateVideoViews")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Sends a code inside params and reports the answer through DefaultModel.
     */
    suspend fun applyReferCode(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/applyReferCode")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    suspend fun deleteCommentFromVideo(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/deleteCommentFromVideo")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Deletes a video named in params; the reply shape matches the other write calls.
     */
    suspend fun deleteVideo(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/deleteVideo")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    suspend fun followUser(params: JSONObject, callback: ApiCallback<DefaultModel>) {
        AndroidNetworking.post("https://videoapp.example/api/followUser")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DefaultModel::class.java, callback)
    }

    /**
     * Paged sound list parsed into SoundsCategoryModel; page follows the same query rule as the
     * video lists.
     */
    suspend fun getAllSounds(
        page: String,
        params: JSONObject,
        callback: ApiCallback<SoundsCategoryModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getAllSounds")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(SoundsCategoryModel::class.java, callback)
    }

    /**
     * Not paged, so one call returns the whole BannersModel reply.
     */
    suspend fun getAllBanners(
        params: JSONObject,
        callback: ApiCallback<BannersModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getAllBanners")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(BannersModel::class.java, callback)
    }

    /**
     * Paged like the other MainVideosModel lists; the category chosen must be in params.
     */
    suspend fun getCategoryVideos(
        page: String,
        params: JSONObject,
        callback: ApiCallback<MainVideosModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getCategoryVideos")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(MainVideosModel::class.java, callback)
    }

    /**
     * Single request whose reply is parsed into ContestModel.
     */
    suspend fun getContestData(params: JSONObject, callback: ApiCallback<ContestModel>) {
        AndroidNetworking.post("https://videoapp.example/api/getContestData")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(ContestModel::class.java, callback)
    }

    /**
     * Paged MainVideosModel list; it differs from getForYouVideos only in the endpoint.
     */
    suspend fun getFollowingVideos(
        page: String,
        params: JSONObject,
        callback: ApiCallback<MainVideosModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getFollowingVideos")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(MainVideosModel::class.java, callback)
    }

    /**
     * Unpaged fetch parsed into GamesModel.
     */
    suspend fun getGames(params: JSONObject, callback: ApiCallback<GamesModel>) {
        AndroidNetworking.post("https://videoapp.example/api/getGames")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(GamesModel::class.java, callback)
    }

    /**
     * Unpaged fetch parsed into GiftsModel; getUserGifts below is the paged list with
     * UserGiftsModel.
     */
    suspend fun getGifts(params: JSONObject, callback: ApiCallback<GiftsModel>) {
        AndroidNetworking.post("https://videoapp.example/api/getGifts")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(GiftsModel::class.java, callback)
    }

    /**
     * The endpoint name adds Data to the method's name, so a search by method name will not find
     * it.
     */
    suspend fun getHashtagVideos(
        page: String,
        params: JSONObject,
        callback: ApiCallback<MainVideosModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getHashtagVideosData")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(MainVideosModel::class.java, callback)
    }

    /**
     * Paged MainVideosModel list; any position the server needs must be inside params.
     */
    suspend fun getNearByVideos(
        page: String,
        params: JSONObject,
        callback: ApiCallback<MainVideosModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getNearByVideos")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(MainVideosModel::class.java, callback)
    }

    /**
     * Paged list parsed into NotificationsModel.
     */
    suspend fun getUserNotifications(
        page: String,
        params: JSONObject,
        callback: ApiCallback<NotificationsModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getUserNotifications")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(NotificationsModel::class.java, callback)
    }

    /**
     * Unpaged fetch parsed into ProfileModel.
     */
    suspend fun getUserProfileData(params: JSONObject, callback: ApiCallback<ProfileModel>) {
        AndroidNetworking.post("https://videoapp.example/api/getUserProfileData")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(ProfileModel::class.java, callback)
    }

    /**
     * Takes params before page, unlike most paged methods here, so swapping the two strings
     * compiles but sends the wrong data.
     */
    suspend fun getRedeemData(params: JSONObject, page: String, callback: ApiCallback<RedeemModel>) {
        AndroidNetworking.post("https://videoapp.example/api/getRedeemData")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(RedeemModel::class.java, callback)
    }

    /**
     * Unpaged fetch parsed into SettingsModel.
     */
    suspend fun getAppSettings(params: JSONObject, callback: ApiCallback<SettingsModel>) {
        AndroidNetworking.post("https://videoapp.example/api/getAppSettings")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(SettingsModel::class.java, callback)
    }

    /**
     * Unpaged fetch parsed into StickersModel.
     */
    suspend fun getStickers(params: JSONObject, callback: ApiCallback<StickersModel>) {
        AndroidNetworking.post("https://videoapp.example/api/getStickers")
            .addJSONObjectBody(params)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(StickersModel::class.java, callback)
    }

    /**
     * Paged MainVideosModel list; the endpoint name ends in Data, like getUserLikedVideos.
     */
    suspend fun getUserFavVideos(
        page: String,
        params: JSONObject,
        callback: ApiCallback<MainVideosModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getUserFavVideosData")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(MainVideosModel::class.java, callback)
    }

    /**
     * Followers and followings both parse into FollowingListModel, so one handler type serves both
     * lists.
     */
    suspend fun getUserFollowers(
        page: String,
        params: JSONObject,
        callback: ApiCallback<FollowingListModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getUserFollowers")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(FollowingListModel::class.java, callback)
    }

    suspend fun getUserFollowings(
        page: String,
        params: JSONObject,
        callback: ApiCallback<FollowingListModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getUserFollowings")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(FollowingListModel::class.java, callback)
    }

    /**
     * Like getRedeemData, takes params before page, so callers must keep that order.
     */
    suspend fun getUserGifts(
        params: JSONObject,
        page: String,
        callback: ApiCallback<UserGiftsModel>,
    ) {
        AndroidNetworking.post("https://videoapp.example/api/getUserGifts")
            .addJSONObjectBody(params)
            .addQueryParameter("page", page)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(UserGiftsModel::class.java, callback)
    }
}
