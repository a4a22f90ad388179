package com.seldaro.agedface;

public final class R {
    private R() {
    }

    public static final class array {
        public static int font_array = 0x7f030000;

        private array() {
        }
    }

    public static final class color {
        public static int amber = 0x7f06001b;
        public static int appColor = 0x7f06001e;
        public static int background = 0x7f06001f;
        public static int black = 0x7f060024;
        public static int blue = 0x7f060025;
        public static int blueGray = 0x7f060026;
        public static int brown = 0x7f06002d;
        public static int cyan = 0x7f060043;
        public static int darkgreen = 0x7f060044;
        public static int darkred = 0x7f060045;
        public static int deepOrange = 0x7f060046;
        public static int deepPurple = 0x7f060047;
        public static int green = 0x7f060076;
        public static int green_color_picker = 0x7f060077;
        public static int green_orignal = 0x7f060078;
        public static int green_whatsapp = 0x7f060079;
        public static int indigo = 0x7f06007c;
        public static int lightGreen = 0x7f06007d;
        public static int light_gray = 0x7f06007e;
        public static int lime = 0x7f06007f;
        public static int orange = 0x7f0602f1;
        public static int orange_color_picker = 0x7f0602f2;
        public static int pink = 0x7f0602f3;
        public static int purple = 0x7f0602fc;
        public static int purple_200 = 0x7f0602fd;
        public static int purple_500 = 0x7f0602fe;
        public static int purple_700 = 0x7f0602ff;
        public static int red = 0x7f060300;
        public static int red_color_picker = 0x7f060301;
        public static int teal = 0x7f06030e;
        public static int teal_200 = 0x7f06030f;
        public static int teal_700 = 0x7f060310;
        public static int transparent = 0x7f060313;
        public static int violet_color_picker = 0x7f060314;
        public static int white = 0x7f060315;
        public static int yellow = 0x7f060316;

        private color() {
        }
    }

