/*
 * Robolectric tests that drive HomeActivity through its lifecycle and check what the user sees and
 * what each touch starts: tile styling and fonts, the screen or ACTION_VIEW intent behind every
 * tile and drawer link, the drawer opening and closing, the share and mail intents, finishing on
 * exit and back, the update dialog raised by data published to the database, and the public helper
 * methods. Every test builds a new activity with start(), and click() performs the touch and
 * returns the intent it started. Both flush the main looper, because database callbacks and other
 * work are posted there rather than run at once.
 */
package com.priledex.live.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGradientDrawable;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * The field is private and static, so reflection is the only way to clear it. Once it is null,
	 * the next getInstance builds an empty tree with no listeners, so data published in one test
	 * never reaches another.
	 */
	@Before
	public void emptyDatabase() throws Exception {
		// The stand-in keeps one tree per process; each test starts as a new process would.
		Field instance = FirebaseDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/**
	 * setup() runs create, start and resume. The idle afterwards runs callbacks queued during
	 * creation, such as children replayed to a listener, before the caller asserts.
	 */
	private static HomeActivity start() {
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * This gives null when the touch started nothing. Each call removes the intent it returns, so
	 * the next click sees only its own.
	 */
	private static Intent click(Activity activity, View view) {
		view.performClick();
		idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Runs the drawer's slide to its end, as drawing frames would on a device. */
	private static void settle(DrawerLayout drawer) {
		// Advancing the clock one second lets the drawer's slide run past its duration.
		// computeScroll then applies the final position, and idle runs the callbacks that follow.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		drawer.computeScroll();
		idle();
	}

	private static void assertView(String uri, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	/**
	 * When a typeface is made from an asset, Robolectric records the asset path as its family
	 * name, so the expected values are paths such as "fonts/shary.ttf".
	 */
	private static String font(View text) {
		ShadowLegacyTypeface font = Shadow.extract(((TextView) text).getTypeface());
		return font.getFontDescription().getFamilyName();
	}

	/**
	 * The first write of a child reaches the node's listeners as onChildAdded, and a later write
	 * to the same child as onChildChanged. Either way the call is posted to the main looper, so
	 * the caller must idle before asserting.
	 */
	private static void publish(String child, String version) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("version", version);
		map.put("link", "https://app.example/download");
		FirebaseDatabase.getInstance().getReference("تحديت تطبيق").child(child).setValue(map);
	}

	@Test
	public void homeScreenOpensStyled() {
		HomeActivity activity = start();
		assertEquals(View.GONE, activity.findViewById(R.id._toolbar).getVisibility());
		// All twelve tiles must share one style: a white fill with an 8 px border in 0xFFA80001.
		for (int tile : new int[] {R.id.b11, R.id.b22, R.id.b33, R.id.b44, R.id.b55, R.id.b66, R.id.b77,
				R.id.b88, R.id.b99, R.id.b1010, R.id.b1111, R.id.linear5}) {
			GradientDrawable background = (GradientDrawable) activity.findViewById(tile).getBackground();
			assertEquals(Color.WHITE, background.getColor().getDefaultColor());
			ShadowGradientDrawable border = Shadow.extract(background);
			assertEquals(0xFFA80001, border.getStrokeColor());
			assertEquals(8, border.getStrokeWidth());
		}
		assertEquals("fonts/shary.ttf", font(activity.findViewById(R.id.textview1)));
		assertEquals("fonts/alfont.ttf", font(activity.findViewById(R.id.textview15)));
	}

	@Test
	public void tilesOpenTheirScreens() {
		HomeActivity activity = start();
		// tiles and screens are parallel arrays, so their order matters. textview14 opens
		// Main13Activity and botton2 opens Main12Activity, out of numeric order.
		int[] tiles = {R.id.b11, R.id.b22, R.id.b33, R.id.b44, R.id.b55, R.id.b66, R.id.b77, R.id.b88, R.id.b99,
				R.id.b1010, R.id.b1111, R.id.textview14, R.id.botton2, R.id.linear6};
		Class<?>[] screens = {Main1Activity.class, Main2Activity.class, Main3Activity.class, Main4Activity.class,
				Main5Activity.class, Main6Activity.class, Main7Activity.class, Main8Activity.class, Main9Activity.class,
				Main10Activity.class, Main11Activity.class, Main13Activity.class, Main12Activity.class,
				TodaymatshActivity.class};
		for (int i = 0; i < tiles.length; i++) {
			Intent intent = click(activity, activity.findViewById(tiles[i]));
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// Each target is launched with the intent that was actually started. This checks that
			// the screen does not finish as soon as it is created.
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
			assertFalse(screen.isFinishing());
		}
	}

	@Test
	public void channelIconOpensChannel() {
		HomeActivity activity = start();
		assertView("https://video.example/channel", click(activity, activity.findViewById(R.id.imageview24)));
	}

	@Test
	public void menuIconOpensDrawer() {
		HomeActivity activity = start();
		DrawerLayout drawer = activity.findViewById(R.id._drawer);
		click(activity, activity.findViewById(R.id.imageview23));
		// The drawer opens with an animation, so it reports open only after the slide is settled.
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
	}

	@Test
	public void drawerLinksOpenAndCloseDrawer() {
		HomeActivity activity = start();
		DrawerLayout drawer = activity.findViewById(R.id._drawer);
		View nav = activity.findViewById(R.id._nav_view);
		int[] links = {R.id.linear_11, R.id.linear_22, R.id.linear_77, R.id.linear_33};
		String[] uris = {"https://social.example/profile", "https://photos.example/profile", "https://chat.example/join",
				"https://video.example/channel"};
		for (int i = 0; i < links.length; i++) {
			// Opening without animation puts every link's test in the same starting state. The
			// close that follows a link does animate, hence the settle before the check.
			drawer.openDrawer(GravityCompat.START, false);
			assertView(uris[i], click(activity, nav.findViewById(links[i])));
			settle(drawer);
			assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		}
	}

	@Test
	public void shareOpensChooserWithMessage() {
		HomeActivity activity = start();
		Intent chooser = click(activity, activity.findViewById(R.id.linear_44));
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only the end of the text is fixed. Anything before the name and link may change without
		// failing this test.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("STREAM VIEWER\nhttps://www.viewer.example"));
	}

	@Test
	public void contactOpensMailWithSubject() {
		HomeActivity activity = start();
		Intent mail = click(activity, activity.findViewById(R.id.linear_55));
		assertView("mailto:contact@app.example", mail);
		assertEquals("feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void exitAndBackCloseTheApp() {
		// A finishing activity can't be reused, so exit and back each get their own instance.
		HomeActivity exit = start();
		exit.findViewById(R.id.linear_66).performClick();
		assertTrue(exit.isFinishing());
		HomeActivity back = start();
		back.onBackPressed();
		assertTrue(back.isFinishing());
	}

	@Test
	public void newerVersionShowsUpdateDialogThatOpensLink() {
		// A closed screen hears no more, and the open one shows the dialog once.
		Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
		HomeActivity activity = start();
		// Publishing after start reaches the listener as onChildAdded. Here version 2.0 must raise
		// the dialog.
		publish("version update", "2.0");
		idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("fonts/alfont.ttf", font(dialog.findViewById(R.id.textview3)));
		assertView("https://app.example/download", click(activity, dialog.findViewById(R.id.textview3)));
	}

	@Test
	public void installedVersionAndOtherChildrenShowNoDialog() {
		// Both writes come before start, so the listener only receives them when they are replayed
		// on subscribing. Version 1.0 must raise no dialog, and the child "news" must be ignored
		// even though it carries 2.0.
		publish("version update", "1.0");
		publish("news", "2.0");
		start();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void helpersWorkOnLiveActivity() {
		HomeActivity activity = start();
		activity.showMessage("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		View tile = activity.findViewById(R.id.b22);
		int[] location = new int[2];
		tile.getLocationInWindow(location);
		assertEquals(location[0], activity.getLocationX(tile));
		assertEquals(location[1], activity.getLocationY(tile));
		float density = activity.getResources().getDisplayMetrics().density;
		// For example, at density 2.0 the call getDip(10) must return 20.
		assertEquals(10 * density, activity.getDip(10), 0.001f);
		assertEquals(activity.getWindow().getDecorView().getWidth(), activity.getDisplayWidthPixels());
		// Only the sign of the height is checked, because its exact value depends on system bars.
		assertTrue(activity.getDisplayHeightPixels() > 0);
	}

	@Test
	public void randomIncludesBothEnds() {
		HomeActivity activity = start();
		Set<Integer> seen = new HashSet<>();
		// After 200 draws from 3 to 5, all three values must appear, which shows both ends are
		// inclusive. The chance that one is missed by luck is about 3 × (2/3)^200.
		for (int i = 0; i < 200; i++) {
			seen.add(activity.getRandom(3, 5));
		}
		assertEquals(new HashSet<>(Arrays.asList(3, 4, 5)), seen);
	}

	@Test
	public void checkedPositionsKeepOnlyCheckedItems() {
		HomeActivity activity = start();
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c", "d"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(1, true);
		list.setItemChecked(2, true);
		list.setItemChecked(3, true);
		// Unchecking item 2 leaves a false entry in the checked-item array. The helper must skip
		// that entry and return the remaining positions as Doubles, so the expected result is
		// [1.0, 3.0].
		list.setItemChecked(2, false);
		assertEquals(Arrays.asList(1.0, 3.0), activity.getCheckedItemPositionsToArray(list));
	}
}
