/*
 * Maps each string name to a fixed int through public static final fields on a final class with no
 * methods. Unlike the layout table, the listing goes mostly by name, with capitalised names first,
 * so a field's position says nothing about its value: IdNumber is 2131296468, while
 * Register_Record below it is 2131296338. Every value lies between 2131296256 and 2131296490. Each
 * field is a compile-time constant that javac inlines into its readers, so a changed value takes
 * effect only after those readers are recompiled.
 */
package com.eldato.assistant;

/**
 * Holds no state and cannot be subclassed. Like the other tables, its values are plain ints, so
 * mixing up a string value with a layout or style value compiles without complaint.
 */
public final class R$string {
  /**
   * This name sorts ahead of the lowercase names because uppercase letters come first in character
   * order. Its value, 2131296468, is near the top of the range.
   */
  public static final int IdNumber = 2131296468;
  public static final int Register_Record = 2131296338;
  public static final int about_us = 2131296295;
  public static final int about_us_info = 2131296436;
  public static final int about_us_phone = 2131296435;
  public static final int about_us_url = 2131296434;
  public static final int account_balance = 2131296398;
  public static final int account_manage = 2131296333;
  public static final int account_recharge = 2131296454;
  public static final int add = 2131296363;
  public static final int again_input_curecard_no = 2131296359;
  public static final int age = 2131296465;
  public static final int agreement_text = 2131296469;
  public static final int alipay_download = 2131296445;
  public static final int alipay_install = 2131296447;
  public static final int all = 2131296442;
  public static final int am = 2131296282;
  /**
   * app_name is 2131296258, two above the lowest value in the table. That lowest value,
   * 2131296256, belongs to config_file_name, and devMode's 2131296257 sits between them.
   */
  public static final int app_name = 2131296258;
  public static final int auth_code = 2131296372;
  public static final int auto_login = 2131296366;
  public static final int back = 2131296265;
  public static final int balance = 2131296451;
  public static final int balance_account = 2131296349;
  public static final int bank = 2131296416;
  public static final int basic_info = 2131296330;
  public static final int bind_curecard = 2131296357;
  public static final int birth = 2131296355;
  public static final int eldato_agreement = 2131296471;
  public static final int bound_alipay_account = 2131296347;
  public static final int bound_bank_account = 2131296348;
  public static final int bus_lines = 2131296407;
  public static final int cancel = 2131296260;
  public static final int cancel_install_alipay = 2131296479;
  public static final int cancel_install_msp = 2131296478;
  public static final int cancel_order = 2131296394;
  /**
   * Identifiers such as cancleRegister and chioce_recharge_money must be written exactly as
   * spelled here by any reader, since the field name is the only link to the value.
   */
  public static final int cancleRegister = 2131296281;
  public static final int cell_phone_number = 2131296354;
  public static final int change_card = 2131296304;
  public static final int change_hospital = 2131296303;
  public static final int change_login_password = 2131296331;
  public static final int check_agreement = 2131296470;
  public static final int check_sign_failed = 2131296448;
  public static final int check_way = 2131296393;
  public static final int chioce_recharge_money = 2131296453;
  public static final int choose_family = 2131296298;
  public static final int choose_hospital = 2131296360;
  public static final int choose_people = 2131296299;
  public static final int complete = 2131296279;
  /**
   * config_file_name holds 2131296256, the smallest value here. So the start of the numbering sits
   * on this field, not on the first line of the class.
   */
  public static final int config_file_name = 2131296256;
  public static final int confirm_evaluate = 2131296439;
  public static final int confirm_order = 2131296270;
  public static final int confirm_payment = 2131296456;
  public static final int confirm_regist = 2131296392;
  public static final int confirm_title = 2131296473;
  public static final int content_description_icon = 2131296474;
  public static final int cureCard = 2131296275;
  public static final int cure_card_mange = 2131296335;
  public static final int cure_record = 2131296337;
  public static final int cure_usually_card_mange = 2131296336;
  public static final int daily_fee_inventory = 2131296268;
  public static final int data_loading = 2131296262;
  public static final int delete = 2131296266;
  public static final int determine_the_changes = 2131296342;
  public static final int devMode = 2131296257;
  public static final int doc_good = 2131296421;
  public static final int doc_profiles = 2131296420;
  public static final int doctor_record = 2131296391;
  public static final int doctor_regist = 2131296428;
  public static final int download = 2131296476;
  public static final int download_address = 2131296472;
  public static final int download_fail = 2131296477;
  public static final int download_hint = 2131296444;
  public static final int ensure = 2131296259;
  public static final int enter_hospital = 2131296291;
  /**
   * shiyuan, ershi, wushi, yibai, liangbai and wubai hold the consecutive values 2131296457
   * through 2131296462 in that order, although the listing scatters them by name.
   */
  public static final int ershi = 2131296458;
  public static final int evaluate = 2131296389;
  public static final int famous_doctor = 2131296408;
  public static final int feedback = 2131296294;
  public static final int feedback_tip = 2131296432;
  public static final int female = 2131296351;
  public static final int forget_password = 2131296367;
  public static final int fp_number = 2131296371;
  public static final int funds_manage = 2131296346;
  public static final int gainQuestion = 2131296277;
  public static final int goPay = 2131296280;
  public static final int go_to_today = 2131296319;
  public static final int hand_hos = 2131296287;
  public static final int hospital_address = 2131296406;
  public static final int hospital_announcement = 2131296401;
  public static final int hospital_call = 2131296410;
  public static final int hospital_introduction = 2131296405;
  public static final int hospital_map = 2131296399;
  public static final int hospital_office = 2131296400;
  public static final int hospital_phone = 2131296404;
  public static final int hospital_share = 2131296293;
  public static final int hospital_traffic = 2131296402;
  public static final int hotel = 2131296417;
  public static final int id_number = 2131296353;
  public static final int import_again_new_password = 2131296344;
  public static final int import_again_password = 2131296382;
  public static final int import_code = 2131296383;
  public static final int import_id_card = 2131296378;
  public static final int import_new_password = 2131296343;
  public static final int import_old_password = 2131296345;
  public static final int import_password = 2131296380;
  public static final int import_realname = 2131296377;
  public static final int import_user_info = 2131296385;
  public static final int import_username = 2131296376;
  public static final int import_username_info = 2131296384;
  public static final int import_your_phone = 2131296374;
  public static final int improve_user_info = 2131296375;
  public static final int inner_map = 2131296413;
  public static final int input_content = 2131296438;
  public static final int input_curecard_no = 2131296358;
  public static final int inspection_record = 2131296340;
  public static final int install_alipay = 2131296482;
  public static final int install_hint = 2131296446;
  public static final int install_msp = 2131296481;
  /**
   * item_1 through item_9 take consecutive values starting at 2131296305. item_2_bj (2131296307)
   * and item_2_q (2131296308) sit between item_2 (2131296306) and item_3 (2131296309), so item_N
   * is not simply 2131296305 + N - 1; item_9, for instance, is 2131296305 + 10 = 2131296315.
   */
  public static final int item_1 = 2131296305;
  public static final int item_2 = 2131296306;
  public static final int item_2_bj = 2131296307;
  public static final int item_2_q = 2131296308;
  public static final int item_3 = 2131296309;
  public static final int item_4 = 2131296310;
  public static final int item_5 = 2131296311;
  public static final int item_6 = 2131296312;
  public static final int item_7 = 2131296313;
  public static final int item_8 = 2131296314;
  public static final int item_9 = 2131296315;
  public static final int jianchadan = 2131296441;
  public static final int jianyandan = 2131296440;
  public static final int liangbai = 2131296461;
  public static final int location = 2131296302;
  public static final int login = 2131296288;
  public static final int loging_usename = 2131296364;
  /**
   * main_my (2131296316), main_msg (2131296317) and main_sys (2131296318) are numbered in a
   * different order from the one they are listed in here. This is another case where source order
   * and value order part.
   */
  public static final int main_msg = 2131296317;
  public static final int main_my = 2131296316;
  public static final int main_sys = 2131296318;
  public static final int male = 2131296350;
  public static final int map_tip = 2131296411;
  public static final int more = 2131296264;
  public static final int myPosition = 2131296414;
  public static final int name = 2131296352;
  public static final int new_guidelines = 2131296290;
  public static final int news = 2131296418;
  public static final int next = 2131296263;
  public static final int noData = 2131296284;
  public static final int no_account = 2131296368;
  public static final int no_introduce = 2131296424;
  public static final int office_doctor = 2131296419;
  public static final int office_info = 2131296425;
  public static final int office_introduce = 2131296422;
  public static final int office_record = 2131296390;
  public static final int office_regist = 2131296426;
  public static final int office_regist_info = 2131296427;
  public static final int office_special = 2131296423;
  public static final int official_website = 2131296403;
  public static final int older = 2131296356;
  public static final int order = 2131296387;
  public static final int order_record = 2131296339;
  public static final int other = 2131296297;
  public static final int out_map = 2131296412;
  public static final int park = 2131296415;
  public static final int password = 2131296365;
  public static final int patient = 2131296274;
  public static final int pay_recharge = 2131296455;
  public static final int pay_record = 2131296341;
  public static final int payment_account = 2131296397;
  public static final int personality_customization = 2131296300;
  public static final int phone = 2131296467;
  public static final int pm = 2131296283;
  public static final int processing = 2131296475;
  public static final int profiles = 2131296386;
  public static final int push_setting = 2131296296;
  public static final int questionType = 2131296276;
  public static final int quxiaoyuyue = 2131296443;
  public static final int receive_message = 2131296431;
  public static final int recharge = 2131296449;
  public static final int rechargeRecord = 2131296450;
  public static final int recharge_money = 2131296452;
  public static final int redo = 2131296480;
  public static final int referQuestion = 2131296278;
  public static final int refresh = 2131296285;
  public static final int refresh_tip = 2131296286;
  public static final int regist = 2131296388;
  public static final int register = 2131296289;
  public static final int register_completed = 2131296381;
  public static final int registered = 2131296361;
  public static final int relname = 2131296464;
  public static final int reservation = 2131296362;
  public static final int search = 2131296273;
  public static final int select = 2131296272;
  public static final int send_auth_code = 2131296373;
  public static final int setting_password = 2131296379;
  public static final int sex = 2131296466;
  public static final int shiyuan = 2131296457;
  public static final int slide_help = 2131296301;
  public static final int special_office = 2131296409;
  public static final int submit = 2131296433;
  public static final int sure = 2131296396;
  public static final int tip = 2131296261;
  /**
   * The today_ names cover 2131296320 through 2131296329, but not in listed order. today_queue is
   * 2131296320 and today_back is 2131296326, so working out a value from its position in the
   * listing gives the wrong number.
   */
  public static final int today_back = 2131296326;
  public static final int today_examination = 2131296324;
  public static final int today_inspection = 2131296323;
  public static final int today_payment = 2131296325;
  public static final int today_position = 2131296327;
  public static final int today_queue = 2131296320;
  public static final int today_registered = 2131296321;
  public static final int today_reservation = 2131296322;
  public static final int today_wait = 2131296328;
  public static final int today_wait_p = 2131296329;
  public static final int total_fee_inventory = 2131296269;
  public static final int type = 2131296271;
  /**
   * The names sharing this prefix hold the top of the range, 2131296483 through 2131296490.
   * umspay_menu_settings is the lowest of them and umspay_splash_info the highest.
   */
  public static final int umspay_affirm = 2131296488;
  public static final int umspay_keyboard_clear = 2131296484;
  public static final int umspay_keyboard_letter = 2131296486;
  public static final int umspay_keyboard_number = 2131296485;
  public static final int umspay_keyboard_symbol = 2131296487;
  public static final int umspay_menu_settings = 2131296483;
  /**
   * 2131296490 is the largest value in the table. umspay_splash_version, listed after it, holds
   * 2131296489, one less.
   */
  public static final int umspay_splash_info = 2131296490;
  public static final int umspay_splash_version = 2131296489;
  public static final int unsure = 2131296395;
  public static final int updata_setting = 2131296292;
  public static final int user_details = 2131296332;
  public static final int username = 2131296463;
  public static final int usually_Cure_Manage = 2131296334;
  public static final int vibrate = 2131296430;
  public static final int voice = 2131296429;
  public static final int want_evaluate = 2131296437;
  public static final int want_login = 2131296369;
  public static final int want_register = 2131296370;
  public static final int welcome = 2131296267;
  public static final int wubai = 2131296462;
  public static final int wushi = 2131296459;
  /**
   * This is the last field by position, yet its value, 2131296460, is neither the largest in the
   * table nor the last in its own consecutive run.
   */
  public static final int yibai = 2131296460;
}
