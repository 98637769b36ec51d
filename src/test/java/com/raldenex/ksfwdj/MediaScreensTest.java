/*
 * Runs the media and sample screens under Robolectric from a UnifiedCopyActivity host. Each test
 * starts a screen through the host or through the screen's static start, builds the started intent
 * into a real activity, and drives it. The test then passes the activity's result back to the host
 * by hand with receiveResult. Fixtures insert rows into the device MediaStore and write the files
 * those rows point to. RecyclerViews are measured and laid out at a fixed size before a row is
 * read or clicked. The last test reflectively inflates every generated binding class.
 */
package com.raldenex.ksfwdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.raldenex.ksfwdj.ui.activity.UnifiedAboutActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedBrowserActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedCameraActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedCopyActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImagePreviewActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedStatusActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedVideoSelectActivity;
import com.raldenex.ksfwdj.widget.BrowserView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.personinfo.BrowserFragment;

/** The media and sample screens run from their public starts (J23–J30) and every binding's layout. */
public class MediaScreensTest extends AppTestBase {

    private Application app;
    private UnifiedCopyActivity host;

    @Before
    public void openHost() {
        app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the host is built, so the screens that check storage or
        // camera access go ahead without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        host = Robolectric.buildActivity(UnifiedCopyActivity.class).setup().get();
    }

