/*
 * Declares one holder of named int constants, split into blocks by blank lines, that other code
 * reads by qualified name to get a fixed numeric identifier. There are no methods and no mutable
 * state, so no call order applies. Every field is static, final and set by a literal, which makes
 * each one a compile-time constant. Such constants are copied into each class that reads them when
 * that class is compiled, so a changed number here reaches callers only after they are recompiled
 * too.
 */
package com.zenritia.lemonmarket;

/**
 * Being final, the class cannot be subclassed to add or shadow identifiers. It declares no
 * constructor, so Java gives it a default public no-argument one, but an instance holds nothing:
 * every member is static and is read as R$id.name without creating an object. The dollar sign is
 * an ordinary Java identifier character and is written as it stands in any reference.
 */
public final class R$id {
	/**
	 * Declaration order says nothing about values. action0 is 2131493436 while the next field,
	 * action_bar, is 2131492935, so a field's number cannot be derived from its position. Because
	 * these are constant expressions they can serve as switch case labels. Two fields with equal
	 * values in one switch would fail to compile as duplicate labels.
	 */
	public static final int action0 = 2131493436;
	public static final int action_bar = 2131492935;
	/**
	 * Runs of consecutive values cut across the name order. action_bar_activity_content is
	 * 2131492864, action_bar_spinner 2131492865, action_menu_divider 2131492866 and
	 * action_menu_presenter 2131492867, then home is 2131492868 further down. Arithmetic that
	 * steps from one identifier to another relies only on these present literals, not on anything
	 * the class guarantees.
	 */
	public static final int action_bar_activity_content = 2131492864;
	public static final int action_bar_container = 2131492934;
	/**
	 * A second run is spread over the block: action_bar_root 2131492930, action_mode_bar_stub
	 * 2131492931, action_mode_bar 2131492932, decor_content_parent 2131492933,
	 * action_bar_container 2131492934, action_bar 2131492935 and action_context_bar 2131492936,
	 * followed by edit_query 2131492937 in the last block.
	 */
	public static final int action_bar_root = 2131492930;
	public static final int action_bar_spinner = 2131492865;
	public static final int action_bar_subtitle = 2131492904;
	public static final int action_bar_title = 2131492903;
	public static final int action_context_bar = 2131492936;
	public static final int action_divider = 2131493440;
	public static final int action_menu_divider = 2131492866;
	public static final int action_menu_presenter = 2131492867;
	public static final int action_mode_bar = 2131492932;
	public static final int action_mode_bar_stub = 2131492931;
	public static final int action_mode_close_button = 2131492905;
	public static final int activity_chooser_view_content = 2131492906;
	public static final int alertTitle = 2131492918;
	/**
	 * Each app_auth_ field currently sits exactly ten below its deletion counterpart. The first
	 * pair is 2131493134 and 2131493144, and the two fields that end in _del, 2131493152 and
	 * 2131493153, are ten above the last two app_auth_ values, 2131493142 and 2131493143. The gap
	 * is a fact of the literals only. Field names are case-sensitive, so app_auth_LINE_del must be
	 * written with its capitals exactly.
	 */
	public static final int app_auth_LINE_del = 2131493153;
	public static final int app_auth_douban = 2131493136;
	public static final int app_auth_facebook = 2131493139;
	public static final int app_auth_line = 2131493143;
	public static final int app_auth_linkedin = 2131493142;
	public static final int app_auth_linkedin_del = 2131493152;
	public static final int app_auth_qq = 2131493138;
	public static final int app_auth_renren = 2131493135;
	public static final int app_auth_sina = 2131493134;
	public static final int app_auth_tencent = 2131493141;
	public static final int app_auth_twitter = 2131493140;
	public static final int app_auth_weixin = 2131493137;
	public static final int app_del_auth_douban = 2131493146;
	public static final int app_del_auth_facebook = 2131493149;
	public static final int app_del_auth_qq = 2131493148;
	public static final int app_del_auth_renren = 2131493145;
	public static final int app_del_auth_sina = 2131493144;
	public static final int app_del_auth_tencent = 2131493151;
	public static final int app_del_auth_twitter = 2131493150;
	public static final int app_del_auth_weixin = 2131493147;
	public static final int arraw = 2131493119;
	public static final int back = 2131493215;
	public static final int baidu_line = 2131493417;
	public static final int baoyang = 2131493388;
	public static final int buttonPanel = 2131492913;
	/**
	 * action0 at 2131493436 through end_padder at 2131493448 form one unbroken run of thirteen
	 * values: cancel_action 2131493437, status_bar_latest_event_content 2131493438, media_actions
	 * 2131493439, action_divider 2131493440, line1 2131493441, then text2, line3, text, info and
	 * end_padder. Slot 2131493442 belongs to time and 2131493443 to chronometer. time is declared
	 * in the last block, far from the rest of its run.
	 */
	public static final int cancel_action = 2131493437;
	/**
	 * The card_ trio holds 2131493103 to 2131493105, straight after the trio that holds 2131493100
	 * to 2131493102. Both trios list _layout, _icon and _check in the same rising order, so within
	 * each trio the check value is the layout value plus 2.
	 */
	public static final int card_check = 2131493105;
	public static final int card_icon = 2131493104;
	public static final int card_layout = 2131493103;
	public static final int center = 2131492900;
	public static final int checkbox = 2131492927;
	public static final int chronometer = 2131493443;
	/**
	 * In the run from buttonPanel 2131492913 to radio 2131492929, scrollIndicatorUp 2131492920 and
	 * scrollIndicatorDown 2131492923 are three apart, with scrollView 2131492921 and
	 * textSpacerNoButtons 2131492922 between them. contentPanel 2131492919 sits just before the
	 * first of these.
	 */
	public static final int contentPanel = 2131492919;
	public static final int custom = 2131492925;
	public static final int customPanel = 2131492924;
	public static final int decor_content_parent = 2131492933;
	public static final int default_activity_button = 2131492909;
	/**
	 * edtAPI 2131493111 and edtH5 2131493112 lie between btn_quit 2131493110 and btnUpdate
	 * 2131493113, which are declared in other blocks. A field's numeric neighbours may be spread
	 * over several blocks.
	 */
	public static final int edtAPI = 2131493111;
	public static final int edtH5 = 2131493112;
	public static final int end_padder = 2131493448;
	public static final int expand_activities_button = 2131492907;
	public static final int expanded_menu = 2131492926;
	public static final int frame = 2131493525;
	public static final int home = 2131492868;
	public static final int icon = 2131492911;
	public static final int image = 2131492908;
	public static final int info = 2131493447;
	public static final int line = 2131493159;
	public static final int line1 = 2131493441;
	public static final int line3 = 2131493445;
	public static final int line_view = 2131493120;
	public static final int media_actions = 2131493439;
	public static final int meirong = 2131493387;
	public static final int menu_settings = 2131493527;
	public static final int multiply = 2131492887;
	public static final int myProgressBar = 2131493125;
	/**
	 * disableHome 2131492879 and homeAsUp 2131492880, in the last block, come just before none
	 * 2131492881. That run continues with showCustom, showHome and showTitle and ends at useLogo
	 * 2131492885, with wrap_content following at 2131492886.
	 */
	public static final int none = 2131492881;
	/**
	 * monospace 2131492873, normal 2131492874, sans 2131492875 and serif 2131492876 are
	 * consecutive although they are declared in two blocks. listMode and tabMode continue the
	 * sequence at 2131492877 and 2131492878.
	 */
	public static final int normal = 2131492874;
	public static final int num1 = 2131493192;
	public static final int num2 = 2131493193;
	public static final int parentPanel = 2131492915;
	public static final int progress_circular = 2131492869;
	public static final int progress_horizontal = 2131492870;
	public static final int quyu_layout = 2131493117;
	public static final int radio = 2131492929;
	public static final int ratio1 = 2131493195;
	public static final int ratio2 = 2131493196;
	public static final int ratio3 = 2131493197;
	public static final int rg_01 = 2131493191;
	public static final int rg_02 = 2131493194;
	public static final int rg_03 = 2131493198;
	public static final int rlNodate = 2131493401;
	public static final int scrollIndicatorDown = 2131492923;
	public static final int scrollIndicatorUp = 2131492920;
	public static final int scrollView = 2131492921;
	public static final int search_badge = 2131492939;
	/**
	 * search_bar 2131492938 through search_voice_btn 2131492948 take eleven consecutive values.
	 * submit_area 2131492946 sits inside them between search_close_btn 2131492945 and
	 * search_go_btn 2131492947, although its name sorts elsewhere.
	 */
	public static final int search_bar = 2131492938;
	public static final int search_button = 2131492940;
	public static final int search_close_btn = 2131492945;
	public static final int search_edit_frame = 2131492941;
	public static final int search_go_btn = 2131492947;
	public static final int search_mag_icon = 2131492942;
	public static final int search_plate = 2131492943;
	public static final int search_src_text = 2131492944;
	public static final int search_voice_btn = 2131492948;
	public static final int select_dialog_listview = 2131492949;
	public static final int share_layout = 2131493455;
	public static final int shortcut = 2131492928;
	public static final int showCustom = 2131492882;
	public static final int showHome = 2131492883;
	public static final int showTitle = 2131492884;
	public static final int spacer = 2131492914;
	public static final int split_action_bar = 2131492871;
	/**
	 * multiply 2131492887 and screen 2131492888 are followed by src_atop 2131492889, src_in
	 * 2131492890 and src_over 2131492891, which gives five consecutive values. The src_ fields
	 * happen to rise in the same order as their names.
	 */
	public static final int src_atop = 2131492889;
	public static final int src_in = 2131492890;
	public static final int src_over = 2131492891;
	public static final int status_bar_latest_event_content = 2131493438;
	public static final int submit_area = 2131492946;
	public static final int tabMode = 2131492878;
	public static final int text = 2131493446;
	public static final int text2 = 2131493444;
	public static final int textSpacerNoButtons = 2131492922;
	/**
	 * parent 2131493414 and ll_popup 2131493415 open a run that ends at text_cancel 2131493422.
	 * Each of the three text_ fields before text_cancel is directly followed by its matching _line
	 * field, so every _line value is its text_ value plus 1.
	 */
	public static final int text_baidu = 2131493416;
	public static final int text_cancel = 2131493422;
	public static final int text_gaode = 2131493418;
	/**
	 * A run of twelve spans 2131493449 to 2131493460: image_close, image_xx, pay_failed,
	 * text_pay_continue, pay_sucess, text_share, share_layout, four image_ fields at 2131493456 to
	 * 2131493459, and text_use. Names are kept exactly as spelled, so pay_sucess is referenced
	 * with that spelling.
	 */
	public static final int text_share = 2131493454;
	public static final int text_tentent = 2131493420;
	public static final int text_use = 2131493460;
	public static final int title = 2131492912;
	public static final int title_name = 2131493161;
	public static final int title_template = 2131492917;
	public static final int topPanel = 2131492916;
	/**
	 * From here the block stops following alphabetical order, since ivNodata comes after topPanel.
	 * A scan that expects sorted names can miss these fields. ivNodata 2131493402 is numerically
	 * next to rlNodate 2131493401 even though the two are declared apart.
	 */
	public static final int ivNodata = 2131493402;
	public static final int tvVersionName = 2131493069;
	public static final int tv_item = 2131493484;
	public static final int tv_item_result_listview_name = 2131493350;
	public static final int tv_phone = 2131493483;
	public static final int tv_quyu_name = 2131493480;
	public static final int tv_tips = 2131493122;
	public static final int umeng_socialize_shareboard_image = 2131493511;
	public static final int umeng_socialize_shareboard_pltform_name = 2131493512;
	public static final int up = 2131492872;
	public static final int useLogo = 2131492885;
	/**
	 * vp 2131493050 starts a long unbroken run that reaches 2131493099 before the _layout field of
	 * the first trio at 2131493100. Its members are scattered over three blocks, for example
	 * tv_servce 2131493052 in the second block and tv_car 2131493053 in the last.
	 */
	public static final int vp = 2131493050;
	public static final int webView = 2131493126;
	public static final int weixin_check = 2131493102;
	public static final int weixin_icon = 2131493101;
	public static final int weixin_layout = 2131493100;
	public static final int weixiu = 2131493389;
	public static final int wrap_content = 2131492886;
	public static final int xiche = 2131493386;
	public static final int xlistview_footer_content = 2131493521;
	public static final int xlistview_footer_hint_textview = 2131493523;
	public static final int xlistview_footer_progressbar = 2131493522;
	public static final int xlistview_header_content = 2131493524;

