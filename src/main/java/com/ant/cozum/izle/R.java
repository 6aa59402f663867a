package com.ant.cozum.izle;

public final class R {

    private R() {}

    public static final class array {
        private array() {}

        public static int activeMenu = 0x7f030000;
        public static int array_dot_active = 0x7f030001;
        public static int array_dot_inactive = 0x7f030002;
        public static int months = 0x7f030003;
    }

    public static final class attr {
        private attr() {}

        public static int metaButtonBarButtonStyle = 0x7f040381;
        public static int metaButtonBarStyle = 0x7f040382;
    }

    public static final class color {
        private color() {}

        public static int black_overlay = 0x7f060021;
        public static int clearWhite = 0x7f060034;
        public static int color1 = 0x7f060035;
        public static int color2 = 0x7f060036;
        public static int color3 = 0x7f060037;
        public static int colorAccent = 0x7f060038;
        public static int colorBlack = 0x7f060039;
        public static int colorBottomBar = 0x7f06003a;
        public static int colorDivider = 0x7f06003b;
        public static int colorFacebook = 0x7f06003c;
        public static int colorFourth = 0x7f06003d;
        public static int colorGoogle = 0x7f06003e;
        public static int colorGrey = 0x7f06003f;
        public static int colorHomeBackground = 0x7f060040;
        public static int colorLoginButton = 0x7f060041;
        public static int colorLoginText = 0x7f060042;
        public static int colorLoginTextViewBack = 0x7f060043;
        public static int colorLogo1 = 0x7f060044;
        public static int colorLogo2 = 0x7f060045;
        public static int colorLogo3 = 0x7f060046;
        public static int colorLogo4 = 0x7f060047;
        public static int colorMainBackground = 0x7f060048;
        public static int colorPrimary = 0x7f060049;
        public static int colorPrimaryDark = 0x7f06004a;
        public static int colorSecond = 0x7f06004b;
        public static int colorThird = 0x7f06004c;
        public static int colorYellowLight = 0x7f06004d;
        public static int dot_dark_screen1 = 0x7f060094;
        public static int dot_dark_screen2 = 0x7f060095;
        public static int dot_dark_screen3 = 0x7f060096;
        public static int dot_dark_screen4 = 0x7f060097;
        public static int dot_light_screen1 = 0x7f060098;
        public static int dot_light_screen2 = 0x7f060099;
        public static int dot_light_screen3 = 0x7f06009a;
        public static int dot_light_screen4 = 0x7f06009b;
        public static int scrollbarColor = 0x7f0603e8;
        public static int scrollbarColor2 = 0x7f0603e9;
        public static int white = 0x7f0603f6;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int fab_margin = 0x7f0700a6;
        public static int material_button_min_width = 0x7f07031b;
        public static int nav_header_height = 0x7f070406;
        public static int nav_header_vertical_spacing = 0x7f070407;
        public static int videoWrapper = 0x7f070423;
    }

    public static final class drawable {
        private drawable() {}

