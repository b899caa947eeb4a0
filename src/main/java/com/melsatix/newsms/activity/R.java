package com.melsatix.newsms.activity;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int backgroundTransparent=0x7f010002;
        public static final int textColor=0x7f010001;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_alert=0x7f020001;
        public static final int arrowleftselector=0x7f020002;
        public static final int arrowrightselector=0x7f020003;
        public static final int back=0x7f020004;
        public static final int bg=0x7f020005;
        public static final int bg1=0x7f020006;
        public static final int black=0x7f020040;
        public static final int blue=0x7f020041;
        public static final int bttool=0x7f020007;
        public static final int chen=0x7f020008;
        public static final int chenclick=0x7f020009;
        public static final int chenselector=0x7f02000a;
        public static final int cyan=0x7f020042;
        public static final int ding=0x7f02000b;
        public static final int dingclick=0x7f02000c;
        public static final int dingselector=0x7f02000d;
        public static final int dkgray=0x7f020043;
        public static final int email=0x7f02000e;
        public static final int email2=0x7f02000f;
        public static final int email3=0x7f020010;
        public static final int emailclick=0x7f020011;
        public static final int emailselector=0x7f020012;
        public static final int entry=0x7f020013;
        public static final int exit=0x7f020014;
        public static final int exit_alert=0x7f020015;
        public static final int f_back=0x7f020016;
        public static final int f_back_select=0x7f020017;
        public static final int f_next=0x7f020018;
        public static final int f_next_select=0x7f020019;
        public static final int favorites=0x7f02001a;
        public static final int favorites2=0x7f02001b;
        public static final int favorites3=0x7f02001c;
        public static final int favoritesclick=0x7f02001d;
        public static final int favoritesselector=0x7f02001e;
        public static final int footbg=0x7f02001f;
        public static final int gray=0x7f020044;
        public static final int green=0x7f020045;
        public static final int headbg=0x7f020020;
        public static final int i_share=0x7f020021;
        public static final int icon=0x7f020022;
        public static final int icon2=0x7f020023;
        public static final int ligtay=0x7f020046;
        public static final int list=0x7f020024;
        public static final int list2=0x7f020025;
        public static final int magenta=0x7f020047;
        public static final int progress_round=0x7f020026;
        public static final int red=0x7f020048;
        public static final int refresh=0x7f020027;
        public static final int reversion=0x7f020028;
        public static final int reversion2=0x7f020029;
        public static final int search=0x7f02002a;
        public static final int sms=0x7f02002b;
        public static final int sms2=0x7f02002c;
        public static final int sms3=0x7f02002d;
        public static final int smsclick=0x7f02002e;
        public static final int smsselector=0x7f02002f;
        public static final int spinner_white_48=0x7f020030;
        public static final int tblack=0x7f02004b;
        public static final int title_back_across=0x7f020031;
        public static final int title_back_nor=0x7f020032;
        public static final int title_back_press=0x7f020033;
        public static final int title_back_selector=0x7f020034;
        public static final int title_refresh_across=0x7f020035;
        public static final int title_refresh_nor=0x7f020036;
        public static final int title_refresh_press=0x7f020037;
        public static final int title_refresh_selector=0x7f020038;
        public static final int title_share_across=0x7f020039;
        public static final int title_share_nor=0x7f02003a;
        public static final int title_share_press=0x7f02003b;
        public static final int title_share_selector=0x7f02003c;
        public static final int toolbg=0x7f02003d;
        public static final int typebg=0x7f02003e;
        public static final int warning_alert=0x7f02003f;
        public static final int white=0x7f020049;
        public static final int yellow=0x7f02004a;
    }
    public static final class id {
        public static final int FlistItemOpTime=0x7f06000e;
        public static final int FlistItemText=0x7f06000d;
        public static final int FlistItemTitle=0x7f06000c;
        public static final int Flist_LinearLayout01=0x7f060007;
        public static final int Flist_ListView01=0x7f060008;
        public static final int Flist_title_bar=0x7f060004;
        public static final int Flist_title_bar_content=0x7f060005;
        public static final int ItemCount=0x7f060033;
        public static final int ItemImage=0x7f060031;
        public static final int ItemText=0x7f060034;
        public static final int ItemTitle=0x7f060032;
        public static final int LinearLayout01=0x7f06002d;
        public static final int LinearLayout02=0x7f060009;
        public static final int ListItemArrowLeft=0x7f060021;
        public static final int ListItemArrowRight=0x7f060025;
        public static final int ListItemClickNum=0x7f06001a;
        public static final int ListItemContentChen=0x7f06001d;
        public static final int ListItemContentChenNum=0x7f06001f;
        public static final int ListItemContentDing=0x7f06001c;
        public static final int ListItemContentDingNum=0x7f06001e;
        public static final int ListItemContentEmail=0x7f060023;
        public static final int ListItemContentEmailNum=0x7f060027;
        public static final int ListItemContentFavor=0x7f060024;
        public static final int ListItemContentFavorNum=0x7f060028;
        public static final int ListItemContentSms=0x7f060022;
        public static final int ListItemContentSmsNum=0x7f060026;
        public static final int ListItemOpTime=0x7f060019;
        public static final int ListItemText=0x7f060018;
        public static final int ListItemTitle=0x7f060016;
        public static final int ListRelativeLayout01=0x7f06000b;
        public static final int ListViewLogoTitles=0x7f06002e;
        public static final int List_LinearLayout01=0x7f060013;
        public static final int List_LinearLayout02=0x7f060014;
        public static final int List_all_layout=0x7f060003;
        public static final int List_title_bar=0x7f06000f;
        public static final int List_title_bar_content=0x7f060010;
        public static final int RelativeLayout01=0x7f060030;
        public static final int ScrollView01=0x7f060017;
        public static final int adview_layout=0x7f06000a;
        public static final int all_layout=0x7f06002a;
        public static final int entry_layout=0x7f060000;
        public static final int flistBackButtontoMain=0x7f060006;
        public static final int frameLayout=0x7f060001;
        public static final int frameLayoutList=0x7f060029;
        public static final int frameLayoutMain=0x7f06002f;
        public static final int listBackButtontoMain=0x7f060011;
        public static final int listContentShare=0x7f060012;
        public static final int mainListRefresh=0x7f06002c;
        public static final int progress=0x7f060002;
        public static final int tableLayoutBottomIcons=0x7f06001b;
        public static final int tableLayoutBottomIconsNoScroll=0x7f060020;
        public static final int tableLayoutTopIcons=0x7f060015;
        public static final int title_bar=0x7f06002b;
    }
    public static final class layout {
        public static final int entry=0x7f030000;
        public static final int flist=0x7f030001;
        public static final int flist_items=0x7f030002;
        public static final int list=0x7f030003;
        public static final int main=0x7f030004;
        public static final int main_items=0x7f030005;
    }
    public static final class string {
        public static final int app_about=0x7f050009;
        public static final int app_about_msg=0x7f05000b;
        public static final int app_list=0x7f05000a;
        public static final int app_name=0x7f050000;
        public static final int email_error=0x7f05000e;
        public static final int sms_content_share=0x7f050028;
        public static final int sms_exit_toast_info=0x7f050027;
        public static final int str_back=0x7f050017;
        public static final int str_choose=0x7f050014;
        public static final int str_click_head=0x7f05001a;
        public static final int str_delete=0x7f050016;
        public static final int str_delete_success=0x7f050018;
        public static final int str_dialog_body=0x7f050003;
        public static final int str_dialog_title=0x7f050002;
        public static final int str_email=0x7f050010;
        public static final int str_exit=0x7f050005;
        public static final int str_exit_confirm=0x7f050007;
        public static final int str_favorites=0x7f050013;
        public static final int str_favorites_add_success=0x7f050019;
        public static final int str_favorites_list=0x7f050015;
        public static final int str_left=0x7f050011;
        public static final int str_no=0x7f05000c;
        public static final int str_notice=0x7f05000d;
        public static final int str_ok=0x7f050004;
        public static final int str_refresh=0x7f050008;
        public static final int str_reversion=0x7f050006;
        public static final int str_right=0x7f050012;
        public static final int str_sms=0x7f05000f;
        public static final int str_success=0x7f05001b;
        public static final int title_bar=0x7f050001;
        public static final int version_button_no=0x7f050026;
        public static final int version_button_yes=0x7f050025;
        public static final int version_content_no=0x7f050024;
        public static final int version_content_yes=0x7f050023;
        public static final int version_title=0x7f050022;
        public static final int www_content=0x7f05001d;
        public static final int www_content_demon=0x7f050020;
        public static final int www_content_timeout=0x7f05001f;
        public static final int www_retry=0x7f050021;
        public static final int www_title=0x7f05001c;
        public static final int www_title_timeout=0x7f05001e;
    }
    public static final class style {
        /** 自定義窗口標題欄主題樣式 */
        public static final int myTitleBg=0x7f040000;
        /** 彈窗主題樣式 */
        public static final int myTheme=0x7f040001;
    }
    public static final class styleable {
        /** 廣告條所使用的屬性<br><br>Support:
         <ul>

         <li>{@link #net_youmi_android_AdView_backgroundColor com.melsatix.newsms.activity:backgroundColor}</li>

         <li>{@link #net_youmi_android_AdView_textColor com.melsatix.newsms.activity:textColor}</li>

         <li>{@link #net_youmi_android_AdView_backgroundTransparent com.melsatix.newsms.activity:backgroundTransparent}</li>
         </ul>

         @see #net_youmi_android_AdView_backgroundColor
         @see #net_youmi_android_AdView_textColor
         @see #net_youmi_android_AdView_backgroundTransparent
         */
        public static final int[] net_youmi_android_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /** 廣告條窗口背景顏色
          @attr name net.youmi.android.AdView_backgroundColor
        */
        public static final int net_youmi_android_AdView_backgroundColor = 0;
        /** 廣告條默認文字顏色
          @attr name net.youmi.android.AdView_textColor
        */
        public static final int net_youmi_android_AdView_textColor = 1;
        /** 廣告條窗口背景是否透明
          @attr name net.youmi.android.AdView_backgroundTransparent
        */
        public static final int net_youmi_android_AdView_backgroundTransparent = 2;
    }
}
