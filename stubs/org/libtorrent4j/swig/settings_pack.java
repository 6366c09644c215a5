// Stand-in for libtorrent4j's SWIG settings_pack (its natives aren't served): the names of the boolean and
// integer session settings that the engine sets, each with its own number.
package org.libtorrent4j.swig;

public class settings_pack {
    public static final class bool_types {
        public static final bool_types enable_upnp = new bool_types(1);
        public static final bool_types enable_natpmp = new bool_types(2);
        public static final bool_types enable_lsd = new bool_types(3);
        public static final bool_types anonymous_mode = new bool_types(4);

        private final int value;

        private bool_types(int value) {
            this.value = value;
        }

        public final int swigValue() {
            return value;
        }
    }

    public static final class int_types {
        public static final int_types out_enc_policy = new int_types(1);
        public static final int_types in_enc_policy = new int_types(2);
        public static final int_types max_web_seed_connections = new int_types(3);

        private final int value;

        private int_types(int value) {
            this.value = value;
        }

        public final int swigValue() {
            return value;
        }
    }
}
