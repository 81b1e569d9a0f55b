/*
 * Holds every bitmap and drawable the game draws, plus the background-music and sound-effect
 * playback, as one shared resource object. Each Loading_ method decodes one screen's images into
 * public fields, and the matching ReleaseImage_ method drops those references again;
 * RealseAllImage runs every release and then asks for garbage collection. Music goes through one
 * MediaPlayer, mBGM, and the track index in mBGMId, while effects go through a HardWare_SFX_Player
 * built in the constructor, whose slots LoadSFX fills before PlaySFX uses them. The normal play,
 * pause, unpause and stop calls first check the settings in SaveDate, and the Force variants skip
 * that check.
 */
package Miner.GameCode;

import Miner.GameEngine.Frame.Resource;
import Miner.GameEngine.Graphics.G2D.Font;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Sound.HardWare_SFX_Player;
import Miner.GoodTeamStudio.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * Extends Resource, which supplies the res, mContext and LoadImage_ helpers used throughout.
 */
public class GR extends Resource {

	/**
	 * Index into music, passed to BGMLoadMusic.
	 */
	public static int BGM_MENU = 0;

	/**
	 * Slot numbers 0 to 12, used both when LoadSFX binds a raw file to a slot and when PlaySFX
	 * plays that slot.
	 */
	public static int SFX_BeBit = 0;
	public static int SFX_BOSS_BeBit = 1;
	public static int SFX_BOSS_MoveUp = 2;
	public static int SFX_Catch_BadThing = 3;
	public static int SFX_Catch = 4;
	public static int SFX_Fire = 5;
	public static int SFX_GetMoney = 6;
	public static int SFX_HitRock = 7;
	public static int SFX_Lose = 8;
	public static int SFX_Press = 9;
	public static int SFX_Transform = 10;
	public static int SFX_Warnning = 11;
	public static int SFX_Win = 12;

	public Bitmap mLogo;

	public Bitmap mFadeWhite;
	public Bitmap mFadeBlack;

	/**
	 * One bitmap per glyph rectangle in Font.mFont_Rect_I, so this array always has the same
	 * length as that table.
	 */
	public Bitmap[] mFont_I = new Bitmap[Font.mFont_Rect_I.length];

	public Bitmap mMenu_Main_TitleBar;
	public Bitmap mMenu_Main_Logo;
	public Bitmap mMenu_Main_MoreGame;
	public Bitmap[] mMenu_BT = new Bitmap[2];

	public Bitmap[] mNumber_Color = new Bitmap[10];
	public Bitmap[] mNumber_White = new Bitmap[10];

	/**
	 * Sized to match the nine ids in tBG in Loading_Menu_Match.
	 */
	public Bitmap[] mMatch_BG = new Bitmap[9];
	/**
	 * Eleven 36x42 cells cut from a single strip image.
	 */
	public Bitmap[] StageNumber = new Bitmap[11];
	public Bitmap[] mMatch_Miner = new Bitmap[12];
	public Bitmap mBGSide;
	/**
	 * Claw frames are kept as Drawables through LoadImage_Drawable, unlike the other match images.
	 */
	public Drawable[] mMatch_Claw_Normal = new Drawable[2];
	public Drawable[] mMatch_Claw_Power = new Drawable[2];
	public Bitmap mMatch_Item_Frame;
	public Bitmap[] mMatch_Item_Icon = new Bitmap[11];

	public Bitmap mMine_Gold_I;
	public Bitmap mMine_Gold_II;
	public Bitmap mMine_Gold_III;
	public Bitmap mMine_Gold_IV;
	public Bitmap mMine_Gold_V;
	public Bitmap mMine_Diamond_I;
	public Bitmap mMine_Diamond_II;
	public Bitmap mMine_Diamond_III;
	public Bitmap mMine_Rock_I;
	public Bitmap mMine_Rock_II;
	public Bitmap mMine_Rock_III;
	public Bitmap mMine_Bone_I;
	public Bitmap mMine_Bone_II;
	public Bitmap mMine_Bone_III;

