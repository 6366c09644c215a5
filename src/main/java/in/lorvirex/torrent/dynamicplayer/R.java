package in.lorvirex.torrent.dynamicplayer;

/**
 * Resource identifiers for this package, one nested class per resource type. Each value follows
 * the Android layout 0xPPTTEEEE: PP is the package byte (0x7e throughout), TT the type byte and
 * EEEE the entry index within that type. Because every field is a static final int literal,
 * callers inline the number at compile time, so changing an ID here means recompiling every class
 * that reads it.
 */
public final class R {
    /**
     * Holds only constants, so it is never instantiated.
     */
    private R() {}

    /**
     * Type byte 0x01. There is only one entry, so its index is zero.
     */
    public static final class array {
        private array() {}

        /**
         * The referenced resource is an array resource whose items are defined outside Java code.
         * This constant is only its handle.
         */
        public static final int exo_controls_playback_speeds = 0x7e010000;
    }

    /**
     * Type byte 0x02. Entry indices run from 0x0000 to 0x0038 in alphabetical order of the
     * attribute name, with no gaps. The styleable arrays below list these same numbers, so
     * renumbering an entry here without updating them would make a view read the wrong attribute.
     */
    public static final class attr {
        private attr() {}

        public static final int ad_marker_color = 0x7e020000;
        public static final int ad_marker_width = 0x7e020001;
        public static final int animation_enabled = 0x7e020002;
        public static final int artwork_display_mode = 0x7e020003;
        public static final int auto_show = 0x7e020004;
        /**
         * This is the only camelCase attribute name, and it sorts among the others by raw
         * character order. No styleable array below includes 0x7e020005, so no view in this class
         * reads it through a styleable index.
         */
        public static final int backgroundTint = 0x7e020005;
        public static final int bar_gravity = 0x7e020006;
        public static final int bar_height = 0x7e020007;
        public static final int buffered_color = 0x7e020008;
        public static final int controller_layout_id = 0x7e020009;
        public static final int default_artwork = 0x7e02000a;
        public static final int fastforward_icon = 0x7e02000b;
        public static final int fullscreen_enter_icon = 0x7e02000c;
        public static final int fullscreen_exit_icon = 0x7e02000d;
        public static final int hide_during_ads = 0x7e02000e;
        public static final int hide_on_touch = 0x7e02000f;
        public static final int image_display_mode = 0x7e020010;
        public static final int keep_content_on_player_reset = 0x7e020011;
        public static final int next_icon = 0x7e020012;
        public static final int pause_icon = 0x7e020013;
        public static final int play_icon = 0x7e020014;
        public static final int played_ad_marker_color = 0x7e020015;
        public static final int played_color = 0x7e020016;
        public static final int player_layout_id = 0x7e020017;
        public static final int previous_icon = 0x7e020018;
        public static final int repeat_all_icon = 0x7e020019;
        public static final int repeat_off_icon = 0x7e02001a;
        public static final int repeat_one_icon = 0x7e02001b;
        /**
         * This appears in both control-view styleables and in PlayerView. In each one its index
         * differs, as 8, 0x13 and 0x1b, because each array contains a different subset of
         * attributes.
         */
        public static final int repeat_toggle_modes = 0x7e02001c;
        public static final int resize_mode = 0x7e02001d;
        public static final int rewind_icon = 0x7e02001e;
        public static final int scrubber_color = 0x7e02001f;
        public static final int scrubber_disabled_size = 0x7e020020;
        public static final int scrubber_dragged_size = 0x7e020021;
        public static final int scrubber_drawable = 0x7e020022;
        public static final int scrubber_enabled_size = 0x7e020023;
        public static final int show_buffering = 0x7e020024;
        public static final int show_fastforward_button = 0x7e020025;
        public static final int show_next_button = 0x7e020026;
        public static final int show_previous_button = 0x7e020027;
        public static final int show_rewind_button = 0x7e020028;
        public static final int show_shuffle_button = 0x7e020029;
        public static final int show_subtitle_button = 0x7e02002a;
        public static final int show_timeout = 0x7e02002b;
        public static final int show_vr_button = 0x7e02002c;
        public static final int shuffle_off_icon = 0x7e02002d;
        public static final int shuffle_on_icon = 0x7e02002e;
        public static final int shutter_background_color = 0x7e02002f;
        public static final int subtitle_off_icon = 0x7e020030;
        public static final int subtitle_on_icon = 0x7e020031;
        public static final int surface_type = 0x7e020032;
        public static final int time_bar_min_update_interval = 0x7e020033;
        public static final int touch_target_height = 0x7e020034;
        public static final int unplayed_color = 0x7e020035;
        public static final int use_artwork = 0x7e020036;
        public static final int use_controller = 0x7e020037;
        public static final int vr_icon = 0x7e020038;
    }

    /**
     * Type byte 0x03. The two names with a material prefix sort after the exo_ entries, so they
     * take indices 7 and 9.
     */
    public static final class color {
        private color() {}

        public static final int exo_black_opacity_60 = 0x7e030000;
        public static final int exo_black_opacity_70 = 0x7e030001;
        public static final int exo_bottom_bar_background = 0x7e030002;
        public static final int exo_edit_mode_background_color = 0x7e030003;
        public static final int exo_styled_error_message_background = 0x7e030004;
        public static final int exo_white = 0x7e030005;
        public static final int exo_white_opacity_70 = 0x7e030006;
        public static final int notification_material_background_media_default_color = 0x7e030007;
        public static final int primary_text_default_material_dark = 0x7e030008;
        public static final int secondary_text_default_material_dark = 0x7e030009;
    }

    /**
     * Type byte 0x04. Entries are dimension resources, and consumers resolve them to pixels at
     * runtime rather than using these numbers as sizes.
     */
    public static final class dimen {
        private dimen() {}

