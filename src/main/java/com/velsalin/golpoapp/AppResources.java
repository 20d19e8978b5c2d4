/*
 * Holds the integer ids of views and named layout values as static constants in a nested class, so
 * code can refer to each id by name instead of by a bare number. Most constants are compile-time
 * values. A smaller group is declared blank and filled in by the nested class's static
 * initializer. Together the two groups cover every value from 0x7f0a0000 to 0x7f0a0102 exactly
 * once, numbered in case-sensitive name order, so each gap in the first group is a value the
 * initializer assigns.
 */
package com.velsalin.golpoapp;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and being final it
 * cannot be subclassed; its one nested class carries all the values.
 */
public final class AppResources {
    /**
     * Every field is a public static final int, so no value can be reassigned once the class is
     * initialized, and callers read them as ViewIds.name. Reading any of the blank fields further
     * down first initializes this class, which runs the static block that sets them.
     */
    public static final class ViewIds {
        /**
         * The uppercase names take the first six values, 0x7f0a0000 to 0x7f0a0005, because in
         * character-code order every uppercase letter sorts before every lowercase one; action0
         * therefore starts the lowercase run at 0x7f0a0006.
         */
        public static final int ALT = 0x7f0a0000;
        public static final int CTRL = 0x7f0a0001;
        public static final int FUNCTION = 0x7f0a0002;
        public static final int META = 0x7f0a0003;
        public static final int SHIFT = 0x7f0a0004;
        public static final int SYM = 0x7f0a0005;
        /**
         * action0 comes before action_bar because the digit '0' has a lower character code than
         * the underscore.
         */
        public static final int action0 = 0x7f0a0006;
        public static final int action_bar = 0x7f0a0007;
        public static final int action_bar_activity_content = 0x7f0a0008;
        public static final int action_bar_container = 0x7f0a0009;
        public static final int action_bar_root = 0x7f0a000a;
        public static final int action_bar_spinner = 0x7f0a000b;
        public static final int action_bar_subtitle = 0x7f0a000c;
        public static final int action_bar_title = 0x7f0a000d;
        public static final int action_container = 0x7f0a000e;
        public static final int action_context_bar = 0x7f0a000f;
        public static final int action_divider = 0x7f0a0010;
        public static final int action_image = 0x7f0a0011;
        public static final int action_menu_divider = 0x7f0a0012;
        public static final int action_menu_presenter = 0x7f0a0013;
        public static final int action_mode_bar = 0x7f0a0014;
        public static final int action_mode_bar_stub = 0x7f0a0015;
        public static final int action_mode_close_button = 0x7f0a0016;
        public static final int action_text = 0x7f0a0017;
        public static final int actions = 0x7f0a0018;
        public static final int activity_chooser_view_content = 0x7f0a0019;
        /**
         * The value 0x7f0a001a between activity_chooser_view_content and add is not lost: it
         * belongs to adView, set in the static block, because "adView" sorts between those two
         * names ('c' before 'd', then 'V' before 'd').
         */
        public static final int add = 0x7f0a001b;
        public static final int adjust_height = 0x7f0a001c;
        public static final int adjust_width = 0x7f0a001d;
        public static final int alertTitle = 0x7f0a001e;
        public static final int all = 0x7f0a001f;
        public static final int always = 0x7f0a0020;
        public static final int async = 0x7f0a0021;
        public static final int auto = 0x7f0a0022;
        public static final int barrier = 0x7f0a0023;
        public static final int beginning = 0x7f0a0024;
        public static final int blocking = 0x7f0a0025;
        public static final int bottom = 0x7f0a0026;
        /**
         * bottom_nav takes 0x7f0a0027 in the static block, between bottom at 0x7f0a0026 and these
         * three; a name sorts ahead of any longer name that starts with it.
         */
        public static final int bottom_nav_category = 0x7f0a0028;
        public static final int bottom_nav_favorite = 0x7f0a0029;
        public static final int bottom_nav_latest = 0x7f0a002a;
        public static final int browser_actions_header_text = 0x7f0a002b;
        public static final int browser_actions_menu_item_icon = 0x7f0a002c;
        public static final int browser_actions_menu_item_text = 0x7f0a002d;
        public static final int browser_actions_menu_items = 0x7f0a002e;
        public static final int browser_actions_menu_view = 0x7f0a002f;
        /**
         * btnTry follows these two at 0x7f0a0032 from the static block, which is why buttonPanel
         * is at 0x7f0a0033 and not 0x7f0a0032.
         */
        public static final int btnNegative = 0x7f0a0030;
        public static final int btnPositive = 0x7f0a0031;
        public static final int buttonPanel = 0x7f0a0033;
        public static final int cancel_action = 0x7f0a0034;
        public static final int center = 0x7f0a0035;
        public static final int center_horizontal = 0x7f0a0036;
        public static final int center_vertical = 0x7f0a0037;
        public static final int chains = 0x7f0a0038;
        public static final int checkbox = 0x7f0a0039;
        public static final int chrome_floating_circles = 0x7f0a003a;
        public static final int chronometer = 0x7f0a003b;
        public static final int clip_horizontal = 0x7f0a003c;
        public static final int clip_vertical = 0x7f0a003d;
        public static final int collapseActionView = 0x7f0a003e;
        public static final int container = 0x7f0a003f;
        public static final int content = 0x7f0a0040;
        public static final int contentPanel = 0x7f0a0041;
        public static final int coordinator = 0x7f0a0042;
        public static final int custom = 0x7f0a0043;
        public static final int customPanel = 0x7f0a0044;
        public static final int dark = 0x7f0a0045;
        public static final int decor_content_parent = 0x7f0a0046;
        public static final int default_activity_button = 0x7f0a0047;
        public static final int design_bottom_sheet = 0x7f0a0048;
        public static final int design_menu_item_action_area = 0x7f0a0049;
        public static final int design_menu_item_action_area_stub = 0x7f0a004a;
        public static final int design_menu_item_text = 0x7f0a004b;
        public static final int design_navigation_view = 0x7f0a004c;
        public static final int dimensions = 0x7f0a004d;
        public static final int direct = 0x7f0a004e;
        public static final int disableHome = 0x7f0a004f;
        public static final int divider = 0x7f0a0050;
        public static final int edit_query = 0x7f0a0052;
        public static final int end = 0x7f0a0053;
        public static final int end_padder = 0x7f0a0054;
        public static final int enterAlways = 0x7f0a0055;
        public static final int enterAlwaysCollapsed = 0x7f0a0056;
        public static final int exitUntilCollapsed = 0x7f0a0057;
        public static final int expand_activities_button = 0x7f0a0058;
        public static final int expanded_menu = 0x7f0a0059;
        /**
         * fill starts at 0x7f0a005b because fab, which sorts just before it, holds 0x7f0a005a in
         * the static block.
         */
        public static final int fill = 0x7f0a005b;
        public static final int fill_horizontal = 0x7f0a005c;
        public static final int fill_vertical = 0x7f0a005d;
        public static final int filled = 0x7f0a005e;
        public static final int fixed = 0x7f0a005f;
        public static final int folding_circles = 0x7f0a0060;
        public static final int forever = 0x7f0a0061;
        public static final int ghost_view = 0x7f0a0062;
        public static final int gone = 0x7f0a0063;
        public static final int google_music_dices = 0x7f0a0064;
        public static final int google_progress = 0x7f0a0065;
        public static final int group_divider = 0x7f0a0066;
        public static final int groups = 0x7f0a0067;
        public static final int home = 0x7f0a0068;
        public static final int homeAsUp = 0x7f0a0069;
        public static final int icon = 0x7f0a006a;
        public static final int icon_group = 0x7f0a006b;
        public static final int icon_only = 0x7f0a006c;
        public static final int ifRoom = 0x7f0a006d;
        public static final int image = 0x7f0a006e;
        public static final int imageView = 0x7f0a006f;
        public static final int info = 0x7f0a0070;
        public static final int invisible = 0x7f0a0071;
        public static final int italic = 0x7f0a0072;
        public static final int item_touch_helper_previous_elevation = 0x7f0a0073;
        public static final int ivContent = 0x7f0a0074;
        public static final int labeled = 0x7f0a0076;
        public static final int largeLabel = 0x7f0a0077;
        public static final int left = 0x7f0a0078;
        public static final int light = 0x7f0a0079;
        public static final int line1 = 0x7f0a007a;
        public static final int line3 = 0x7f0a007b;
        /**
         * listMode precedes list_item because uppercase 'M' sorts before '_'; the same rule puts
         * scrollView before scrollable and textView before text_input_password_toggle.
         */
        public static final int listMode = 0x7f0a007c;
        public static final int list_item = 0x7f0a007d;
        public static final int llBkg = 0x7f0a007e;
        public static final int llBtnGroup = 0x7f0a007f;
        public static final int llContent = 0x7f0a0080;
        public static final int llTop = 0x7f0a0081;
        public static final int loading = 0x7f0a0082;
        public static final int logoIv = 0x7f0a0083;
        public static final int masked = 0x7f0a0084;
        public static final int media_actions = 0x7f0a0085;
        public static final int message = 0x7f0a0086;
        public static final int middle = 0x7f0a0087;
        public static final int mini = 0x7f0a0088;
        public static final int mtrl_child_content_container = 0x7f0a0089;
        public static final int mtrl_internal_children_alpha_tag = 0x7f0a008a;
        public static final int multiply = 0x7f0a008b;
        /**
         * navigation_header_container is 0x7f0a008d because nav_view holds 0x7f0a008c: the
         * underscore in "nav_" sorts before the 'i' in "navi".
         */
        public static final int navigation_header_container = 0x7f0a008d;
        public static final int never = 0x7f0a008e;
        public static final int nexus_rotation_cross = 0x7f0a008f;
        public static final int none = 0x7f0a0090;
        public static final int normal = 0x7f0a0091;
        public static final int notification_background = 0x7f0a0092;
        public static final int notification_main_column = 0x7f0a0093;
        public static final int notification_main_column_container = 0x7f0a0094;
        public static final int os_bgimage_notif_bgimage = 0x7f0a0095;
        public static final int os_bgimage_notif_bgimage_align_layout = 0x7f0a0096;
        public static final int os_bgimage_notif_bgimage_right_aligned = 0x7f0a0097;
        public static final int os_bgimage_notif_body = 0x7f0a0098;
        public static final int os_bgimage_notif_title = 0x7f0a0099;
        public static final int outline = 0x7f0a009a;
        public static final int packed = 0x7f0a009b;
        public static final int parallax = 0x7f0a009c;
        public static final int parent = 0x7f0a009d;
        public static final int parentPanel = 0x7f0a009e;
        public static final int parent_matrix = 0x7f0a009f;
        public static final int percent = 0x7f0a00a0;
        public static final int pin = 0x7f0a00a1;
        public static final int progress_circular = 0x7f0a00a2;
        public static final int progress_horizontal = 0x7f0a00a3;
        public static final int radio = 0x7f0a00a4;
        public static final int right = 0x7f0a00a5;
        public static final int right_icon = 0x7f0a00a6;
        public static final int right_side = 0x7f0a00a7;
        public static final int save_image_matrix = 0x7f0a00a9;
        public static final int save_non_transition_alpha = 0x7f0a00aa;
        public static final int save_scale_type = 0x7f0a00ab;
        public static final int screen = 0x7f0a00ac;
        public static final int scroll = 0x7f0a00ad;
        public static final int scrollIndicatorDown = 0x7f0a00ae;
        public static final int scrollIndicatorUp = 0x7f0a00af;
        public static final int scrollView = 0x7f0a00b0;
        public static final int scrollable = 0x7f0a00b1;
        public static final int search_badge = 0x7f0a00b2;
        public static final int search_bar = 0x7f0a00b3;
        public static final int search_button = 0x7f0a00b4;
        public static final int search_close_btn = 0x7f0a00b5;
        public static final int search_edit_frame = 0x7f0a00b6;
        public static final int search_go_btn = 0x7f0a00b7;
        public static final int search_mag_icon = 0x7f0a00b8;
        public static final int search_plate = 0x7f0a00b9;
        public static final int search_src_text = 0x7f0a00ba;
        public static final int search_voice_btn = 0x7f0a00bb;
        public static final int select_dialog_listview = 0x7f0a00bc;
        public static final int selected = 0x7f0a00bd;
        public static final int shortcut = 0x7f0a00be;
        public static final int showCustom = 0x7f0a00bf;
        public static final int showHome = 0x7f0a00c0;
        public static final int showTitle = 0x7f0a00c1;
        public static final int side_nav_about = 0x7f0a00c2;
        public static final int side_nav_rate = 0x7f0a00c3;
        public static final int side_nav_share = 0x7f0a00c4;
        public static final int smallLabel = 0x7f0a00c5;
        public static final int snackbar_action = 0x7f0a00c6;
        public static final int snackbar_text = 0x7f0a00c7;
        public static final int snap = 0x7f0a00c8;
        public static final int snapMargins = 0x7f0a00c9;
        public static final int spacer = 0x7f0a00ca;
        public static final int split_action_bar = 0x7f0a00cb;
        public static final int spread = 0x7f0a00cc;
        public static final int spread_inside = 0x7f0a00cd;
        public static final int src_atop = 0x7f0a00ce;
        public static final int src_in = 0x7f0a00cf;
        public static final int src_over = 0x7f0a00d0;
        public static final int standard = 0x7f0a00d1;
        public static final int start = 0x7f0a00d2;
        public static final int status_bar_latest_event_content = 0x7f0a00d3;
        public static final int stretch = 0x7f0a00d4;
        public static final int submenuarrow = 0x7f0a00d5;
        public static final int submit_area = 0x7f0a00d6;
        public static final int tabMode = 0x7f0a00d7;
        public static final int tag_transition_group = 0x7f0a00d8;
        public static final int tag_unhandled_key_event_manager = 0x7f0a00d9;
        public static final int tag_unhandled_key_listeners = 0x7f0a00da;
        public static final int text = 0x7f0a00db;
        public static final int text2 = 0x7f0a00dc;
        public static final int textSpacerNoButtons = 0x7f0a00dd;
        public static final int textSpacerNoTitle = 0x7f0a00de;
        public static final int textStart = 0x7f0a00df;
        public static final int textView = 0x7f0a00e0;
        public static final int text_input_password_toggle = 0x7f0a00e1;
        public static final int textinput_counter = 0x7f0a00e2;
        public static final int textinput_error = 0x7f0a00e3;
        public static final int textinput_helper_text = 0x7f0a00e4;
        public static final int time = 0x7f0a00e5;
        public static final int title = 0x7f0a00e6;
        public static final int titleDividerNoCustom = 0x7f0a00e7;
        public static final int title_template = 0x7f0a00e8;
        /**
         * top is 0x7f0a00ea and not 0x7f0a00e9 because toolbar, assigned in the static block,
         * sorts between title_template and top ("too" before "top").
         */
        public static final int top = 0x7f0a00ea;
        public static final int topLayout = 0x7f0a00eb;
        public static final int topPanel = 0x7f0a00ec;
        public static final int touch_outside = 0x7f0a00ed;
        public static final int transition_current_scene = 0x7f0a00ee;
        public static final int transition_layout_save = 0x7f0a00ef;
        public static final int transition_position = 0x7f0a00f0;
        public static final int transition_scene_layoutid_cache = 0x7f0a00f1;
        public static final int transition_transform = 0x7f0a00f2;
        public static final int tvContent = 0x7f0a00f3;
        /**
         * The four values 0x7f0a00f4 to 0x7f0a00f7 between tvContent and uniform belong to
         * tvMessage, tvNoData, tvTitle and tvcategory in the static block; tvcategory is last of
         * them because lowercase 'c' sorts after every uppercase letter.
         */
        public static final int uniform = 0x7f0a00f8;
        public static final int unlabeled = 0x7f0a00f9;
        public static final int up = 0x7f0a00fa;
        public static final int useLogo = 0x7f0a00fb;
        public static final int view_offset_helper = 0x7f0a00fc;
        public static final int visible = 0x7f0a00fd;
        /**
         * wide follows visible with a one-value gap; 0x7f0a00fe is webView's, set in the static
         * block.
         */
        public static final int wide = 0x7f0a00ff;
        public static final int withText = 0x7f0a0100;
        public static final int wrap = 0x7f0a0101;
        /**
         * wrap_content, at 0x7f0a0102, holds the highest value in the class; a new constant needs
         * a value that neither group already uses, or two names would compare equal as ids.
         */
        public static final int wrap_content = 0x7f0a0102;

