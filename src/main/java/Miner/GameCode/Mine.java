package Miner.GameCode;

import Miner.GameEngine.Collide.CA_C;
import Miner.GameEngine.Frame.GameMain;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 地勾内容：金子、钻石、袋子、道具、骨头、反射石、石头
 * 
 * 0-4 金子 I-V, 5-7 钻石 I-III, 8 袋子, 9-19 道具 0-10, 20-22 骨头, 23 反射石, 24-26 石头
 */
public class Mine {

	// 每种地勾的价值
	static final int[] gValue = { 50, 100, 250, 500, 800, 300, 450, 600, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 20, 30, 0, 10, 20, 30 };
	// 每种地勾拉回时的减速倍数（越大越慢）
	static final float[] gSubSpeed = { 1.0f, 1.5f, 2.5f, 3.5f, 5.0f, 1.0f,
			1.0f, 1.0f, 1.5f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f,
			1.0f, 1.0f, 1.0f, 1.2f, 1.5f, 2.0f, 1.0f, 3.0f, 4.0f, 5.0f };

	Sprite mMine;
	Sprite mMineShine;
	CA_C mCir;

	int mMineType;
	int mValue;
	float mSubSpeed;

	boolean mIsUesful;
	boolean mIsBeHolding;
	boolean mIsMoving;
	boolean mIsMoveLeft;

	public Mine(int type, int x, int y) {
		mMine = new Sprite(GetImage(type));
		mMine.SetCenterPos(x, y);

		if (type >= 5 && type <= 7) {
			mMineShine = new Sprite(GameMain.res.mMine_ShineII);
		} else {
			mMineShine = new Sprite(GameMain.res.mMine_ShineI);
			mMineShine.setVisible(type <= 4);
		}
		mMineShine.setDelayTime(8);
		mMineShine.SetCenterPos(x, y);

		mCir = new CA_C(mMine.GetCenterX(), mMine.GetCenterY(),
				mMine.GetSizeW() / 2.0f);

		SetType(type);

		mIsUesful = true;
		mIsBeHolding = false;
		mIsMoving = false;
		mIsMoveLeft = false;
	}

	void SetType(int type) {
		mMineType = type;
		mValue = gValue[type];
		mSubSpeed = gSubSpeed[type];
		mMine.SetImage(GetImage(type), false);
		mCir.SetCircularity(mMine.GetCenterX(), mMine.GetCenterY(),
				mMine.GetSizeW() / 2.0f);
	}

	static Bitmap GetImage(int type) {
		if (type >= 9 && type <= 19)
			return GameMain.res.mMatch_Item_Icon[type - 9];
		switch (type) {
		case 0:
			return GameMain.res.mMine_Gold_I;
		case 1:
			return GameMain.res.mMine_Gold_II;
		case 2:
			return GameMain.res.mMine_Gold_III;
		case 3:
			return GameMain.res.mMine_Gold_IV;
		case 4:
			return GameMain.res.mMine_Gold_V;
		case 5:
			return GameMain.res.mMine_Diamond_I;
		case 6:
			return GameMain.res.mMine_Diamond_II;
		case 7:
			return GameMain.res.mMine_Diamond_III;
		case 8:
			return GameMain.res.mMine_Box;
		case 20:
			return GameMain.res.mMine_Bone_I;
		case 21:
			return GameMain.res.mMine_Bone_II;
		case 22:
			return GameMain.res.mMine_Bone_III;
		case 23:
			return GameMain.res.mMine_Reflect;
		case 24:
			return GameMain.res.mMine_Rock_I;
		case 25:
			return GameMain.res.mMine_Rock_II;
		default:
			return GameMain.res.mMine_Rock_III;
		}
	}

	public void Paint(Canvas canvas, boolean isPause) {
		mMine.Paint(canvas, isPause);
		mMineShine.SetCenterPos(mMine.GetCenterX(), mMine.GetCenterY());
		mMineShine.Paint(canvas, isPause);
	}

	/**
	 * 被地勾抓住
	 */
	public void BeCatchAt(float px, float py) {
		mIsBeHolding = true;
		mMine.SetSpeed(0, 0);
		mMineShine.SetSpeed(0, 0);
		mMine.SetCenterPos(px, py);
		mMineShine.SetCenterPos(px, py);
		mCir.SetCircularity(px, py, mCir.mR);
	}

	/**
	 * 被拉回到矿工处，收下
	 */
	public void BeGet() {
		mIsBeHolding = false;
		mIsUesful = false;
		mIsMoving = false;
		mMine.setVisible(false);
		mMineShine.setVisible(false);
	}

	/**
	 * 石头变成金子（道具8）
	 */
	public void ChangeMineToGold() {
		if (mMineType >= 24 && mMineType <= 26) {
			SetType(mMineType - 23);
			mMineShine.setVisible(true);
		}
	}
}
