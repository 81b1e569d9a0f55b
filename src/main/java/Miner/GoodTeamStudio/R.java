package Miner.GoodTeamStudio;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010003;
        public static final int isGoneWithoutAd=0x7f010007;
        public static final int keywords=0x7f010005;
        public static final int refreshInterval=0x7f010006;
        public static final int testing=0x7f010002;
        public static final int text=0x7f010000;
        public static final int textColor=0x7f010004;
        public static final int textSize=0x7f010001;
    }
    public static final class drawable {
        public static final int allcleared=0x7f020000;
        public static final int amc=0x7f020001;
        public static final int bar=0x7f020002;
        public static final int bg00=0x7f020003;
        public static final int bg01=0x7f020004;
        public static final int bg02=0x7f020005;
        public static final int bg03=0x7f020006;
        public static final int bg04=0x7f020007;
        public static final int bg05=0x7f020008;
        public static final int bg06=0x7f020009;
        public static final int bg07=0x7f02000a;
        public static final int bg08=0x7f02000b;
        public static final int bg1=0x7f02000c;
        public static final int boss_b=0x7f02000d;
        public static final int boss_ball=0x7f02000e;
        public static final int boss_eye01=0x7f02000f;
        public static final int boss_eye02=0x7f020010;
        public static final int boss_eye03=0x7f020011;
        public static final int boss_flash01=0x7f020012;
        public static final int boss_flash02=0x7f020013;
        public static final int boss_flash03=0x7f020014;
        public static final int boss_mouth=0x7f020015;
        public static final int boss_tentacle01=0x7f020016;
        public static final int boss_tentacle02=0x7f020017;
        public static final int boss_tentacle03=0x7f020018;
        public static final int boss_tentacle04=0x7f020019;
        public static final int box=0x7f02001a;
        public static final int but01=0x7f02001b;
        public static final int but02=0x7f02001c;
        public static final int character_a01_01=0x7f02001d;
        public static final int character_a01_02=0x7f02001e;
        public static final int character_a01_03=0x7f02001f;
        public static final int character_a01_04=0x7f020020;
        public static final int character_a02_01=0x7f020021;
        public static final int character_a03_01=0x7f020022;
        public static final int character_a03_02=0x7f020023;
        public static final int character_a04_01=0x7f020024;
        public static final int character_a04_02=0x7f020025;
        public static final int character_a04_03=0x7f020026;
        public static final int character_a04_04=0x7f020027;
        public static final int character_a04_05=0x7f020028;
        public static final int claw1_1=0x7f020029;
        public static final int claw1_2=0x7f02002a;
        public static final int claw2_1=0x7f02002b;
        public static final int claw2_2=0x7f02002c;
        public static final int completed=0x7f02002d;
        public static final int diamond1=0x7f02002e;
        public static final int diamond2=0x7f02002f;
        public static final int diamond3=0x7f020030;
        public static final int fire01=0x7f020031;
        public static final int fire02=0x7f020032;
        public static final int fire03=0x7f020033;
        public static final int fire04=0x7f020034;
        public static final int fire05=0x7f020035;
        public static final int font_1=0x7f020036;
        public static final int gameover=0x7f020037;
        public static final int go=0x7f020038;
        public static final int gold1=0x7f020039;
        public static final int gold2=0x7f02003a;
        public static final int gold3=0x7f02003b;
        public static final int gold4=0x7f02003c;
        public static final int gold5=0x7f02003d;
        public static final int goodteam=0x7f02003e;
        public static final int help_pic03=0x7f02003f;
        public static final int icon=0x7f020040;
        public static final int item0003=0x7f020041;
        public static final int item0004=0x7f020042;
        public static final int item0005=0x7f020043;
        public static final int item0006=0x7f020044;
        public static final int item0007=0x7f020045;
        public static final int item0008=0x7f020046;
        public static final int item0009=0x7f020047;
        public static final int item0010=0x7f020048;
        public static final int item0011=0x7f020049;
        public static final int item0012=0x7f02004a;
        public static final int item0013=0x7f02004b;
        public static final int item0014=0x7f02004c;
        public static final int itembar=0x7f02004d;
        public static final int itembar02=0x7f02004e;
        public static final int levelbar=0x7f02004f;
        public static final int menu_logo01=0x7f020050;
        public static final int miaozui01=0x7f020051;
        public static final int miaozui02=0x7f020052;
        public static final int miaozui03=0x7f020053;
        public static final int mini0001=0x7f020054;
        public static final int mini0002=0x7f020055;
        public static final int mini0003=0x7f020056;
        public static final int minigame01=0x7f020057;
        public static final int minigamebar=0x7f020058;
        public static final int minigamebar02=0x7f020059;
        public static final int minigamebar1=0x7f02005a;
        public static final int moregame=0x7f02005b;
        public static final int netrank01=0x7f02005c;
        public static final int netrank02=0x7f02005d;
        public static final int oilline=0x7f02005e;
        public static final int pause=0x7f02005f;
        public static final int paybg=0x7f020060;
        public static final int ready=0x7f020061;
        public static final int reflection=0x7f020062;
        public static final int rock1=0x7f020063;
        public static final int rock2=0x7f020064;
        public static final int rock3=0x7f020065;
        public static final int rock_flash1=0x7f020066;
        public static final int rock_flash2=0x7f020067;
        public static final int shine1=0x7f020068;
        public static final int shine2=0x7f020069;
        public static final int shine3=0x7f02006a;
        public static final int shine4=0x7f02006b;
        public static final int timeup=0x7f02006c;
        public static final int uibanner=0x7f02006d;
        public static final int w_power_down=0x7f02006e;
        public static final int w_power_up=0x7f02006f;
        public static final int w_speed_down=0x7f020070;
        public static final int w_speed_up=0x7f020071;
        public static final int w_swing_down=0x7f020072;
        public static final int w_swing_up=0x7f020073;
        public static final int warning=0x7f020074;
        public static final int yw0001=0x7f020075;
        public static final int yw0002=0x7f020076;
        public static final int yw0003=0x7f020077;
        public static final int yw0004=0x7f020078;
        public static final int zt=0x7f020079;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class id {
        public static final int AbsoluteLayout01=0x7f060000;
        public static final int GameView=0x7f060001;
        public static final int Help=0x7f060005;
        public static final int Inputname=0x7f060003;
        public static final int Name=0x7f060002;
        public static final int Rank=0x7f060004;
        public static final int TableLayout01=0x7f060006;
        public static final int TableRow01=0x7f060007;
        public static final int ad_adgoogle=0x7f060008;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class raw {
        public static final int behit=0x7f040000;
        public static final int bg=0x7f040001;
        public static final int boss_behit=0x7f040002;
        public static final int boss_moveup=0x7f040003;
        public static final int catchbadthing=0x7f040004;
        public static final int catchthing=0x7f040005;
        public static final int fire=0x7f040006;
        public static final int getmoney=0x7f040007;
        public static final int hitrock=0x7f040008;
        public static final int lose=0x7f040009;
        public static final int press=0x7f04000a;
        public static final int transform=0x7f04000b;
        public static final int warnning=0x7f04000c;
        public static final int win=0x7f04000d;
    }
    public static final class styleable {
        public static final int[] Gallery1={
            0x0101004c
        };
        public static final int Gallery1_android_galleryItemBackground=0;
        public static final int[] LabelView={
            0x7f010000, 0x7f010001
        };
        public static final int LabelView_text=0;
        public static final int LabelView_textSize=1;
        public static final int[] TogglePrefAttrs={
            0x01010094
        };
        public static final int TogglePrefAttrs_android_preferenceLayoutChild=0;
        public static final int[] com_admob_android_ads_AdView={
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007
        };
        public static final int com_admob_android_ads_AdView_backgroundColor=1;
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd=5;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        public static final int com_admob_android_ads_AdView_testing=0;
        public static final int com_admob_android_ads_AdView_textColor=2;
    }
}
