/*
 * Fluent wrapper around libtorrent4j's TorrentBuilder that collects torrent settings and produces
 * bencoded torrent bytes through an RxJava Single. Setters pass values straight to the wrapped
 * builder and return this for chaining. createObservable installs a listener that applies the
 * optional path filter and forwards progress into a PublishSubject, then hands the build to a
 * TorrentBuildCallable. Subscribe to asObservable before subscribing to the Single, because a
 * PublishSubject delivers events only to its current subscribers.
 */
package app.feed.torrent;

import exceptions.UnknownUriException;

import filesystem.NetworkStateProvider;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.libtorrent4j.Pair;
import org.libtorrent4j.TorrentBuilder;
import org.libtorrent4j.swig.create_flags_t;

public class TorrentCreator {
  private Context context;
  private TorrentBuilder torrentBuilder;
  private Predicate<String> pathFilter;
  /**
   * Only onNext is ever called on this subject, so it never completes or errors.
   */
  private PublishSubject<ProgressEvent> progressSubject = PublishSubject.create();

  public TorrentCreator(Context context) {
    this.context = context;
    this.torrentBuilder = new TorrentBuilder();
  }

  public static final class ProgressEvent {
    public final int current;
    public final int total;

    public ProgressEvent(int current, int total) {
      this.current = current;
      this.total = total;
    }
  }

  /**
   * TorrentBuildCallable calls this, so the build runs on whichever thread subscribes to the
   * Single.
   */
  public static byte[] buildTorrentBytes(TorrentCreator builder) throws IOException {
    return builder.encodeTorrent();
  }

  private byte[] encodeTorrent() throws IOException {
    return this.torrentBuilder.generate().entry().bencode();
  }

  public static class TrackerEntry {
    public final String url;
    public final int tier;

    public TrackerEntry(String url, int tier) {
      this.url = url;
      this.tier = tier;
    }
  }

  /**
   * The listener is installed before the Single is returned. Single.fromCallable is lazy, so
   * nothing is generated until subscription, and each subscription builds again.
   */
  public Single<byte[]> createObservable() {
    this.registerListener();
    return Single.fromCallable(new TorrentBuildCallable(this));
  }

  public Observable<ProgressEvent> asObservable() {
    return this.progressSubject;
  }

  public TorrentCreator setPath(Uri path) throws UnknownUriException {
    // The content Uri is turned into a file path first. An unsupported Uri throws
    // UnknownUriException and leaves the builder unchanged.
    String filePath = NetworkStateProvider.getInstance(context).makeFilePath(path);
    this.torrentBuilder.path(new File(filePath));
    return this;
  }

  public TorrentCreator setComment(String comment) {
    this.torrentBuilder.comment(comment);
    return this;
  }

  public TorrentCreator setCreator(String creator) {
    this.torrentBuilder.creator(creator);
    return this;
  }

  public TorrentCreator setPrivate(boolean isPrivate) {
    this.torrentBuilder.setPrivate(isPrivate);
    return this;
  }

  public TorrentCreator setPathFilter(Predicate<String> filter) {
    this.pathFilter = filter;
    return this;
  }

  public TorrentCreator setPieceSize(int size) {
    this.torrentBuilder.pieceSize(size);
    return this;
  }

  public TorrentCreator setFlags(create_flags_t flags) {
    this.torrentBuilder.flags(flags);
    return this;
  }

  public TorrentCreator addUrlSeeds(List<String> urls) {
    this.torrentBuilder.addUrlSeeds(urls);
    return this;
  }

  public TorrentCreator addTrackers(List<TrackerEntry> entries) {
    // Each entry becomes a (url, tier) pair in list order, e.g. entries with tiers 0 and 1 give
    // two pairs, passed on in that order.
    ArrayList<Pair<String, Integer>> list = new ArrayList<>();
    Iterator<TrackerEntry> it = entries.iterator();
    while (it.hasNext()) {
      TrackerEntry e = it.next();
      Pair<String, Integer> pair = new Pair<>(e.url, e.tier);
      list.add(pair);
    }
    this.torrentBuilder.addTrackers(list);
    return this;
  }

  private void registerListener() {
    this.torrentBuilder.listener(new TorrentBuilder.Listener() {
      @Override
      public boolean accept(String filename) {
        boolean result = false;
        try {
          // With no filter every file is accepted, and a filter that throws excludes the file
          // instead of failing the build.
          result = (pathFilter == null) || pathFilter.test(filename);
        } catch (Exception e) {
          // ignore
        }
        return result;
      }

      @Override
      public void progress(int current, int total) {
        // Events are emitted on the thread doing the build, with current and total as the builder
        // reports them.
        progressSubject.onNext(new ProgressEvent(current, total));
      }
    });
  }
}
