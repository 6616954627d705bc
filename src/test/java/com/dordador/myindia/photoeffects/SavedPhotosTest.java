/*
 * Tests the saved-photos grid, the FullDisplay viewer and the two sample-size helpers. Before each
 * test, three 1000x800 JPEGs in solid red, green and blue are written to savedFolder and their
 * paths are kept in order in paths, so an index into paths also picks the colour to expect. The
 * viewer is started with that list under string_array and an index under position, the same extras
 * the grid sends when a thumbnail is tapped.
 */
package com.dordador.myindia.photoeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The saved grid and the full-screen viewer. */
public class SavedPhotosTest extends AppHost {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    private final ArrayList<String> paths = new ArrayList<>();

    @Before
    public void savePhotos() throws Exception {
        for (int i = 0; i < COLORS.length; i++) {
            paths.add(photo(new File(savedFolder(), "photo" + i + ".jpg"), 1000, 800, COLORS[i], COLORS[i], 0).getPath());
        }
    }

    /**
     * Checks one pixel near the corner and returns false, rather than throwing, while the view has
     * no bitmap drawable yet, so it can be polled.
     */
    private static boolean shows(ImageView view, int color) {
        return view.getDrawable() instanceof BitmapDrawable
                && near(color, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1));
    }

    private FullDisplay view(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullDisplay.class)
                .putStringArrayListExtra("string_array", paths).putExtra("position", position);
        return Robolectric.buildActivity(FullDisplay.class, intent).setup().get();
    }

    /**
     * A down, move and up 20 ms apart along y=100; the distance from fromX to toX decides whether
     * the viewer treats it as a swipe.
     */
    private static void fling(FullDisplay viewer, int fromX, int toX) throws Exception {
        long t = SystemClock.uptimeMillis();
        viewer.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        viewer.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        viewer.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void gridShowsThumbnailsAndATapOpensTheViewer() throws Exception {
        // The third photo leaves both the list and the disk, so the grid must list only the two
        // files left.
        new File(paths.remove(2)).delete();
        SavedActivity grid = Robolectric.setupActivity(SavedActivity.class);
        GridView gridView = grid.findViewById(R.id.gridView);
        assertEquals(2, gridView.getAdapter().getCount());
        // The grid's order need not match paths, so each child's expected colour is looked up
        // through its own path.
        waitUntil(() -> gridView.getChildCount() == 2
                && shows((ImageView) gridView.getChildAt(0), COLORS[paths.indexOf(gridView.getItemAtPosition(0))])
                && shows((ImageView) gridView.getChildAt(1), COLORS[paths.indexOf(gridView.getItemAtPosition(1))]));

        // Tapping a thumbnail starts the viewer with its position and the grid's list, and
        // finishes the grid.
        gridView.performItemClick(gridView.getChildAt(1), 1, 1);
        Intent viewer = shadowOf(grid).getNextStartedActivity();
        assertStarted(FullDisplay.class, viewer);
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(grid.savedPaths, viewer.getStringArrayListExtra("string_array"));
        assertTrue(grid.isFinishing());

        File text = new File(savedFolder(), "text.jpg");
        java.nio.file.Files.write(text.toPath(), "not an image".getBytes());
        // loadThumbnail on a file that is not an image returns null.
        assertNull(new ThumbnailLoadTask((ThumbnailAdapter) gridView.getAdapter(), new ImageView(grid)).loadThumbnail(text.getPath()));
    }

    @Test
    public void anEmptyOrMissingFolderSaysNothingIsSaved() {
        for (String path : paths) {
            new File(path).delete();
        }
        // The first start finds the folder existing but empty, the second finds no folder; each
        // gives one not_saved toast.
        Robolectric.setupActivity(SavedActivity.class);
        savedFolder().delete();
        Robolectric.setupActivity(SavedActivity.class);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewerShowsThePhotoAndSwipesAroundTheList() throws Exception {
        FullDisplay viewer = view(1);
        waitUntil(() -> shows(viewer.displayView, COLORS[1]));
        // 1000x800 toward a 320x470 screen: the smaller rounded ratio, 2.
        assertEquals(500, viewer.displayedBitmap.getWidth());
        assertEquals(viewer.getString(R.string.seeallphoto), ShadowToast.getTextOfLatestToast());
        // {from x, to x, index shown after}
        int[][] swipes = {{300, 200, 2}, {300, 200, 0}, {200, 300, 2}, {200, 300, 1}, {200, 240, 1}, {300, 260, 1}};
        // Leftward moves of 100 step forward and wrap from 2 to 0, rightward moves step back and
        // wrap from 0 to 2, and moves of 40 change nothing.
        for (int[] swipe : swipes) {
            fling(viewer, swipe[0], swipe[1]);
            waitUntil(() -> shows(viewer.displayView, COLORS[swipe[2]]));
            assertEquals(swipe[2], viewer.currentIndex);
        }
        // Back returns to the grid rather than just closing the viewer.
        viewer.onBackPressed();
        assertStarted(SavedActivity.class, shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheShownPhotoInAChooser() {
        FullDisplay viewer = view(2);
        viewer.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The viewer shares the shown file itself, unlike the editor, which saves a copy first.
        assertEquals(Uri.fromFile(new File(paths.get(2))), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteDeletesAtOnceWithoutAnInterstitialOrWhenOneClosesThenReopensTheGrid() {
        FullDisplay viewer = view(1);
        // Without an interstitial, delete removes the file at once, reopens the grid and finishes
        // the viewer.
        viewer.findViewById(R.id.del).performClick();
        assertFalse(new File(paths.get(1)).exists());
        assertStarted(SavedActivity.class, shadowOf(viewer).getNextStartedActivity());
        assertTrue(viewer.isFinishing());

        viewer = view(0);
        // Closing an interstitial leads to the same delete; photo 2 still existing shows that only
        // the shown file goes.
        viewer.interstitialAd.getAdListener().onAdClosed();
        assertFalse(new File(paths.get(0)).exists());
        assertStarted(SavedActivity.class, shadowOf(viewer).getNextStartedActivity());
        assertTrue(viewer.isFinishing());
        assertTrue(new File(paths.get(2)).exists());
    }

    @Test
    public void promotionButtonsOpenTheStorePagesOfTheirApps() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.btn_app1).performClick();
        assertEquals("market://details?id=" + start.getString(R.string.app1_id),
                shadowOf(start).getNextStartedActivity().getDataString());
        FullDisplay viewer = view(0);
        int[][] buttons = {
            {R.id.flower_app, R.string.flower_app_id}, {R.id.door_app, R.string.door_app_id},
            {R.id.nature_app, R.string.nature_app_id},
        };
        for (int[] button : buttons) {
            viewer.findViewById(button[0]).performClick();
            Intent store = shadowOf(viewer).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + viewer.getString(button[1]), store.getDataString());
        }
    }

    @Test
    public void sampleSizesTakeTheSmallerRoundedRatioAndOneWhenThePhotoFits() {
        // {width, height, requested width, requested height, viewer's size, thumbnail's size}
        int[][] cases = {{3000, 4000, 1080, 1920, 2, 2}, {400, 300, 100, 100, 3, 3}, {140, 140, 100, 100, 1, 1}, {90, 90, 100, 100, 1, 1}};
        // 3000x4000 at 1080x1920 rounds 2.78 and 2.08 to 3 and 2 and takes 2; 400x300 at 100x100
        // takes the smaller of 4 and 3; 1.4 rounds to 1; and a 90-pixel photo already fits, so 1.
        // Both helpers must agree on each case.
        for (int[] c : cases) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = c[0];
            options.outHeight = c[1];
            assertEquals(c[4], FullDisplay.calculateInSampleSize(options, c[2], c[3]));
            assertEquals(c[5], ThumbnailAdapter.calculateInSampleSize(options, c[2], c[3]));
        }
    }
}
