/*
 * Gives each name one shared in-process ReentrantLock, kept in a static map that is never cleared,
 * and optionally an EpisodeTable whose fileName is the name plus ".lck".
 */
package app.filelock;

import i7.f_2;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import app.data.dao.EpisodeTable;

public final class NamedLock {

	/**
	 * Guards LOCKS, which is not synchronized itself.
	 */
	public static final f_2 LOCKS_MONITOR = new f_2(17);
	public static final LinkedHashMap LOCKS = new LinkedHashMap();

	public final ReentrantLock lock;
	/**
	 * Null unless useLockFile was true.
	 */
	public final EpisodeTable lockFile;

	public NamedLock(String name, boolean useLockFile) {
		// One in-process lock per name, shared by every instance using that name.
		synchronized(LOCKS_MONITOR) {
			ReentrantLock namedLock;
			if (LOCKS.containsKey(name)) {
				namedLock = (ReentrantLock)LOCKS.get(name);
			} else {
				namedLock = new ReentrantLock();
				LOCKS.put(name, namedLock);
			}

			this.lock = namedLock;
		}

		EpisodeTable file;
		if (useLockFile) {
			file = new EpisodeTable();
			file.fileName = name.concat(".lck");
		} else {
			file = null;
		}

		this.lockFile = file;
	}
}
