package com.zalvotor.desserts_indian_foods_recipes;

public final class R {
    public static final class color {
        public static final int LightB=0x7f040002;
        public static final int LightGoldenrodYellow=0x7f040001;
        public static final int transparent=0x7f040000;
    }
    public static final class dimen {
    	public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
  }
    public static final class drawable {
        public static final int button_style=0x7f020000;
	    public static final int close_btn=0x7f020001;
        public static final int header_bg=0x7f020002;
        public static final int ic_arrow_grey=0x7f020003;
	    public static final int ic_foods=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int ic_no_network=0x7f020006;
        public static final int layout_border=0x7f020007;
        public static final int list_divider=0x7f020008;
        public static final int media_bg=0x7f020009;
        public static final int media_bghover=0x7f02000a;
	    public static final int media_list_selector=0x7f02000b;
	    public static final int page_bg=0x7f02000c;
	    public static final int page_button=0x7f02000d;
        public static final int pagebg=0x7f02000e;
        public static final int splash=0x7f02000f;
    }
    public static final class id {
	    public static final int LinearLayout01=0x7f090028;
	    public static final int RelativeLayout1=0x7f090032;
	    public static final int admob_banner=0x7f090004;
        public static final int banner_bottom_holder=0x7f09002a;
    	public static final int bottom_header=0x7f090029;
    	public static final int button1=0x7f09000b;
    	public static final int cat_list=0x7f090005;
    	public static final int close_app_txt=0x7f09001b;
    	public static final int close_menu=0x7f090010;
    	public static final int contact_developer=0x7f090035;
    	public static final int desc_con=0x7f090016;
    	public static final int desc_download=0x7f090018;
	    public static final int disclaimer=0x7f090034;
	    public static final int download_title=0x7f090012;
	    public static final int downloading_songtitle=0x7f090014;
	    public static final int editSubject=0x7f09001e;
	    public static final int editTextMessage=0x7f09001f;
        public static final int head_adbottom=0x7f090021;
	    public static final int header=0x7f090003;
	    public static final int headerContainer=0x7f090022;
	    public static final int headerContainer1=0x7f09002f;
        public static final int headtxt=0x7f090023;
        public static final int img_arrow=0x7f090001;
        public static final int layout_no_network=0x7f090024;
        public static final int linearLayout1=0x7f090019;
        public static final int lineitem_image=0x7f090000;
    	public static final int lineitem_label=0x7f090002;
    	public static final int media_title=0x7f090011;
    	public static final int message_txt=0x7f09001d;
	    public static final int player=0x7f090030;
    	public static final int progressBar1=0x7f090013;
    	public static final int progressBar2=0x7f090031;
        public static final int playv=0x7f090017;
        public static final int rate_us=0x7f09002d;
	    public static final int rel1=0x7f09001a;
	    public static final int rel2=0x7f09001c;
	    public static final int scrollView1=0x7f090007;
        public static final int send_feed_back=0x7f090020;
        public static final int share_app=0x7f09002e;
    	public static final int show_detail=0x7f090026;
    	public static final int show_list=0x7f090027;
    	public static final int splash_bg=0x7f09002b;
        public static final int start_button=0x7f09002c;
	    public static final int status=0x7f090015;
    	public static final int textView1=0x7f090008;
    	public static final int textView2=0x7f090009;
    	public static final int textView3=0x7f09000a;
	    public static final int textView4=0x7f090006;
	    public static final int title_head_txt=0x7f09000f;
	    public static final int titlely=0x7f09000e;
	    public static final int top_con=0x7f09000c;
	    public static final int top_head=0x7f09000d;
	    public static final int txt_no_network=0x7f090025;
	    public static final int youtube_view=0x7f090033;
    }
    public static final class layout {
	    public static final int cat_item=0x7f030000;
        public static final int custom_tab=0x7f030001;
        public static final int disclaimer=0x7f030002;
	    public static final int download_item=0x7f030003;
	    public static final int feedback=0x7f030004;
	    public static final int header=0x7f030005;
	    public static final int netissue=0x7f030006;
        public static final int page_view=0x7f030007;
        public static final int show_video_list=0x7f030008;
        public static final int splash_screen=0x7f030009;
	    public static final int title_header=0x7f03000a;
        public static final int video_detail=0x7f03000b;
        public static final int video_view=0x7f03000c;
        public static final int yp=0x7f03000d;
    }
    public static final class menu {
	    public static final int main=0x7f080000;
    }
    public static final class string {
	    public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;

	    public static final int desc1=0x7f060002;
	    public static final int desc2=0x7f060003;
	    public static final int desc3=0x7f060004;
	    public static final int desc4=0x7f060005;
	    public static final int desc5=0x7f060006;
    }
    public static final class style {
	    public static final int AppBaseTheme=0x7f070000;
    	public static final int AppTheme=0x7f070001;
	    public static final int headerIteam=0x7f070003;
	    public static final int headerLogo=0x7f070002;
	    public static final int pagingIteam=0x7f070005;
	    public static final int termsTxt=0x7f070004;
	}
}