	public Bitmap[] mMine_ShineI = new Bitmap[2];
	public Bitmap[] mMine_ShineII = new Bitmap[2];

	public Bitmap[] mHint = new Bitmap[8];

	public Bitmap mMine_Box;
	public Bitmap mMine_Reflect;
	public Bitmap[] mMine_ReflectEffcet = new Bitmap[2];

	public Bitmap mPause;
	public Bitmap mScroeBar;
	public Bitmap mTimeFrame;

	public Bitmap[] mMinerShootEffct = new Bitmap[5];

	public Bitmap mBoss_Body;
	/**
	 * The first index picks between the plain load (0) and the load with the extra true/false
	 * arguments (1); the second index picks between the two tentacle images.
	 */
	public Bitmap[][] mBoss_HandOK = new Bitmap[2][2];
	public Bitmap[][] mBoss_HandHurt = new Bitmap[2][2];
	public Bitmap[][] mBoss_EyeOK = new Bitmap[2][2];
	public Bitmap[] mBoss_EyeHurt = new Bitmap[2];
	public Bitmap mBoss_Mouth;
	public Bitmap mBoss_Bullte;
	public Bitmap[] mBoss_ShootEffect = new Bitmap[3];

	public Bitmap mMiniGame01_Bomb;
	public Bitmap[] mItemHint = new Bitmap[6];

	public Bitmap[] mBlater = new Bitmap[4];
	public Bitmap[] mLine = new Bitmap[3];

	public Bitmap mShop_ItemFrame;
	public Bitmap mPPBG;
	public Bitmap[] mMiniGameIcon = new Bitmap[9];
	public Bitmap mMiniGameSelectFrame;
	public Bitmap[] mMiniGameRankBT = new Bitmap[2];
	public Bitmap mMiniGameHelp;

	public Bitmap mCompleteBG;

	/**
	 * Raw resource ids indexed by BGMLoadMusic's id; with one entry, only id 0 is in range and any
	 * other id throws ArrayIndexOutOfBoundsException.
	 */
	public final int[] music = { R.raw.bg };

	/**
	 * Created once in the constructor and set to null by ReleaseAllSFX, after which LoadSFX and
	 * PlaySFX have no player to call.
	 */
	HardWare_SFX_Player mSFX_Player;

	/**
	 * Stays null until BGMLoadMusic runs; the methods that check for null do nothing before then.
	 */
	MediaPlayer mBGM;
	/**
	 * Kept so BGMReset can rebuild the data source for the same track after reset() clears it.
	 */
	int mBGMId;

	public GR(Context c) {
		super(c);
		mSFX_Player = new HardWare_SFX_Player(c);
	}

	/**
	 * Builds two opaque full-screen bitmaps from a pixel array of SCREEN_W*SCREEN_H ints (for
	 * example 480x320 gives 153600 entries); the second pass overwrites every entry, so reusing
	 * tColor leaves no white pixels in the black bitmap.
	 */
	public void Loading_Fade() {
		int[] tColor = new int[ScreenInfo.SCREEN_W * ScreenInfo.SCREEN_H];
		for (int i = 0; i < (ScreenInfo.SCREEN_W * ScreenInfo.SCREEN_H); i++) {
			tColor[i] = Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
		}
		mFadeWhite = Bitmap.createBitmap(tColor, ScreenInfo.SCREEN_W,
				ScreenInfo.SCREEN_H, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < (ScreenInfo.SCREEN_W * ScreenInfo.SCREEN_H); i++) {
			tColor[i] = Color.argb(0xFF, 0x0, 0x0, 0x0);
		}
		mFadeBlack = Bitmap.createBitmap(tColor, ScreenInfo.SCREEN_W,
				ScreenInfo.SCREEN_H, Bitmap.Config.ARGB_8888);
	}

	public void Loading_Logo() {
		mLogo = LoadImage_Bitmap(R.drawable.goodteam);
	}

