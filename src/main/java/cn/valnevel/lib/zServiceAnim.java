/*
 * Builds zAnimPlayers over caches of sprite data and images keyed by path, so players made from
 * the same files share one parsed zSprite and one Image. A failed read comes back as an unchecked
 * RuntimeException wrapping the IOException.
 */
package cn.valnevel.lib;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Creates animation players; each sprite data file and image is read once and shared.
 */
public class zServiceAnim {

	private static final Hashtable s_sprites = new Hashtable();
	private static final Hashtable s_images = new Hashtable();

	public static zAnimPlayer AnimCreate(String dataPath, String imagePath) {
		try {
			zSprite sprite = (zSprite) s_sprites.get(dataPath);
			if (sprite == null) {
				sprite = new zSprite(dataPath);
				s_sprites.put(dataPath, sprite);
			}
			Image image = (Image) s_images.get(imagePath);
			if (image == null) {
				image = Image.createImage(imagePath);
				s_images.put(imagePath, image);
			}
			return new zAnimPlayer(sprite, image);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Only this player's reference is cleared; the cached sprite and image stay for other players
	 * and later creations.
	 */
	public static void AnimDestroy(zAnimPlayer player) {
		if (player != null) {
			player.m_sprite = null;
		}
	}
}