    public static final class dimen {
        public static int marimea1 = 0x7f07049d;
        public static int marimea2 = 0x7f07049e;
        public static int marimea3 = 0x7f07049f;
        public static int marimea4 = 0x7f0704a0;
        public static int marimea5 = 0x7f0704a1;
        public static int marimea6 = 0x7f0704a2;
        public static int preview = 0x7f07059b;
        public static int preview_circle_padding = 0x7f07059c;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int b1 = 0x7f08007f;
        public static int b11 = 0x7f080080;
        public static int b2 = 0x7f080081;
        public static int b3 = 0x7f080082;
        public static int b4 = 0x7f080083;
        public static int b5 = 0x7f080084;
        public static int b6 = 0x7f080085;
        public static int b7 = 0x7f080086;
        public static int b9 = 0x7f080087;
        public static int back = 0x7f080088;
        public static int brush = 0x7f080089;
        public static int camera = 0x7f080092;
        public static int check = 0x7f080093;
        public static int chinmark = 0x7f080094;
        public static int close = 0x7f080095;
        public static int color_place = 0x7f080096;
        public static int color_stroke = 0x7f080097;
        public static int create = 0x7f0800ab;
        public static int delete = 0x7f0800ac;
        public static int eraser = 0x7f0800b2;
        public static int eyemark = 0x7f0800b3;
        public static int face = 0x7f0800b4;
        public static int facebook = 0x7f0800b5;
        public static int finish_bg = 0x7f0800b6;
        public static int font = 0x7f0800b7;
        public static int font_bg = 0x7f0800b8;
        public static int go = 0x7f0800b9;
        public static int go_arrow = 0x7f0800ba;
        public static int hair_color = 0x7f0800bd;
        public static int hairstyle_00001 = 0x7f0800be;
        public static int hairstyle_00002 = 0x7f0800bf;
        public static int hairstyle_00003 = 0x7f0800c0;
        public static int hairstyle_00004 = 0x7f0800c1;
        public static int hairstyle_00005 = 0x7f0800c2;
        public static int hairstyle_00006 = 0x7f0800c3;
        public static int hairstyle_00007 = 0x7f0800c4;
        public static int hairstyle_00010 = 0x7f0800c5;
        public static int hairstyle_00011 = 0x7f0800c6;
        public static int hairstyle_00060 = 0x7f0800c7;
        public static int hairstyle_00061 = 0x7f0800c8;
        public static int hairstyle_00062 = 0x7f0800c9;
        public static int hairstyle_00063 = 0x7f0800ca;
        public static int hairstyle_00064 = 0x7f0800cb;
        public static int hairstyle_00065 = 0x7f0800cc;
        public static int hairstyle_00068 = 0x7f0800cd;
        public static int hairstyle_00069 = 0x7f0800ce;
        public static int home_icon = 0x7f0800cf;
        public static int home_top = 0x7f0800d0;
        public static int ic_baseline_share_24 = 0x7f0800d2;
        public static int ic_launcher_background = 0x7f0800d6;
        public static int ic_launcher_foreground = 0x7f0800d7;
        public static int instagram = 0x7f0800e1;
        public static int left_cheek_wrinkle = 0x7f0800e2;
        public static int left_eye_wrinkle = 0x7f0800e3;
        public static int lipmark = 0x7f0800e4;
        public static int m1 = 0x7f0800e5;
        public static int m2 = 0x7f0800e6;
        public static int m3 = 0x7f0800e7;
        public static int mask_eye = 0x7f0800f3;
        public static int mask_mouth = 0x7f0800f4;
        public static int mask_over_change = 0x7f0800f5;
        public static int menu = 0x7f080100;
        public static int more = 0x7f080101;
        public static int my_creation = 0x7f080127;
        public static int newcenter = 0x7f080129;
        public static int newforehead = 0x7f08012a;
        public static int newleft = 0x7f08012b;
        public static int newlips = 0x7f08012c;
        public static int newright = 0x7f08012d;
        public static int pic = 0x7f08013a;
        public static int preview_foreground = 0x7f08013b;
        public static int preview_mask = 0x7f08013c;
        public static int privacy_vector = 0x7f08013d;
        public static int rate_us_vector = 0x7f08013e;
        public static int redo = 0x7f08013f;
        public static int remove_ads = 0x7f080140;
        public static int right_cheek_wrinkle = 0x7f080141;
        public static int right_eye_wrinkle = 0x7f080142;
        public static int rounded_corner_background = 0x7f080144;
        public static int s1 = 0x7f080145;
        public static int s10 = 0x7f080146;
        public static int s11 = 0x7f080147;
        public static int s12 = 0x7f080148;
        public static int s14 = 0x7f080149;
        public static int s15 = 0x7f08014a;
        public static int s16 = 0x7f08014b;
        public static int s17 = 0x7f08014c;
        public static int s18 = 0x7f08014d;
        public static int s7 = 0x7f08014e;
        public static int s8 = 0x7f08014f;
        public static int s9 = 0x7f080150;
        public static int saved_image_background = 0x7f080151;
        public static int seekbar_thumb = 0x7f080152;
        public static int selected_color_stroke = 0x7f080153;
        public static int share_vector = 0x7f080154;
        public static int start = 0x7f080155;
        public static int sticker = 0x7f080156;
        public static int tcolor = 0x7f080157;
        public static int text = 0x7f080159;
        public static int two_cor_bg = 0x7f08015c;
        public static int undo = 0x7f08015d;
        public static int whatsapp = 0x7f08015e;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_view_container = 0x7f090046;
        public static int ads = 0x7f09004a;
        public static int appbar = 0x7f090054;
        public static int arrowImage = 0x7f090056;
        public static int back = 0x7f09005d;
        public static int camera = 0x7f090071;
        public static int clAddEmogi = 0x7f090080;
        public static int clAddText = 0x7f090081;
        public static int clHairColor = 0x7f090082;
        public static int clRedo = 0x7f090083;
        public static int clSave = 0x7f090084;
        public static int clUndo = 0x7f090085;
        public static int clWaiting = 0x7f090086;
        public static int colorPlace = 0x7f09008d;
        public static int containerMenuHome = 0x7f090092;
        public static int create = 0x7f09009b;
        public static int cv = 0x7f0900a0;
        public static int delete = 0x7f0900a7;
        public static int edit_font = 0x7f0900c5;
        public static int fatlayout = 0x7f0900d1;
        public static int fcm_icon = 0x7f0900d2;
        public static int fcm_short_dis = 0x7f0900d3;
        public static int frame_textview = 0x7f0900e2;
        public static int frontface = 0x7f0900e4;
        public static int home_top = 0x7f0900f8;
        public static int image_home = 0x7f090102;
        public static int imgStickerMainLayout = 0x7f090105;
        public static int include = 0x7f090107;
        public static int ivAddEmogi = 0x7f09010f;
        public static int ivAddText = 0x7f090110;
        public static int ivBack = 0x7f090111;
        public static int ivClose = 0x7f090112;
        public static int ivFacebook = 0x7f090113;
        public static int ivHair = 0x7f090114;
        public static int ivInstagram = 0x7f090115;
        public static int ivMore = 0x7f090116;
        public static int ivRedo = 0x7f090117;
        public static int ivSave = 0x7f090118;
        public static int ivUndo = 0x7f090119;
        public static int ivWhatsApp = 0x7f09011a;
        public static int iv_color = 0x7f09011b;
        public static int iv_fcm_feature = 0x7f09011c;
        public static int iv_row_emo = 0x7f09011d;
        public static int iv_txtcolor = 0x7f09011e;
        public static int lay_textview = 0x7f090122;
        public static int layout_adView = 0x7f090124;
        public static int lineView = 0x7f09012b;
        public static int linear_editback = 0x7f09012d;
        public static int ll_title_desc = 0x7f090130;
        public static int lnr_bg = 0x7f090131;
        public static int loading = 0x7f090132;
        public static int mBack = 0x7f090134;
        public static int mBottomUtils = 0x7f090135;
        public static int mCancelButton = 0x7f090136;
        public static int mRedoButton = 0x7f090137;
        public static int mScaleImage = 0x7f090138;
        public static int mShare = 0x7f090139;
        public static int mTopUtils = 0x7f09013a;
        public static int mUndoButton = 0x7f09013b;
        public static int make_me_old = 0x7f09013c;
        public static int menuHome = 0x7f090156;
        public static int menuIcon = 0x7f090157;
        public static int menuTitle = 0x7f090158;
        public static int myImg = 0x7f09017b;
        public static int my_creation = 0x7f09017c;
        public static int nameOfTool = 0x7f09017d;
        public static int onBack = 0x7f090192;
        public static int page = 0x7f090198;
        public static int photoEditorView = 0x7f0901a3;
        public static int pic = 0x7f0901a4;
        public static int privacy_policy_menu = 0x7f0901a9;
        public static int progressBar1 = 0x7f0901aa;
        public static int rate_us_menu = 0x7f0901ae;
        public static int recycle_color = 0x7f0901b1;
        public static int removeAds = 0x7f0901b2;
        public static int rl_app_detail = 0x7f0901b8;
        public static int rvEmoji = 0x7f0901bb;
        public static int rvGallery = 0x7f0901bc;
        public static int save = 0x7f0901bd;
        public static int saveCloseContainer = 0x7f0901be;
        public static int saveFace = 0x7f0901bf;
        public static int selectedColorStroke = 0x7f0901e4;
        public static int settings = 0x7f0901e6;
        public static int share_app_menu = 0x7f0901e7;
        public static int text_b = 0x7f090224;
        public static int text_image_a_image = 0x7f090225;
        public static int text_image_b_image = 0x7f090226;
        public static int text_image_c_image = 0x7f090227;
        public static int toolbar = 0x7f090237;
        public static int tv_ad = 0x7f090244;
        public static int tv_done = 0x7f090245;
        public static int tv_fcm_long_dis = 0x7f090246;
        public static int tv_font = 0x7f090247;
        public static int tv_title = 0x7f090248;
        public static int txFont = 0x7f090249;
        public static int txtClose = 0x7f09024a;
        public static int txtDone = 0x7f09024b;
        public static int viewPager = 0x7f090252;
        public static int view_a_image = 0x7f090253;
        public static int view_b_image = 0x7f090254;
        public static int view_c_image = 0x7f090255;
        public static int view_hair = 0x7f090256;
        public static int view_redo = 0x7f090258;
        public static int view_sticker = 0x7f090259;
        public static int view_text = 0x7f09025a;
        public static int view_undo = 0x7f090260;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_face_detection = 0x7f0c001c;
        public static int activity_gallery = 0x7f0c001d;
        public static int activity_hair_color = 0x7f0c001e;
        public static int activity_image_result = 0x7f0c001f;
        public static int activity_image_view = 0x7f0c0020;
        public static int activity_main = 0x7f0c0021;
        public static int activity_result = 0x7f0c0022;
        public static int activity_splash = 0x7f0c0023;
        public static int adaptive_ad_layout = 0x7f0c0024;
        public static int custom_font_view = 0x7f0c0028;
        public static int custom_gallery_view = 0x7f0c0029;
        public static int fcm_notification = 0x7f0c003a;
        public static int fragment_emojis = 0x7f0c003b;
        public static int item_bottom_main_menu = 0x7f0c003c;
        public static int item_skincolor = 0x7f0c003d;
        public static int row_emojies = 0x7f0c0077;
        public static int text_editview = 0x7f0c007d;
        public static int text_raw_color = 0x7f0c007e;

