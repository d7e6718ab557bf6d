/*
 * Robolectric tests that drive the app end to end: open() starts Blend_Edit_Activity, answers its
 * two image picks with solid-colour PNG files, then builds Photo_Final_Activity from the intent it
 * started and keeps it in screen for the other helpers. The blend travels through the static
 * Photo_Glob.finalbp, so a test can compare the final bitmap with what the screen shows or saves.
 * Each click is followed by idle() so posted work, dialogs and toasts exist before the assertions.
 * Native graphics mode makes bitmaps really encode, decode and draw, which the pixel checks depend
 * on.
 */
package com.obdedex.photoblendereffect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoBlenderTest {

	Photo_Final_Activity screen;

	static void idle() {
		// Runs every task queued on the main looper; Robolectric otherwise leaves posted work
		// pending.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Answers the oldest pending pick, so the first call serves PICK_FIRST and the second
	 * PICK_SECOND; the result carries a file Uri of a PNG filled with one colour.
	 */
	static void answerPick(ShadowActivity start, int colour, int width, int height) throws Exception {
		Intent pick = start.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(colour);
		File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
		FileOutputStream out = new FileOutputStream(file);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		start.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	/** Starts the app at Blend_Edit_Activity, answers its two picks and opens the screen it starts. */
	void open() throws Exception {
		ShadowActivity start = shadowOf(Robolectric.setupActivity(Blend_Edit_Activity.class));
		// A red 40x20 base and a blue 20x10 second photo; the second is stretched over the whole
		// base when drawn.
		answerPick(start, Color.RED, 40, 20);
		answerPick(start, Color.BLUE, 20, 10);
		Intent next = start.getNextStartedActivity();
		assertEquals(Photo_Final_Activity.class.getName(), next.getComponent().getClassName());
		// Built from the started intent so the activity sees exactly what the start screen sent.
		screen = Robolectric.buildActivity(Photo_Final_Activity.class, next).setup().get();
		idle();
	}

	void click(int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	Dialog addText(String text, int font) {
		click(R.id.ivtext);
		// The latest dialog is the text dialog the click just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edtText)).setText(text);
		ListView list = (ListView) dialog.findViewById(R.id.list);
		// Picks the row at position font, as a tap on that font would.
		list.performItemClick(null, font, font);
		idle();
		return dialog;
	}

	/** Pixels of the given colour in the overlay view as drawn. */
	int pixelsOf(int colour) {
		View overlays = screen.photoSorter;
		// The bitmap matches the view's current size, so the overlays must already be laid out.
		Bitmap drawn = Bitmap.createBitmap(overlays.getWidth(), overlays.getHeight(), Bitmap.Config.ARGB_8888);
		overlays.draw(new Canvas(drawn));
		int count = 0;
		for (int x = 0; x < drawn.getWidth(); x++)
			for (int y = 0; y < drawn.getHeight(); y++)
				if (drawn.getPixel(x, y) == colour)
					count++;
		return count;
	}

	@Test
	public void startBlendsTheTwoPicksAndTheFinalScreenShowsIt() throws Exception {
		open();
		// Blue at alpha 128 over red gives about red 127, blue 128 and green 0, so both channels
		// pass the 100 threshold.
		int mixed = Photo_Glob.finalbp.getPixel(30, 15);
		assertTrue(Color.red(mixed) > 100 && Color.blue(mixed) > 100 && Color.green(mixed) == 0);
		// Width 40 shows the result keeps the first photo's size and scales the second.
		assertEquals(40, Photo_Glob.finalbp.getWidth());
		assertSame(Photo_Glob.finalbp, ((BitmapDrawable) screen.ivfinal.getDrawable()).getBitmap());
	}

	@Test
	public void cancelledPickClosesTheStart() {
		Activity start = Robolectric.setupActivity(Blend_Edit_Activity.class);
		// A cancelled result with no data leaves the bitmap null, which closes the screen.
		shadowOf(start).receiveResult(shadowOf(start).getNextStartedActivityForResult().intent,
				Activity.RESULT_CANCELED, null);
		assertTrue(start.isFinishing());
	}

	@Test
	public void addTextInEachFontShowsTheOverlays() throws Exception {
		open();
		// One overlay per font, so the final count equals the number of fonts.
		for (int font = 0; font < screen.font.length; font++) {
			Dialog dialog = addText("Hi", font);
			assertFalse(dialog.isShowing());
			assertEquals(screen.font.length, ((ListView) dialog.findViewById(R.id.list)).getCount());
		}
		assertEquals(View.VISIBLE, screen.photoSorter.getVisibility());
		assertEquals(screen.font.length, screen.photoSorter.images.size());
		// Blue pixels show the text was drawn in its starting colour.
		assertTrue(pixelsOf(Color.BLUE) > 0);
	}

	@Test
	public void emptyTextAddsNothing() throws Exception {
		open();
		assertFalse(addText("", 0).isShowing());
		assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.photoSorter.images.isEmpty());
	}

	static void touch(View view, int action, int x, int y) {
		// The arguments are down time, event time, action, x, y and meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Opens the picker from the text dialog, touches the hue bar halfway and closes with the button. */
	int pickColour(int button) {
		click(R.id.ivtext);
		ShadowDialog.getLatestDialog().findViewById(R.id.bcolor).performClick();
		idle();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
		// Touching halfway down the hue bar selects a hue different from the starting blue.
		touch(hue, MotionEvent.ACTION_DOWN, 1, hue.getHeight() / 2);
		picker.getButton(button).performClick();
		idle();
		return screen.editAddText.getCurrentTextColor();
	}

	@Test
	public void colourOkColoursTheTextAndCancelKeepsIt() throws Exception {
		open();
		// Cancel must leave the text colour blue.
		assertEquals(Color.BLUE, pickColour(AlertDialog.BUTTON_NEGATIVE));
		int chosen = pickColour(AlertDialog.BUTTON_POSITIVE);
		assertNotEquals(Color.BLUE, chosen);
		addText("Hi", 0);
		assertTrue(pixelsOf(chosen) > 0);
		// After OK the new overlay holds no blue pixels, only the chosen colour.
		assertEquals(0, pixelsOf(Color.BLUE));
	}

	@Test
	public void dragMovesTheTopmostOverlayUnderTheFingerOnly() throws Exception {
		open();
		addText("Hi", 0);
		addText("Hi", 0);
		PhotoSortrView123 overlays = screen.photoSorter;
		// Copies are taken because getBounds returns the live rectangle that a drag changes.
		Rect under = overlays.images.get(0).copyBounds(), top = overlays.images.get(1).copyBounds();
		int x = overlays.getWidth() / 2, y = overlays.getHeight() / 2;
		// Overlays sit around the centre, so a touch near the corner hits none and the following
		// move must change nothing.
		touch(overlays, MotionEvent.ACTION_DOWN, 1, 1);
		touch(overlays, MotionEvent.ACTION_MOVE, 31, 21);
		// The centre lies inside both overlays; the later one wins, so only images.get(1) should
		// move by 30 and 20.
		touch(overlays, MotionEvent.ACTION_DOWN, x, y);
		touch(overlays, MotionEvent.ACTION_MOVE, x + 30, y + 20);
		touch(overlays, MotionEvent.ACTION_UP, x + 30, y + 20);
		assertEquals(under, overlays.images.get(0).getBounds());
		top.offset(30, 20);
		assertEquals(top, overlays.images.get(1).getBounds());
	}

	@Test
	public void removeClearsTheOverlays() throws Exception {
		open();
		addText("Hi", 0);
		click(R.id.ivtextremove);
		assertTrue(screen.photoSorter.images.isEmpty());
		assertEquals(0, pixelsOf(Color.BLUE));
	}

	/** Checks that the bitmap is the capture of rlsave123: its size, the blend in the middle. */
	void assertCapture(Bitmap capture) {
		// The capture must be exactly the size of the save layout.
		assertEquals(screen.relsave.getWidth(), capture.getWidth());
		assertEquals(screen.relsave.getHeight(), capture.getHeight());
		// The capture's centre should show the blend's centre pixel, at (20, 10) of the 40x20
		// image.
		assertEquals(Photo_Glob.finalbp.getPixel(20, 10), capture.getPixel(capture.getWidth() / 2, capture.getHeight() / 2));
	}

	static File folder() {
		return new File(Environment.getExternalStorageDirectory(), Photo_Glob.app_name);
	}

	@Test
	public void saveWritesANewFileAndAsksForAScan() throws Exception {
		open();
		folder().getParentFile().mkdirs();
		// With a plain file where the folder should be, the save cannot write, so no toast and no
		// scan broadcast are expected.
		folder().createNewFile(); // a file where the folder goes: the write fails
		click(R.id.ivsave);
		assertEquals(0, ShadowToast.shownToastCount());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
		// With the obstacle removed, a second save must produce exactly one file.
		folder().delete();
		click(R.id.ivsave);
		File[] saved = folder().listFiles();
		assertEquals(1, saved.length);
		// The file name is Blend followed by digits.
		assertTrue(saved[0].getName().matches("Blend\\d+\\.png"));
		assertCapture(BitmapFactory.decodeStream(new FileInputStream(saved[0])));
		assertEquals("Download Successfully", ShadowToast.getTextOfLatestToast());
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(saved[0]), scan.getData());
	}

	@Test
	public void shareSendsTheWrittenFile() throws Exception {
		open();
		click(R.id.ivshare);
		// Share writes under the fixed name Blend.png rather than a numbered one.
		File file = new File(folder(), "Blend.png");
		assertCapture(BitmapFactory.decodeStream(new FileInputStream(file)));
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Photo Blender Create By : " + Photo_Glob.package_name, send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void wallpaperIsTheCapture() throws Exception {
		open();
		click(R.id.ivwallpaper);
		// The shadow keeps the bitmap passed to the wallpaper manager for the system screen.
		assertCapture(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertEquals("Set As Wallpaper", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backArrowAndSystemBackReturnToTheStart() throws Exception {
		// Pass 0 uses the on-screen back arrow and pass 1 the system back; each pass opens a fresh
		// screen.
		for (int way = 0; way < 2; way++) {
			open();
			if (way == 0)
				click(R.id.back);
			else
				screen.onBackPressed();
			assertTrue(screen.isFinishing());
			Intent back = shadowOf(screen).getNextStartedActivity();
			assertEquals(Blend_Edit_Activity.class.getName(), back.getComponent().getClassName());
			// The return intent must clear the stack above the start screen.
			assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}
	}

	@Test
	public void isOnlineFollowsTheActiveNetwork() throws Exception {
		open();
		ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network counts as online; setting null on the next line removes the
		// active network.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(screen.isOnline());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(screen.isOnline());
	}
}
