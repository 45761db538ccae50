package cn.valnevel.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.valnevel.app.HeartCount_G12.JoinGame;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as Android's launcher does and lets it run:
 * mvn -q test -Dtest=Launch -Dseconds=10
 * Each second it writes what the screen shows to target/screens/NN.png and prints level, HP and
 * score; then it stops the Activity.
 */
@RunWith(J2meRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void run() throws Exception {
		int seconds = Integer.getInteger("seconds", 10);
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<JoinGame> game = Robolectric.buildActivity(JoinGame.class, launch).setup();
		View screen = game.get().findViewById(android.R.id.content);
		new File("target/screens").mkdirs();
		for (int s = 1; s <= seconds; s++) {
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idle();
			Bitmap shot = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(shot));
			FileOutputStream out = new FileOutputStream(String.format("target/screens/%02d.png", s));
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println(s + "s: level " + zPlay.mLevel + ", HP " + zPlay.mHP + ", score " + zPlay.mBonus);
		}
		game.pause().stop().destroy();
	}
}