        public static final int exo_error_message_height = 0x7e040000;
        public static final int exo_error_message_margin_bottom = 0x7e040001;
        public static final int exo_error_message_text_padding_horizontal = 0x7e040002;
        public static final int exo_error_message_text_padding_vertical = 0x7e040003;
        public static final int exo_error_message_text_size = 0x7e040004;
        public static final int exo_icon_horizontal_margin = 0x7e040005;
        public static final int exo_icon_padding = 0x7e040006;
        public static final int exo_icon_padding_bottom = 0x7e040007;
        public static final int exo_icon_size = 0x7e040008;
        public static final int exo_icon_text_size = 0x7e040009;
        public static final int exo_media_button_height = 0x7e04000a;
        public static final int exo_media_button_width = 0x7e04000b;
        public static final int exo_setting_width = 0x7e04000c;
        public static final int exo_settings_height = 0x7e04000d;
        public static final int exo_settings_icon_size = 0x7e04000e;
        public static final int exo_settings_main_text_size = 0x7e04000f;
        public static final int exo_settings_offset = 0x7e040010;
        public static final int exo_settings_sub_text_size = 0x7e040011;
        public static final int exo_settings_text_height = 0x7e040012;
        public static final int exo_small_icon_height = 0x7e040013;
        public static final int exo_small_icon_horizontal_margin = 0x7e040014;
        public static final int exo_small_icon_padding_horizontal = 0x7e040015;
        public static final int exo_small_icon_padding_vertical = 0x7e040016;
        public static final int exo_small_icon_width = 0x7e040017;
        public static final int exo_styled_bottom_bar_height = 0x7e040018;
        public static final int exo_styled_bottom_bar_margin_top = 0x7e040019;
        public static final int exo_styled_bottom_bar_time_padding = 0x7e04001a;
        public static final int exo_styled_controls_padding = 0x7e04001b;
        public static final int exo_styled_minimal_controls_margin_bottom = 0x7e04001c;
        public static final int exo_styled_progress_bar_height = 0x7e04001d;
        public static final int exo_styled_progress_dragged_thumb_size = 0x7e04001e;
        public static final int exo_styled_progress_enabled_thumb_size = 0x7e04001f;
        public static final int exo_styled_progress_layout_height = 0x7e040020;
        public static final int exo_styled_progress_margin_bottom = 0x7e040021;
        public static final int exo_styled_progress_touch_target_height = 0x7e040022;
    }

    /**
     * Type byte 0x05. The icon sets (exo_icon_, exo_legacy_controls_, exo_notification_,
     * exo_styled_controls_) are separate resources with separate IDs, even where the names
     * describe the same action.
     */
    public static final class drawable {
        private drawable() {}

        /**
         * This has the same name as id.audio, but a different number (0x7e050000 vs 0x7e070005)
         * because the type byte differs. The two cannot be swapped even though both are plain
         * ints.
         */
        public static final int audio = 0x7e050000;
        public static final int exo_edit_mode_logo = 0x7e050001;
        public static final int exo_ic_audiotrack = 0x7e050002;
        public static final int exo_ic_check = 0x7e050003;
        public static final int exo_ic_chevron_left = 0x7e050004;
        public static final int exo_ic_chevron_right = 0x7e050005;
        public static final int exo_ic_default_album_image = 0x7e050006;
        public static final int exo_ic_forward = 0x7e050007;
        public static final int exo_ic_fullscreen_enter = 0x7e050008;
        public static final int exo_ic_fullscreen_exit = 0x7e050009;
        public static final int exo_ic_pause_circle_filled = 0x7e05000a;
        public static final int exo_ic_play_circle_filled = 0x7e05000b;
        public static final int exo_ic_rewind = 0x7e05000c;
        public static final int exo_ic_settings = 0x7e05000d;
        public static final int exo_ic_skip_next = 0x7e05000e;
        public static final int exo_ic_skip_previous = 0x7e05000f;
        public static final int exo_ic_speed = 0x7e050010;
        public static final int exo_ic_subtitle_off = 0x7e050011;
        public static final int exo_ic_subtitle_on = 0x7e050012;
        public static final int exo_icon_circular_play = 0x7e050013;
        public static final int exo_icon_fastforward = 0x7e050014;
        public static final int exo_icon_fullscreen_enter = 0x7e050015;
        public static final int exo_icon_fullscreen_exit = 0x7e050016;
        public static final int exo_icon_next = 0x7e050017;
        public static final int exo_icon_pause = 0x7e050018;
        public static final int exo_icon_play = 0x7e050019;
        public static final int exo_icon_previous = 0x7e05001a;
        public static final int exo_icon_repeat_all = 0x7e05001b;
        public static final int exo_icon_repeat_off = 0x7e05001c;
        public static final int exo_icon_repeat_one = 0x7e05001d;
        public static final int exo_icon_rewind = 0x7e05001e;
        public static final int exo_icon_shuffle_off = 0x7e05001f;
        public static final int exo_icon_shuffle_on = 0x7e050020;
        public static final int exo_icon_stop = 0x7e050021;
        public static final int exo_icon_vr = 0x7e050022;
        public static final int exo_legacy_controls_fastforward = 0x7e050023;
        public static final int exo_legacy_controls_fullscreen_enter = 0x7e050024;
        public static final int exo_legacy_controls_fullscreen_exit = 0x7e050025;
        public static final int exo_legacy_controls_next = 0x7e050026;
        public static final int exo_legacy_controls_pause = 0x7e050027;
        public static final int exo_legacy_controls_play = 0x7e050028;
        public static final int exo_legacy_controls_previous = 0x7e050029;
        public static final int exo_legacy_controls_repeat_all = 0x7e05002a;
        public static final int exo_legacy_controls_repeat_off = 0x7e05002b;
        public static final int exo_legacy_controls_repeat_one = 0x7e05002c;
        public static final int exo_legacy_controls_rewind = 0x7e05002d;
        public static final int exo_legacy_controls_shuffle_off = 0x7e05002e;
        public static final int exo_legacy_controls_shuffle_on = 0x7e05002f;
        public static final int exo_legacy_controls_vr = 0x7e050030;
        public static final int exo_notification_fastforward = 0x7e050031;
        public static final int exo_notification_next = 0x7e050032;
        public static final int exo_notification_pause = 0x7e050033;
        public static final int exo_notification_play = 0x7e050034;
        public static final int exo_notification_previous = 0x7e050035;
        public static final int exo_notification_rewind = 0x7e050036;
        public static final int exo_notification_small_icon = 0x7e050037;
        public static final int exo_notification_stop = 0x7e050038;
        public static final int exo_rounded_rectangle = 0x7e050039;
        public static final int exo_styled_controls_audiotrack = 0x7e05003a;
        public static final int exo_styled_controls_check = 0x7e05003b;
        public static final int exo_styled_controls_fastforward = 0x7e05003c;
        public static final int exo_styled_controls_fullscreen_enter = 0x7e05003d;
        public static final int exo_styled_controls_fullscreen_exit = 0x7e05003e;
        public static final int exo_styled_controls_next = 0x7e05003f;
        public static final int exo_styled_controls_overflow_hide = 0x7e050040;
        public static final int exo_styled_controls_overflow_show = 0x7e050041;
        public static final int exo_styled_controls_pause = 0x7e050042;
        public static final int exo_styled_controls_play = 0x7e050043;
        public static final int exo_styled_controls_previous = 0x7e050044;
        public static final int exo_styled_controls_repeat_all = 0x7e050045;
        public static final int exo_styled_controls_repeat_off = 0x7e050046;
        public static final int exo_styled_controls_repeat_one = 0x7e050047;
        public static final int exo_styled_controls_rewind = 0x7e050048;
        public static final int exo_styled_controls_settings = 0x7e050049;
        public static final int exo_styled_controls_shuffle_off = 0x7e05004a;
        public static final int exo_styled_controls_shuffle_on = 0x7e05004b;
        public static final int exo_styled_controls_simple_fastforward = 0x7e05004c;
        public static final int exo_styled_controls_simple_rewind = 0x7e05004d;
        public static final int exo_styled_controls_speed = 0x7e05004e;
        public static final int exo_styled_controls_subtitle_off = 0x7e05004f;
        public static final int exo_styled_controls_subtitle_on = 0x7e050050;
        public static final int exo_styled_controls_vr = 0x7e050051;
        public static final int failed = 0x7e050052;
        public static final int glass_effect = 0x7e050053;
        public static final int lock_64 = 0x7e050054;
        public static final int player_fill_screen = 0x7e050055;
        public static final int player_fit_screen = 0x7e050056;
        public static final int player_zoom_screen = 0x7e050057;
        /**
         * This has the same name as id.rotate, but a different number because the type byte
         * differs (0x05 vs 0x07).
         */
        public static final int rotate = 0x7e050058;
    }

