package cn.valnevel.lib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Sprite data read from a plain-text file, one item a line, numbered in order of their kind:
 * "M x y w h" a module (a rectangle of the image), "F m dx dy [m dx dy ...]" a frame (modules drawn
 * at offsets from the sprite's position), "A f t [f t ...]" an animation (frames, each shown t
 * updates). "#" starts a comment.
 */
class zSprite {

	int[][] modules;
	int[][] frames;
	int[][] anims;

	zSprite(String dataPath) throws IOException {
		InputStream in = zSprite.class.getResourceAsStream(dataPath);
		if (in == null) {
			throw new IOException(dataPath);
		}
		Vector m = new Vector(), f = new Vector(), a = new Vector();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				int hash = line.indexOf('#');
				StringTokenizer tokens = new StringTokenizer(hash < 0 ? line : line.substring(0, hash));
				if (!tokens.hasMoreTokens()) {
					continue;
				}
				String kind = tokens.nextToken();
				int[] values = new int[tokens.countTokens()];
				for (int i = 0; i < values.length; i++) {
					values[i] = Integer.parseInt(tokens.nextToken());
				}
				(kind.equals("M") ? m : kind.equals("F") ? f : a).addElement(values);
			}
		} finally {
			reader.close();
		}
		modules = toArray(m);
		frames = toArray(f);
		anims = toArray(a);
	}

	private static int[][] toArray(Vector v) {
		int[][] items = new int[v.size()][];
		v.copyInto(items);
		return items;
	}
}