	public void Loading_Font() {
		// Decodes the whole font sheet once, then cuts each glyph using its [x, y, width, height]
		// row from Font.mFont_Rect_I.
		Bitmap tBmp = BitmapFactory.decodeResource(res, R.drawable.font_1);
		for (int i = 0; i < Font.mFont_Rect_I.length; i++) {
			mFont_I[i] = Bitmap.createBitmap(tBmp, Font.mFont_Rect_I[i][0],
					Font.mFont_Rect_I[i][1], Font.mFont_Rect_I[i][2],
					Font.mFont_Rect_I[i][3]);
		}
		// The sheet is recycled only after every glyph has been cut from it and is not used
		// afterward.
		tBmp.recycle();
	}

	public void Loading_Menu_Splash() {

	}

	public void Loading_Menu_Main() {
		mMenu_Main_TitleBar = LoadImage_Bitmap(R.drawable.uibanner);
		mMenu_Main_Logo = LoadImage_Bitmap(R.drawable.menu_logo01);
		mMenu_Main_MoreGame = LoadImage_Bitmap(R.drawable.moregame);
		mMenu_BT[0] = LoadImage_Bitmap(R.drawable.but01);
		mMenu_BT[1] = LoadImage_Bitmap(R.drawable.but02);
	}

	public void Loading_Number() {

	}