    /**
     * Type byte 0x06. It holds a single font entry at index zero.
     */
    public static final class font {
        private font() {}

        public static final int roboto_medium_numbers = 0x7e060000;
    }

    /**
     * Type byte 0x07. These are view and tag identifiers. Several short names (all, always, never,
     * off, one, fill, fit, zoom) sit in the same namespace as view IDs, so any name here must stay
     * unique across every layout that uses this class.
     */
    public static final class id {
        private id() {}

        public static final int action0 = 0x7e070000;
        public static final int action_divider = 0x7e070001;
        public static final int ad_view_container = 0x7e070002;
        /**
         * The values all, one and off share this numbering with the other view IDs. Nothing in
         * this class ties them to a particular attribute.
         */
        public static final int all = 0x7e070003;
        public static final int always = 0x7e070004;
        public static final int audio = 0x7e070005;
        public static final int back_exit = 0x7e070006;
        public static final int bottom = 0x7e070007;
        public static final int cancel_action = 0x7e070008;
        public static final int center = 0x7e070009;
        public static final int chronometer = 0x7e07000a;
        public static final int clickOver = 0x7e07000b;
        public static final int close_ad = 0x7e07000c;
        public static final int end_padder = 0x7e07000d;
        public static final int exo_ad_overlay = 0x7e07000e;
        public static final int exo_artwork = 0x7e07000f;
        public static final int exo_audio_track = 0x7e070010;
        public static final int exo_basic_controls = 0x7e070011;
        public static final int exo_bottom_bar = 0x7e070012;
        public static final int exo_buffering = 0x7e070013;
        public static final int exo_center_controls = 0x7e070014;
        public static final int exo_check = 0x7e070015;
        public static final int exo_content_frame = 0x7e070016;
        public static final int exo_controller = 0x7e070017;
        public static final int exo_controller_placeholder = 0x7e070018;
        public static final int exo_controls_background = 0x7e070019;
        public static final int exo_duration = 0x7e07001a;
        public static final int exo_error_message = 0x7e07001b;
        public static final int exo_extra_controls = 0x7e07001c;
        public static final int exo_extra_controls_scroll_view = 0x7e07001d;
        public static final int exo_ffwd = 0x7e07001e;
        public static final int exo_ffwd_with_amount = 0x7e07001f;
        public static final int exo_fullscreen = 0x7e070020;
        public static final int exo_icon = 0x7e070021;
        public static final int exo_image = 0x7e070022;
        public static final int exo_main_text = 0x7e070023;
        public static final int exo_minimal_controls = 0x7e070024;
        public static final int exo_minimal_fullscreen = 0x7e070025;
        public static final int exo_next = 0x7e070026;
        public static final int exo_overflow_hide = 0x7e070027;
        public static final int exo_overflow_show = 0x7e070028;
        public static final int exo_overlay = 0x7e070029;
        public static final int exo_pause = 0x7e07002a;
        public static final int exo_play = 0x7e07002b;
        public static final int exo_play_pause = 0x7e07002c;
        public static final int exo_playback_speed = 0x7e07002d;
        public static final int exo_position = 0x7e07002e;
        public static final int exo_prev = 0x7e07002f;
        public static final int exo_progress = 0x7e070030;
        public static final int exo_progress_placeholder = 0x7e070031;
        public static final int exo_repeat_toggle = 0x7e070032;
        public static final int exo_rew = 0x7e070033;
        public static final int exo_rew_with_amount = 0x7e070034;
        public static final int exo_settings = 0x7e070035;
        public static final int exo_settings_listview = 0x7e070036;
        public static final int exo_shuffle = 0x7e070037;
        public static final int exo_shutter = 0x7e070038;
        public static final int exo_sub_text = 0x7e070039;
        public static final int exo_subtitle = 0x7e07003a;
        public static final int exo_subtitles = 0x7e07003b;
        public static final int exo_text = 0x7e07003c;
        public static final int exo_time = 0x7e07003d;
        public static final int exo_track_selection_view = 0x7e07003e;
        public static final int exo_vr = 0x7e07003f;
        public static final int fill = 0x7e070040;
        public static final int fit = 0x7e070041;
        public static final int fixed_height = 0x7e070042;
        public static final int fixed_width = 0x7e070043;
        public static final int for_rew = 0x7e070044;
        public static final int icon = 0x7e070045;
        public static final int info = 0x7e070046;
        /**
         * This name and pooling_container_listener_holder_tag end in _tag, and they are numbered
         * like any other id entry.
         */
        public static final int is_pooling_container_tag = 0x7e070047;
        public static final int line1 = 0x7e070048;
        public static final int line3 = 0x7e070049;
        public static final int lock = 0x7e07004a;
        public static final int lock_over = 0x7e07004b;
        public static final int media_actions = 0x7e07004c;
        public static final int media_controller_compat_view_tag = 0x7e07004d;
        public static final int never = 0x7e07004e;
        public static final int none = 0x7e07004f;
        public static final int notification_main_column = 0x7e070050;
        public static final int notification_main_column_container = 0x7e070051;
        public static final int off = 0x7e070052;
        public static final int one = 0x7e070053;
        public static final int player_view = 0x7e070054;
        public static final int pooling_container_listener_holder_tag = 0x7e070055;
        public static final int progress = 0x7e070056;
        public static final int resize = 0x7e070057;
        public static final int right_side = 0x7e070058;
        public static final int root = 0x7e070059;
        public static final int rotate = 0x7e07005a;
        public static final int spherical_gl_surface_view = 0x7e07005b;
        public static final int status = 0x7e07005c;
        public static final int status_bar_latest_event_content = 0x7e07005d;
        public static final int surface_view = 0x7e07005e;
        public static final int text = 0x7e07005f;
        public static final int text2 = 0x7e070060;
        public static final int texture_view = 0x7e070061;
        public static final int time = 0x7e070062;
        public static final int title = 0x7e070063;
        public static final int top_bar = 0x7e070064;
        public static final int track_selection_dialog_cancel_button = 0x7e070065;
        public static final int track_selection_dialog_layout = 0x7e070066;
        public static final int track_selection_dialog_ok_button = 0x7e070067;
        public static final int track_selection_dialog_tab_layout = 0x7e070068;
        public static final int track_selection_dialog_view_pager = 0x7e070069;
        public static final int video_decoder_gl_surface_view = 0x7e07006a;
        public static final int video_title = 0x7e07006b;
        public static final int when_playing = 0x7e07006c;
        public static final int zoom = 0x7e07006d;
    }

