package de.melrera.android.octoapp;

/**
 * Holds the identifiers of the app's string resources. Code passes one of these to
 * Context.getString or Resources.getString and gets the text for the current locale, so each value
 * must equal the identifier in the compiled resource table. If a value drifts from that table, the
 * lookup returns some other string, or throws Resources.NotFoundException when no entry exists.
 * Every field is a static final int set to a constant, so the compiler copies the number into each
 * caller. Changing a value here therefore has no effect on classes that were compiled earlier
 * until they are rebuilt too.
 */
public final class R$string {
    /**
     * Identifiers run in steps of one, from 2131558400 here to 2131558696 on the last field. That
     * gives 297 entries: 2131558696 - 2131558400 + 1. A new entry placed mid-list would shift
     * every identifier after it.
     */
    public static final int AddCommandCaptionName = 2131558400;
    public static final int Caption = 2131558401;
    public static final int DASH = 2131558402;
    public static final int EMPTY = 2131558403;
    /**
     * Upper-case names come first because the list is ordered by character code, and 'Z' sorts
     * before 'a'.
     */
    public static final int OFF = 2131558404;
    public static final int PERCENT = 2131558405;
    /**
     * ZERO (2131558406) and zero_ip (2131558695) are separate resources with separate identifiers.
     */
    public static final int ZERO = 2131558406;
    public static final int abc_action_bar_home_description = 2131558407;
    public static final int abc_action_bar_home_description_format = 2131558408;
    public static final int abc_action_bar_home_subtitle_description_format = 2131558409;
    public static final int abc_action_bar_up_description = 2131558410;
    public static final int abc_action_menu_overflow_description = 2131558411;
    public static final int abc_action_mode_done = 2131558412;
    public static final int abc_activity_chooser_view_see_all = 2131558413;
    public static final int abc_activitychooserview_choose_application = 2131558414;
    public static final int abc_searchview_description_clear = 2131558415;
    public static final int abc_searchview_description_query = 2131558416;
    public static final int abc_searchview_description_search = 2131558417;
    public static final int abc_searchview_description_submit = 2131558418;
    public static final int abc_searchview_description_voice = 2131558419;
    public static final int abc_shareactionprovider_share_with = 2131558420;
    public static final int abc_shareactionprovider_share_with_application = 2131558421;
    public static final int abc_toolbar_collapse_description = 2131558422;
    public static final int action_add_command = 2131558423;
    public static final int action_button_settings = 2131558424;
    public static final int action_feedback = 2131558425;
    /**
     * action_impressum and action_imprint are two distinct entries, 2131558426 and 2131558427.
     * Replacing one with the other in a caller selects a different resource.
     */
    public static final int action_impressum = 2131558426;
    public static final int action_imprint = 2131558427;
    public static final int action_refresh = 2131558428;
    public static final int actions = 2131558429;
    public static final int activity_gcode_title = 2131558430;
    public static final int actual_temperature = 2131558431;
    public static final int add_more_printers = 2131558432;
    public static final int all_gcodes_sent = 2131558433;
    public static final int all_gcodes_sent_error = 2131558434;
    public static final int api_key = 2131558435;
    public static final int api_key_changed = 2131558436;
    public static final int api_key_empty = 2131558437;
    public static final int api_version_colon = 2131558438;
    public static final int app_name = 2131558439;
    public static final int are_you_sure = 2131558440;
    public static final int are_you_sure_execute = 2131558441;
    public static final int available_files = 2131558442;
    /**
     * back and back_button_label are separate identifiers, as are skip and skip_button_label
     * further down. Each pair can hold different text.
     */
    public static final int back = 2131558443;
    public static final int back_button_label = 2131558444;
    public static final int button_label = 2131558445;
    public static final int buy_pro_to_add_more_printers = 2131558446;
    public static final int cancel = 2131558447;
    public static final int cancel_print = 2131558448;
    public static final int cant_start_print = 2131558449;
    /**
     * The field name matches the resource name exactly, including its spelling. Callers and
     * layouts refer to it by this spelling, and the same holds for more_featrues, set_temeprature
     * and the notification_frequenct_ entries.
     */
    public static final int celsuis = 2131558450;
    public static final int choose_action = 2131558451;
    public static final int close = 2131558452;
    public static final int color_colon = 2131558453;
    public static final int command_executed = 2131558454;
    public static final int command_invalid_gcode = 2131558455;
    public static final int command_invalid_name = 2131558456;
    public static final int command_not_executed = 2131558457;
    public static final int commands = 2131558458;
    public static final int conflict = 2131558459;
    public static final int connected = 2131558460;
    public static final int connecting = 2131558461;
    public static final int connection_failed = 2131558462;
    public static final int contact_support = 2131558463;
    public static final int continue_tutorial = 2131558464;
    public static final int control_printer = 2131558465;
    public static final int could_not_connect_to_octoprint = 2131558466;
    public static final int custom_commands = 2131558467;
    public static final int d3_is_only_available_in_pro = 2131558468;
    public static final int deg_celsius = 2131558469;
    public static final int delete_custom_octodroid_commands = 2131558470;
    public static final int delete_file = 2131558471;
    public static final int deletion_failed_print = 2131558472;
    public static final int description_enter_network_data = 2131558473;
    public static final int downloading_file = 2131558474;
    public static final int drawer_title_buy_pro_version = 2131558475;
    public static final int drawer_title_g_code = 2131558476;
    public static final int drawer_title_printer_control = 2131558477;
    public static final int drawer_title_printer_management = 2131558478;
    public static final int drawer_title_printer_status = 2131558479;
    public static final int enter_gcode = 2131558480;
    public static final int enter_new_ip_address_colon = 2131558481;
    public static final int enter_new_octoprint_api_key = 2131558482;
    public static final int enter_new_printer_name = 2131558483;
    public static final int erd_message = 2131558484;
    public static final int erd_no_thanks = 2131558485;
    public static final int erd_rate_now = 2131558486;
    public static final int erd_remind_me_later = 2131558487;
    public static final int erd_title = 2131558488;
    public static final int error_notification = 2131558489;
    /**
     * These four identifiers are consecutive, 2131558490 to 2131558493. That only holds while
     * nothing is inserted between them.
     */
    public static final int error_text_1 = 2131558490;
    public static final int error_text_2 = 2131558491;
    public static final int error_text_3 = 2131558492;
    public static final int error_text_4 = 2131558493;
    public static final int estimated_print_time_colon = 2131558494;
    public static final int example_printer = 2131558495;
    public static final int extrude = 2131558496;
    public static final int extrude_retract = 2131558497;
    public static final int extruder = 2131558498;
    public static final int failed = 2131558499;
    public static final int failed_colon = 2131558500;
    public static final int fan_off = 2131558501;
    public static final int fan_on = 2131558502;
    public static final int feedback_description = 2131558503;
    public static final int filament_length_colon = 2131558504;
    public static final int file = 2131558505;
    public static final int file_colon = 2131558506;
    public static final int file_has_been_deleted = 2131558507;
    public static final int file_information = 2131558508;
    public static final int filename = 2131558509;
    public static final int filename_colon = 2131558510;
    public static final int filesize_colon = 2131558511;
    public static final int finish = 2131558512;
    public static final int finished = 2131558513;
    public static final int fivemm = 2131558514;
    public static final int fragment_title_connection = 2131558515;
    public static final int fragment_title_current_state = 2131558516;
    public static final int fragment_title_livestream = 2131558517;
    public static final int fragment_title_movement = 2131558518;
    public static final int fragment_title_printer = 2131558519;
    public static final int fragment_title_pro_version = 2131558520;
    public static final int fragment_title_systemcontrols = 2131558521;
    public static final int fragment_title_temperature = 2131558522;
    public static final int frequency_colon = 2131558523;
    public static final int gcode = 2131558524;
    public static final int gcode_analysis = 2131558525;
    public static final int gcode_command_hint = 2131558526;
    public static final int gcode_to_execute = 2131558527;
    public static final int graph_history_headline = 2131558528;
    public static final int graph_temperature_headline = 2131558529;
    public static final int heatbed = 2131558530;
    public static final int hello = 2131558531;
    public static final int hint_performance_livestream = 2131558532;
    public static final int imprint_text = 2131558533;
    public static final int in_case_of_emergency = 2131558534;
    public static final int invalid_printer = 2131558535;
    public static final int ip_address = 2131558536;
    public static final int ip_address_changed = 2131558537;
    public static final int ip_address_colon = 2131558538;
    public static final int ip_address_placeholder = 2131558539;
    public static final int ip_colon = 2131558540;
    public static final int ip_inval = 2131558541;
    public static final int last_print_colon = 2131558542;
    public static final int legend_connection = 2131558543;
    public static final int legend_general = 2131558544;
    public static final int legend_invert_axis = 2131558545;
    public static final int legend_notifications = 2131558546;
    public static final int legend_webcam = 2131558547;
    public static final int loading_files = 2131558548;
    public static final int loading_model = 2131558549;
    public static final int local = 2131558550;
    public static final int machine_state_colon = 2131558551;
    public static final int maybe_api_key_wrong = 2131558552;
    public static final int mm = 2131558553;
    public static final int more_featrues = 2131558554;
    public static final int motors_off = 2131558555;
    public static final int move_axis = 2131558556;
    public static final int move_x_y_z = 2131558557;
    public static final int movement_speed = 2131558558;
    public static final int name_colon = 2131558559;
    public static final int next_button_label = 2131558560;
    public static final int no = 2131558561;
    public static final int no_custom_octodroid_commands = 2131558562;
    public static final int no_custom_octoprint_commands = 2131558563;
    public static final int no_printer = 2131558564;
    public static final int no_target_set = 2131558565;
    /**
     * The four frequency labels are ordered by name here, not by how often they mean. more_often,
     * often, seldom and very_often take 2131558566 through 2131558569.
     */
    public static final int notification_frequenct_more_often = 2131558566;
    public static final int notification_frequenct_often = 2131558567;
    public static final int notification_frequenct_seldom = 2131558568;
    public static final int notification_frequenct_very_often = 2131558569;
    public static final int octodroid_buttons = 2131558570;
    public static final int octodroid_pro_version = 2131558571;
    public static final int octodroid_settings = 2131558572;
    public static final int octoprint_configuration = 2131558573;
    public static final int octoprint_error = 2131558574;
    public static final int octoprint_gcode_cant_be_deleted = 2131558575;
    public static final int octoprint_version_colon = 2131558576;
    public static final int of = 2131558577;
    public static final int offline = 2131558578;
    public static final int ok = 2131558579;
    public static final int open = 2131558580;
    public static final int operational = 2131558581;
    public static final int origin_colon = 2131558582;
    public static final int overview = 2131558583;
    public static final int pause = 2131558584;
    /**
     * Java names are case-sensitive, so percent (2131558585) and PERCENT (2131558405) are two
     * unrelated constants.
     */
    public static final int percent = 2131558585;
    public static final int pick_color = 2131558586;
    public static final int please_check_in_the_settings = 2131558587;
    public static final int please_wait_while_rendering = 2131558588;
    public static final int port = 2131558589;
    /**
     * Each pref_ name with a pref_hint_ counterpart has two identifiers. For example, pref_api_key
     * is 2131558590 and pref_hint_api_key is 2131558594, so one cannot stand in for the other.
     */
    public static final int pref_api_key = 2131558590;
    public static final int pref_axis_invert_x = 2131558591;
    public static final int pref_axis_invert_y = 2131558592;
    public static final int pref_axis_invert_z = 2131558593;
    public static final int pref_hint_api_key = 2131558594;
    public static final int pref_hint_axis_invert_x = 2131558595;
    public static final int pref_hint_axis_invert_y = 2131558596;
    public static final int pref_hint_axis_invert_z = 2131558597;
    public static final int pref_hint_ip_address = 2131558598;
    public static final int pref_hint_notifications_enable = 2131558599;
    public static final int pref_hint_notifications_frequency = 2131558600;
    public static final int pref_hint_push_enable = 2131558601;
    public static final int pref_hint_vibration_enable = 2131558602;
    public static final int pref_hint_wc_throttle_enable = 2131558603;
    public static final int pref_hint_webcam_enable = 2131558604;
    public static final int pref_hint_webcam_flip_horizontal = 2131558605;
    public static final int pref_hint_webcam_flip_vertical = 2131558606;
    public static final int pref_ip_address = 2131558607;
    public static final int pref_name = 2131558608;
    public static final int pref_notifications_enable = 2131558609;
    public static final int pref_notifications_frequency = 2131558610;
    public static final int pref_push_enable = 2131558611;
    public static final int pref_vibration_enable = 2131558612;
    public static final int pref_wc_throttle_enable = 2131558613;
    public static final int pref_webcam_enable = 2131558614;
    public static final int pref_webcam_flip_horizontal = 2131558615;
    public static final int pref_webcam_flip_vertical = 2131558616;
    public static final int premium_buttons = 2131558617;
    public static final int preview = 2131558618;
    public static final int print = 2131558619;
    public static final int print_nearly_finished = 2131558620;
    public static final int print_progress = 2131558621;
    public static final int print_progress_desc = 2131558622;
    public static final int print_started = 2131558623;
    public static final int print_time = 2131558624;
    public static final int printer_name = 2131558625;
    public static final int printer_name_changed = 2131558626;
    public static final int printer_name_optional = 2131558627;
    public static final int printer_not_configured = 2131558628;
    public static final int printer_setup = 2131558629;
    public static final int printer_setup_text = 2131558630;
    public static final int prints = 2131558631;
    public static final int pro_features = 2131558632;
    public static final int pro_version_only = 2131558633;
    public static final int rate_this_app = 2131558634;
    public static final int really_delete = 2131558635;
    public static final int really_quit = 2131558636;
    public static final int reboot = 2131558637;
    public static final int restart_octoprint = 2131558638;
    public static final int resume = 2131558639;
    public static final int retract = 2131558640;
    public static final int save = 2131558641;
    public static final int sdcard = 2131558642;
    public static final int select_another_printer = 2131558643;
    public static final int send_gcode = 2131558644;
    public static final int set_temeprature = 2131558645;
    public static final int show_advanced_options = 2131558646;
    public static final int shutdown = 2131558647;
    public static final int skip = 2131558648;
    public static final int skip_button_label = 2131558649;
    public static final int skip_wizard = 2131558650;
    public static final int slide_the_frequency = 2131558651;
    public static final int sorry = 2131558652;
    public static final int start_welcome_wizard = 2131558653;
    public static final int state = 2131558654;
    public static final int state_closed = 2131558655;
    public static final int state_colon = 2131558656;
    public static final int state_paused = 2131558657;
    public static final int state_printing = 2131558658;
    public static final int state_unknown = 2131558659;
    public static final int status = 2131558660;
    public static final int success_colon = 2131558661;
    public static final int successful = 2131558662;
    public static final int summary = 2131558663;
    public static final int system_controls = 2131558664;
    public static final int target = 2131558665;
    public static final int terminal = 2131558666;
    public static final int testing_configuration = 2131558667;
    public static final int text_connected = 2131558668;
    public static final int text_connection_failed = 2131558669;
    public static final int text_testing_connection = 2131558670;
    public static final int text_welcome = 2131558671;
    public static final int thanks = 2131558672;
    public static final int the_button_is_disabled = 2131558673;
    public static final int the_name_is_optional = 2131558674;
    public static final int this_feature_is_only_in_pro = 2131558675;
    public static final int time_remaining_colon = 2131558676;
    public static final int turn_off_heatbed = 2131558677;
    public static final int turn_off_tool0 = 2131558678;
    public static final int unknown = 2131558679;
    public static final int unlock_pro_version = 2131558680;
    public static final int unsupported_version = 2131558681;
    public static final int upgrade_description = 2131558682;
    public static final int upgrade_to_pro_version = 2131558683;
    public static final int upload_date_colon = 2131558684;
    public static final int url_octoprint_version = 2131558685;
    public static final int use_ssl = 2131558686;
    public static final int view_3d = 2131558687;
    public static final int want_to_delete_the_button = 2131558688;
    public static final int warning = 2131558689;
    public static final int webcam = 2131558690;
    public static final int webcam_disabled_hint = 2131558691;
    public static final int welcome_to_octodroid = 2131558692;
    public static final int why_upgrade = 2131558693;
    public static final int yes = 2131558694;
    public static final int zero_ip = 2131558695;
    /**
     * This entry breaks the name order but keeps the numeric sequence: it takes 2131558696, one
     * past zero_ip. Identifiers follow this position, not the alphabet.
     */
    public static final int more_commands = 2131558696;
}
