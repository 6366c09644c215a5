/*
 * Gives each bindable property name a fixed int id, numbered in the character-code order of the
 * names, so "logTorrentFilter" (14) sorts before "logging" (15). Code that needs a property's id
 * reads the constant instead of the name.
 */
package in.valletor.torrent;

/**
 * Binding property ids, as the in.valletor binding classes compile them in (34 is used by none).
 */
public class BR {
  /**
   * Id 0 is the data binding id that stands for every property at once, so signalling a change
   * under it refreshes all bound values.
   */
  public static final int _all = 0;
  public static final int advancedInfo = 1;
  public static final int autoDownload = 2;
  public static final int comments = 3;
  public static final int detailError = 4;
  public static final int dirName = 5;
  public static final int dirPath = 6;
  public static final int filter = 7;
  public static final int firstLastPiecePriority = 8;
  public static final int ignoreFreeSpace = 9;
  /**
   * Ids 10 to 14 are the five log filter properties; the name order puts them side by side.
   */
  public static final int logDhtFilter = 10;
  public static final int logPeerFilter = 11;
  public static final int logPortmapFilter = 12;
  public static final int logSessionFilter = 13;
  public static final int logTorrentFilter = 14;
  public static final int logging = 15;
  public static final int metaInfo = 16;
  public static final int name = 17;
  public static final int notDownloadImmediately = 18;
  public static final int pieceSizeIndex = 19;
  public static final int prioritiesChanged = 20;
  public static final int privateTorrent = 21;
  public static final int regexFilter = 22;
  public static final int savePath = 23;
  public static final int seedPathName = 24;
  public static final int sequentialDownload = 25;
  public static final int showNoFreeSpaceErrorText = 26;
  public static final int skipFiles = 27;
  public static final int startAfterAdd = 28;
  public static final int startSeeding = 29;
  public static final int storageFreeSpace = 30;
  public static final int storageTotalSpace = 31;
  public static final int torrent = 32;
  public static final int torrentInfo = 33;
  /**
   * Each id must stay distinct, because properties are told apart by number alone.
   */
  public static final int trackerUrls = 35;
  public static final int url = 36;
  public static final int viewModel = 37;
  public static final int webSeedUrls = 38;
}