	/**
	 * The word order and the numbers disagree here. beginning is 2131492892, end 2131492893 and
	 * middle 2131492894, so middle minus beginning gives 2, not 1, and end falls between them
	 * numerically.
	 */
	public static final int beginning = 2131492892;
	/**
	 * year 2131493474, month 2131493475, day 2131493476, hour 2131493477 and min 2131493478 rise
	 * from the largest unit to the smallest. The fields are declared alphabetically instead, as
	 * day, hour, min, month, year.
	 */
	public static final int day = 2131493476;
	public static final int end = 2131492893;
	public static final int hour = 2131493477;
	/**
	 * always 2131492895, collapseActionView 2131492896, ifRoom 2131492897, never 2131492898 and
	 * withText 2131492899 are consecutive but are split over three blocks. always and
	 * collapseActionView sit in the last block, and withText is alone in its own block.
	 */
	public static final int ifRoom = 2131492897;
	public static final int middle = 2131492894;
	public static final int min = 2131493478;
	public static final int month = 2131493475;
	public static final int never = 2131492898;
	/**
	 * optionspicker 2131493469 is followed by options1, options2 and options3 at 2131493470 to
	 * 2131493472, then timepicker 2131493473 and year 2131493474. So options3 minus options1 is 2,
	 * and rl_city 2131493468 in the last block comes just before the whole run.
	 */
	public static final int optionspicker = 2131493469;
	public static final int options1 = 2131493470;
	public static final int options2 = 2131493471;
	public static final int options3 = 2131493472;
	public static final int timepicker = 2131493473;
	public static final int year = 2131493474;