	/**
	 * Loads everything for a match in one pass, including backgrounds, miner frames, ore, boss
	 * parts, hints, item icons, shop and mini-game images; the tBG and tItem lengths (9 and 11)
	 * must match the mMatch_BG and mMatch_Item_Icon array sizes.
	 */
	public void Loading_Menu_Match() {
		int[] tBG = {
				R.drawable.bg00,
				R.drawable.bg01,
				R.drawable.bg02,
				R.drawable.bg03,
				R.drawable.bg04,
				R.drawable.bg05,
				R.drawable.bg06,
				R.drawable.bg07,
				R.drawable.bg08
		};
		int[] tItem = {
				R.drawable.item0004,
				R.drawable.item0005,
				R.drawable.item0006,
				R.drawable.item0007,
				R.drawable.item0008,
				R.drawable.item0009,
				R.drawable.item0010,
				R.drawable.item0011,
				R.drawable.item0012,
				R.drawable.item0013,
				R.drawable.item0014
		};

		// Cell i starts at x = 36*i on the strip, so i = 0 takes columns 0 to 35 and i = 10 takes
		// columns 360 to 395; the strip must be at least 396 pixels wide and 42 high.
		Bitmap tBitmap = BitmapFactory.decodeResource(res, R.drawable.zt);
		for (int i = 0; i < 11; i++) {
			StageNumber[i] = Bitmap.createBitmap(tBitmap, 36 * i, 0, 36, 42);
		}
		tBitmap.recycle();

		for (int i = 0; i < tBG.length; i++) {
			mMatch_BG[i] = LoadImage_Bitmap(tBG[i]);
		}
		// The slot order does not follow the file-name order: slot 0 holds a02, slots 1 to 7 hold
		// a03 and a04, and slots 8 to 11 hold a01.
		mMatch_Miner[0] = LoadImage_Bitmap(R.drawable.character_a02_01);
		mMatch_Miner[1] = LoadImage_Bitmap(R.drawable.character_a03_01);
		mMatch_Miner[2] = LoadImage_Bitmap(R.drawable.character_a03_02);
		mMatch_Miner[3] = LoadImage_Bitmap(R.drawable.character_a04_01);
		mMatch_Miner[4] = LoadImage_Bitmap(R.drawable.character_a04_02);
		mMatch_Miner[5] = LoadImage_Bitmap(R.drawable.character_a04_03);
		mMatch_Miner[6] = LoadImage_Bitmap(R.drawable.character_a04_04);
		mMatch_Miner[7] = LoadImage_Bitmap(R.drawable.character_a04_05);
		mMatch_Miner[8] = LoadImage_Bitmap(R.drawable.character_a01_01);
		mMatch_Miner[9] = LoadImage_Bitmap(R.drawable.character_a01_02);
		mMatch_Miner[10] = LoadImage_Bitmap(R.drawable.character_a01_03);
		mMatch_Miner[11] = LoadImage_Bitmap(R.drawable.character_a01_04);
		mBGSide = LoadImage_Bitmap(R.drawable.bg1);
		mMatch_Claw_Normal[0] = LoadImage_Drawable(R.drawable.claw1_1);
		mMatch_Claw_Normal[1] = LoadImage_Drawable(R.drawable.claw1_2);
		mMatch_Claw_Power[0] = LoadImage_Drawable(R.drawable.claw2_1);
		mMatch_Claw_Power[1] = LoadImage_Drawable(R.drawable.claw2_2);
		mMatch_Item_Frame = LoadImage_Bitmap(R.drawable.itembar);
		for (int i = 0; i < tItem.length; i++) {
			mMatch_Item_Icon[i] = LoadImage_Bitmap(tItem[i]);
		}
		mMine_Gold_I = LoadImage_Bitmap(R.drawable.gold1);
		mMine_Gold_II = LoadImage_Bitmap(R.drawable.gold2);
		mMine_Gold_III = LoadImage_Bitmap(R.drawable.gold3);
		mMine_Gold_IV = LoadImage_Bitmap(R.drawable.gold4);
		mMine_Gold_V = LoadImage_Bitmap(R.drawable.gold5);
		mMine_Diamond_I = LoadImage_Bitmap(R.drawable.diamond1);
		mMine_Diamond_II = LoadImage_Bitmap(R.drawable.diamond2);
		mMine_Diamond_III = LoadImage_Bitmap(R.drawable.diamond3);
		mMine_Rock_I = LoadImage_Bitmap(R.drawable.rock1);
		mMine_Rock_II = LoadImage_Bitmap(R.drawable.rock2);
		mMine_Rock_III = LoadImage_Bitmap(R.drawable.rock3);
		mMine_Bone_I = LoadImage_Bitmap(R.drawable.mini0001);
		mMine_Bone_II = LoadImage_Bitmap(R.drawable.mini0002);
		mMine_Bone_III = LoadImage_Bitmap(R.drawable.mini0003);

		// Hints are addressed by position, from ready at 0 to levelbar at 7, so the order of these
		// assignments fixes their meaning.
		mHint[0] = LoadImage_Bitmap(R.drawable.ready);
		mHint[1] = LoadImage_Bitmap(R.drawable.go);
		mHint[2] = LoadImage_Bitmap(R.drawable.timeup);
		mHint[3] = LoadImage_Bitmap(R.drawable.completed);
		mHint[4] = LoadImage_Bitmap(R.drawable.gameover);
		mHint[5] = LoadImage_Bitmap(R.drawable.warning);
		mHint[6] = LoadImage_Bitmap(R.drawable.allcleared);
		mHint[7] = LoadImage_Bitmap(R.drawable.levelbar);

		mMine_Box = LoadImage_Bitmap(R.drawable.box);
		mMine_Reflect = LoadImage_Bitmap(R.drawable.reflection);
		mMine_ShineI[0] = LoadImage_Bitmap(R.drawable.shine1);
		mMine_ShineI[1] = LoadImage_Bitmap(R.drawable.shine2);
		mMine_ShineII[0] = LoadImage_Bitmap(R.drawable.shine3);
		mMine_ShineII[1] = LoadImage_Bitmap(R.drawable.shine4);
		mMine_ReflectEffcet[0] = LoadImage_Bitmap(R.drawable.rock_flash1);
		mMine_ReflectEffcet[1] = LoadImage_Bitmap(R.drawable.rock_flash2);
		mPause = LoadImage_Bitmap(R.drawable.pause);
		mScroeBar = LoadImage_Bitmap(R.drawable.bar);
		mTimeFrame = LoadImage_Bitmap(R.drawable.oilline);
		mMinerShootEffct[0] = LoadImage_Bitmap(R.drawable.fire01);
		mMinerShootEffct[1] = LoadImage_Bitmap(R.drawable.fire02);
		mMinerShootEffct[2] = LoadImage_Bitmap(R.drawable.fire03);
		mMinerShootEffct[3] = LoadImage_Bitmap(R.drawable.fire04);
		mMinerShootEffct[4] = LoadImage_Bitmap(R.drawable.fire05);
		mBoss_Body = LoadImage_Bitmap(R.drawable.boss_b);
		mBoss_HandOK[0][0] = LoadImage_Bitmap(R.drawable.boss_tentacle01);
		mBoss_HandOK[0][1] = LoadImage_Bitmap(R.drawable.boss_tentacle02);
		// Row 1 loads the same tentacle images through the three-argument overload with true and
		// false; row 0 uses the plain load.
		mBoss_HandOK[1][0] = LoadImage_Bitmap(R.drawable.boss_tentacle01, true,
				false);
		mBoss_HandOK[1][1] = LoadImage_Bitmap(R.drawable.boss_tentacle02, true,
				false);
		mBoss_HandHurt[0][0] = LoadImage_Bitmap(R.drawable.boss_tentacle03);
		mBoss_HandHurt[0][1] = LoadImage_Bitmap(R.drawable.boss_tentacle04);
		mBoss_HandHurt[1][0] = LoadImage_Bitmap(R.drawable.boss_tentacle03,
				true, false);
		mBoss_HandHurt[1][1] = LoadImage_Bitmap(R.drawable.boss_tentacle04,
				true, false);
		mBoss_EyeOK[0][0] = LoadImage_Bitmap(R.drawable.boss_eye01);
		mBoss_EyeOK[0][1] = LoadImage_Bitmap(R.drawable.boss_eye02);
		mBoss_EyeOK[1][0] = LoadImage_Bitmap(R.drawable.boss_eye01, true, false);
		mBoss_EyeOK[1][1] = LoadImage_Bitmap(R.drawable.boss_eye02, true, false);
		mBoss_EyeHurt[0] = LoadImage_Bitmap(R.drawable.boss_eye03);
		mBoss_EyeHurt[1] = LoadImage_Bitmap(R.drawable.boss_eye03, true, false);
		mBoss_Mouth = LoadImage_Bitmap(R.drawable.boss_mouth);
		mBoss_Bullte = LoadImage_Bitmap(R.drawable.boss_ball);
		mBoss_ShootEffect[0] = LoadImage_Bitmap(R.drawable.boss_flash01);
		mBoss_ShootEffect[1] = LoadImage_Bitmap(R.drawable.boss_flash02);
		mBoss_ShootEffect[2] = LoadImage_Bitmap(R.drawable.boss_flash03);

		mMiniGame01_Bomb = LoadImage_Bitmap(R.drawable.item0003);
		mItemHint[0] = LoadImage_Bitmap(R.drawable.w_power_up);
		mItemHint[1] = LoadImage_Bitmap(R.drawable.w_power_down);
		mItemHint[2] = LoadImage_Bitmap(R.drawable.w_speed_up);
		mItemHint[3] = LoadImage_Bitmap(R.drawable.w_speed_down);
		mItemHint[4] = LoadImage_Bitmap(R.drawable.w_swing_up);
		mItemHint[5] = LoadImage_Bitmap(R.drawable.w_swing_down);

		mBlater[0] = LoadImage_Bitmap(R.drawable.yw0001);
		mBlater[1] = LoadImage_Bitmap(R.drawable.yw0002);
		mBlater[2] = LoadImage_Bitmap(R.drawable.yw0003);
		mBlater[3] = LoadImage_Bitmap(R.drawable.yw0004);

		mLine[0] = LoadImage_Bitmap(R.drawable.miaozui01);
		mLine[1] = LoadImage_Bitmap(R.drawable.miaozui02);
		mLine[2] = LoadImage_Bitmap(R.drawable.miaozui03);

		mShop_ItemFrame = LoadImage_Bitmap(R.drawable.itembar02);
		mPPBG = LoadImage_Bitmap(R.drawable.paybg);

		mMiniGameIcon[0] = LoadImage_Bitmap(R.drawable.minigame01);
		mMiniGameIcon[1] = LoadImage_Bitmap(R.drawable.minigame01);
		mMiniGameIcon[2] = LoadImage_Bitmap(R.drawable.minigame01);
		mMiniGameIcon[3] = LoadImage_Bitmap(R.drawable.minigame01);
		mMiniGameIcon[4] = LoadImage_Bitmap(R.drawable.minigame01);
		mMiniGameIcon[5] = LoadImage_Bitmap(R.drawable.minigame01);
		mMiniGameIcon[6] = LoadImage_Bitmap(R.drawable.minigame01);
		mMiniGameIcon[7] = LoadImage_Bitmap(R.drawable.minigame01);
		mMiniGameIcon[8] = LoadImage_Bitmap(R.drawable.minigamebar1);
		mMiniGameSelectFrame = LoadImage_Bitmap(R.drawable.minigamebar02);
		mMiniGameRankBT[0] = LoadImage_Bitmap(R.drawable.netrank01);
		mMiniGameRankBT[1] = LoadImage_Bitmap(R.drawable.netrank01);
		mMiniGameHelp = LoadImage_Bitmap(R.drawable.help_pic03);

		mCompleteBG = LoadImage_Bitmap(R.drawable.amc);
	}