    /**
     * Type byte 0x08. These are handles to integer resources, not the integer values themselves.
     * For example, cancel_button_image_alpha is 0x7e080000, not an alpha value.
     */
    public static final class integer {
        private integer() {}

        public static final int cancel_button_image_alpha = 0x7e080000;
        public static final int exo_media_button_opacity_percentage_disabled = 0x7e080001;
        public static final int exo_media_button_opacity_percentage_enabled = 0x7e080002;
    }

    /**
     * Type byte 0x09. These are layout resource handles.
     */
    public static final class layout {
        private layout() {}

        public static final int activity_player = 0x7e090000;
        public static final int custom_player_control_view = 0x7e090001;
        public static final int exo_legacy_player_control_view = 0x7e090002;
        public static final int exo_list_divider = 0x7e090003;
        public static final int exo_player_control_ffwd_button = 0x7e090004;
        public static final int exo_player_control_rewind_button = 0x7e090005;
        public static final int exo_player_control_view = 0x7e090006;
        public static final int exo_player_view = 0x7e090007;
        public static final int exo_styled_settings_list = 0x7e090008;
        public static final int exo_styled_settings_list_item = 0x7e090009;
        public static final int exo_styled_sub_settings_list_item = 0x7e09000a;
        public static final int exo_track_selection_dialog = 0x7e09000b;
        public static final int notification_media_action = 0x7e09000c;
        public static final int notification_media_cancel_action = 0x7e09000d;
        public static final int notification_template_big_media = 0x7e09000e;
        public static final int notification_template_big_media_custom = 0x7e09000f;
        public static final int notification_template_big_media_narrow = 0x7e090010;
        public static final int notification_template_big_media_narrow_custom = 0x7e090011;
        public static final int notification_template_lines_media = 0x7e090012;
        public static final int notification_template_media = 0x7e090013;
        public static final int notification_template_media_custom = 0x7e090014;
        public static final int track_selection_dialog = 0x7e090015;
    }

    /**
     * Type byte 0x0a. Plural resources are looked up together with a quantity, so these handles
     * are not interchangeable with string entries.
     */
    public static final class plurals {
        private plurals() {}

        public static final int exo_controls_fastforward_by_amount_description = 0x7e0a0000;
        public static final int exo_controls_rewind_by_amount_description = 0x7e0a0001;
    }

    /**
     * Type byte 0x0b. Entries run from 0x0000 to 0x004e alphabetically.
     */
    public static final class string {
        private string() {}

