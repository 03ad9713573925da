package com.cts.cloudcar.find;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cts.cloudcar.AppTest;
import com.cts.cloudcar.R;
import com.cts.cloudcar.ui.IndexActivity;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.imageio.ImageIO;

/** Helpers of the find and message tests: lists, rows, posts made through the stand-in. */
abstract class FindBase extends AppTest {

    /** Starts the index and opens its find tab. */
    static IndexActivity openFind() {
        IndexActivity index = start(IndexActivity.class, null);
        click(index.findViewById(R.id.index_bt3));
        return index;
    }

    /** A page of the find tab: 0 posts, 1 news. */
    static Fragment page(int i) {
        ViewPager pager = IndexActivity.fragmentList.get(2).getView().findViewById(R.id.find_viewpager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** The posts page's list, once it shows rows. */
    static RecyclerView posts() {
        RecyclerView rv = page(0).getView().findViewById(R.id.swipe_target);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** The view of row i, after laying the list out. */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Publishes a text post for the user through the stand-in and returns its stored record. */
    static JsonObject newPost(String phone, String content) {
        post("userNews", "user_id=" + userId(phone) + "&content=" + enc(content) + "&sign=123456");
        return server.articles.get(server.articles.size() - 1).getAsJsonObject();
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /** A small PNG picture. */
    static byte[] png(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