        public static int a1 = 0x7f080029;
        public static int alert24 = 0x7f080079;
        public static int alert32 = 0x7f08007a;
        public static int ant_logo = 0x7f08007b;
        public static int ant_logo1 = 0x7f08007c;
        public static int ant_mat_1 = 0x7f08007d;
        public static int ant_mat_2 = 0x7f08007e;
        public static int ant_mat_3 = 0x7f08007f;
        public static int ant_mat_4 = 0x7f080080;
        public static int antrenman_kirmizi_logo = 0x7f080081;
        public static int antrenmanlarla_matematik_1 = 0x7f080082;
        public static int antrenmanlarla_matematik_2 = 0x7f080083;
        public static int antrenmanlarla_matematik_3 = 0x7f080084;
        public static int antrenmanlarla_matematik_4 = 0x7f080085;
        public static int bandrol = 0x7f080088;
        public static int banner = 0x7f080089;
        public static int bar_chart = 0x7f08008a;
        public static int baslik = 0x7f08008b;
        public static int bell = 0x7f08008c;
        public static int bg5 = 0x7f08008d;
        public static int book_icon = 0x7f08008e;
        public static int bookshadow = 0x7f08008f;
        public static int border = 0x7f080090;
        public static int border_left = 0x7f080091;
        public static int btn1 = 0x7f080092;
        public static int btn2 = 0x7f080093;
        public static int btn3 = 0x7f080094;
        public static int btn_bildirimler = 0x7f080095;
        public static int btn_konu_anlatim = 0x7f08009a;
        public static int btn_soru_cozum = 0x7f08009f;
        public static int btn_yayinlar = 0x7f0800a0;
        public static int cam = 0x7f0800a1;
        public static int camera = 0x7f0800a2;
        public static int card_view_back = 0x7f0800a3;
        public static int cloud_computing = 0x7f0800a4;
        public static int continue_button_radius = 0x7f0800cf;
        public static int custom_radio_button = 0x7f0800d0;
        public static int error = 0x7f0800d6;
        public static int exit = 0x7f0800d7;
        public static int facebook = 0x7f0800d8;
        public static int facebook24 = 0x7f0800d9;
        public static int facebook32 = 0x7f0800da;
        public static int facebook_512 = 0x7f0800db;
        public static int facebook_btn_radius = 0x7f0800dc;
        public static int forget_pass_button_radius = 0x7f0800dd;
        public static int good = 0x7f0800de;
        public static int google_btn_radius = 0x7f0800df;
        public static int google_plus = 0x7f0800e0;
        public static int google_plus512 = 0x7f0800e1;
        public static int hologram = 0x7f0800e4;
        public static int hologram_kapali = 0x7f0800e5;
        public static int ic_action_name = 0x7f0800e6;
        public static int ic_launcher_background = 0x7f0800f3;
        public static int ic_launcher_foreground = 0x7f0800f4;
        public static int ic_menu_camera = 0x7f0800f8;
        public static int ic_menu_gallery = 0x7f0800f9;
        public static int ic_menu_manage = 0x7f0800fa;
        public static int ic_menu_send = 0x7f0800fb;
        public static int ic_menu_share = 0x7f0800fc;
        public static int ic_menu_slideshow = 0x7f0800fd;
        public static int info = 0x7f080104;
        public static int info_64 = 0x7f080105;
        public static int info_btn_24 = 0x7f080106;
        public static int input_field_radius = 0x7f080107;
        public static int koc_logo = 0x7f080108;
        public static int layout_radius = 0x7f080109;
        public static int lock = 0x7f08010a;
        public static int lock128 = 0x7f08010b;
        public static int login_button_radius = 0x7f08010c;
        public static int login_field_radius = 0x7f08010d;
        public static int logo450 = 0x7f08010e;
        public static int logout = 0x7f08010f;
        public static int m_notification24 = 0x7f08011c;
        public static int m_settings24 = 0x7f08011d;
        public static int notificationt = 0x7f080163;
        public static int padlock = 0x7f080165;
        public static int password = 0x7f080166;
        public static int play = 0x7f080167;
        public static int playy = 0x7f080168;
        public static int pplay = 0x7f080169;
        public static int qr = 0x7f08016a;
        public static int qr_code = 0x7f08016b;
        public static int qr_logo1 = 0x7f08016c;
        public static int question = 0x7f08016d;
        public static int right_icon = 0x7f08016e;
        public static int security = 0x7f08016f;
        public static int security128 = 0x7f080170;
        public static int security32 = 0x7f080171;
        public static int side_nav_bar = 0x7f080172;
        public static int star = 0x7f080173;
        public static int stopwatch = 0x7f080174;
        public static int subject = 0x7f080175;
        public static int subject2 = 0x7f080176;
        public static int test = 0x7f080177;
        public static int test2 = 0x7f080178;
        public static int test_intro = 0x7f080179;
        public static int top_shadow = 0x7f08017d;
        public static int upload = 0x7f08017e;
        public static int upload_to_cloud = 0x7f08017f;
        public static int user = 0x7f080180;
        public static int video_icon = 0x7f080181;
        public static int video_icon1 = 0x7f080182;
        public static int video_player = 0x7f080183;
    }

    public static final class id {
        private id() {}