        public static final int app_name = 0x7e0b0000;
        public static final int download_ads_unsupported = 0x7e0b0001;
        public static final int download_live_unsupported = 0x7e0b0002;
        public static final int download_playlist_unsupported = 0x7e0b0003;
        public static final int download_scheme_unsupported = 0x7e0b0004;
        public static final int download_start_error = 0x7e0b0005;
        public static final int download_start_error_offline_license = 0x7e0b0006;
        public static final int error_cleartext_not_permitted = 0x7e0b0007;
        /**
         * The name refers to an API level, but this constant is only a handle to the message text
         * and does not check the running API level.
         */
        public static final int error_drm_unsupported_before_api_18 = 0x7e0b0008;
        public static final int error_drm_unsupported_scheme = 0x7e0b0009;
        public static final int error_generic = 0x7e0b000a;
        public static final int error_instantiating_decoder = 0x7e0b000b;
        public static final int error_no_decoder = 0x7e0b000c;
        public static final int error_no_secure_decoder = 0x7e0b000d;
        public static final int error_querying_decoders = 0x7e0b000e;
        public static final int error_unsupported_audio = 0x7e0b000f;
        public static final int error_unsupported_video = 0x7e0b0010;
        public static final int exo_controls_cc_disabled_description = 0x7e0b0011;
        public static final int exo_controls_cc_enabled_description = 0x7e0b0012;
        public static final int exo_controls_custom_playback_speed = 0x7e0b0013;
        public static final int exo_controls_fastforward_description = 0x7e0b0014;
        public static final int exo_controls_fullscreen_enter_description = 0x7e0b0015;
        public static final int exo_controls_fullscreen_exit_description = 0x7e0b0016;
        public static final int exo_controls_hide = 0x7e0b0017;
        public static final int exo_controls_next_description = 0x7e0b0018;
        public static final int exo_controls_overflow_hide_description = 0x7e0b0019;
        public static final int exo_controls_overflow_show_description = 0x7e0b001a;
        public static final int exo_controls_pause_description = 0x7e0b001b;
        public static final int exo_controls_play_description = 0x7e0b001c;
        public static final int exo_controls_playback_speed = 0x7e0b001d;
        public static final int exo_controls_previous_description = 0x7e0b001e;
        public static final int exo_controls_repeat_all_description = 0x7e0b001f;
        public static final int exo_controls_repeat_off_description = 0x7e0b0020;
        public static final int exo_controls_repeat_one_description = 0x7e0b0021;
        public static final int exo_controls_rewind_description = 0x7e0b0022;
        public static final int exo_controls_seek_bar_description = 0x7e0b0023;
        public static final int exo_controls_settings_description = 0x7e0b0024;
        public static final int exo_controls_show = 0x7e0b0025;
        public static final int exo_controls_shuffle_off_description = 0x7e0b0026;
        public static final int exo_controls_shuffle_on_description = 0x7e0b0027;
        public static final int exo_controls_stop_description = 0x7e0b0028;
        /**
         * This is a string resource handle, not a formatted time.
         */
        public static final int exo_controls_time_placeholder = 0x7e0b0029;
        public static final int exo_controls_vr_description = 0x7e0b002a;
        public static final int exo_download_completed = 0x7e0b002b;
        public static final int exo_download_description = 0x7e0b002c;
        public static final int exo_download_downloading = 0x7e0b002d;
        public static final int exo_download_failed = 0x7e0b002e;
        public static final int exo_download_notification_channel_name = 0x7e0b002f;
        public static final int exo_download_paused = 0x7e0b0030;
        public static final int exo_download_paused_for_network = 0x7e0b0031;
        public static final int exo_download_paused_for_wifi = 0x7e0b0032;
        public static final int exo_download_removing = 0x7e0b0033;
        public static final int exo_item_list = 0x7e0b0034;
        public static final int exo_track_bitrate = 0x7e0b0035;
        public static final int exo_track_mono = 0x7e0b0036;
        public static final int exo_track_resolution = 0x7e0b0037;
        public static final int exo_track_role_alternate = 0x7e0b0038;
        public static final int exo_track_role_closed_captions = 0x7e0b0039;
        public static final int exo_track_role_commentary = 0x7e0b003a;
        public static final int exo_track_role_supplementary = 0x7e0b003b;
        public static final int exo_track_selection_auto = 0x7e0b003c;
        public static final int exo_track_selection_none = 0x7e0b003d;
        public static final int exo_track_selection_title_audio = 0x7e0b003e;
        public static final int exo_track_stereo = 0x7e0b003f;
        public static final int exo_track_surround = 0x7e0b0040;
        public static final int exo_track_surround_5_point_1 = 0x7e0b0041;
        public static final int exo_track_surround_7_point_1 = 0x7e0b0042;
        public static final int exo_track_unknown = 0x7e0b0043;
        public static final int exo_track_unknown_name = 0x7e0b0044;
        public static final int post_notification_not_granted = 0x7e0b0045;
        public static final int prefer_extension_decoders = 0x7e0b0046;
        public static final int sample_list_load_error = 0x7e0b0047;
        public static final int storage_permission_denied = 0x7e0b0048;
        public static final int track_selection_title = 0x7e0b0049;
        public static final int track_selection_title_audio = 0x7e0b004a;
        public static final int track_selection_title_image = 0x7e0b004b;
        public static final int track_selection_title_text = 0x7e0b004c;
        public static final int track_selection_title_video = 0x7e0b004d;
        public static final int unexpected_intent_action = 0x7e0b004e;
    }

    /**
     * Type byte 0x0c. Names that contain underscores stand for dotted style names, and a child
     * sorts directly after its parent. For example, ExoMediaButton is 0x0000 and
     * ExoMediaButton_FastForward is 0x0001.
     */
    public static final class style {
        private style() {}

