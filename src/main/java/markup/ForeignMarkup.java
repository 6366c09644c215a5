package markup;

import org.jdom2.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements of a feed entry outside the feed's own namespace, such as the torrent namespace's
 * {@code <torrent><infoHash>…</infoHash></torrent>} or a {@code <media:content url type>}.
 */
public class ForeignMarkup {
    private final List<Element> elements;

    public ForeignMarkup(List<Element> elements) {
        this.elements = elements;
    }

    public List<Attachment> getAttachments() {
        List<Attachment> attachments = new ArrayList<>();
        for (Element element : elements) {
            attachments.add(new Attachment(element.getAttributeValue("url"), element.getAttributeValue("type")));
        }
        return attachments;
    }

    /** The first infoHash element; a BitTorrent info hash is SHA-1 unless it says otherwise. */
    public InfoHash getInfoHash() {
        for (Element element : elements) {
            for (Element e : element.getDescendants(new org.jdom2.filter.ElementFilter("infoHash"))) {
                return new InfoHash(e.getTextTrim(), e.getAttributeValue("algorithm", "sha1"));
            }
            if (element.getName().equals("infoHash")) {
                return new InfoHash(element.getTextTrim(), element.getAttributeValue("algorithm", "sha1"));
            }
        }
        return null;
    }
}