        public static int account = 0x7f090031;
        public static final int activationBtn = 0x7f090048;
        public static int activationCode = 0x7f090049;
        public static int activationCodeReply = 0x7f09004a;
        public static int appBarLayout = 0x7f090059;
        public static int bookName = 0x7f09006d;
        public static int bookStore = 0x7f09006e;
        public static int book_image_id = 0x7f09006f;
        public static int book_title = 0x7f090070;
        public static int branch = 0x7f090077;
        public static int breadcrumbWrapper = 0x7f090078;
        public static int btnBook = 0x7f09007e;
        public static int btnChange = 0x7f09007f;
        public static int btnComplete = 0x7f090080;
        public static int btnCreate = 0x7f090081;
        public static int btnGoogle = 0x7f090082;
        public static int btnNav1 = 0x7f090083;
        public static int btnNav2 = 0x7f090084;
        public static int btnNav3 = 0x7f090085;
        public static int btnNav4 = 0x7f090086;
        public static int btnNav5 = 0x7f090087;
        public static int btnNav6 = 0x7f090088;
        public static int btnPhotoUpload = 0x7f090089;
        public static int btnQuestion = 0x7f09008a;
        public static int btnReset = 0x7f09008b;
        public static int btnSubject = 0x7f09008c;
        public static int btnTakePhoto = 0x7f09008d;
        public static int btnTest = 0x7f09008e;
        public static int btnWrapper = 0x7f09008f;
        public static int btn_bildirim = 0x7f090090;
        public static int btn_konu_anlatim = 0x7f090091;
        public static int btn_next = 0x7f090092;
        public static int btn_skip = 0x7f090093;
        public static int btn_soru_cozum = 0x7f090094;
        public static final int cameraBtn = 0x7f090099;
        public static int cardview_item_book = 0x7f09009c;
        public static int cardview_item_related_video = 0x7f09009d;
        public static int cardview_item_subject = 0x7f09009e;
        public static int cardview_item_vbook = 0x7f09009f;
        public static int cardview_item_vsubject = 0x7f0900a0;
        public static int checkbox = 0x7f0900aa;
        public static int city = 0x7f0900ae;
        public static int closeDialog = 0x7f0900b3;
        public static int completeBtn = 0x7f0900c0;
        public static int container = 0x7f0900c5;
        public static int content = 0x7f0900c6;
        public static int content_frame = 0x7f0900c8;
        public static int continueBtn = 0x7f0900ca;
        public static int continueBtnFive = 0x7f0900cb;
        public static int continueBtnFour = 0x7f0900cc;
        public static int continueBtnOne = 0x7f0900cd;
        public static int continueBtnTwo = 0x7f0900ce;
        public static int continueBtnUpload = 0x7f0900cf;
        public static int contunie = 0x7f0900d1;
        public static int contunieBtnThree = 0x7f0900d2;
        public static int course = 0x7f0900d6;
        public static int detail = 0x7f0900e9;
        public static int dialogTitle = 0x7f0900ea;
        public static int divider1 = 0x7f0900f4;
        public static int divider2 = 0x7f0900f5;
        public static int divider3 = 0x7f0900f6;
        public static int divider4 = 0x7f0900f7;
        public static int drawer_layout = 0x7f090100;
        public static int email = 0x7f09010a;
        public static int email_login_form = 0x7f09010b;
        public static int facebook_button = 0x7f090117;
        public static int firstPart = 0x7f09011d;
        public static int firstPartReply = 0x7f09011e;
        public static int forgetPass = 0x7f090128;
        public static int horizontalScrollView = 0x7f09013c;
        public static int imagePreviewer = 0x7f090145;
        public static int imageView = 0x7f090146;
        public static int imageView2 = 0x7f090147;
        public static int info_btn = 0x7f09014c;
        public static int konuAnlatimBaslik = 0x7f090155;
        public static int label = 0x7f090156;
        public static int label_title = 0x7f090157;
        public static int layoutDots = 0x7f09015b;
        public static int layout_container = 0x7f09015c;
        public static int listViewMenu = 0x7f090165;
        public static int listWrapper = 0x7f090166;
        public static int listview_notification = 0x7f090168;
        public static int listview_question = 0x7f090169;
        public static int listview_subject = 0x7f09016a;
        public static int listview_test = 0x7f09016b;
        public static int listview_vsubject = 0x7f09016c;
        public static int listview_vtest = 0x7f09016d;
        public static int lnItem = 0x7f09016e;
        public static int loadingBar = 0x7f09016f;
        public static int lock_wrapper = 0x7f090170;
        public static int loginBtn = 0x7f090171;
        public static int mail = 0x7f090173;
        public static int mainTitle = 0x7f090174;
        public static int months = 0x7f090199;
        public static int name = 0x7f0901b2;
        public static int nameSurname = 0x7f0901b3;
        public static int nav_view = 0x7f0901b4;
        public static int nav_home = 0x7f0902c3;
        public static int nav_activation = 0x7f0902c4;
        public static int nav_change_password = 0x7f0902c5;
        public static int nav_logout = 0x7f0902c6;
        public static int newAccountBtn = 0x7f0901c3;
        public static int newPass = 0x7f0901c4;
        public static int next = 0x7f0901c5;
        public static int no = 0x7f0901c6;
        public static int notification_body = 0x7f0901cd;
        public static int notification_title = 0x7f0901d0;
        public static int oldPass = 0x7f0901d2;
        public static int pB4 = 0x7f0901ea;
        public static int password = 0x7f0901f2;
        public static int phone = 0x7f0901f8;
        public static int politika = 0x7f0901fa;
        public static int prev = 0x7f0901ff;
        public static int qr = 0x7f090203;
        public static int qrQode = 0x7f090204;
        public static int radioGroup = 0x7f090206;
        public static int rePassword = 0x7f090208;
        public static int recyclerviewLibrary = 0x7f09020a;
        public static int recyclerview_id = 0x7f09020b;
        public static int recyclerview_konu_anlatimlari = 0x7f09020c;
        public static int relatedVideoImage = 0x7f09020d;
        public static int relatedVideoTitle = 0x7f09020e;
        public static int relatedVideoWrapper = 0x7f09020f;
        public static int relativeBarWrapper = 0x7f090210;
        public static int returnHome = 0x7f090213;
        public static int secondPart = 0x7f09022f;
        public static int secondPartReply = 0x7f090230;
        public static final int sex = 0x7f090234;
        public static int socialText = 0x7f090244;
        public static int student = 0x7f09025c;
        public static int subject_icon = 0x7f09025d;
        public static int subject_title = 0x7f09025e;
        public static int surname = 0x7f090262;
        public static int teacher = 0x7f090271;
        public static int textView = 0x7f090279;
        public static int text_content = 0x7f09027a;
        public static int text_content1 = 0x7f09027b;
        public static int text_content2 = 0x7f09027c;
        public static int text_content4 = 0x7f09027d;
        public static int text_info = 0x7f09027e;
        public static int text_info2 = 0x7f09027f;
        public static int thirdPart = 0x7f090289;
        public static int thirdPartReply = 0x7f09028a;
        public static int title = 0x7f09028c;
        public static int title2 = 0x7f09028d;
        public static int toolbar = 0x7f090291;
        public static int totalQuestion = 0x7f090295;
        public static int videoViewWrapper = 0x7f0902aa;
        public static int view_pager = 0x7f0902ac;
        public static int webView = 0x7f0902b4;
        public static int whereIam = 0x7f0902b6;
        public static int wrapper = 0x7f0902be;
        public static int year = 0x7f0902c1;
        public static int yes = 0x7f0902c2;
    }