    @Test
    public void copyScreenPicksAnImageFromTheDevice() throws Exception {
        // Three rows are inserted, but the middle one has no file. The list shows two items, so
        // that row is left out, and b.png ends up at position 1.
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row("a.png"), png(Color.RED));
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row("gone.png"), null);
        File second = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row("b.png"), png(Color.BLUE));
        ImageView avatar = host.findViewById(R.id.iv_person_data_avatar);
        host.findViewById(R.id.fl_person_data_avatar).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity select = Robolectric.buildActivity(UnifiedImageSelectActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_video_select_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertPictureShown(row(list, 0).findViewById(R.id.iv_image_select_image));
        clickRow(list, 1);
        assertTrue(select.isFinishing());
        ShadowActivity result = shadowOf(select);
        // The picked path is returned in the "imageList" extra as a one-element list.
        assertEquals(Arrays.asList(second.getPath()), result.getResultIntent().getStringArrayListExtra("imageList"));
        shadowOf(host).receiveResult(intent, result.getResultCode(), result.getResultIntent());
        // The avatar loads asynchronously once the host has the result, so the test polls for the
        // drawable.
        waitUntil(() -> avatar.getDrawable() != null);
    }

    @Test
    public void cameraHandsBackTheTakenPhoto() throws Exception {
        List<File> taken = new ArrayList<>();
        UnifiedCameraActivity.start(host, taken::add);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity camera = Robolectric.buildActivity(UnifiedCameraActivity.class, intent).setup().get();
        // The camera screen launches the system capture for a result, with the target Uri in
        // EXTRA_OUTPUT.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            // Three bytes are written to the output Uri, so the callback's file can be identified
            // by its length.
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        // The callback receives the photo file even though the result carries no data intent.
        shadowOf(host).receiveResult(intent, shadowOf(camera).getResultCode(), null);
        assertEquals(1, taken.size());
        assertEquals(3, Files.readAllBytes(taken.get(0).toPath()).length);
    }

    @Test
    public void videoSelectListsTheDeviceVideosAndReturnsThePick() throws Exception {
        ContentValues row = row("v.mp4");
        // A duration of 65000 ms is 65 s, so the cell shows 1 minute and 5 seconds zero-padded as
        // "01:05".
        row.put(MediaStore.Video.Media.DURATION, 65000L);
        row.put(MediaStore.Video.Media.SIZE, 2048L);
        // The file content is a PNG, and the test checks that the cell's picture loads from it.
        File video = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row, png(Color.GREEN));
        List<UnifiedVideoSelectActivity.VideoBean> picked = new ArrayList<>();
        UnifiedVideoSelectActivity.start(host, picked::addAll);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity select = Robolectric.buildActivity(UnifiedVideoSelectActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_video_select_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("01:05", ((TextView) row(list, 0).findViewById(R.id.tv_video_select_duration)).getText().toString());
        assertPictureShown(row(list, 0).findViewById(R.id.iv_video_select_image));
        clickRow(list, 0);
        shadowOf(host).receiveResult(intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(1, picked.size());
        assertEquals(video.getPath(), picked.get(0).getPath());
        // The size comes from the SIZE column inserted above, 2048 bytes.
        assertEquals(2048L, picked.get(0).getSize());
    }

    @Test
    public void imagePreviewOpensAtTheIndexAndClosesOnTap() throws Exception {
        List<String> images = Arrays.asList(image("p1.png", Color.RED).getPath(), image("p2.png", Color.GREEN).getPath());
        // Opens the preview at index 1 of two images.
        UnifiedImagePreviewActivity.start(host, images, 1);
        Activity preview = Robolectric.buildActivity(UnifiedImagePreviewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ViewPager2 pager = preview.findViewById(R.id.vp_guide_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        // The pager's first child is its internal RecyclerView; tapping the current page closes
        // the preview.
        clickRow((RecyclerView) pager.getChildAt(0), 1);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void browserLoadsTheUrlAndReloadsOnPull() {
        // The page is served by the test server, so the URL is real for the WebView shadow.
        String url = server.url() + "page.html";
        UnifiedBrowserActivity.start(host, url);
        Activity browser = Robolectric.buildActivity(UnifiedBrowserActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        BrowserView webView = browser.findViewById(R.id.wv_browser_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        ((SmartRefreshLayout) browser.findViewById(R.id.sl_browser_refresh)).autoRefresh();
        idleFor(2000);
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void browserFragmentAddedToAScreenLoadsReloadsAndOpensLinks() {
        String url = server.url() + "fragment.html";
        BrowserFragment fragment = BrowserFragment.newInstance(url);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BrowserView webView = fragment.getView().findViewById(R.id.wv_browser_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.sl_browser_refresh);
        refresh.autoRefresh();
        idleFor(2000);
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        // with no network the pull shows the hint, skips the reload and ends the refresh
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        waitUntil(() -> refresh.getState() == RefreshState.None);
        // No active network from here on.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // autoRefresh returns true, meaning the pull did start, even though the reload is then
        // skipped.
        assertTrue(refresh.autoRefresh());
        idleFor(2000);
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        String link = server.url() + "next.html";
        // Returning true means the WebView does not follow the link; instead a new browser screen
        // opens with the link in its "url" extra.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(UnifiedBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("url"));
    }

    @Test
    public void statusScreenSwitchesStatesFromItsListDialog() {
        host.findViewById(R.id.button_status).performClick();
        Activity status = Robolectric.buildActivity(UnifiedStatusActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View statusLayout = status.findViewById(R.id.hl_status_hint);
        // Dialog rows 0 to 2 show these texts in turn, and row 3 hides the status layout.
        String[] hints = {"加载中", status.getString(R.string.common_network_hint), ""};
        for (int i = 0; i < 4; i++) {
            // The status screen opens its dialog on start, so the first pass picks a row without
            // tapping the layout; later passes tap the layout to reopen it.
            if (i > 0) {
                statusLayout.performClick();
            }
            clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu_list), i);
            View statusView = statusLayout.findViewById(R.id.iv_status_text);
            if (i < 3) {
                // The text view's parent is the layout whose visibility changes.
                assertEquals(View.VISIBLE, ((View) statusView.getParent()).getVisibility());
                assertEquals(hints[i], ((TextView) statusView).getText().toString());
            } else {
                assertEquals(View.GONE, ((View) statusView.getParent()).getVisibility());
            }
        }
    }

    @Test
    public void aboutShowsNameAndVersion() {
        Activity about = Robolectric.buildActivity(UnifiedAboutActivity.class).setup().get();
        assertEquals(app.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tv_about_name)).getText().toString());
        // The version text is the app's versionName.
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(host);
        // The relative path needs the working directory to be the module root. The size check
        // makes the loop fail loudly if the listing is empty, instead of passing with nothing
        // checked.
        String[] names = new File("src/main/java/app/ui/binding").list();
        assertTrue(names.length > 50);
        for (String name : names) {
            // Each file name maps to a class in app.ui.binding whose static
            // inflate(LayoutInflater) is called with a null receiver.
            Class<?> type = Class.forName("app.ui.binding." + name.replace(".java", ""));
            assertNotNull(name, type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
        }
    }

    private File image(String name, int color) throws Exception {
        // Written to the app's cache directory, so the preview screen gets plain file paths.
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), png(color));
        return file;
    }

    /**
     * An 8x8 PNG of one solid colour; tests use different colours so the images differ.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Only the display name is set; callers add further columns such as duration and size.
     */
    private static ContentValues row(String name) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        return row;
    }

    /** Adds the row to the device's MediaStore and writes its file there; null content leaves no file. */
    private File media(Uri table, ContentValues row, byte[] content) throws Exception {
        File file;
        try (Cursor cursor = app.getContentResolver().query(app.getContentResolver().insert(table, row),
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            file = new File(cursor.getString(0));
        }
        if (content != null) {
            // The parent directory may not exist yet for a fresh MediaStore path.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), content);
        }
        return file;
    }

    /** The cell's picture has a height and its image has loaded. */
    private static void assertPictureShown(ImageView picture) {
        // A height above zero shows the cell was laid out, not just bound.
        waitUntil(() -> picture.getHeight() > 0 && picture.getDrawable() != null);
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at an exact 1080x1920, so view holders exist for the
        // visible positions. findViewHolderForAdapterPosition returns null for positions that have
        // not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        // The idle lets the work posted by the click handler run before the caller checks the
        // result.
        idleFor(100);
    }
}
