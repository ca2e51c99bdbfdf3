package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The replacement backend through HTTP, on a fresh server (seed.json) per test. */
public class BackendServerTest {

    private BackendServer server;
    private final HttpClient client = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception { server = BackendServer.start(0); }

    @After
    public void stop() { server.stop(); }

    private HttpResponse<String> send(String path, JsonObject body) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json; charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        return client.send(req, HttpResponse.BodyHandlers.ofString());
    }

    private JsonObject post(String path, String... kv) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("authToken", "YOUR_AUTH_TOKEN");
        for (int i = 0; i < kv.length; i += 2) body.addProperty(kv[i], kv[i + 1]);
        HttpResponse<String> res = send(path, body);
        assertEquals(200, res.statusCode());
        return JsonParser.parseString(res.body()).getAsJsonObject();
    }

    private static String message(JsonObject o) { return o.get("message").getAsString(); }

    private static JsonArray data(JsonObject o) { return o.getAsJsonArray("data"); }

    private int stars(String user) throws Exception {
        return Integer.parseInt(post("getUserProfileData", "username", user, "realUser", user).get("user_stars").getAsString());
    }

    private JsonObject videoIn(JsonObject page, String id) {
        for (int i = 0; i < data(page).size(); i++) if (data(page).get(i).getAsJsonObject().get("id").getAsString().equals(id)) return data(page).get(i).getAsJsonObject();
        throw new AssertionError("video " + id + " not in page");
    }

    @Test
    public void signUpThenSignIn() throws Exception {
        JsonObject reg = post("registerNewUser", "username", "zed", "password", "pw1", "token", "t", "app_version", "1",
                "firstName", "Zed", "lastName", "Z", "profilePic", "", "deviceId", "d1");
        assertEquals("success", message(reg));
        assertEquals("zed", post("signInWithUsernamePassword", "username", "zed", "password", "pw1").get("username").getAsString());
        assertEquals("carol", post("signInWithGoogle", "email", "carol@example.com").get("username").getAsString());
        assertEquals("dave", post("signInWithFacebook", "facebook_account", "100000001").get("username").getAsString());
        assertEquals("User not found", message(post("signInWithGoogle", "email", "nobody@example.com")));
    }

    @Test
    public void wrongPasswordRefused() throws Exception {
        assertEquals("Invalid username or password", message(post("signInWithUsernamePassword", "username", "alice", "password", "nope")));
    }

    @Test
    public void takenUsernameRefused() throws Exception {
        assertEquals("Username already exists", message(post("registerNewUser", "username", "Alice", "password", "x")));
    }

    @Test
    public void missingTokenRefused() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("username", "alice");
        assertEquals(401, send("getAppSettings", body).statusCode());
    }

    @Test
    public void settingsCarryLateinitKeysAndAbsoluteMediaUrls() throws Exception {
        JsonObject s = post("getAppSettings", "username", "alice", "appVersion", "1", "token", "t", "deviceId", "d");
        for (String k : new String[]{"unity_game_id", "refer_stars", "daily_video_post_limit", "withdrawal_limit", "rs_1_to_stars", "game_points_seconds"})
            assertTrue(k, s.has(k));
        assertEquals("http://127.0.0.1:" + server.port() + "/media/watermark.gif", s.get("watermark").getAsString());
    }

    @Test
    public void followThenLists() throws Exception {
        JsonObject f = post("followUser", "username", "carol", "followedByUsername", "dave");
        assertEquals("success", message(f));
        assertTrue(f.get("starsAdded").getAsBoolean());
        assertEquals(5, stars("dave"));
        assertEquals("dave", data(post("getUserFollowers", "username", "carol", "realUser", "carol")).get(0).getAsJsonObject().get("followed_by_user").getAsString());
        assertEquals("carol", data(post("getUserFollowings", "username", "dave", "realUser", "dave")).get(0).getAsJsonObject().get("username").getAsString());
        assertEquals(1, post("getUserProfileData", "username", "carol", "realUser", "dave").get("followers_count").getAsInt());
        assertEquals(1, data(post("getUserNotifications", "username", "carol", "noticeType", "follow")).size());
        assertEquals(0, data(post("getUserNotifications", "username", "carol", "noticeType", "like")).size());
        assertEquals("success", message(post("unFollowUser", "username", "carol", "followedByUsername", "dave")));
        assertEquals(0, post("getUserFollowers", "username", "carol", "realUser", "carol").get("last_page").getAsInt());
    }

    @Test
    public void likeThenFeedCounts() throws Exception {
        assertEquals("success", message(post("likeVideo", "username", "dave", "videoID", "3")));
        JsonObject v = videoIn(post("getForYouVideos", "username", "dave"), "3");
        assertEquals("2", v.get("likeCount").getAsString());
        assertTrue(v.get("isLiked").getAsBoolean());
        assertEquals("3", data(post("getUserLikedVideosData", "username", "dave", "realUser", "dave")).get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(1, data(post("getUserNotifications", "username", "bob", "noticeType", "like")).size());
        post("unLikeVideo", "username", "dave", "videoID", "3");
        assertEquals("1", videoIn(post("getForYouVideos", "username", "dave"), "3").get("likeCount").getAsString());
    }

    @Test
    public void viewsAddStarsOncePerVideo() throws Exception {
        assertTrue(post("updateVideoViews", "username", "dave", "videoID", "1").get("starsAdded").getAsBoolean());
        assertFalse(post("updateVideoViews", "username", "dave", "videoID", "1").get("starsAdded").getAsBoolean());
        assertEquals(1, stars("dave"));
        assertEquals("122", post("getVideoData", "username", "dave", "videoID", "1").getAsJsonObject("videos").get("views").getAsString());
    }

    @Test
    public void favouritesAddRemove() throws Exception {
        assertEquals("success", message(post("addToFavVideos", "username", "dave", "videoID", "4")));
        assertEquals(1, post("getUserFavVideosData", "username", "dave", "realUser", "dave").get("total").getAsInt());
        assertEquals("success", message(post("removeFromFavVideos", "username", "dave", "videoID", "4")));
        assertEquals(0, post("getUserFavVideosData", "username", "dave", "realUser", "dave").get("last_page").getAsInt());
    }

    @Test
    public void commentThenListThenDelete() throws Exception {
        assertEquals("success", message(post("commentOnVideo", "commentBy", "dave", "video", "2", "comment", "Nice one")));
        JsonObject list = post("getVideoComments", "videoID", "2");
        assertEquals(1, list.get("total").getAsInt());
        assertEquals("dave", data(list).get(0).getAsJsonObject().get("commented_by_username").getAsString());
        assertEquals("success", message(post("deleteCommentFromVideo", "commentBy", "dave", "video", "2", "comment", "Nice one")));
        assertEquals(0, post("getVideoComments", "videoID", "2").get("last_page").getAsInt());
        assertEquals("Comments are turned off for this video", message(post("commentOnVideo", "commentBy", "dave", "video", "5", "comment", "Hi")));
    }

    @Test
    public void giftThenBalances() throws Exception {
        assertEquals("success", message(post("sendGiftToUser", "username", "alice", "sendToUser", "bob", "giftID", "2")));
        assertEquals(450, stars("alice"));
        JsonObject gift = data(post("getUserGifts", "username", "bob")).get(0).getAsJsonObject();
        assertEquals("alice", gift.get("received_from_username").getAsString());
        assertEquals("success", message(post("redeemUserGift", "username", "bob", "stars", "9999", "userGiftID", gift.get("id").getAsString())));
        assertEquals(100, stars("bob"));
        assertEquals("This gift is already redeemed", message(post("redeemUserGift", "username", "bob", "stars", "50", "userGiftID", gift.get("id").getAsString())));
    }

    @Test
    public void giftOverBalanceRefused() throws Exception {
        assertNotEquals("success", message(post("sendGiftToUser", "username", "bob", "sendToUser", "alice", "giftID", "3")));
        assertEquals(50, stars("bob"));
    }

    @Test
    public void redeemOverBalanceRefusedThenRedeemed() throws Exception {
        assertEquals("You don't have enough stars", message(post("makeRedeem", "username", "alice", "stars", "600", "method", "UPI", "details", "a@upi")));
        assertEquals("success", message(post("makeRedeem", "username", "alice", "stars", "500", "method", "UPI", "details", "a@upi")));
        assertEquals(0, stars("alice"));
        assertEquals("50", data(post("getRedeemData", "username", "alice")).get(0).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void referCodeAppliedOnce() throws Exception {
        assertEquals("Invalid refer code", message(post("applyReferCode", "username", "dave", "referCode", "NOPE")));
        assertEquals("You cannot use your own refer code", message(post("applyReferCode", "username", "dave", "referCode", "DAVE400")));
        assertEquals("25", post("applyReferCode", "username", "dave", "referCode", "bob200").get("stars").getAsString());
        assertEquals(75, stars("bob"));
        assertEquals("You have already used a refer code", message(post("applyReferCode", "username", "dave", "referCode", "ALICE100")));
    }

    @Test
    public void gameStarsOnlyKnownAmountsAndNotTooOften() throws Exception {
        assertEquals("Invalid stars amount", message(post("addUserStars", "username", "dave", "stars", "999", "reason", "Play Game")));
        assertEquals("success", message(post("addUserStars", "username", "dave", "stars", "5", "reason", "Play Game")));
        assertNotEquals("success", message(post("addUserStars", "username", "dave", "stars", "5", "reason", "Play Game")));
        assertEquals(5, stars("dave"));
    }

    @Test
    public void contestEntryStars() throws Exception {
        assertEquals("You need 100 stars to join this contest", message(post("participateInContest", "username", "bob", "contestID", "2", "entryStars", "0")));
        assertEquals("success", message(post("participateInContest", "username", "alice", "contestID", "2", "entryStars", "100")));
        assertEquals(400, stars("alice"));
        JsonObject c = post("getContestData", "username", "alice", "contestID", "2");
        assertFalse(c.has("message"));
        assertTrue(c.get("is_participant").getAsBoolean());
        assertEquals("This contest is closed", message(post("participateInContest", "username", "alice", "contestID", "3", "entryStars", "0")));
    }

    @Test
    public void pagingAndEmptyLastPage() throws Exception {
        JsonObject p1 = post("getForYouVideos", "username", "bob");
        assertEquals(2, p1.get("last_page").getAsInt());
        assertEquals(5, data(p1).size());
        HttpResponse<String> p2 = send("getForYouVideos?page=2", JsonParser.parseString("{\"authToken\":\"YOUR_AUTH_TOKEN\"}").getAsJsonObject());
        assertEquals(1, data(JsonParser.parseString(p2.body()).getAsJsonObject()).size());
        assertEquals(0, post("getFollowingVideos", "username", "dave").get("last_page").getAsInt());
    }

    @Test
    public void nearbySortedByDistance() throws Exception {
        JsonArray near = data(post("getNearByVideos", "username", "dave", "address", "", "latitude", "19.0", "longitude", "72.83", "state", ""));
        assertEquals("3", near.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("2", near.get(1).getAsJsonObject().get("id").getAsString());
        assertEquals("6.6", near.get(0).getAsJsonObject().get("distance").getAsString());
    }

    @Test
    public void hashtagCategoryAndSearch() throws Exception {
        assertEquals(3, post("getHashtagVideosData", "username", "dave", "hashtag", "#fun").get("total").getAsInt());
        assertEquals(2, post("getCategoryVideos", "username", "dave", "category", "travel").get("total").getAsInt());
        assertEquals("carol", data(post("searchUserProfile", "searchTerm", "CAR")).get(0).getAsJsonObject().get("username").getAsString());
        JsonObject tag = post("searchHashtag", "searchTerm", "da").getAsJsonArray("hashtags").get(0).getAsJsonObject();
        assertEquals("#dance", tag.get("hashtag").getAsString());
        assertEquals("200", tag.get("totalViews").getAsString());
        assertEquals(4, post("getVideoCategoryWise", "username", "dave").getAsJsonArray("categories").size());
    }

    @Test
    public void uploadAddVideoDailyLimitDelete() throws Exception {
        byte[] bytes = {1, 2, 3, 4};
        HttpRequest up = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + "/upload?name=clip.mp4&authToken=YOUR_AUTH_TOKEN"))
                .POST(HttpRequest.BodyPublishers.ofByteArray(bytes)).build();
        String url = JsonParser.parseString(client.send(up, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject().get("url").getAsString();
        assertArrayEquals(bytes, client.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray()).body());
        for (int i = 0; i < 3; i++) assertEquals("success", message(post("addNewVideo", "username", "dave", "video_url", url, "description", "#new")));
        assertEquals("You have reached today's limit of 3 videos", message(post("addNewVideo", "username", "dave", "video_url", url)));
        JsonObject mine = data(post("getUserVideosData", "username", "dave", "realUser", "dave")).get(0).getAsJsonObject();
        assertEquals(url, mine.get("video_url").getAsString());
        String id = mine.get("id").getAsString();
        assertEquals("You can only delete your own videos", message(post("deleteVideo", "videoID", id, "username", "bob")));
        assertEquals("success", message(post("deleteVideo", "videoID", id, "username", "dave")));
        assertEquals(2, post("getUserVideosData", "username", "dave", "realUser", "dave").get("total").getAsInt());
    }

    @Test
    public void profileEditRenamesEverywhere() throws Exception {
        assertEquals("Please enter a valid website link", message(post("saveUserProfileData", "username", "bob", "website", "not a link")));
        assertEquals("success", message(post("saveUserProfileData", "username", "bob", "newUsername", "bobby", "bio", "New bio")));
        JsonObject p = post("getUserProfileData", "username", "bobby", "realUser", "alice");
        assertEquals("New bio", p.get("bio").getAsString());
        assertEquals(2, p.get("video_count").getAsInt());
        assertTrue(p.get("isFollowing").getAsBoolean());
        assertEquals("No user found", message(post("getUserProfileData", "username", "bob", "realUser", "alice")));
    }

    @Test
    public void reportsRecorded() throws Exception {
        assertEquals("success", message(post("reportVideo", "videoOwner", "bob", "videoID", "3", "reportedBy", "alice", "reason", " , Spam,")));
        assertEquals("You cannot report yourself", message(post("reportProfile", "profileOwner", "bob", "reportedBy", "bob", "reason", "Spam")));
    }
}