    public static final class layout {
        private layout() {}

        public static int activity_activation_center = 0x7f0c001c;
        public static int activity_ana_sayfa = 0x7f0c001d;
        public static int activity_another = 0x7f0c001e;
        public static int activity_book_activation = 0x7f0c001f;
        public static int activity_book_detail = 0x7f0c0020;
        public static int activity_book_library = 0x7f0c0021;
        public static int activity_book_list = 0x7f0c0022;
        public static int activity_change_password = 0x7f0c0023;
        public static int activity_intro = 0x7f0c0024;
        public static int activity_login = 0x7f0c0025;
        public static int activity_logout = 0x7f0c0026;
        public static int activity_main = 0x7f0c0027;
        public static int activity_new_account = 0x7f0c0028;
        public static int activity_new_account2 = 0x7f0c0029;
        public static int activity_notification_list = 0x7f0c002a;
        public static int activity_question_five = 0x7f0c002b;
        public static int activity_question_four = 0x7f0c002c;
        public static int activity_question_list = 0x7f0c002d;
        public static int activity_question_one = 0x7f0c002e;
        public static int activity_question_six = 0x7f0c002f;
        public static int activity_question_three = 0x7f0c0030;
        public static int activity_question_two = 0x7f0c0031;
        public static int activity_reset_password = 0x7f0c0032;
        public static int activity_solution_center = 0x7f0c0033;
        public static int activity_solution_result = 0x7f0c0034;
        public static int activity_subject_list = 0x7f0c0035;
        public static int activity_test_list = 0x7f0c0036;
        public static int activity_upload_bandrol_picture = 0x7f0c0037;
        public static int activity_upload_hologram_picture = 0x7f0c0038;
        public static int activity_v_book_list = 0x7f0c0039;
        public static int activity_v_test_list = 0x7f0c003a;
        public static int activity_v_video_list = 0x7f0c003b;
        public static int activity_video_list = 0x7f0c003c;
        public static int activity_video_show = 0x7f0c003d;
        public static int activity_vsubject_list = 0x7f0c003e;
        public static int app_bar_book_list = 0x7f0c003f;
        public static int cardview_item_book = 0x7f0c0042;
        public static int cardview_item_related_video = 0x7f0c0043;
        public static int cardview_item_vbook = 0x7f0c0044;
        public static int content_book_list = 0x7f0c004a;
        public static int custom_info_activation_alert = 0x7f0c004c;
        public static int custom_info_alert = 0x7f0c004d;
        public static int custom_menu_dialog = 0x7f0c004e;
        public static int fragment_facebook_sign_in = 0x7f0c005e;
        public static int fragment_google_sign_in = 0x7f0c005f;
        public static int intro_slide_1 = 0x7f0c0062;
        public static int intro_slide_2 = 0x7f0c0063;
        public static int intro_slide_3 = 0x7f0c0064;
        public static int listview_item_subject = 0x7f0c0065;
        public static int listview_item_vsubject = 0x7f0c0066;
        public static int listview_menu_item = 0x7f0c0067;
        public static int nav_header_book_list = 0x7f0c00a3;
        public static int question_one = 0x7f0c00b3;
    }

