package com.melrivo.android.kidmania;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int Black=0x7f060001;
        public static final int color=0x7f060000;
        public static final int counting=0x7f060002;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int abc=0x7f020001;
        public static final int alphabets=0x7f020002;
        public static final int b=0x7f020003;
        public static final int back_button=0x7f020004;
        public static final int bg=0x7f020005;
        public static final int black=0x7f020006;
        public static final int blue=0x7f020007;
        public static final int brown=0x7f020008;
        public static final int c=0x7f020009;
        public static final int colorbtn=0x7f02000a;
        public static final int colors=0x7f02000b;
        public static final int count=0x7f02000c;
        public static final int counting=0x7f02000d;
        public static final int d=0x7f02000e;
        public static final int e=0x7f02000f;
        public static final int eight=0x7f020010;
        public static final int exit=0x7f020011;
        public static final int f=0x7f020012;
        public static final int five=0x7f020013;
        public static final int four=0x7f020014;
        public static final int front_button=0x7f020015;
        public static final int g=0x7f020016;
        public static final int gray=0x7f020017;
        public static final int green=0x7f020018;
        public static final int h=0x7f020019;
        public static final int hbg=0x7f02001a;
        public static final int i=0x7f02001b;
        public static final int icon=0x7f02001c;
        public static final int j=0x7f02001d;
        public static final int k=0x7f02001e;
        public static final int kidmania=0x7f02001f;
        public static final int l=0x7f020020;
        public static final int m=0x7f020021;
        public static final int n=0x7f020022;
        public static final int nine=0x7f020023;
        public static final int o=0x7f020024;
        public static final int one=0x7f020025;
        public static final int orange=0x7f020026;
        public static final int p=0x7f020027;
        public static final int pink=0x7f020028;
        public static final int purple=0x7f020029;
        public static final int q=0x7f02002a;
        public static final int r=0x7f02002b;
        public static final int red=0x7f02002c;
        public static final int s=0x7f02002d;
        public static final int seven=0x7f02002e;
        public static final int share=0x7f02002f;
        public static final int six=0x7f020030;
        public static final int t=0x7f020031;
        public static final int ten=0x7f020032;
        public static final int three=0x7f020033;
        public static final int two=0x7f020034;
        public static final int u=0x7f020035;
        public static final int v=0x7f020036;
        public static final int w=0x7f020037;
        public static final int x=0x7f020038;
        public static final int y=0x7f020039;
        public static final int yellow=0x7f02003a;
        public static final int z=0x7f02003b;
    }
    public static final class id {
        public static final int adMobColorLayout=0x7f080007;
        public static final int adMobCountLayout=0x7f08000e;
        public static final int adMobLayout=0x7f080000;
        public static final int alphaLayout=0x7f080001;
        public static final int buttonAlpha=0x7f080015;
        public static final int buttonColor=0x7f080018;
        public static final int buttonCount=0x7f080016;
        public static final int buttonExit=0x7f080019;
        public static final int colorLayout=0x7f080008;
        public static final int colorbtnLayout=0x7f08000a;
        public static final int countLayout=0x7f08000f;
        public static final int favListBtn=0x7f080006;
        public static final int imageButton1=0x7f080005;
        public static final int imageButton2=0x7f080003;
        public static final int imageButtonColor2=0x7f08000b;
        public static final int imageButtonCount2=0x7f080011;
        public static final int imageButtonShare=0x7f080012;
        public static final int imageButtonSharealpha=0x7f080004;
        public static final int imageButtonSharecolor=0x7f08000c;
        public static final int imgButtonColor=0x7f08000d;
        public static final int imgButtonCount=0x7f080013;
        public static final int imgView=0x7f080002;
        public static final int imgViewColor=0x7f080009;
        public static final int imgViewCount=0x7f080010;
        public static final int item1=0x7f08001a;
        public static final int item2=0x7f08001b;
        public static final int item3=0x7f08001c;
        public static final int item4=0x7f08001d;
        public static final int linearLayout1=0x7f080014;
        public static final int linearLayout2=0x7f080017;
    }
    public static final class layout {
        public static final int alphabets=0x7f030000;
        public static final int colors=0x7f030001;
        public static final int counting=0x7f030002;
        public static final int main=0x7f030003;
        public static final int splash=0x7f030004;
    }
    public static final class menu {
        public static final int kids_menu=0x7f070000;
    }
    public static final class raw {
        public static final int af=0x7f040000;
        public static final int bf=0x7f040001;
        public static final int black1=0x7f040002;
        public static final int blue1=0x7f040003;
        public static final int brown1=0x7f040004;
        public static final int cf=0x7f040005;
        public static final int colors1=0x7f040006;
        public static final int counting=0x7f040007;
        public static final int df=0x7f040008;
        public static final int ef=0x7f040009;
        public static final int eight=0x7f04000a;
        public static final int f=0x7f04000b;
        public static final int ff=0x7f04000c;
        public static final int five=0x7f04000d;
        public static final int four=0x7f04000e;
        public static final int gf=0x7f04000f;
        public static final int gray1=0x7f040010;
        public static final int green1=0x7f040011;
        public static final int hf=0x7f040012;
        public static final int jf=0x7f040013;
        public static final int kf=0x7f040014;
        public static final int lf=0x7f040015;
        public static final int mf=0x7f040016;
        public static final int nf=0x7f040017;
        public static final int nine=0x7f040018;
        public static final int of=0x7f040019;
        public static final int one=0x7f04001a;
        public static final int orange1=0x7f04001b;
        public static final int pf=0x7f04001c;
        public static final int pink1=0x7f04001d;
        public static final int purple1=0x7f04001e;
        public static final int qf=0x7f04001f;
        public static final int red1=0x7f040020;
        public static final int rf=0x7f040021;
        public static final int seven=0x7f040022;
        public static final int sf=0x7f040023;
        public static final int six=0x7f040024;
        public static final int ten=0x7f040025;
        public static final int tf=0x7f040026;
        public static final int three=0x7f040027;
        public static final int two=0x7f040028;
        public static final int uf=0x7f040029;
        public static final int vf=0x7f04002a;
        public static final int wf=0x7f04002b;
        public static final int xf=0x7f04002c;
        public static final int yellow1=0x7f04002d;
        public static final int yf=0x7f04002e;
        public static final int zf=0x7f04002f;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
