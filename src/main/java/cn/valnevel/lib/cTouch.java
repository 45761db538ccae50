package cn.valnevel.lib;

/**
 * Touch switch: while it is off (a menu is open), touches stand for keys instead of strokes.
 */
public class cTouch {

	public static boolean EnableTouch = true;
}