	/**
	 * The release methods only drop references and never recycle, so the memory is reclaimed only
	 * once the garbage collector runs.
	 */
	public void ReleaseImage_Fade() {
		mFadeWhite = null;
		mFadeBlack = null;
	}

	public void ReleaseImage_Logo() {
		mLogo = null;
	}

	public void ReleaseImage_Font() {
		for (int i = 0; i < mFont_I.length; i++) {
			mFont_I[i] = null;
		}
	}

	public void ReleaseImage_Menu_Splash() {

	}

	public void ReleaseImage_Menu_Main() {
		mMenu_Main_TitleBar = null;
		mMenu_Main_Logo = null;
		mMenu_Main_MoreGame = null;
		mMenu_BT[0] = null;
		mMenu_BT[1] = null;
	}

	public void ReleaseImage_Number() {

		for (int i = 0; i < 10; i++) {
			mNumber_Color[i] = null;
			mNumber_White[i] = null;
		}
	}

	public void ReleaseImage_Menu_Match() {
		for (int i = 0; i < 9; i++) {
			mMatch_BG[i] = null;
		}
		for (int i = 0; i < 11; i++) {
			StageNumber[i] = null;
		}
		mMatch_Miner[0] = null;
		mMatch_Miner[1] = null;
		mMatch_Miner[2] = null;
		mMatch_Miner[3] = null;
		mBGSide = null;
		mMatch_Claw_Normal[0] = null;
		mMatch_Claw_Normal[1] = null;
		mMatch_Claw_Power[0] = null;
		mMatch_Claw_Power[1] = null;
		mMatch_Item_Frame = null;
		for (int i = 0; i < 11; i++) {
			mMatch_Item_Icon[i] = null;
		}
		mMine_Gold_I = null;
		mMine_Gold_II = null;
		mMine_Gold_III = null;
		mMine_Gold_IV = null;
		mMine_Gold_V = null;
		mMine_Diamond_I = null;
		mMine_Diamond_II = null;
		mMine_Diamond_III = null;
		mMine_Rock_I = null;
		mMine_Rock_II = null;
		mMine_Rock_III = null;
		mMine_Bone_I = null;
		mMine_Bone_II = null;
		mMine_Bone_III = null;
		mHint[0] = null;
		mHint[1] = null;
		mHint[2] = null;
		mHint[3] = null;
		mHint[4] = null;
		mHint[5] = null;
		mHint[6] = null;
		mHint[7] = null;
		mMine_Box = null;
		mMine_Reflect = null;
		mMine_ShineI[0] = null;
		mMine_ShineI[1] = null;
		mMine_ShineII[0] = null;
		mMine_ShineII[1] = null;
		mMine_ReflectEffcet[0] = null;
		mMine_ReflectEffcet[1] = null;
		mPause = null;
		mScroeBar = null;
		mTimeFrame = null;
		mMinerShootEffct[0] = null;
		mMinerShootEffct[1] = null;
		mMinerShootEffct[2] = null;
		mMinerShootEffct[3] = null;
		mMinerShootEffct[4] = null;
		mBoss_Body = null;
		// Each boss row is replaced with a fresh two-slot array, which leaves every element null
		// just as nulling each element would.
		mBoss_HandOK[0] = new Bitmap[2];
		mBoss_HandOK[1] = new Bitmap[2];
		mBoss_HandHurt[0] = new Bitmap[2];
		mBoss_HandHurt[1] = new Bitmap[2];
		mBoss_EyeOK[0] = new Bitmap[2];
		mBoss_EyeOK[1] = new Bitmap[2];
		mBoss_EyeHurt[0] = null;
		mBoss_EyeHurt[1] = null;
		mBoss_Mouth = null;
		mBoss_Bullte = null;
		mBoss_ShootEffect[0] = null;
		mBoss_ShootEffect[1] = null;
		mBoss_ShootEffect[2] = null;
		mMiniGame01_Bomb = null;
		mItemHint[0] = null;
		mItemHint[1] = null;
		mItemHint[2] = null;
		mItemHint[3] = null;
		mItemHint[4] = null;
		mItemHint[5] = null;
		mBlater[0] = null;
		mBlater[1] = null;
		mBlater[2] = null;
		mBlater[3] = null;
		mLine[0] = null;
		mLine[1] = null;
		mLine[2] = null;
		mShop_ItemFrame = null;
		mPPBG = null;
		mMiniGameIcon[0] = null;
		mMiniGameIcon[1] = null;
		mMiniGameIcon[2] = null;
		mMiniGameIcon[3] = null;
		mMiniGameIcon[4] = null;
		mMiniGameIcon[5] = null;
		mMiniGameIcon[6] = null;
		mMiniGameIcon[7] = null;
		mMiniGameIcon[8] = null;
		mMiniGameSelectFrame = null;
		mMiniGameRankBT[0] = null;
		mMiniGameRankBT[1] = null;
		mMiniGameHelp = null;
		mCompleteBG = null;
	}

