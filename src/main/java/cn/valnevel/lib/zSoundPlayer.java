/*
 * Loads one class-path sound into its own SoundPool by copying the resource to a temporary file,
 * because the pool is loaded here by file path. Play uses a J2ME-style loop count. Play needs Load
 * first and cannot follow Unload, which releases the pool and clears it.
 */
package cn.valnevel.lib;

import android.media.SoundPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plays a class-path sound through Android's SoundPool, from a cache copy of the file.
 */
public class zSoundPlayer {

	private SoundPool m_pool;
	private int m_soundId;

	public void Load(String path, int streams) {
		try {
			// The suffix keeps the resource's extension, so "/hit.ogg" gives a ".ogg" temp file.
			// The path must contain a '.'.
			File copy = File.createTempFile("sound", path.substring(path.lastIndexOf('.')));
			copy.deleteOnExit();
			InputStream in = zSoundPlayer.class.getResourceAsStream(path);
			if (in == null) {
				throw new IOException(path);
			}
			OutputStream out = new FileOutputStream(copy);
			try {
				byte[] buffer = new byte[4096];
				// Copies in 4096-byte chunks until read returns -1 at the end of the stream.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
			m_pool = new SoundPool.Builder().setMaxStreams(streams).build();
			m_soundId = m_pool.load(copy.getPath(), 1);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	// loops as J2ME counts them: 1 plays once, -1 for ever
	public void Play(int loops) {
		// SoundPool counts extra repeats, so 1 becomes 0 and 3 becomes 2, and any negative value
		// becomes -1 for endless play.
		m_pool.play(m_soundId, 1f, 1f, 1, loops < 0 ? -1 : loops - 1, 1f);
	}

	public void Unload() {
		m_pool.release();
		m_pool = null;
	}
}
