/*
 * Runs the effect editor end to end under Robolectric. It loads a photo from the gallery (request
 * 26) or the camera (request 16), hands it to the crop screen (request 36), picks a frame and an
 * opacity in the effect dialog, then saves and shares the result. It also covers the photo-first
 * toasts when nothing is loaded, the sampling helper and the background music player. The
 * AppVarLiCt application object carries the original and result bitmaps between the editor and the
 * assertions. Work that does not finish at once is awaited with waitUntil, which keeps idling the
 * main looper.
 */
package com.dordador.myindia.photoeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.SeekBar;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class EffectActivityTest extends AppHost {
    private EffectActivity activity;
    private AppVarLiCt appState;

    @Before
    public void openEditor() {
        // setupActivity takes the editor through create, start and resume; the idle that follows
        // runs whatever startup posted to the main looper.
        activity = Robolectric.setupActivity(EffectActivity.class);
        appState = (AppVarLiCt) activity.getApplication();
        idle();
    }

    /** The loaded photo is in app state and the crop screen was started for request 36. */
    private void assertLoadedAndCropStarted() throws Exception {
        // The crop start does not follow the result at once, so the test polls for it before it
        // reads app state.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertNotNull(appState.getOriginalBitmap());
        // Until an effect is applied, the result is the very same object as the original.
        assertTrue(appState.getResultBitmap() == appState.getOriginalBitmap());
        // getNext removes the intent from the shadow's queue, so later checks see only newer
        // starts.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityCrop.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(36, crop.requestCode);
    }

    @Test
    public void galleryPickLoadsTheScaledPhotoAndOpensTheCropScreen() throws Exception {
        // Both halves are red, so only the size matters here: 4000x3000 forces heavy sampling.
        File file = photo(new File(Environment.getExternalStorageDirectory(), "big.jpg"),
                4000, 3000, Color.RED, Color.RED, 0);
        activity.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(26, pick.requestCode);

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        assertLoadedAndCropStarted();
        // 4000 against a screen height of 470 takes a sample of 16.
        assertTrue(activity.screenHeight < 4000 / 8);
        // Integer division gives 250 by 187, the sizes the sample of 16 must produce.
        assertEquals(4000 / 16, appState.getOriginalBitmap().getWidth());
        assertEquals(3000 / 16, appState.getOriginalBitmap().getHeight());
    }

    @Test
    public void aPickedFileThatCannotBeOpenedOrDecodedShowsPhotoFirstAndNoCropScreen() throws Exception {
        File text = new File(Environment.getExternalStorageDirectory(), "text.jpg");
        java.nio.file.Files.write(text.toPath(), "not an image".getBytes());
        // Two failures in turn: a file that does not exist, so it cannot be opened, then a text
        // file, which cannot be decoded.
        File[] files = {new File(text.getParentFile(), "gone.jpg"), text};
        for (int i = 0; i < files.length; i++) {
            activity.findViewById(R.id.btn_gallery).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(files[i])));
            // The lambda needs an effectively final copy of the expected toast count, because i
            // changes.
            int shown = i + 1;
            waitUntil(() -> ShadowToast.shownToastCount() == shown);
            assertEquals(activity.getString(R.string.text_photofirst), ShadowToast.getTextOfLatestToast());
            assertNull(appState.getOriginalBitmap());
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
        }
    }

    @Test
    public void cameraWritesIntoAnEmptyPicturesFileThenLoadsIt() throws Exception {
        activity.findViewById(R.id.btn_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(16, capture.requestCode);
        // The editor records the capture target in app state and sends the same file to the camera
        // as EXTRA_OUTPUT, inside the public Pictures folder.
        File file = new File(appState.getImagePath());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(file.getAbsolutePath(), output.getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                file.getParentFile());
        assertEquals(0, file.length());

        // The test writes the photo the camera would have written and then reports RESULT_OK with
        // no data, so the editor must find the image through the stored path.
        photo(file, 300, 200, Color.BLUE, Color.BLUE, 0);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertLoadedAndCropStarted();
        assertEquals(300, appState.getOriginalBitmap().getWidth());
    }

    /** A cropped photo in app state and the crop screen's RESULT_OK: the effect dialog opens. */
    private Dialog openEffectDialogOnACrop() {
        // An 8x8 solid blue photo, set as both original and result the way the crop screen leaves
        // them; calling onActivityResult with request 36 and RESULT_OK skips the crop screen
        // itself.
        Bitmap photo = halves(8, 8, Color.BLUE, Color.BLUE);
        appState.setOriginalBitmap(photo);
        appState.setResultBitmap(photo);
        activity.onActivityResult(36, Activity.RESULT_OK, new Intent());
        return ShadowDialog.getLatestDialog();
    }

    /** The result as the program makes it: a cropped photo, the effect dialog, Done. */
    private Bitmap giveResult() {
        openEffectDialogOnACrop().findViewById(R.id.done).performClick();
        return appState.getResultBitmap();
    }

    /** Picks frame k in a dialog's gallery and waits for the preview to be recomputed. */
    private void pickFrame(Dialog dialog, int k) throws InterruptedException {
        ((Gallery) dialog.findViewById(R.id.gallery1)).performItemClick(null, k, k);
        // Picking a frame shows progressDialog while the preview is rebuilt; once it closes, the
        // preview is ready to check.
        waitUntil(() -> !activity.progressDialog.isShowing());
    }

    /** The preview shows the photo at alpha opacity over frame k. */
    private void assertPreview(int k, int opacity) {
        int frame = BitmapFactory.decodeResource(activity.getResources(), activity.effectDrawables[k]).getPixel(0, 0);
        // Solid blue at opacity a over the frame colour: each frame channel is scaled by
        // (255-a)/255, and blue adds 255*a/255. For example, a frame red of 200 at opacity 90
        // gives 200*165/255 = 129.
        int expected = Color.rgb(Color.red(frame) * (255 - opacity) / 255,
                Color.green(frame) * (255 - opacity) / 255,
                (255 * opacity + Color.blue(frame) * (255 - opacity)) / 255);
        Bitmap shown = ((BitmapDrawable) activity.selectedView.getDrawable()).getBitmap();
        assertTrue(near(expected, shown.getPixel(4, 4)));
    }

    @Test
    public void effectDialogOnTheCropResultPreviewsFrameAndOpacityAndDoneShowsIt() throws Exception {
        Dialog dialog = openEffectDialogOnACrop();
        assertTrue(dialog.isShowing());

        pickFrame(dialog, 3);
        // 90 is the opacity the dialog starts with before the bar is moved.
        assertPreview(3, 90);
        SeekBar bar = dialog.findViewById(R.id.opacity_bar);
        bar.setProgress(200);
        // setProgress from code does not fire onStopTrackingTouch, the step that rebuilds the
        // preview, so the test calls the listener itself.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitUntil(() -> !activity.progressDialog.isShowing());
        assertPreview(3, 200);

        dialog.findViewById(R.id.done).performClick();
        assertFalse(dialog.isShowing());
        // Done stores the activity's resultBitmap in app state and shows it in effectView.
        assertSame(activity.resultBitmap, appState.getResultBitmap());
        assertSame(activity.resultBitmap, ((BitmapDrawable) activity.effectView.getDrawable()).getBitmap());
        activity.findViewById(R.id.btn_clipart).performClick();
        // The clipart button builds a fresh dialog instead of reopening the closed one.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingThePhotoOffersTheSameChoiceAndDoneStoresIt() throws Exception {
        giveResult();
        activity.effectView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        pickFrame(dialog, 7);
        assertPreview(7, 90);
        dialog.findViewById(R.id.done).performClick();
        assertFalse(dialog.isShowing());
        assertSame(activity.resultBitmap, appState.getResultBitmap());
    }

    @Test
    public void cancelInEitherDialogKeepsTheEarlierResult() throws Exception {
        // Cancel in either dialog must drop the picked frame, so the stored result stays the exact
        // object that Done stored earlier.
        Bitmap earlier = giveResult();
        activity.findViewById(R.id.btn_clipart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickFrame(dialog, 1);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());

        activity.effectView.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        pickFrame(alert, 2);
        alert.findViewById(R.id.cancel).performClick();
        assertFalse(alert.isShowing());
        assertSame(earlier, appState.getResultBitmap());
    }

    @Test
    public void saveSavesAtOnceWithoutAnInterstitialAndAgainWhenOneCloses() throws Exception {
        Bitmap result = giveResult();
        activity.findViewById(R.id.btn_save).performClick();
        File[] saved = savedFolder().listFiles();
        assertEquals(1, saved.length);
        // Compared within near's tolerance rather than exactly, then the toast must name the save
        // folder.
        assertTrue(near(result.getPixel(4, 4), BitmapFactory.decodeFile(saved[0].getPath()).getPixel(4, 4)));
        assertEquals("Image Saved Successfully in SDCARD/" + activity.getString(R.string.photoPath),
                ShadowToast.getTextOfLatestToast());

        // The sleep puts the second save at a later clock time; a count of two shows it did not
        // overwrite the first file.
        Thread.sleep(5);
        activity.interstitialAd.getAdListener().onAdClosed();
        assertEquals(2, savedFolder().list().length);
    }

    @Test
    public void shareSavesAFreshCopyAndOffersItInAChooser() throws Exception {
        giveResult();
        // Share writes a new copy into savedFolder and sends its file Uri as EXTRA_STREAM in
        // ACTION_SEND, wrapped in a chooser.
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(savedFolder(), shared.getParentFile());
        assertNotNull(BitmapFactory.decodeFile(shared.getPath()));
    }

    @Test
    public void withoutAPhotoEachActionShowsPhotoFirst() {
        Runnable[] actions = {
            () -> activity.findViewById(R.id.btn_clipart).performClick(),
            () -> activity.onActivityResult(36, Activity.RESULT_OK, new Intent()),
            () -> activity.findViewById(R.id.btn_share).performClick(),
            () -> activity.findViewById(R.id.btn_save).performClick(),
            () -> activity.interstitialAd.getAdListener().onAdClosed(),
        };
        // With nothing loaded, the count rising by exactly one per action shows that each of the
        // five entry points stops at a single photo-first toast, and none of them opens a dialog
        // or creates the save folder.
        for (int i = 0; i < actions.length; i++) {
            actions[i].run();
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals(activity.getString(R.string.text_photofirst), ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(savedFolder().exists());
    }

    @Test
    public void loadScaledBitmapSamplesByPowersOfTwoAndTurnsByExif() throws Exception {
        activity.screenHeight = 500;
        File dir = Environment.getExternalStorageDirectory();
        // {width, height, orientation, expected width, expected height, x and y of a red pixel}
        int[][] cases = {
            {40, 20, 0, 40, 20, 2, 10}, {1000, 400, 0, 500, 200, 2, 100}, {1004, 400, 0, 251, 100, 2, 50},
            {40, 20, 6, 20, 40, 10, 2}, {40, 20, 3, 40, 20, 37, 10}, {40, 20, 8, 20, 40, 10, 37},
        };
        // With screenHeight 500, 1000 halves to 500, which fits, while 1004 halves to 502, still
        // too wide, so the sample becomes 4 and gives 251 by 100. EXIF 6 turns 90 degrees
        // clockwise and moves the red left half to the top, 3 turns it to the right, and 8 moves
        // it to the bottom.
        for (int[] c : cases) {
            File file = photo(new File(dir, "p" + c[0] + "-" + c[2] + ".jpg"), c[0], c[1], Color.RED, Color.BLUE, c[2]);
            Bitmap loaded = activity.loadScaledBitmap(file.getPath());
            assertEquals(c[3], loaded.getWidth());
            assertEquals(c[4], loaded.getHeight());
            assertTrue(near(Color.RED, loaded.getPixel(c[5], c[6])));
        }
        // For null the result is null; for a content Uri whose authority has no provider, the
        // Uri's path part is returned.
        assertNull(activity.getPathFromUri(null));
        assertEquals("/x/y.jpg", activity.getPathFromUri(Uri.parse("content://no.provider/x/y.jpg")));
    }

    @Test
    public void musicPlaysTogglesRestartsAndStopsOnBack() {
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
        assertTrue(activity.mediaPlayer.isPlaying());
        // The player is already playing after setup, and the button toggles both playback and its
        // icon between btn_pause and btn_play.
        activity.musicButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertIcon(R.drawable.btn_play);
        activity.musicButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertIcon(R.drawable.btn_pause);

        // Advancing 1100 ms passes the 1000 ms duration AppHost gives the sound; while
        // repeat_mantra is not false, playback restarts and the icon becomes img_btn_pause.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertIcon(R.drawable.img_btn_pause);

        // Once repeat_mantra is false in the StartActivity.appPackage preferences, the next
        // completion stops playback and shows img_btn_play.
        activity.getSharedPreferences(StartActivity.appPackage, 0).edit()
                .putBoolean("repeat_mantra", false).commit();
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertIcon(R.drawable.img_btn_play);

        // Back finishes the editor and releases the player, which the shadow reports as END.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void recreatingTheEditorReleasesTheOldPlayer() {
        ActivityController<EffectActivity> controller = Robolectric.buildActivity(EffectActivity.class).setup();
        idle();
        MediaPlayer old = controller.get().mediaPlayer;
        assertTrue(old.isPlaying());
        controller.recreate();
        idle();
        // recreate must release the old player, and the new activity must start its own.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
        assertTrue(controller.get().mediaPlayer.isPlaying());
    }

    private void assertIcon(int drawable) {
        // Icons are compared by their top-left pixel only.
        int expected = BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
        Bitmap shown = ((BitmapDrawable) activity.musicButton.getDrawable()).getBitmap();
        assertEquals(expected, shown.getPixel(0, 0));
    }
}