	/**
	 * Drops every image group, fade through number, then calls System.gc() to request a collection
	 * of the now unreferenced bitmaps.
	 */
	public void RealseAllImage() {
		ReleaseImage_Fade();
		ReleaseImage_Logo();
		ReleaseImage_Font();
		// 主畫面
		ReleaseImage_Menu_Main();
		ReleaseImage_Menu_Splash();
		// 主遊戲
		ReleaseImage_Menu_Match();
		ReleaseImage_Number();
		System.gc();
	}

	/**
	 * 讀取選擇的背景音樂
	 * 
	 * @param id
	 *            music id
	 */
	public void BGMLoadMusic(int id) {
		// The id is stored before the player is created so that BGMReset later rebuilds the same
		// track. An existing player is released first, so only one MediaPlayer is ever held.
		// MediaPlayer.create returns an already prepared player, so BGMPlay can start it directly.
		mBGMId = id;
		if (mBGM == null) {
			mBGM = MediaPlayer.create(mContext, music[id]);
			mBGM.setAudioStreamType(AudioManager.STREAM_MUSIC);
		} else {
			mBGM.release();
			mBGM = null;
			mBGM = MediaPlayer.create(mContext, music[id]);
			mBGM.setAudioStreamType(AudioManager.STREAM_MUSIC);
		}
	}

