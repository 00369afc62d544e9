/*
 * Drives the menu screens as a player would, on Robolectric with native graphics. Host launches
 * the app and follow returns whatever activity the app moved to; pass idles the main looper and
 * then follows, and click and back wrap it with 700 ms for each transition. Screens are checked by
 * their shown texts, by comparing background bitmaps with assets, and by reading the generalpaths,
 * general<N>, tempParam and settings files from the app's files directory. TempParams' selected
 * general and TelaMenuGeneral.ignoreNextBack are static, so forget clears them after each test.
 * launch clears them first too, which lets one test restart the program.
 */
package telas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import assets.ImageAsset;
import assets.SoundEvent;
import assets.VolumeSettings;

import com.game.creature.CreatureType;
import com.selrarix.towerdemo.Host;
import com.zendelin.Achievement;
import com.zendelin.Faction;
import com.zendelin.FactionTier;
import com.zendelin.GameSave;
import com.zendelin.SavePaths;

import game.render.AssetUtils;
import game.render.SkillSlot;
import game.render.TempParams;
import game.render.TowerCell;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The menu jobs, each run the way a player runs it: from the launcher through the screens, clicking the real
 * views and letting the app start the next screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuJobsTest {

	/**
	 * Replaced on every launch, so after a restart host drives only the new process's screens.
	 */
	private Host host;

	/** Drops the static hand-off state, as the end of the process does. */
	@After
	public void forget() throws Exception {
		Field selected = TempParams.class.getDeclaredField("selectedGeneral");
		selected.setAccessible(true);
		selected.set(null, null);
		// Static flag on the general menu, reset so a value left from one test does not affect the
		// next.
		TelaMenuGeneral.ignoreNextBack = false;
	}

	/** Starts the program as a new process would. */
	private void launch() throws Exception {
		// Clearing the static state first makes a second launch within a test act like a new
		// process, so only what was written to disk survives.
		forget();
		host = new Host();
		host.launch();
	}

	/** Waits out the splash. */
	private MainMenuActivity menu() {
		// Waits up to 100 rounds of 100 ms for the splash to give way to the main menu.
		for (int i = 0; i < 100 && !(host.top() instanceof MainMenuActivity); i++)
			host.idle(100);
		return (MainMenuActivity) host.top();
	}

	/** Lets animation time pass on the main looper (only the splash and the message timers use real time). */
	private Activity pass(long millis) {
		// Only the main looper's clock is advanced; follow then reports the activity the app moved
		// to in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		return host.follow();
	}

	private Activity click(View view) {
		view.performClick();
		return pass(700);
	}

	private Activity back() {
		host.top().onBackPressed();
		return pass(700);
	}

	private static void touch(View view, float x, float y) {
		// Only ACTION_DOWN is sent; the skill tree and the dialogs react to it alone.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** The texts shown in a view tree, in order. */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		for (TextView text : Host.shown(view, TextView.class))
			texts.add(text.getText().toString());
		return texts;
	}

	private static View content(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	private static View content(Dialog dialog) {
		// The first child under android.R.id.content is the layout the dialog set, skipping the
		// window's frame.
		return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Whether a view shows the given image as its background. */
	private static boolean shows(View view, ImageAsset image, Activity activity) {
		// Compares pixels with the asset loaded afresh; a background that is not a BitmapDrawable
		// throws ClassCastException.
		return ((BitmapDrawable) view.getBackground()).getBitmap().sameAs(AssetUtils.loadBitmap(image, activity));
	}

	private static List<String> file(String name) throws Exception {
		return Files.readAllLines(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath());
	}

	private static boolean exists(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name).exists();
	}

	private static GameSave general(String name, FactionTier tier) {
		// Creates a general straight from the model, bypassing the new-game screen.
		return GameSave.create(name, tier);
	}

	@Test
	public void mainMenuEnablesResumeAndLoadByTheSavesAndOpensEachScreen() throws Exception {
		launch();
		general("Alice", FactionTier.AIR_1);
		general("Bob", FactionTier.ICE_1);
		MainMenuActivity menu = menu();
		host.shoot("main-menu");
		// generals exist, none remembered yet
		assertTrue(menu.loadGameButton.isEnabled());
		assertFalse(menu.resumeButton.isEnabled());
		assertTrue(shows(menu.resumeButton, ImageAsset.BUTTON_RESUME_DISABLED2, menu));

		// Picking a general in the load list remembers it, so after backing out twice Resume is
		// enabled and shows its normal image.
		TelaLoadGeneral load = (TelaLoadGeneral) click(menu.loadGameButton);
		assertTrue(click(load.rows[1]) instanceof TelaMenuGeneral);
		assertEquals(load, back());
		assertEquals(menu, back());
		assertTrue(menu.resumeButton.isEnabled());
		assertTrue(shows(menu.resumeButton, ImageAsset.BUTTON_RESUME, menu));

		assertTrue(click(menu.resumeButton) instanceof TelaMenuGeneral);
		assertEquals(menu, back());
		assertTrue(click(menu.newGameButton) instanceof TelaCreateGeneral);
		assertEquals(menu, back());
		assertTrue(click(menu.creditsButton) instanceof TelaCredtis);
		assertEquals(menu, back());
		// The help button has no field of its own, so it is taken as the sixth child of the
		// buttons' parent.
		View help = ((ViewGroup) menu.resumeButton.getParent()).getChildAt(5);
		assertTrue(click(help) instanceof TelaHelp);
		assertEquals(menu, back());
		// Settings opens a dialog over the main menu instead of a new screen, and a touch near its
		// corner closes it.
		assertEquals(menu, click(menu.settingsButton));
		Dialog settings = ShadowDialog.getLatestDialog();
		assertTrue(settings instanceof VolumeDialog && settings.isShowing());
		touch(content(settings), 1, 1);
		pass(700);
		assertFalse(settings.isShowing());

		// Back on the main menu finishes it and leaves no activity on top.
		menu.onBackPressed();
		host.follow();
		assertTrue(menu.isFinishing());
		assertNull(host.top());
	}

	@Test
	public void newGameSavesAGeneralOnlyWithAFreeNameAndGoesOnThroughTheIntro() throws Exception {
		launch();
		MainMenuActivity menu = menu();
		TelaCreateGeneral create = (TelaCreateGeneral) click(menu.newGameButton);
		host.shoot("new-game");
		ViewGroup cards = (ViewGroup) ((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0);
		// Three class cards are shown; the second one opens the creation dialog for the ice class.
		assertEquals(3, cards.getChildCount());
		cards.getChildAt(1).performClick();
		CreateGeneralDialog dialog = (CreateGeneralDialog) ShadowDialog.getLatestDialog();
		assertTrue(texts(content(dialog)).contains(Faction.ICE.title));

		// the name must start with a letter and hold only letters, digits and spaces
		dialog.nameField.setText("9 Lives");
		// The field's filter refuses names that start with a digit or hold other characters,
		// leaving the field empty.
		assertEquals("", dialog.nameField.getText().toString());
		dialog.nameField.setText("Al!ce");
		assertEquals("", dialog.nameField.getText().toString());
		dialog.createButton.performClick();
		// With an empty name, Create shows a message in a new dialog and keeps the creation dialog
		// open, and nothing is saved.
		assertEquals(Arrays.asList("Enter General Name."), texts(content(ShadowDialog.getLatestDialog())));
		assertTrue(dialog.isShowing());
		assertEquals(0, SavePaths.listNames().length);

		dialog.nameField.setText("Alice");
		Activity intro = click(dialog.createButton);
		assertTrue(intro instanceof TelaInicialJogo);
		host.shoot("intro");
		// The paths file lists the count, a header, one name:general:game line per general and an
		// end marker.
		assertEquals(Arrays.asList("1", "generais", "Alice:general1:game1", "fim"), file("generalpaths"));
		// A general's file begins with its tier's grade, and tempParam remembers the new general
		// as selected.
		assertEquals("tipo=" + FactionTier.ICE_1.grade, file("general1").get(0));
		assertEquals(Arrays.asList("general=Alice"), file("tempParam"));

		List<Button> start = Host.shown(content(intro), Button.class);
		// The intro's last shown button goes on to the general's menu; 1300 ms covers its
		// transition.
		start.get(start.size() - 1).performClick();
		Activity general = pass(1300);
		assertTrue(general instanceof TelaMenuGeneral);
		assertTrue(texts(content(general)).contains("Name: Alice"));

		// the same name again, from another class card
		assertEquals(intro, back());
		assertEquals(create, back());
		cards.getChildAt(2).performClick();
		dialog = (CreateGeneralDialog) ShadowDialog.getLatestDialog();
		dialog.nameField.setText("Alice");
		// A name already taken keeps the creation screen, shows a message, and writes no general2.
		assertEquals(create, click(dialog.createButton));
		assertEquals(Arrays.asList("There's already a General with that name"), texts(content(ShadowDialog.getLatestDialog())));
		assertEquals(Arrays.asList("Alice"), Arrays.asList(SavePaths.listNames()));
		assertFalse(exists("general2"));

		// The third card makes a fire general; Bob gets the next free file, general2.
		cards.getChildAt(2).performClick();
		dialog = (CreateGeneralDialog) ShadowDialog.getLatestDialog();
		dialog.nameField.setText("Bob");
		assertTrue(click(dialog.createButton) instanceof TelaInicialJogo);
		assertEquals(Arrays.asList("Alice", "Bob"), Arrays.asList(SavePaths.listNames()));
		assertEquals("tipo=" + FactionTier.FIRE_1.grade, file("general2").get(0));
	}

	@Test
	public void loadGameListsPicksAndDeletesGenerals() throws Exception {
		launch();
		general("Alice", FactionTier.AIR_1);
		general("Bob", FactionTier.FIRE_1);
		MainMenuActivity menu = menu();
		TelaLoadGeneral load = (TelaLoadGeneral) click(menu.loadGameButton);
		host.shoot("load-game");
		List<String> shown = texts(content(load));
		// Each row shows the general's name and class title, one row per saved general.
		assertTrue(shown.containsAll(Arrays.asList("Name: Alice", "Class: " + Faction.AIR.title, "Name: Bob", "Class: " + Faction.FIRE.title)));
		assertEquals(2, load.listLayout.getChildCount());

		// rows[1] is Bob's row, and picking it opens Bob's general menu.
		Activity general = click(load.rows[1]);
		assertTrue(texts(content(general)).contains("Name: Bob"));
		assertEquals(load, back());

		// Delete asks first: Cancel keeps the general
		Host.shown(load.rows[0], Button.class).get(0).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to delete general Alice?", texts(content(ask)).get(0));
		// In the confirmation dialog the first button deletes and the second cancels.
		Host.shown(content(ask), Button.class).get(1).performClick();
		assertFalse(ask.isShowing());
		assertTrue(exists("general1"));

		Host.shown(load.rows[0], Button.class).get(0).performClick();
		// Confirming removes Alice's file and name and her row from the list, while the load
		// screen stays open.
		Host.shown(content(ShadowDialog.getLatestDialog()), Button.class).get(0).performClick();
		assertFalse(exists("general1"));
		assertEquals(Arrays.asList("Bob"), Arrays.asList(SavePaths.listNames()));
		assertEquals(1, load.listLayout.getChildCount());
		assertEquals(load, pass(100));

		// deleting the remembered general forgets it, and the last one closes the screen
		Host.shown(load.rows[1], Button.class).get(0).performClick();
		Host.shown(content(ShadowDialog.getLatestDialog()), Button.class).get(0).performClick();
		assertFalse(exists("general2"));
		assertEquals(Arrays.asList("general=none"), file("tempParam"));
		// With no general left, the load screen closes back to the main menu, where both Load and
		// Resume are now disabled.
		assertEquals(menu, pass(100));
		assertFalse(menu.loadGameButton.isEnabled());
		assertFalse(menu.resumeButton.isEnabled());
	}

	@Test
	public void resumeOpensTheRememberedGeneralAlsoAfterARestart() throws Exception {
		launch();
		general("Alice", FactionTier.AIR_1);
		// Bob is remembered as the selected general, so Resume opens his menu rather than Alice's.
		TempParams.setSelectedGeneral(general("Bob", FactionTier.ICE_1));
		Activity general = click(menu().resumeButton);
		assertTrue(texts(content(general)).contains("Name: Bob"));

		// After the restart clears the static selection, Resume still opens Bob, read back from
		// the tempParam file.
		launch();
		MainMenuActivity menu = menu();
		assertTrue(menu.resumeButton.isEnabled());
		general = click(menu.resumeButton);
		assertTrue(general instanceof TelaMenuGeneral);
		assertTrue(texts(content(general)).containsAll(Arrays.asList("Name: Bob", "Class: " + Faction.ICE.title)));
	}

	@Test
	public void generalMenuShowsTheGeneralAndOpensItsScreens() throws Exception {
		launch();
		GameSave alice = general("Alice", FactionTier.ICE_1);
		// Level 1 with 12000 XP gives the "Level: 1" and "XP: 12000 / 15000" texts checked below.
		alice.level = 1;
		alice.xp = 12000;
		alice.save();
		TempParams.setSelectedGeneral(alice);
		TelaMenuGeneral general = (TelaMenuGeneral) click(menu().resumeButton);
		pass(300);
		host.shoot("general-menu");
		assertTrue(general.root.getBackground() instanceof BitmapDrawable);
		assertTrue(((BitmapDrawable) general.root.getBackground()).getBitmap().sameAs(AssetUtils.loadBitmap(ImageAsset.GENERAL_ICE1_LARGE, general)));
		List<String> shown = texts(content(general));
		assertTrue(shown.containsAll(Arrays.asList("Name: Alice", "Class: " + Faction.ICE.title, "Level: 1", "XP: 12000 / 15000",
				FactionTier.ICE_1.summary, FactionTier.ICE_1.description)));
		// the description starts inside its scroll box
		for (Button text : Host.shown(general.infoPanel, Button.class))
			if (text.getText().toString().equals(FactionTier.ICE_1.description))
				assertTrue(text.getTop() < ((View) text.getParent()).getHeight());
		// 12000 is two fifths of the way from 10000 to 15000
		List<ImageView> bar = Host.shown(general.statsPanel, ImageView.class);
		// The filled part is the first bar's width over both bars' widths; (12000 - 10000) /
		// (15000 - 10000) is 0.4, and the 0.02 margin covers rounding of pixel widths.
		float filled = bar.get(0).getWidth() / (float) (bar.get(0).getWidth() + bar.get(1).getWidth());
		assertEquals(0.4f, filled, 0.02f);
		// No battle is saved yet, so the level-resume button starts disabled.
		assertFalse(general.resumeButton.isEnabled());

		assertTrue(click(general.playButton) instanceof TelaLoadLevel);
		assertEquals(general, back());
		assertTrue(click(general.skillsButton) instanceof TelaSkills);
		assertEquals(general, back());
		// a battle saved meanwhile (as the battle does) brings the level-resume button
		TempParams.getSelectedGeneral().setSavedGame(1);
		TempParams.getSelectedGeneral().save();
		// The general menu sees the saved battle only after it is shown again, here on return from
		// the achievements screen.
		assertTrue(click(general.featsButton) instanceof TelaAchievements);
		assertEquals(general, back());
		assertTrue(general.resumeButton.isEnabled());

		// Share starts a chooser that wraps an ACTION_SEND intent whose text opens with the game's
		// line.
		general.shareButton.performClick();
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Playing Heroic Tower Defense."));

		// the level-resume button asks for the battle of the saved level
		general.resumeButton.performClick();
		// The looper is idled without following, and the started intent is read from the
		// application shadow; the selected level index matches setSavedGame(1).
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		Intent battle = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(TowerActivity.class.getName(), battle.getComponent().getClassName());
		assertEquals(1, TempParams.getSelectedIndex());
	}

	@Test
	public void skillsSpendPointsWithinTheTreeAndConfirmSavesThem() throws Exception {
		launch();
		GameSave alice = general("Alice", FactionTier.AIR_1);
		// Eight points are enough to reach the cap on one skill and to unlock the next tier.
		alice.acumulatedPoints = 8;
		alice.save();
		TempParams.setSelectedGeneral(alice);
		TelaMenuGeneral general = (TelaMenuGeneral) click(menu().resumeButton);
		TelaSkills skills = (TelaSkills) click(general.skillsButton);
		host.shoot("skills");
		assertEquals("Available pts: 8", skills.pointsLabel.getText().toString());
		// The first two air slots: the second belongs to the tier that needs points spent first.
		SkillSlot first = SkillSlot.airSlots[0], second = SkillSlot.airSlots[1];

		// a skill of the next tier needs 4 points spent in its tree
		touch(skills.skillTree, second.bounds.centerX(), second.bounds.centerY());
		SkillDialog dialog = (SkillDialog) ShadowDialog.getLatestDialog();
		// A locked skill shows its requirement and hides the plus button.
		assertEquals(View.VISIBLE, dialog.requirementText.getVisibility());
		assertEquals(View.INVISIBLE, dialog.plusButton.getVisibility());
		// the two top skills of another class are closed to this general
		touch(skills.skillTree, SkillSlot.iceSlots[7].bounds.centerX(), SkillSlot.iceSlots[7].bounds.centerY());
		// The same dialog instance is reused for each skill touched, so its requirement text now
		// refers to the ice skill.
		assertEquals("Not allowed for this general", dialog.requirementText.getText().toString());

		// at most 6 points in one skill; - takes back only this visit's points
		touch(skills.skillTree, first.bounds.centerX(), first.bounds.centerY());
		assertEquals(View.VISIBLE, dialog.plusButton.getVisibility());
		// Seven clicks stop at 6, the cap for one skill, and eight clicks of minus stop at 0.
		for (int i = 0; i < 7; i++)
			dialog.plusButton.performClick();
		assertEquals("6", dialog.pointsCountText.getText().toString());
		for (int i = 0; i < 8; i++)
			dialog.lessButton.performClick();
		assertEquals("0", dialog.pointsCountText.getText().toString());
		// Four points confirmed leave 4 of the 8 available and show 4 on the first skill's label.
		for (int i = 0; i < 4; i++)
			dialog.plusButton.performClick();
		dialog.okButton.performClick();
		assertEquals("Available pts: 4", skills.pointsLabel.getText().toString());
		assertEquals("4", first.label.getText().toString());
		touch(skills.skillTree, second.bounds.centerX(), second.bounds.centerY());
		// With 4 points spent in the tree, the second skill now shows its plus button.
		assertEquals(View.VISIBLE, dialog.plusButton.getVisibility());
		// the points left can still go to the skill raised before
		touch(skills.skillTree, first.bounds.centerX(), first.bounds.centerY());
		// One more point on the first skill gives 5 on it and 3 left.
		dialog.plusButton.performClick();
		dialog.okButton.performClick();
		assertEquals("Available pts: 3", skills.pointsLabel.getText().toString());
		assertEquals("5", first.label.getText().toString());

		// Undo gives the points back
		Host.shown(skills.panel, Button.class).get(1).performClick();
		assertEquals("Available pts: 8", skills.pointsLabel.getText().toString());
		assertEquals("0", first.label.getText().toString());

		touch(skills.skillTree, first.bounds.centerX(), first.bounds.centerY());
		dialog.plusButton.performClick();
		dialog.plusButton.performClick();
		dialog.okButton.performClick();
		// The panel's first button confirms and returns to the general's menu; the saved general
		// has level 2 in the skill and 8 - 2 = 6 points.
		Host.shown(skills.panel, Button.class).get(0).performClick();
		assertTrue(pass(700) instanceof TelaMenuGeneral);
		GameSave saved = new GameSave("Alice");
		assertEquals(2, saved.getAbilityLevel(first.skillData.id));
		assertEquals(6, saved.acumulatedPoints);
	}

	@Test
	public void achievementsListTheNineWithWhetherEachIsWon() throws Exception {
		launch();
		GameSave alice = general("Alice", FactionTier.FIRE_1);
		// Only the third achievement is marked won before the screen opens.
		alice.achievements[2].unlocked = true;
		alice.save();
		TempParams.setSelectedGeneral(alice);
		TelaMenuGeneral general = (TelaMenuGeneral) click(menu().resumeButton);
		Activity feats = click(general.featsButton);
		host.shoot("achievements");
		// The rows sit in the layout inside the screen's first ScrollView, in the order of
		// Achievement.values().
		ViewGroup list = (ViewGroup) ((ViewGroup) Host.shown(content(feats), android.widget.ScrollView.class).get(0)).getChildAt(0);
		Achievement[] all = Achievement.values();
		assertEquals(9, all.length);
		for (int i = 0; i < all.length; i++) {
			ViewGroup row = (ViewGroup) list.getChildAt(i);
			List<String> shown = texts(row);
			assertEquals(all[i].title, shown.get(0));
			assertEquals("Requirement: " + all[i].description, shown.get(1));
			List<ImageView> images = Host.shown(row, ImageView.class);
			ImageView last = images.get(images.size() - 1);
			// A row's last image is the check mark only for the won achievement, index 2.
			assertEquals("achievement " + i, i == 2, shows(last, ImageAsset.CHECK, feats));
		}
	}

	@Test
	public void helpTabsShowTheirSectionAndOpenTowerAndCreatureInfo() throws Exception {
		launch();
		MainMenuActivity menu = menu();
		TelaHelp help = (TelaHelp) click(((ViewGroup) menu.resumeButton.getParent()).getChildAt(5));
		// tabs, normal and titles are parallel by index; normal is the image a tab shows when it
		// is not the current one.
		View[] tabs = { help.towersButton, help.spellsButton, help.terrainButton, help.generalButton, help.creaturesButton, help.howToPlayButton };
		ImageAsset[] normal = { ImageAsset.BUTTON_TOWERS, ImageAsset.BUTTON_SPELLS, ImageAsset.BUTTON_MAP, ImageAsset.BUTTON_GENERALS,
				ImageAsset.BUTTON_ENEMIES, ImageAsset.BUTTON_PLAYING };
		String[] titles = { "Towers:", "Spells:", "Map and Terrain:", "General:", "Creatures:", "How to play:" };
		// How to play is the current tab on opening, so it shows its disabled image.
		assertTrue(shows(help.howToPlayButton, ImageAsset.BUTTON_PLAYING_DISABLED, help));
		for (int t = 0; t < tabs.length; t++) {
			tabs[t].performClick();
			pass(1200);
			assertTrue(titles[t], texts(help.contentLayout).get(0).startsWith(titles[t]));
			for (int o = 0; o < tabs.length; o++)
				assertEquals(titles[t] + " / " + titles[o], o != t, shows(tabs[o], normal[o], help));
			if (t == 0) {
				host.shoot("help-towers");
				ImageView fireTree = Host.shown(help.contentLayout, ImageView.class).get(0);
				// The touch lands at the tree image's horizontal centre, a tenth of its width
				// down, and findCellAt names the tower expected there.
				float x = fireTree.getWidth() / 2f, y = fireTree.getWidth() / 10f;
				touch(fireTree, x, y);
				Dialog tower = ShadowDialog.getLatestDialog();
				assertTrue(tower instanceof TowerInfoDialog);
				assertEquals(TowerCell.findCellAt(Faction.FIRE, (int) x, (int) y).towerType.towerModel.label, texts(content(tower)).get(0));
				// A touch inside the tower dialog closes it.
				touch(content(tower), 1, 1);
				assertFalse(tower.isShowing());
				// each of the fire tree's ten cells tells of its own tower
				assertEquals(10, java.util.Arrays.stream(TowerCell.createCells(fireTree.getWidth(), Faction.FIRE)).map(c -> c.towerType).distinct().count());
			}
			if (t == 4) {
				// On the creatures tab, the first button opens the info for the second creature
				// type.
				Host.shown(help.contentLayout, Button.class).get(0).performClick();
				Dialog creature = ShadowDialog.getLatestDialog();
				assertTrue(creature instanceof UnitInfoDialog);
				assertTrue(texts(content(creature)).contains(CreatureType.values()[1].displayName));
			}
		}
		assertEquals(menu, back());
	}

	@Test
	public void creditsShowWhoMadeTheGame() throws Exception {
		launch();
		MainMenuActivity menu = menu();
		Activity credits = click(menu.creditsButton);
		host.shoot("credits");
		// The screen's texts must match these eight lines exactly and in this order, headings and
		// names alternating.
		assertEquals(Arrays.asList("Art:", "Carlos Menezes", "Design:", "Carlos Menezes and Rafael Duarte", "Programming:", "Rafael Duarte",
				"Sound and Music:", "Rafael Duarte"), texts(content(credits)));
		assertEquals(menu, back());
	}

	@Test
	public void settingsChangeEachChannelAndAreKeptForTheNextStart() throws Exception {
		launch();
		MainMenuActivity menu = menu();
		click(menu.settingsButton);
		VolumeDialog dialog = (VolumeDialog) ShadowDialog.getLatestDialog();
		host.shoot("settings");
		// Each channel row has three buttons: r*3 lowers the volume by 0.05, r*3+1 raises it by
		// 0.05, and r*3+2 sets it to 0; each row's bar shows the volume in 0.05 steps.
		List<Button> buttons = Host.shown(content(dialog), Button.class);
		List<ProgressBar> bars = Host.shown(content(dialog), ProgressBar.class);
		VolumeSettings[] rows = { VolumeSettings.SOUNDS, VolumeSettings.GAME_MUSIC, VolumeSettings.MUSIC };
		Field player = SoundEvent.class.getDeclaredField("player");
		player.setAccessible(true);
		MediaPlayer music = (MediaPlayer) player.get(SoundEvent.MUSIC_MAIN);
		for (int r = 0; r < rows.length; r++) {
			assertEquals(0.5f, rows[r].volume, 1e-4f);
			buttons.get(r * 3 + 1).performClick();
			assertEquals(0.55f, rows[r].volume, 1e-4f);
			buttons.get(r * 3).performClick();
			buttons.get(r * 3).performClick();
			assertEquals(0.45f, rows[r].volume, 1e-4f);
			// 0.45 shows as 9 on the bar, that is 0.45 / 0.05.
			assertEquals(9, bars.get(r).getProgress());
			buttons.get(r * 3 + 2).performClick();
			assertEquals(0f, rows[r].volume, 1e-4f);
			// Row r gets r + 1 raises from zero, so the channels end at 0.05, 0.10 and 0.15 and
			// the bars at 1, 2 and 3.
			for (int i = 0; i <= r; i++)
				buttons.get(r * 3 + 1).performClick();
			assertEquals(r + 1, bars.get(r).getProgress());
		}
		// The main music player follows the MUSIC channel at once, at 0.15.
		assertEquals(0.15f, shadowOf(music).getLeftVolume(), 1e-4f);
		// Closing the dialog writes the settings file.
		touch(content(dialog), 1, 1);
		pass(700);
		// one line per channel, in the order GAME_MUSIC, SOUNDS, MUSIC
		List<String> saved = file("settings");
		assertEquals(0.10f, Float.parseFloat(saved.get(0)), 1e-4f);
		assertEquals(0.05f, Float.parseFloat(saved.get(1)), 1e-4f);
		assertEquals(0.15f, Float.parseFloat(saved.get(2)), 1e-4f);

		// The volumes are reset in memory, so the values after the restart can only come from the
		// settings file.
		for (VolumeSettings channel : VolumeSettings.values())
			channel.volume = 0.5f;
		launch();
		menu();
		assertEquals(0.05f, VolumeSettings.SOUNDS.volume, 1e-4f);
		assertEquals(0.10f, VolumeSettings.GAME_MUSIC.volume, 1e-4f);
		assertEquals(0.15f, VolumeSettings.MUSIC.volume, 1e-4f);
		// The new process's music player is read again and starts at the saved MUSIC volume.
		music = (MediaPlayer) player.get(SoundEvent.MUSIC_MAIN);
		assertEquals(0.15f, shadowOf(music).getLeftVolume(), 1e-4f);
	}
}
