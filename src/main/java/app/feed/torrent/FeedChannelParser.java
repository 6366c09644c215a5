/*
 * Downloads one FeedChannel's feed and turns each feed entry into a FeedItem tied to that
 * channel's id. The constructor fetches and parses once and keeps the parsed Feed. getItems and
 * getTitle only read that stored result, so they give an empty list or null when the fetch
 * returned no bytes. For each entry the item URL comes from a fixed search order: a
 * torrent-looking entry link first, then an enclosure, a hash in the guid, foreign markup
 * attachments or info hash, and last the entry's own link.
 */
package app.feed.torrent;

import app.format.AppHelper;
import android.content.Context;
import android.text.TextUtils;

import exceptions.FetchException;

import in.valletor.torrent.core.model.data.entity.FeedChannel;
import in.valletor.torrent.core.model.data.entity.FeedItem;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import markup.Attachment;
import markup.ForeignMarkup;
import markup.InfoHash;

import syndication.AbstractConfirmDialog;
import syndication.Enclosure;
import syndication.Feed;
import syndication.FeedParseException;
import syndication.FeedReader;
import syndication.Guid;

public class FeedChannelParser {
	private FeedChannel channel;
	private Feed feed;
	
	/**
	 * Fetch and parse errors propagate as FetchException or FeedParseException. A null fetch
	 * result returns early and leaves feed null, which the getters treat as an empty channel.
	 */
	public FeedChannelParser(Context context, FeedChannel channel) throws FetchException, FeedParseException {
		this.channel = channel;
		
		ByteArrayInputStream byteInput = null;
		
		try {
			byte[] fetched = AppHelper.fetchUrl(context, this.channel.url);
			
			if (fetched == null) {
				return;
			}
			
			byteInput = new ByteArrayInputStream(fetched);
			feed = FeedReader.getInstance().read(byteInput);
		} finally {
			// The stream is closed even when parsing throws, and close errors are swallowed
			// because the bytes are already in memory.
			if (byteInput != null) {
				try {
					byteInput.close();
				} catch (Exception e) {
					// ignore
				}
			}
		}
	}
	
	public List getItems() {
		List items = new ArrayList<>();
		
		if (feed == null) {
			return items;
		}
		
		List feedItems = feed.getEntries();
		Iterator it = feedItems.iterator();
		while (it.hasNext()) {
			AbstractConfirmDialog fi = (AbstractConfirmDialog) it.next();
			List links = fi.getLinks();
			// baseUrl is the first non-empty link of any kind, while itemUrl prefers a link that
			// looks like a torrent. When no link does, itemUrl comes from findItemUrl and may end
			// up null.
			String baseUrl = firstNonEmpty(links);
			String itemUrl = this.findTorrentUrl(links);
			if (itemUrl == null) {
				itemUrl = this.findItemUrl(fi);
			}
			Date pubDate = fi.getPublishedDate();
			// A missing publish date is stored as 0, not as the fetch time.
			long pubTimeMillis = 0;
			if (pubDate != null) {
				pubTimeMillis = pubDate.getTime();
			}
			FeedItem item = new FeedItem(this.channel.id, itemUrl, baseUrl, fi.getTitle(), pubTimeMillis);
			// Every item built in this call gets the current time, so calling getItems again gives
			// fresh fetch timestamps.
			item.fetchDate = System.currentTimeMillis();
			items.add(item);
		}
		return items;
	}

	public String getTitle() {
		// No content leaves feed null, and so no title.
		return this.feed == null ? null : this.feed.getTitle();
	}
	
	/**
	 * Returns the first non-null result in the order enclosure, guid hash, foreign markup, entry
	 * link, and null if all four fail.
	 */
	private String findItemUrl(AbstractConfirmDialog fi) {
		String url = this.findEnclosureUrl(fi);
		if (url != null) {
			return url;
		}
		url = this.findGuidHashUrl(fi);
		if (url != null) {
			return url;
		}
		url = this.findTorrentHashUrl(fi);
		if (url != null) {
			return url;
		}
		return this.findLinkUrl(fi);
	}
	