	/** 開始播放 */
	public void BGMPlay() {
		// Looping is set before start so the track repeats; nothing happens when music is off in
		// SaveDate or no track is loaded.
		if (SaveDate.IsMusicOn()) {
			if (mBGM != null) {
				mBGM.setLooping(true);
				mBGM.start();
			}
		}
	}

	/**
	 * Same as BGMPlay but ignores the music setting.
	 */
	public void BGMPlayForce() {
		if (mBGM != null) {
			mBGM.setLooping(true);
			mBGM.start();
		}
	}

	/** 暫停 */
	public void BGMPause() {
		// The isPlaying check keeps pause() from being called on a player that is stopped or
		// already paused; it is skipped entirely when music is off.
		if (SaveDate.IsMusicOn())
			if (mBGM != null) {
				if (mBGM.isPlaying()) {
					mBGM.pause();
				}
			}
	}

	/**
	 * Pauses regardless of the music setting, still only while playing.
	 */
	public void BGMPauseForce() {
		if (mBGM != null) {
			if (mBGM.isPlaying()) {
				mBGM.pause();
			}
		}
	}

	/** 暫停後繼續播放 */
	public void BGMUnPause() {
		// Resumes from the paused position; start() on a stopped player needs a prepare first,
		// which BGMReset provides.
		if (SaveDate.IsMusicOn()) {
			if (mBGM != null) {
				mBGM.start();
			}
		}
	}

