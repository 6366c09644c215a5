/*
 * Callable that bencodes a TorrentCreator's torrent when it is called, so Single.fromCallable can
 * run the build lazily.
 */
package app.feed.torrent;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TorrentBuildCallable implements Callable<byte[]> {
	public final TorrentCreator builder;
	
	public TorrentBuildCallable(TorrentCreator builder) {
		this.builder = builder;
	}

	@Override
	public final byte[] call() throws IOException {
		return TorrentCreator.buildTorrentBytes(builder);
	}
}
