/*
 * Drives the find tab's two lists through the app's screens and checks both what they show and
 * what reaches the shared server object: posts on page 0, news on page 1, then likes, reports,
 * comments, the large picture view and publishing. Each test seeds its own user and posts with
 * newUser and newPost, logs in with loginAs when the path needs it, and follows each tap by
 * handing getNextStartedActivity to start. The server is static and outlives a test, so a seeded
 * value a test changes is put back afterwards, as the news click count is.
 */
package com.cts.cloudcar.find;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.cts.cloudcar.ui.find.DynamicDetailActivity;
import com.cts.cloudcar.ui.find.DynamicImgActivity;
import com.cts.cloudcar.ui.find.InformActivity;
import com.cts.cloudcar.ui.find.NewsDetailActivity;
import com.cts.cloudcar.ui.find.ReleaseActivity;
import com.cts.cloudcar.ui.login.LoginActivity;
import com.cts.cloudcar.utils.HttpUtils;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The find tab: posts and news, likes, reports, comments, pictures and publishing. */
public class FindTest extends FindBase {

    @Test
    public void postsAndNewsShowTheirRowsReloadOnPullAndANewsRowOpensItsArticle() {
        // The new post is the newest, so it lands in row 0 of the posts list; its author is fresh
        // and nobody has liked or commented on it, hence the two "0" counts below.
        String phone = newUser("0");
        JsonObject mine = newPost(phone, "周末洗车");
        IndexActivity index = openFind();
        View row = row(posts(), 0);
        assertEquals(server.userByPhone(phone).get("real_name").getAsString(), text(row, R.id.find_dt_item_username));
        assertEquals(mine.get("add_time").getAsString(), text(row, R.id.find_dt_item_time));
        assertEquals("周末洗车", text(row, R.id.find_dt_item_content));
        // The post was made without a picture, so its image view is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.find_dt_item_img).getVisibility());
        assertEquals("0", text(row, R.id.find_dt_item_zan));
        assertEquals("0", text(row, R.id.find_dt_item_ping));
        RecyclerView rv = posts();
        // The last row's post does carry a picture and shows the same view, so the adapter sets
        // visibility row by row and not once for the list.
        assertEquals(View.VISIBLE, row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.find_dt_item_img).getVisibility());