	/**
	 * The only field in this block. Block boundaries carry no meaning for values, since withText
	 * 2131492899 simply continues never 2131492898 from the block above.
	 */
	public static final int withText = 2131492899;

    /**
     * This block is indented with spaces instead of tabs, which Java ignores, and is not in
     * alphabetical order. btnUpdate 2131493113 sits right after edtH5 2131493112 and before
     * lv_used 2131493114, fl_block 2131493115, btn_recharge 2131493116 and quyu_layout 2131493117.
     */
    public static final int btnUpdate = 2131493113;
    public static final int ll = 2131493057;
    public static final int tv_city = 2131493240;
    public static final int tv_collect = 2131493384;
    public static final int ll_collect = 2131493382;
    public static final int tv_img = 2131493435;
    public static final int fl_img = 2131493434;
    public static final int iv_collect = 2131493383;
    public static final int tv_name = 2131493059;
    /**
     * ll_lexiang 2131493311 through iv_jiayou 2131493320 form a run of ten. It mixes fields from
     * this block with rl_jinrong2 2131493312, tv_02 2131493313 and rl_houshichang 2131493317 from
     * the last block.
     */
    public static final int iv_jiayou = 2131493320;
    public static final int ll_admin = 2131493424;
    public static final int fl_integral = 2131493430;
    public static final int tvTitle = 2131493329;
    public static final int amtv_inform = 2131493307;
    public static final int lv_block = 2131493246;
    public static final int btn_zhihuan = 2131493202;
    public static final int ll_location = 2131492971;
    public static final int tv_num01 = 2131493186;
    public static final int iv = 2131493302;
    public static final int tv_num02 = 2131493187;
    public static final int iv_xiche = 2131493319;
    public static final int ll_phone = 2131493379;
    public static final int iv_lexiangrong = 2131493314;
    public static final int ll_houshichang = 2131493316;
    public static final int ll_lexiang = 2131493311;
    public static final int tv_01 = 2131493318;
    /**
     * tv_01_name 2131493330 to tv_05_state 2131493341 pair a _name and a _state field for each of
     * five numbers, each _state being one above its _name. rl_01 2131493334 and rl_02 2131493337
     * are slotted between the pairs, so tv_05_name minus tv_01_name is 10, not 8.
     */
    public static final int tv_01_name = 2131493330;
    public static final int tv_title = 2131492973;
    public static final int iv_state = 2131493513;
    /**
     * ll_signin 2131493365, iv_signin 2131493366 and tv_signin 2131493367 lead into tv_price
     * 2131493368, tv_server 2131493369, v_ll 2131493370, tv_time_state 2131493371, tv_pay_time
     * 2131493372, tv_indentprice 2131493373, tv_price_state 2131493374 and tv_reality 2131493375.
     */
    public static final int tv_pay_time = 2131493372;
    public static final int ll_signin = 2131493365;
    public static final int tv_collectcar = 2131493030;
    public static final int fl_block = 2131493115;
    public static final int tv_discount = 2131492963;
    public static final int tv_all = 2131493284;
    public static final int fl_head = 2131492970;
    public static final int iv_head = 2131493406;
    public static final int lv = 2131493070;
    public static final int tv_price = 2131493368;
    public static final int v_ll = 2131493370;
    public static final int tv_indent = 2131493249;
    public static final int lv_used = 2131493114;
    public static final int iv_phone = 2131493380;
    public static final int tv_appraisement = 2131493412;
    public static final int btn_maiche = 2131493203;
    public static final int sv_home = 2131493067;
    public static final int vp_indent = 2131493034;
    public static final int rl_phone = 2131493482;
    public static final int tv_content = 2131493300;
    public static final int ivCard = 2131492959;
    public static final int tv_hot_city_name = 2131493349;
    public static final int rl_time = 2131493466;
    public static final int home_sv = 2131493258;
    public static final int tv_signin = 2131493367;
    public static final int ll_lock = 2131493237;
    public static final int tv_mileage = 2131493244;
    public static final int rl_sex = 2131493354;
    /**
     * ll_first 2131492974 to v_four 2131492989 repeat ll_, tv_, iv_, v_ for first, two, three and
     * four, so each group spans four numbers. For example, ll_two is 2131492978 and v_two is
     * 2131492981. Only iv_two and v_two are declared in this block, and the rest are in the last
     * one.
     */
    public static final int iv_two = 2131492980;
    public static final int lv_city = 2131493083;
    public static final int frame_mine = 2131493225;
    /**
     * btnSubmit 2131492994, btnChangeCard 2131492995 and tv1 2131492996 precede edtName
     * 2131492997. After that, tv2, edtCardNum, tv3, edtIDCard, tv4 and edtNumber alternate a tv
     * field and an edt field up to 2131493003.
     */
    public static final int edtName = 2131492997;
    public static final int scroll_view = 2131493036;
    public static final int tv_admin = 2131493425;
    public static final int btnResult = 2131493008;
    public static final int ivResult = 2131493006;
    public static final int fl = 2131493304;
    public static final int btn = 2131493051;
    public static final int rl_mileage = 2131493467;
    public static final int pay_button = 2131493049;
    public static final int tv_reality = 2131493375;
    public static final int content_container = 2131493352;
    public static final int tv_monad = 2131493245;
    public static final int search_edit = 2131493491;
    /**
     * commondity_name 2131493038 through pay_button 2131493049 form a run of twelve. It includes
     * gridview 2131493039, commodity_num, commodity_time, commodity_des at 2131493042, the
     * integral fields and the three intergral fields at 2131493046 to 2131493048. Each is kept
     * with the spelling it has.
     */
    public static final int commodity_des = 2131493042;
    public static final int position_layout = 2131493266;
    public static final int ll_weixin = 2131493498;
    public static final int pay_tips = 2131493099;
    public static final int et_num = 2131492951;
    public static final int tv_forget = 2131493082;
    public static final int rent_head = 2131493481;
    public static final int listview_search_result = 2131493025;
    public static final int rl_change = 2131493360;
    public static final int position = 2131493423;
    public static final int layout_integral = 2131493043;
    public static final int image_fours = 2131493278;
    public static final int tv_time = 2131493060;
    public static final int btnSubmit = 2131492994;
    public static final int lv_payment = 2131493461;
    public static final int ll_finish = 2131493292;
    public static final int et_verify = 2131493012;
    public static final int tv_state = 2131493056;
    /**
     * et_phone 2131493011 through tvError 2131493021 are consecutive. The password fields follow
     * et_verify and tv_verify, with et_oldpassword, et_password and et_password_verify at
     * 2131493014 to 2131493016, then btn_submit, tv5, edtCode and btnCode.
     */
    public static final int et_phone = 2131493011;
    public static final int iv_icon = 2131493171;
    public static final int tv_introduce = 2131493234;
    public static final int ll_frind = 2131493499;
    public static final int tv_location = 2131492972;
    public static final int rent_title = 2131493263;
    public static final int image_wash_car = 2131493273;
    public static final int rl_cache = 2131493108;
    public static final int ll_gv = 2131492990;
    public static final int qs_sv = 2131493079;
    public static final int search_list = 2131493169;
    public static final int gridview = 2131493039;
    public static final int list_item = 2131492910;
    /**
     * frame_home 2131493216 starts a run that ends at frame_add 2131493228. The tab_home, permute,
     * rent and mine groups follow it in that order, each group a frame_ field, then its tab_
     * field, then its text field where one exists.
     */
    public static final int frame_home = 2131493216;
    public static final int tv_price_state = 2131493374;
    public static final int tab_permute = 2131493220;
    public static final int tv_assess = 2131493093;
    public static final int city_content_container = 2131493164;
    public static final int tab_permute_text = 2131493221;
    public static final int nslv_01 = 2131493465;
    public static final int tv_carinfo_num2 = 2131493183;
    public static final int iv_used = 2131493235;
    public static final int aa = 2131493037;
    public static final int nslv_shop = 2131493205;
    public static final int frame_add = 2131493228;
    public static final int tv_sell = 2131492956;
    public static final int tv_servce = 2131493052;
    public static final int nslv_finacia = 2131493409;
    public static final int rlMyCard = 2131492958;
    public static final int ibtn_delete = 2131493172;
    public static final int ll_map = 2131493381;
    public static final int et_search = 2131493084;
    public static final int tab_rent_txt = 2131493224;
    public static final int nslv_cardetection = 2131493207;
    public static final int ll_activity = 2131493390;
    public static final int v_two = 2131492981;
    public static final int rlRight = 2131493519;
    public static final int btn_go = 2131493377;
    public static final int dotcontaint = 2131493306;
    public static final int tentent_line = 2131493421;
    public static final int listMode = 2131492877;
    public static final int text_position = 2131493268;
    public static final int ll_qq = 2131493501;
    public static final int tv = 2131493180;
    public static final int tv_shop01 = 2131493507;
    public static final int gv_car = 2131493486;
    public static final int tv_explain = 2131493362;
    public static final int ll_buy = 2131493324;
    public static final int rl_info = 2131493107;
    public static final int ll_indenting = 2131493247;
    public static final int serif = 2131492876;
    public static final int tv_deadline = 2131493190;
    public static final int tv_indentprice = 2131493373;
    public static final int permute_sv = 2131493262;
    public static final int iv_car = 2131493058;
    /**
     * rl_name 2131493353 through et_emal 2131493359 put an rl_ field before an et_ field for sex,
     * birthday and emal, so each et_ value is its rl_ value plus 1. rl_name has no et_ partner in
     * this run, because et_name is 2131493076.
     */
    public static final int et_emal = 2131493359;
    public static final int shoujia = 2131493509;
    public static final int ll_collectshop = 2131493031;
    public static final int lv_mechant_search = 2131493087;
    public static final int btnCode = 2131493020;
    public static final int rl_more = 2131493407;
    public static final int ll_data = 2131493068;
    public static final int rl_finish = 2131493293;
    public static final int ll_mycar = 2131493088;
    public static final int tv_day = 2131493062;
    public static final int iv_shop = 2131493378;
    public static final int tv_assesstime = 2131493413;
    public static final int tab_mine_txt = 2131493227;
    public static final int ll_discount = 2131492961;
    public static final int image_qq = 2131493459;
    public static final int image_close = 2131493449;
    public static final int tab_rent = 2131493223;
    public static final int image_petrol = 2131493277;
    /**
     * ll_icon 2131493385 precedes xiche, meirong, baoyang and weixiu at 2131493386 to 2131493389.
     * Further on, tvWash 2131493393 through viewRepair 2131493400 alternate a tv field and a view
     * field for Wash, Cosmetology, Maintain and Repair, two numbers per pair.
     */
    public static final int tvMaintain = 2131493397;
    public static final int mearchant_no_search_layout = 2131493086;
    public static final int sv = 2131493097;
    public static final int tv_version = 2131493109;
    public static final int image_share = 2131493124;
    public static final int tv_select = 2131493310;
    public static final int iv_shengxinrong = 2131493315;
    public static final int tv1 = 2131492996;
    public static final int tvCardNum = 2131493133;
    public static final int ll_error = 2131493296;
    public static final int tv_rent = 2131492955;
    public static final int ll_nocar = 2131493089;
    public static final int search_empty = 2131493170;
    public static final int tv_serivce_join = 2131493270;
    public static final int et_birthday = 2131493357;
	/**
	 * tv_item_city_listview_letter 2131493347 and tv_item_city_listview_name 2131493348 start a
	 * run. It continues with tv_hot_city_name 2131493349, tv_item_result_listview_name 2131493350,
	 * outmost_container 2131493351 and content_container 2131493352, and reaches rl_name
	 * 2131493353.
	 */
	public static final int outmost_container = 2131493351;