	public void BGMUnPauseForce() {
		if (mBGM != null) {
			mBGM.start();
		}
	}

	/**
	 * After stop() the player cannot be started again until it is prepared, so BGMReset must run
	 * before playing again.
	 */
	public void BGMStop() {
		if (SaveDate.IsMusicOn()) {
			if (mBGM != null) {
				mBGM.stop();
			}
		}
	}

	/**
	 * Returns the player to a prepared state at the start of track mBGMId: stop, reset to idle,
	 * point it back at the resource URI built from the package name and music[mBGMId], and prepare
	 * synchronously. An IOException or IllegalStateException is only printed, which leaves the
	 * player unprepared, so a later start fails.
	 */
	public void BGMReset() {
		if (mBGM != null) {
			mBGM.stop();
			mBGM.reset();
			try {
				// reset 清掉了音源，重新設定
				mBGM.setDataSource(mContext, Uri.parse("android.resource://" + mContext.getPackageName() + "/" + music[mBGMId]));
				mBGM.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mBGM.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Nulling after release makes the next BGMLoadMusic create a fresh player rather than release
	 * one twice.
	 */
	public void BGMRelease() {
		if (mBGM != null) {
			mBGM.release();
			mBGM = null;
		}
	}

	/**
	 * Scales the player's own volume, not the system stream: value is capped at the music stream's
	 * maximum and divided by it. For example, with a maximum of 15, a value of 6 gives 0.4 and a
	 * value of 20 is cut to 15, giving 1.0.
	 */
	public void BGMSetValue(int value) {
		AudioManager am = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
		int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		if (value > max) {
			value = max;
		}
		mBGM.setVolume((float) value / max, (float) value / max);
	}

	/**
	 * Binds each raw file to its SFX_ slot number; PlaySFX can only play slots filled here.
	 */
	public void LoadSFX() {
		mSFX_Player.loadSfx(R.raw.behit, SFX_BeBit);
		mSFX_Player.loadSfx(R.raw.boss_behit, SFX_BOSS_BeBit);
		mSFX_Player.loadSfx(R.raw.boss_moveup, SFX_BOSS_MoveUp);
		mSFX_Player.loadSfx(R.raw.catchbadthing, SFX_Catch_BadThing);
		mSFX_Player.loadSfx(R.raw.catchthing, SFX_Catch);
		mSFX_Player.loadSfx(R.raw.fire, SFX_Fire);
		mSFX_Player.loadSfx(R.raw.getmoney, SFX_GetMoney);
		mSFX_Player.loadSfx(R.raw.hitrock, SFX_HitRock);
		mSFX_Player.loadSfx(R.raw.lose, SFX_Lose);
		mSFX_Player.loadSfx(R.raw.press, SFX_Press);
		mSFX_Player.loadSfx(R.raw.transform, SFX_Transform);
		mSFX_Player.loadSfx(R.raw.warnning, SFX_Warnning);
		mSFX_Player.loadSfx(R.raw.win, SFX_Win);
	}

	/**
	 * Plays the slot only when sound is on in SaveDate, passing 0 as the player's second argument.
	 */
	public void PlaySFX(int sfxId) {
		if (SaveDate.IsSoundOn()) {
			mSFX_Player.play(sfxId, 0);
		}
	}

	/**
	 * Frees the effects player and drops it; only the constructor creates another, so effects
	 * cannot load or play on this object after this call.
	 */
	public void ReleaseAllSFX() {
		mSFX_Player.Release();
		mSFX_Player = null;
		System.gc();
	}
}