        private layout() {
        }
    }

    public static final class menu {
        public static int drawermenu = 0x7f0e0000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;
        public static int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ads = 0x7f12001b;
        public static int app_name = 0x7f12001d;
        public static int application_id = 0x7f12001f;
        public static int bannerAd = 0x7f120020;
        public static int default_web_client_id = 0x7f12003e;
        public static int firebase_database_url = 0x7f120048;
        public static int gcm_defaultSenderId = 0x7f120049;
        public static int google_api_key = 0x7f12004a;
        public static int google_app_id = 0x7f12004b;
        public static int google_crash_reporting_api_key = 0x7f12004c;
        public static int google_storage_bucket = 0x7f12004d;
        public static int interstitialAd = 0x7f120050;
        public static int privacy_policy = 0x7f1200c1;
        public static int project_id = 0x7f1200c2;
        public static int rate_us = 0x7f1200c3;
        public static int recovered_images_will_be_shown_here = 0x7f1200c4;
        public static int share_app = 0x7f1200d0;
        public static int skin_color = 0x7f1200d3;
        public static int txt_assetsFontFolderName = 0x7f1200d5;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_MakeMeOld = 0x7f130057;
        public static int Theme_MakeMeOld = 0x7f130220;

        private style() {
        }
    }

    public static final class styleable {
        public static int AppCompatSeekBar_android_thumb = 0;
        public static int AppCompatSeekBar_tickMark = 1;
        public static int AppCompatSeekBar_tickMarkTint = 2;
        public static int AppCompatSeekBar_tickMarkTintMode = 3;
        public static int[] AppCompatSeekBar = {
                android.R.attr.thumb,
                0x7f040478,
                0x7f040479,
                0x7f04047a
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
        public static int file_path = 0x7f150002;

        private xml() {
        }
    }
}