	private String firstNonEmpty(List list) {
		Iterator it = list.iterator();
		while (it.hasNext()) {
			String s = (String) it.next();
			if (!TextUtils.isEmpty(s)) {
				return s;
			}
		}
		return null;
	}
	
	private String findTorrentUrl(List list) {
		Iterator it = list.iterator();
		while (it.hasNext()) {
			String s = (String) it.next();
			if (s == null) {
				continue;
			}
			if (this.isTorrentUrl(s)) {
				return s;
			}
		}
		return null;
	}
	
	private boolean isTorrentUrl(String url) {
		return url.endsWith(".torrent") || url.startsWith("magnet");
	}
	
	private String findEnclosureUrl(AbstractConfirmDialog fi) {
		List enclosures = fi.getEnclosures();
		Iterator it = enclosures.iterator();
		while (it.hasNext()) {
			Enclosure enclosure = (Enclosure) it.next();
			if (enclosure == null) {
				continue;
			}
			String url = enclosure.getUrl();
			if (url == null) {
				continue;
			}
			String type = enclosure.getType();
			// An enclosure counts if its URL looks like a torrent or its MIME type is exactly
			// application/x-bittorrent, so a plain http URL with that type is accepted.
			if (isTorrentUrl(url) ||
					(type != null && type.equals("application/x-bittorrent"))) {
				return url;
			}
		}
		return null;
	}
	
	private String findLinkUrl(AbstractConfirmDialog fi) {
		String link = fi.getLink();
		if (link != null && isTorrentUrl(link)) {
			return link;
		}
		return null;
	}
	
	private String findTorrentHashUrl(AbstractConfirmDialog fi) {
		ForeignMarkup foreignMarkup = fi.getForeignMarkup();
		if (foreignMarkup == null) {
			return null;
		}
		List allMarkups = foreignMarkup.getAttachments();
		for (int i = 0; i < allMarkups.size(); i++) {
			Object obj = allMarkups.get(i);
			if (obj == null) {
				continue;
			}
			Attachment markup = (Attachment) obj;
			String attachUrl = markup.getUrl();
			// An attachment without a URL ends the scan and goes straight to the info hash, so
			// later attachments are not looked at.
			if (attachUrl == null) {
				// try info hash
				return this.findInfoHashUrl(foreignMarkup);
			}
			String type = markup.getType();
			if (this.isTorrentUrl(attachUrl) ||
					(type != null && type.equals("application/x-bittorrent"))) {
				return attachUrl;
			}
		}
		// When no attachment matched, the info hash is the last source tried here.
		return this.findInfoHashUrl(foreignMarkup);
	}
	
	private String findInfoHashUrl(ForeignMarkup foreignMarkup) {
		InfoHash infoHash = foreignMarkup.getInfoHash();
		if (infoHash == null) {
			return null;
		}
		String val = infoHash.getValue();
		if (val == null) {
			return null;
		}
		String algo = infoHash.getAlgorithm();
		// A hash URL is built only when AppHelper.isHash accepts the value and the algorithm is
		// sha1 in any letter case, e.g. "SHA1". A missing algorithm gives null.
		if (AppHelper.isHash(val) && algo != null && algo.equalsIgnoreCase("sha1")) {
			return AppHelper.makeHashUrl(val);
		}
		return null;
	}
	
	private String findGuidHashUrl(AbstractConfirmDialog fi) {
		Guid guid = fi.getGuid();
		if (guid == null) {
			return null;
		}
		String val = guid.getValue();
		// Unlike the info hash, a guid value needs no algorithm tag and is used whenever
		// AppHelper.isHash accepts it.
		if (val != null && AppHelper.isHash(val)) {
			return AppHelper.makeHashUrl(val);
		}
		return null;
	}
}