        // Assigned in the static initializer, so these are not compile-time constants.
        public static final int adView;
        /**
         * Unlike the constants above, these fields cannot be case labels in a switch statement,
         * and a reference to them from another class is not replaced by the number when that class
         * is compiled; the value is read from the field at run time.
         */
        public static final int bottom_nav;
        public static final int btnTry;
        public static final int drawer_layout;
        public static final int fab;
        public static final int ivThumb;
        public static final int nav_view;
        public static final int rvList;
        public static final int toolbar;
        public static final int tvMessage;
        public static final int tvNoData;
        public static final int tvTitle;
        public static final int tvcategory;
        public static final int webView;

        static {
            // Each blank final field must be assigned exactly once in this block, or the class
            // does not compile; the values here fill the gaps left in the first group, from
            // 0x7f0a001a up to 0x7f0a00fe.
            adView = 0x7f0a001a;
            bottom_nav = 0x7f0a0027;
            btnTry = 0x7f0a0032;
            // Each value here is the one left free at the name's place in sort order, e.g.
            // drawer_layout at 0x7f0a0051 between divider (0x7f0a0050) and edit_query
            // (0x7f0a0052), and ivThumb at 0x7f0a0075 between ivContent and labeled.
            drawer_layout = 0x7f0a0051;
            fab = 0x7f0a005a;
            ivThumb = 0x7f0a0075;
            nav_view = 0x7f0a008c;
            rvList = 0x7f0a00a8;
            toolbar = 0x7f0a00e9;
            tvMessage = 0x7f0a00f4;
            tvNoData = 0x7f0a00f5;
            tvTitle = 0x7f0a00f6;
            tvcategory = 0x7f0a00f7;
            webView = 0x7f0a00fe;
        }
    }
}
