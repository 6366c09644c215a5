// Stand-in for libtorrent4j's swig libtorrent (its natives aren't served): read_resume_data_ex reads
// the resume data that AddTorrentParams.writeResumeDataBuf writes (bencoded, in libtorrent's
// resume-file keys), with the torrent's info dictionary when it was saved with it.
package org.libtorrent4j.swig;

import java.util.List;
import java.util.Map;

import org.libtorrent4j.Entry;
import org.libtorrent4j.Priority;
import org.libtorrent4j.Sha1Hash;
import org.libtorrent4j.TorrentInfo;

public class libtorrent {
    /** The params that the resume data holds; on data that isn't resume data, ec gets an error. */
    public static add_torrent_params read_resume_data_ex(byte_vector buffer, error_code ec) {
        add_torrent_params p = new add_torrent_params();
        try {
            Map<String, Entry> root = Entry.bdecode(buffer.data).dictionary();
            p.info_hash = Sha1Hash.fromBytes(root.get("info-hash").bytes());
            p.name = root.get("name").string();
            if (root.containsKey("save_path")) p.save_path = root.get("save_path").string();
            for (Entry tier : root.get("trackers").list())
                for (Entry url : tier.list()) p.trackers.add(url.string());
            if (root.containsKey("file_priority")) {
                List<Entry> list = root.get("file_priority").list();
                p.file_priorities = new Priority[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    long level = list.get(i).integer();
                    p.file_priorities[i] = level == 0 ? Priority.IGNORE : level < 4 ? Priority.LOW
                            : level < 7 ? Priority.DEFAULT : Priority.TOP_PRIORITY;
                }
            }
            p.upload_limit = (int) root.get("upload_rate_limit").integer();
            p.download_limit = (int) root.get("download_rate_limit").integer();
            p.paused = root.get("paused").integer() != 0;
            // As in libtorrent, the info dictionary (with its piece layers and the torrent's other keys)
            // stands at the top of the resume data, where a .torrent has it.
            if (root.containsKey("info")) p.ti = new TorrentInfo(buffer.data);
        } catch (IllegalArgumentException | IllegalStateException | NullPointerException e) {
            ec.assign(1, "not resume data: " + e.getMessage());
        }
        return p;
    }
}