        public static final int ExoMediaButton = 0x7e0c0000;
        public static final int ExoMediaButton_FastForward = 0x7e0c0001;
        public static final int ExoMediaButton_Next = 0x7e0c0002;
        public static final int ExoMediaButton_Pause = 0x7e0c0003;
        public static final int ExoMediaButton_Play = 0x7e0c0004;
        public static final int ExoMediaButton_Previous = 0x7e0c0005;
        public static final int ExoMediaButton_Rewind = 0x7e0c0006;
        public static final int ExoMediaButton_VR = 0x7e0c0007;
        public static final int ExoStyledControls = 0x7e0c0008;
        public static final int ExoStyledControls_Button = 0x7e0c0009;
        public static final int ExoStyledControls_Button_Bottom = 0x7e0c000a;
        public static final int ExoStyledControls_Button_Bottom_AudioTrack = 0x7e0c000b;
        public static final int ExoStyledControls_Button_Bottom_CC = 0x7e0c000c;
        public static final int ExoStyledControls_Button_Bottom_FullScreen = 0x7e0c000d;
        public static final int ExoStyledControls_Button_Bottom_OverflowHide = 0x7e0c000e;
        public static final int ExoStyledControls_Button_Bottom_OverflowShow = 0x7e0c000f;
        public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 0x7e0c0010;
        public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 0x7e0c0011;
        public static final int ExoStyledControls_Button_Bottom_Settings = 0x7e0c0012;
        public static final int ExoStyledControls_Button_Bottom_Shuffle = 0x7e0c0013;
        public static final int ExoStyledControls_Button_Bottom_VR = 0x7e0c0014;
        public static final int ExoStyledControls_Button_Center = 0x7e0c0015;
        public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 0x7e0c0016;
        public static final int ExoStyledControls_Button_Center_Next = 0x7e0c0017;
        public static final int ExoStyledControls_Button_Center_PlayPause = 0x7e0c0018;
        public static final int ExoStyledControls_Button_Center_Previous = 0x7e0c0019;
        public static final int ExoStyledControls_Button_Center_RewWithAmount = 0x7e0c001a;
        public static final int ExoStyledControls_TimeBar = 0x7e0c001b;
        public static final int ExoStyledControls_TimeText = 0x7e0c001c;
        public static final int ExoStyledControls_TimeText_Duration = 0x7e0c001d;
        public static final int ExoStyledControls_TimeText_Position = 0x7e0c001e;
        public static final int ExoStyledControls_TimeText_Separator = 0x7e0c001f;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7e0c0020;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7e0c0021;
        public static final int TextAppearance_Compat_Notification_Media = 0x7e0c0022;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7e0c0023;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7e0c0024;
    }

    /**
     * Each int[] lists attribute IDs from the attr class in strictly ascending order, because
     * attribute lookup on Android relies on that ordering. Each matching Name_attr constant is an
     * index into that array, not an attribute ID. For example, DefaultTimeBar_bar_gravity is 2
     * because 0x7e020006 is the third entry of DefaultTimeBar. Inserting or removing an entry
     * shifts every later index.
     */
    public static final class styleable {
        private styleable() {}