    public static final class menu {
        private menu() {}

        public static int activity_book_list_drawer = 0x7f0e0000;
        public static int book_list = 0x7f0e0001;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;
        public static int ic_launcher_round = 0x7f0f0002;
        public static int ic_security_32 = 0x7f0f0003;
    }

    public static final class string {
        private string() {}

        public static int accountText = 0x7f12001b;
        public static int action_settings = 0x7f12001c;
        public static int action_sign_in_short = 0x7f12001d;
        public static int activationDescription = 0x7f12001e;
        public static int activity_main_categories = 0x7f12001f;
        public static int activity_main_deeplink_failure = 0x7f120020;
        public static int activity_main_dynamic = 0x7f120021;
        public static int activity_main_explore = 0x7f120022;
        public static int activity_main_feed = 0x7f120023;
        public static int activity_main_go = 0x7f120024;
        public static int activity_main_instructions = 0x7f120025;
        public static int activity_main_launch = 0x7f120026;
        public static int activity_main_me = 0x7f120027;
        public static int activity_main_notification_settings = 0x7f120028;
        public static int activity_main_notifications = 0x7f120029;
        public static int activity_main_offline = 0x7f12002a;
        public static int activity_main_playlists = 0x7f12002b;
        public static int activity_main_playstore = 0x7f12002c;
        public static int activity_main_purchases = 0x7f12002d;
        public static int activity_main_select_error = 0x7f12002e;
        public static int activity_main_static = 0x7f12002f;
        public static int activity_main_type_category = 0x7f120030;
        public static int activity_main_type_channel = 0x7f120031;
        public static int activity_main_type_url = 0x7f120032;
        public static int activity_main_type_user = 0x7f120033;
        public static int activity_main_type_video = 0x7f120034;
        public static int activity_main_type_vod = 0x7f120035;
        public static int activity_main_upgrade = 0x7f120036;
        public static int activity_main_upload = 0x7f120037;
        public static int activity_main_uri_hint = 0x7f120038;
        public static int activity_main_watchlater = 0x7f120039;
        public static int aktivasyon = 0x7f12003a;
        public static int aktiveEt = 0x7f12003b;
        public static int antrenmanKocu = 0x7f12003d;
        public static int app_name = 0x7f12003e;
        public static int bandrol_info = 0x7f120041;
        public static int base_url = 0x7f120042;
        public static int bookActivation = 0x7f120043;
        public static int callback_url = 0x7f120050;
        public static int changePassword = 0x7f120051;
        public static int changePasswordDescription = 0x7f120052;
        public static int client_id = 0x7f120057;
        public static int close = 0x7f120058;
        public static int complete = 0x7f120082;
        public static int create = 0x7f120083;
        public static int devam = 0x7f120085;
        public static int dont_show = 0x7f120086;
        public static int dummy_button = 0x7f120087;
        public static int dummy_content = 0x7f120088;
        public static int error_dont_match = 0x7f12008a;
        public static int error_dont_match_activation = 0x7f12008b;
        public static int error_field_bandrol_image = 0x7f12008c;
        public static int error_field_bandrol_upload = 0x7f12008d;
        public static int error_field_digit = 0x7f12008e;
        public static int error_field_digit2 = 0x7f12008f;
        public static int error_field_hologram_image = 0x7f120090;
        public static int error_field_hologram_upload = 0x7f120091;
        public static int error_field_min = 0x7f120092;
        public static int error_field_required = 0x7f120093;
        public static int error_incorrect_password = 0x7f120095;
        public static int error_invalid_email = 0x7f120096;
        public static int error_invalid_password = 0x7f120097;
        public static int error_min_length_activation = 0x7f120098;
        public static int error_min_length_bandrol = 0x7f120099;
        public static int error_min_length_bandrol2 = 0x7f12009a;
        public static int example_bandrol = 0x7f12009b;
        public static int facebook = 0x7f12009f;
        public static int facebook_app_id = 0x7f1200a0;
        public static int facebook_client_token = 0x7f1200a1;
        public static int fb_login_protocol_scheme = 0x7f1200a2;
        public static int forgetPass = 0x7f1200a3;
        public static int get_user_info_url = 0x7f1200a4;
        public static int google = 0x7f1200a5;
        public static int hesapBilgileri = 0x7f1200a6;
        public static int hologram_info = 0x7f1200a8;
        public static int imageAlt = 0x7f1200aa;
        public static int introDescriptionFive = 0x7f1200ab;
        public static int introDescriptionFour = 0x7f1200ac;
        public static int introDescriptionOne = 0x7f1200ad;
        public static int introDescriptionThree = 0x7f1200ae;
        public static int introDescriptionTwo = 0x7f1200af;
        public static int kameraIleOkut = 0x7f1200b1;
        public static int kisiselBilgiler = 0x7f1200b2;
        public static int kitapTanitimi = 0x7f1200b3;
        public static int kitaplik = 0x7f1200b4;
        public static int mail = 0x7f1200cf;
        public static int mailInfo = 0x7f1200d0;
        public static int months_prompt = 0x7f1200e8;
        public static int name = 0x7f12012b;
        public static int nameSurname = 0x7f12012c;
        public static int navigation_drawer_close = 0x7f12012f;
        public static int navigation_drawer_open = 0x7f120130;
        public static int neYapmakIstiyorsun = 0x7f120131;
        public static int newAccount = 0x7f120132;
        public static int newAccountTitle = 0x7f120133;
        public static int newPassword = 0x7f120134;
        public static int next = 0x7f120135;
        public static int ogrenci = 0x7f120136;
        public static int ogretmen = 0x7f120137;
        public static int oldPassword = 0x7f120138;
        public static int passInfo = 0x7f120139;
        public static int password = 0x7f12013a;
        public static int passwordMustIncludeDigital = 0x7f12013b;
        public static int passwordMustIncludeLowerCase = 0x7f12013c;
        public static int passwordMustIncludeUpperCase = 0x7f12013d;
        public static int performansIzle = 0x7f120143;
        public static int phoneInfo = 0x7f120144;
        public static int prompt_email = 0x7f120145;
        public static int prompt_password = 0x7f120146;
        public static int qrCode = 0x7f120147;
        public static int qrCodeEntry = 0x7f120148;
        public static int qrOkut = 0x7f120149;
        public static int question_five = 0x7f12014a;
        public static int question_four = 0x7f12014b;
        public static int question_one = 0x7f12014c;
        public static int question_six = 0x7f12014d;
        public static int question_three = 0x7f12014e;
        public static int question_two = 0x7f12014f;
        public static int reMail = 0x7f120150;
        public static int rePassword = 0x7f120151;
        public static int redirect_url = 0x7f120152;
        public static int resetButtonText = 0x7f120153;
        public static int resetDescription = 0x7f120154;
        public static int resetTitle = 0x7f120155;
        public static int return_home = 0x7f120156;
        public static int sanalTestOlustur = 0x7f120157;
        public static int skip = 0x7f12015e;
        public static int socialText = 0x7f12015f;
        public static int solution_center = 0x7f120160;
        public static int solution_result = 0x7f120161;
        public static int solution_result_warning = 0x7f120162;
        public static int solution_warning_1 = 0x7f120163;
        public static int solution_warning_2 = 0x7f120164;
        public static int solution_warning_3 = 0x7f120165;
        public static int solution_warning_4 = 0x7f120166;
        public static int start = 0x7f120167;
        public static int surname = 0x7f120169;
        public static int thg_error = 0x7f12016a;
        public static int title_activity_another = 0x7f12016b;
        public static int title_activity_book_list = 0x7f12016c;
        public static int title_activity_main = 0x7f12016d;
        public static int title_activity_notification = 0x7f12016e;
        public static int title_activity_show_video = 0x7f12016f;
        public static int title_activity_v_test_list = 0x7f120170;
        public static int title_activity_v_video_list = 0x7f120171;
        public static int title_activity_video_show = 0x7f120172;
        public static int upload_bandrol = 0x7f120173;
        public static int upload_hologram = 0x7f120174;
        public static int videoCozumler = 0x7f120175;
        public static int warning_activation = 0x7f120176;
        public static int warning_activation2 = 0x7f120177;
        public static int warning_activation3 = 0x7f120178;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f13000b;
        public static int AppTheme_AppBarOverlay = 0x7f13000c;
        public static int AppTheme_NoActionBar = 0x7f13000d;
        public static int AppTheme_PopupOverlay = 0x7f13000e;
        public static int FullscreenActionBarStyle = 0x7f130129;
        public static int FullscreenTheme = 0x7f13012a;
    }

    public static final class styleable {
        private styleable() {}

        /** Attributes that can be used with a ButtonBarContainerTheme.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_metaButtonBarButtonStyle com.ant.cozum.izle:metaButtonBarButtonStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_metaButtonBarStyle com.ant.cozum.izle:metaButtonBarStyle}</code></td><td></td></tr>
           </table>
           @see #ButtonBarContainerTheme_metaButtonBarButtonStyle
           @see #ButtonBarContainerTheme_metaButtonBarStyle
         */
        public static int[] ButtonBarContainerTheme = {
            0x7f040381, 0x7f040382
        };
        /**
          <p>This symbol is the offset where the {@link com.ant.cozum.izle.R.attr#metaButtonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
          @attr name com.ant.cozum.izle:metaButtonBarButtonStyle
        */
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        /**
          <p>This symbol is the offset where the {@link com.ant.cozum.izle.R.attr#metaButtonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
          @attr name com.ant.cozum.izle:metaButtonBarStyle
        */
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
    }

    public static final class xml {
        private xml() {}

        public static int file_paths = 0x7f150000;
        public static int network_security_config = 0x7f150005;
    }
}
