/*
 * Maps each layout name to a fixed int through public static final fields on a final class with no
 * methods or instance state, so readers use values such as R$layout.activity_main directly through
 * the class name. The values rise by one per field in listed order, from 2130903040 to 2130903180.
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * A changed value here therefore reaches only readers that are compiled again.
 */
package com.eldato.assistant;

/**
 * Holds no state. Final prevents subclassing, and every member is a static int, so the compiler
 * does not stop a value from this table being passed where a string or style value is expected.
 */
public final class R$layout {
  /**
   * The first value, 2130903040, is the base, and each following field is one higher. So
   * activity_account_info is 2130903041, and the 141st field, view_want_evalute, is 2130903040 +
   * 140 = 2130903180.
   */
  public static final int activity_about_us = 2130903040;
  public static final int activity_account_info = 2130903041;
  public static final int activity_add_curecard = 2130903042;
  public static final int activity_add_people = 2130903043;
  public static final int activity_baidu_map = 2130903044;
  public static final int activity_card_list = 2130903045;
  public static final int activity_change_password = 2130903046;
  public static final int activity_choose_city = 2130903047;
  public static final int activity_choose_hospital = 2130903048;
  public static final int activity_choose_order_date = 2130903049;
  public static final int activity_choose_order_time = 2130903050;
  public static final int activity_common_order = 2130903051;
  public static final int activity_common_regist = 2130903052;
  public static final int activity_doctor = 2130903053;
  public static final int activity_doctor_introduce_evalute = 2130903054;
  public static final int activity_doctor_order = 2130903055;
  public static final int activity_doctor_regist = 2130903056;
  public static final int activity_ecards = 2130903057;
  public static final int activity_feedback = 2130903058;
  public static final int activity_find_password = 2130903059;
  public static final int activity_first_choose_hospital = 2130903060;
  public static final int activity_function_show = 2130903061;
  public static final int activity_hospital = 2130903062;
  public static final int activity_hospital_map = 2130903063;
  public static final int activity_in_hospital_info = 2130903064;
  public static final int activity_inspection = 2130903065;
  public static final int activity_inventory_list = 2130903066;
  public static final int activity_loading = 2130903067;
  /**
   * A field's position fixes its value here: activity_main is the 29th field, so 2130903040 + 28 =
   * 2130903068. Because the values step by one, no two of the 141 fields share a value, and a
   * lookup by number can tell every layout apart.
   */
  public static final int activity_main = 2130903068;
  public static final int activity_notification = 2130903069;
  public static final int activity_office = 2130903070;
  public static final int activity_office_introduce_evalute = 2130903071;
  public static final int activity_order_details = 2130903072;
  public static final int activity_order_doctor = 2130903073;
  public static final int activity_order_record = 2130903074;
  public static final int activity_pay = 2130903075;
  public static final int activity_pay_order = 2130903076;
  public static final int activity_pay_regist = 2130903077;
  public static final int activity_price_inquiry = 2130903078;
  public static final int activity_push_setting = 2130903079;
  public static final int activity_questionnaire = 2130903080;
  public static final int activity_queue = 2130903081;
  public static final int activity_recharge = 2130903082;
  public static final int activity_regist_record = 2130903083;
  public static final int activity_register = 2130903084;
  public static final int activity_send_register_code = 2130903085;
  public static final int activity_setting = 2130903086;
  public static final int activity_today_information = 2130903087;
  public static final int activity_user_center = 2130903088;
  public static final int activity_user_details = 2130903089;
  public static final int activity_user_login = 2130903090;
  public static final int activity_user_register = 2130903091;
  public static final int activity_webview = 2130903092;
  public static final int activity_welcome = 2130903093;
  /**
   * The names prefixed activity_ end at 2130903093. The next names continue the same sequence
   * without a gap, so grouping by prefix has no effect on numbering.
   */
  public static final int alipay = 2130903094;
  public static final int alipay_dialog_alert = 2130903095;
  public static final int alipay_title = 2130903096;
  public static final int dialog_alert = 2130903097;
  public static final int dialog_alert_listview = 2130903098;
  public static final int dialog_loading = 2130903099;
  /**
   * A name that extends a shorter one is listed directly after it. So drop_down_list is 2130903100
   * and drop_down_list_for_order_date is 2130903101.
   */
  public static final int drop_down_list = 2130903100;
  public static final int drop_down_list_for_order_date = 2130903101;
  /**
   * The fragment_ names take 2130903102 through 2130903110, nine values in a row.
   */
  public static final int fragment_doctor_introduce = 2130903102;
  public static final int fragment_evaluate = 2130903103;
  public static final int fragment_hospital_announcement = 2130903104;
  public static final int fragment_hospital_office = 2130903105;
  public static final int fragment_hospital_profiles = 2130903106;
  public static final int fragment_hospital_route = 2130903107;
  public static final int fragment_office_doctor = 2130903108;
  public static final int fragment_office_order = 2130903109;
  public static final int fragment_office_profiles = 2130903110;
  /**
   * The item_ names form the largest block, 2130903111 through 2130903148, which is thirty-eight
   * values. item_drop_down (2130903123) and item_drop_down_for_order_date (2130903124) follow the
   * same extended-name ordering as the drop-down pair above.
   */
  public static final int item_choose_city = 2130903111;
  public static final int item_choose_cure_card = 2130903112;
  public static final int item_choose_family = 2130903113;
  public static final int item_choose_hospital = 2130903114;
  public static final int item_choose_order_date = 2130903115;
  public static final int item_choose_time = 2130903116;
  public static final int item_common_regist = 2130903117;
  public static final int item_curecard_content = 2130903118;
  public static final int item_curecard_title = 2130903119;
  public static final int item_doctor_regist = 2130903120;
  public static final int item_doctor_regist_child = 2130903121;
  public static final int item_doctor_regist_group = 2130903122;
  public static final int item_drop_down = 2130903123;
  public static final int item_drop_down_for_order_date = 2130903124;
  public static final int item_first_choose_hospital = 2130903125;
  public static final int item_function_show = 2130903126;
  public static final int item_hospital_announcement = 2130903127;
  public static final int item_hospital_evalute = 2130903128;
  public static final int item_hospital_map = 2130903129;
  public static final int item_inspection = 2130903130;
  public static final int item_inventory = 2130903131;
  public static final int item_notification = 2130903132;
  public static final int item_office_child = 2130903133;
  public static final int item_office_group = 2130903134;
  public static final int item_one_line_text = 2130903135;
  public static final int item_order_doctor = 2130903136;
  public static final int item_order_record = 2130903137;
  public static final int item_price_inquiry = 2130903138;
  public static final int item_question_content = 2130903139;
  public static final int item_question_title = 2130903140;
  public static final int item_queue_info = 2130903141;
  public static final int item_recharge = 2130903142;
  public static final int item_regist_button = 2130903143;
  public static final int item_regist_record = 2130903144;
  public static final int item_sheet = 2130903145;
  public static final int item_today_info = 2130903146;
  public static final int item_today_queue = 2130903147;
  public static final int item_two_line_text = 2130903148;
  public static final int loading_agreement = 2130903149;
  public static final int mainmain = 2130903150;
  public static final int more_data_bar = 2130903151;
  public static final int notification_for_popup_window = 2130903152;
  /**
   * The names sharing this prefix hold 2130903153 through 2130903168, sixteen values. They are
   * numbered in the same run as the rest of the table, not from a separate base.
   */
  public static final int umspay_activity_main = 2130903153;
  public static final int umspay_bank_item = 2130903154;
  public static final int umspay_bankpay = 2130903155;
  public static final int umspay_bankpay_inputpay = 2130903156;
  public static final int umspay_card_item = 2130903157;
  public static final int umspay_dialog = 2130903158;
  public static final int umspay_dialog_pg = 2130903159;
  public static final int umspay_dialog_red = 2130903160;
  public static final int umspay_dialog_yn = 2130903161;
  public static final int umspay_keyboard_dialog = 2130903162;
  public static final int umspay_keyboard_letter = 2130903163;
  public static final int umspay_keyboard_num = 2130903164;
  public static final int umspay_keyboard_symbol = 2130903165;
  public static final int umspay_pay_result = 2130903166;
  public static final int umspay_sustainbanklist = 2130903167;
  public static final int umspay_topbar = 2130903168;
  /**
   * The view_ names run from 2130903169 to the end. Spellings such as view_calender_title and
   * view_evalute are the identifiers themselves, and readers must write them exactly as they
   * appear here.
   */
  public static final int view_calender_title = 2130903169;
  public static final int view_call_phone = 2130903170;
  public static final int view_empty = 2130903171;
  public static final int view_evalute = 2130903172;
  public static final int view_float = 2130903173;
  public static final int view_hospital_web = 2130903174;
  public static final int view_listview_foot = 2130903175;
  public static final int view_listview_head = 2130903176;
  public static final int view_main_head = 2130903177;
  public static final int view_notification = 2130903178;
  public static final int view_title = 2130903179;
  /**
   * This is the last and highest value, 2130903180. It equals the base plus the field count minus
   * one (2130903040 + 141 - 1), which confirms that no value in the run is skipped.
   */
  public static final int view_want_evalute = 2130903180;
}