        /**
         * This array has a single entry, attr.resize_mode (0x7e02001d).
         */
        public static final int[] AspectRatioFrameLayout = new int[] {
                0x7e02001d
        };
        /**
         * This is an index into AspectRatioFrameLayout, not an attribute ID. Zero is the only
         * valid index for a one-entry array.
         */
        public static final int AspectRatioFrameLayout_resize_mode = 0x00000000;
        /**
         * This array has 14 attributes, covering the colors, sizes and drawable of the time bar.
         * It skips 0x7e020002 through 0x7e020005, so bar_gravity (0x7e020006) lands at index 2.
         */
        public static final int[] DefaultTimeBar = new int[] {
                0x7e020000,
                0x7e020001,
                0x7e020006,
                0x7e020007,
                0x7e020008,
                0x7e020015,
                0x7e020016,
                0x7e02001f,
                0x7e020020,
                0x7e020021,
                0x7e020022,
                0x7e020023,
                0x7e020034,
                0x7e020035
        };
        /**
         * The indices 0 through 0xd below must follow the order of the DefaultTimeBar entries
         * exactly.
         */
        public static final int DefaultTimeBar_ad_marker_color = 0x00000000;
        public static final int DefaultTimeBar_ad_marker_width = 0x00000001;
        public static final int DefaultTimeBar_bar_gravity = 0x00000002;
        public static final int DefaultTimeBar_bar_height = 0x00000003;
        public static final int DefaultTimeBar_buffered_color = 0x00000004;
        public static final int DefaultTimeBar_played_ad_marker_color = 0x00000005;
        public static final int DefaultTimeBar_played_color = 0x00000006;
        public static final int DefaultTimeBar_scrubber_color = 0x00000007;
        public static final int DefaultTimeBar_scrubber_disabled_size = 0x00000008;
        public static final int DefaultTimeBar_scrubber_dragged_size = 0x00000009;
        public static final int DefaultTimeBar_scrubber_drawable = 0x0000000a;
        public static final int DefaultTimeBar_scrubber_enabled_size = 0x0000000b;
        /**
         * touch_target_height (0x7e020034) sorts after scrubber_enabled_size (0x7e020023), so its
         * index is 0xc and only unplayed_color follows it.
         */
        public static final int DefaultTimeBar_touch_target_height = 0x0000000c;
        public static final int DefaultTimeBar_unplayed_color = 0x0000000d;
        /**
         * This array has 23 attributes. It is a superset of DefaultTimeBar plus controller,
         * repeat, button-visibility and timing attributes. Because the extra IDs are interleaved
         * by value, the same attribute takes a different index here. For example, played_color is
         * 6 in DefaultTimeBar but 7 here.
         */
        public static final int[] LegacyPlayerControlView = new int[] {
                0x7e020000,
                0x7e020001,
                0x7e020006,
                0x7e020007,
                0x7e020008,
                0x7e020009,
                0x7e020015,
                0x7e020016,
                0x7e02001c,
                0x7e02001f,
                0x7e020020,
                0x7e020021,
                0x7e020022,
                0x7e020023,
                0x7e020025,
                0x7e020026,
                0x7e020027,
                0x7e020028,
                0x7e020029,
                0x7e02002b,
                0x7e020033,
                0x7e020034,
                0x7e020035
        };
        /**
         * The indices 0 through 0x16 below must follow the order of the LegacyPlayerControlView
         * entries exactly.
         */
        public static final int LegacyPlayerControlView_ad_marker_color = 0x00000000;
        public static final int LegacyPlayerControlView_ad_marker_width = 0x00000001;
        public static final int LegacyPlayerControlView_bar_gravity = 0x00000002;
        public static final int LegacyPlayerControlView_bar_height = 0x00000003;
        public static final int LegacyPlayerControlView_buffered_color = 0x00000004;
        /**
         * controller_layout_id (0x7e020009) falls between buffered_color and
         * played_ad_marker_color, which pushes every later index up by one compared with
         * DefaultTimeBar.
         */
        public static final int LegacyPlayerControlView_controller_layout_id = 0x00000005;
        public static final int LegacyPlayerControlView_played_ad_marker_color = 0x00000006;
        public static final int LegacyPlayerControlView_played_color = 0x00000007;
        public static final int LegacyPlayerControlView_repeat_toggle_modes = 0x00000008;
        public static final int LegacyPlayerControlView_scrubber_color = 0x00000009;
        public static final int LegacyPlayerControlView_scrubber_disabled_size = 0x0000000a;
        public static final int LegacyPlayerControlView_scrubber_dragged_size = 0x0000000b;
        public static final int LegacyPlayerControlView_scrubber_drawable = 0x0000000c;
        public static final int LegacyPlayerControlView_scrubber_enabled_size = 0x0000000d;
        /**
         * The button flags run from show_fastforward_button (0x7e020025) to show_shuffle_button
         * (0x7e020029), at consecutive indices 0xe to 0x12. show_subtitle_button and
         * show_vr_button are not in this array.
         */
        public static final int LegacyPlayerControlView_show_fastforward_button = 0x0000000e;
        public static final int LegacyPlayerControlView_show_next_button = 0x0000000f;
        public static final int LegacyPlayerControlView_show_previous_button = 0x00000010;
        public static final int LegacyPlayerControlView_show_rewind_button = 0x00000011;
        public static final int LegacyPlayerControlView_show_shuffle_button = 0x00000012;
        public static final int LegacyPlayerControlView_show_timeout = 0x00000013;
        public static final int LegacyPlayerControlView_time_bar_min_update_interval = 0x00000014;
        public static final int LegacyPlayerControlView_touch_target_height = 0x00000015;
        public static final int LegacyPlayerControlView_unplayed_color = 0x00000016;
        /**
         * This array has 42 attributes. It adds animation, per-button icon and subtitle/VR
         * attributes to the legacy set, so its indices run from 0 to 0x29.
         */
        public static final int[] PlayerControlView = new int[] {
                0x7e020000,
                0x7e020001,
                0x7e020002,
                0x7e020006,
                0x7e020007,
                0x7e020008,
                0x7e020009,
                0x7e02000b,
                0x7e02000c,
                0x7e02000d,
                0x7e020012,
                0x7e020013,
                0x7e020014,
                0x7e020015,
                0x7e020016,
                0x7e020018,
                0x7e020019,
                0x7e02001a,
                0x7e02001b,
                0x7e02001c,
                0x7e02001e,
                0x7e02001f,
                0x7e020020,
                0x7e020021,
                0x7e020022,
                0x7e020023,
                0x7e020025,
                0x7e020026,
                0x7e020027,
                0x7e020028,
                0x7e020029,
                0x7e02002a,
                0x7e02002b,
                0x7e02002c,
                0x7e02002d,
                0x7e02002e,
                0x7e020030,
                0x7e020031,
                0x7e020033,
                0x7e020034,
                0x7e020035,
                0x7e020038
        };
        /**
         * The indices 0 through 0x29 below must follow the order of the PlayerControlView entries
         * exactly.
         */
        public static final int PlayerControlView_ad_marker_color = 0x00000000;
        public static final int PlayerControlView_ad_marker_width = 0x00000001;
        /**
         * animation_enabled (0x7e020002) takes index 2, so bar_gravity moves to 3 here, compared
         * with 2 in DefaultTimeBar and LegacyPlayerControlView.
         */
        public static final int PlayerControlView_animation_enabled = 0x00000002;
        public static final int PlayerControlView_bar_gravity = 0x00000003;
        public static final int PlayerControlView_bar_height = 0x00000004;
        public static final int PlayerControlView_buffered_color = 0x00000005;
        public static final int PlayerControlView_controller_layout_id = 0x00000006;
        public static final int PlayerControlView_fastforward_icon = 0x00000007;
        public static final int PlayerControlView_fullscreen_enter_icon = 0x00000008;
        public static final int PlayerControlView_fullscreen_exit_icon = 0x00000009;
        public static final int PlayerControlView_next_icon = 0x0000000a;
        public static final int PlayerControlView_pause_icon = 0x0000000b;
        public static final int PlayerControlView_play_icon = 0x0000000c;
        public static final int PlayerControlView_played_ad_marker_color = 0x0000000d;
        public static final int PlayerControlView_played_color = 0x0000000e;
        public static final int PlayerControlView_previous_icon = 0x0000000f;
        public static final int PlayerControlView_repeat_all_icon = 0x00000010;
        public static final int PlayerControlView_repeat_off_icon = 0x00000011;
        public static final int PlayerControlView_repeat_one_icon = 0x00000012;
        public static final int PlayerControlView_repeat_toggle_modes = 0x00000013;
        public static final int PlayerControlView_rewind_icon = 0x00000014;
        public static final int PlayerControlView_scrubber_color = 0x00000015;
        public static final int PlayerControlView_scrubber_disabled_size = 0x00000016;
        public static final int PlayerControlView_scrubber_dragged_size = 0x00000017;
        public static final int PlayerControlView_scrubber_drawable = 0x00000018;
        public static final int PlayerControlView_scrubber_enabled_size = 0x00000019;
        public static final int PlayerControlView_show_fastforward_button = 0x0000001a;
        public static final int PlayerControlView_show_next_button = 0x0000001b;
        public static final int PlayerControlView_show_previous_button = 0x0000001c;
        public static final int PlayerControlView_show_rewind_button = 0x0000001d;
        public static final int PlayerControlView_show_shuffle_button = 0x0000001e;
        public static final int PlayerControlView_show_subtitle_button = 0x0000001f;
        public static final int PlayerControlView_show_timeout = 0x00000020;
        public static final int PlayerControlView_show_vr_button = 0x00000021;
        /**
         * The shuffle icons (0x7e02002d, 0x7e02002e) come after show_vr_button (0x7e02002c). The
         * subtitle icons then skip 0x7e02002f, which this array does not include, so
         * subtitle_off_icon is 0x24.
         */
        public static final int PlayerControlView_shuffle_off_icon = 0x00000022;
        public static final int PlayerControlView_shuffle_on_icon = 0x00000023;
        public static final int PlayerControlView_subtitle_off_icon = 0x00000024;
        public static final int PlayerControlView_subtitle_on_icon = 0x00000025;
        public static final int PlayerControlView_time_bar_min_update_interval = 0x00000026;
        public static final int PlayerControlView_touch_target_height = 0x00000027;
        public static final int PlayerControlView_unplayed_color = 0x00000028;
        /**
         * vr_icon (0x7e020038) is the highest attribute ID, so it is always the last index, 0x29 =
         * 41, matching an array length of 42.
         */
        public static final int PlayerControlView_vr_icon = 0x00000029;
        /**
         * This array has 52 attributes, the broadest set. It leaves out 0x7e020005 and 0x7e020025
         * to 0x7e020028 (fast-forward, next, previous and rewind button flags), so indices after
         * each gap are lower than the attribute's offset within attr.
         */
        public static final int[] PlayerView = new int[] {
                0x7e020000,
                0x7e020001,
                0x7e020002,
                0x7e020003,
                0x7e020004,
                0x7e020006,
                0x7e020007,
                0x7e020008,
                0x7e020009,
                0x7e02000a,
                0x7e02000b,
                0x7e02000c,
                0x7e02000d,
                0x7e02000e,
                0x7e02000f,
                0x7e020010,
                0x7e020011,
                0x7e020012,
                0x7e020013,
                0x7e020014,
                0x7e020015,
                0x7e020016,
                0x7e020017,
                0x7e020018,
                0x7e020019,
                0x7e02001a,
                0x7e02001b,
                0x7e02001c,
                0x7e02001d,
                0x7e02001e,
                0x7e02001f,
                0x7e020020,
                0x7e020021,
                0x7e020022,
                0x7e020023,
                0x7e020024,
                0x7e020029,
                0x7e02002a,
                0x7e02002b,
                0x7e02002c,
                0x7e02002d,
                0x7e02002e,
                0x7e02002f,
                0x7e020030,
                0x7e020031,
                0x7e020032,
                0x7e020033,
                0x7e020034,
                0x7e020035,
                0x7e020036,
                0x7e020037,
                0x7e020038
        };
        /**
         * The indices 0 through 0x33 below must follow the order of the PlayerView entries
         * exactly.
         */
        public static final int PlayerView_ad_marker_color = 0x00000000;
        public static final int PlayerView_ad_marker_width = 0x00000001;
        public static final int PlayerView_animation_enabled = 0x00000002;
        public static final int PlayerView_artwork_display_mode = 0x00000003;
        public static final int PlayerView_auto_show = 0x00000004;
        /**
         * Index 5 is bar_gravity (0x7e020006), because backgroundTint (0x7e020005) is not in this
         * array.
         */
        public static final int PlayerView_bar_gravity = 0x00000005;
        public static final int PlayerView_bar_height = 0x00000006;
        public static final int PlayerView_buffered_color = 0x00000007;
        public static final int PlayerView_controller_layout_id = 0x00000008;
        public static final int PlayerView_default_artwork = 0x00000009;
        public static final int PlayerView_fastforward_icon = 0x0000000a;
        public static final int PlayerView_fullscreen_enter_icon = 0x0000000b;
        public static final int PlayerView_fullscreen_exit_icon = 0x0000000c;
        public static final int PlayerView_hide_during_ads = 0x0000000d;
        public static final int PlayerView_hide_on_touch = 0x0000000e;
        public static final int PlayerView_image_display_mode = 0x0000000f;
        public static final int PlayerView_keep_content_on_player_reset = 0x00000010;
        public static final int PlayerView_next_icon = 0x00000011;
        public static final int PlayerView_pause_icon = 0x00000012;
        public static final int PlayerView_play_icon = 0x00000013;
        public static final int PlayerView_played_ad_marker_color = 0x00000014;
        public static final int PlayerView_played_color = 0x00000015;
        public static final int PlayerView_player_layout_id = 0x00000016;
        public static final int PlayerView_previous_icon = 0x00000017;
        public static final int PlayerView_repeat_all_icon = 0x00000018;
        public static final int PlayerView_repeat_off_icon = 0x00000019;
        public static final int PlayerView_repeat_one_icon = 0x0000001a;
        public static final int PlayerView_repeat_toggle_modes = 0x0000001b;
        public static final int PlayerView_resize_mode = 0x0000001c;
        public static final int PlayerView_rewind_icon = 0x0000001d;
        public static final int PlayerView_scrubber_color = 0x0000001e;
        public static final int PlayerView_scrubber_disabled_size = 0x0000001f;
        public static final int PlayerView_scrubber_dragged_size = 0x00000020;
        public static final int PlayerView_scrubber_drawable = 0x00000021;
        public static final int PlayerView_scrubber_enabled_size = 0x00000022;
        /**
         * show_buffering is 0x23 = 35 because 0x7e020024 is the 36th entry. The next entry,
         * show_shuffle_button (0x7e020029), follows immediately at 0x24 = 36, since the four
         * button flags in between are not part of PlayerView.
         */
        public static final int PlayerView_show_buffering = 0x00000023;
        public static final int PlayerView_show_shuffle_button = 0x00000024;
        public static final int PlayerView_show_subtitle_button = 0x00000025;
        public static final int PlayerView_show_timeout = 0x00000026;
        public static final int PlayerView_show_vr_button = 0x00000027;
        public static final int PlayerView_shuffle_off_icon = 0x00000028;
        public static final int PlayerView_shuffle_on_icon = 0x00000029;
        public static final int PlayerView_shutter_background_color = 0x0000002a;
        public static final int PlayerView_subtitle_off_icon = 0x0000002b;
        public static final int PlayerView_subtitle_on_icon = 0x0000002c;
        public static final int PlayerView_surface_type = 0x0000002d;
        public static final int PlayerView_time_bar_min_update_interval = 0x0000002e;
        public static final int PlayerView_touch_target_height = 0x0000002f;
        public static final int PlayerView_unplayed_color = 0x00000030;
        public static final int PlayerView_use_artwork = 0x00000031;
        public static final int PlayerView_use_controller = 0x00000032;
        /**
         * vr_icon is the highest attribute ID, so it is the final index, 0x33 = 51, for an array
         * length of 52.
         */
        public static final int PlayerView_vr_icon = 0x00000033;
    }
}
