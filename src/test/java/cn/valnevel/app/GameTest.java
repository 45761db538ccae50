/*
 * Plays the game end to end through the Game harness with native graphics. Screens are checked by
 * pixel colours, units and scores through zPlay's statics, and sounds through the shadow
 * SoundPool. Each test gets a fresh Game in start and closes it in stop. Because the loop runs on
 * its own thread, checks poll with Game.waitFor. Tests that place units pause the activity through
 * Game.lone and resume it before acting.
 */
package cn.valnevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.valnevel.lib.cTouch;
import cn.valnevel.lib.zSoundPlayer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(J2meRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

	private Game game;

	@Before
	public void start() throws Exception {
		game = new Game();
	}

	@After
	public void stop() throws Exception {
		game.close();
	}

	private Bitmap shot() {
		// 800 by 480 matches the coordinates the game lays out, such as the soft keys at x 0 and
		// 800, y 480.
		Bitmap shot = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		game.screen.draw(new Canvas(shot));
		return shot;
	}

	/** The leftmost and rightmost x of the colour in a band of rows. */
	private static int[] span(Bitmap shot, int rgb, int y0, int y1) {
		// A colour that never appears leaves {800, -1}, which fails every range check below.
		int[] span = { 800, -1 };
		for (int y = y0; y < y1; y++) {
			for (int x = 0; x < 800; x++) {
				// Alpha is masked off so only the RGB is compared.
				if ((shot.getPixel(x, y) & 0xffffff) == rgb) {
					span[0] = Math.min(span[0], x);
					span[1] = Math.max(span[1], x);
				}
			}
		}
		return span;
	}

	@Test
	public void startsIntoPlayWithTheHudAnchored() throws Exception {
		game.playing();
		// 200 ms gives the loop about four 50 ms frames to paint before the shot.
		Thread.sleep(200);
		Bitmap shot = shot();
		assertEquals(0x203848, shot.getPixel(400, 470) & 0xffffff); // the play background
		int[] hp = span(shot, 0xff8c1a, 20, 50); // golden "10", centred on 120
		// The span's midpoint must be within 4 px of 120: a span of 108 to 131 gives 119.
		assertTrue(hp[0] > 95 && hp[1] < 145 && Math.abs((hp[0] + hp[1]) / 2 - 120) <= 4);
		int[] score = span(shot, 0xffff50, 20, 50); // yellow "0", right edge at 710
		assertTrue(score[0] > 680 && score[1] <= 710);
		int[] level = span(shot, 0x50b0ff, 70, 100); // blue "1", right edge at 720
		assertTrue(level[0] > 690 && level[1] <= 720);
	}

	@Test
	public void aWaveSpawnsAndWalks() throws Exception {
		game.playing();
		// Level 1 brings four units; level 2 brings five, as checked further down.
		Game.waitFor("a wave of level + 3", () -> zPlay.Units.size() == 4);
		zUnit unit = (zUnit) zPlay.Units.elementAt(0);
		int x = unit.Ints[zUnit.IDX_FX], y = unit.Ints[zUnit.IDX_FY];
		Game.waitFor("walking", () -> unit.Ints[zUnit.IDX_FX] != x || unit.Ints[zUnit.IDX_FY] != y);
		assertEquals(zUnit.STATE_WALK, unit.Ints[zUnit.IDX_STATE]);
	}

	@Test
	public void aStrokeGraspsAnEnemyAndTheReleaseKillsItForABonus() throws Exception {
		zUnit enemy = game.lone(zUnit.FACTION_ENEMY);
		game.controller.resume();
		game.grasp(enemy);
		assertEquals(0, zPlay.mBonus);
		game.release();
		Game.waitFor("gone", () -> !zPlay.Units.contains(enemy));
		// The integer 1 / 2 is 0, so the expected bonus comes to BasicBonus at the current
		// difficulty.
		assertEquals(0 * 0 + 1 / 2 + zPlay.BasicBonus[zPlay.mDifficult], zPlay.mBonus);
		// Killing an enemy costs no HP.
		assertEquals(zPlay.FULL_HP, zPlay.mHP);
	}

	@Test
	public void aStrokeAcrossAFriendCostsFourHp() throws Exception {
		zUnit friend = game.lone(zUnit.FACTION_FRIEND);
		// two trail boxes, 340-400 and 400-460, both cover the friend at 385-415
		game.touch(MotionEvent.ACTION_DOWN, 310, 240);
		// The moves go from 310 to 370 and then to 430, making the two 60 px trail boxes in the
		// comment above.
		game.touch(MotionEvent.ACTION_MOVE, 370, 240);
		game.touch(MotionEvent.ACTION_MOVE, 430, 240);
		game.controller.resume();
		Game.waitFor("a hit", () -> zPlay.mHP < zPlay.FULL_HP);
		Thread.sleep(100);
		// Four below full leaves 6.
		assertEquals(6, zPlay.mHP);
		assertEquals(zUnit.STATE_WALK, friend.Ints[zUnit.IDX_STATE]);
		assertTrue(played(zPlay.soundWrong));
		// Lifts the held stroke so it does not carry into the next step.
		game.release();
	}

	@Test
	public void aGraspedHealGivesHp() throws Exception {
		zUnit heal = game.lone(zUnit.FACTION_HEAL);
		// Starts from 5 so that the heal's four HP shows as 9.
		zPlay.mHP = 5;
		game.controller.resume();
		game.grasp(heal);
		game.release();
		Game.waitFor("healed", () -> zPlay.mHP == 9);
	}

	@Test
	public void aBonusPastTheThresholdEntersTheNextLevel() throws Exception {
		zUnit enemy = game.lone(zUnit.FACTION_ENEMY);
		// Two short of level 1's threshold, so the kill's bonus crosses it; HP 3 shows that the
		// new level refills to full.
		zPlay.mBonus = zPlay.BONUS_TO_NEWLEVEL(1) - 2;
		zPlay.mHP = 3;
		game.controller.resume();
		game.grasp(enemy);
		game.release();
		Game.waitFor("level 2", () -> zPlay.mLevel == 2);
		assertEquals(zPlay.FULL_HP, zPlay.mHP);
		Game.waitFor("a wave of 5", () -> zPlay.Units.size() == 5);
	}

	@Test
	public void noHpShowsTheSummaryAndKeepsTheBestScore() throws Exception {
		game.playing();
		zPlay.mBonus = 42;
		game.gameOver();
		// Scores are stored per mode, and this game is mode 0.
		assertEquals(42, game.activity.getSharedPreferences("HighScore", 0).getInt("mode0", 0));
		Thread.sleep(200);
		assertEquals(0x3a2450, shot().getPixel(400, 40) & 0xffffff); // the summary board
		// A lower score leaves the stored 42 as it is.
		GameCanvas.HighScoreCheck(0, 41);
		assertEquals(42, game.activity.getSharedPreferences("HighScore", 0).getInt("mode0", 0));
	}

	@Test
	public void theSummaryReplaysByKeyOneAndByATapOnTheLeftHalf() throws Exception {
		game.playing();
		zPlay.mBonus = 7;
		game.gameOver();
		// Key 1 replays from the summary, resetting HP and bonus.
		game.key(KeyEvent.KEYCODE_1);
		game.playing();
		assertEquals(zPlay.FULL_HP, zPlay.mHP);
		assertEquals(0, zPlay.mBonus);
		game.gameOver();
		// A tap at (200, 430) lies in the left half of the 800 px screen.
		game.tap(200, 430);
		game.playing();
		assertEquals(zPlay.FULL_HP, zPlay.mHP);
	}

	@Test
	public void theMenuOpensByBackAndByATapBottomRightAndContinueResumes() throws Exception {
		game.playing();
		game.key(KeyEvent.KEYCODE_BACK);
		// The menu opened from play shows up as sub-state 5.
		Game.waitFor("the menu", () -> GameCanvas.getStateSub() == 5);
		assertTrue(GameCanvas.IGM.m_visible);
		assertFalse(cTouch.EnableTouch);
		// y 150 lies in row 0's rectangle (x 280 to 519, y 140 to 189), which sends '1' and so
		// continues.
		game.tap(400, zMenu.ROW_Y + 10); // continue
		game.playing();
		assertTrue(cTouch.EnableTouch);
		// With touch back on, this tap goes to zPlay, which opens the menu from the bottom right.
		game.tap(750, 450);
		Game.waitFor("the menu", () -> GameCanvas.getStateSub() == 5);
		game.key(KeyEvent.KEYCODE_BACK); // closes it
		game.playing();
	}

	/** Whether the sound's cache copy has been played. */
	private static boolean played(zSoundPlayer sound) throws Exception {
		// Reads the private pool, then the shadow's map of ids to paths; its first entry is the
		// path of the sound's cache copy.
		ShadowSoundPool pool = shadowOf((SoundPool) field(zSoundPlayer.class, "m_pool").get(sound));
		SparseArray<?> paths = (SparseArray<?>) field(ShadowSoundPool.class, "idToPaths").get(pool);
		return pool.wasPathPlayed((String) paths.valueAt(0));
	}

	private static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	@Test
	public void soundOffSilencesTheNextHit() throws Exception {
		game.playing();
		game.key(KeyEvent.KEYCODE_BACK);
		Game.waitFor("the menu", () -> GameCanvas.getStateSub() == 5);
		// Row 1 spans y 210 to 259, so this tap sends '2' and toggles sound off.
		game.tap(400, zMenu.ROW_Y + zMenu.ROW_GAP + 10); // sound
		assertFalse(GameCanvas.s_SoundOn);
		game.key(KeyEvent.KEYCODE_BACK);
		// Back has closed the menu; lone waits for play and a wave before placing the friend.
		zUnit friend = game.lone(zUnit.FACTION_FRIEND);
		game.controller.resume();
		game.strokeOnto(friend);
		Game.waitFor("a hit", () -> zPlay.mHP == 6);
		// The hit still costs HP, shown by 6, but with sound off nothing is played.
		assertFalse(played(zPlay.soundWrong));
	}

	@Test
	public void exitFromTheMenuFinishesTheActivity() throws Exception {
		game.playing();
		game.key(KeyEvent.KEYCODE_BACK);
		Game.waitFor("the menu", () -> GameCanvas.getStateSub() == 5);
		// Key 3 chooses the exit row, whose notifyDestroyed finishes the activity.
		game.key(KeyEvent.KEYCODE_3);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void pauseStopsTheLoopAndResumeRestartsIt() throws Exception {
		game.playing();
		Game.waitFor("a wave", () -> zPlay.Units.size() > 0);
		game.controller.pause();
		zUnit unit = (zUnit) zPlay.Units.elementAt(0);
		int x = unit.Ints[zUnit.IDX_FX], y = unit.Ints[zUnit.IDX_FY];
		// 300 ms is about six frames; an unchanged position shows that no frames ran while paused.
		Thread.sleep(300);
		assertEquals(x, unit.Ints[zUnit.IDX_FX]);
		assertEquals(y, unit.Ints[zUnit.IDX_FY]);
		game.controller.resume();
		Game.waitFor("walking again", () -> unit.Ints[zUnit.IDX_FX] != x || unit.Ints[zUnit.IDX_FY] != y);
	}
}