        // A post added on the server changes nothing on screen until a pull to refresh; the wait
        // passes only once the reloaded list puts the second post on top.
        newPost(phone, "下雨了");
        ((SwipeToLoadLayout) page(0).getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor(() -> "下雨了".equals(text(row(rv, 0), R.id.find_dt_item_content)));

        // find_rb2 switches the find tab to page 1, whose news list holds four articles.
        click(index.findViewById(R.id.find_rb2));
        RecyclerView news = page(1).getView().findViewById(R.id.swipe_target);
        waitFor(() -> news.getAdapter().getItemCount() == 4);
        assertEquals("新手司机雨天行车指南", text(row(news, 0), R.id.find_zx_item_title));
        assertEquals("98 个人看过", text(row(news, 0), R.id.find_zx_item_click));
        // server.articles entry 3 is the article in news row 0 (its detail page below ends with
        // id=4), so raising its click count must show up in that row after a refresh.
        JsonObject article = server.articles.get(3).getAsJsonObject();
        article.addProperty("click", "99");
        // The finally block puts the count back to 98 even when the wait fails, because the same
        // server object is read by later tests that check this row.
        try {
            ((SwipeToLoadLayout) page(1).getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
            waitFor(() -> "99 个人看过".equals(text(row(news, 0), R.id.find_zx_item_click)));
        } finally {
            article.addProperty("click", "98");
        }

        // The tap only records a started intent; start builds NewsDetailActivity from it, and its
        // web view's last loaded URL names the article by id.
        click(row(news, 0));
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsDetailActivity detail = start(NewsDetailActivity.class, next);
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.news_detail_web)).getLastLoadedUrl().endsWith("id=4"));
    }

    @Test
    public void aNewsArticlePageShowsItAndCountsTheView() {
        // News row 1 holds server.articles entry 2, whose page is article.php?id=3; opening that
        // page must raise the stored click count by one.
        IndexActivity index = openFind();
        click(index.findViewById(R.id.find_rb2));
        RecyclerView news = page(1).getView().findViewById(R.id.swipe_target);
        waitFor(() -> news.getAdapter().getItemCount() == 4);
        JsonObject article = server.articles.get(2).getAsJsonObject();
        // The count is read before opening the page, so the later check holds whatever value
        // earlier tests left in the shared server.
        int clicks = article.get("click").getAsInt();
        assertEquals(clicks + " 个人看过", text(row(news, 1), R.id.find_zx_item_click));
        click(row(news, 1));
        NewsDetailActivity detail = start(NewsDetailActivity.class, shadowOf(index).getNextStartedActivity());
        String url = shadowOf((android.webkit.WebView) detail.findViewById(R.id.news_detail_web)).getLastLoadedUrl();
        assertEquals(System.getProperty("shop.host") + "article.php?id=3", url);
        // Fetching the page checks that the server renders each listed field of the article into
        // the HTML; the key is the assertion message, so a failure names the field.
        String html = fetch(url, null);
        for (String key : new String[]{"title", "user_name", "add_time", "content", "file_url"}) {
            assertTrue(key, html.contains(article.get(key).getAsString()));
        }
        ((SwipeToLoadLayout) page(1).getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // The list re-reads counts only on refresh, so after one it shows clicks + 1; for example
        // 40 before opening gives "41 个人看过".
        waitFor(() -> ((clicks + 1) + " 个人看过").equals(text(row(news, 1), R.id.find_zx_item_click)));
    }

    @Test
    public void likingAPostCountsIt() {
        String phone = newUser("0");
        String id = newPost(phone, "点个赞").get("article_id").getAsString();
        loginAs(phone);
        openFind();
        RecyclerView rv = posts();
        // The tap target is find_dt_item_dz while the count is shown in find_dt_item_zan, which
        // goes from 0 to 1; the server keeps the like as an article_id and user_id pair.
        click(row(rv, 0).findViewById(R.id.find_dt_item_dz));
        waitForToast("点赞成功");
        waitFor(() -> "1".equals(text(row(rv, 0), R.id.find_dt_item_zan)));
        assertTrue(server.likes.contains(likeOf(id, userId(phone))));
    }

    @Test
    public void likeRules() {
        String phone = newUser("0");
        String id = newPost(phone, "赞了又取消").get("article_id").getAsString();
        openFind();
        RecyclerView rv = posts();
        // Before login the tap is refused at once with a toast, with no request and no wait, and
        // the count stays as it was.
        click(row(rv, 0).findViewById(R.id.find_dt_item_dz));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        loginAs(phone);
        click(row(rv, 0).findViewById(R.id.find_dt_item_dz));
        waitFor(() -> "1".equals(text(row(rv, 0), R.id.find_dt_item_zan)));
        // A second tap by the same user takes the like back: the toast differs, the count returns
        // to 0 and the pair leaves server.likes.
        click(row(rv, 0).findViewById(R.id.find_dt_item_dz));
        waitForToast("已取消点赞");
        waitFor(() -> "0".equals(text(row(rv, 0), R.id.find_dt_item_zan)));
        assertFalse(server.likes.contains(likeOf(id, userId(phone))));
    }

    @Test
    public void reportingAPostSendsTheReason() {
        String phone = newUser("0");
        String id = newPost(phone, "看看这个").get("article_id").getAsString();
        loginAs(phone);
        IndexActivity index = openFind();
        // find_dt_item_jb opens InformActivity; row 3 of its reason list is "广告".
        click(row(posts(), 0).findViewById(R.id.find_dt_item_jb));
        InformActivity inform = start(InformActivity.class, shadowOf(index).getNextStartedActivity());
        RecyclerView reasons = inform.findViewById(R.id.swipe_target);
        assertEquals("广告", text(row(reasons, 3), R.id.dqxz_text));
        click(row(reasons, 3));
        waitForToast("已收到举报信息，感谢您的支持");
        // Once the report is accepted the reason screen finishes itself.
        assertTrue(inform.isFinishing());
        // The newest entry of server.reports is the one just sent; it carries the post's id, the
        // reporter's id and the chosen reason text as rep_title.
        JsonObject report = server.reports.get(server.reports.size() - 1).getAsJsonObject();
        assertEquals(id, report.get("article_id").getAsString());
        assertEquals(userId(phone), report.get("user_id").getAsString());
        assertEquals("广告", report.get("rep_title").getAsString());
    }

    @Test
    public void aPostShowsItsCommentsAndTakesANewOne() {
        String phone = newUser("0");
        String id = newPost(phone, "去哪儿自驾？").get("article_id").getAsString();
        // The comment is added through the articlePing endpoint before the find tab opens, so the
        // row's find_dt_item_ping already reads 1 on first load.
        post("articlePing", "id_value=" + id + "&user_id=" + userId(phone) + "&content=" + enc("嵩山") + "&sign=123456");
        loginAs(phone);
        IndexActivity index = openFind();
        View row = row(posts(), 0);
        assertEquals("1", text(row, R.id.find_dt_item_ping));
        // find_dt_item_pl opens the detail screen; the post's own text sits in its header while
        // comments fill swipe_target, each row reusing the find_dt_item_content id.
        click(row.findViewById(R.id.find_dt_item_pl));
        DynamicDetailActivity detail = start(DynamicDetailActivity.class, shadowOf(index).getNextStartedActivity());
        assertEquals("去哪儿自驾？", text(detail.getWindow().getDecorView(), R.id.find_dt_item_content));
        RecyclerView comments = detail.findViewById(R.id.swipe_target);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("嵩山", text(row(comments, 0), R.id.find_dt_item_content));

        // A new comment is appended after the existing one (row 1), and the input is emptied only
        // after the server accepts it.
        EditText et = detail.findViewById(R.id.dynamic_detail_et);
        et.setText("青海湖");
        click(detail.findViewById(R.id.dynamic_detail_bt));
        waitForToast("评论成功");
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("青海湖", text(row(comments, 1), R.id.find_dt_item_content));
        assertEquals("", et.getText().toString());
    }

    @Test
    public void aPostsPictureOpensLarge() {
        String phone = newUser("0");
        JsonObject post = newPost(phone, "看图");
        // png(60, 40) makes the picture's bytes, stored in server.uploads under the path set as
        // the post's file_url; the list loaded afterwards carries that path, as the intent's url
        // below shows.
        byte[] picture = png(60, 40);
        post.addProperty("file_url", "post/test_" + post.get("article_id").getAsString() + ".png");
        server.uploads.put(post.get("file_url").getAsString(), picture);
        IndexActivity index = openFind();
        click(row(posts(), 0).findViewById(R.id.find_dt_item_img));
        Intent next = shadowOf(index).getNextStartedActivity();
        // The large view is sent the full address: HttpUtils' IMG_URL followed by the post's
        // file_url.
        assertEquals(HttpUtils.getInstance().IMG_URL + post.get("file_url").getAsString(), next.getStringExtra("url"));
        DynamicImgActivity big = start(DynamicImgActivity.class, next);
        ImageView iv = big.findViewById(R.id.dynamic_img_iv);
        waitFor(() -> iv.getDrawable() != null);
        // Loaded from the stand-in's image host (the error picture would be a plain BitmapDrawable).
        assertTrue(iv.getDrawable() instanceof GlideBitmapDrawable);
        // The image view takes the window's width and height, so the picture fills the whole
        // screen.
        View screen = big.getWindow().getDecorView();
        assertEquals(screen.getWidth(), iv.getWidth());
        assertEquals(screen.getHeight(), iv.getHeight());
    }

    @Test
    public void publishingATextPostShowsItFirst() {
        String phone = newUser("0");
        loginAs(phone);
        IndexActivity index = openFind();
        posts();
        // Fragment 2's l1 is the publish entry; when logged in it leads straight to
        // ReleaseActivity, while publishingRules covers the logged-out path.
        click(IndexActivity.fragmentList.get(2).getView().findViewById(R.id.l1));
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), next.getComponent().getClassName());
        ReleaseActivity release = start(ReleaseActivity.class, next);
        ((EditText) release.findViewById(R.id.release_text)).setText("新车提了");
        // title_save sends the post; after the toast the screen finishes and the reloaded posts
        // list shows the new text on top under the author's real_name.
        click(release.findViewById(R.id.title_save));
        waitForToast("发表成功");
        assertTrue(release.isFinishing());
        waitFor(() -> "新车提了".equals(text(row(posts(), 0), R.id.find_dt_item_content)));
        assertEquals(server.userByPhone(phone).get("real_name").getAsString(), text(row(posts(), 0), R.id.find_dt_item_username));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishingWithAPictureFromTheCameraOrTheAlbumUploadsIt() throws IOException {
        // Native graphics mode lets the written PNG bytes decode into a real bitmap for
        // release_img.
        String phone = newUser("0");
        loginAs(phone);
        // Round 0 takes the picture from the camera and round 1 from the album; source is also the
        // index of the item clicked in the picker dialog.
        for (int source = 0; source < 2; source++) {
            // Clears the previous round's toasts so its "发表成功" can't satisfy this round's wait.
            ShadowToast.reset();
            ReleaseActivity release = start(ReleaseActivity.class, null);
            ((EditText) release.findViewById(R.id.release_text)).setText("配图" + source);
            click(release.findViewById(R.id.release_img));
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
            // The chosen item starts an activity for result; its intent tells the test where the
            // picture has to appear.
            Intent asked = shadowOf(release).getNextStartedActivityForResult().intent;
            byte[] picture = png(100, 80);
            Intent answer = new Intent();
            File file;
            if (source == 0) {
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
                // For the camera the app names the output file in EXTRA_OUTPUT, and the test
                // writes the picture there as the camera app would.
                file = new File(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
                // A camera that answers OK without a picture changes nothing.
                shadowOf(release).receiveResult(asked, Activity.RESULT_OK, answer);
            } else {
                assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
                // For the album the picture goes into a cache file whose file Uri comes back as
                // the result's data.
                file = new File(release.getCacheDir(), "album.png");
                answer.setData(Uri.fromFile(file));
            }
            // Creates the parent directory, which the camera's output path may lack; for the album
            // it is the cache dir.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), picture);
            // The same request intent comes back with RESULT_OK, and the app now reads the file
            // and shows it in release_img.
            shadowOf(release).receiveResult(asked, Activity.RESULT_OK, answer);
            assertNotNull(((ImageView) release.findViewById(R.id.release_img)).getDrawable());
            click(release.findViewById(R.id.title_save));
            waitForToast("发表成功");
            // The last stored article is the one just published; its uploaded bytes must equal the
            // written picture byte for byte.
            JsonObject stored = server.articles.get(server.articles.size() - 1).getAsJsonObject();
            assertEquals("配图" + source, stored.get("content").getAsString());
            assertArrayEquals(picture, server.uploads.get(stored.get("file_url").getAsString()));
        }
    }

    @Test
    public void publishingRules() {
        String phone = newUser("0");
        IndexActivity index = openFind();
        // Logged out, the publish entry starts LoginActivity with tag 1 instead of
        // ReleaseActivity.
        click(IndexActivity.fragmentList.get(2).getView().findViewById(R.id.l1));
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("tag", 0));
        LoginActivity login = start(LoginActivity.class, next);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        // A successful login finishes LoginActivity, after which the same entry opens
        // ReleaseActivity.
        click(login.findViewById(R.id.login_enter));
        waitFor(login::isFinishing);

        click(IndexActivity.fragmentList.get(2).getView().findViewById(R.id.l1));
        ReleaseActivity release = start(ReleaseActivity.class, shadowOf(index).getNextStartedActivity());
        // Saving with no text only toasts; the screen stays open and nothing is sent.
        click(release.findViewById(R.id.title_save));
        waitForToast("请输入内容");
        assertFalse(release.isFinishing());
    }

    @Test
    public void commentAndReportRules() {
        String phone = newUser("0");
        newPost(phone, "规则");
        IndexActivity index = openFind();
        // Logged out, the comment screen still opens, and with no comments it toasts 暂无数据.
        click(row(posts(), 0).findViewById(R.id.find_dt_item_pl));
        DynamicDetailActivity detail = start(DynamicDetailActivity.class, shadowOf(index).getNextStartedActivity());
        waitForToast("暂无数据");
        // The server's comment count is noted so the refused empty comment can be shown to add
        // nothing.
        int comments = server.comments.size();
        click(detail.findViewById(R.id.dynamic_detail_bt));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, server.comments.size());

        click(row(posts(), 0).findViewById(R.id.find_dt_item_jb));
        InformActivity inform = start(InformActivity.class, shadowOf(index).getNextStartedActivity());
        // Any reason picked while logged out is refused before sending, and the reason screen
        // stays open.
        click(row(inform.findViewById(R.id.swipe_target), 0));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(inform.isFinishing());
    }

    @Test
    public void answersThatArriveAfterAPostScreenIsLeftAreDropped() {
        String phone = newUser("0");
        newPost(phone, "晚到的评论");
        loginAs(phone);
        IndexActivity index = openFind();
        click(row(posts(), 0).findViewById(R.id.find_dt_item_pl));
        Intent toDetail = shadowOf(index).getNextStartedActivity();
        // Article count before, to show the publish answered late was still stored.
        int posts = server.articles.size();
        // Inside answeredAfter a comment is sent from the detail screen and a post from
        // ReleaseActivity, and each screen is destroyed right after its tap; the names passed are
        // the endpoints these screens call.
        answeredAfter(() -> {
            ActivityController<DynamicDetailActivity> detail = Robolectric.buildActivity(DynamicDetailActivity.class, toDetail).setup();
            ((EditText) detail.get().findViewById(R.id.dynamic_detail_et)).setText("到了");
            click(detail.get().findViewById(R.id.dynamic_detail_bt));
            detail.pause().stop().destroy();
            ActivityController<ReleaseActivity> release = Robolectric.buildActivity(ReleaseActivity.class, null).setup();
            ((EditText) release.get().findViewById(R.id.release_text)).setText("晚到的一条");
            click(release.get().findViewById(R.id.title_save));
            release.pause().stop().destroy();
        }, "pingList", "articlePing", "userNews");
        // The outcomes are still told.
        assertTrue(ShadowToast.showedToast("评论成功"));
        assertTrue(ShadowToast.showedToast("发表成功"));
        // One more article than before means the publish reached the server even though its screen
        // was gone.
        assertEquals(posts + 1, server.articles.size());
    }

    /**
     * Builds the article_id and user_id pair the server keeps for a like; Gson's JsonObject
     * equality compares members, so contains matches a stored like with the same two values.
     */
    private static JsonElement likeOf(String articleId, String userId) {
        JsonObject o = new JsonObject();
        o.addProperty("article_id", articleId);
        o.addProperty("user_id", userId);
        return o;
    }
}