	/**
	 * The last block returns to alphabetical order by name, with capitals sorting before
	 * underscores in places, such as btnBuy before btn_cancel_search. Values still jump around,
	 * such as always 2131492895 next to btnBuy 2131493503.
	 */
	public static final int always = 2131492895;
	public static final int btnBuy = 2131493503;
	public static final int btnCancel = 2131493328;
	public static final int btnChangeCard = 2131492995;
	public static final int btn_cancel_search = 2131493490;
	public static final int btn_complaint = 2131493405;
	public static final int btn_login = 2131493081;
	public static final int btn_quit = 2131493110;
	public static final int btn_recharge = 2131493116;
	public static final int btn_submit = 2131493017;
	public static final int button_back = 2131493072;
	public static final int cbAgreement = 2131493004;
	/**
	 * select_city_layout 2131493160 to ibtn_delete 2131493172 run unbroken. citys_list 2131493165,
	 * citys_list_empty 2131493166 and citys_bladeview 2131493167 sit between
	 * city_content_container 2131493164 and search_content_container 2131493168.
	 */
	public static final int citys_bladeview = 2131493167;
	public static final int citys_list = 2131493165;
	public static final int citys_list_empty = 2131493166;
	public static final int collapseActionView = 2131492896;
	public static final int column_title = 2131493493;
	public static final int commodity_num = 2131493040;
	public static final int commodity_time = 2131493041;
	public static final int commondity_name = 2131493038;
	/**
	 * Each rg_ field sits one below the group that follows it. rg_01 2131493191 precedes num1 and
	 * num2, rg_02 2131493194 precedes ratio1 to ratio3 at 2131493195 to 2131493197, and rg_03
	 * 2131493198 precedes deadline1 to deadline3 at 2131493199 to 2131493201. So rg_03 minus rg_01
	 * is 7.
	 */
	public static final int deadline1 = 2131493199;
	public static final int deadline2 = 2131493200;
	public static final int deadline3 = 2131493201;
	public static final int disableHome = 2131492879;
	public static final int edit_intergral = 2131493047;
	public static final int edit_query = 2131492937;
	public static final int edit_search = 2131493269;
	public static final int edtCardNum = 2131492999;
	public static final int edtCode = 2131493019;
	public static final int edtIDCard = 2131493001;
	public static final int edtNumber = 2131493003;
	public static final int empty_view = 2131493515;
	public static final int et_address = 2131493074;
	public static final int et_company = 2131493073;
	public static final int et_frist = 2131493308;
	public static final int et_jinying = 2131493075;
	public static final int et_month = 2131493309;
	public static final int et_name = 2131493076;
	public static final int et_oldpassword = 2131493014;
	public static final int et_password = 2131493015;
	public static final int et_password_verify = 2131493016;
	public static final int et_sex = 2131493355;
	public static final int first_pay = 2131493061;
	public static final int fl_brand = 2131493241;
	public static final int fl_city = 2131493239;
	public static final int fl_collect = 2131493432;
	public static final int fl_home = 2131492969;
	public static final int fl_indent = 2131493054;
	public static final int fl_mileage = 2131493243;
	public static final int fl_mycar = 2131493431;
	public static final int fl_time = 2131493242;
	public static final int footer_layout = 2131493410;
	public static final int frame_permute = 2131493219;
	public static final int frame_rent = 2131493222;
	public static final int gaode_line = 2131493419;
	public static final int goods_des = 2131493214;
	public static final int gridview_hot_city = 2131493514;
	public static final int group_title = 2131493495;
	public static final int gv = 2131492991;
	/**
	 * gv_deadline 2131493485, gv_car 2131493486, gv_age 2131493487 and gv_mileage 2131493488 are
	 * consecutive even though alphabetical order puts gv_age first. tv_car_count follows at
	 * 2131493489.
	 */
	public static final int gv_age = 2131493487;
	public static final int gv_deadline = 2131493485;
	public static final int gv_hot = 2131493211;
	public static final int gv_mileage = 2131493488;
	public static final int homeAsUp = 2131492880;
	public static final int ib_clear_text = 2131493492;
	/**
	 * iv_state 2131493513 through tvRight 2131493520 run unbroken: gridview_hot_city, empty_view,
	 * iv_search_clear, llRoot, ibtnLeft at 2131493518 and rlRight. xlistview_footer_content then
	 * continues the run at 2131493521.
	 */
	public static final int ibtnLeft = 2131493518;
	public static final int ibtn_back = 2131493185;
	public static final int ibtn_close = 2131493327;
	public static final int ibtn_dismiss = 2131493179;
	public static final int ibtn_heart = 2131493188;
	public static final int ibtn_help = 2131493071;
	public static final int ibtn_login_back = 2131492950;
	public static final int ibtn_search = 2131493305;
	public static final int ibtn_set = 2131493427;
	public static final int ibtn_used = 2131492960;
	public static final int ibtn_zhishang = 2131493010;
	public static final int icon_position = 2131493267;
	/**
	 * image_banner 2131493271, tableRow1 2131493272, then image_wash_car, image_cosmetology,
	 * image_maintain, image_repair, image_petrol and image_fours at 2131493273 to 2131493278.
	 * server_hot and server_hot_one continue the run at 2131493279 and 2131493280.
	 */
	public static final int image_banner = 2131493271;
	public static final int image_cosmetology = 2131493274;
	public static final int image_friend = 2131493457;
	public static final int image_integral = 2131493045;
	public static final int image_maintain = 2131493275;
	public static final int image_repair = 2131493276;
	public static final int image_weibo = 2131493458;
	public static final int image_weixin = 2131493456;
	public static final int image_xx = 2131493450;
	public static final int ivBank = 2131493131;
	public static final int ivBankBg = 2131493128;
	public static final int ivCenter = 2131493232;
	public static final int iv_auth_icon = 2131493301;
	public static final int iv_close = 2131493256;
	public static final int iv_first = 2131492976;
	public static final int iv_four = 2131492988;
	public static final int iv_go = 2131493346;
	public static final int iv_home_item = 2131493174;
	public static final int iv_renzheng = 2131493212;
	public static final int iv_search_clear = 2131493516;
	public static final int iv_signin = 2131493366;
	public static final int iv_source = 2131493233;
	public static final int iv_three = 2131492984;
	public static final int layout_locate = 2131493209;
	public static final int left = 2131492901;
	public static final int listView = 2131492957;
	public static final int listview_all_city = 2131493022;
	public static final int llCard = 2131493129;
	public static final int llCardDetail = 2131493130;
	public static final int llRoot = 2131493517;
	public static final int llShop = 2131493392;
	/**
	 * ll_all, rl_all and tv_all take 2131493282 to 2131493284, and order takes 2131493285 to
	 * 2131493287, then v_num5 2131493288. wait is 2131493289 to 2131493291 and finish 2131493292
	 * to 2131493294, then v_num3 2131493295. error is 2131493296 to 2131493298, then v_num4
	 * 2131493299. The v_num suffixes do not rise with their values.
	 */
	public static final int ll_all = 2131493282;
	public static final int ll_assess = 2131493323;
	public static final int ll_block = 2131492965;
	public static final int ll_close = 2131493326;
	public static final int ll_collectcar = 2131493028;
	public static final int ll_explain = 2131493255;
	public static final int ll_first = 2131492974;
	public static final int ll_four = 2131492986;
	public static final int ll_grade = 2131493426;
	public static final int ll_history = 2131493364;
	public static final int ll_icon = 2131493385;
	public static final int ll_image = 2131493403;
	public static final int ll_indentfinish = 2131493250;
	public static final int ll_navigation = 2131493092;
	public static final int ll_no = 2131493254;
	public static final int ll_order = 2131493285;
	public static final int ll_phoone = 2131493497;
	public static final int ll_pop_top = 2131493321;
	public static final int ll_popup = 2131493415;
	public static final int ll_sell = 2131493325;
	public static final int ll_shengxin = 2131493463;
	public static final int ll_task = 2131493363;
	public static final int ll_three = 2131492982;
	public static final int ll_total = 2131493096;
	public static final int ll_two = 2131492978;
	public static final int ll_wait = 2131493289;
	public static final int ll_weibo = 2131493500;
	public static final int load_progress_bar = 2131493411;
	public static final int lvGroup = 2131493479;
	public static final int lv_buy = 2131492992;
	public static final int lv_buy_first = 2131493176;
	public static final int lv_buy_two = 2131493177;
	public static final int lv_citychild = 2131493026;
	public static final int lv_discount = 2131493257;
	public static final int lv_indentfinish = 2131493259;
	public static final int lv_indenting = 2131493260;
	public static final int lv_service = 2131493281;
	public static final int lv_washcar = 2131493123;
	public static final int mine_sv = 2131493261;
	public static final int money = 2131493510;
	public static final int monospace = 2131492873;
	public static final int nslv_02 = 2131493462;
	public static final int nslv_carimg = 2131493208;
	public static final int nslv_carinfo = 2131493204;
	public static final int nslv_mine = 2131493433;
	public static final int parent = 2131493414;
	public static final int pay_cancel = 2131493098;
	public static final int pay_failed = 2131493451;
	public static final int pay_sucess = 2131493453;
	public static final int progressBar2 = 2131493231;
	public static final int rent = 2131493322;
	public static final int rent_sv = 2131493264;
	public static final int right = 2131492902;
	public static final int rlDraw = 2131493428;
	public static final int rl_01 = 2131493334;
	public static final int rl_02 = 2131493337;
	public static final int rl_all = 2131493283;
	public static final int rl_birthday = 2131493356;
	public static final int rl_block = 2131492966;
	public static final int rl_city = 2131493468;
	public static final int rl_collectcar = 2131493029;
	public static final int rl_collectshop = 2131493032;
	public static final int rl_discount = 2131492962;
	public static final int rl_emal = 2131493358;
	public static final int rl_error = 2131493297;
	public static final int rl_houshichang = 2131493317;
	public static final int rl_indentfinish = 2131493251;
	public static final int rl_indenting = 2131493248;
	/**
	 * rl_jinrong1 is 2131493464 while rl_jinrong2 is 2131493312, so the suffix numbers here do not
	 * follow the values. rl_jinrong1 sits in the run from lv_payment 2131493461 to rl_city
	 * 2131493468.
	 */
	public static final int rl_jinrong1 = 2131493464;
	public static final int rl_jinrong2 = 2131493312;
	public static final int rl_money = 2131493063;
	public static final int rl_name = 2131493353;
	public static final int rl_order = 2131493286;
	public static final int rl_wait = 2131493290;
	public static final int sans = 2131492875;
	public static final int screen = 2131492888;
	public static final int search_container = 2131493163;
	public static final int search_content_container = 2131493168;
	public static final int search_province = 2131493494;
	public static final int select_city_layout = 2131493160;
	public static final int server_hot = 2131493279;
	public static final int server_hot_one = 2131493280;
	public static final int side_letter_bar = 2131493024;
	public static final int smlv_car = 2131493253;
	public static final int state = 2131493526;
	public static final int submit_order_layout = 2131493035;
	public static final int sv_carinfo = 2131493009;
	public static final int sv_permute = 2131493106;
	public static final int sv_sell = 2131493265;
	public static final int tab_home = 2131493217;
	public static final int tab_home_text = 2131493218;
	public static final int tab_mine = 2131493226;
	public static final int tableRow1 = 2131493272;
	public static final int text_pay_continue = 2131493452;
	public static final int text_quyu = 2131493118;
	public static final int text_use_intergral = 2131493048;
	public static final int time = 2131493442;
	public static final int tips_layout = 2131493121;
	public static final int title_back = 2131493162;
	public static final int tv2 = 2131492998;
	public static final int tv3 = 2131493000;
	public static final int tv4 = 2131493002;
	public static final int tv5 = 2131493018;
	public static final int tvAgreementDetail = 2131493005;
	public static final int tvBankCard = 2131493429;
	public static final int tvBankName = 2131493132;
	public static final int tvContract = 2131492993;
	public static final int tvCosmetology = 2131493395;
	public static final int tvError = 2131493021;
	public static final int tvName = 2131493502;
	public static final int tvNumber = 2131493506;
	public static final int tvPrice = 2131493505;
	public static final int tvPriceName = 2131493504;
	public static final int tvRepair = 2131493399;
	public static final int tvResult = 2131493007;
	public static final int tvRight = 2131493520;
	public static final int tvWash = 2131493393;
	public static final int tv_01_state = 2131493331;
	public static final int tv_02 = 2131493313;
	public static final int tv_02_name = 2131493332;
	public static final int tv_02_state = 2131493333;
	public static final int tv_03_name = 2131493335;
	public static final int tv_03_state = 2131493336;
	public static final int tv_04_name = 2131493338;
	public static final int tv_04_state = 2131493339;
	public static final int tv_05_name = 2131493340;
	public static final int tv_05_state = 2131493341;
	public static final int tv_activity = 2131493391;
	public static final int tv_addsubmit = 2131492952;
	public static final int tv_block = 2131492967;
	public static final int tv_brand = 2131493175;
	public static final int tv_car = 2131493053;
	public static final int tv_car_count = 2131493489;
	public static final int tv_carinfo_num1 = 2131493182;
	public static final int tv_check = 2131493236;
	public static final int tv_collectshop = 2131493033;
	public static final int tv_commit = 2131493077;
	public static final int tv_dealer = 2131493157;
	public static final int tv_detection01 = 2131493229;
	public static final int tv_detection02 = 2131493230;
	public static final int tv_distance = 2131493303;
	public static final int tv_empty = 2131493027;
	public static final int tv_error = 2131493298;
	public static final int tv_finish = 2131493294;
	public static final int tv_first = 2131492975;
	public static final int tv_four = 2131492987;
	public static final int tv_good = 2131493155;
	public static final int tv_grade = 2131493342;
	public static final int tv_head = 2131493078;
	public static final int tv_high = 2131493154;
	public static final int tv_history = 2131493094;
	public static final int tv_indentfinish = 2131493252;
	public static final int tv_info = 2131493065;
	public static final int tv_infonum = 2131493066;
	public static final int tv_integral = 2131493044;
	public static final int tv_item_city_listview_letter = 2131493347;
	public static final int tv_item_city_listview_name = 2131493348;
	public static final int tv_key = 2131493178;
	public static final int tv_letter_overlay = 2131493023;
	public static final int tv_located_city = 2131493210;
	public static final int tv_lock = 2131493238;
	public static final int tv_low = 2131493156;
	public static final int tv_money = 2131493064;
	public static final int tv_month = 2131493189;
	public static final int tv_more = 2131493408;
	public static final int tv_my = 2131493361;
	public static final int tv_num = 2131493055;
	public static final int tv_number = 2131493173;
	public static final int tv_order = 2131493287;
	public static final int tv_order_time = 2131493404;
	public static final int tv_permute = 2131492954;
	public static final int tv_person = 2131493158;
	public static final int tv_register = 2131493080;
	public static final int tv_search = 2131493085;
	public static final int tv_server = 2131493369;
	public static final int tv_service = 2131492953;
	public static final int tv_shop02 = 2131493508;
	public static final int tv_three = 2131492983;
	public static final int tv_time_state = 2131493371;
	public static final int tv_total = 2131493213;
	public static final int tv_two = 2131492979;
	public static final int tv_unit = 2131493343;
	public static final int tv_verify = 2131493013;
	public static final int tv_wait = 2131493291;
	/**
	 * tv_grade 2131493342, tv_unit 2131493343, tv_yici 2131493344, tv_yifen 2131493345 and iv_go
	 * 2131493346 are consecutive. The run then continues into tv_item_city_listview_letter at
	 * 2131493347.
	 */
	public static final int tv_yici = 2131493344;
	public static final int tv_yifen = 2131493345;
	public static final int tvtext = 2131493181;
	public static final int use_intergral_layout = 2131493046;
	public static final int v = 2131493091;
	public static final int v_first = 2131492977;
	public static final int v_four = 2131492989;
	public static final int v_num1 = 2131492964;
	public static final int v_num2 = 2131492968;
	public static final int v_num3 = 2131493295;
	public static final int v_num4 = 2131493299;
	public static final int v_num5 = 2131493288;
	public static final int v_three = 2131492985;
	public static final int v_top = 2131493206;
	public static final int viewCosmetology = 2131493396;
	public static final int viewMaintain = 2131493398;
	public static final int viewRepair = 2131493400;
	public static final int viewWash = 2131493394;
	/**
	 * vp_head 2131493184 directly precedes ibtn_back 2131493185 and tv_num01 2131493186, which are
	 * declared in other blocks of this class.
	 */
	public static final int vp_head = 2131493184;
	public static final int vp_sell = 2131493496;
	/**
	 * wmv 2131493090 and wmv_history 2131493095 are five apart. tv_history 2131493094 sits
	 * directly before wmv_history, and tv_assess 2131493093 before that.
	 */
	public static final int wmv = 2131493090;
	public static final int wmv_history = 2131493095;
	public static final int wv = 2131493127;
}
